package com.navercorp.nelo2.android.exception;

/**
 * Failure of the NELO client: bad settings, or a log that could not be sent.
 */
public class Nelo2Exception extends RuntimeException {

    public Nelo2Exception(String message) {
        super(message);
    }

    /** A short title for where it failed, followed by the detail. */
    public Nelo2Exception(String title, String detail) {
        super(title + detail);
    }
}
