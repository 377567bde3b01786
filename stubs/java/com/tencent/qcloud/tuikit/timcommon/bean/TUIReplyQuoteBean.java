/* Stand-in for the chat kit's TUIReplyQuoteBean (see TUIMessageBean): the quoted part of a reply. */
package com.tencent.qcloud.tuikit.timcommon.bean;

import java.io.Serializable;

public abstract class TUIReplyQuoteBean implements Serializable {
    public abstract void onProcessReplyQuoteBean(TUIMessageBean quoteMessageBean);
}
