package com.naver.vapp.shared.api.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.vapp.shared.api.moshi.MoshiUtil;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Response;

/**
 * Error body of the fanship API: {"errorCode": "&lt;type&gt;_&lt;code&gt;", "message": ..., "data": {...}}.
 * The type prefix gives apiErrorType and the number after it apiErrorCode.
 */
public class ApiError implements Serializable {
    private String errorCode;
    private String message;
    private Map<String, Object> data;

    public ApiError() {
    }

    /**
     * Reads the response's error body with the given converter; null when it cannot be read.
     */
    @Nullable
    public static ApiError parseError(@NonNull Response<?> response, @NonNull Converter<ResponseBody, ApiError> converter) {
        ResponseBody body = response.errorBody();
        if (body == null) {
            return null;
        }
        try {
            return converter.convert(body);
        } catch (Exception e) {
            return null;
        }
    }

    @Nullable
    public String getErrorCode() {
        return errorCode;
    }

    @Nullable
    public String getMessage() {
        return message;
    }

    @Nullable
    public Map<String, Object> getData() {
        return data;
    }

    @NonNull
    public FanshipErrorType getApiErrorType() {
        if (errorCode == null) {
            return FanshipErrorType.UNKNOWN;
        }
        int index = errorCode.lastIndexOf('_');
        return FanshipErrorType.from(index < 0 ? errorCode : errorCode.substring(0, index));
    }

    /**
     * The number after the last '_' of the error code, or -1 when there is none.
     */
    public int getApiErrorCode() {
        if (errorCode == null) {
            return -1;
        }
        try {
            return Integer.parseInt(errorCode.substring(errorCode.lastIndexOf('_') + 1));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /**
     * The data entry under key, read as the given class or type; null when it is absent or does
     * not fit.
     */
    @Nullable
    public <T> T getDataObject(@NonNull String key, @NonNull Type type) {
        if (data == null || !data.containsKey(key)) {
            return null;
        }
        try {
            return MoshiUtil.getDEFAULT().<T>adapter(type).fromJsonValue(data.get(key));
        } catch (Exception e) {
            return null;
        }
    }

    @Nullable
    public <T> T getDataObject(@NonNull String key, @NonNull Class<T> clazz) {
        return getDataObject(key, (Type) clazz);
    }

    @NonNull
    @Override
    public String toString() {
        return "ApiError(errorCode=" + errorCode + ", message=" + message + ", data=" + data + ")";
    }
}
