/*
 * Robolectric tests of MainActivity. The tests build the activity from the bundled configuration
 * and read the views of its layout. They also start it through the configuration's
 * showNewsstandLayout call and check the intent that call launches. Other tests compare the root
 * background with the light or night colour resource, and check that the activity's start and stop
 * show up in the captured log under the trackers' tags. The helpers text, background and logged
 * hold the casts and the log search, so each test is just its expectations.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.TextView;

import com.tecnichenuove.olivoeolio.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import app.theme.ColorTheme;
import app.theme.dark.DarkColorTheme;
import app.theme.light.LightColorTheme;
import device.DeviceInfo;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void showsTheBundledSidebarEntriesAndNewsstandItemsInTheLayoutsColumns() {
        // setup() runs create, start and resume, so the layout is inflated and filled before any
        // findViewById.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertEquals("Newsstand", text(activity.findViewById(R.id.app_title)));
        ViewGroup sidebar = activity.findViewById(R.id.sidebar);
        // The sidebar holds three children; the second, at index 1, is itself a menu item with its
        // own title view.
        assertEquals(3, sidebar.getChildCount());
        assertEquals("Subscriptions", text(sidebar.getChildAt(1).findViewById(R.id.title)));
        GridLayout newsstand = activity.findViewById(R.id.newsstand);
        // With the default display the grid has two columns and five items, and the third item's
        // text is a month label.
        assertEquals(2, newsstand.getColumnCount());
        assertEquals(5, newsstand.getChildCount());
        assertEquals("March 2026", text(newsstand.getChildAt(2)));
    }

    @Test
    public void aShownLayoutOpensTheStartScreenWithTheInstalledVersionBesideTheTitle() {
        // The configuration is driven directly with a JSON map of month to version, a null second
        // argument, 1280x800 landscape metrics and the tablet display type.
        App app = (App) RuntimeEnvironment.getApplication();
        DisplayMetrics landscape = new DisplayMetrics();
        landscape.widthPixels = 1280;
        landscape.heightPixels = 800;
        app.getConfiguration().showNewsstandLayout("{\"2026-02\": 3}", null, landscape,
                DeviceInfo.DisplayType.DISPLAY_TABLET);

        // The call starts the activity instead of returning a view, so the intent is taken from
        // the shadow application's queue of started activities.
        Intent started = shadowOf(app).getNextStartedActivity();
        // The start comes from the application context, not from an activity, and Android only
        // allows that with FLAG_ACTIVITY_NEW_TASK.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // Building with the started intent makes the activity lay out what showNewsstandLayout
        // passed, not the bundled defaults.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, started).setup().get();
        GridLayout newsstand = activity.findViewById(R.id.newsstand);
        // The landscape tablet metrics give four columns instead of the two in the default
        // display.
        assertEquals(4, newsstand.getColumnCount());
        assertEquals("January 2026", text(newsstand.getChildAt(0)));
        // The map gives February version 3, so its label gains "  v3"; January has no entry and
        // shows only its month.
        assertEquals("February 2026  v3", text(newsstand.getChildAt(1)));
    }

    @Test
    public void theLightThemeGivesTheBackground() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Without a night qualifier the light theme applies.
        assertEquals(activity.getColor(R.color.primary_background_color_1), background(activity));
    }

    /**
     * The night qualifier switches the resource configuration to night mode, which selects the
     * dark theme.
     */
    @Test
    @Config(qualifiers = "night")
    public void theDarkThemeGivesTheBackgroundInNightMode() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(activity.getColor(R.color.secondary_background_color_1), background(activity));
    }

    @Test
    public void bothThemesResolveTheirTextHighlightAndDividerColours() {
        Context context = RuntimeEnvironment.getApplication();
        // Nothing is compared here: getColor throws Resources.NotFoundException for an unknown id,
        // so any theme that returns a bad id fails the run.
        for (ColorTheme theme : new ColorTheme[] {new LightColorTheme(), new DarkColorTheme()}) {
            context.getColor(theme.getPrimaryTextColor());
            context.getColor(theme.getSecondaryTextColor());
            context.getColor(theme.getHighlightColor());
            context.getColor(theme.getDividerColor());
        }
    }

    @Test
    public void startAndStopReachTheTrackers() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // The foreground message and the activation message are both written while setup() starts
        // the activity.
        assertTrue(logged("NielsenAppSdk", "appInForeground"));
        assertTrue(logged("AppEventsLogger", "activateApp com.tecnichenuove.olivoeolio"));

        // ActivityController needs the lifecycle order, so pause comes before stop; the background
        // message appears only after stop.
        controller.pause().stop();
        assertTrue(logged("NielsenAppSdk", "appInBackground"));
    }

    /**
     * Throws ClassCastException if the view found is not a TextView.
     */
    private static String text(Object view) {
        return ((TextView) view).getText().toString();
    }

    /**
     * Assumes the root view's background is a plain ColorDrawable.
     */
    private static int background(MainActivity activity) {
        return ((ColorDrawable) activity.findViewById(R.id.root).getBackground()).getColor();
    }

    /**
     * Package-private so that other classes in app can reuse it; a message must match exactly, not
     * just by its start.
     */
    static boolean logged(String tag, String message) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(log -> log.msg.equals(message));
    }
}
