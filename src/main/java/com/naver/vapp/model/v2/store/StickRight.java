package com.naver.vapp.model.v2.store;

import java.util.List;

/**
 * Rights for one product, split into two lists.
 */
public class StickRight {
    public String productId;
    public List<ProductRight> rights;
    public List<ProductRight> allRights;
}
