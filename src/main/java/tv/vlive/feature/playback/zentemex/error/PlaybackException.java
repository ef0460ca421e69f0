package tv.vlive.feature.playback.zentemex.error;

/**
 * 재생에서 발생할 수 있는 예외
 */
public class PlaybackException extends Exception {

    public PlaybackException() {
        super();
    }

    public PlaybackException(String s) {
        super(s);
    }

    public PlaybackException(String s, Throwable throwable) {
        super(s, throwable);
    }

    public PlaybackException(Throwable throwable) {
        super(throwable);
    }

}
