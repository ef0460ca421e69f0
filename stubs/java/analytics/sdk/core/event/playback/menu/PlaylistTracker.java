// Stand-in for the outside event-log SDK's playlist-menu tracker (not served): events are accepted and dropped.
package analytics.sdk.core.event.playback.menu;

public class PlaylistTracker {
    private static final PlaylistTracker INSTANCE = new PlaylistTracker();

    public static PlaylistTracker getInstance() {
        return INSTANCE;
    }

    public void sendPlaylistSwitchOn() {
    }

    public void sendPlaylistSwitchOff() {
    }
}
