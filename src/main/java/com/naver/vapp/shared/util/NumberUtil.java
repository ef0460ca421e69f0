package com.naver.vapp.shared.util;

import java.text.NumberFormat;

public class NumberUtil {
    /**
     * Groups digits per the default locale, e.g. 1234567 as 1,234,567.
     */
    public static String format2(long view) {
        return NumberFormat.getInstance().format(view);
    }
}
