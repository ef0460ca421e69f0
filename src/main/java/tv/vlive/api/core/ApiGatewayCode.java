package tv.vlive.api.core;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Source retention only: these constants are plain strings compared at runtime, the annotation
 * itself never exists in the class file.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface ApiGatewayCode {
    /**
     * Empty string means no gateway code was received.
     */
    String UNDEFINED_CODE = "";
    // API gateway
    String APIGW_ACCESS_DENIED = "023";
    String APIGW_API_NOT_EXISTS = "051";
    String APIGW_AUTHENTICATION_FAILED = "024";
    String APIGW_AUTHENTICATION_HEADER_NOT_EXISTS = "028";
    String APIGW_CONCURRENT_CONNECTION_LIMIT_EXCEES = "065";
    String APIGW_EXCEED_TIME_LIMIT = "025";
    String APIGW_HTTPS_PROTOCOL_IS_REQUIRED = "030";
    String APIGW_MALFORMED_ENCODING = "063";
    String APIGW_MALFORMED_HTTP_METHOD = "064";
    String APIGW_MALFORMED_MESSAGE_DIGEST = "027";
    String APIGW_MALFORMED_MSGPAD = "026";
    String APIGW_MALFORMED_PARAMETER = "062";
    String APIGW_MALFORMED_URL = "061";
    String APIGW_OAUTH_AUTHENTICATION_FAILED = "029";
    String APIGW_SERVICE_IS_BUSY = "032";
    String APIGW_UNSUPPORTED_RETURN_FORMAT = "071";

    // APP AUTH, AuthCode
    //ApiGateway User Authentication Failure Code
    String APPAUTH_EXPIRED_ACCESS_TOKEN = "303";
    String APPAUTH_EXPIRED_BASE_ACCESS_TOKEN = "302";
    String APPAUTH_FAILED_TO_DECODE = "301";
    String APPAUTH_INVALID_ACCESS_TOKEN = "304";
    String APPAUTH_INVALID_ACCESS_TOKEN_FORMAT = "310";
    String APPAUTH_INVALID_NONCE = "305";
    String APPAUTH_NOT_FOUND_AID_BASE_ACCESS_TOKEN = "307";
    String APPAUTH_NOT_FOUND_API = "309";
    String APPAUTH_NOT_FOUND_BASE_ACCESS_TOKEN = "306";
    String APPAUTH_UNKNOWN = "311";
    String APPAUTH_UNREGISTERED_AID = "308";

    // Open API
    String OPENAPI_AUTHENTICATION_FAILED = "540";
    String OPENAPI_INCORRECT_QUERY_REQUEST = "011";
    String OPENAPI_INVALID_DISPLAY_VALUE = "101";
    String OPENAPI_INVALID_MAP_KEY = "550";
    String OPENAPI_INVALID_START_VALUE = "102";
    String OPENAPI_INVALID_TARGET_VALUE = "100";
    String OPENAPI_MAP_KEY_AUTHENTICATION_FAILED = "551";
    String OPENAPI_OAUTH_AUTHENTICATION_FAILED = "541";
    String OPENAPI_OAUTH_AUTHENTICATOIN_INVALID_USER_INFO = "542";
    /**
     * Note the open API system error is "000", distinct from the empty undefined code.
     */
    String OPENAPI_SYSTEM_ERROR = "000";
    String OPENAPI_UNDEFINED_ERROR_OCCURED = "900";
    String OPENAPI_UNDEFINED_SORT_VALUE = "110";
    String OPENAPI_UNREGISTERED_KEY = "020";
    String OPENAPI_YOUR_KEY_IS_TEMPORARY_UNAVAILABLE = "021";
    String OPENAPI_YOUR_QUERY_REQUEST_COUNT_IS_OVER_THE_LIMIT = "010";
    String OPENAPI_YOU_DONT_HAVE_PERMISSION_TO_USE_THIS_FIELD = "200";
}
