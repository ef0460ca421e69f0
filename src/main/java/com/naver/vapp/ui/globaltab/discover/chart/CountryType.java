package com.naver.vapp.ui.globaltab.discover.chart;

import com.naver.vapp.R;

public enum CountryType {
    GLOBAL("ALL", R.string.tm),
    KOREA("KR", R.string.So),
    CHINA("CN", R.string.Ka),
    THAILAND("TH", R.string.dQ),
    TAIWAN("TW", R.string.RP),
    INDONESIA("ID", R.string.io),
    JAPAN("JP", R.string.zo),
    PHILIPPINES("PH", R.string.kC),
    VIETNAM("VN", R.string.wY),
    BRAZIL("BR", R.string.O4),
    US("US", R.string.LS),
    MEXICO("MX", R.string.yt),
    MALAYSIA("MY", R.string.Nr),
    RUSSIA("RU", R.string.RI),
    TURKEY("TR", R.string.nR),
    HONGKONG("HK", R.string.Zn),
    SINGAPORE("SG", R.string.gN),
    INDIA("IN", R.string.ho),
    SAUDIARABIA("SA", R.string.lJ),
    UNITEDKINGDOM("GB", R.string.dS),
    CANADA("CA", R.string.J6),
    FRANCE("FR", R.string.hm),
    GERMANY("DE", R.string.om),
    AUSTRALIA("AU", R.string.k3),
    SPAIN("ES", R.string.nN);

    /**
     * The country code string that safeParseString matches against.
     */
    public String value;
    public int txtResId;

    private CountryType(String value, int txtResId){
        this.value = value;
        this.txtResId = txtResId;
    }

    /**
     * Returns the ordinal of key, and 0 (GLOBAL) when key is null.
     */
    public static int getPosition(CountryType key) {
        if (key == null)
            return 0;
        CountryType[] countryType = CountryType.values();
        for (int i = 0; i < countryType.length; i++) {
            if (countryType[i] == key) {
                return i;
            }
        }
        return 0;
    }

    /**
     * A negative index throws ArrayIndexOutOfBoundsException; an index past the last constant
     * returns null.
     */
    public static CountryType indexOf(int index){
        CountryType[] array = CountryType.values();
        if(index < array.length) {
            return array[index];
        }
        return null;
    }

    /**
     * Matches on the code string such as "KR", not the enum name; null or unknown input falls back
     * to GLOBAL.
     */
    public static CountryType safeParseString(String value) {
        for (CountryType t : CountryType.values()) {
            if (t.value.equals(value)) {
                return t;
            }
        }
        return GLOBAL;
    }
}
