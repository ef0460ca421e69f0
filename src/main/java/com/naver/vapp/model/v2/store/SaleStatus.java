package com.naver.vapp.model.v2.store;

/**
 * 판매 상태값
 */
public enum SaleStatus {
    /**
     * RESTRICTED is set locally by Product when it has no price policies.
     */
    WAIT,
    // 판매중
    SALE,
    // 판매중지
    STOP,
    RESTRICTED
}
