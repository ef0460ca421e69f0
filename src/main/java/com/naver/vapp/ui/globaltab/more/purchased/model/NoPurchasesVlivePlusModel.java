package com.naver.vapp.ui.globaltab.more.purchased.model;

/**
 * Carries no data; only its type marks an empty VLIVE+ list.
 */
public class NoPurchasesVlivePlusModel {
    public NoPurchasesVlivePlusModel() {

    }
}
