package tv.vlive.ui.model;

/**
 * Holds a text, a keyword and a timestamp for a search. All three may be null or 0 until their
 * setters are called.
 */
public class SearchKeyword {
    public interface OnSearchKeywordListener {
        void onKeywordChanged(SearchKeyword keyword);
    }

    private String text;
    private String keyword;
    private long timestamp;

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public String getKeyword() {
        return keyword;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
