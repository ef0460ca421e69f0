package com.naver.vapp.ui.globaltab.more.purchased.model;

import com.naver.vapp.model.store.ItemPurchaseV2;
import com.naver.vapp.model.store.Product;

/**
 * Pairs a purchase with a flag saying whether it is a ticket product.
 */
public class WrapProduct {

    public ItemPurchaseV2 product;
    public boolean ticketProduct = false;
    /**
     * The store product of a row on the purchases page's VLIVE+ tab, which lists inventories and
     * ticket products rather than purchases.
     */
    public Product storeProduct;


    /**
     * The no-argument form leaves product null and ticketProduct false.
     */
    public WrapProduct() {

    }

    public WrapProduct( ItemPurchaseV2 product , boolean ticketProduct ) {
        this.product = product;
        this.ticketProduct = ticketProduct;
    }
}
