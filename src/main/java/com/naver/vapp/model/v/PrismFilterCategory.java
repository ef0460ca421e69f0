package com.naver.vapp.model.v;

/**
 * Category resource location with a fallback URL and an integer version.
 */
public class PrismFilterCategory {

    public String categoryId;
    public String categoryUniqueK;
    public String resourceUrl;
    public String fallbackUrl;
    public int version;

}
