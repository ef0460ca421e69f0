package com.naver.gfpsdk.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * Jackson-mapped ad response entry; unknown JSON fields are ignored. Nested models must stay
 * Serializable, since Java serialization of this class reaches them.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AdModel implements Serializable {

    private String encrypted;
    /**
     * A primitive boolean, so a missing field reads as false.
     */
    private boolean vastSkippable;
    private String videoOutput;
    private String renderType;
    private String layoutType;
    private String creativeType;
    private String connectionType;
    private String adProviderName;
    /**
     * Can be null. Build URL lists through EventTrackingModel.getEventTrackingContainer, which
     * tolerates missing lists.
     */
    private EventTrackingModel eventTracking;
    /**
     * May be null when the response omits adInfo; callers must check before reading expiry or
     * sizes.
     */
    private AdInfoModel adInfo;

    public String getEncrypted() {
        return encrypted;
    }

    public void setEncrypted(final String encrypted) {
        this.encrypted = encrypted;
    }

    public boolean isVastSkippable() {
        return vastSkippable;
    }

    public void setVastSkippable(final boolean vastSkippable) {
        this.vastSkippable = vastSkippable;
    }

    public String getVideoOutput() {
        return videoOutput;
    }

    public void setVideoOutput(final String videoOutput) {
        this.videoOutput = videoOutput;
    }

    public String getRenderType() {
        return renderType;
    }

    public void setRenderType(final String renderType) {
        this.renderType = renderType;
    }

    public String getLayoutType() {
        return layoutType;
    }

    public void setLayoutType(final String layoutType) {
        this.layoutType = layoutType;
    }

    public String getCreativeType() {
        return creativeType;
    }

    public void setCreativeType(final String creativeType) {
        this.creativeType = creativeType;
    }

    public String getConnectionType() {
        return connectionType;
    }

    public void setConnectionType(final String connectionType) {
        this.connectionType = connectionType;
    }

    public String getAdProviderName() {
        return adProviderName;
    }

    public void setAdProviderName(final String adProviderName) {
        this.adProviderName = adProviderName;
    }

    public EventTrackingModel getEventTracking() {
        return eventTracking;
    }

    public void setEventTracking(final EventTrackingModel eventTracking) {
        this.eventTracking = eventTracking;
    }

    public AdInfoModel getAdInfo() {
        return adInfo;
    }

    public void setAdInfo(final AdInfoModel adInfo) {
        this.adInfo = adInfo;
    }
}
