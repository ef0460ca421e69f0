package com.naver.vapp.model.v.common;

import android.text.TextUtils;

import com.fasterxml.jackson.core.JsonParser;

import java.io.IOException;

import tv.vlive.model.ModelCompat;

/**
 * 쇼핑 커머스 버튼 데이터 모델.
 */
public class ShoppingBannerLegacy extends ModelCompat {
    public String landingUrl;
    public String adCopy;
    public String productPrice;
    public String currencyCode;
    public String thumbnail;
    public String title;

    public ShoppingBannerLegacy() {
    }

    /**
     * A banner without a landing URL counts as empty, whatever else it holds.
     */
    public boolean isEmpty() {
        if (TextUtils.isEmpty(landingUrl)) {
            return true;
        }
        return false;
    }

    public ShoppingBanner toShoppingBanner() {
        return new ShoppingBanner(landingUrl, thumbnail, adCopy, title, currencyCode, productPrice);
    }

    /**
     * Builds the banner from a parser positioned inside the banner object.
     */
    public ShoppingBannerLegacy(JsonParser jp) throws IOException {
        parseObjectResult(jp);
    }
}
