package com.navercorp.nelo2.android.util;

/**
 * Wraps any failure in key setup, encryption or decryption, so callers handle a single checked
 * type.
 */
public class UnexpectedSecurityException extends Exception {

    public UnexpectedSecurityException(String msg) {
        super(msg);
    }

    public UnexpectedSecurityException(Throwable e) {
        super(e);
    }

    public UnexpectedSecurityException(String msg, Throwable e) {
        super(msg, e);
    }
}
