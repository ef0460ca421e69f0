package com.naver.vapp.shared.api.exception;

import androidx.annotation.Nullable;

public class InvalidResponseException extends ServiceException {

    public int responseCode;
    public String responseMessage;

    public InvalidResponseException() {
        this(null, null);
    }

    public InvalidResponseException(@Nullable String message) {
        this(message, null);
    }

    public InvalidResponseException(@Nullable Throwable cause) {
        this(null, cause);
    }

    public InvalidResponseException(@Nullable String message, @Nullable Throwable cause) {
        // All message/cause constructors report source 5 (INVALID_RESPONSE).
        super(5, message, cause);
    }

    public InvalidResponseException(int code, String message) {
        // Chains through the no-arg constructor, so message and cause stay null; the code and text
        // live only in the public fields.
        this();
        this.responseCode = code;
        this.responseMessage = message;
    }
}
