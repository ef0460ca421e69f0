package tv.vlive.ui.home.chart;

import com.naver.vapp.R;

/**
 * Chart period: apiValue goes to the ranking API, labelRes is the label shown, param is a separate
 * identifier.
 */
public enum PeriodType {
    DAILY("HOUR_24", R.string.daily, "daily"),
    WEEKLY("DAY_7", R.string.weekly, "weekly"),
    MONTHLY("DAY_30", R.string.monthly, "monthly");

    public String apiValue;

    public int labelRes;
    private String param;

    PeriodType(String apiValue, int labelRes, String param) {
        this.apiValue = apiValue;
        this.labelRes = labelRes;
        this.param = param;
    }

    /**
     * An unknown or null apiValue falls back to DAILY.
     */
    public static PeriodType fromApiValue(String apiValue) {
        for (PeriodType type : PeriodType.values()) {
            if (type.apiValue.equals(apiValue)) {
                return type;
            }
        }
        return DAILY;
    }

    /**
     * Returns null for a value past the end; a negative value throws
     * ArrayIndexOutOfBoundsException.
     */
    public static PeriodType fromOrdinal(int value) {
        PeriodType[] values = values();
        if (value < values.length) {
            return values[value];
        }
        return null;

    }

    public String getParam() {
        return param;
    }

    /**
     * null maps to index 0, the same as DAILY.
     */
    public static int indexOf(PeriodType type) {
        if (type == null) {
            return 0;
        }
        int index = 0;
        final PeriodType[] values = values();
        for (int i = 0; i < values.length; i++) {
            if (values[i] == type) {
                index = i;
                break;
            }
        }
        return index;
    }
}
