package com.naver.vapp.model.store;

/**
 * Receipt that carries only a payment number.
 */
public class CoinReceipt {
  public String paymentNo;
}
