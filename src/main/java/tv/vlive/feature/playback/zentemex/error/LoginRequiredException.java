package tv.vlive.feature.playback.zentemex.error;

public class LoginRequiredException extends PlaybackException {

    public LoginRequiredException() {
        super();
    }

    public LoginRequiredException(String s) {
        super(s);
    }

    public LoginRequiredException(String s, Throwable throwable) {
        super(s, throwable);
    }

    public LoginRequiredException(Throwable throwable) {
        super(throwable);
    }

}
