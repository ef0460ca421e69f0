package com.naver.gfpsdk.model;

import androidx.annotation.NonNull;

import com.naver.gfpsdk.model.type.EventTrackingStatType;
import com.naver.gfpsdk.model.type.GfpErrorType;
import com.naver.gfpsdk.util.StringUtils;

import java.io.Serializable;

/**
 * Error carrying the code of its GfpErrorType, an optional sub-code, and a message. The message is
 * never blank when the type supplies a default.
 */
public class GfpError implements Serializable {
    private final Integer errorCode;

    private String errorSubCode;
    private String errorMessage;
    private EventTrackingStatType stat;

    private String errorObject;

    public GfpError(@NonNull GfpErrorType gfpErrorType) {
        // The sub-code and message are null, so the message falls back to the type's default.
        this(gfpErrorType, null, null);
    }

    public GfpError(@NonNull GfpErrorType gfpErrorType, String errorSubCode) {
        this(gfpErrorType, errorSubCode, null);
    }

    public GfpError(@NonNull GfpErrorType gfpErrorType, String errorSubCode, String errorMessage) {
        this.errorCode = gfpErrorType.getErrorCode();
        this.errorSubCode = errorSubCode;
        // A null, empty or whitespace-only message is replaced by the type's default message.
        if(StringUtils.isBlank(errorMessage)) {
            this.errorMessage = gfpErrorType.getDefaultErrorMessage();
        } else {
            this.errorMessage = errorMessage;
        }
    }

    /**
     * Unboxes the stored Integer. The constructor always sets it from the type.
     */
    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getErrorObject(){
        return errorObject;
    }

    public void setErrorObject(String object) {
        errorObject = object;
    }

    /**
     * Lazily defaults to ERROR, so the result is non-null even when setStat was never called or
     * was given null.
     */
    @NonNull
    public EventTrackingStatType getStat() {
        if (stat == null) {
            stat = EventTrackingStatType.ERROR;
        }

        return stat;
    }

    public void setStat(EventTrackingStatType stat) {
        this.stat = stat;
    }

    public String getErrorSubCode() {
        return errorSubCode;
    }
}
