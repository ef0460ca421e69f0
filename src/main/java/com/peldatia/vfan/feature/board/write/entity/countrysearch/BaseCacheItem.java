package com.peldatia.vfan.feature.board.write.entity.countrysearch;

/**
 * Records when the item was made, as wall-clock milliseconds set at construction.
 */
public class BaseCacheItem {
    private long updatedAt;

    public BaseCacheItem() {
        updatedAt = System.currentTimeMillis();
    }

    public long getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }
}
