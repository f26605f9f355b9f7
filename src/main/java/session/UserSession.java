/*
 * Wraps the signed-in user's id, which UserSessionProvider reads.
 */
package session;

public class UserSession {
    private final String id;

    public UserSession(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
