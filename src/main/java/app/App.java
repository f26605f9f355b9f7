/*
 * Application subclass that builds the app's configuration, the global app state and the analytics
 * trackers once at process start, and shares them through getConfiguration and getTrackers.
 * onCreate builds the configuration first because AppState.create and the Nielsen tracker both
 * read it. MainActivity reads both getters, which works because Android runs Application.onCreate
 * before any activity is created.
 */
package app;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.view.WindowManager;

import com.paperlit.reader.util.DeviceUtils;

import java.util.Arrays;
import java.util.List;

import app.analytics.AnalyticsTracker;
import app.analytics.FacebookTracker;
import app.analytics.NielsenTracker;
import app.config.AppConfiguration;
import app.state.AppState;
import session.UserSessionProvider;

/**
 * The start: creates the configuration, the app state and the analytics trackers.
 */
public class App extends Application {
    private AppConfiguration configuration;
    private List<AnalyticsTracker> trackers;

    @Override
    public void onCreate() {
        super.onCreate();
        configuration = new AppConfiguration(this, DeviceUtils.getDisplayType(this));
        AppState.create(this, getResources().getDisplayMetrics(),
                getSystemService(WindowManager.class).getDefaultDisplay(), configuration, new UserSessionProvider(this));
        // True only when the FLAG_DEBUGGABLE bit is set in the app's flags, which is how a
        // debuggable build marks itself; the Nielsen tracker receives this flag.
        boolean debuggable = (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        // Arrays.asList gives a fixed-size list, so callers can iterate it but add or remove
        // throws UnsupportedOperationException.
        trackers = Arrays.asList(
                new NielsenTracker(this, configuration.getNielsenEnabled(), configuration.getAnalyticsAppId(),
                        configuration.getAnalyticsAppName(), null, debuggable),
                new FacebookTracker());
    }

    public AppConfiguration getConfiguration() {
        return configuration;
    }

    public List<AnalyticsTracker> getTrackers() {
        return trackers;
    }
}
