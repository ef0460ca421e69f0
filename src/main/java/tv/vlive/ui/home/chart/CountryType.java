package tv.vlive.ui.home.chart;

import com.naver.vapp.R;

/**
 * The order of the constants is the order shown in the country selector. fromIndex and indexOf
 * rely on it, so reordering changes which index stands for which country.
 */
public enum CountryType {
    GLOBAL("ALL", R.string.global),
    KOREA("KR", R.string.korea),
    CHINA("CN", R.string.china),
    THAILAND("TH", R.string.thailand),
    TAIWAN("TW", R.string.taiwan),
    INDONESIA("ID", R.string.indonesia),
    JAPAN("JP", R.string.japan),
    PHILIPPINES("PH", R.string.philippines),
    VIETNAM("VN", R.string.vietnam),
    BRAZIL("BR", R.string.brazil),
    US("US", R.string.usa),
    MEXICO("MX", R.string.mexico),
    MALAYSIA("MY", R.string.malaysia),
    RUSSIA("RU", R.string.russia),
    TURKEY("TR", R.string.turkey),
    HONGKONG("HK", R.string.hongkong),
    SINGAPORE("SG", R.string.singapore),
    INDIA("IN", R.string.india),
    SAUDIARABIA("SA", R.string.saudiarabia),
    UNITEDKINGDOM("GB", R.string.unitedkingdom),
    CANADA("CA", R.string.canada),
    FRANCE("FR", R.string.france),
    GERMANY("DE", R.string.germany),
    AUSTRALIA("AU", R.string.australia),
    SPAIN("ES", R.string.spain);

    public int labelResId;
    public String code;

    CountryType(String code, int labelResId) {
        this.code = code;
        this.labelResId = labelResId;
    }


    /**
     * @param index values() 기준 인덱스
     * @return 해당 국가, 범위를 벗어나면 null
     */
    public static CountryType fromIndex(int index) {
        CountryType[] countries = CountryType.values();
        // A negative index is not checked and throws ArrayIndexOutOfBoundsException.
        if(index < countries.length)
            return countries[index];
        else
            return null;
    }

    /**
     * An unknown or null code falls back to GLOBAL instead of returning null.
     */
    public static CountryType fromCode(String countryCode) {
        for (CountryType countryType : CountryType.values()) {
            if (countryType.code.equals(countryCode)) {
                return countryType;
            }
        }
        return  CountryType.GLOBAL;
    }

    /**
     * A null or missing country gives 0, which is GLOBAL.
     */
    public static int indexOf(CountryType countryType) {
        if (countryType == null) {
            return 0;
        }
        int index = 0;
        CountryType[] countries = CountryType.values();
        for (int i = 0; i < countries.length; i++) {
            if (countries[i] == countryType) {
                index = i;
                break;
            }
        }
        return index;
    }
}
