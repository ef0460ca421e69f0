package com.naver.vapp.ui.globaltab.more.purchased.model;

/**
 * Carries no data; only its type marks an empty membership list.
 */
public class NoPurchasesMembershipModel {

    public NoPurchasesMembershipModel() {

    }
}
