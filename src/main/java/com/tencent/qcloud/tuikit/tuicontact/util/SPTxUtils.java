/*
 * Static helpers around one SharedPreferences file named "share_data" in private mode. Every
 * method opens that same file, so a key written by one method can be read by the others. get picks
 * the typed getter from the runtime type of the default value. remove and clear write through
 * SharedPreferencesCompat, which prefers apply and falls back to commit. saveString and getString
 * are string-only shortcuts.
 */
package com.tencent.qcloud.tuikit.tuicontact.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

public class SPTxUtils {

    /**
     * Shared key name under which the id of the user to chat with is stored.
     */
    public static final String TO_CHAT_USER_ID_KEY = "toChatUserId";

    /**
     * @param str
     * @return boolean
     * @Title:isStrNotNull
     * @Description:判断字符串是不是为空
     */
    public static Boolean isStrNotNull(String str) {
        // Returns false for null, empty or whitespace-only text and true otherwise. For example, "
        // " gives false and " a " gives true.
        Boolean bool = false;
        if (str == null || "".equals(str) || str.length() <= 0 || str.trim().length() <= 0) {
            return bool;
        }
        return true;
    }

    public static Object get(Context context, String key, Object defaultObject){
        SharedPreferences sp = context.getSharedPreferences(
                "share_data", Context.MODE_PRIVATE);
        // The default's class decides which getter runs. For example, get(ctx, "n", 0) boxes 0 as
        // an Integer, so it reads with getInt and returns an Integer. A null default, or one of
        // another type, returns null without reading. A stored value of a different type than the
        // default makes the getter throw ClassCastException.
        if (defaultObject instanceof String) {
            return sp.getString(key, (String) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        } else {
            return null;
        }
    }

    /**
     * 移除字段
     * @param context
     * @param key
     */
    public static void remove(Context context, String key){
        SharedPreferences sp = context.getSharedPreferences(
                "share_data", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.remove(key);
        SharedPreferencesCompat.apply(editor);
    }

    /**
     * 清除所有数据
     * @param context
     */
    public static void clear(Context context){
        SharedPreferences sp = context.getSharedPreferences(
                "share_data", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        SharedPreferencesCompat.apply(editor);
    }

    /**
     * 查询某个key是否存在
     * @param context
     * @param key
     * @return
     */
    public static boolean contains(Context context, String key){
        SharedPreferences sp = context.getSharedPreferences(
                "share_data", Context.MODE_PRIVATE);
        // True when the key exists in the file, whatever type its value has.
        return sp.contains(key);
    }

    /**
     * 返回所有的键值对
     * @param context
     * @return
     */
    public static Map<String, ?> getAll(Context context){
        SharedPreferences sp = context.getSharedPreferences(
                "share_data", Context.MODE_PRIVATE);
        // The returned map is a snapshot of every pair in the file and is not written back.
        return sp.getAll();
    }

    private static class SharedPreferencesCompat {
        /**
         * Resolved once when the nested class is first used. It stays null if Editor has no apply
         * method.
         */
        private static final Method sApplyMethod = findApplyMethod();

        private static Method findApplyMethod() {
            try {
                Class clz = SharedPreferences.Editor.class;
                return clz.getMethod("apply");
            } catch (NoSuchMethodException e) {
            }
            return null;
        }

        /**
         * Calls apply reflectively when it was found. If the method is missing or the call throws,
         * control falls through to commit, which writes synchronously, so the edit is still saved.
         */
        public static void apply(SharedPreferences.Editor editor) {
            try {
                if (sApplyMethod != null) {
                    sApplyMethod.invoke(editor);
                    return;
                }
            } catch (IllegalArgumentException e) {
            } catch (IllegalAccessException e) {
            } catch (InvocationTargetException e) {
            }
            editor.commit();
        }
    }

    /*SharedPreferences的存取*/
    public static void saveString(Context context, String key, String value){
        SharedPreferences sp = context.getSharedPreferences(
                "share_data", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(key, value);
        // Unlike remove and clear, this calls apply directly, so the write is asynchronous.
        editor.apply();
    }

    public static String getString(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences("share_data", Context.MODE_PRIVATE);
        // A missing key yields an empty string, never null.
        return sp.getString(key, "");
    }

}
