package com.peldatia.vfan.feature.board.write;

import com.naver.vapp.R;
import com.naver.vapp.VApplication;

import com.naver.vapp.shared.analytics.google.GA;

/**
 * Fan board categories, each pairing a string resource for its label with the code used to look it
 * up.
 */
public enum FanCategoryType {
    BEST(R.string.fantab_category_best, "BEST"),
    CHITCHAT(R.string.fantab_category_chitchat, "CHITCHAT"),
    FANMADE(R.string.fantab_category_fanmade, "FAN_MADE"),
    CHECKIT(R.string.fantab_category_checkit, "CHECK_IT"),
    QUESTION(R.string.fantab_category_question, "QUESTION"),
    TO(R.string.fantab_category_to, "TO");

    public int labelResId;
    public String code;

    FanCategoryType(int labelResId, String code) {
        this.labelResId = labelResId;
        this.code = code;
    }

    /**
     * Unknown codes and null fall back to CHITCHAT rather than returning null; a null code matches
     * nothing, since equals is called on the item's code.
     */
    public static FanCategoryType findByCode(String code) {
        for (FanCategoryType item: values()) {
            if (item.code.equals(code)) {
                return item;
            }
        }
        return CHITCHAT;
    }

    /**
     * Compares the upper-cased localized label with name as given, so name must already be
     * upper-case to match; otherwise the result is CHITCHAT.
     */
    public static FanCategoryType findByLocalizedName(String name) {
        for (FanCategoryType item: values()) {
            if (item.getLabel().toUpperCase().equals(name)) {
                return item;
            }
        }
        return CHITCHAT;
    }

    /**
     * Any constant not listed in the switch maps to Unknown.
     */
    public GA.FantabCategoryType getGaType() {
        GA.FantabCategoryType type = GA.FantabCategoryType.Unknown;
        switch (this) {
            case BEST:
                type = GA.FantabCategoryType.Best;
                break;
            case CHITCHAT:
                type = GA.FantabCategoryType.Chitchat;
                break;
            case FANMADE:
                type = GA.FantabCategoryType.Fanmade;
                break;
            case CHECKIT:
                type = GA.FantabCategoryType.Checkit;
                break;
            case QUESTION:
                type = GA.FantabCategoryType.Question;
                break;
            case TO:
                type = GA.FantabCategoryType.To;
                break;
        }
        return type;
    }

    public String getLabel() {
        return VApplication.getAppContext().getString(labelResId);
    }

}
