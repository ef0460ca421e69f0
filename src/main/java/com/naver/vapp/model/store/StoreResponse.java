package com.naver.vapp.model.store;

import com.naver.vapp.model.gateway.ApiGateway;

import java.util.List;

/**
 * Wrapper for a store reply. Either status or error_code marks the outcome, and results carries
 * the payload list.
 */
public class StoreResponse<ResultType> {
    public Status status;

    public Metadata metadata;

    public String message;

    public int code;

    public List<ResultType> results;

	public ApiGateway.ErrorCode error_code;

	public static enum StoreCode {
		SUCCESS(2000),
		INVALID_PARAM(4000),
		INVALID_USER_INFO(4010),
		ACCESS_DENYED(4030),
		ACCESS_DENYED_2(4040),
		TICKET_NO_SALE(6000),
		PRODUCT_NO_SALE(6001),
		NOT_FOUND(6002),
		NOT_MATCH_PRICE(6010),
		INVALID_CHARGE_COIN_AMOUNT(6011),
		RESTRICTED_COUNTRY(6012),
		FAIELD_PURCHASABLE(6013),
		DUPLICATED_CHARGE(6014),
		DUPLICATED_PURCHASE(6015),
		FAILED_VALIDATION_IAB(6031),
		FAILED_VALIDATION_PAYLOAD(6032),
		FAILED_IAB_PUBLISHER(6033),
		REFUNDED(6034),
		FAILED_BILLING_CHARGE(6040),
		FAILED_BILLING_PAY(6041),
		FAILED_BILLING_RESERVE(6042),
		FAILED_BILLING_CART_RESERVE(6043),
		FAILED_BILLING_RIGHT(6050),
		NOT_ENOUGH_COIN(6060),
		NO_PRICE_POLICY(6070),
		NO_GIFT_OR_EXPIRED(6700),
		FAILED_TO_GET_GIFT(6701),
		NO_RIGHT_TO_CONSUME(7001),
		NO_MORE_CONSUME(7002),
		NOT_CONSUMABLE(7003),
		NO_RIGHTS(7004),
		EXCEED_DEVICE_LIMIT(7010),
		NOT_REGISTERED(7011),
		CRITICAL_ERROR(9998),
		SERVER_ERROR(9999),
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
		UNDEFINED_CODE(Integer.MAX_VALUE);

		public int value;

		StoreCode(int value) {
			this.value = value;
		}

		/**
		 * Matches by linear scan over values(). Unknown numbers fall through to UNDEFINED_CODE.
		 */
		public static StoreCode fromNumber(int value) {
            for (StoreCode code : values()) {
                if (code.value == value) {
					return code;
				}
			}

			// 알 수 없는 코드는 UNDEFINED_CODE 에 값을 담아 리턴한다.
			UNDEFINED_CODE.value = value;
			return UNDEFINED_CODE;
		}

		@Override
		public String toString() {
			// Prints the numeric code rather than the constant name, so 6060 is logged instead of
			// NOT_ENOUGH_COIN.
			return Integer.toString(value);
		}
	}

	/**
	 * status, error_code 필드 둘 중 하나는 꼭 있어야 되는 유효한 형식의 응답 인지 검사.
	 */
	public boolean isValidFormat() {
		// && binds before ||, so this reads (status present and code > 0) or error_code present.
		return status != null && status.code > 0 || error_code != null;
	}

	/**
	 * 유효한 형식이고, 스토어 상으로 에러가 아닐 때 사용.
	 */
	public boolean isValidContent() {
		return isValidFormat() && isError() == false;
	}

	/**
	 * API Gateway 에러이거나 스토어 에러일 때 true를 리턴한다.
	 */
	public boolean isError() {
		// A status code of 0 or below counts as an error even before lookup. A null status with no
		// error_code is not an error.
		return isApiGatewayError() || status != null && (status.code < 1 || StoreCode.fromNumber(status.code) != StoreCode.SUCCESS);
	}

	/**
	 * 에러가 아니고 results 에 결과가 하나 이상 있을 때 true를 리턴한다.
	 */
	public boolean isSuccess() {
		// An error-free reply with a null or empty results list still counts as unsuccessful.
		return !isError() && results != null && results.size() >= 1;
	}

	/**
	 * Response 결과가 있을 때 results 필드 중 첫번째 element 를 리턴한다.
	 */
	public ResultType getResult() {
		// Returns only the first element. Callers get null both on error and on empty results.
		if (isSuccess() && results.size() >= 1) {
			return results.get(0);
		} else {
			return null;
		}
	}

	/**
	 * API Gateway 에러(error_code 가 있는 경우)면 true를 리턴한다. 그 외에는 false.
	 */
	public boolean isApiGatewayError() {
		return error_code != null;
	}

	public StoreCode getStoreCode() {
        // A missing status maps to UNDEFINED_CODE, the same constant used for unknown numbers.
        return status == null ? StoreCode.UNDEFINED_CODE : StoreCode.fromNumber(status.code);
	}

	@Override
	public String toString() {
		// message, code and error_code are left out of this output.
		StringBuilder builder = new StringBuilder();
		builder.append("{ status: ").append(status);
		builder.append(", metadata: ").append(metadata);
		builder.append(", results: ").append(results);
		builder.append(" }");
		return builder.toString();
	}
}
