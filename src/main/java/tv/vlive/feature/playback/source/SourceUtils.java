package tv.vlive.feature.playback.source;

/**
 * Marker interface with no members.
 */
public interface SourceUtils {
}
