package com.tencent.qcloud.tuikit.tuichat.bean.message.reply;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

public class CustomDoctorOverConsultQuoteBean extends TextReplyQuoteBean {

    @Override
    public void onProcessReplyQuoteBean(TUIMessageBean quoteMessageBean) {
        // Matches the same-named class in the message package; any other type leaves the quote
        // text unchanged.
        if (quoteMessageBean instanceof com.tencent.qcloud.tuikit.tuichat.bean.message.CustomDoctorOverConsultMessageBean) {
            setText(((com.tencent.qcloud.tuikit.tuichat.bean.message.CustomDoctorOverConsultMessageBean) quoteMessageBean).getText());
        }
    }
}
