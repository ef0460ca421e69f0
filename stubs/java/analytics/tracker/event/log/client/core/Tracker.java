package analytics.tracker.event.log.client.core;

/**
 * Stand-in for the outside event-log client: events are accepted and dropped.
 */
public class Tracker {
    private static final Tracker INSTANCE = new Tracker();

    public static Tracker getInstance() {
        return INSTANCE;
    }

    public static void sendEvent(String name) {
    }

    public void sendStoreSearchFocus() {
    }
}
