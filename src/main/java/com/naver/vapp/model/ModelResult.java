package com.naver.vapp.model;

/**
 * Non-negative codes mean success, and S_CACHED_MODEL counts as one.
 */
public enum ModelResult {
    S_OK(0),
    S_CACHED_MODEL(1),

    E_FAIL(-1),
    E_INVALID_PARAMETER(-2),
    E_API_VOLLEY_ERROR(-3),
    E_API_EMPTY_RESPONSE(-4),
    E_API_INVALID_RESPONSE(-5),
    E_API_GATEWAY_ERROR(-6),
    E_API_RETURN_ERROR(-7),
    E_JSON_PARSE_EXCEPTION(-8),
    E_XML_PARSE_EXCEPTION(-9),
    ;

    private int errorCode;
    /**
     * Shared mutable state: each constant is a singleton, so a raw response set here is seen by
     * every user.
     */
    private String rawResponse;

    ModelResult(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getRawResponse() {
        return rawResponse;
    }

    public void setErrorResponse(String rawResponse) {
        this.rawResponse = rawResponse;
    }

    public boolean isSucceeded() {
        // 0 and 1 succeed; every E_ code is negative.
        return errorCode >= 0;
    }

    // Callers read the same values under these names.
    public boolean isSuccess() {
        return isSucceeded();
    }

    public String getMessage() {
        return rawResponse;
    }

    public int getResultCode() {
        return errorCode;
    }

    @Override
    public String toString() {
        return "errorCode:" + errorCode;
    }
}
