// Stand-in for the InMobi SDK 9.x (not served; the registry has 7.2.7 only): delivers no ad.
// Callbacks an InMobiBanner reports to; all empty here.
package com.inmobi.ads.listeners;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiBanner;

import java.util.Map;

public abstract class BannerAdEventListener {

    public void onAdClicked(InMobiBanner ad, Map<Object, Object> params) {
    }

    public void onAdDismissed(InMobiBanner ad) {
    }

    public void onAdDisplayed(InMobiBanner ad) {
    }

    public void onAdFetchSuccessful(InMobiBanner ad, AdMetaInfo info) {
    }

    public void onAdLoadFailed(InMobiBanner ad, InMobiAdRequestStatus status) {
    }

    public void onAdLoadSucceeded(InMobiBanner ad, AdMetaInfo info) {
    }

    public void onRequestPayloadCreated(byte[] payload) {
    }

    public void onRequestPayloadCreationFailed(InMobiAdRequestStatus status) {
    }

    public void onRewardsUnlocked(InMobiBanner ad, Map<Object, Object> rewards) {
    }

    public void onUserLeftApplication(InMobiBanner ad) {
    }
}
