package com.naver.gfpsdk;

/**
 * A mutable snapshot of playback metrics passed to GfpVideoAdQoeListener. GfpVideoAdManager
 * overwrites placementType with the LinearAdType name when the ad loads.
 */
public class GfpVideoAdQoeInfo {

    private String provider;
    private String placementType;
    /**
     * Time values are doubles, using the same unit as currentTime and skipOffset.
     */
    private double duration;
    private int mediaWidth;
    private int mediaHeight;
    private double currentTime;
    private double skipOffset;

    public double getCurrentTime() {
        return currentTime;
    }

    public double getDuration() {
        return duration;
    }

    public int getMediaHeight() {
        return mediaHeight;
    }

    public int getMediaWidth() {
        return mediaWidth;
    }

    public String getPlacementType() {
        return placementType;
    }

    public String getProvider() {
        return provider;
    }

    public double getSkipOffset() {
        return skipOffset;
    }

    public void setCurrentTime(double currentTime) {
        this.currentTime = currentTime;
    }

    public void setDuration(double duration) {
        this.duration = duration;
    }

    public void setMediaHeight(int mediaHeight) {
        this.mediaHeight = mediaHeight;
    }

    public void setMediaWidth(int mediaWidth) {
        this.mediaWidth = mediaWidth;
    }

    public void setPlacementType(String placementType) {
        this.placementType = placementType;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    public void setSkipOffset(double skipOffset) {
        this.skipOffset = skipOffset;
    }
}
