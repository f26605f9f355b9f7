/*
 * Keeps a process-wide static list of subscribers.
 */
package app.events;

import java.util.ArrayList;
import java.util.List;

public class EventBus {
    private static final List<Object> subscribers = new ArrayList<>();

    /**
     * Registering the same object twice adds it twice.
     */
    public static void register(Object subscriber) {
        subscribers.add(subscriber);
    }
}
