package tv.vlive.ui.live.exception;

/**
 * Base type for live-broadcast failures; each subclass decides its own reaction in handle().
 */
public abstract class LiveException extends Exception {
    static final String REQUEST_ACTIVITY_FINISH = "Request Activity Finish";
    static final String REQUEST_DIALOG_MESSAGE = "Request Dialog Message";
    static final String REQUEST_NOTHING = "Request Nothing";

    public abstract void handle();
}
