package com.naver.vapp.shared.api.exception;

import androidx.annotation.Nullable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ServiceException extends Exception {

    /**
     * Source values used by subclasses: ApiGatewayException and TransportException use 1,
     * VApiException and VStoreApiException use 3, InvalidResponseException uses 5.
     */
    public static final int API = 3;

    public static final int INVALID_RESPONSE = 5;
    public static final int TRANSPORT = 1;
    public static final int UNKNOWN = 6;
    private final int source;

    @Retention(RetentionPolicy.SOURCE)
    public @interface Source {
    }

    public int getSource() {
        return this.source;
    }

    /**
     * Without arguments the source is 6 (UNKNOWN) and the message is "Unknown".
     */
    public ServiceException() {
        this(6, "Unknown", null);
    }

    public ServiceException(int source, @Nullable String message, @Nullable Throwable cause) {
        super(message, cause);
        this.source = source;
    }
}
