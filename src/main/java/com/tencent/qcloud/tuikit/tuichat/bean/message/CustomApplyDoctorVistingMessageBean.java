/*
 * Turns an incoming custom IM message into a chat bean for doctor_visting requests.
 * onProcessMessage parses the element's bytes with Gson into a CustomApplyDoctorVistingMessage and
 * stores its text as the bean's extra, or a no-support string if parsing produced nothing. getText
 * and onGetDisplayString then read the payload's text and fall back to the extra.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIReplyQuoteBean;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.TUIChatService;
import com.tencent.qcloud.tuikit.tuichat.bean.CustomApplyDoctorVistingMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.CustomApplyDoctorVistingQuoteBean;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;

public class CustomApplyDoctorVistingMessageBean extends TUIMessageBean {

    private CustomApplyDoctorVistingMessage customTestMessage;

    public CustomApplyDoctorVistingMessageBean() {
    }

    @Override
    public String onGetDisplayString() {
        return getText();
    }

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        V2TIMCustomElem customElem = v2TIMMessage.getCustomElem();
        // The bytes are decoded with the platform default charset, which is UTF-8 on Android.
        // Empty data skips parsing and goes straight to the no-support text.
        String data = new String(customElem.getData());
        if (!TextUtils.isEmpty(data)) {
            try {
                Gson gson = new Gson();
                // Gson builds the object through its no-arg constructor, so businessID keeps its
                // default when the JSON omits it. Example: {"text":"Visit booked"} yields text
                // "Visit booked", which becomes the extra. Malformed JSON throws here, the
                // exception is logged, and the payload stays unset.
                customTestMessage = gson.fromJson(data, CustomApplyDoctorVistingMessage.class);
            } catch (Exception e) {
                TUIChatLog.e("CustomLinkMessageBean", "exception e = " + e);
            }
        }
        if (customTestMessage != null) {
            setExtra(getText());
        } else {
            setExtra(TUIChatService.getAppContext().getString(R.string.no_support_msg));
        }
    }

    public String getText() {
        if (customTestMessage != null) {
            return customTestMessage.text;
        }
        return getExtra();
    }

    public CustomApplyDoctorVistingMessage getCustomTestMessage() {
        return customTestMessage;
    }

    /**
     * Replaces the payload without touching the extra, so getText follows the new payload while
     * getExtra keeps what onProcessMessage stored.
     */
    public void setCustomTestMessage(CustomApplyDoctorVistingMessage customTestMessage) {
        this.customTestMessage = customTestMessage;
    }

    @Override
    public Class<? extends TUIReplyQuoteBean> getReplyQuoteBeanClass() {
        return CustomApplyDoctorVistingQuoteBean.class;
    }
}
