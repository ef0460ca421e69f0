package tv.vlive.ui.model;

/**
 * Account menu row that shows a title with an arrow.
 */
public class ArrowMenuTitle {
    public final String title;

    public ArrowMenuTitle(String title) {
        this.title = title;
    }
}
