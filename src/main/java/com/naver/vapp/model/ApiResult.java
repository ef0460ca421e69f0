package com.naver.vapp.model;

/**
 * Outcome of an API request as handed to the response listeners: S_OK or the kind of failure,
 * with an optional free-text detail.
 */
public enum ApiResult {
    S_OK,
    E_API_EMPTY_RESPONSE,
    E_API_VOLLEY_ERROR,
    E_JSON_PARSE_EXCEPTION,
    E_API_INVALID_RESPONSE,
    E_API_GATEWAY_ERROR,
    E_API_RETURN_ERROR;

    private String detail;

    public boolean isSuccess() {
        return this == S_OK;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }
}
