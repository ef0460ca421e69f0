package tv.vlive.ui.share;

/**
 * Share URL starting at a given play time in milliseconds; 0 means no offset.
 */
public interface ShareVideoInterface {
    String getShareUrlAt(long millis);
}
