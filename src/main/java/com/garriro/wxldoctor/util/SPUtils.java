/*
 * Wraps one private SharedPreferences file that holds settings, the login flag and the token, plus
 * chat partner data for each conversation. init must run before any call made without a Context,
 * because those calls fall back to the application context it stores. Every write goes through
 * apply(), so the value can be read back at once and reaches disk in the background.
 */
package com.garriro.wxldoctor.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.garriro.wxldoctor.home.bean.SendCharBean;

/**
 * The app's one SharedPreferences file; init() is called by the Application.
 */
public class SPUtils {
    public static final String FILE_NAME = "share_data";
    /**
     * Set only by init; sp(null) reads it, so it stays null until the Application has called init.
     */
    private static Context mContext;

    public static void init(Context context) {
        mContext = context.getApplicationContext();
    }

    private static SharedPreferences sp(Context context) {
        // A null context picks the stored one; if init has not run yet, both are null and this
        // throws a NullPointerException.
        return (context == null ? mContext : context).getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void saveString(String key, String value) {
        sp(null).edit().putString(key, value).apply();
    }

    public static String getString(String key) {
        // A missing key reads as "" rather than null, so callers can test the result with isEmpty.
        return sp(null).getString(key, "");
    }

    public static void setBoolean(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getIsLogin(Context context) {
        return sp(context).getBoolean("is_login", false);
    }

    /**
     * Stores the object by its type; anything else than the basic types is stored as its toString().
     */
    public static void put(Context context, String key, Object object) {
        SharedPreferences.Editor editor = sp(context).edit();
        if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            // Any other type lands here, and a null object is stored as the text "null" by
            // String.valueOf.
            editor.putString(key, String.valueOf(object));
        }
        editor.apply();
    }

    /**
     * The chat partner's name and avatar, kept per conversation id.
     */
    public static void putSendCharBean(String conversationId, SendCharBean bean) {
        // The key is built from the conversation id, so conversation "abc" is kept under
        // "sendChar_abc".
        saveString("sendChar_" + conversationId, new Gson().toJson(bean));
    }

    public static SendCharBean getSendCharBean(String conversationId) {
        SendCharBean bean = new Gson().fromJson(getString("sendChar_" + conversationId), SendCharBean.class);
        // When nothing usable is stored, a new empty bean is returned, so callers never get null.
        return bean == null ? new SendCharBean() : bean;
    }
}
