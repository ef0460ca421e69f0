package com.naver.vapp.model.v2.store;

import com.fasterxml.jackson.annotation.JsonSetter;

import java.io.Serializable;

/**
 * Serializable so it can be passed between components. Enum setters never leave fields null after
 * parsing.
 */
public class ProductPricePolicy implements Serializable {
    public String policyId;
    public PolicySaleStatus policySaleStatus;
    public RightType rightType;
    public int rightAmount;
    public int extraRightAmount;
    public PeriodUnit periodUnit;
    public int periodAmount;
    public String standardPriceCurrency = null;
    public float policyCostPrice;
    /**
     * Product.isFree compares this to exactly 0, and Product.getPrice returns it directly.
     */
    public float policyPrice;
    public float standardTotalPaymentPrice;
    public float standardSettlePrice;
    public String policyPriceCurrency;

    public int policyPriceDcRate;

    public float standardPrice;
    public float standardCostPrice;
    public int standardPriceDcAmount;
    public float standardTotalPaymentCostPrice;



    @JsonSetter("periodUnit")
    public void setPeriodUnit(String value) {
        this.periodUnit = PeriodUnit.safeParsing(value);
    }

    @JsonSetter("rightType")
    public void setRightType(String str) {
        rightType = RightType.safeParsing(str);
    }

    @JsonSetter("policySaleStatus")
    public void setPolicySaleStatus(String str) {
        // Empty or unknown status becomes STOP.
        policySaleStatus = PolicySaleStatus.safeParsing(str);
    }
}
