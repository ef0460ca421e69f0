package com.peldatia.vfan.api.caller;

import androidx.annotation.Nullable;

import com.peldatia.vfan.api.entity.ApiError;
import com.peldatia.vfan.util.StringUtility;

import java.io.IOException;

/**
 * ApiCall 처리 중 발생하는 예외. 서버가 내려준 ApiError 를 함께 담을 수 있다.
 */
public class ApiCallException extends IOException {
    /**
     * Stays null unless set through create or setError.
     */
    private ApiError error;

    public ApiCallException() {
    }

    public void setError(ApiError error) {
        this.error = error;
    }
    public ApiCallException(String detailMessage) {
        super(detailMessage);
    }

    @Nullable
    public ApiError getError() {
        return error;
    }

    /**
     * error 에 에러 코드가 있으면 메시지에 코드를 붙이고 error 를 담아서 생성한다.
     */
    public static ApiCallException create(String detailMessage, ApiError error) {
        // Without an error code, the ApiError is dropped and only the message is kept.
        if (error != null && !StringUtility.isEmpty(error.getErrorCode())) {
            // Example: "fail" with code 1000 gives "fail ErrorCode=1000".
            ApiCallException e = new ApiCallException(detailMessage + " ErrorCode=" + error.getErrorCode());
            e.setError(error);
            return e;
        }

        return new ApiCallException(detailMessage);
    }
}
