package com.naver.vapp.ui.globaltab.more.store.vliveplus.uke.model;

/**
 * Notice text block whose visibility starts true and can be changed after construction.
 */
public class ProductNotice {
    public final String notice;
    public boolean visible = true;

    public ProductNotice(String notice) {
        this.notice = notice;
    }
}
