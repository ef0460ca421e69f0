package com.naver.vapp.ui.mediaviewer.listener;

/**
 * Error result holding a code, such as the DownloadTask ERROR_ constants, and an optional message.
 */
public class CallError {

    private int code;
    private String message;

    public CallError() {
    }

    public CallError(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

}
