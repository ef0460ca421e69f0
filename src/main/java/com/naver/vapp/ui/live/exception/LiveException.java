package com.naver.vapp.ui.live.exception;

/**
 * Base for live-broadcast failures; each subclass reacts in handle() and logs one of the REQUEST_*
 * labels with it.
 */
public abstract class LiveException extends Exception {

    public static final String REQUEST_NOTHING = "Request Nothing";
    public static final String REQUEST_ACTIVITY_FINISH = "Request Activity Finish";
    public static final String REQUEST_DIALOG_MESSAGE = "Request Dialog Message";

    public abstract void handle();
}
