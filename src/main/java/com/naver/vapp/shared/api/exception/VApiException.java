package com.naver.vapp.shared.api.exception;

import androidx.annotation.Nullable;

public class VApiException extends ServiceException {

    private final int code;

    public int getCode() {
        return this.code;
    }

    /**
     * Returns the same value as getCode().
     */
    public int getJustCode() {
        return this.code;
    }

    public VApiException(int code) {
        this(code, null, null);
    }

    public VApiException(int code, @Nullable String message) {
        this(code, message, null);
    }

    public VApiException(int code, @Nullable Throwable cause) {
        this(code, null, cause);
    }

    public VApiException(int code, @Nullable String message, @Nullable Throwable cause) {
        // Every constructor reports source 3 (API); the code is kept apart from the source.
        super(3, message, cause);
        this.code = code;
    }
}
