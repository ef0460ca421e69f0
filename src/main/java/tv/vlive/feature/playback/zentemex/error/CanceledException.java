package tv.vlive.feature.playback.zentemex.error;

/**
 * 재생이 취소된 경우 발생
 */
public class CanceledException extends PlaybackException {

    public CanceledException() {
    }

    public CanceledException(String message) {
        super(message);
    }

    public CanceledException(String message, Throwable cause) {
        super(message, cause);
    }

    public CanceledException(Throwable cause) {
        super(cause);
    }

}
