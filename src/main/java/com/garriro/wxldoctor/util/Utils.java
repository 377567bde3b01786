/*
 * Throttles clicks across the whole app with one shared timestamp, so a tap on any button within a
 * second of the last accepted tap is refused.
 */
package com.garriro.wxldoctor.util;

public class Utils {
    private static final int MIN_CLICK_DELAY_TIME = 1000;
    private static long lastClickTime;

    /**
     * True when at least a second has passed since the last accepted click, so a repeated tap is
     * dropped.
     */
    public static boolean isFastClick() {
        long curClickTime = System.currentTimeMillis();
        boolean flag = curClickTime - lastClickTime >= MIN_CLICK_DELAY_TIME;
        if (flag) {
            // Only an accepted click moves the timestamp, so refused taps do not extend the wait.
            lastClickTime = curClickTime;
        }
        return flag;
    }
}
