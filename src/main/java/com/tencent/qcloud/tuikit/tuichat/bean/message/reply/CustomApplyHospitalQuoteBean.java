/*
 * Fills a reply quote's text from a quoted hospital-application message. Any other quoted type
 * leaves the text untouched by this method.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message.reply;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomApplyHospitalMessageBean;

public class CustomApplyHospitalQuoteBean extends TextReplyQuoteBean {

    @Override
    public void onProcessReplyQuoteBean(TUIMessageBean quoteMessageBean) {
        if (quoteMessageBean instanceof CustomApplyHospitalMessageBean) {
            setText(((CustomApplyHospitalMessageBean) quoteMessageBean).getText());
        }
    }
}
