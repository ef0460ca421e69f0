package tv.vlive.model;

public class Coin {
    public String title;
    public int totalCoinAmount;
    public int baseCoinAmount;
    public int extraCoinAmount;

    @Override
    public String toString() {
        // Debug text only, not a serialized form.
        return "{ title: " + title + ", totalCoinAmount: " + totalCoinAmount + ", baseCoinAmount: " + baseCoinAmount +
                ", extraCoinAmount: " + extraCoinAmount + " }";
    }
}
