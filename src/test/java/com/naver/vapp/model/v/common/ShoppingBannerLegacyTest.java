package com.naver.vapp.model.v.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class ShoppingBannerLegacyTest {
    // A legacy banner whose JSON had no ad copy still converts, keeping the ad copy null.
    @Test
    public void bannerWithoutAdCopyConverts() {
        ShoppingBannerLegacy legacy = new ShoppingBannerLegacy();
        legacy.landingUrl = "https://shop.example.com/1";
        legacy.thumbnail = "thumb.jpg";
        legacy.title = "title";
        legacy.currencyCode = "KRW";
        legacy.productPrice = "1000";
        ShoppingBanner banner = legacy.toShoppingBanner();
        assertEquals("https://shop.example.com/1", banner.getLandingUrl());
        assertNull(banner.getAdCopy());
    }
}
