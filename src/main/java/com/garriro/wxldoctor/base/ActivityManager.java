/*
 * Tracks the app's live activities in one static stack so other code can close screens by class or
 * all at once. Finishing through this class also removes the entry, and BaseActivity.onDestroy
 * removes it again, which does nothing because Stack.remove of an absent item just returns false.
 */
package com.garriro.wxldoctor.base;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Stack;

/**
 * Stack of the app's open activities; BaseActivity pushes itself on create and pops on destroy.
 */
public class ActivityManager {
    /**
     * Null until the first push; every method checks for that.
     */
    private static Stack<Activity> activityStack;
    private static ActivityManager instance;

    private ActivityManager() {
    }

    public static ActivityManager getScreenManager() {
        if (instance == null) {
            instance = new ActivityManager();
        }
        return instance;
    }

    public void pushActivity(Activity activity) {
        if (activityStack == null) {
            activityStack = new Stack<>();
        }
        activityStack.add(activity);
    }

    /**
     * Removes the activity from the stack without finishing it.
     */
    public void removeActivity(Activity activity) {
        if (activityStack != null) {
            activityStack.remove(activity);
        }
    }

    /**
     * Finishes every open activity of the given class.
     */
    public void popActivity(Class<?> cls) {
        if (activityStack == null) {
            return;
        }
        // Iterates over a copy so removing from the stack inside the loop cannot throw
        // ConcurrentModificationException.
        for (Activity activity : new ArrayList<>(activityStack)) {
            // Exact class match: instances of subclasses of cls stay open.
            if (activity.getClass().equals(cls)) {
                activityStack.remove(activity);
                activity.finish();
            }
        }
    }

    public void popAllActivity() {
        if (activityStack == null) {
            return;
        }
        while (!activityStack.isEmpty()) {
            activityStack.pop().finish();
        }
    }
}
