package com.naver.vapp.model.v2.v.sticker;

import com.naver.vapp.model.v2.store.ProductPricePolicy;

import java.util.List;

public class SuggestionList {
    /**
     * Fields are read by name, so renaming any of them changes the mapping.
     */
    public int packSeq;   // 추천한 팩의 시퀀스
    public String productTitle;    // 추천한 팩의 이름
    public String imageUrl;
    public boolean animationYn;
    public boolean promotionYn;
    public List<ProductPricePolicy> pricePolicies;
    public long createdAt;
}
