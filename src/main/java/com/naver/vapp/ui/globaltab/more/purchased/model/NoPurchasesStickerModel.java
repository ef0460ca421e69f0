package com.naver.vapp.ui.globaltab.more.purchased.model;

/**
 * Carries no data; only its type marks an empty sticker list.
 */
public class NoPurchasesStickerModel {
    public NoPurchasesStickerModel() {

    }
}
