package com.naver.vapp.ui.globaltab.more.purchased.model;

/**
 * The All / Download tab switch of the VLIVE+ purchases page; allTabSelected holds which tab is
 * on, so rebinding restores it.
 */
public class PurchasesAllDownloadModel {
    public boolean allTabSelected;

    /**
     * The first commit's form: the marker row of the VLIVE+ purchases screen, with no tab chosen.
     */
    public PurchasesAllDownloadModel() {
    }

    public PurchasesAllDownloadModel(boolean allTabSelected) {
        this.allTabSelected = allTabSelected;
    }
}
