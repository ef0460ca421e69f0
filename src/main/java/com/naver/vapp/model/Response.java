package com.naver.vapp.model;

/**
 * Outcome of one request: success, or the error it failed with.
 */
public class Response {
    private final boolean success;
    private final Throwable error;

    public Response(boolean success, Throwable error) {
        this.success = success;
        this.error = error;
    }

    public boolean isSuccess() {
        return success;
    }

    @Override
    public String toString() {
        return success ? "success" : "failure: " + error;
    }
}
