package com.naver.vapp.model.v2;

import com.naver.vapp.model.common.ApiResponseModel;
import com.naver.vapp.model.v2.store.Metadata;
import com.naver.vapp.model.v2.store.Status;

import java.util.List;

public class StoreResponse<ResultType> {
	public ApiResponseModel.ApiGatewayErrorCode error_code;
	public String message;

	public Status status;
	public Metadata metadata;

	public List<ResultType> results;

	public int code;

	/**
	 * API Gateway error인지 여부 반환
	 */
	public boolean isApiGatewayError() {
		return !(error_code == null);
	}

	/**
	 * API error 인지 여부 반환
	 */
	public boolean isError() {
		if (isApiGatewayError()) {
			return true;
		} else if (status != null) {
			// A status code of 0 or below, or any code other than 2000, counts as an error. A
			// missing status with no gateway error counts as success.
			if (status.code < 1 ||
					StoreCode.fromNumber(status.code) != StoreCode.SUCCESS) {
				return true;
			}
		}
		return false;
	}

	/**
	 * 요청 성공 여부 반환
	 */
	public boolean isSuccess() {
		// Success also needs at least one result, so an empty results list is not an error but is
		// not a success either.
		return !isError() && results != null && results.size() >= 1;
	}

	/**
	 * response가 규격을 만족하는 올바른 포맷으로 작성 되었는가
	 */
	public boolean isValidFormat() {
		// Operator precedence reads this as (status != null && code > 0) || error_code != null.
		return status != null && status.code > 0 || error_code != null;
	}

	/**
	 * response가 규격에 맞는 content인지 여부 반환
	 */
	public boolean isValidContent() {
		return isValidFormat() && !isError();
	}

	public StoreCode getStoreCode() {
		if (status == null) {
			return StoreCode.UNDEFINED_CODE;
		}

		return StoreCode.fromNumber(status.code);
	}

	public ResultType getResult() {
		if (isSuccess() && results.size() >= 1) {
			return results.get(0);
		} else {
			return null;
		}
	}

	@Override
	public String toString() {
		return "{ status: " + status + ", metadata: " + metadata + ", results: " + results + " }";
	}

	/**
	 * Store API 에러코드
	 */
	public enum StoreCode {
		SUCCESS(2000),
		INVALID_PARAM(4000),
		INVALID_USER_INFO(4010),
		ACCESS_DENYED(4030),
		ACCESS_DENYED_2(4040),
		BUY_CERTIFICATION_UPDATE(4171),

		TICKET_NO_SALE(6000),
		PRODUCT_NO_SALE(6001),
		NOT_FOUND(6002),
		NOT_MATCH_PRICE(6010),
		INVALID_CHARGE_COIN_AMOUNT(6011),
		RESTRICTED_COUNTRY(6012),
		FAIELD_PURCHASABLE(6013),
		DUPLICATED_CHARGE(6014),
		DUPLICATED_PURCHASE(6015),
		NOT_ALLOWED_BUY(6018),
		NOT_ALLOWED_CHANGE(6019),
		FAILED_VALIDATION_IAB(6031),
		FAILED_VALIDATION_PAYLOAD(6032),
		FAILED_IAB_PUBLISHER(6033),
		REFUNDED(6034),
		FREE_TRIAL(6035),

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
		ITEM_NOT_EXIST(9301),
		FAILED_NAVER_PAY_REQUEST(9302),
		INVALID_ITEM_ID(9303),
		UNAVAILABLE_ITEM(9304),
		BLACK_LIST_USER(9305),
		FAILED_DIRECT_PAYMENT(9306),
		FAILED_TO_BUY(9307),

		NOT_EXIST_USER(9401),


		/**
		 * fromNumber overwrites this shared constant's value with each unknown number, so its
		 * value changes at runtime.
		 */
		UNDEFINED_CODE(Integer.MAX_VALUE);

		public int value;

		StoreCode(int i) {
			value = i;
		}

		public static StoreCode fromNumber(int i) {
			for (StoreCode code : StoreCode.values()) {
				if (code.value == i) {
					return code;
				}
			}
			UNDEFINED_CODE.value = i;
			return UNDEFINED_CODE;
		}

		public String toString() {
			return Integer.toString(value);
		}
	}
}
