/*
 * Shows one conversation as a list and sends text messages into it. onViewCreated reads the
 * arguments, sets up the adapter over the messages list and the input menu's send callback, loads
 * the conversation, and registers a listener that onDestroyView removes. Opening the chat,
 * sending, and receiving a message for this conversation all go through refreshMessages. It
 * reloads the whole list from the chat SDK's conversation, marks it read and scrolls to the end.
 * Subclasses add per-message attributes through addMsgAttrsBeforeSend.
 */
package com.garriro.wxldoctor.easeui.modules.chat;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garriro.wxldoctor.R;
import com.garriro.wxldoctor.easeui.utils.EaseCommonUtils;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;

import java.util.ArrayList;
import java.util.List;

/**
 * One conversation: its messages in order, and a text typed in the input menu sent to it.
 * Arguments: conversationId, chatType (1 single, 2 group).
 */
public class EaseChatFragment extends Fragment {
    protected EaseChatLayout chatLayout;
    protected String conversationId;
    protected int chatType;
    /**
     * The adapter is built over this list. refreshMessages refills it in place, so the adapter
     * always sees the same list object.
     */
    private final List<EMMessage> messages = new ArrayList<>();
    private BaseQuickAdapter<EMMessage, BaseViewHolder> adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.ease_fragment_chat_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        conversationId = requireArguments().getString("conversationId");
        // chatType defaults to 1 when absent. conversationId has no default, and requireArguments
        // throws if the fragment has no arguments at all.
        chatType = requireArguments().getInt("chatType", 1);
        chatLayout = view.findViewById(R.id.layout_chat);
        adapter = new BaseQuickAdapter<EMMessage, BaseViewHolder>(R.layout.ease_row_message, messages) {
            @Override
            protected void convert(BaseViewHolder helper, EMMessage item) {
                ((LinearLayout) helper.itemView).setGravity(item.direct() == EMMessage.Direct.SEND ? Gravity.END : Gravity.START);
                // Sent messages align to the end of the row and received ones to the start. Any
                // body that is not text shows an empty string.
                helper.setText(R.id.tv_chatcontent, item.getBody() instanceof EMTextMessageBody
                        ? ((EMTextMessageBody) item.getBody()).getMessage() : "");
            }
        };
        chatLayout.getChatMessageListLayout().setLayoutManager(new LinearLayoutManager(getContext()));
        chatLayout.getChatMessageListLayout().setAdapter(adapter);
        chatLayout.getChatInputMenu().setChatInputMenuListener(this::sendTextMessage);
        refreshMessages();
        // Paired with the removal in onDestroyView. Without it, the SDK would keep calling into a
        // fragment whose views are gone.
        EMClient.getInstance().chatManager().addMessageListener(messageListener);
    }

    @Override
    public void onDestroyView() {
        EMClient.getInstance().chatManager().removeMessageListener(messageListener);
        super.onDestroyView();
    }

    /** Shows, while the chat is open, the messages received into its conversation. */
    private final EMMessageListener messageListener = new EMMessageListener() {
        @Override
        public void onMessageReceived(List<EMMessage> received) {
            // A received batch may mix conversations. One match is enough to trigger a single
            // refresh, hence the early return. Posting to the view runs the refresh on the UI
            // thread, where the adapter must be touched.
            for (EMMessage message : received) {
                if (conversationId.equals(message.conversationId())) {
                    chatLayout.post(EaseChatFragment.this::refreshMessages);
                    return;
                }
            }
        }

        @Override
        public void onCmdMessageReceived(List<EMMessage> received) {
        }

        @Override
        public void onMessageRead(List<EMMessage> received) {
        }

        @Override
        public void onMessageDelivered(List<EMMessage> received) {
        }

        @Override
        public void onMessageRecalled(List<EMMessage> received) {
        }

        @Override
        public void onMessageChanged(EMMessage message, Object change) {
        }
    };

    private EMConversation conversation() {
        // The final true creates the conversation if it does not exist yet, so opening a chat for
        // the first time gives an empty conversation instead of null.
        return EMClient.getInstance().chatManager().getConversation(conversationId,
                EaseCommonUtils.getConversationType(chatType), true);
    }

    protected void sendTextMessage(String content) {
        EMMessage message = EMMessage.createTxtSendMessage(content, conversationId);
        // createTxtSendMessage builds a single-chat message. Only chatType 2 changes it; any other
        // value leaves the message as created.
        if (chatType == 2) {
            message.setChatType(EMMessage.ChatType.GroupChat);
        }
        // Runs before sendMessage, so attributes a subclass adds are part of what is sent.
        addMsgAttrsBeforeSend(message);
        EMClient.getInstance().chatManager().sendMessage(message);
        // Refreshing straight after sending puts the new message into the list without waiting for
        // a callback.
        refreshMessages();
    }

    /**
     * Lets a subclass put its own attributes on each message before it is sent.
     */
    protected void addMsgAttrsBeforeSend(EMMessage message) {
    }

    /** Shows the conversation's messages and marks them read. */
    private void refreshMessages() {
        EMConversation conversation = conversation();
        // Marking everything read on each refresh means messages that arrive while the chat is
        // open never stay unread.
        conversation.markAllMessagesAsRead();
        messages.clear();
        messages.addAll(conversation.getAllMessages());
        adapter.notifyDataSetChanged();
        if (!messages.isEmpty()) {
            // Scrolls to the last index. For example, with 12 messages it scrolls to position 11;
            // an empty list is skipped because position -1 is not valid.
            chatLayout.getChatMessageListLayout().scrollToPosition(messages.size() - 1);
        }
    }
}
