package com.naver.vapp.ui.globaltab.discover.chart;

import com.naver.vapp.R;

/**
 * Chart time windows; the value string is the key that safeParseString matches.
 */
public enum PeriodType{
    DAILY("HOUR_24", R.string.Jd, "daily"),
    WEEKLY("DAY_7", R.string.yZ, "weekly"),
    MONTHLY("DAY_30", R.string.cv, "monthly");

    public String value;
    public int resId;
    private String gaLabel;
    private PeriodType(String value, int resId, String gaLabel){
        this.value = value;
        this.resId = resId;
        this.gaLabel = gaLabel;
    }

    /**
     * Returns the ordinal of key, and 0 (DAILY) when key is null.
     */
    public static int getPosition(PeriodType key) {
        if (key == null)
            return 0;
        PeriodType[] countryType = PeriodType.values();
        for (int i = 0; i < countryType.length; i++) {
            if (countryType[i] == key) {
                return i;
            }
        }
        return 0;
    }

    /**
     * A negative index throws; an index past the last constant returns null.
     */
    public static PeriodType indexOf(int index){
        PeriodType[] array = PeriodType.values();
        if(index < array.length) {
            return array[index];
        }
        return null;
    }

    /**
     * Null or unknown input falls back to DAILY.
     */
    public static PeriodType safeParseString(String value) {
        for (PeriodType t : PeriodType.values()) {
            if (t.value.equals(value)) {
                return t;
            }
        }
        return DAILY;
    }

    public String getGaLabel() {
        return gaLabel;
    }
}
