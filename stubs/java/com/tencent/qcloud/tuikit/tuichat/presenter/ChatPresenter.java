/*
 * Stand-in for the chat kit's ChatPresenter (tuichat): the messages of one conversation, read from
 * and sent through the IM SDK (stand-in), handed to the MessageAdapter.
 */
package com.tencent.qcloud.tuikit.tuichat.presenter;

import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.MessageAdapter;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageParser;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ChatPresenter {
    private String userID;
    private String groupID;
    private MessageAdapter adapter;
    private final List<TUIMessageBean> messages = new ArrayList<>();
    private final V2TIMAdvancedMsgListener listener = new V2TIMAdvancedMsgListener() {
        @Override
        public void onRecvNewMessage(V2TIMMessage msg) {
            if (groupID != null ? groupID.equals(msg.getGroupID()) : userID != null && userID.equals(msg.getUserID())) {
                messages.add(ChatMessageParser.parseMessage(msg));
                show();
            }
        }
    };

    public void setAdapter(MessageAdapter adapter) {
        this.adapter = adapter;
        show();
    }

    /** Opens the conversation with a user, or with a group when groupID is given, and loads its history. */
    public void setChat(String userID, String groupID) {
        this.userID = userID;
        this.groupID = groupID;
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(listener);
        V2TIMManager.getMessageManager().addAdvancedMsgListener(listener);
        V2TIMValueCallback<List<V2TIMMessage>> callback = new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> list) {
                messages.clear();
                for (V2TIMMessage m : list) {
                    messages.add(ChatMessageParser.parseMessage(m));
                }
                Collections.reverse(messages);
                show();
            }

            @Override
            public void onError(int code, String desc) {
                TUIChatLog.e("ChatPresenter", "load messages: " + code + " " + desc);
            }
        };
        if (groupID != null) {
            V2TIMManager.getMessageManager().getGroupHistoryMessageList(groupID, 100, null, callback);
        } else {
            V2TIMManager.getMessageManager().getC2CHistoryMessageList(userID, 100, null, callback);
        }
    }

    public void sendMessage(TUIMessageBean message) {
        // The sent message is not added to messages and no send callback is passed, so nothing
        // here updates the list when a send succeeds or fails; the chat kit's own presenter puts a
        // sent message into the list at once.
        V2TIMManager.getMessageManager().sendMessage(message.getV2TIMMessage(), groupID == null ? userID : null, groupID, 0, false, null, null);
    }

    public void sendMessages(List<TUIMessageBean> list) {
        for (TUIMessageBean m : list) {
            sendMessage(m);
        }
    }

    public void close() {
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(listener);
    }

    private void show() {
        if (adapter != null) {
            adapter.setDataSource(messages);
        }
    }
}
