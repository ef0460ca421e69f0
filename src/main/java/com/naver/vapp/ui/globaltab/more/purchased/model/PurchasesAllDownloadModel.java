package com.naver.vapp.ui.globaltab.more.purchased.model;

/**
 * An empty marker type with no state; instances differ only by identity.
 */
public class PurchasesAllDownloadModel {
}
