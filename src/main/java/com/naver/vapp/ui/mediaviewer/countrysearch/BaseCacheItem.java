package com.naver.vapp.ui.mediaviewer.countrysearch;

/**
 * Records when an item was created; the setter lets callers replace that time.
 */
public class BaseCacheItem {
    public BaseCacheItem() {
        updatedAt = System.currentTimeMillis();
    }

    private long updatedAt;

    public long getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }
}
