package com.naver.vapp.model.v2.store;

/**
 * How a purchase was paid for.
 */
public enum PaymentType {
    COIN, BILL, IAP, IAB, GIFT, EVENT, ADMIN, ADDITION
}
