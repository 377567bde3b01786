/*
 * Stand-in for the chat kit's TUIChatService (tuichat, not served in a form that runs here): the
 * application context and the custom message types (businessID -> bean class -> holder class).
 */
package com.tencent.qcloud.tuikit.tuichat;

import android.content.Context;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageContentHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class TUIChatService {
    private static final Map<String, Class<? extends TUIMessageBean>> BEANS = new ConcurrentHashMap<>();
    private static final List<Class<? extends TUIMessageBean>> BEAN_TYPES = new ArrayList<>();
    private static final List<Class<? extends MessageContentHolder>> HOLDERS = new ArrayList<>();

    public static Context getAppContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static synchronized void addCustomMessageType(String businessID, Class<? extends TUIMessageBean> beanClass,
                                                         Class<? extends MessageContentHolder> holderClass) {
        BEANS.put(businessID, beanClass);
        if (!BEAN_TYPES.contains(beanClass)) {
            BEAN_TYPES.add(beanClass);
            HOLDERS.add(holderClass);
        }
    }

    public static Class<? extends TUIMessageBean> getMessageBeanClass(String businessID) {
        return businessID == null ? null : BEANS.get(businessID);
    }

    /** The view type of a bean class: 1 + its place among the registered ones, 0 when none. */
    public static synchronized int getViewType(Class<?> beanClass) {
        return BEAN_TYPES.indexOf(beanClass) + 1;
    }

    public static synchronized Class<? extends MessageContentHolder> getHolderClass(int viewType) {
        return HOLDERS.get(viewType - 1);
    }
}
