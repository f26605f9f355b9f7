/*
 * Tests AppConfiguration. It is built from bundled settings for a display type, then merged with a
 * saved JSON configuration kept in shared preferences under the app version it was saved for. The
 * tests also cover the hyphen-keyed configuration it hands to LegacyConfigurationManager, remote
 * JSON and update objects applied at run time, toolbar command lists shaped by the billing rules,
 * the in-app rating counter, and the getters for each section. Most tests build their own instance
 * through savedAs, which stores a version and a saved text before the constructor reads them.
 */
package app.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.paperlit.paperlitcore.configuration.ToolbarCommand;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.App;
import device.DeviceInfo;
import legacy.LegacyConfigurationManager;
import model.ConfigurationUpdate;

@RunWith(RobolectricTestRunner.class)
public class AppConfigurationTest {
    /**
     * Each test takes the application Robolectric creates from the manifest, along with the
     * preferences file the configuration reads.
     */
    private Application app;
    private SharedPreferences preferences;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The file name must be the one AppConfiguration reads, or savedAs would store nothing the
        // constructor sees.
        preferences = app.getSharedPreferences("Paperlit", Context.MODE_PRIVATE);
    }

    /** A configuration started with this saved configuration, saved under the installed version. */
    private AppConfiguration savedAs(String saved) {
        // Version 1 matches the installed version code, so the saved text is merged. commit()
        // writes synchronously, so the constructor on the next line already sees both values.
        preferences.edit().putInt("SPConfiguration.appVersion", 1)
                .putString("SPConfiguration.savedConfiguration", saved).commit();
        return new AppConfiguration(app, DeviceInfo.DisplayType.DISPLAY_PHONE);
    }

    @Test
    public void loadsTheBundledSettingsOfTheDisplayType() {
        // This is the configuration the App built at start, which uses the phone display type.
        AppConfiguration phone = ((App) app).getConfiguration();
        assertEquals("phone", phone.getUiValue());
        assertEquals("Newsstand", phone.getAppTitle());
        assertEquals("tablet", new AppConfiguration(app, DeviceInfo.DisplayType.DISPLAY_TABLET).getUiValue());
    }

    @Test
    public void mergesTheSavedConfigurationOnlyForTheSameAppVersion() {
        // The merge replaces single keys, not whole sections: the saved email wins, while the
        // contact keeps its bundled "Support".
        assertEquals("saved@example.com", savedAs("{\"support\": {\"email\": \"saved@example.com\"}}").getSupportEmail());
        assertEquals("Support", savedAs("{\"support\": {\"email\": \"saved@example.com\"}}").getSupportContact());

        // A stored version of 0 differs from the installed 1, so the constructor ignores the saved
        // text, deletes it and stores the current version.
        preferences.edit().putInt("SPConfiguration.appVersion", 0).commit();
        assertEquals("support@example.com", new AppConfiguration(app, DeviceInfo.DisplayType.DISPLAY_PHONE).getSupportEmail());
        assertFalse(preferences.contains("SPConfiguration.savedConfiguration"));
        assertEquals(1, preferences.getInt("SPConfiguration.appVersion", -1));
    }

    @Test
    public void removesASavedConfigurationThatCannotBeMerged() {
        // Text that cannot be parsed falls back to the bundled values, and the saved entry is
        // deleted.
        assertEquals("support@example.com", savedAs("{not json").getSupportEmail());
        assertFalse(preferences.contains("SPConfiguration.savedConfiguration"));
    }

    @Test
    public void handsTheLegacyConfigurationOn() throws Exception {
        // The singleton holds the configuration handed to it last, as JSON text with hyphenated
        // keys.
        JSONObject legacy = new JSONObject(LegacyConfigurationManager.getInstance().getConfiguration());
        assertEquals("Newsstand", legacy.getString("app-name"));
        assertEquals("https://billing.example.com/inapp", legacy.getString("billing-inapp-transactions-url"));
        assertEquals("https://billing.example.com/restore", legacy.getString("billing-restore-transactions-url"));
        assertEquals("#FFFFFF", legacy.getString("ui-background-color"));
        // With the bundled settings neither advertising URL is handed on.
        assertFalse(legacy.has("advertising-banner-url"));
        assertFalse(legacy.has("advertising-interstitial-url"));

        // Building a new configuration hands a fresh legacy configuration over, so the next read
        // shows this saved text.
        savedAs("{\"ui\": {\"readerBackgroundColor\": \"\"}, \"advertising\": {\"interstitialEnabled\": true}}");
        legacy = new JSONObject(LegacyConfigurationManager.getInstance().getConfiguration());
        assertEquals("#FAFAFA", legacy.getString("ui-background-color"));
        assertFalse(legacy.has("advertising-banner-url"));
        // Turning on the interstitial in the saved text adds its URL and refresh interval, while
        // the banner URL stays out.
        assertEquals("https://ads.example.com/interstitial", legacy.getString("advertising-interstitial-url"));
        assertEquals("30", legacy.getString("advertising-interstitial-refresh"));
    }

    @Test
    public void appliesARemoteConfigurationWithoutItsNulls() {
        AppConfiguration configuration = ((App) app).getConfiguration();
        // Keys set to null in the remote text are dropped before merging. The null email keeps the
        // bundled address, the URL is applied, and the null feed section leaves the feed name
        // "News".
        configuration.applyRemoteConfiguration(
                "{\"support\": {\"email\": null, \"url\": \"https://help.example.com\"}, \"feed\": null}");
        assertEquals("support@example.com", configuration.getSupportEmail());
        assertEquals("https://help.example.com", configuration.getSupportUrl());
        assertEquals("News", configuration.getFeedName());

        // Malformed remote text changes nothing, and values applied earlier stay in place.
        configuration.applyRemoteConfiguration("{bad");
        assertEquals("https://help.example.com", configuration.getSupportUrl());
    }

    @Test
    public void appliesAndSavesAConfigurationUpdate() throws Exception {
        AppConfiguration configuration = ((App) app).getConfiguration();
        configuration.applyConfigurationUpdate(new ConfigurationUpdate(
                "{\"billing\": {\"free\": true}, \"support\": {\"email\": \"new@example.com\"}}"));
        assertTrue(configuration.isBillingFree());
        assertEquals("new@example.com", configuration.getSupportEmail());
        // A fresh instance reads the same email, so the update was also saved, under the current
        // version.
        assertEquals("new@example.com", new AppConfiguration(app, DeviceInfo.DisplayType.DISPLAY_PHONE).getSupportEmail());
    }

    @Test
    public void dropsTheBillingOfAnUpdateUnderAPlatformRestriction() throws Exception {
        // When the saved platform section has a restriction, an update's billing section is
        // skipped while its other sections still apply.
        AppConfiguration configuration = savedAs("{\"platform\": {\"restriction\": true}}");
        configuration.applyConfigurationUpdate(new ConfigurationUpdate(
                "{\"billing\": {\"baseUrl\": \"https://other.example.com\"}, \"support\": {\"contact\": \"Help\"}}"));
        assertEquals("https://billing.example.com/android", configuration.getBillingPlatformUrl());
        assertEquals("Help", configuration.getSupportContact());
    }

    @Test
    public void titlesAndDisablesTheBottomToolbarCommandsByTheBillingRules() {
        // The getter returns a raw List, so each entry is cast to ToolbarCommand.
        List commands = ((App) app).getConfiguration().getNewsstandBottomToolbarCommands();
        assertEquals(3, commands.size());
        ToolbarCommand issues = (ToolbarCommand) commands.get(0);
        ToolbarCommand sso = (ToolbarCommand) commands.get(1);
        ToolbarCommand subscriptions = (ToolbarCommand) commands.get(2);
        // toString gives the command's JSON, with the slashes escaped as "\/" in the org.json way.
        assertEquals("{\"url\":\"paperlit:\\/\\/opennewsstand\",\"title\":\"Issues\"}", issues.toString());
        assertEquals("Sign in", sso.getStringForKey("title"));
        // With the bundled billing, which is not free, the sign-in command is off and
        // subscriptions are on.
        assertFalse(sso.isEnabled());
        assertEquals("Subscriptions", subscriptions.getStringForKey("title"));
        assertTrue(subscriptions.isEnabled());
    }

    @Test
    public void enablesSsoWhenBillingIsFreeAndDisablesSubscriptionsWithoutTheStoreOrTheFlag() {
        // Free billing turns sign-in on, and a store that is not available turns subscriptions
        // off.
        List free = savedAs("{\"billing\": {\"free\": true, \"storeAvailable\": false}}").getNewsstandBottomToolbarCommands();
        assertTrue(((ToolbarCommand) free.get(1)).isEnabled());
        assertFalse(((ToolbarCommand) free.get(2)).isEnabled());

        // A billing flag of false alone is enough to turn subscriptions off.
        List noFlag = savedAs("{\"billing\": {\"flag\": false}}").getNewsstandBottomToolbarCommands();
        assertFalse(((ToolbarCommand) noFlag.get(2)).isEnabled());

        List unavailable = savedAs("{\"billing\": {\"storeAvailable\": false}}").getNewsstandBottomToolbarCommands();
        assertFalse(((ToolbarCommand) unavailable.get(2)).isEnabled());
    }

    @Test
    public void listsThePlainToolbarCommandsAndNoneForASectionWithoutData() {
        AppConfiguration configuration = ((App) app).getConfiguration();
        assertEquals("paperlit://refresh", ((ToolbarCommand) configuration.getNewsstandToolbarCommands().get(0)).getUrl());
        assertEquals("paperlit://share", ((ToolbarCommand) configuration.getFeedToolbarCommands().get(0)).getUrl());
        assertEquals(2, configuration.getReaderCommands().size());
        assertEquals("paperlit://close", ((ToolbarCommand) configuration.getWebContentsItems().get(0)).getUrl());

        // A feed section that is null yields an empty command list, not an error.
        assertTrue(savedAs("{\"feed\": null}").getFeedToolbarCommands().isEmpty());
    }

    @Test
    public void countsUpToTheRatingThresholdUntilReset() {
        AppConfiguration configuration = ((App) app).getConfiguration();
        // Each call counts: with the bundled threshold the first three calls return false, and the
        // fourth and every later one return true.
        for (int i = 0; i < 3; i++) {
            assertFalse(configuration.shouldShowInAppRatingDialog());
        }
        assertTrue(configuration.shouldShowInAppRatingDialog());
        assertTrue(configuration.shouldShowInAppRatingDialog());

        // After a reset the count starts again, so the next call is false.
        configuration.resetInAppRatingCounter();
        assertFalse(configuration.shouldShowInAppRatingDialog());
    }

    @Test
    public void neverShowsTheRatingDialogWithAThresholdOfZero() {
        // With a threshold of 0 the dialog never shows, even after increase and reset.
        AppConfiguration configuration = savedAs("{\"behaviours\": {\"threshold\": 0}}");
        configuration.increaseInAppRatingCounter();
        configuration.resetInAppRatingCounter();
        assertFalse(configuration.shouldShowInAppRatingDialog());
        assertFalse(configuration.shouldShowInAppRatingDialog());
    }

    @Test
    public void keepsTheOnboardingFlagAndTheProductBundleMarks() {
        AppConfiguration configuration = ((App) app).getConfiguration();
        assertFalse(configuration.isOnboardingShown());
        configuration.setOnboardingShown(true);
        assertTrue(configuration.isOnboardingShown());

        // Marks are kept per product id; an id that was never marked reads false.
        configuration.markProductBundle("yearly");
        assertTrue(configuration.isProductBundleMarked("yearly"));
        assertFalse(configuration.isProductBundleMarked("monthly"));
    }

    @Test
    public void readsTheNewsstandStartupAndPaywallSections() {
        AppConfiguration configuration = ((App) app).getConfiguration();
        // The five items match the newsstand grid that MainActivity shows.
        assertEquals(5, configuration.getNewsstandItems().size());
        assertEquals("Issues", configuration.getNewsstandTitle());
        assertTrue(configuration.isNewsstandActive());
        assertTrue(configuration.isNewsstandVisible());
        assertEquals("welcome", configuration.getStartupItem().getStringForKey("id"));
        assertFalse(configuration.hasStartupUrl());
        assertFalse(configuration.isPaywallEnabled());
        assertTrue(configuration.hasEnabledHeader());
        // A saved header list whose only header is disabled has no enabled header.
        assertFalse(savedAs("{\"headers\": {\"headers\": [{\"isEnabled\": false}]}}").hasEnabledHeader());
    }

    @Test
    public void readsTheBillingSection() {
        AppConfiguration configuration = ((App) app).getConfiguration();
        assertFalse(configuration.isBillingFree());
        assertEquals("https://billing.example.com/android", configuration.getBillingPlatformUrl());
        assertEquals("12 months", configuration.getBillingProductValue("yearly"));
        // An unknown product id returns null rather than throwing.
        assertNull(configuration.getBillingProduct("weekly"));
        assertFalse(configuration.isPianoGenericProviderFlag());

        // The flag is true when a billing product has the id "piano/generic".
        assertTrue(savedAs("{\"billing\": {\"products\": [{\"id\": \"piano/generic\"}]}}").isPianoGenericProviderFlag());
        // A platform restriction overrides billing free, so isBillingFree reads false.
        assertFalse(savedAs("{\"billing\": {\"free\": true}, \"platform\": {\"restriction\": true}}").isBillingFree());
        assertTrue(savedAs("{\"billing\": {\"free\": true}}").isBillingFree());
    }

    @Test
    public void readsTheAnalyticsSection() {
        // Only the listed analytics keys are replaced; language, the enabled flag, app id and app
        // name below still come from the bundled analytics section.
        AppConfiguration configuration = savedAs("{\"analytics\": {"
                + "\"google\": {\"isEnabled\": true, \"trackingId\": \"UA-1\"},"
                + "\"webtrekk\": {\"isEnabled\": true, \"trackingId\": \"W-1\", \"trackingCG1\": \"cg1\", \"trackingDomain\": \"wt.example.com\"},"
                + "\"netMetrix\": {\"isEnabled\": true}}}");
        assertEquals("UA-1", configuration.getAnalyticsTrackingId());
        assertEquals("W-1", configuration.getAnalyticsWebtrekkId());
        assertEquals("cg1", configuration.getAnalyticsCg1());
        assertEquals("wt.example.com", configuration.getAnalyticsDomain());
        assertTrue(configuration.isNetMetrixActive());
        assertEquals("it", configuration.getAnalyticsLanguage());
        assertTrue(configuration.getNielsenEnabled());
        assertEquals("PDEMO-0000", configuration.getAnalyticsAppId());
        assertEquals("newsstand", configuration.getAnalyticsAppName());

        AppConfiguration bundled = ((App) app).getConfiguration();
        // The bundled analytics section carries no tracking ids, and its measurement flag is off.
        assertNull(bundled.getAnalyticsTrackingId());
        assertNull(bundled.getAnalyticsWebtrekkId());
        assertNull(bundled.getAnalyticsCg2());
        assertFalse(bundled.isNetMetrixActive());
    }

    @Test
    public void readsNothingFromAnAnalyticsSectionWithoutData() {
        // A null analytics section leaves every analytics getter with null or false.
        AppConfiguration configuration = savedAs("{\"analytics\": null}");
        assertNull(configuration.getAnalyticsTrackingId());
        assertNull(configuration.getAnalyticsWebtrekkId());
        assertFalse(configuration.isNetMetrixActive());
        assertNull(configuration.getAnalyticsLanguage());
        assertFalse(configuration.getNielsenEnabled());
        assertNull(configuration.getAnalyticsAppId());
    }
}
