package com.naver.vapp.utils;

import java.text.NumberFormat;

public class NumberUtil {
    /**
     * Uses the default locale, so grouping separators follow the device settings.
     */
    public static String formatNumber(long number) {
        return NumberFormat.getInstance().format(number);
    }
}
