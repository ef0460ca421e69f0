package tv.vlive.model;

/**
 * Plain record for one gift coin period.
 */
public class GiftCoin {
    public Coin coinProduct;
    public String giftEndYmdt;
    public int giftSeq;
    public String giftStartYmdt;

    @Override
    public String toString() {
        return "{ " +
                "giftSeq: " + giftSeq + ", " +
                "giftStartYmdt: " + giftStartYmdt + ", " +
                "giftEndYmdt: " + giftEndYmdt + ", " +
                "coinProduct: " + coinProduct +
                " }";
    }
}
