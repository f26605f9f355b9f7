/*
 * Builds the start screen in onCreate. It picks a dark or light theme from the night-mode bits,
 * fills the title and subtitle, and adds one sidebar item per menu entry before fading the sidebar
 * in. It then lays out one grid cell per newsstand item, using a layout passed in the intent or
 * one computed from the configuration. onStart and onStop pass the foreground and background
 * events to every tracker that App built.
 */
package app;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.TextView;

import com.paperlit.reader.util.DeviceUtils;
import com.paperlit.reader.util.JsonConfig;
import com.tecnichenuove.olivoeolio.R;

import app.analytics.AnalyticsTracker;
import app.anim.FadeAnimationRunnable;
import app.anim.SidebarMenuItemView;
import app.config.AppConfiguration;
import app.config.NewsstandItem;
import app.theme.ColorTheme;
import app.theme.dark.DarkColorTheme;
import app.theme.light.LightColorTheme;
import model.NewsstandLayout;

/**
 * The start screen: title, sidebar menu and the newsstand items in the layout's columns.
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        AppConfiguration configuration = ((App) getApplication()).getConfiguration();
        // Only UI_MODE_NIGHT_YES selects the dark theme; UI_MODE_NIGHT_NO and
        // UI_MODE_NIGHT_UNDEFINED both fall back to the light theme.
        boolean night = (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK)
                == Configuration.UI_MODE_NIGHT_YES;
        ColorTheme theme = night ? new DarkColorTheme() : new LightColorTheme();
        // The theme supplies a colour resource id, so getColor resolves it to an actual colour
        // value.
        findViewById(R.id.root).setBackgroundColor(getColor(theme.getBackgroundColor()));
        ((TextView) findViewById(R.id.app_title)).setText(configuration.getAppTitle());
        ((TextView) findViewById(R.id.app_subtitle)).setText(configuration.getAppSubtitle());

        ViewGroup sidebar = findViewById(R.id.sidebar);
        for (Object item : configuration.getMenuConfig().getItems()) {
            JsonConfig entry = (JsonConfig) item;
            String icon = entry.getStringForKey("icon");
            // Entries without an "icon" use the int constructor with -1 in place of an icon
            // string; the title is passed either way.
            sidebar.addView(icon != null
                    ? new SidebarMenuItemView(this, icon, entry.getStringForKey("title"))
                    : new SidebarMenuItemView(this, -1, entry.getStringForKey("title")));
        }
        // Posting defers the fade until after onCreate has returned and the added items are part
        // of the sidebar.
        sidebar.post(new FadeAnimationRunnable(sidebar, this, View.VISIBLE));

        // NewsstandLayout.show puts the layout under this extra; a launch that does not come from
        // show has none, so the next branch computes the layout.
        NewsstandLayout layout = (NewsstandLayout) getIntent().getSerializableExtra(NewsstandLayout.EXTRA);
        if (layout == null) {
            layout = configuration.getNewsstandLayout(getResources().getDisplayMetrics(), DeviceUtils.getDisplayType(this));
        }
        GridLayout newsstand = findViewById(R.id.newsstand);
        newsstand.setColumnCount(layout.getColumns());
        for (Object item : configuration.getNewsstandItems()) {
            NewsstandItem newsstandItem = (NewsstandItem) item;
            // The version is null for items that are not installed, so those cells show the bare
            // title; an installed item shows, for example, "Title  v2".
            String version = layout.getInstalledVersion(newsstandItem.getId());
            TextView cell = new TextView(this);
            cell.setPadding(0, 0, 32, 16);
            cell.setText(version == null ? newsstandItem.getTitle() : newsstandItem.getTitle() + "  v" + version);
            // Row and column are left UNDEFINED, so GridLayout places cells in order and wraps
            // after getColumns cells; with 3 columns, the fourth item starts row two. The column
            // weight of 1f gives each column an equal share of the width.
            GridLayout.LayoutParams params = new GridLayout.LayoutParams(
                    GridLayout.spec(GridLayout.UNDEFINED), GridLayout.spec(GridLayout.UNDEFINED, 1f));
            // A width of 0 lets the weight alone size each cell, so long titles cannot widen their
            // column.
            params.width = 0;
            newsstand.addView(cell, params);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart pairs with the onBackground calls in onStop, so every tracker sees each
        // foreground and background change of this screen.
        for (AnalyticsTracker tracker : ((App) getApplication()).getTrackers()) {
            tracker.onForeground(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        for (AnalyticsTracker tracker : ((App) getApplication()).getTrackers()) {
            tracker.onBackground(this);
        }
    }
}
