package com.naver.vapp.ui.globaltab.more.store;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class StoreTabType {

    public static final String STORE_TAB_KEY = "storeTab";

    /**
     * Tab constants for the store screen, selected from STORE_TAB_KEY values by parseTabType.
     */
    public static final int TAB_DEFAULT = 0;
    public static final int TAB_VLIVE_PLUS = 1;
    public static final int TAB_LIGHT_STICK = 2;
    public static final int TAB_STICKER = 3;

    @Retention(RetentionPolicy.SOURCE)
    public @interface StoreTab {
    }

    /**
     * Case-insensitive match; null or an unknown key gives TAB_DEFAULT.
     */
    public static @StoreTabType.StoreTab int parseTabType(String key) {
        if ("vlive_plus".equalsIgnoreCase(key)) {
            return TAB_VLIVE_PLUS;
        } else if ("light_stick".equalsIgnoreCase(key)) {
            return TAB_LIGHT_STICK;
        } else if ("sticker".equalsIgnoreCase(key)) {
            return TAB_STICKER;
        }
        return TAB_DEFAULT;
    }
}
