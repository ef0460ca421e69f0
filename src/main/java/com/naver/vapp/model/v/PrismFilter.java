package com.naver.vapp.model.v;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import tv.vlive.ui.live.fragment.filter.tool.FilterDownloadItem;

@Keep
public class PrismFilter implements FilterDownloadItem {
    @Override
    public String getId() {
        return itemId;
    }

    public String itemId = "";
    @Nullable public String title;
    @Nullable public String shortTitle;
    @Nullable public String thumbnailUrl;

    public String resourceUrl;
    @Nullable public String version;
    @Nullable public String checksum;

    public float opacity;
    public String categoryId;

    @Nullable public String coverageCode;
    public boolean testFlag;
    public boolean recommendFlag;
    public boolean advertisement = false;
    @Nullable public String type;

    public PrismFilter() { }

    /**
     * Creates a filter tied only to a category.
     */
    public PrismFilter(String categoryId) {
        this.categoryId = categoryId;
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
