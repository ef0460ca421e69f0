package com.naver.vapp.shared.api.exception;

import androidx.annotation.Nullable;

public class ApiGatewayException extends ServiceException {

    private final String code;

    public String getCode() {
        return this.code;
    }

    public ApiGatewayException(String code) {
        this(code, null, null);
    }

    public ApiGatewayException(String code, @Nullable String message) {
        this(code, message, null);
    }

    public ApiGatewayException(String code, @Nullable Throwable cause) {
        this(code, null, cause);
    }

    public ApiGatewayException(String code, @Nullable String message, @Nullable Throwable cause) {
        // Reports itself under source 1, the same source as TransportException, not 3 like the
        // other API errors; callers switching on getSource() will see this as a transport failure.
        super(1, message, cause);
        this.code = code;
    }
}
