package com.naver.vapp.auth;

import androidx.annotation.Nullable;

public class LoginResult {
    /**
     * Defaults to FAILED, though every constructor path sets the type explicitly.
     */
    private ResultType type = ResultType.FAILED;
    private int code;
    private String message;
    private Throwable error;

    public enum ResultType {
        SUCCESS,
        FAILED,
        CANCELLED,
        LOGOUT_BY_SERVER
    }

    /**
     * The error field is not set here; attach one with withError.
     */
    public LoginResult(ResultType type, int code, String message) {
        this.type = type;
        this.code = code;
        this.message = message;
    }
    public static LoginResult failure(int code, String message) {
        return new LoginResult(ResultType.FAILED, code, message);
    }
    public static LoginResult success() {
        return new LoginResult(ResultType.SUCCESS, 0,  null);
    }

    public ResultType getType() {
        return type;
    }

    public int getCode() {
        return code;
    }

    @Nullable
    public Throwable getError() {
        return error;
    }

    public boolean isSuccess() {
        return type.equals(ResultType.SUCCESS);
    }

    @Override
    public String toString() {
        return "Type:" + type.name() + " code:" + code + " message:" + message;
    }

    /**
     * Code 0 and no message; used for the non-success types such as CANCELLED or LOGOUT_BY_SERVER.
     */
    public static LoginResult ofType(ResultType type) {
        return new LoginResult(type, 0, null);
    }
    /**
     * Mutates and returns this instance so it can be chained after a factory call.
     */
    public LoginResult withError(Throwable error) {
        this.error = error;
        return this;
    }

    public String getMessage() {
        return message;
    }
}
