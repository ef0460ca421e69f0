package com.nhn.android.neoid.data;

import java.io.Serializable;

/** One key/value of an api request, sent as a query/body parameter or, when placedInHeader, as a header. */
public class NeoIdApiRequestData implements Serializable {
    private static final long serialVersionUID = 1L;

    private final String key;
    private final String value;
    private final boolean placedInHeader;

    public NeoIdApiRequestData(String key, String value, boolean placedInHeader) {
        this.key = key;
        this.value = value;
        this.placedInHeader = placedInHeader;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public boolean isPlacedInHeader() {
        return placedInHeader;
    }
}
