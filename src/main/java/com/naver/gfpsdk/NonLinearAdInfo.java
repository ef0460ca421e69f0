package com.naver.gfpsdk;

import androidx.annotation.VisibleForTesting;

import com.naver.gfpsdk.model.type.ContentType;
import com.naver.gfpsdk.model.type.VastApiFrameworkType;

/**
 * Holds one non-linear ad's fields. Duration and offset are stored in seconds, with millisecond
 * getters derived from them.
 */
public class NonLinearAdInfo {

    /**
     * Public only so tests can reach it; production code should go through getView and setView.
     */
    @VisibleForTesting
    public GfpNonLinearAdView view;

    private String id;

    private ContentType contentType;

    private int width;

    private int height;

    private long duration;

    private long offset;

    private VastApiFrameworkType apiFrameworkType;

    private String data;

    private String creativeViewUrl;

    private String clickTracking;

    private String clickThrough;

    /**
     * Flag set by callers through setStarted; this class never changes it itself.
     */
    private boolean started;


    public VastApiFrameworkType getApiFrameworkType() {
        return apiFrameworkType;
    }

    public String getClickThrough() {
        return clickThrough;
    }

    public String getClickTracking() {
        return clickTracking;
    }

    public ContentType getContentType() {
        return contentType;
    }

    public String getCreativeViewUrl() {
        return creativeViewUrl;
    }

    public String getData() {
        return data;
    }

    public long getDuration() {
        return duration;
    }

    /**
     * Seconds to milliseconds, for example 15 becomes 15000. No overflow guard, since the long
     * product only overflows near Long.MAX_VALUE / 1000.
     */
    public long getDurationMillis() {
        return duration * 1000;
    }

    public int getHeight() {
        return height;
    }

    public String getId() {
        return id;
    }

    public long getOffset() {
        return offset;
    }

    /**
     * Same conversion as duration, for example an offset of 5 becomes 5000.
     */
    public long getOffsetMillis() {
        return offset * 1000;
    }

    public GfpNonLinearAdView getView() {
        return view;
    }

    public int getWidth() {
        return width;
    }

    public boolean isStarted() {
        return started;
    }

    public void setApiFrameworkType(VastApiFrameworkType apiFrameworkType) {
        this.apiFrameworkType = apiFrameworkType;
    }

    public void setClickThrough(String clickThrough) {
        this.clickThrough = clickThrough;
    }

    public void setClickTracking(String clickTracking) {
        this.clickTracking = clickTracking;
    }

    public void setContentType(ContentType contentType) {
        this.contentType = contentType;
    }

    public void setCreativeViewUrl(String creativeViewUrl) {
        this.creativeViewUrl = creativeViewUrl;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }
    public void setHeight(int height) {
        this.height = height;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOffset(long offset) {
        this.offset = offset;
    }

    public void setStarted(boolean started) {
        this.started = started;
    }

    public void setView(GfpNonLinearAdView sdkVastNonLinearAdView) {
        this.view = sdkVastNonLinearAdView;
    }

    public void setWidth(int width) {
        this.width = width;
    }

}
