/*
 * Stand-in for Facebook's AppEventsLogger, an ad measurement service that is not rebuilt: it logs
 * the activation and sends nothing.
 */
package com.facebook.appevents;

import android.app.Application;
import android.util.Log;

public class AppEventsLogger {
    public static void activateApp(Application application) {
        Log.i("AppEventsLogger", "activateApp " + application.getPackageName());
    }
}
