/*
 * Wraps a doctor_pay_consult custom message. onProcessMessage decodes the custom element's bytes,
 * parses them with Gson into a CustomZxPayMessage, and sets the extra to the payload's text. When
 * nothing parses, the extra becomes the no_support_msg string instead. getText and
 * onGetDisplayString prefer the payload's text and fall back to the extra.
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
import com.tencent.qcloud.tuikit.tuichat.bean.CustomZxPayMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.CustomZxPayMessageQuoteBean;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;

public class CustomZxPayMessageBean extends TUIMessageBean {

    private CustomZxPayMessage customTestMessage;

    public CustomZxPayMessageBean() {
    }

    @Override
    public String onGetDisplayString() {
        return getText();
    }

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        V2TIMCustomElem customElem = v2TIMMessage.getCustomElem();
        // Decoded with the platform default charset (UTF-8 on Android). Empty data skips parsing.
        String data = new String(customElem.getData());
        if (!TextUtils.isEmpty(data)) {
            try {
                Gson gson = new Gson();
                // Example: {"text":"Pay 50","money":"50"} gives text "Pay 50" and money "50" as
                // strings, and the extra becomes "Pay 50". Bad JSON is logged and the bean shows
                // the no-support text.
                customTestMessage = gson.fromJson(data, CustomZxPayMessage.class);
            } catch (Exception e) {
                TUIChatLog.e("CustomLinkMessageBean", "exception e = " + e);
            }
        }
        if (customTestMessage != null) {
            // The extra ends up null if the JSON had no text key.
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

    public CustomZxPayMessage getCustomTestMessage() {
        return customTestMessage;
    }

    /**
     * Leaves the extra as set by onProcessMessage; only getText reflects the new payload.
     */
    public void setCustomTestMessage(CustomZxPayMessage customTestMessage) {
        this.customTestMessage = customTestMessage;
    }

    @Override
    public Class<? extends TUIReplyQuoteBean> getReplyQuoteBeanClass() {
        return CustomZxPayMessageQuoteBean.class;
    }
}
