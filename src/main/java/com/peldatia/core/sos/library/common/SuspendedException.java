package com.peldatia.core.sos.library.common;

/**
 * The server refused the file and the upload must not be retried; a() gives the response code.
 */
public class SuspendedException extends Exception {
    private final int code;

    public SuspendedException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int a() {
        return code;
    }
}
