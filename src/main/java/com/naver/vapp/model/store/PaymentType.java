package com.naver.vapp.model.store;

/**
 * Set of payment channels for a purchase.
 */
public enum PaymentType {
  COIN, BILL, IAP, IAB, GIFT, EVENT, ADMIN, ADDITION
}
