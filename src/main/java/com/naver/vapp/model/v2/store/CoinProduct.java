package com.naver.vapp.model.v2.store;

/**
 * 코인 상품
 */
public class CoinProduct {
    /**
     * Coin amounts of the product, split into base and extra.
     */
    public String title;
    public int totalCoinAmount;
    public int baseCoinAmount;
    public int extraCoinAmount;

    /**
     * Lists every field, for logging.
     */
    @Override
    public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("{ title: ");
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
