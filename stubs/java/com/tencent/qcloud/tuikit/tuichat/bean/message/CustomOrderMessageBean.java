/* Stand-in for the chat kit's CustomOrderMessageBean (tuichat): an order card, shown by its description. */
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

public class CustomOrderMessageBean extends TUIMessageBean {
    private String description;

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        description = v2TIMMessage.getCustomElem().getDescription();
        setExtra(description);
    }

    public String getDescription() {
        return description;
    }
}
