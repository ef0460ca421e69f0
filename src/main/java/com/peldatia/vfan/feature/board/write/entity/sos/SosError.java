package com.peldatia.vfan.feature.board.write.entity.sos;

/**
 * Error code plus message; the code is 0 unless set.
 */
public class SosError {

    public static final int ERROR_CODE_PRIMARY = 9000;
    public static final int ERROR_CODE_SECONDARY = 9001;
    String message;
    int errorCode;

    public SosError() {

    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public SosError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
