package com.naver.vapp.ui.channeltab.fanshipplus.uke;

import androidx.annotation.Nullable;

/**
 * Constructors mark unused numeric fields with -1 and leave the name null when not given.
 */
public class FanshipCategory {
    public int count = 0;
    public enum CategoryType {
        EVENT,
        PRE_SALE_TICKET,
        WELCOME_KIT,
        BENEFIT,
        COUPON
    }

    /**
     * Count-only form; productSeq becomes -1 and needSeeMore false.
     */
    public FanshipCategory(CategoryType type, int count) {
        this(type, null, -1L, count, false);
    }

    /**
     * The value is stored in productSeq; count is -1.
     */
    public FanshipCategory(CategoryType type, long tradeSeq) {
        this(type, null, tradeSeq, -1, false);
    }

    public FanshipCategory(CategoryType type, String fanshipName, long productSeq, boolean needSeeMore) {
        this(type, fanshipName, productSeq, -1, needSeeMore);
    }

    public FanshipCategory(CategoryType type, @Nullable String fanshipName, long productSeq, int count, boolean needSeeMore) {
        this.type = type;
        this.productSeq = productSeq;
        this.needSeeMore = needSeeMore;
        this.fanshipName = fanshipName;
        this.count = count;
    }

    public long productSeq;
    public boolean needSeeMore;
    public CategoryType type;
    public String label;
    public String fanshipName;
    public String description;
}
