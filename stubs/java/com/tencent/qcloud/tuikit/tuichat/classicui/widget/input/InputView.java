/* Stand-in for the chat kit's InputView (tuichat): a text box and a send button. */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.input;

import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageParser;

import java.util.List;

public class InputView extends LinearLayout {
    private final EditText textInput;
    private final TextView sendButton;
    private MessageHandler messageHandler;

    public InputView(Context context) {
        super(context);
        textInput = new EditText(context);
        sendButton = new TextView(context);
        sendButton.setText("发送");
        addView(textInput, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(sendButton);
        sendButton.setOnClickListener(v -> {
            String text = textInput.getText().toString();
            if (messageHandler != null && !TextUtils.isEmpty(text)) {
                messageHandler.sendMessage(ChatMessageParser.parseMessage(V2TIMManager.getMessageManager().createTextMessage(text)));
                textInput.setText("");
                messageHandler.scrollToEnd();
            }
        });
    }

    public EditText getInputText() {
        return textInput;
    }

    public TextView getSendButton() {
        return sendButton;
    }

    public void setMessageHandler(MessageHandler handler) {
        messageHandler = handler;
    }

    /**
     * Does nothing in this stub, which has no more-panel actions, whereas the chat kit's InputView
     * empties its list of custom more-panel actions here.
     */
    public void clearCustomActionList() {
    }

    public interface MessageHandler {
        void sendMessage(TUIMessageBean msg);

        void sendMessages(List<TUIMessageBean> messageBeans);

        void scrollToEnd();
    }
}
