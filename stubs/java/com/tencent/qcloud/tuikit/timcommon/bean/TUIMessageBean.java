/*
 * Stand-in for the chat kit's TUIMessageBean (timcommon, not served in a form that runs here): a
 * chat message as the kit lists it, built from a V2TIMMessage.
 */
package com.tencent.qcloud.tuikit.timcommon.bean;

import com.tencent.imsdk.v2.V2TIMMessage;

import java.io.Serializable;

public abstract class TUIMessageBean implements Serializable {
    private V2TIMMessage v2TIMMessage;
    private String extra;

    public void setCommonAttribute(V2TIMMessage v2TIMMessage) {
        this.v2TIMMessage = v2TIMMessage;
    }

    public V2TIMMessage getV2TIMMessage() {
        return v2TIMMessage;
    }

    public String getId() {
        return v2TIMMessage == null ? null : v2TIMMessage.getMsgID();
    }

    public boolean isSelf() {
        return v2TIMMessage == null || v2TIMMessage.isSelf();
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    /** The text the conversation list shows for this message. */
    public String onGetDisplayString() {
        return extra;
    }

    public abstract void onProcessMessage(V2TIMMessage v2TIMMessage);

    public Class<? extends TUIReplyQuoteBean> getReplyQuoteBeanClass() {
        return null;
    }
}
