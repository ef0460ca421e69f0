package com.naver.vapp.model.v2.v.sticker;

import com.naver.vapp.model.v2.store.ProductPricePolicy;

import java.util.List;

/**
 * Suggested pack. packSeq identifies the pack, and pricePolicies may be empty.
 */
public class SuggestionSticker {
    public long createdAt; // 생성일
    public String imageUrl; //스티커 이미지, non-animation
    public String productTitle; //스티커 타이틀
    public boolean animationYn; //에니메이션 스티커 여부
    public boolean promotionYn; //무료여부
    public int packSeq; // 스티커 아이디
    public List<ProductPricePolicy> pricePolicies; // 가격정책 리스트

}
