package com.naver.vapp.shared.api.core;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Source-only annotation holding int store status codes. SUCCESS (2000) is the only value
 * validation treats as success.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface StoreCode {
    int INVALID_PARAM = 4000;
    int ACCESS_DENIED = 4030;
    int ACCESS_DENIED_2 = 4040;
    int UNSUPPORTED_API = 9000;
    int SUCCESS = 2000;
    int LOGIN_REQUIRED = 3001;
    int NO_PERMISSION = 3000;
    int INVALID_PARAM_MISSING = 2002;
    int INVALID_USER_INFO = 4010;

    int FAILED_PURCHASABLE = 6013;
    int ALREADY_SUBSCRIBED = 6037;
    int TICKET_NO_SALE = 6000;
    int NOT_FOUND = 6002;
    int BLACKLISTED_USER = 9401;
    int PRODUCT_NO_SALE = 6001;
    int DUPLICATED_CHARGE = 6014;
    int DUPLICATED_PURCHASE = 6015;
    int FREE_TRIAL = 6035;
    int INVALID_CHARGE_COIN_AMOUNT = 6011;
    int INVALID_CHANNEL_SEQ = 9101;
    int SERVER_ERROR = 9999;
    int CRITICAL_ERROR = 9998;
    int NOT_MATCH_PRICE = 6010;
    int RESTRICTED_COUNTRY = 6012;
    int RESTRICTED_PLATFORM = 6018;

    int NOT_ALLOWED_CHANGE = 6019;

    /**
     * Device-reset limit exceeded.
     */
    int EXCEED_DEVICE_RESET = 7013; //7013 : 디바이스 초기화 허용 횟수 초과,
    /**
     * Sent only for a device reset.
     */
    int ERROR_DEVICE_RESET = 9118;  //9118 : DEVICE RESET일때만 날아 오는 코드,


    int PUBLISH_POINT_ASSIGN_FAIL = 9100;
    int START_RECORDING_FAIL = 9103;
    int REGISTER_LIVE_SCHEDULE_FAIL = 9102;

    int NO_FOLLOWSHIP = 9202;

    int PARENT_AUTH_NECESSARY = 6024;

    /**
     * Integer.MAX_VALUE is used so it cannot clash with any real server code.
     */
    int UNDEFINED_CODE = Integer.MAX_VALUE;

    // for in-app purchase
    int FAILED_VALIDATION_IAB = 6031;
    int FAILED_VALIDATION_PAYLOAD = 6032;
    int FAILED_IAB_PUBLISHER = 6033;
    int REFUNDED = 6034;
    int FAILED_BILLING_CHARGE = 6040;
    int FAILED_BILLING_PAY = 6041;
    int FAILED_BILLING_RESERVE = 6042;
    int FAILED_BILLING_CART_RESERVE = 6043;
    int FAILED_BILLING_RIGHT = 6050;
    int NOT_ENOUGH_COIN = 6060;
    int NO_PRICE_POLICY = 6070;


    // 컨슘형 상품 관련 공통 오류
    int NO_RIGHT_TO_CONSUME = 7001;
    int NO_MORE_CONSUME = 7002;
    int NOT_CONSUMABLE = 7003;
    int NO_RIGHTS = 7004;
    int NOT_REGISTERED = 7011;

    int BUY_CERTIFICATION_UPDATE = 4171;


    int NO_SERVICE_RIGHTS = 9003;

    int EXCEED_DEVICE_LIMIT = 7010;

    int NO_DATA_FOUND = 9201;

    int FAILED_TO_GET_GIFT = 6701;
    int NO_GIFT_OR_EXPIRED = 6700;
}
