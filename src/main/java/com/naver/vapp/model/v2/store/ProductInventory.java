package com.naver.vapp.model.v2.store;

/**
 * Owned right for a product, with the dates kept as raw strings.
 */
public class ProductInventory {
    public RightType rightType;
    public int rightAmount;
    public String useStartYmdt;
    public String useExpireYmdt;
    public String rightExpireYmdt;
    public Product product;

    @Override
    public String toString() {
        return "{ rightType: " + rightType + ", rightAmount: " + rightAmount + ", useStartYmdt: " + useStartYmdt +
                ", useExpireYmdt: " + useExpireYmdt + ", rightExpireYmdt: " + rightExpireYmdt +
                ", product: " + product + " }";
    }
}
