package com.naver.vapp.model.v.common;

import com.naver.vapp.R;

import com.naver.vapp.shared.V;

public enum  SortType {
    POPULAR("popular"),
    RECENT("latest"),
    ALPHABETIC("abc");

    public String value;
    SortType(final String value) {
        this.value = value;
    }

    /**
     * Returns the declaration index, for example RECENT gives 1. Null gives 0, the same as
     * POPULAR.
     */
    public static int getPosition(SortType type) {
        if (type == null) {
            return 0;
        }
        SortType[] values = SortType.values();
        int position = 0;
        for (int i = 0; i < values.length ; i++) {
            if (values[i] == type) {
                position = i;
                break;
            }
        }
        return position;
    }

    /**
     * Positions past the end give null. A negative position is not checked and throws.
     */
    public static SortType indexOf(int position) {
        SortType[] values = SortType.values();
        if (position < values.length) {
            return values[position];
        } else {
            return null;
        }
    }

    /**
     * Matches the API value such as "latest", not the enum name. Null or unknown input gives
     * POPULAR.
     */
    public static SortType safeParseString(final String sortType) {
        for (SortType sort : SortType.values()) {
            if (sort.value.equals(sortType)) {
                return sort;
            }
        }
        return POPULAR;
    }

    /**
     * Any value other than POPULAR or RECENT falls through to the ALPHABETIC label.
     */
    public String getLabel() {
        if (POPULAR == this) {
            return V.getContext().getString(R.string.channels_popular);
        } else if (RECENT == this) {
            return V.getContext().getString(R.string.recent);
        } else return V.getContext().getString(R.string.abc);
    }
}
