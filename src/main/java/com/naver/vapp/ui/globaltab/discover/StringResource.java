package com.naver.vapp.ui.globaltab.discover;

import androidx.annotation.StringRes;

/**
 * Holds a string resource id so it can be passed around and resolved later with a Context.
 */
public class StringResource {
    @StringRes
    public final int resId;

    public StringResource(@StringRes int resId) {
        this.resId = resId;
    }
}
