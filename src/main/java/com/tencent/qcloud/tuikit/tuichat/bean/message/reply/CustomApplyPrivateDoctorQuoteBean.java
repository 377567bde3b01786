package com.tencent.qcloud.tuikit.tuichat.bean.message.reply;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

public class CustomApplyPrivateDoctorQuoteBean extends TextReplyQuoteBean {

    @Override
    public void onProcessReplyQuoteBean(TUIMessageBean quoteMessageBean) {
        // Matches the same-named class in the message package. Its copy in this package names
        // this quote bean too, and its display string is its text.
        if (quoteMessageBean instanceof com.tencent.qcloud.tuikit.tuichat.bean.message.CustomApplyPrivateDoctorMessageBean) {
            setText(((com.tencent.qcloud.tuikit.tuichat.bean.message.CustomApplyPrivateDoctorMessageBean) quoteMessageBean).getText());
        } else if (quoteMessageBean != null) {
            setText(quoteMessageBean.onGetDisplayString());
        }
    }
}
