package com.naver.vapp.shared.api.exception;

import androidx.annotation.Nullable;

public class TransportException extends ServiceException {

    /**
     * Stays 0 when a constructor without an httpCode is used.
     */
    private final int httpCode;

    public int getHttpCode() {
        return this.httpCode;
    }

    public TransportException() {
        this(0, null, null);
    }

    public TransportException(@Nullable String message) {
        this(0, message, null);
    }

    public TransportException(@Nullable Throwable cause) {
        this(0, null, cause);
    }

    public TransportException(int httpCode) {
        this(httpCode, null, null);
    }

    public TransportException(int httpCode, @Nullable String message) {
        this(httpCode, message, null);
    }

    public TransportException(int httpCode, @Nullable Throwable cause) {
        this(httpCode, null, cause);
    }

    public TransportException(int httpCode, @Nullable String message, @Nullable Throwable cause) {
        // Every constructor reports source 1 (TRANSPORT), whatever httpCode holds.
        super(1, message, cause);
        this.httpCode = httpCode;
    }
}
