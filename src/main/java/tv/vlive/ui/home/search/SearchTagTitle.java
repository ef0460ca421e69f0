package tv.vlive.ui.home.search;

/**
 * Title row above the tag rows on the search home (SearchFragment), e.g. "Trend tags".
 */
public class SearchTagTitle {
    public final String title;

    public SearchTagTitle(String title) {
        this.title = title;
    }
}
