package com.nhn.android.neoid.data;

/**
 * Result code of a NeoId api call. CLIENT_ codes come from this SDK, SERVER_ codes from the
 * error code in the server's response (see NeoIdContentParser); the code string is the one the
 * server sends.
 */
public enum NeoIdErrorCode {
    NONE("", "success"),
    CLIENT_ERROR_CONNECTION_ERROR("connection_error", "network unavailable"),
    CLIENT_ERROR_CERTIFICATION_ERROR("certification_error", "peer certificate error"),
    CLIENT_ERROR_PARSING_FAIL("parsing_fail", "response parsing failed"),
    SERVER_ERROR_INVALID_USER("invalid_user", "invalid user"),
    SERVER_ERROR_SNS_SPECIFIED("sns_specified", "sns specified error"),
    SERVER_ERROR_GET_USER_INFO("get_user_info", "failed to get user info"),
    SERVER_ERROR_UNAUTHORIZED("unauthorized", "unauthorized"),
    SERVER_ERROR_INVALID_SNS_CODE("invalid_sns_code", "invalid sns code"),
    SERVER_ERROR_INVALID_SERVICE_CD("invalid_service_cd", "invalid service code"),
    SERVER_ERROR_TEMPORARILY_UNAVAILABLE("temporarily_unavailable", "server temporarily unavailable"),
    SERVER_ERROR_SERVER_ERROR("server_error", "server error"),
    ERROR_NO_CATAGORIZED("no_catagorized", "uncategorized error");

    private final String code;
    private final String desc;

    NeoIdErrorCode(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    /** An empty/null code is NONE; a code this enum does not know is ERROR_NO_CATAGORIZED. */
    public static NeoIdErrorCode fromCode(String code) {
        if (code == null || code.length() == 0) {
            return NONE;
        }
        for (NeoIdErrorCode errorCode : values()) {
            if (errorCode.code.equalsIgnoreCase(code)) {
                return errorCode;
            }
        }
        return ERROR_NO_CATAGORIZED;
    }
}
