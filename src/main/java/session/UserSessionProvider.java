package session;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The signed-in user's session, from the id that sign-in stores under "paperlitId".
 */
public class UserSessionProvider {
    private final SharedPreferences preferences;

    public UserSessionProvider(Context context) {
        preferences = context.getSharedPreferences("Paperlit", Context.MODE_PRIVATE);
    }

    /** Null while nobody is signed in. */
    public UserSession getSession() {
        String id = preferences.getString("paperlitId", null);
        return id == null ? null : new UserSession(id);
    }
}
