package util;

import android.util.Log;

/**
 * The app's one logger, over android.util.Log with the "Newsstand" tag.
 */
public class Logger {
    private static final String TAG = "Newsstand";

    public static void info(String message) {
        Log.i(TAG, message);
    }

    public static void warn(String message) {
        Log.w(TAG, message);
    }

    public static void error(String message) {
        Log.e(TAG, message);
    }

    public static void debug(String message) {
        Log.d(TAG, message);
    }
}
