package com.naver.vapp.shared.auth;

import androidx.annotation.Nullable;

public class LoginResult {
    public enum ResultType {
        // Login Result - Success, Failed, Cancelled
        SUCCESS,
        FAILED,
        CANCELLED,
        LOGOUT_BY_SERVER,
    }

    /**
     * FAILED is the initial value, but every constructor overwrites it.
     */
    private ResultType type = ResultType.FAILED;
    private int code;
    private String message;
    private Throwable error;

    public LoginResult(ResultType type, int loginResultCode, String message) {
        this.type = type;
        this.code = loginResultCode;
        this.message = message;
    }

    public static LoginResult failure(int resultCode, String message) {
        return new LoginResult(ResultType.FAILED, resultCode, message);
    }

    public static LoginResult success() {
        // Success carries code 0 and a null message.
        return new LoginResult(ResultType.SUCCESS, 0, null);
    }

    /**
     * Used for types without a code or message, such as CANCELLED or LOGOUT_BY_SERVER.
     */
    public static LoginResult ofType(ResultType type) {
        return new LoginResult(type, 0, null);
    }

    public String getMessage() {
        return message;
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

    /**
     * Mutates this instance and returns it, for chaining.
     */
    public LoginResult withError(Throwable error) {
        this.error = error;
        return this;
    }

    @Override
    public String toString() {
        return "Type:" + type.name() + " code:" + code + " message:" + message;
    }
}
