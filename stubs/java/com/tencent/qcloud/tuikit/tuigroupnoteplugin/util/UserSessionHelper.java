/* Stand-in for the group-note plugin's UserSessionHelper: a lapsed IM session is told to the user. */
package com.tencent.qcloud.tuikit.tuigroupnoteplugin.util;

import android.app.Activity;

import com.tencent.qcloud.tuicore.util.ToastUtil;

public class UserSessionHelper {
    public static void handleSessionError(Activity activity) {
        ToastUtil.toastShortMessage("登录已失效，请重新登录");
    }
}
