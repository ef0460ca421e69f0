package com.naver.media.nplayer.exoplayer2.source.hls;

import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylist;
import com.google.android.exoplayer2.upstream.Loader;
import com.google.android.exoplayer2.upstream.ParsingLoadable;

import java.io.IOException;

/**
 * Loader callback that forwards the result or the error to its HlsMasterPlaylistLoader.
 */
class HlsMasterPlaylistLoader$1 implements Loader.Callback<ParsingLoadable<HlsPlaylist>> {

    HlsMasterPlaylistLoader playlistLoader;

    @Override
    public void onLoadCompleted(ParsingLoadable<HlsPlaylist> loadable, long elapsedRealtimeMs, long loadDurationMs) {
        // The loader is released before the result is handled, so it never outlives a single load.
        playlistLoader.loader.c();
        playlistLoader.handlePlaylist(loadable.getResult());
    }

    /**
     * Cancellation notifies neither onTracksParsed nor onFailure.
     */
    @Override
    public void onLoadCanceled(ParsingLoadable<HlsPlaylist> loadable, long elapsedRealtimeMs, long loadDurationMs, boolean released) {
    }

    @Override
    public int onLoadError(ParsingLoadable<HlsPlaylist> loadable, long elapsedRealtimeMs, long loadDurationMs, IOException error) {
        playlistLoader.loader.c();
        playlistLoader.notifyFailure();
        // The loader is already released, so the Loader is told not to retry this error.
        return Loader.DONT_RETRY;
    }
}
