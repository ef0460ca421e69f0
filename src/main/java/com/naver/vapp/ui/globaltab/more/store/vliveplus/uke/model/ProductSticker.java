package com.naver.vapp.ui.globaltab.more.store.vliveplus.uke.model;

import com.naver.vapp.model.store.AdditionProduct;

/**
 * Holds one addition product for a sticker row.
 */
public class ProductSticker {
    public final AdditionProduct additionProduct;

    public ProductSticker(AdditionProduct additionProduct) {
        this.additionProduct = additionProduct;
    }
}
