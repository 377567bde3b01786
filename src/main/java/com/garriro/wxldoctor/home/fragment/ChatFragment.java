/*
 * Chat screen built on EaseChatFragment that lets the parent build the view first and then gives
 * the message list a light grey #F5F5F5 background.
 */
package com.garriro.wxldoctor.home.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garriro.wxldoctor.easeui.modules.chat.EaseChatFragment;
import com.garriro.wxldoctor.easeui.modules.chat.EaseChatInputMenu;

public class ChatFragment extends EaseChatFragment {

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The call to super comes first so that the parent's view setup has run before chatLayout
        // is used below.
        super.onViewCreated(view, savedInstanceState);

        chatLayout.getChatMessageListLayout().setBackground(new ColorDrawable(Color.parseColor("#F5F5F5")));

        //用chatInputMenu的getPrimaryMenu()、getEmojiconMenu()、getChatExtendMenu（）获取各部分linearLayout进行修改
        EaseChatInputMenu chatInputMenu = chatLayout.getChatInputMenu();
        chatInputMenu.getPrimaryMenu();
        chatInputMenu.getChatExtendMenu();
        chatInputMenu.getEmojiconMenu();
    }
}
