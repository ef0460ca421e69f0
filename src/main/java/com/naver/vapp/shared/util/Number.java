package com.naver.vapp.shared.util;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.Locale;

public class Number {
    public static String formatCount(String language, long count) {
        return formatCountWithRounding(language, count, BigDecimal.ROUND_UP);
    }

    /**
     * ko_kr groups by 10,000 and 100,000,000; other languages use K, M and B; roundingMode applies
     * to the shown decimals.
     */
    public static String formatCountWithRounding(String language, long count, int roundingMode) {
        String format = "%s";
        if ("ko_kr".equalsIgnoreCase(language)) {
            // Below 10,000 the full number is shown with locale grouping, e.g. 9999 as 9,999.
            if (count < 10000) {
                return NumberFormat.getInstance().format(count);
            } else if (count < 100_000_000) {
                format += "만";
                // Example: 12,345 gives 1.2345, rounded up to one decimal as 1.3만.
                if (count < 1000000) {
                    double value = (double) count / 10000;
                    BigDecimal bd = new BigDecimal(String.valueOf(value)).setScale(1, roundingMode);
                    return String.format(Locale.US, format, NumberFormat.getInstance().format(bd));
                } else {
                    double value = (double) count / 10000;
                    BigDecimal bd = new BigDecimal(String.valueOf(value)).setScale(0, roundingMode);
                    return String.format(Locale.US, format, NumberFormat.getInstance().format(bd));
                }
            } else { // count is 100_000_000 or above.
                format += "억";
                // Example: 123,456,789 gives 1.23456789, rounded up to two decimals as 1.24억.
                if (count < 1_000_000_000) {
                    double value = (double) count / 100_000_000;
                    BigDecimal bd = new BigDecimal(String.valueOf(value)).setScale(2, roundingMode);
                    return String.format(Locale.US, format, NumberFormat.getInstance().format(bd));
                } else {
                    double value = (double) count / 100_000_000;
                    BigDecimal bd = new BigDecimal(String.valueOf(value)).setScale(0, roundingMode);
                    return String.format(Locale.US, format, NumberFormat.getInstance().format(bd));
                }
            }
        } else {
            // Below 1000 the number is returned as is, through format, with no grouping.
            if (count < 1000) {
                format = String.valueOf(count);
            } else if (count < 1_000_000) {
                format += "K";
                // Example: 1,234 gives 1.234, rounded up to one decimal as 1.3K.
                double value = (double) count / 1000;
                BigDecimal bd = new BigDecimal(String.valueOf(value)).setScale(1, roundingMode);
                return String.format(Locale.US, format, NumberFormat.getInstance().format(bd));
            } else if (count < 1_000_000_000) {
                format += "M";
                double value = (double) count / 1_000_000;
                BigDecimal bd = new BigDecimal(String.valueOf(value)).setScale(2, roundingMode);
                return String.format(Locale.US, format, NumberFormat.getInstance().format(bd));
            } else {
                format += "B";
                double value = (double) count / 1_000_000_000;
                BigDecimal bd = new BigDecimal(String.valueOf(value)).setScale(2, roundingMode);
                return String.format(Locale.US, format, NumberFormat.getInstance().format(bd));
            }
        }
        return format;
    }
}
