/*
 * Inflates its own layout into itself and handles the send button. Non-empty text is taken from
 * the field, the field is cleared, and the text is passed to the listener.
 */
package com.garriro.wxldoctor.easeui.modules.chat;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.garriro.wxldoctor.R;

/**
 * The input bar under the chat: a primary row with the text field and send button, and the extend
 * and emoji panels (empty, kept hidden).
 */
public class EaseChatInputMenu extends LinearLayout {
    private final LinearLayout primaryMenu;
    private final EditText editText;
    /**
     * Until a listener is set, tapping send does nothing and the text stays in the field.
     */
    private ChatInputMenuListener listener;

    public EaseChatInputMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.ease_widget_chat_input_menu, this);
        primaryMenu = findViewById(R.id.primary_menu);
        editText = findViewById(R.id.et_sendmessage);
        findViewById(R.id.btn_send).setOnClickListener(v -> {
            String content = editText.getText().toString();
            // Empty text is ignored, but text made only of spaces still passes TextUtils.isEmpty
            // and is sent.
            if (!TextUtils.isEmpty(content) && listener != null) {
                // The text is copied into content before the field is cleared, so the listener
                // still receives what was typed.
                editText.setText("");
                listener.onSendMessage(content);
            }
        });
    }

    public LinearLayout getPrimaryMenu() {
        return primaryMenu;
    }

    /**
     * Looked up on every call rather than cached. findViewById returns null if the layout has no
     * such id.
     */
    public LinearLayout getChatExtendMenu() {
        return findViewById(R.id.extend_menu);
    }

    public LinearLayout getEmojiconMenu() {
        return findViewById(R.id.emojicon_menu);
    }

    public void setChatInputMenuListener(ChatInputMenuListener listener) {
        this.listener = listener;
    }

    public interface ChatInputMenuListener {
        void onSendMessage(String content);
    }
}
