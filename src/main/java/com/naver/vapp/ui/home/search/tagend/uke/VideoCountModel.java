package com.naver.vapp.ui.home.search.tagend.uke;

import java.text.NumberFormat;

/**
 * Video total that is formatted with the default locale's grouping.
 */
public class VideoCountModel {
    public int count;

    public VideoCountModel(int totalCount) {
        this.count = totalCount;
    }

    public String getFormattedCount() {
        // Example: 12345 becomes "12,345" in an English locale.
        return NumberFormat.getInstance().format(count);
    }
}
