package com.naver.vapp.model.v.play;

import com.naver.vapp.model.v.stream.StreamSource;

/**
 * A stream with its url and picture size; the quality figure sent with play logs is width + height.
 */
public abstract class StreamInfo implements StreamSource {
    protected final String url;
    protected final int width;
    protected final int height;

    protected StreamInfo(String url, int width, int height) {
        this.url = url;
        this.width = width;
        this.height = height;
    }

    @Override
    public String getUrl() {
        return url;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    @Override
    public int getResolution() {
        return height;
    }

    @Override
    public String getResolutionName() {
        return height > 0 ? height + "p" : "";
    }

    /** The name shown for the stream in the resolution list. */
    public String getLabel() {
        return getResolutionName();
    }

    public int getQuality() {
        return width + height;
    }
}
