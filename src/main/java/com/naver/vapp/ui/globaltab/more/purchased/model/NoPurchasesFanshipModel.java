package com.naver.vapp.ui.globaltab.more.purchased.model;

/**
 * Carries no data; only its type marks an empty fanship list.
 */
public class NoPurchasesFanshipModel {

    public NoPurchasesFanshipModel() {

    }
}
