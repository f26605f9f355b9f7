/*
 * Holds one process-wide JSON snapshot of device, app and screen details, built once by create and
 * reached later through getInstance, which returns null until create has run. Most values are
 * fixed at creation, while the device identifiers are filled in later by a UniqueIdProvider
 * callback. getFullState gives callers a copy with per-call values added, such as time, screen
 * size, network, identifiers, project and session, and leaves the stored entries unchanged.
 * putValue, setBundleId and removeKey edit the stored entries directly.
 */
package app.state;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;
import android.webkit.WebSettings;

import app.config.AppConfiguration;
import error.ErrorReporter;
import id.UniqueIdProvider;
import com.tecnichenuove.olivoeolio.R;
import device.DeviceInfo;
import session.UserSession;
import session.UserSessionProvider;
import util.Logger;
import util.PackageValidator;

import com.paperlit.reader.util.BaseJsonObject;
import com.paperlit.reader.util.DeviceUtils;

import java.text.DecimalFormat;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

public class AppState extends BaseJsonObject {
    /**
     * Assigned inside the constructor, so it points at the new object before create has finished
     * filling its entries.
     */
    private static AppState instance;
    private final AppConfiguration projectInfo;
    private final Application application;
    private final NetworkInfo networkInfo;
    private final UserSessionProvider sessionProvider;

    private AppState(Application application, AppConfiguration projectInfo, UserSessionProvider sessionProvider) {
        this.application = application;
        instance = this;
        networkInfo = new NetworkInfo(application.getApplicationContext());

        this.projectInfo = projectInfo;
        this.sessionProvider = sessionProvider;
    }

