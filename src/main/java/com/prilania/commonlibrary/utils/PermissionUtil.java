/*
 * Helper that tells whether every result of a permission request was granted.
 */
package com.prilania.commonlibrary.utils;

import android.content.pm.PackageManager;

/**
 * Reads the results of a permission request.
 */
public class PermissionUtil {
    public static boolean hasAllPermissionGranted(int[] grantResults) {
        // An empty array gives true, since no entry fails the check.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
