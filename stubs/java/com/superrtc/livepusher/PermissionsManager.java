/*
 * Keeps the last reported result for each permission; a permission never reported reads as not
 * granted.
 */
package com.superrtc.livepusher;

import android.content.pm.PackageManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Hyphenate SDK's runtime-permission helper: keeps the last result per permission.
 */
public class PermissionsManager {
    private static final PermissionsManager INSTANCE = new PermissionsManager();
    private final Map<String, Boolean> granted = new HashMap<>();

    public static PermissionsManager getInstance() {
        return INSTANCE;
    }

    public synchronized void notifyPermissionsChange(String[] permissions, int[] results) {
        for (int i = 0; i < permissions.length && i < results.length; i++) {
            granted.put(permissions[i], results[i] == PackageManager.PERMISSION_GRANTED);
        }
    }

    public synchronized boolean hasPermission(String permission) {
        return Boolean.TRUE.equals(granted.get(permission));
    }
}
