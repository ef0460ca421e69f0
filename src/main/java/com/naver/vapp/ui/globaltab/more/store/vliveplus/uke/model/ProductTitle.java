package com.naver.vapp.ui.globaltab.more.store.vliveplus.uke.model;

/**
 * Holds the title text for a product title row.
 */
public class ProductTitle {
    public final String title;

    public ProductTitle(String title) {
        this.title = title;
    }
}
