package com.naver.vapp.model.v2.store;

public class GiftCoinProduct {

    public long giftSeq;
    public String giftStartYmdt;
    public String giftEndYmdt;
    public CoinProduct coinProduct;

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();

        // giftStartYmdt and giftEndYmdt are printed as the raw strings, with no date parsing.
        sb.append("{ giftSeq: ").append(giftSeq);
        sb.append(", giftStartYmdt: ").append(giftStartYmdt);
        sb.append(", giftEndYmdt: ").append(giftEndYmdt);
        sb.append(", coinProduct: ").append(coinProduct);
        sb.append(" }");

        return sb.toString();
    }

}
