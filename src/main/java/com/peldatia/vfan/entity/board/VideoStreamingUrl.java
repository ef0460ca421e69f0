package com.peldatia.vfan.entity.board;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds one streaming URL and download URLs keyed by quality; the parcel form flattens these into
 * three strings.
 */
public class VideoStreamingUrl implements Parcelable {
    private VideoUrl videoUrl;

    public static final Creator<VideoStreamingUrl> CREATOR = new Creator<VideoStreamingUrl>() {
        @Override
        public VideoStreamingUrl createFromParcel(Parcel in) {
            return new VideoStreamingUrl(in);
        }

        @Override
        public VideoStreamingUrl[] newArray(int size) {
            return new VideoStreamingUrl[size];
        }
    };

    /**
     * Read order must match writeToParcel: 360p, 480p, then streaming. Reordering either side
     * swaps the URLs silently.
     */
    protected VideoStreamingUrl(Parcel in) {
        String downloadUrlFor360p = in.readString();
        String downloadUrlFor480p = in.readString();
        String steaming = in.readString();
        // The map keys must equal VideoUrl's LOW_QUALITY and HIGH_QUALITY constants, or the
        // getters return null after unparceling.
        Map<String, String> download = new HashMap<>();
        download.put("360p", downloadUrlFor360p);
        download.put("480p", downloadUrlFor480p);
        videoUrl = new VideoUrl(steaming, download);
    }

    //높은화질
    public String getDownloadUrlForHighQuality() {
        if (videoUrl != null) {
            return videoUrl.getDownloadUrlFor480p();
        }
        return null;
    }

    //낮은화질
    public String getDownloadUrlForLowQuality() {
        if (videoUrl != null) {
            return videoUrl.getDownloadUrlFor360p();
        }
        return null;
    }

    //스트리밍
    public String getStreamingUrl() {
        if (videoUrl != null) {
            return videoUrl.getSteaming();
        }
        return null;
    }

    /**
     * The streaming URL is not checked; only both download qualities must be non-empty.
     */
    public boolean isValid() {
        return videoUrl != null && !TextUtils.isEmpty((videoUrl.getDownloadUrlFor360p()))
                && !TextUtils.isEmpty((videoUrl.getDownloadUrlFor480p()));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(videoUrl.getDownloadUrlFor360p());
        dest.writeString(videoUrl.getDownloadUrlFor480p());
        dest.writeString(videoUrl.getSteaming());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A non-static inner class, so each instance keeps a reference to its enclosing
     * VideoStreamingUrl.
     */
    class VideoUrl {
        private static final String HIGH_QUALITY = "480p";
        private static final String LOW_QUALITY = "360p";
        private String steaming;
        private Map<String, String> download;

        public VideoUrl() {}

        public String getDownloadUrlFor360p() {
            if (download != null) {
                return download.get(LOW_QUALITY);
            }
            return null;
        }

        public String getDownloadUrlFor480p() {
            if (download != null) {
                return download.get(HIGH_QUALITY);
            }
            return null;
        }

        public String getSteaming() {
            return steaming;
        }

        public VideoUrl(String steaming, Map<String, String> download) {
            this.steaming = steaming;
            this.download = download;
        }
    }
}
