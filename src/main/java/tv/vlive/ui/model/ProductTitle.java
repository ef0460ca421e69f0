package tv.vlive.ui.model;

/**
 * Holds a product title for one row.
 */
public class ProductTitle {
    public final String title;

    public ProductTitle(String title) {
        this.title = title;
    }
}
