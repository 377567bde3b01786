/*
 * Inflates its layout into itself in vertical order and gives access to its two children through
 * id lookups. Each getter searches the view tree on every call, so a caller that uses a child
 * often can keep the result.
 */
package com.garriro.wxldoctor.easeui.modules.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.garriro.wxldoctor.R;

/**
 * The chat body: the message list above the input menu.
 */
public class EaseChatLayout extends LinearLayout {

    public EaseChatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.ease_layout_chat, this);
    }

    public RecyclerView getChatMessageListLayout() {
        return findViewById(R.id.message_list);
    }

    public EaseChatInputMenu getChatInputMenu() {
        return findViewById(R.id.layout_menu);
    }
}
