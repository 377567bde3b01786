/*
 * Wraps a custom IM message whose data is JSON for a CustomApplyHospitalMessage. onProcessMessage
 * decodes and parses the data with Gson, then sets the extra to the payload's text, or to the
 * no_support_msg string when nothing was parsed. getText serves the payload text first and
 * otherwise the extra, and onGetDisplayString returns it, so the chat list shows the same string.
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
import com.tencent.qcloud.tuikit.tuichat.bean.CustomApplyHospitalMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.CustomApplyHospitalQuoteBean;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;

public class CustomApplyHospitalMessageBean extends TUIMessageBean {

    private CustomApplyHospitalMessage customTestMessage;

    public CustomApplyHospitalMessageBean() {
    }

    @Override
    public String onGetDisplayString() {
        return getText();
    }

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        V2TIMCustomElem customElem = v2TIMMessage.getCustomElem();
        // Decoded with the platform default charset (UTF-8 on Android); empty data leaves the
        // payload null.
        String data = new String(customElem.getData());
        if (!TextUtils.isEmpty(data)) {
            try {
                Gson gson = new Gson();
                // A JSON syntax error throws here and is only logged, so the bean falls back to
                // the no-support text instead of failing.
                customTestMessage = gson.fromJson(data, CustomApplyHospitalMessage.class);
            } catch (Exception e) {
                TUIChatLog.e("CustomLinkMessageBean", "exception e = " + e);
            }
        }
        if (customTestMessage != null) {
            // If the JSON had no text key, the extra becomes null here.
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

    public CustomApplyHospitalMessage getCustomTestMessage() {
        return customTestMessage;
    }

    /**
     * Does not refresh the extra, so getExtra can then disagree with getText.
     */
    public void setCustomTestMessage(CustomApplyHospitalMessage customTestMessage) {
        this.customTestMessage = customTestMessage;
    }

    @Override
    public Class<? extends TUIReplyQuoteBean> getReplyQuoteBeanClass() {
        return CustomApplyHospitalQuoteBean.class;
    }
}
