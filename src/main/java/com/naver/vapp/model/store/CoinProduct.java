package com.naver.vapp.model.store;

/**
 * Coin amounts and title without the item id and price fields.
 */
public class CoinProduct {
  public String title;
  public int totalCoinAmount;
  public int baseCoinAmount;
  public int extraCoinAmount;

  @Override
  public String toString() {
    return "{ title: "+title+", totalCoinAmount: "+totalCoinAmount+", baseCoinAmount: "+baseCoinAmount+", extraCoinAmount: "+extraCoinAmount+" }";
  }
}
