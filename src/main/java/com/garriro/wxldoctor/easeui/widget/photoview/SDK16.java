/*
 * Runs a Runnable on the given view's next animation frame through View.postOnAnimation, a call
 * that needs API level 16.
 */
package com.garriro.wxldoctor.easeui.widget.photoview;

import android.annotation.TargetApi;
import android.view.View;

/**
 * this is a SDK 16 class.
 */

@TargetApi(16)
class SDK16 {
    public static void postOnAnimation(View view, Runnable runnable) {
        view.postOnAnimation(runnable);
    }
}
