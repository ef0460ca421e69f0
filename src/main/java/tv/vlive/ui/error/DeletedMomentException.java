package tv.vlive.ui.error;

import tv.vlive.feature.playback.zentemex.error.PlaybackException;

/**
 * A playback error raised when the requested moment has been deleted.
 */
public class DeletedMomentException extends PlaybackException {

}
