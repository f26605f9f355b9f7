/*
 * Looks up the connectivity and telephony system services once in the constructor, then reads the
 * current state from them on each call, so results can change between calls.
 */
package app.state;

import android.content.Context;
import android.net.ConnectivityManager;
import android.telephony.TelephonyManager;

/**
 * The network the device is on now.
 */
public class NetworkInfo {
    private final ConnectivityManager connectivityManager;
    private final TelephonyManager telephonyManager;

    public NetworkInfo(Context context) {
        connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    /** "wifi", "mobile", or "none" when not connected. */
    public String getNetworkType() {
        // The active network info is null when the device has no network, so that case returns
        // "none" before getType is called.
        android.net.NetworkInfo active = connectivityManager.getActiveNetworkInfo();
        if (active == null || !active.isConnected()) {
            return "none";
        }
        // Every connected type other than Wi-Fi, such as Ethernet, is reported as "mobile".
        return active.getType() == ConnectivityManager.TYPE_WIFI ? "wifi" : "mobile";
    }

    public String getNetworkOperator() {
        // This returns the name of the network operator as reported by TelephonyManager.
        return telephonyManager.getNetworkOperatorName();
    }
}
