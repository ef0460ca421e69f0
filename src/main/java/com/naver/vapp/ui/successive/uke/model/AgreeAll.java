package com.naver.vapp.ui.successive.uke.model;

/**
 * Model for the "agree to all" row; checked is mutable and read by AgreeAllUkeBinder.
 */
public class AgreeAll {
    public boolean checked;

    public AgreeAll(boolean checked) {
        this.checked = checked;
    }
}
