package com.naver.vapp.model.common;

import androidx.annotation.Keep;

/**
 * Fields stay as named because JSON binding sets them by name.
 */
@Keep
public class PrismFilter implements FilterDownloadItem{
    public String itemId = "";
    public String title;
    public String type;
    public String shortTitle;
    public float opacity;
    public String thumbnailUrl;
    public String resourceUrl;
    public String checksum;
    public String version;
    public String coverageCode;
    public boolean recommendFlag;
    public boolean testFlag;

    public boolean advertisement = false;
    public String categoryId;

    public PrismFilter() {
    }

    public PrismFilter(String categoryId) {
        this.categoryId = categoryId;
    }

    @Override
    public String getId() {
        return itemId;
    }

    @Override
    public String getZipUrl() {
        return resourceUrl;
    }

    @Override
    public String getCheckSum() {
        return checksum;
    }
}
