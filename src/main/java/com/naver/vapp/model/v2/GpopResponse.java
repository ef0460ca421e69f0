package com.naver.vapp.model.v2;

import android.text.TextUtils;

public class GpopResponse extends BaseResponse {

	protected String error_code;
	protected String message;

	public boolean isApiGatewayError() {
		// A present error_code, even an empty one, marks a gateway error.
		return !(error_code == null);
	}

	//! API Gateway error int code 반환
	public int getErrorCode() {
		try {
			// Codes keep leading zeros as strings. "023" parses to 23, while null or a non-number
			// gives Integer.MIN_VALUE.
			return Integer.parseInt(error_code);
		} catch (NumberFormatException e) {
			return Integer.MIN_VALUE;
		}
	}

	//! API Gateway error code enum 반환
	public ApiGatewayErrorCode getApiGatewayErrorCode() {
		return ApiGatewayErrorCode.fromString(error_code);
	}

	public enum ApiGatewayErrorCode {
		APIGW_ACCESS_DENIED("023"),                         // 접근 차단
		APIGW_AUTHENTICATION_FAILED("024"),                 // 인증 실패
		APIGW_EXCEED_TIME_LIMIT("025"),                     // Time 초과
		APIGW_MALFORMED_MSGPAD("026"),                      // MSGPAD 오류
		APIGW_MALFORMED_MESSAGE_DIGEST("027"),              // messageDigest(MD) 오류
		APIGW_AUTHENTICATION_HEADER_NOT_EXISTS("028"),      // authentication header 없음
		APIGW_OAUTH_AUTHENTICATION_FAILED("029"),           // OAuth 인증 실패
		APIGW_HTTPS_PROTOCOL_IS_REQUIRED("030"),            // HTTPS protocol 요구

		APIGW_API_NOT_EXISTS("051"),                        // API 없음
		APIGW_MALFORMED_URL("061"),                         // URL 구문 오류
		APIGW_MALFORMED_PARAMETER("062"),                   // Parameter 구문 오류
		APIGW_MALFORMED_ENCODING("063"),                    // Entity Body가 정확한 Character Set 형식이 아님
		APIGW_MALFORMED_HTTP_METHOD("064"),                 // HTTP 메소드 오류
		APIGW_UNSUPPORTED_RETURN_FORMAT("071"),             // 지원되지 않는 응답 데이터 Format 유형

		/**
		 * The codes are not sorted, and lookup is by exact string match only.
		 */
		APIGW_SERVICE_IS_BUSY("032"),                       // 서비스 혼잡
		APIGW_CONCURRENT_CONNECTION_LIMIT_EXCEES("065"),    // 초당 연결 수 초과

		// open API 오류 코드
		OPENAPI_SYSTEM_ERROR("000"),                        // 시스템 에러
		OPENAPI_YOUR_QUERY_REQUEST_COUNT_IS_OVER_THE_LIMIT("010"),    // 쿼리 요청 횟수 초과
		OPENAPI_INCORRECT_QUERY_REQUEST("011"),             // 잘못된 쿼리 요청입니다
		OPENAPI_UNREGISTERED_KEY("020"),                    // 등록되지 않은 open API key
		OPENAPI_YOUR_KEY_IS_TEMPORARY_UNAVAILABLE("021"),    // 일시적으로 사용할 수 없는 key
		OPENAPI_INVALID_TARGET_VALUE("100"),                // 잘못된 target value
		OPENAPI_INVALID_DISPLAY_VALUE("101"),               // 잘못된 display value
		OPENAPI_INVALID_START_VALUE("102"),                 // 잘못된 start value
		OPENAPI_UNDEFINED_SORT_VALUE("110"),                // 정의되지 않은 sort 값
		OPENAPI_YOU_DONT_HAVE_PERMISSION_TO_USE_THIS_FIELD("200"),    // 해당 field 에 대한 권한이 없음
		OPENAPI_AUTHENTICATION_FAILED("540"),               // 잘못 된 요청으로 인증 에러
		OPENAPI_OAUTH_AUTHENTICATION_FAILED("541"),         // oauth 인증에 실패
		OPENAPI_OAUTH_AUTHENTICATOIN_INVALID_USER_INFO("542"),        // oauth 인증에 실패 유효하지 않은 사용자 정보입니다
		OPENAPI_INVALID_MAP_KEY("550"),                     // 잘못 된 map key 입니다
		OPENAPI_MAP_KEY_AUTHENTICATION_FAILED("551"),       // map key authentication 실패
		OPENAPI_UNDEFINED_ERROR_OCCURED("900"),             // 정의되지 않은 에러

		// AppAuth 오류 코드
		APPAUTH_FAILED_TO_DECODE("301"),                    // Access token 디코딩 실패
		APPAUTH_EXPIRED_BASE_ACCESS_TOKEN("302"),           // Base Access token 만료
		APPAUTH_EXPIRED_ACCESS_TOKEN("303"),                // Access token 만료
		APPAUTH_INVALID_ACCESS_TOKEN("304"),                // 유효하지 않은 Access token
		APPAUTH_INVALID_NONCE("305"),                       // 유효하지 않은 Nonce
		APPAUTH_NOT_FOUND_BASE_ACCESS_TOKEN("306"),         // Base Access token 없음
		APPAUTH_NOT_FOUND_AID_BASE_ACCESS_TOKEN("307"),     // 해당 AID에 대한 Base Access token 없음
		APPAUTH_UNREGISTERED_AID("308"),                    // 등록되지 않은 AID
		APPAUTH_NOT_FOUND_API("309"),                       // 지원하지 않는 명령
		APPAUTH_INVALID_ACCESS_TOKEN_FORMAT("310"),         // 잘못된 accessToken 형식
		APPAUTH_UNKNOWN("311"),                             // 미분류 오류

		UNDEFINED_CODE("000");


		public String value;

		ApiGatewayErrorCode(String i) {
			value = i;
		}

		public static ApiGatewayErrorCode fromString(String i) {
			if (TextUtils.isEmpty(i)) {
				// UNDEFINED_CODE is a single shared constant whose value is overwritten on every
				// miss. Its value and toString reflect the most recent unknown code across all
				// callers and threads.
				UNDEFINED_CODE.value = "000";
				return UNDEFINED_CODE;
			}

			for (ApiGatewayErrorCode code : ApiGatewayErrorCode.values()) {
				if (code.value.equals(i)) {
					return code;
				}
			}
			// UNDEFINED_CODE itself is also scanned in the loop, so it can match the last unknown
			// code stored in it.
			UNDEFINED_CODE.value = i;
			return UNDEFINED_CODE;
		}

		public String toString() {
			return value;
		}
	}
}
