package com.naver.gfpsdk;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.naver.gfpsdk.model.AdModel;
import com.naver.gfpsdk.model.EventTrackingModel;
import com.naver.gfpsdk.model.HeadModel;

import java.io.Serializable;
import java.util.List;

/**
 * Unknown JSON fields are skipped so new server fields do not break parsing of this response.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class WaterfallResponse implements Serializable {

    private HeadModel head;
    private EventTrackingModel eventTracking;
    private String adUnit;
    private List<String> adDuplicationKeys;
    private List<String> advertiserDomains;
    /**
     * Primitive ints default to 0 when the field is absent from the JSON.
     */
    private int randomNumber;
    private int videoSkipAfter;
    private int videoSkipMin;
    /**
     * Reference fields such as ads stay null when missing; callers must check before iterating.
     */
    private List<AdModel> ads;
    private String requestId;

    public List<String> getAdDuplicationKeys() {
        return adDuplicationKeys;
    }

    public String getAdUnit() {
        return adUnit;
    }

    public List<AdModel> getAds() {
        return ads;
    }

    public List<String> getAdvertiserDomains() {
        return advertiserDomains;
    }

    public EventTrackingModel getEventTracking() {
        return eventTracking;
    }

    public HeadModel getHead() {
        return head;
    }

    public int getRandomNumber() {
        return randomNumber;
    }

    public String getRequestId() {
        return requestId;
    }

    public int getVideoSkipAfter() {
        return videoSkipAfter;
    }

    public int getVideoSkipMin() {
        return videoSkipMin;
    }

    public void setAdDuplicationKeys(List<String> adDuplicationKeys) {
        this.adDuplicationKeys = adDuplicationKeys;
    }

    public void setAdUnit(String adUnit) {
        this.adUnit = adUnit;
    }

    public void setAds(List<AdModel> ads) {
        this.ads = ads;
    }

    public void setAdvertiserDomains(List<String> advertiserDomains) {
        this.advertiserDomains = advertiserDomains;
    }

    public void setEventTracking(EventTrackingModel eventTracking) {
        this.eventTracking = eventTracking;
    }

    public void setHead(HeadModel head) {
        this.head = head;
    }

    public void setRandomNumber(int randomNumber) {
        this.randomNumber = randomNumber;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setVideoSkipAfter(int videoSkipAfter) {
        this.videoSkipAfter = videoSkipAfter;
    }

    public void setVideoSkipMin(int videoSkipMin) {
        this.videoSkipMin = videoSkipMin;
    }
}
