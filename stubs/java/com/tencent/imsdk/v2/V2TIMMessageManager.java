/* Stand-in for the IM SDK's V2TIMMessageManager (see V2TIMManager): messages kept in memory by conversation. */
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

public class V2TIMMessageManager {
    private final Map<String, List<V2TIMMessage>> conversations = new ConcurrentHashMap<>();
    private final List<V2TIMAdvancedMsgListener> listeners = new CopyOnWriteArrayList<>();
    private final AtomicLong ids = new AtomicLong();

    public V2TIMMessage createTextMessage(String text) {
        V2TIMMessage msg = new V2TIMMessage();
        msg.elemType = V2TIMMessage.V2TIM_ELEM_TYPE_TEXT;
        msg.text = text;
        return msg;
    }

    public V2TIMMessage createCustomMessage(byte[] data, String description, byte[] extension) {
        V2TIMMessage msg = new V2TIMMessage();
        msg.elemType = V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM;
        msg.customElem = new V2TIMCustomElem(data, description, extension);
        return msg;
    }

    /** Stores the message in the conversation of userID (or groupID) and tells the listeners. */
    public String sendMessage(V2TIMMessage msg, String userID, String groupID, int priority, boolean onlineUserOnly,
                              V2TIMOfflinePushInfo offlinePushInfo, V2TIMSendCallback<V2TIMMessage> callback) {
        if ((userID == null || userID.isEmpty()) && (groupID == null || groupID.isEmpty())) {
            if (callback != null) {
                callback.onError(6017, "invalid receiver");
            }
            return null;
        }
        msg.msgID = "msg-" + ids.incrementAndGet();
        msg.sender = V2TIMManager.getInstance().getLoginUser();
        msg.userID = groupID == null || groupID.isEmpty() ? userID : null;
        msg.groupID = msg.userID == null ? groupID : null;
        msg.timestamp = System.currentTimeMillis() / 1000;
        conversations.computeIfAbsent(key(msg.userID, msg.groupID), k -> new CopyOnWriteArrayList<>()).add(msg);
        if (callback != null) {
            callback.onSuccess(msg);
        }
        for (V2TIMAdvancedMsgListener l : listeners) {
            l.onRecvNewMessage(msg);
        }
        return msg.msgID;
    }

    /**
     * lastMsg is ignored, so every call returns the newest count messages, unlike the SDK, which
     * pages back from lastMsg.
     */
    public void getC2CHistoryMessageList(String userID, int count, V2TIMMessage lastMsg, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        callback.onSuccess(history(key(userID, null), count));
    }

    public void getGroupHistoryMessageList(String groupID, int count, V2TIMMessage lastMsg, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        callback.onSuccess(history(key(null, groupID), count));
    }

    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        listeners.add(listener);
    }

    public void removeAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        listeners.remove(listener);
    }

    /** Newest first, as the SDK returns history. */
    private List<V2TIMMessage> history(String key, int count) {
        List<V2TIMMessage> all = conversations.get(key);
        List<V2TIMMessage> out = new ArrayList<>();
        if (all != null) {
            for (int i = all.size() - 1; i >= 0 && out.size() < count; i--) {
                out.add(all.get(i));
            }
        }
        return out;
    }

    private static String key(String userID, String groupID) {
        return userID != null ? "c2c_" + userID : "group_" + groupID;
    }

    void clear() {
        conversations.clear();
        listeners.clear();
    }
}
