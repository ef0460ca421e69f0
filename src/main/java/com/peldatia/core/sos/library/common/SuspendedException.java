package com.peldatia.core.sos.library.common;

/**
 * The server refused the file and the upload must not be retried; getCode() gives the response code.
 */
public class SuspendedException extends Exception {
    private final int code;

    public SuspendedException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
