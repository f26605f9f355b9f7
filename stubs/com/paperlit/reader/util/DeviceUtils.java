/*
 * Stand-in for the reader library's DeviceUtils, which is not published: the display type, the
 * app's package info and a SHA-256 hash.
 */
package com.paperlit.reader.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import device.DeviceInfo;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class DeviceUtils {
    /** A tablet from a smallest width of 600dp, else a phone. */
    public static DeviceInfo.DisplayType getDisplayType(Context context) {
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600
                ? DeviceInfo.DisplayType.DISPLAY_TABLET : DeviceInfo.DisplayType.DISPLAY_PHONE;
    }

    /** The app's own package info, or null when the package manager does not know it. */
    public static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** SHA-256 of the text as lowercase hex, null for null. */
    public static String hash(String value) {
        if (value == null) {
            return null;
        }
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(value.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
