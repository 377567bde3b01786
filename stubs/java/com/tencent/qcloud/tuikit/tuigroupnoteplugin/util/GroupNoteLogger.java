/* Stand-in for the group-note plugin's GroupNoteLogger: android.util.Log. */
package com.tencent.qcloud.tuikit.tuigroupnoteplugin.util;

import android.util.Log;

public class GroupNoteLogger {
    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
