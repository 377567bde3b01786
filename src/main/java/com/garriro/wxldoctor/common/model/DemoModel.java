/*
 * Reads and writes each chat setting as one boolean key in a private preferences file.
 */
package com.garriro.wxldoctor.common.model;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The chat settings, kept in their own preferences: message roaming and the notification switches
 * (all notification switches on until changed).
 */
public class DemoModel {
    private final SharedPreferences sp;

    public DemoModel(Context context) {
        // Every instance opens the same named file, so separate DemoModel objects see each other's
        // writes.
        sp = context.getSharedPreferences("demo_model", Context.MODE_PRIVATE);
    }

    public boolean isMsgRoaming() {
        // Roaming has no setter here and reads false until something else writes the key.
        return sp.getBoolean("msg_roaming", false);
    }

    public boolean getSettingMsgNotification() {
        return sp.getBoolean("msg_notification", true);
    }

    public void setSettingMsgNotification(boolean on) {
        // apply writes to disk in the background but updates the in-memory value at once, so the
        // matching getter returns the new value right away.
        sp.edit().putBoolean("msg_notification", on).apply();
    }

    public boolean getSettingMsgSound() {
        return sp.getBoolean("msg_sound", true);
    }

    public void setSettingMsgSound(boolean on) {
        sp.edit().putBoolean("msg_sound", on).apply();
    }

    public boolean getSettingMsgVibrate() {
        return sp.getBoolean("msg_vibrate", true);
    }

    public void setSettingMsgVibrate(boolean on) {
        sp.edit().putBoolean("msg_vibrate", on).apply();
    }
}
