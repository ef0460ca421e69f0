package com.naver.vapp.model.store;

/**
 * Separate from CoinUsage.PaymentStatus, which has different values.
 */
public enum PaymentStatus {
  GONE, PENDING
}
