package com.naver.media.nplayer.exoplayer2.source.hls;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.hls.playlist.HlsMasterPlaylist;
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylist;
import com.google.android.exoplayer2.upstream.Loader;
import com.naver.media.nplayer.TrackInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns a master playlist into TrackInfo entries and reports them to the callback.
 */
public class HlsMasterPlaylistLoader {

    public interface Callback {
        void onTracksParsed(List<TrackInfo> tracks);

        void onFailure();
    }

    Loader loader;
    private Callback callback;

    final void notifyFailure() {
        if (callback != null) {
            callback.onFailure();
        }
    }

    /**
     * A media playlist, rather than a master playlist, counts as failure.
     */
    final void handlePlaylist(HlsPlaylist hlsPlaylist) {
        if (!(hlsPlaylist instanceof HlsMasterPlaylist)) {
            notifyFailure();
            return;
        }

        HlsMasterPlaylist playlist = (HlsMasterPlaylist) hlsPlaylist;
        // Ids are numbered per type in playlist order, such as video#0 and video#1, then audio#0.
        int videoIndex = 0;
        int audioIndex = 0;
        int subtitleIndex = 0;
        List<TrackInfo> tracks = new ArrayList<>();
        // Variants are taken as video tracks, audios as audio and subtitles as subtitle, in that
        // order in the result.
        for (HlsMasterPlaylist.HlsUrl url : playlist.variants) {
            TrackInfo track = createTrackInfo(1, "video#" + videoIndex++, url);
            if (track != null) {
                tracks.add(track);
            }
        }
        for (HlsMasterPlaylist.HlsUrl url : playlist.audios) {
            TrackInfo track = createTrackInfo(0, "audio#" + audioIndex++, url);
            if (track != null) {
                tracks.add(track);
            }
        }
        for (HlsMasterPlaylist.HlsUrl url : playlist.subtitles) {
            TrackInfo track = createTrackInfo(2, "subtitle#" + subtitleIndex++, url);
            if (track != null) {
                tracks.add(track);
            }
        }
        // Called even when the list is empty; there is no failure for zero tracks.
        if (callback != null) {
            callback.onTracksParsed(tracks);
        }
    }

    // type: 0 = audio, 1 = video, 2 = subtitle
    private TrackInfo createTrackInfo(int type, String id, HlsMasterPlaylist.HlsUrl url) {
        Format format = url.format;
        TrackInfo.Builder builder = new TrackInfo
                .Builder(type, id)
                .setLanguage(format.y)
                .setMimeType(format.f)
                .setBitrate(format.b)
                .setName((CharSequence) format.a)
                .setUrl(url.url)
                ;
        // Size, frame rate and pixel ratio go only on video, and channels and sample rate only on
        // audio; subtitles get the common fields alone.
        switch (type) {
            case 1:
                builder.setSize(format.j, format.k)
                        .setFrameRate(format.l)
                        .setPixelRatio(format.n);
                break;
            case 0:
                builder.setChannelCount(format.r)
                        .setSampleRate(format.s);
                break;
            default:
                break;
        }
        return builder.build();
    }
}
