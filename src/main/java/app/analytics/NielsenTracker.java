/*
 * Wraps the Nielsen AppSdk: the constructor builds and configures it once, and the foreground and
 * background callbacks forward lifecycle changes to it. If tracking is disabled, a key is missing
 * or setup throws before the SDK exists, the field stays null and both callbacks only run the base
 * handling.
 */
package app.analytics;

import android.app.Activity;
import android.content.Context;

import com.nielsen.app.sdk.AppSdk;

import util.Logger;

import org.json.JSONObject;

public class NielsenTracker extends AnalyticsTracker {
    private final AppSdk nielsenSdk;

    public NielsenTracker(Context context, boolean enabled, String brandId, String fileName, String sfCode, boolean enabledDebug) {
        // A local is used so the final field is assigned exactly once, after the try block,
        // whatever path is taken.
        AppSdk nielsenSdk = null;
        if (enabled && brandId != null && !brandId.isEmpty() && fileName != null && !fileName.isEmpty()) {
            try {
                JSONObject config = new JSONObject().put("appid", brandId).put("appname", fileName).put("sfcode", sfCode);
                if (enabledDebug) {
                    config.put("nol_devDebug", "INFO");
                }
                // The SDK is stored in the local before loadMetadata runs, so a failure in that
                // call is logged but the working SDK is still kept.
                nielsenSdk = new AppSdk(context.getApplicationContext(), config, null);
                Logger.info("Nielsen AppSdk ok: appId=" + brandId + ", appName=" + fileName);
                // For fileName "mag" the section is "home_mag_Android".
                nielsenSdk.loadMetadata(new JSONObject()
                        .put("type", "static")
                        .put("assetid", "Home")
                        .put("section", "home_" + fileName + "_Android")
                );
            } catch (Exception e) {
                Logger.error("Error NielsenSDK => " + e.getMessage());
            }
        } else {
            Logger.info("Nielsen disabled or missing keys: enabled=" + enabled + ", appId=" + brandId + ", appName=" + fileName);
        }
        this.nielsenSdk = nielsenSdk;
    }

    @Override
    public void onForeground(Activity activity) {
        super.onForeground(activity);
        if (nielsenSdk != null) {
            Logger.info("NielsenSDK => appInForeground()");
            this.nielsenSdk.appInForeground(activity.getApplicationContext());
        }
    }

    @Override
    public void onBackground(Activity activity) {
        super.onBackground(activity);
        if (nielsenSdk != null) {
            Logger.info("NielsenSDK => appInBackground()");
            this.nielsenSdk.appInBackground(activity.getApplicationContext());
        }
    }
}
