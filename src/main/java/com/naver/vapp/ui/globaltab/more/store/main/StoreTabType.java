package com.naver.vapp.ui.globaltab.more.store.main;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class StoreTabType {
    public static final String STORE_TAB_KEY = "storeTab";

    public static final int TAB_NONE = 0;
    public static final int TAB_VLIVE_PLUS = 1;
    public static final int TAB_LIGHT_STICK = 2;
    public static final int TAB_STICKER = 3;

    @IntDef({TAB_NONE, TAB_VLIVE_PLUS, TAB_LIGHT_STICK, TAB_STICKER})
    @Retention(RetentionPolicy.SOURCE)
    public @interface StoreTab {}

    /**
     * Matching ignores case, so "STICKER" gives TAB_STICKER; null or any unknown string gives
     * TAB_NONE.
     */
    public static @StoreTab
    int fromString(String param) {
        int storeTab = TAB_NONE;

        if ("vlive_plus".equalsIgnoreCase(param)) {
            storeTab = TAB_VLIVE_PLUS;
        } else if ("light_stick".equalsIgnoreCase(param)) {
            storeTab = TAB_LIGHT_STICK;
        } else if ("sticker".equalsIgnoreCase(param)) {
            storeTab = TAB_STICKER;
        }

        return storeTab;
    }
}
