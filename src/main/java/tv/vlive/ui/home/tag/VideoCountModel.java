package tv.vlive.ui.home.tag;

import java.text.NumberFormat;

public class VideoCountModel {
    public int count;

    public VideoCountModel(int count) {
        this.count = count;
    }

    /**
     * Formats with the default locale's grouping, so 12345 may read "12,345" or "12.345".
     */
    public String getFormattedCount() {
        return String.valueOf(NumberFormat.getInstance().format(count));
    }
}
