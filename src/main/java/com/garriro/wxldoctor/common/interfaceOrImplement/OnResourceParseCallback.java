/*
 * Subclasses must supply onSuccess. The default onError shows the message as a short toast and
 * ignores the code.
 */
package com.garriro.wxldoctor.common.interfaceOrImplement;

import com.garriro.wxldoctor.util.ToastUtil;

/**
 * What a screen does with a Resource: onSuccess with its data; errors are shown as a toast unless
 * overridden.
 */
public abstract class OnResourceParseCallback<T> {

    public abstract void onSuccess(T data);

    public void onError(int code, String message) {
        ToastUtil.toastShortMessage(message);
    }
}
