package com.naver.vapp.model.v2.store;

/**
 * Ticket sets paymentType with no custom setter, so constants must match the data by name.
 */
public enum TicketPaymentType {
    FREE_TRIAL, // 무료회차
    VCOIN, // 코인
    SUBSCRIBE, // 자동결제 정기구독
    DIRECT_PAYMENT // 전용이용권 구매시
}
