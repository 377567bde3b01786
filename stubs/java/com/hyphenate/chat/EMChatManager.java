package com.hyphenate.chat;

import com.hyphenate.EMMessageListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Hyphenate IM SDK's chat manager: conversations kept in memory, so a message sent
 * is the message listed. Received messages arrive through importMessages (there is no server).
 */
public class EMChatManager {
    private final Map<String, EMConversation> conversations = new LinkedHashMap<>();
    private final List<EMMessageListener> listeners = new ArrayList<>();

    public synchronized EMConversation getConversation(String id) {
        return conversations.get(id);
    }

    public synchronized EMConversation getConversation(String id, EMConversation.EMConversationType type, boolean createIfNotExists) {
        EMConversation conversation = conversations.get(id);
        if (conversation == null && createIfNotExists) {
            conversation = new EMConversation(id, type);
            conversations.put(id, conversation);
        }
        return conversation;
    }

    /** Only conversations that hold messages, as the SDK lists them. */
    public synchronized Map<String, EMConversation> getAllConversations() {
        Map<String, EMConversation> all = new LinkedHashMap<>();
        for (Map.Entry<String, EMConversation> e : conversations.entrySet()) {
            if (e.getValue().getLastMessage() != null) {
                all.put(e.getKey(), e.getValue());
            }
        }
        return all;
    }

    /**
     * deleteMessages is ignored: the conversation and its messages go in any case, while the SDK
     * keeps stored messages when it is false.
     */
    public synchronized boolean deleteConversation(String id, boolean deleteMessages) {
        return conversations.remove(id) != null;
    }

    /**
     * Only stamps the time and stores the message: nothing goes out, no status changes and no
     * callback runs, while the SDK sends it to the server.
     */
    public void sendMessage(EMMessage message) {
        message.setMsgTime(System.currentTimeMillis());
        store(message);
    }

    /** Stores messages as received; listeners hear of the received ones. */
    public void importMessages(List<EMMessage> messages) {
        List<EMMessage> received = new ArrayList<>();
        for (EMMessage message : messages) {
            store(message);
            if (message.direct() == EMMessage.Direct.RECEIVE) {
                received.add(message);
            }
        }
        List<EMMessageListener> copy;
        synchronized (this) {
            copy = new ArrayList<>(listeners);
        }
        if (!received.isEmpty()) {
            for (EMMessageListener listener : copy) {
                listener.onMessageReceived(received);
            }
        }
    }

    private void store(EMMessage message) {
        EMConversation.EMConversationType type = message.getChatType() == EMMessage.ChatType.GroupChat
                ? EMConversation.EMConversationType.GroupChat : EMConversation.EMConversationType.Chat;
        getConversation(message.conversationId(), type, true).add(message);
    }

    public synchronized void addMessageListener(EMMessageListener listener) {
        listeners.add(listener);
    }

    public synchronized void removeMessageListener(EMMessageListener listener) {
        listeners.remove(listener);
    }
}
