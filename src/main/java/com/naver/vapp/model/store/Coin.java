package com.naver.vapp.model.store;

/**
 * Coin item as the store returns it; totalCoinAmount is stored as given and is not computed here
 * from base plus extra.
 */
public class Coin {
  public String coinItemId;
  public String currency;
  public double price;
  public String title;
  public int totalCoinAmount;
  public int baseCoinAmount;
  public int extraCoinAmount;

  @Override
  public String toString() {
    return "{ coinItemId: "+coinItemId+", currency: "+currency+", price: "+price+", title: "+title+", totalCoinAmount: "+totalCoinAmount+", baseCoinAmount: "+baseCoinAmount+", extraCoinAmount: "+extraCoinAmount+" }";
  }
}
