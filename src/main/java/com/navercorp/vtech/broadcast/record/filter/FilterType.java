package com.navercorp.vtech.broadcast.record.filter;

public enum FilterType {
    TOUCH_FILTER,
    AR_FILTER;

    /**
     * Used as the SparseArray key in FilterRegistry, so reordering the constants changes chain
     * draw order.
     */
    public int getIndex() {
        return ordinal();
    }
}
