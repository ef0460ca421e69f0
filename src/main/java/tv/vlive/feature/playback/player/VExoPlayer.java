package tv.vlive.feature.playback.player;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.util.Pair;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.MetadataOutput;
import com.google.android.exoplayer2.metadata.id3.Id3Frame;
import com.google.android.exoplayer2.metadata.id3.PrivFrame;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.naver.media.nplayer.Debug;
import com.naver.media.nplayer.exoplayer2.ExoPlayer2;
import com.naver.media.nplayer.exoplayer2.source.UriInterceptor;
import com.naver.media.nplayer.source.PlaybackParams;
import com.naver.media.nplayer.source.Source;
import com.naver.vapp.utils.LogManager;

import org.json.JSONObject;

import tv.vlive.feature.playback.extension.trackselector.VDefaultTrackSelector;
import tv.vlive.feature.playback.source.PlaybackSource;

public class VExoPlayer extends ExoPlayer2 {
    private static final String logTag = Debug.getTagName(VExoPlayer.class);
    private static final boolean debugEnabled = false;

    // Appends the source's secure query parameter to the request URI, unless the URI already
    // carries a "_name_" parameter. For sources with flag 2 only the .m3u8 named by the source URI gets it.
    private static final UriInterceptor secureUriInterceptor = (source, uri) -> {
        if (source == null) {
            return uri;
        }
        Pair<String, String> secureParams = PlaybackSource.getSecureParam(source);
        if (secureParams == null) {
            return uri;
        }
        String lastPathSegment = uri.getLastPathSegment();
        if (lastPathSegment == null) {
            return uri;
        }
        Uri originUri = source.getUri();
        // The match is case-sensitive against the source URI, so it runs before the segment is
        // lowercased.
        boolean manifest = originUri != null && originUri.toString().contains(lastPathSegment);
        // Lowercasing only serves the extension test, so ".M3U8" counts the same as ".m3u8".
        lastPathSegment = lastPathSegment.toLowerCase();
        // Without flag 2, every request for this source is treated as eligible, not only the
        // manifest.
        if (!source.hasFlags(2)) {
            manifest = true;
        } else if (!lastPathSegment.endsWith(".m3u8")
                || !manifest) {
            manifest = false;
        }
        // A request whose URI already has a decorated parameter is returned unchanged, so the
        // secure pair is never appended twice.
        if (!manifest || hasDecoratedQueryParam(uri)) {
            return uri;
        }
        Uri.Builder urlBuilder = uri.buildUpon();
        urlBuilder.appendQueryParameter(secureParams.first, secureParams.second);
        uri = urlBuilder.build();
        return uri;
    };

    private final Context context;

    public VExoPlayer(Context context) {
        super(context);
        this.context = context;

        enableEvents(1);
    }

    /**
     * A null URI counts as undecorated. A lone "_" name starts and ends with "_", so it also
     * counts as decorated.
     */
    private static boolean hasDecoratedQueryParam(Uri uri) {
        if (uri != null) {
            for (String name : uri.getQueryParameterNames()) {
                if (name.startsWith("_") && name.endsWith("_")) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public SimpleExoPlayer createPlayer(Source source) {
        SimpleExoPlayer player = super.createPlayer(source);
        player.addAnalyticsListener(new AnalyticsListener() {
            @Override
            public void onLoadCompleted(EventTime eventTime, com.google.android.exoplayer2.source.LoadEventInfo loadEventInfo, com.google.android.exoplayer2.source.MediaLoadData mediaLoadData) {
                // Only loads with data type 1 (media) are reported, with their byte count and load
                // duration.
                if (mediaLoadData.dataType == 1) {
                    Bundle data = new Bundle();
                    data.putLong(VLivePlayer.EXTRAS_BYTES_LOADED, loadEventInfo.bytesLoaded);
                    data.putLong(VLivePlayer.EXTRAS_LOAD_DURATION_MS, loadEventInfo.loadDurationMs);
                    VExoPlayer.this.getEventDispatcher().dispatchMessage(VLivePlayer.ACTION_LOAD_COMPLETED, data);
                }
            }
        });
        player.addMetadataOutput((MetadataOutput) this::handleMetadata);
        return player;
    }

    @Override
    public MappingTrackSelector createTrackSelector(Source source) {
        // The selector is built from trackSelectionFactory, so that has to be assigned first.
        trackSelectionFactory = createTrackSelectionFactory(source);
        trackSelector = new VDefaultTrackSelector(context, trackSelectionFactory);
        PlaybackParams playbackParams = source.getPlaybackParams();
        int maxVideoWidth = playbackParams.getMaxVideoWidth();
        int maxVideoHeight = playbackParams.getMaxVideoHeight();
        // Zero for both means no limit, so both become Integer.MAX_VALUE. If only one is zero, the
        // pair is passed through unchanged.
        if (maxVideoWidth == 0 && maxVideoHeight == 0) {
            maxVideoWidth = maxVideoHeight = Integer.MAX_VALUE;
        }
        trackSelector.setParameters(trackSelector.buildUponParameters().setViewportSize(maxVideoWidth, maxVideoHeight, true).build());
        return trackSelector;
    }

    @Override
    public UriInterceptor createUriInterceptor() {
        return secureUriInterceptor;
    }

    /**
     * Returns the context passed to the constructor.
     */
    final protected Context getContext() {
        return context;
    }

    //region Metadata
    private void handleMetadata(Metadata metadata) {
        for (int i = 0; i < metadata.length(); i++) {
            Metadata.Entry entry = metadata.get(i);
            if (entry instanceof Id3Frame) {
                if (entry instanceof PrivFrame) {
                    PrivFrame frame = (PrivFrame) entry;
                    if (frame.privateData == null || frame.privateData.length == 0) {
                        return;
                    }
                    // Only PRIV frames with a non-empty payload are forwarded here.
                    handlePrivFrame(new Pair<String, byte[]>(((Id3Frame) entry).id, frame.privateData));
                } else {
                    Id3Frame frame = (Id3Frame) entry;
                    // Other ID3 frames are forwarded as their string form. handlePrivFrame drops
                    // them unless their id is "PRIV".
                    handlePrivFrame(new Pair<String, byte[]>(frame.id, frame.toString().getBytes()));
                }
            }
        }
    }

    // Reads the "utc" value from the JSON payload of a PRIV frame
    private void handlePrivFrame(Pair<String, byte[]> data) {
        if (data != null && data.first != null && data.second != null) {
            if ("PRIV".equalsIgnoreCase(data.first)) {
                try {
                    JSONObject jsonObject = new JSONObject(new String(data.second));
                    // A missing "utc" key yields 0, which is still sent as event 109.
                    long utc = jsonObject.optLong("utc", 0);
                    Bundle utcBundle = new Bundle();
                    utcBundle.putLong(VLivePlayer.EXTRAS_LIVE_UTC, utc);
                    getEventDispatcher().dispatchEvent(109, utcBundle);
                } catch (Exception e) {
                    LogManager.error(logTag,e.toString());
                }
            }
        }
    }
    //endregion
}
