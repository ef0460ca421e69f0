package com.naver.vapp.ui.successive.uke.model;

import androidx.annotation.StringRes;

/**
 * Holds a string resource id for a dotted list description row.
 */
public class DotDescription {
    private @StringRes int textRes;

    public DotDescription(@StringRes int description) {
        this.textRes = description;
    }

    public @StringRes int getTextRes() {
        return textRes;
    }
}
