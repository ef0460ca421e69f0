package com.naver.vapp.ui.globaltab.more.purchased.model;

/**
 * Holds start and end indices as given; the constructor does not check their order.
 */
public class PurchaseCategoryDivider {
    public int startIndex;
    public int endIndex;

    public PurchaseCategoryDivider(final int startIndex, final int endIndex) {
        this.startIndex = startIndex;
        this.endIndex = endIndex;
    }
}
