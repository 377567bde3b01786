/*
 * Builds a chat bean from a custom IM message carrying a JSON card payload. onProcessMessage
 * parses the element bytes and mirrors the payload text into the extra. getText serves that text
 * as the display string. Quoting the message goes through the quote bean class returned at the
 * end.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message.reply;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIReplyQuoteBean;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.TUIChatService;
import com.tencent.qcloud.tuikit.tuichat.bean.CustomDoctorCardMessage;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;

public class CustomDoctorCardMessageBean extends TUIMessageBean {

    private CustomDoctorCardMessage customTestMessage;

    @Override
    public String onGetDisplayString() {
        return getText();
    }

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        // The decoding uses the default charset, and empty data skips parsing entirely.
        String data = new String(v2TIMMessage.getCustomElem().getData());
        if (!TextUtils.isEmpty(data)) {
            try {
                // Parsing errors are logged with the exception and otherwise ignored.
                customTestMessage = new Gson().fromJson(data, CustomDoctorCardMessage.class);;
            } catch (Exception e) {
                TUIChatLog.e("CustomLinkMessageBean", "exception e = " + e);
            }
        }
        // Without a parsed payload the extra holds the localized unsupported-message text, so
        // getText still returns something readable.
        if (customTestMessage != null) {
            this.setExtra(customTestMessage.text);
        } else {
            this.setExtra(TUIChatService.getAppContext().getString(R.string.no_support_msg));
        }
    }

    /**
     * The payload wins over the extra. Replacing the payload through the setter changes the result
     * even after processing.
     */
    public String getText() {
        if (customTestMessage != null) {
            return customTestMessage.text;
        } else {
            return getExtra();
        }
    }

    public CustomDoctorCardMessage getCustomTestMessage() {
        return customTestMessage;
    }

    public void setCustomTestMessage(CustomDoctorCardMessage customTestMessage) {
        this.customTestMessage = customTestMessage;
    }

    @Override
    public Class<? extends TUIReplyQuoteBean> getReplyQuoteBeanClass() {
        return CustomDoctorCardMessageQuoteBean.class;
    }
}
