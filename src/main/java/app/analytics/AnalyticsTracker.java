package app.analytics;

import android.app.Activity;

/**
 * Base of the analytics trackers: every call does nothing unless a tracker overrides it.
 */
public abstract class AnalyticsTracker {
    public void logEvent(String eventName, String param) {
    }

    public void logEventWithParams(String eventName, String param1, String param2) {
    }

    public void logScreen(String fragmentTag, String source, String id) {
    }

    public void setUserProperty(String key, String value) {
    }

    public void onForeground(Activity activity) {
    }

    public void onBackground(Activity activity) {
    }
}
