/*
 * A subclass that parses its response object can offer each key and its value token to
 * handleApiGateWayError, and a true result means the value was consumed. A recognised error_code
 * sets apigwErrorCode, which alone decides isApiGatewayError and getApiGatewayError. Codes map to
 * enum constants through their ApiGatewayCode string, and an unlisted code lands in
 * UNDEFINED_CODE. The abstract getters describe the body's own code, message and validity,
 * separately from the gateway fields.
 */
package com.naver.vapp.model.common;

import android.text.TextUtils;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

import tv.vlive.api.core.ApiGatewayCode;

/**
 * Base for API response envelopes. Besides the body's own code, a response may carry an API
 * gateway error ("error_code" and "message"), read through {@link #handleApiGateWayError}.
 */
public abstract class ApiResponseModel extends JsonModel {
	protected static final String JSON_APIGW_ERROR_CODE = "error_code";
	protected static final String JSON_APIGW_MESSAGE = "message";

	/** Gateway error code, null when the response carried none. */
	public ApiGatewayErrorCode apigwErrorCode;
	/** Gateway error message. */
	public String apigwMessage;

	public abstract String getCode();

	public abstract String getSubCode();

	public abstract String getMessage();

	public abstract String getBodyClassName();

	public abstract boolean isError();

	public abstract boolean isValidFormat();

	public abstract boolean isValidContent();

	/**
	 * This is true as soon as error_code was read, even when the code matched no listed constant,
	 * because fromString then returns UNDEFINED_CODE rather than null.
	 */
	public boolean isApiGatewayError() {
		return apigwErrorCode != null;
	}

	public ApiGatewayErrorCode getApiGatewayError() {
		return apigwErrorCode;
	}

	/**
	 * Reads the gateway error fields. Returns true when the key was one of them and its value was
	 * consumed.
	 */
	protected boolean handleApiGateWayError(String key, JsonToken token, JsonParser parser) throws IOException {
		// A numeric error_code is accepted too: getText gives the number's digits, so 123 is
		// looked up as the string "123".
		if (JSON_APIGW_ERROR_CODE.equals(key)) {
			if (token == JsonToken.VALUE_STRING || token == JsonToken.VALUE_NUMBER_INT) {
				apigwErrorCode = ApiGatewayErrorCode.fromString(parser.getText());
				return true;
			}
		} else if (JSON_APIGW_MESSAGE.equals(key)) {
			if (token == JsonToken.VALUE_STRING) {
				apigwMessage = parser.getText();
				return true;
			}
		}
		// If the key matches but its value has another type, such as null or an object, nothing is
		// read and false is returned. The caller must still skip that value itself, for example
		// with ignoreUnknownField.
		return false;
	}

