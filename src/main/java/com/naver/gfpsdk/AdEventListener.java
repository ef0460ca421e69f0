package com.naver.gfpsdk;

import com.naver.gfpsdk.model.GfpError;

import java.util.Map;

/**
 * Base listener with empty defaults, so subclasses override only the events they need. handleClick
 * returns false unless overridden.
 */
public class AdEventListener {
    public void onAdImpression() {
    }

    public void onAdClicked() {
    }

    public void onError(GfpError error) {
    }

    public void onAdSizeChanged(GfpBannerAdSize size) {
    }

    public void onAdMetaChanged(Map<String, String> meta) {
    }

    public boolean handleClick(String... urls) {
        return false;
    }
}
