/*
 * Reads device build details and handles an expired login: it clears the stored session, closes
 * every screen and restarts the app at the splash.
 */
package com.garriro.wxldoctor.util;

import android.content.Intent;
import android.os.Build;

import com.garriro.wxldoctor.App;
import com.garriro.wxldoctor.SplashActivity;
import com.garriro.wxldoctor.base.ActivityManager;

public class SystemUtil {

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getSystemModel() {
        return Build.MODEL;
    }

    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    /**
     * The token has expired: the stored login is dropped and the app starts again from the splash,
     * which then opens the login screen.
     */
    public static void tokenFail() {
        SPUtils.setBoolean(App.getInstance(), "is_login", false);
        SPUtils.saveString("token", "");
        ToastUtil.toastLongMessage("登录已过期，请重新登录");
        // Open screens are closed first, so the back stack cannot return to a page that assumed a
        // login.
        ActivityManager.getScreenManager().popAllActivity();
        Intent intent = new Intent(App.getInstance(), SplashActivity.class);
        // NEW_TASK is required because the start comes from the application context and not from
        // an activity; CLEAR_TASK empties whatever task is left.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        App.getInstance().startActivity(intent);
    }
}
