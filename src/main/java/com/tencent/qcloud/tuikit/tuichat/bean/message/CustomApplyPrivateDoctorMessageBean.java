/*
 * Wraps an applyprivate_doctor custom message. onProcessMessage turns the custom element's bytes
 * into a string, parses it with Gson into a CustomApplyPrivateDoctorMessage, and records the
 * payload's text as the extra, or the no-support string when the payload is missing. getText and
 * onGetDisplayString return the payload's text when a payload exists, else the extra, so they
 * depend on onProcessMessage or setCustomTestMessage having run.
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
import com.tencent.qcloud.tuikit.tuichat.bean.CustomApplyPrivateDoctorMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.CustomApplyPrivateDoctorQuoteBean;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;

public class CustomApplyPrivateDoctorMessageBean extends TUIMessageBean {

    private CustomApplyPrivateDoctorMessage customTestMessage;

    public CustomApplyPrivateDoctorMessageBean() {
    }

    @Override
    public String onGetDisplayString() {
        return getText();
    }

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        V2TIMCustomElem customElem = v2TIMMessage.getCustomElem();
        String data = new String(customElem.getData());
        // Empty data skips Gson entirely, because fromJson on an empty string would yield null
        // anyway.
        if (!TextUtils.isEmpty(data)) {
            try {
                Gson gson = new Gson();
                // Example: {"text":"Apply private doctor","vipDays":"30"} sets text and vipDays
                // and leaves the other fields null. Unknown keys are ignored.
                customTestMessage = gson.fromJson(data, CustomApplyPrivateDoctorMessage.class);
            } catch (Exception e) {
                TUIChatLog.e("CustomLinkMessageBean", "exception e = " + e);
            }
        }
        // Either branch sets the extra, so after this call getExtra is never the base class's
        // earlier value.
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

    public CustomApplyPrivateDoctorMessage getCustomTestMessage() {
        return customTestMessage;
    }

    /**
     * Swaps the payload only; the extra stays as onProcessMessage left it.
     */
    public void setCustomTestMessage(CustomApplyPrivateDoctorMessage customTestMessage) {
        this.customTestMessage = customTestMessage;
    }

    @Override
    public Class<? extends TUIReplyQuoteBean> getReplyQuoteBeanClass() {
        return CustomApplyPrivateDoctorQuoteBean.class;
    }
}
