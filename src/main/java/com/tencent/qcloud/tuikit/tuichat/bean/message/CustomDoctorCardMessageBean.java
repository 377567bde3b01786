/*
 * Wraps a doctor_card custom message. onProcessMessage converts the custom element's bytes to a
 * string and parses them with Gson into a CustomDoctorCardMessage. It then stores the payload's
 * text as the bean's extra, or the no-support string when parsing gave nothing. getText returns
 * the payload text or else the extra, and onGetDisplayString shows that value in the chat.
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
import com.tencent.qcloud.tuikit.tuichat.bean.CustomDoctorCardMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.CustomDoctorCardMessageQuoteBean;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;

public class CustomDoctorCardMessageBean extends TUIMessageBean {

    private CustomDoctorCardMessage customTestMessage;

    public CustomDoctorCardMessageBean() {
    }

    @Override
    public String onGetDisplayString() {
        return getText();
    }

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        V2TIMCustomElem customElem = v2TIMMessage.getCustomElem();
        // Default-charset decoding (UTF-8 on Android). Empty data skips parsing and the bean falls
        // back to the no-support string.
        String data = new String(customElem.getData());
        if (!TextUtils.isEmpty(data)) {
            try {
                Gson gson = new Gson();
                // Example: {"text":"Doctor card","isSelect":true} sets text and isSelect. If the
                // JSON is malformed, the exception is logged and the payload stays null.
                customTestMessage = gson.fromJson(data, CustomDoctorCardMessage.class);
            } catch (Exception e) {
                TUIChatLog.e("CustomLinkMessageBean", "exception e = " + e);
            }
        }
        if (customTestMessage != null) {
            // The extra ends up null when the JSON lacks a text key.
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

    public CustomDoctorCardMessage getCustomTestMessage() {
        return customTestMessage;
    }

    /**
     * Sets the payload without recomputing the extra, so the two can drift apart.
     */
    public void setCustomTestMessage(CustomDoctorCardMessage customTestMessage) {
        this.customTestMessage = customTestMessage;
    }

    @Override
    public Class<? extends TUIReplyQuoteBean> getReplyQuoteBeanClass() {
        return CustomDoctorCardMessageQuoteBean.class;
    }
}
