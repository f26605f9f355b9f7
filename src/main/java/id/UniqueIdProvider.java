package id;

import java.util.UUID;

/**
 * Gives this installation's id: a random UUID made once per process.
 */
public class UniqueIdProvider {
    private static final UniqueIdProvider instance = new UniqueIdProvider();
    private final String uniqueId = UUID.randomUUID().toString();

    public static UniqueIdProvider getInstance() {
        return instance;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    /** The id is known at once, so the listener hears it before this returns. */
    public void addListener(UniqueIdListener listener) {
        listener.onUniqueId(uniqueId);
    }

    public interface UniqueIdListener {
        void onUniqueId(String uniqueId);

        void onHashResult(boolean error, String hash, String hashAlternative);
    }
}
