package com.naver.vapp.player;

import android.net.Uri;
import android.text.TextUtils;

import com.naver.media.nplayer.source.Protocol;
import com.naver.media.nplayer.source.Source;
import com.naver.vapp.model.v.common.VideoModel;

/**
 * What the old screens hand to VPlayer.load: the stream and its keys, with {@link #model} the
 * source this version's players take (an SHLS stream is built as a secure HLS source decrypted
 * with the source key, as for downloads).
 */
public class PlaybackSource {
    public final VideoModel.VideoType videoType;
    public final StreamType streamType;
    public final Uri uri;
    public final VPlayerSurfaceView surfaceView;
    public final int quality;
    public final int settingValue;
    public final String extra;
    public final String sourceKey;
    /** The file the logs name: the quality played. */
    public final int fileId;
    public final tv.vlive.feature.playback.source.PlaybackSource model;
    public boolean local;
    public String title;

    /**
     * userAgent and headers go on the request when given; secure marks the stream as protected.
     */
    public PlaybackSource(VideoModel.VideoType videoType, StreamType streamType, Uri uri, String userAgent,
                          java.util.Map<String, String> headers, VPlayerSurfaceView surfaceView, int quality,
                          int settingValue, String extra, boolean secure, String sourceKey) {
        this.videoType = videoType;
        this.streamType = streamType;
        this.uri = uri;
        this.surfaceView = surfaceView;
        this.quality = quality;
        this.settingValue = settingValue;
        this.extra = extra;
        this.sourceKey = sourceKey;
        this.fileId = quality;

        model = new tv.vlive.feature.playback.source.PlaybackSource(uri.toString(),
                streamType == StreamType.MP4 ? null : Protocol.HLS);
        if (userAgent != null) {
            model.userAgent(userAgent);
        }
        if (headers != null) {
            model.getHeaders().putAll(headers);
        }
        if (secure || streamType == StreamType.SHLS) {
            model.secureParam(uri.toString());
            model.secure();
        }
        if (!TextUtils.isEmpty(sourceKey)) {
            model.drmKey(sourceKey);
        }
    }

    /** Line breaks become spaces and the ends are trimmed; null gives "". */
    public static String sanitizeTitle(String title) {
        return title == null ? "" : title.replaceAll("[\\r\\n]+", " ").trim();
    }
}
