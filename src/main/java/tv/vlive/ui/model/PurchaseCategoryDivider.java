package tv.vlive.ui.model;

/**
 * Holds the top and bottom margins for a category divider.
 */
public class PurchaseCategoryDivider {
    public int topMargin;
    public int bottomMargin;

    public PurchaseCategoryDivider(int topMargin, int bottomMargin) {
        this.topMargin = topMargin;
        this.bottomMargin = bottomMargin;
    }
}
