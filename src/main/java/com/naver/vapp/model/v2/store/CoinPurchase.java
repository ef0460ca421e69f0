package com.naver.vapp.model.v2.store;

public class CoinPurchase {

    public int purchaseNo;
    public String purchaseYmdt;
    public String pgName;
    public CoinProduct coinProduct;

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();

        // The label says purchaseSeq but the value printed is purchaseNo.
        sb.append("{ purchaseSeq: ").append(String.valueOf(purchaseNo));
        sb.append(", purchaseYmdt: ").append(purchaseYmdt);
        sb.append(", pgName: ").append(pgName);
        // coinProduct prints through its own toString and shows as "null" when absent.
        sb.append(", coinProduct: ").append(coinProduct);
        sb.append(" }");

        return sb.toString();
    }

}
