/* Stand-in for the chat kit's TextMessageBean (tuichat): a text message, or one the kit cannot show. */
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.TUIChatService;

public class TextMessageBean extends TUIMessageBean {
    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        setExtra(v2TIMMessage.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT ? v2TIMMessage.getText()
                : TUIChatService.getAppContext().getString(R.string.no_support_msg));
    }
}
