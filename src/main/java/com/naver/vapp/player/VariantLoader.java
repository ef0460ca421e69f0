/*
 * Fetches an HLS playlist over HTTP on its own thread and turns it into a list of VodStreams. load
 * checks the url, posts the loading result, then starts the thread that parses the playlist and
 * posts either the list or a network error. Every callback goes through a main-looper handler, and
 * the listener is read only when the callback runs. The filter is read on the worker thread.
 */
package com.naver.vapp.player;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.hls.playlist.HlsMasterPlaylist;
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylist;
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistParser;
import com.naver.vapp.model.v.play.VodStream;
import com.naver.vapp.model.v.stream.StreamSource;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Reads the HLS playlist of a stream and hands its variants, as streams, to the listener on the main thread:
 * RESULT_LOADING when the request starts, RESULT_VARIANTS with an ArrayList of VodStream when done. A filter
 * decides which variants are kept and orders them. A playlist with no variants is one stream.
 */
public class VariantLoader {
    /**
     * First argument of onResult. RESULT_LOADING carries the url string and RESULT_VARIANTS
     * carries the list.
     */
    public static final int RESULT_LOADING = 225;
    public static final int RESULT_VARIANTS = 226;
    /**
     * Used for both the connect and read timeouts, so a stalled server ends in an IOException and
     * a Network Error.
     */
    private static final int TIMEOUT_MS = 10 * 1000;

    public interface Listener {
        /**
         * The returned boolean is not read here.
         */
        boolean onResult(int what, Object result);

        void onError(String errorTitle, String errorMessage);
    }

    public interface VariantFilter {
        /**
         * Called with the VodStreams built from accepted variants, not with the variants
         * themselves.
         */
        int compare(Object lhs, Object rhs);

        /**
         * Runs on the loader thread.
         */
        boolean accept(HlsMasterPlaylist.Variant variant);
    }

    private final StreamSource source;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Listener listener;
    private VariantFilter filter;

    public VariantLoader(StreamSource source) {
        this.source = source;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setFilter(VariantFilter filter) {
        this.filter = filter;
    }

    public void load() {
        final String url = source == null ? null : source.getUrl();
        // A null source or an empty url posts only an error; no loading result is sent.
        if (url == null || url.isEmpty()) {
            postError("Internal Error", "No stream url");
            return;
        }
        postResult(RESULT_LOADING, url);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    postResult(RESULT_VARIANTS, readStreams(url));
                } catch (IOException e) {
                    postError("Network Error", e.getMessage());
                }
            }
        }, "VariantLoader").start();
    }

    private ArrayList<VodStream> readStreams(String url) throws IOException {
        HlsPlaylist playlist;
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(TIMEOUT_MS);
        connection.setReadTimeout(TIMEOUT_MS);
        try (InputStream in = connection.getInputStream()) {
            playlist = new HlsPlaylistParser().parse(Uri.parse(url), in);
        } finally {
            // Runs after the stream closes, even when parsing throws.
            connection.disconnect();
        }
        ArrayList<VodStream> streams = new ArrayList<>();
        // A media playlist, or a master with no variants, gives one stream for the url itself. Its
        // width is 0, its height comes from the source resolution, its bitrate is 0 and it is not
        // DRM. The filter is not applied to it.
        if (!(playlist instanceof HlsMasterPlaylist) || ((HlsMasterPlaylist) playlist).variants.isEmpty()) {
            streams.add(new VodStream(url, 0, source.getResolution(), 0, false));
            return streams;
        }
        for (HlsMasterPlaylist.Variant variant : ((HlsMasterPlaylist) playlist).variants) {
            if (filter != null && !filter.accept(variant)) {
                continue;
            }
            Format format = variant.format;
            // The DRM flag is true when the variant's format carries DRM init data.
            streams.add(new VodStream(variant.url.toString(), format.width, format.height, format.bitrate,
                    format.drmInitData != null));
        }
        if (filter != null) {
            // Sorting happens after filtering. Without a filter, the playlist's order is kept.
            Collections.sort(streams, filter::compare);
        }
        return streams;
    }

    private void postResult(final int what, final Object result) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // A listener set or cleared after load still decides whether this result is
                // delivered.
                if (listener != null) {
                    listener.onResult(what, result);
                }
            }
        });
    }

    private void postError(final String title, final String message) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onError(title, message);
                }
            }
        });
    }
}
