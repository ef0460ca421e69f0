package com.naver.vapp.ui.successive.uke.model;

import androidx.annotation.StringRes;

/**
 * Holds a string resource id for a bold description row.
 */
public class BoldDescription {
    private @StringRes int textRes;

    public BoldDescription(@StringRes int description) {
        this.textRes = description;
    }

    public @StringRes int getTextRes() {
        return textRes;
    }
}
