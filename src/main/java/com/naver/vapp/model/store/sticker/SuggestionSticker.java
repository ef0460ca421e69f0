package com.naver.vapp.model.store.sticker;

import com.naver.vapp.model.store.ProductPricePolicy;

import java.util.List;

/**
 * Sticker suggestion entry; createdAt is a long, unlike the string cursor in SuggestionPacks.
 */
public class SuggestionSticker {
    public int packSeq;
    public String imageUrl;
    public List<ProductPricePolicy> pricePolicies;
    public String productTitle;
    public boolean animationYn;
    public long createdAt;
    public boolean promotionYn;
}
