/*
 * Builds a plain-text ACTION_SEND intent that carries the title and the link, then opens the
 * system chooser over it. The flag only picks the chooser's heading.
 */
package com.garriro.wxldoctor.util;

import android.app.Activity;
import android.content.Intent;

/**
 * Shares a link through the system share sheet; flag is the target chosen in ShareDialog
 * (0 WeChat friends, 1 Moments).
 */
public class ShareUtils {

    public static void shareUrl(Activity activity, int flag, String title, String url) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, title + "\n" + url);
        // Any flag other than 1 gets the friends heading.
        activity.startActivity(Intent.createChooser(intent, flag == 1 ? "分享到朋友圈" : "分享给微信好友"));
    }
}
