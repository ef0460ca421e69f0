package com.naver.gfpsdk;

import java.io.Serializable;

/**
 * A mutable holder for one media file's properties. Every field can be changed after construction.
 */
public class VideoMediaInfo implements Serializable {
    private int bitrate;
    private String contentType;
    private int height;
    private String mediaFileUrl;
    private int width;

    /**
     * The argument order differs from the field order: contentType, width, height, bitrate, then
     * the URL.
     */
    public VideoMediaInfo(String contentType, int width, int height, int bitrate, String mediaFileUrl) {
        this.contentType = contentType;
        this.width = width;
        this.height = height;
        this.bitrate = bitrate;
        this.mediaFileUrl = mediaFileUrl;
    }

    public int getBitrate() {
        return bitrate;
    }

    public String getContentType() {
        return contentType;
    }

    public int getHeight() {
        return height;
    }

    public String getMediaFileUrl() {
        return mediaFileUrl;
    }

    public int getWidth() {
        return width;
    }

    public void setBitrate(int bitrate) {
        this.bitrate = bitrate;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setMediaFileUrl(String mediaFileUrl) {
        this.mediaFileUrl = mediaFileUrl;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
