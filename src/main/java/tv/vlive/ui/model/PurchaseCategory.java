package tv.vlive.ui.model;

import androidx.annotation.StringRes;

/**
 * titleRes is a string resource. Counts and position are stored unchecked.
 */
public class PurchaseCategory {
    public int titleRes;
    public int itemCount;
    public int position;

    public PurchaseCategory(@StringRes int titleRes, int itemCount, int position) {
        this.titleRes = titleRes;
        this.itemCount = itemCount;
        this.position = position;
    }
}
