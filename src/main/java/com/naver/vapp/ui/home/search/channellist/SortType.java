package com.naver.vapp.ui.home.search.channellist;

import com.naver.vapp.R;
import com.naver.vapp.shared.V;

public enum SortType {

    POPULAR("popular"), //재미순
    RECENT("latest"), //최신 업데이트순
    ALPHABETIC("abc");

    public String value;

    SortType(String value) {
        this.value = value;
    }

    /**
     * Any type other than POPULAR and RECENT, including ALPHABETIC, gets the alphabetic label.
     */
    public String getLabel() {
        if(POPULAR == this) {
            return V.getContext().getString(R.string.sort_popular);
        } else if( RECENT == this) {
            return V.getContext().getString(R.string.sort_recent);

        }
        return V.getContext().getString(R.string.sort_alphabetic);
    }

    /**
     * Position is the declaration order: POPULAR 0, RECENT 1, ALPHABETIC 2; null maps to 0, the
     * same as POPULAR.
     */
    public static int getPosition(SortType type) {
        if(type == null) {
            return 0;
        }
        int position = 0;
        SortType[] enums = SortType.values();
        for (int i = 0; i < enums.length; i++) {
            if (enums[i] == type) {
                position = i;
                break;
            }
        }
        return position;
    }

    public static SortType indexOf(int position) {
        SortType result = null;
        SortType[] enums = SortType.values();
        // Only the upper bound is checked: positions at or past 3 yield null, while a negative
        // position throws ArrayIndexOutOfBoundsException.
        if(position < enums.length) {
            result = enums[position];
        }
        return result;
    }

    /**
     * Unknown or null input falls back to POPULAR rather than failing; for example "abc" gives
     * ALPHABETIC.
     */
    public static SortType safeParseString(String value) {
        SortType[] enums = SortType.values();
        for(SortType type : enums) {
            if(type.value.equals(value)) {
                return type;
            }
        }
        return SortType.POPULAR;
    }
}
