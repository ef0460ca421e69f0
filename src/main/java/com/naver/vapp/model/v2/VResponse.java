package com.naver.vapp.model.v2;

import java.util.List;

public class VResponse<ResultType> extends GpopResponse {

	/**
	 * This code and message hide the message fields declared in GpopResponse, which remain
	 * separate.
	 */
	public int code;

	public String message;

	public ResultList<ResultType> result;

	public boolean isError() {
		// Only code 1000 is success. A gateway error wins even when code is 1000.
		return (isApiGatewayError() || code != ResponseCode.SUCCESS.value);
	}

	public boolean isSuccess() {
		// A non-empty result list is required, so getResult and getList return null for a
		// successful but empty response.
		return !isError() && result != null && result.list != null && result.list.size() >= 1;
	}

	public ResponseCode getResponseCode() {
		return ResponseCode.fromNumber(code);
	}

	public ResultType getResult() {
		if (!isSuccess()) {
			return null;
		} else {
			return result.list.get(0);
		}
	}

	public List<ResultType> getList() {
		if (!isSuccess()) {
			return null;
		} else {
			return result.list;
		}
	}

	public int getCode() {
		if (isApiGatewayError()) {
			// Gateway error codes are returned as parsed ints, or Integer.MIN_VALUE when not
			// numeric.
			return getErrorCode();
		} else {
			return code;
		}
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		return sb.toString();
	}

	public enum ResponseCode {
		SUCCESS(1000),
		INVALID_PARAM(2001),
		INVALID_PARAM_MISSING(2002),
		NO_PERMISSION(3000),
		LOGIN_REQUIRED(3001),
		UNSUPPORTED_API(9000),
		PUBLISH_POINT_ASSIGN_FAIL(9100),
		INVALID_CHANNEL_SEQ(9101),
		REGISTER_LIVE_SCHEDULE_FAIL(9102),
		START_RECORDING_FAIL(9103),
		NO_DATA_FOUND(9201),
		NO_FOLLOWSHIP(9202),
		INTERNAL_ERROR(9999),
		RESTRICTED_COUNTRY(9113),
		RECTRICTED_VIDEO(9114),
		INVALID_VIDEO_SEQ(9115),
		UPCOIMG_VIDEO(9116),
		NO_RIGHT(9117),
		EXCEED_LIMITED_DEVICES(9118),
		NOT_REGISTERED_DEVICE(9119),
		EXCEED_LIVE_LIMITED_DEVICES(9121),

		UNDEFINED_CODE(Integer.MAX_VALUE);

		public int value;

		ResponseCode(int i) {
			value = i;
		}

		public static ResponseCode fromNumber(int i) {
			for (ResponseCode code : ResponseCode.values()) {
				if (code.value == i) {
					return code;
				}
			}
			// The shared UNDEFINED_CODE keeps the last unknown number looked up.
			UNDEFINED_CODE.value = i;
			return UNDEFINED_CODE;
		}

		public String toString() {
			return Integer.toString(value);
		}
	}
}
