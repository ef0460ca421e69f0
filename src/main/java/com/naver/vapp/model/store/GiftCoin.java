package com.naver.vapp.model.store;

/**
 * Gift window given as strings, with the coin item it grants.
 */
public class GiftCoin {
  public int giftSeq;
  public String giftStartYmdt;
  public String giftEndYmdt;
  public Coin coinProduct;

  @Override
  public String toString() {
    return "{ giftSeq: "+giftSeq+", giftStartYmdt: "+giftStartYmdt+", giftEndYmdt: "+giftEndYmdt+", coinProduct: "+coinProduct+" }";
  }
}
