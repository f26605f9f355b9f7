/*
 * Stand-in for the Nielsen measurement SDK's app class, an outside service that is not rebuilt:
 * it logs what it is given and sends nothing.
 */
package com.nielsen.app.sdk;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

public class AppSdk {
    private static final String TAG = "NielsenAppSdk";

    public AppSdk(Context context, JSONObject config, Object observer) {
        Log.i(TAG, "created " + config);
    }

    /** Starts measuring the given static content. */
    public void loadMetadata(JSONObject metadata) {
        Log.i(TAG, "loadMetadata " + metadata);
    }

    /** The app came to the foreground. */
    public void appInForeground(Context context) {
        Log.i(TAG, "appInForeground");
    }

    /** The app went to the background. */
    public void appInBackground(Context context) {
        Log.i(TAG, "appInBackground");
    }
}
