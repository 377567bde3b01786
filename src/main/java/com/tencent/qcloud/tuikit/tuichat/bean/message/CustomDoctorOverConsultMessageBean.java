/*
 * Wraps a doctor_over_consult custom message. onProcessMessage reads the custom element's bytes as
 * a string, parses them with Gson into a CustomDoctorOverConsultMessage, and saves the payload's
 * text as the extra. When no payload is produced, it saves the no-support string instead. getText
 * and onGetDisplayString serve the payload's text when one exists and otherwise the extra, which
 * keeps the chat list and the bubble consistent.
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
import com.tencent.qcloud.tuikit.tuichat.bean.CustomDoctorOverConsultMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.CustomDoctorOverConsultQuoteBean;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;

public class CustomDoctorOverConsultMessageBean extends TUIMessageBean {

    private CustomDoctorOverConsultMessage customTestMessage;

    public CustomDoctorOverConsultMessageBean() {
    }

    @Override
    public String onGetDisplayString() {
        return getText();
    }

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        V2TIMCustomElem customElem = v2TIMMessage.getCustomElem();
        // Decoded with the platform default charset, UTF-8 on Android. Empty data leaves the
        // payload null, which leads to the no-support fallback.
        String data = new String(customElem.getData());
        if (!TextUtils.isEmpty(data)) {
            try {
                Gson gson = new Gson();
                // Example: {"text":"Consultation ended","type":"1"} yields text "Consultation
                // ended", which becomes the extra. Malformed JSON throws, and the exception is
                // logged under this class's own tag.
                customTestMessage = gson.fromJson(data, CustomDoctorOverConsultMessage.class);
            } catch (Exception e) {
                TUIChatLog.e("CustomDoctorOverConsultMessage", "exception e = " + e);
            }
        }
        if (customTestMessage != null) {
            // A parsed payload whose text is null makes the extra null too.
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

    public CustomDoctorOverConsultMessage getCustomTestMessage() {
        return customTestMessage;
    }

    /**
     * Only the payload changes; the extra keeps its earlier value.
     */
    public void setCustomTestMessage(CustomDoctorOverConsultMessage customTestMessage) {
        this.customTestMessage = customTestMessage;
    }

    @Override
    public Class<? extends TUIReplyQuoteBean> getReplyQuoteBeanClass() {
        return CustomDoctorOverConsultQuoteBean.class;
    }
}
