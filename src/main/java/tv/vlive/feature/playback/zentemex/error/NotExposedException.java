package tv.vlive.feature.playback.zentemex.error;

public class NotExposedException extends PlaybackException {

    public NotExposedException() {
        super();
    }

    public NotExposedException(String s) {
        super(s);
    }

    public NotExposedException(String s, Throwable throwable) {
        super(s, throwable);
    }

    public NotExposedException(Throwable throwable) {
        super(throwable);
    }

}
