/*
 * Shows toasts through the application context, so callers need no activity. The two methods
 * differ only in how long the toast stays.
 */
package com.garriro.wxldoctor.util;

import android.widget.Toast;

import com.garriro.wxldoctor.App;

public class ToastUtil {

    public static void toastLongMessage(String message) {
        Toast.makeText(App.getInstance(), message, Toast.LENGTH_LONG).show();
    }

    public static void toastShortMessage(String message) {
        Toast.makeText(App.getInstance(), message, Toast.LENGTH_SHORT).show();
    }
}
