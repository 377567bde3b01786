/*
 * Fills a reply quote's text with the description of a quoted order message. Quotes of any other
 * message type are left untouched here.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message.reply;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomOrderMessageBean;

public class CustomZxPayMessageQuoteBean extends TextReplyQuoteBean {

    @Override
    public void onProcessReplyQuoteBean(TUIMessageBean quoteMessageBean) {
        if (quoteMessageBean instanceof CustomOrderMessageBean) {
            setText(((CustomOrderMessageBean) quoteMessageBean).getDescription());
        }
    }
}
