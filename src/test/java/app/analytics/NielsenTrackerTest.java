/*
 * Checks what NielsenTracker sets up, given an activity, an enabled flag, an app id, an app name,
 * a null and a debuggable flag. Each check reads the lines the SDK writes under its log tag.
 */
package app.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class NielsenTrackerTest {
    /**
     * The activity is only created, with no lifecycle, since it serves just as the context passed
     * in.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).get();

    @Before
    public void forgetTheAppsOwnTracker() {
        // Entries logged under the same tag before this point, for example while the application
        // starts, would otherwise show up in sdkLog.
        ShadowLog.clear();
    }

    private static String sdkLog() {
        // Joining the messages with newlines keeps their order, so endsWith can check the order of
        // the last calls.
        return ShadowLog.getLogsForTag("NielsenAppSdk").stream().map(log -> log.msg).collect(Collectors.joining("\n"));
    }

    @Test
    public void buildsTheSdkWithTheHomeSectionAndTellsItForegroundAndBackground() {
        // Here "P-1" becomes appid and "news" becomes section home_news_Android, and the final
        // true adds nol_devDebug INFO.
        NielsenTracker tracker = new NielsenTracker(activity, true, "P-1", "news", null, true);
        assertTrue(sdkLog().contains("\"appid\":\"P-1\""));
        assertTrue(sdkLog().contains("\"nol_devDebug\":\"INFO\""));
        assertTrue(sdkLog().contains("\"section\":\"home_news_Android\""));

        tracker.onForeground(activity);
        tracker.onBackground(activity);
        assertTrue(sdkLog().endsWith("appInForeground\nappInBackground"));
    }

    @Test
    public void buildsNoSdkWhenDisabledOrAKeyIsMissing() {
        // The three trackers have, in turn, the flag off, an empty app id and a null app name;
        // none of them builds the SDK, so even onForeground logs nothing.
        new NielsenTracker(activity, false, "P-1", "news", null, false).onForeground(activity);
        new NielsenTracker(activity, true, "", "news", null, false).onForeground(activity);
        new NielsenTracker(activity, true, "P-1", null, null, false).onForeground(activity);
        assertEquals("", sdkLog());
    }

    @Test
    public void buildsTheSdkWithoutDebugWhenNotDebuggable() {
        // With debuggable false the appname is still sent, but no debug key is.
        new NielsenTracker(activity, true, "P-1", "news", null, false);
        assertTrue(sdkLog().contains("\"appname\":\"news\""));
        assertFalse(sdkLog().contains("nol_devDebug"));
    }
}
