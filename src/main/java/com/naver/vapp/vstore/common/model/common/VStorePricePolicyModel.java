package com.naver.vapp.vstore.common.model.common;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * One price option per right type; prices are long and the discount rate is a whole number.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class VStorePricePolicyModel {
    public String rightType;
    public long policyPrice;
    public long policyCostPrice;
    public int policyPriceDcRate;
    public String policyPriceCurrency;
    public String periodUnit;
    public int periodAmount;
}
