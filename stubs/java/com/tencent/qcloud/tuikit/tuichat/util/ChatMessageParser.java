/*
 * Stand-in for the chat kit's ChatMessageParser (tuichat): a V2TIMMessage to its TUIMessageBean. A
 * custom message goes to the bean registered for its businessID; text, and custom messages of no
 * known type, to TextMessageBean.
 */
package com.tencent.qcloud.tuikit.tuichat.util;

import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.TUIChatService;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TextMessageBean;

import java.util.Map;

public class ChatMessageParser {
    public static TUIMessageBean parseMessage(V2TIMMessage v2TIMMessage) {
        TUIMessageBean bean = null;
        if (v2TIMMessage.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
            Class<? extends TUIMessageBean> type = TUIChatService.getMessageBeanClass(businessID(v2TIMMessage.getCustomElem().getData()));
            if (type != null) {
                try {
                    bean = type.newInstance();
                } catch (ReflectiveOperationException e) {
                    TUIChatLog.e("ChatMessageParser", "new " + type + ": " + e);
                }
            }
        }
        // Every message that is not a custom one with a registered businessID becomes a
        // TextMessageBean here, image, sound, video and file messages included; the chat kit's own
        // parser gives each element type its own bean.
        if (bean == null) {
            bean = new TextMessageBean();
        }
        bean.setCommonAttribute(v2TIMMessage);
        bean.onProcessMessage(v2TIMMessage);
        return bean;
    }

    private static String businessID(byte[] data) {
        try {
            Map<?, ?> map = new Gson().fromJson(new String(data), Map.class);
            Object id = map == null ? null : map.get("businessID");
            return id == null ? null : id.toString();
        } catch (RuntimeException e) {
            return null;
        }
    }
}
