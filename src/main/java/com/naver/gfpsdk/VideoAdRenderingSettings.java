package com.naver.gfpsdk;

import androidx.annotation.IntRange;

import com.naver.gfpsdk.util.CollectionUtils;

import java.io.Serializable;
import java.util.Set;

/**
 * Playback preferences for video ads. Fields are public and mutable, so the setters are not the
 * only way to change them.
 */
public class VideoAdRenderingSettings implements Serializable {

    public enum VideoMimeType {

        STREAMING_X_MPEGURL("application/x-mpegURL"),
        STREAMING_VND_APPLE_MPEGURL("application/vnd.apple.mpegurl"),
        PROGRESS_MP4("video/mp4");

        public final String mimeType;

        VideoMimeType(String mimeType) {
            this.mimeType = mimeType;
        }

        public String getMimeType() {
            return mimeType;
        }
    }

    //Default value : 3000ms
    public int videoLoadTime = 3000;

    /**
     * -1 means no bitrate has been set; the setter only accepts 0 or more.
     */
    public int bitrateKbps = -1;

    /**
     * Starts with MP4 only; HLS types are added by setSupportedStreamingHLS.
     */
    public Set<String> mimeTypes = CollectionUtils.newHashSet(VideoMimeType.PROGRESS_MP4.getMimeType());

    public int getBitrateKbps() {
        return bitrateKbps;
    }

    public Set<String> getMimeTypes() {
        return mimeTypes;
    }

    public int getVideoLoadTime() {
        return videoLoadTime;
    }

    public void setBitrateKbps(@IntRange(from = 0) int bitrateKbps) {
        this.bitrateKbps = bitrateKbps;
    }

    /**
     * Both HLS MIME spellings are added or removed together, so the set never holds just one of
     * them.
     */
    public void setSupportedStreamingHLS(boolean isSupported) {
        if (isSupported) {
            mimeTypes.add(VideoMimeType.STREAMING_X_MPEGURL.getMimeType());
            mimeTypes.add(VideoMimeType.STREAMING_VND_APPLE_MPEGURL.getMimeType());
        } else {
            mimeTypes.remove(VideoMimeType.STREAMING_X_MPEGURL.getMimeType());
            mimeTypes.remove(VideoMimeType.STREAMING_VND_APPLE_MPEGURL.getMimeType());
        }
    }

    public void setVideoLoadTime(@IntRange(from = 0) int loadVideoTimeout) {
        this.videoLoadTime = loadVideoTimeout;
    }

}
