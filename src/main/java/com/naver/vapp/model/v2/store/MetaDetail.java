package com.naver.vapp.model.v2.store;

/**
 * Base Item Detail
 */
public class MetaDetail {
    public final String key;
    public final String value;

    /**
     * The no-argument constructor sets both fields to empty strings instead of null.
     */
    public MetaDetail(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public MetaDetail() {
        this.key = "";
        this.value = "";
    }
}