    /**
     * Only the first call builds the state; later calls return the existing instance and ignore
     * every argument. The lock keeps concurrent first calls from building two instances.
     */
    public synchronized static AppState create(Application application,
                                               DisplayMetrics displayMetrics,
                                               Display display,
                                               AppConfiguration projectInfo,
                                               UserSessionProvider sessionProvider) {
        if (instance == null) {
            AppState state = new AppState(application, projectInfo, sessionProvider);
            // A JSONException stops the remaining puts, but the instance is already set, so the
            // partly filled state is still returned.
            try {
                putDeviceIdentifiers(state);
                state.put("drm", "v2");
                state.put("name", "");
                state.put("systemName", "Android");
                state.put("systemVersion", android.os.Build.VERSION.RELEASE);
                state.put("model", android.os.Build.MODEL);
                state.put("deviceBrand", android.os.Build.BRAND);
                state.put("deviceModel", android.os.Build.MODEL);
                // Any display type other than DISPLAY_PHONE, including unknown ones, counts as a
                // tablet; deviceClass below repeats the same test.
                boolean isTablet = DeviceUtils.getDisplayType(application) != DeviceInfo.DisplayType.DISPLAY_PHONE;
                state.put("deviceType", isTablet ? "tablet" : "phone");
                state.put("manufacturer", android.os.Build.MANUFACTURER);
                state.put("fingerprint", android.os.Build.FINGERPRINT);
                PackageInfo packageInfo = DeviceUtils.getPackageInfo(application);
                PackageValidator.validate(packageInfo);
                if (packageInfo != null) {
                    state.put("bundleId", packageInfo.packageName);
                    state.put("bundleIdStore", packageInfo.packageName);
                    state.put("bundleVersion", packageInfo.versionName);
                    state.put("bundleCode", Integer.toString(packageInfo.versionCode));
                }
                state.put("bundleName", application.getString(R.string.app_name));
                state.put("language", Locale.getDefault().getLanguage());
                state.put("timeZone", TimeZone.getDefault().getDisplayName() + " (" + TimeZone.getDefault().getID() + ")");
                state.put("folioVersion", "29.0.0");
                state.put("screenDpi", String.valueOf(displayMetrics.densityDpi));
                // Smallest screen side divided by density, times 100, rounded to a whole number: a
                // 1080x1920 display at 480 dpi gives 1080 / 480 = 2.25, so "225".
                String screenScale = new DecimalFormat("###").format(100 * ((float)Math.min(display.getWidth(),display.getHeight()) / displayMetrics.densityDpi));
                state.put("screenScale", screenScale);
                state.put("email", "");
                String deviceClass = DeviceUtils.getDisplayType(application) == DeviceInfo.DisplayType.DISPLAY_PHONE ? "phone" : "tablet";
                state.put("deviceClass", deviceClass);
                state.put("target", deviceClass);
                // App name and version name are joined with no separator, e.g. name "Reader" and
                // version "2.1" give "...(compatible; Newsstand)/Reader2.1".
                String userAgent = WebSettings.getDefaultUserAgent(application) + "(compatible; Newsstand)/" + application.getString(R.string.app_name) + packageInfo.versionName;
                state.put("webViewUserAgent", userAgent);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return instance;
    }

    public static AppState getInstance() {
        return instance;
    }

    /**
     * Seeds the identifier keys with null and the hash with DeviceUtils.hash(null), then registers
     * a listener that overwrites both identifier keys with the same value once the provider
     * reports it.
     */
    private static void putDeviceIdentifiers(final AppState state) throws JSONException {
        state.put("uniqueIdentifier", null);
        state.put("deviceId", null);
        state.put("hash", DeviceUtils.hash(null));


        UniqueIdProvider.getInstance().addListener(new UniqueIdProvider.UniqueIdListener() {
            @Override
            public void onUniqueId(String uniqueId) {
                try {
                    state.put("uniqueIdentifier", uniqueId);
                    state.put("deviceId", uniqueId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Hash results are not stored, so the hash key keeps the value seeded above.
            @Override
            public void onHashResult(boolean error, String hash, String hashAlternative) {
            }
        });
    }

    /**
     * A missing key yields an empty string instead of a thrown JSONException.
     */
    public static String getStringOrEmpty(JSONObject json, String key) {
        try {
            return json.getString(key);
        } catch (JSONException e) {
            return "";
        }
    }

    public JSONObject getFullState() {
        // Serializing and reparsing makes an independent copy, so the per-call keys added below
        // never reach the stored state.
        String stateJson = toString();
        ErrorReporter.reportIfNull(
                "The state is corrupted. Number of state elements: " + length() + "\n keys: " + names(),
                stateJson
        );

        JSONObject json = null;
        try {
            // If parsing fails the method returns null; if a later put fails, it returns the copy
            // as filled so far.
            json = new JSONObject(stateJson);
            json.put("timestamp", Long.toString(System.currentTimeMillis()));
            // Display information
            WindowManager window = (WindowManager) application.getSystemService(Context.WINDOW_SERVICE);
            Display display = window.getDefaultDisplay();
            json.put("screenWidth", Integer.toString(display.getWidth()));
            json.put("screenHeight", Integer.toString(display.getHeight()));

            // Network information
            json.put("networkType", networkInfo.getNetworkType());
            json.put("networkOperator", networkInfo.getNetworkOperator());

            // Datos del dispositivo
            String uniqueIdentifier = UniqueIdProvider.getInstance().getUniqueId();
            json.put("uniqueIdentifier", uniqueIdentifier);
            json.put("deviceId", uniqueIdentifier);

            // Datos de la app
            json.put("projectId", projectInfo.getProjectId());
            UserSession session = sessionProvider.getSession();
            // paperlitId is added only when a session exists; otherwise the key is absent.
            if (session != null) {
                json.put("paperlitId", session.getId());
            }
        } catch (JSONException ex) {
            Logger.warn("unable to return the full state " + ex.getMessage());
        }

        return json;
    }

    public Object removeKey(String key) { return remove(key); }

    public void setBundleId(String bundleId) {
        putValue("bundleId", bundleId);
    }

    /**
     * A JSONException is printed and swallowed, so callers get no signal that the value was not
     * stored.
     */
    public void putValue(String key, Object value) {
        try {
            put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * When super.toString() returns null, rebuilds the JSON text from the backing map.
     */
    @Override
    public String toString() {
        String toString = super.toString();
        // If the rebuild also fails, a warning is logged and null is returned.
        if (toString == null) {
            try {
                Map<String, Object> lastState = this.toMap();
                android.util.Log.w("Newsstand", "PPApplicationState.toString - super.toString returns null, trying to recover.\ncurrent state:\n" + lastState.toString() );
                JSONObject jsonFromState = new JSONObject(lastState);
                return jsonFromState.toString();
            } catch (JSONException e) {
                android.util.Log.w("Newsstand", "PPApplicationState.toString - super.toString returns null, recover fails.");
            }
        }
        return toString;
    }

}
