/*
 * Reports an app activation to the Facebook SDK each time an activity comes to the foreground; the
 * event, screen and user-property overrides have empty bodies, so calls to them record nothing
 * here.
 */
package app.analytics;

import android.app.Activity;

import com.facebook.appevents.AppEventsLogger;

public class FacebookTracker extends AnalyticsTracker {
    @Override
    public void logEvent(String eventName, String param) {
    }

    @Override
    public void logEventWithParams(String eventName, String param1, String param2) {
    }

    @Override
    public void logScreen(String fragmentTag, String source, String id) {
    }

    @Override
    public void setUserProperty(String key, String value) {
    }

    @Override
    public void onForeground(Activity activity) {
        super.onForeground(activity);
        AppEventsLogger.activateApp(activity.getApplication());
    }

    @Override
    public void onBackground(Activity activity) {
        super.onBackground(activity);
    }
}
