package com.naver.vapp.model.v2.store;

/**
 * Purchasable coin item with its price and its split of base and extra coins.
 */
public class Coin {
    public String coinItemId;
    public String currency;
    public double price;
    public String title;
    public int totalCoinAmount;
    public int baseCoinAmount;
    public int extraCoinAmount;

    /**
     * Every field goes into the output, for logging.
     */
    @Override
    public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("{ coinItemId: ");
        b.append(coinItemId);

        b.append(", ");
        b.append("currency: ");
        b.append(currency);

        b.append(", ");
        b.append("price: ");
        b.append(price);

        b.append(", ");
        b.append("title: ");
        b.append(title);

        b.append(", ");
        b.append("totalCoinAmount: ");
        b.append(totalCoinAmount);

        b.append(", ");
        b.append("baseCoinAmount: ");
        b.append(baseCoinAmount);

        b.append(", ");
        b.append("extraCoinAmount: ");
        b.append(extraCoinAmount);

        b.append(" }");
        return b.toString();
    }
}
