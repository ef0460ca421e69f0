// Stand-in for the maker's comment-input event-log client (not served): events are accepted and dropped.
package tracking.event.log.client.comment.input;

public class EventTracker {
    private static final EventTracker INSTANCE = new EventTracker();

    public static EventTracker getInstance() {
        return INSTANCE;
    }

    public void trackInputSwitch() {
    }

    public void trackInputTap() {
    }

    public void trackStickerSelect() {
    }
}
