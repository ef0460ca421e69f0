package com.naver.vapp.model.v2.store;

import java.util.List;

public class ItemPurchaseList {

    /**
     * Stays null, not empty, when nothing has been assigned.
     */
    public List<ItemPurchase> itemPurchases;
}
