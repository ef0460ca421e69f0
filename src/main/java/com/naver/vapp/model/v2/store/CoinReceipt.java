package com.naver.vapp.model.v2.store;

/**
 * Carries only the payment number returned after a coin purchase.
 */
public class CoinReceipt {
    public String paymentNo;
}
