package com.naver.vapp.model.common;

/**
 * Per-category metadata pointing to where the category's filter list is fetched from.
 */
public class PrismFilterCategory {
    public String categoryId;
    public int version;
    public String categoryUniqueK;
    public String resourceUrl;
    public String fallbackUrl;
}
