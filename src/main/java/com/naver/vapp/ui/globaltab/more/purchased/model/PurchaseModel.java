package com.naver.vapp.ui.globaltab.more.purchased.model;

/**
 * Carries no data; the class declares no fields.
 */
public class PurchaseModel {

    public PurchaseModel() {

    }
}
