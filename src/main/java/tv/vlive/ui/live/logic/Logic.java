package tv.vlive.ui.live.logic;

/**
 * Marker type shared by the live-flow logic classes; it declares no members.
 */
public interface Logic {
}