	/**
	 * API gateway error codes (see {@link ApiGatewayCode}).
	 */
	public enum ApiGatewayErrorCode {
		APIGW_ACCESS_DENIED(ApiGatewayCode.APIGW_ACCESS_DENIED),
		APIGW_API_NOT_EXISTS(ApiGatewayCode.APIGW_API_NOT_EXISTS),
		APIGW_AUTHENTICATION_FAILED(ApiGatewayCode.APIGW_AUTHENTICATION_FAILED),
		APIGW_AUTHENTICATION_HEADER_NOT_EXISTS(ApiGatewayCode.APIGW_AUTHENTICATION_HEADER_NOT_EXISTS),
		APIGW_CONCURRENT_CONNECTION_LIMIT_EXCEES(ApiGatewayCode.APIGW_CONCURRENT_CONNECTION_LIMIT_EXCEES),
		APIGW_EXCEED_TIME_LIMIT(ApiGatewayCode.APIGW_EXCEED_TIME_LIMIT),
		APIGW_HTTPS_PROTOCOL_IS_REQUIRED(ApiGatewayCode.APIGW_HTTPS_PROTOCOL_IS_REQUIRED),
		APIGW_MALFORMED_ENCODING(ApiGatewayCode.APIGW_MALFORMED_ENCODING),
		APIGW_MALFORMED_HTTP_METHOD(ApiGatewayCode.APIGW_MALFORMED_HTTP_METHOD),
		APIGW_MALFORMED_MESSAGE_DIGEST(ApiGatewayCode.APIGW_MALFORMED_MESSAGE_DIGEST),
		APIGW_MALFORMED_MSGPAD(ApiGatewayCode.APIGW_MALFORMED_MSGPAD),
		APIGW_MALFORMED_PARAMETER(ApiGatewayCode.APIGW_MALFORMED_PARAMETER),
		APIGW_MALFORMED_URL(ApiGatewayCode.APIGW_MALFORMED_URL),
		APIGW_OAUTH_AUTHENTICATION_FAILED(ApiGatewayCode.APIGW_OAUTH_AUTHENTICATION_FAILED),
		APIGW_SERVICE_IS_BUSY(ApiGatewayCode.APIGW_SERVICE_IS_BUSY),
		APIGW_UNSUPPORTED_RETURN_FORMAT(ApiGatewayCode.APIGW_UNSUPPORTED_RETURN_FORMAT),
		APPAUTH_EXPIRED_ACCESS_TOKEN(ApiGatewayCode.APPAUTH_EXPIRED_ACCESS_TOKEN),
		APPAUTH_EXPIRED_BASE_ACCESS_TOKEN(ApiGatewayCode.APPAUTH_EXPIRED_BASE_ACCESS_TOKEN),
		APPAUTH_FAILED_TO_DECODE(ApiGatewayCode.APPAUTH_FAILED_TO_DECODE),
		APPAUTH_INVALID_ACCESS_TOKEN(ApiGatewayCode.APPAUTH_INVALID_ACCESS_TOKEN),
		APPAUTH_INVALID_ACCESS_TOKEN_FORMAT(ApiGatewayCode.APPAUTH_INVALID_ACCESS_TOKEN_FORMAT),
		APPAUTH_INVALID_NONCE(ApiGatewayCode.APPAUTH_INVALID_NONCE),
		APPAUTH_NOT_FOUND_AID_BASE_ACCESS_TOKEN(ApiGatewayCode.APPAUTH_NOT_FOUND_AID_BASE_ACCESS_TOKEN),
		APPAUTH_NOT_FOUND_API(ApiGatewayCode.APPAUTH_NOT_FOUND_API),
		APPAUTH_NOT_FOUND_BASE_ACCESS_TOKEN(ApiGatewayCode.APPAUTH_NOT_FOUND_BASE_ACCESS_TOKEN),
		APPAUTH_UNKNOWN(ApiGatewayCode.APPAUTH_UNKNOWN),
		APPAUTH_UNREGISTERED_AID(ApiGatewayCode.APPAUTH_UNREGISTERED_AID),
		OPENAPI_AUTHENTICATION_FAILED(ApiGatewayCode.OPENAPI_AUTHENTICATION_FAILED),
		OPENAPI_INCORRECT_QUERY_REQUEST(ApiGatewayCode.OPENAPI_INCORRECT_QUERY_REQUEST),
		OPENAPI_INVALID_DISPLAY_VALUE(ApiGatewayCode.OPENAPI_INVALID_DISPLAY_VALUE),
		OPENAPI_INVALID_MAP_KEY(ApiGatewayCode.OPENAPI_INVALID_MAP_KEY),
		OPENAPI_INVALID_START_VALUE(ApiGatewayCode.OPENAPI_INVALID_START_VALUE),
		OPENAPI_INVALID_TARGET_VALUE(ApiGatewayCode.OPENAPI_INVALID_TARGET_VALUE),
		OPENAPI_MAP_KEY_AUTHENTICATION_FAILED(ApiGatewayCode.OPENAPI_MAP_KEY_AUTHENTICATION_FAILED),
		OPENAPI_OAUTH_AUTHENTICATION_FAILED(ApiGatewayCode.OPENAPI_OAUTH_AUTHENTICATION_FAILED),
		OPENAPI_OAUTH_AUTHENTICATOIN_INVALID_USER_INFO(ApiGatewayCode.OPENAPI_OAUTH_AUTHENTICATOIN_INVALID_USER_INFO),
		OPENAPI_SYSTEM_ERROR(ApiGatewayCode.OPENAPI_SYSTEM_ERROR),
		OPENAPI_UNDEFINED_ERROR_OCCURED(ApiGatewayCode.OPENAPI_UNDEFINED_ERROR_OCCURED),
		OPENAPI_UNDEFINED_SORT_VALUE(ApiGatewayCode.OPENAPI_UNDEFINED_SORT_VALUE),
		OPENAPI_UNREGISTERED_KEY(ApiGatewayCode.OPENAPI_UNREGISTERED_KEY),
		OPENAPI_YOUR_KEY_IS_TEMPORARY_UNAVAILABLE(ApiGatewayCode.OPENAPI_YOUR_KEY_IS_TEMPORARY_UNAVAILABLE),
		OPENAPI_YOUR_QUERY_REQUEST_COUNT_IS_OVER_THE_LIMIT(ApiGatewayCode.OPENAPI_YOUR_QUERY_REQUEST_COUNT_IS_OVER_THE_LIMIT),
		OPENAPI_YOU_DONT_HAVE_PERMISSION_TO_USE_THIS_FIELD(ApiGatewayCode.OPENAPI_YOU_DONT_HAVE_PERMISSION_TO_USE_THIS_FIELD),
		/** A code not listed here; fromString stores the received code in it. */
		UNDEFINED_CODE(ApiGatewayCode.UNDEFINED_CODE);

		/**
		 * The field is public and mutable; the only change made here is to UNDEFINED_CODE's value,
		 * by fromString.
		 */
		public String value;

		/**
		 * Each listed constant takes its string from ApiGatewayCode, so fromString matches exactly
		 * what that class defines.
		 */
		ApiGatewayErrorCode(String value) {
			this.value = value;
		}

		/**
		 * The match is exact and case-sensitive, and runs over every constant in declaration
		 * order. UNDEFINED_CODE is part of values() too, so input equal to its current value also
		 * matches it.
		 */
		public static ApiGatewayErrorCode fromString(String value) {
			if (!TextUtils.isEmpty(value)) {
				for (ApiGatewayErrorCode code : values()) {
					if (code.value.equals(value)) {
						return code;
					}
				}
			}
			// This is reached for null, empty or unlisted input. UNDEFINED_CODE is one shared
			// constant, so its value holds whatever the latest unmatched call passed, null
			// included, and toString returns that.
			UNDEFINED_CODE.value = value;
			return UNDEFINED_CODE;
		}

		/**
		 * Prints the gateway code string rather than the constant name, so an unknown code shows
		 * as it was received.
		 */
		@Override
		public String toString() {
			return value;
		}
	}
}
