package com.peldatia.vfan.feature.board.write;

import com.naver.vapp.R;

import com.naver.vapp.shared.analytics.google.GA;

/**
 * Sort orders for fan board posts, each pairing a label resource with its code.
 */
public enum SortingType {
    LATEST(R.string.recent, "LATEST"),
    DAILY(R.string.fantab_category_sort_populardaily, "DAILY"),
    MONTHLY(R.string.fantab_category_sort_popularmontly, "MONTHLY"),
    TOTAL(R.string.fantab_category_sort_popularall, "TOTAL");

    public int labelResId;
    public String code;

    SortingType(int labelResId, String code) {
        this.labelResId = labelResId;
        this.code = code;
    }

    /**
     * Any constant not handled in the switch maps to Unknown.
     */
    public GA.FantabCategorypostSorting getGaSorting() {
        GA.FantabCategorypostSorting value = GA.FantabCategorypostSorting.Unknown;
        switch (this) {
            case LATEST:
                value = GA.FantabCategorypostSorting.LATEST;
                break;
            case DAILY:
                value = GA.FantabCategorypostSorting.DAILY;
                break;
            case MONTHLY:
                value = GA.FantabCategorypostSorting.MONTHLY;
                break;
            case TOTAL:
                value = GA.FantabCategorypostSorting.TOTAL;
                break;
        }
        return value;
    }
}
