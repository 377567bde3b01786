/*
 * Resolves a chat-kit page by trying each known package prefix with the given class name and
 * starts the first class that loads, from the application context. When no prefix matches, it only
 * logs an error and nothing opens.
 */
package com.garriro.wxldoctor.util;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.garriro.wxldoctor.App;

/**
 * Starts a page of the chat kit by its class name (e.g. "StartC2CChatActivity"), with param as
 * the intent's extras.
 */
public class TUIUtils {

    /**
     * Order matters: the first prefix under which the class exists wins, so a name found in two
     * packages opens the one listed earliest.
     */
    private static final String[] PAGE_PACKAGES = {
            "com.tencent.qcloud.tuikit.tuicontact.classicui.pages.",
            "com.tencent.qcloud.tuikit.tuichat.classicui.page.",
            "com.tencent.qcloud.tuikit.tuisearch.classicui.page.",
    };

    public static void startActivity(String activityName, Bundle param) {
        Context context = App.getInstance();
        for (String pkg : PAGE_PACKAGES) {
            try {
                Intent intent = new Intent(context, Class.forName(pkg + activityName));
                if (param != null) {
                    intent.putExtras(param);
                }
                // Needed because the context is the application, not an activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                return;
            } catch (ClassNotFoundException e) {
                // not in this package
            }
        }
        Log.e("TUIUtils", "no page " + activityName);
    }
}
