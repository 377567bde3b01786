/* Stand-in for the chat kit's ChatLayoutSetting (tuichat): customises a ChatView; here it only sets up the input's more-panel. */
package com.tencent.qcloud.tuikit.tuichat.classicui.setting;

import android.content.Context;

import com.tencent.qcloud.tuikit.tuichat.classicui.widget.ChatView;

public class ChatLayoutSetting {
    public ChatLayoutSetting(Context context) {
    }

    public void customizeChatLayout(ChatView chatView) {
        chatView.customizeInputMoreLayout();
    }

    public void customizeInputMoreExtension(ChatView chatView) {
    }
}
