/*
 * Tests AppState, the single JSON object that App.onCreate fills through AppState.create with
 * facts about the app and device that do not change. getFullState returns a copy that adds the
 * changing facts: timestamp, screen size, network type and operator, device and project ids, and a
 * user id stored in preferences. Values can also be put and removed, and toString falls back when
 * the JSON cannot be written. Each test clears the singleton and runs onCreate again, so no state
 * carries over between tests.
 */
package app.state;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import java.util.Locale;

import app.App;
import id.UniqueIdProvider;

@RunWith(RobolectricTestRunner.class)
public class AppStateTest {
    private App app;
    private AppState state;

    @Before
    public void setUp() {
        // The state is made once per process: start this test's app from a clean one.
        ReflectionHelpers.setStaticField(AppState.class, "instance", null);
        app = (App) RuntimeEnvironment.getApplication();
        // onCreate is called again by hand, so create runs against the cleared singleton.
        app.onCreate();
        state = AppState.getInstance();
    }

    @Test
    public void theAppFillsTheDeviceAndAppFactsOnce() throws Exception {
        // These values come from the manifest and from Robolectric's default phone display.
        assertEquals("com.tecnichenuove.olivoeolio", state.getString("bundleId"));
        assertEquals("1.0", state.getString("bundleVersion"));
        assertEquals("1", state.getString("bundleCode"));
        assertEquals("Newsstand", state.getString("bundleName"));
        assertEquals("phone", state.getString("deviceType"));
        assertEquals("phone", state.getString("deviceClass"));
        assertEquals("phone", state.getString("target"));
        assertEquals("160", state.getString("screenDpi"));
        assertEquals("200", state.getString("screenScale"));
        assertEquals(Locale.getDefault().getLanguage(), state.getString("language"));
        assertTrue(state.getString("timeZone").endsWith("(" + java.util.TimeZone.getDefault().getID() + ")"));
        assertTrue(state.getString("webViewUserAgent").endsWith("(compatible; Newsstand)/Newsstand1.0"));
        assertEquals(UniqueIdProvider.getInstance().getUniqueId(), state.getString("uniqueIdentifier"));

        // A second create returns the instance that already exists and ignores its arguments, even
        // when they are null.
        assertSame(state, AppState.create(app, null, null, null, null));
    }

    @Test
    public void theFullStateAddsTheChangingFactsToACopy() throws Exception {
        JSONObject full = state.getFullState();
        assertNotNull(full.getString("timestamp"));
        // The width and height come from Robolectric's default display, and are read anew on each
        // call.
        assertEquals("320", full.getString("screenWidth"));
        assertEquals("470", full.getString("screenHeight"));
        // With no network set up, Robolectric reports a mobile connection and an empty operator
        // name.
        assertEquals("mobile", full.getString("networkType"));
        assertEquals("", full.getString("networkOperator"));
        assertEquals(UniqueIdProvider.getInstance().getUniqueId(), full.getString("deviceId"));
        assertEquals("newsstand", full.getString("projectId"));
        // No user id is added until the preferences hold one.
        assertFalse(full.has("paperlitId"));

        // The full state is a copy: changing it does not reach the singleton, and the timestamp is
        // never stored in the singleton.
        full.put("bundleId", "changed");
        assertEquals("com.tecnichenuove.olivoeolio", state.getString("bundleId"));
        assertFalse(state.has("timestamp"));

        // The preference is read on each getFullState call, so a value stored later shows up right
        // away.
        app.getSharedPreferences("Paperlit", Context.MODE_PRIVATE).edit().putString("paperlitId", "user-7").commit();
        assertEquals("user-7", state.getFullState().getString("paperlitId"));
    }

    @Test
    public void tellsTheNetworkTypeAndOperator() throws Exception {
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        // An active Wi-Fi network gives "wifi", and the operator name comes from the
        // TelephonyManager.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        shadowOf(app.getSystemService(TelephonyManager.class)).setNetworkOperatorName("Operator");
        assertEquals("wifi", state.getFullState().getString("networkType"));
        assertEquals("Operator", state.getFullState().getString("networkOperator"));

        // With no active network the type is "none".
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertEquals("none", state.getFullState().getString("networkType"));
    }

    @Test
    public void putsAndRemovesValues() {
        state.setBundleId("other.bundle");
        state.putValue("email", "reader@example.com");
        // getStringOrEmpty returns "" for a missing key, as the check after removeKey shows.
        assertEquals("other.bundle", AppState.getStringOrEmpty(state, "bundleId"));
        assertEquals("reader@example.com", AppState.getStringOrEmpty(state, "email"));

        // removeKey returns the value it removed.
        assertEquals("reader@example.com", state.removeKey("email"));
        assertEquals("", AppState.getStringOrEmpty(state, "email"));
    }

    @Test
    public void triesToRebuildTheTextWhenItCannotBeWritten() {
        // org.json cannot write NaN, so the object's text cannot be produced and toString returns
        // null after logging its attempt to recover.
        state.putValue("broken", new JSONArray().put((Object) Double.NaN));
        assertNull(state.toString());
        assertTrue(ShadowLog.getLogsForTag("Newsstand").stream()
                .anyMatch(log -> log.msg.startsWith("PPApplicationState.toString - super.toString returns null, trying to recover.")));

        // With the value that could not be written removed, the text is produced again.
        state.removeKey("broken");
        assertTrue(state.toString().contains("\"bundleName\":\"Newsstand\""));
    }
}
