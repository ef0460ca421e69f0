package com.naver.vapp.model.v2.store;

import java.util.List;

/**
 * Product id with its granted rights.
 */
public class PurchaseProduct {
    public String productId;
    public List<RightType> rights;
}
