/* Stand-in for the IM SDK's V2TIMMessage (see V2TIMManager): a text or custom message. */
package com.tencent.imsdk.v2;

import java.io.Serializable;

public class V2TIMMessage implements Serializable {
    public static final int V2TIM_ELEM_TYPE_TEXT = 1;
    public static final int V2TIM_ELEM_TYPE_CUSTOM = 2;

    String msgID;
    String sender;
    String userID;
    String groupID;
    long timestamp;
    int elemType;
    String text;
    V2TIMCustomElem customElem;
    boolean supportMessageExtension;

    public String getMsgID() {
        return msgID;
    }

    public String getSender() {
        return sender;
    }

    public String getUserID() {
        return userID;
    }

    public String getGroupID() {
        return groupID;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public int getElemType() {
        return elemType;
    }

    public String getText() {
        return text;
    }

    public V2TIMCustomElem getCustomElem() {
        return customElem;
    }

    public boolean isSelf() {
        return sender != null && sender.equals(V2TIMManager.getInstance().getLoginUser());
    }

    public void setSupportMessageExtension(boolean support) {
        supportMessageExtension = support;
    }

    public boolean isSupportMessageExtension() {
        return supportMessageExtension;
    }
}
