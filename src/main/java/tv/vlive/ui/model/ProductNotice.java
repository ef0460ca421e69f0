package tv.vlive.ui.model;

/**
 * Holds notice text. expanded starts as true.
 */
public class ProductNotice {
    public final String notice;

    public boolean expanded = true;

    public ProductNotice(String notice) {
        this.notice = notice;
    }
}
