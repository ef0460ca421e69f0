package com.naver.vapp.model.v2.store;

/**
 * Unlike Platform, there is no Unknown constant to fall back on.
 */
public enum TicketSaleStatus {
    WAIT,
    SALE,
    STOP
}
