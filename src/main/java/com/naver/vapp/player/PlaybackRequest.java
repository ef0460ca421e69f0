package com.naver.vapp.player;

import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import com.naver.media.nplayer.NPlayer;
import com.naver.vapp.model.v.common.VideoModel;

/**
 * What the watch screen asks its player to play: the stream, where to show it and its captions, and how.
 * The player that plays it, and the position reached, are kept on it.
 */
public class PlaybackRequest {
    public static final String METADATA_TITLE = "title";

    public final VideoModel.VideoType videoType;
    public final StreamFormat format;
    public final Uri uri;
    public final Uri subtitleUri;
    public final TextView captionView;
    public final VPlayerSurfaceView surfaceView;
    public final int quality;
    public final int bufferSize;
    public final String encodedVideoId;
    public final boolean paid;
    public final String videoKey;
    public final boolean drm;
    /** Whether the stream is a file on the device. */
    public final boolean local;

    public Bundle metadata;
    public NPlayer player;
    /** Position reached, in ms. */
    public long position;

    public PlaybackRequest(VideoModel.VideoType videoType, StreamFormat format, Uri uri, Uri subtitleUri,
                           TextView captionView, VPlayerSurfaceView surfaceView, int quality, int bufferSize,
                           String encodedVideoId, boolean paid, String videoKey) {
        this(videoType, format, uri, subtitleUri, captionView, surfaceView, quality, bufferSize, encodedVideoId,
                paid, videoKey, false);
    }

    public PlaybackRequest(VideoModel.VideoType videoType, StreamFormat format, Uri uri, Uri subtitleUri,
                           TextView captionView, VPlayerSurfaceView surfaceView, int quality, int bufferSize,
                           String encodedVideoId, boolean paid, String videoKey, boolean drm) {
        this.videoType = videoType;
        this.format = format;
        this.uri = uri;
        this.subtitleUri = subtitleUri;
        this.captionView = captionView;
        this.surfaceView = surfaceView;
        this.quality = quality;
        this.bufferSize = bufferSize;
        this.encodedVideoId = encodedVideoId;
        this.paid = paid;
        this.videoKey = videoKey;
        this.drm = drm;
        this.local = uri != null && (uri.getScheme() == null || "file".equals(uri.getScheme()));
    }

    /** The media metadata (the title) shown for the playback. */
    public static Bundle createMetadata(String title) {
        Bundle metadata = new Bundle();
        metadata.putString(METADATA_TITLE, title);
        return metadata;
    }
}
