package com.naver.gfpsdk;

import android.widget.FrameLayout;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

import com.naver.gfpsdk.model.type.LinearAdType;
import com.naver.gfpsdk.provider.AdVideoPlayer;
import com.naver.gfpsdk.util.CollectionUtils;

import java.util.Set;

/**
 * VideoAd 생성을 위한 기타 옵션
 */
public class GfpVideoAdOptions {

    private AdVideoPlayer adVideoPlayer;
    private FrameLayout adUiContainer;
    /**
     * -1 is the default when no bitrate has been set. The setter accepts only values from 0 up.
     */
    private int bitrateKbps = -1;
    private LinearAdType linearAdType = LinearAdType.PRE_ROLL;
    /**
     * The default is 3000, in milliseconds judging by the typical use of this value.
     */
    private int videoLoadTime = 3000;

    /**
     * Progressive MP4 is always included. The HLS types are added or removed only through
     * setSupportedStreamingHLS.
     */
    private Set<String> mimeTypes = CollectionUtils.newHashSet(VideoMimeType.PROGRESS_MP4.getMimeType());

    public FrameLayout getAdUiContainer() {
        return adUiContainer;
    }

    public AdVideoPlayer getAdVideoPlayer() {
        return adVideoPlayer;
    }

    public int getBitrateKbps() {
        return bitrateKbps;
    }

    public LinearAdType getLinearAdType() {
        return linearAdType;
    }

    public Set<String> getMimeTypes() {
        return mimeTypes;
    }

    public int getVideoLoadTime() {
        return videoLoadTime;
    }

    public void setAdUiContainer(@NonNull FrameLayout adUiContainer) {
        this.adUiContainer = adUiContainer;
    }

    public void setAdVideoPlayer(@NonNull AdVideoPlayer adVideoPlayer) {
        this.adVideoPlayer = adVideoPlayer;
    }

    public void setBitrateKbps(@IntRange(from = 0) int bitrateKbps) {
        this.bitrateKbps = bitrateKbps;
    }

    public void setLinearAdType(@NonNull LinearAdType linearAdType) {
        this.linearAdType = linearAdType;
    }

    /**
     * Both HLS MIME spellings are toggled together. Because the set rejects duplicates, calling
     * this repeatedly with the same flag has no further effect.
     */
    public void setSupportedStreamingHLS(boolean enableHLS) {
        if (enableHLS) {
            mimeTypes.add(VideoMimeType.STREAMING_X_MPEGURL.getMimeType());
            mimeTypes.add(VideoMimeType.STREAMING_VND_APPLE_MPEGURL.getMimeType());
        } else {
            mimeTypes.remove(VideoMimeType.STREAMING_X_MPEGURL.getMimeType());
            mimeTypes.remove(VideoMimeType.STREAMING_VND_APPLE_MPEGURL.getMimeType());
        }
    }

    public void setVideoLoadTime(@IntRange(from = 0) int videoLoadTime) {
        this.videoLoadTime = videoLoadTime;
    }

    public enum VideoMimeType {
        STREAMING_X_MPEGURL("application/x-mpegURL"),
        STREAMING_VND_APPLE_MPEGURL("application/vnd.apple.mpegurl"),
        PROGRESS_MP4("video/mp4");

        private final String mimeType;

        VideoMimeType(String mimeType) {
            this.mimeType = mimeType;
        }

        public String getMimeType() {
            return mimeType;
        }
    }
}
