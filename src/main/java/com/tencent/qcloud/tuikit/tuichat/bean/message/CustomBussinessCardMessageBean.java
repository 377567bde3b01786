/*
 * Wraps a doctor_bussiness_card custom message. onProcessMessage reads the custom element's bytes
 * as a string, parses them with Gson into a CustomBussinessCardMessage, and stores the payload's
 * text as the extra. If no payload results, it stores the no_support_msg resource instead. getText
 * prefers the payload's text and falls back to the extra, and onGetDisplayString reuses it.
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
import com.tencent.qcloud.tuikit.tuichat.bean.CustomBussinessCardMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.CustomBussinessCardQuoteBean;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;

public class CustomBussinessCardMessageBean extends TUIMessageBean {

    private CustomBussinessCardMessage customTestMessage;

    public CustomBussinessCardMessageBean() {
    }

    @Override
    public String onGetDisplayString() {
        return getText();
    }

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        V2TIMCustomElem customElem = v2TIMMessage.getCustomElem();
        // Uses the platform default charset, which is UTF-8 on Android. Empty data means no parse
        // and the no-support fallback.
        String data = new String(customElem.getData());
        if (!TextUtils.isEmpty(data)) {
            try {
                Gson gson = new Gson();
                // Gson fills fields by name, so a JSON key "Id" maps to the capitalised Id field,
                // not to "id". Exceptions from bad JSON are logged and swallowed.
                customTestMessage = gson.fromJson(data, CustomBussinessCardMessage.class);
            } catch (Exception e) {
                TUIChatLog.e("CustomLinkMessageBean", "exception e = " + e);
            }
        }
        if (customTestMessage != null) {
            // Example: a payload with text "Dr card" makes both the extra and getText "Dr card".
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

    public CustomBussinessCardMessage getCustomTestMessage() {
        return customTestMessage;
    }

    /**
     * Leaves the extra unchanged; only getText sees the new payload.
     */
    public void setCustomTestMessage(CustomBussinessCardMessage customTestMessage) {
        this.customTestMessage = customTestMessage;
    }

    @Override
    public Class<? extends TUIReplyQuoteBean> getReplyQuoteBeanClass() {
        return CustomBussinessCardQuoteBean.class;
    }
}
