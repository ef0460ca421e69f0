package com.naver.vapp.ui.globaltab.more.purchased.model;

/**
 * Carries no data; only its type marks an empty light stick list.
 */
public class NoPurchasesLightStickModel {
    public NoPurchasesLightStickModel() {

    }
}
