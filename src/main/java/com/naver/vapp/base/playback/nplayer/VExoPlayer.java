package com.naver.vapp.base.playback.nplayer;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.util.Pair;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.id3.Id3Frame;
import com.google.android.exoplayer2.metadata.id3.PrivFrame;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.naver.media.nplayer.Debug;
import com.naver.media.nplayer.EventDispatcher;
import com.naver.media.nplayer.exoplayer2.ExoPlayer2;
import com.naver.media.nplayer.exoplayer2.source.UriInterceptor;
import com.naver.media.nplayer.source.Source;
import com.naver.vapp.base.playback.source.PlaybackSource;
import com.naver.vapp.base.playback.utils.PlaybackUtils;
import com.naver.vapp.shared.log.LogManager;

import org.json.JSONObject;

public class VExoPlayer extends ExoPlayer2 {
    private static final boolean DEBUG = false;
    private static final String TAG = Debug.getTagName(VExoPlayer.class);
    /**
     * Appends the source's secure query parameter to requested URIs; it returns the URI unchanged
     * when there is no source, no secure parameter, or no last path segment.
     */
    private static final UriInterceptor uriInterceptor = (source, uri) -> {
        // source 가 null 이면 param 을 붙일 필요가 없다
        if (source == null) {
            return uri;
        }
        final Pair<String, String> secureParam = PlaybackSource.getSecureParam(source);
        if (secureParam == null) {
            return uri;
        }
        final String lastPathSegment = uri.getLastPathSegment();
        if (lastPathSegment == null) {
            return uri;
        }
        final Uri sourceUri = source.getUri();
        // A URI counts as the main playlist when its last path segment appears in the source URI
        // string.
        final boolean isMainPlaylist = sourceUri != null && sourceUri.toString().contains(lastPathSegment);

        final boolean isTargetUri;
        // With flag 2 set, only the main .m3u8 playlist gets the parameter; otherwise every URI
        // does.
        if(source.hasFlags(2)) {
            final String lowerCase = lastPathSegment.toLowerCase();
            isTargetUri = lowerCase.endsWith(".m3u8") && isMainPlaylist;
        }
        else {
            isTargetUri = true;
        }
        // URIs that already carry a query key shaped like _name_ are left alone, so the parameter
        // is not added twice.
        if (isTargetUri && !hasUnderscoreParam(uri)) {
            return uri.buildUpon().appendQueryParameter(secureParam.first, secureParam.second).build();
        }
        return uri;
    };
    private final Context context;

    public VExoPlayer(Context context) {
        super(context);
        this.context = context;
        // Event type 1 is enabled here; its meaning is defined by ExoPlayer2.
        enableEvents(1);
    }

    public static EventDispatcher eventDispatcherOf(final VExoPlayer player) {
        return player.getEventDispatcher();
    }

    @Override
    public SimpleExoPlayer createPlayer(Source source) {
        final SimpleExoPlayer simpleExoPlayer = super.createPlayer(source);
        simpleExoPlayer.addAnalyticsListener(new AnalyticsListener() {

            @Override
            public void onLoadCompleted(EventTime eventTime, com.google.android.exoplayer2.source.LoadEventInfo loadEventInfo, com.google.android.exoplayer2.source.MediaLoadData mediaLoadData) {
                // Only loads whose data type is 1 are reported, with the byte count and load
                // duration as extras.
                if (mediaLoadData.dataType == 1) {
                    final Bundle data = new Bundle();
                    data.putLong(VLivePlayer.BYTES_LOADED_EXTRA, loadEventInfo.bytesLoaded);
                    data.putLong(VLivePlayer.LOAD_DURATION_MS_EXTRA, loadEventInfo.loadDurationMs);
                    VExoPlayer.eventDispatcherOf(VExoPlayer.this).dispatchMessage(VLivePlayer.LOAD_COMPLETED_ACTION, data);
                }
            }
        });
        simpleExoPlayer.addMetadataOutput(this::handleMetadata);
        return simpleExoPlayer;
    }

    private void handleMetadata(final Metadata metadata) {
        // Only ID3 frames are handled. Non-PRIV ID3 frames pass their toString() bytes under their
        // own id, which onPrivFrame then drops unless that id is "PRIV".
        for (int i = 0; i < metadata.length(); ++i) {
            final Metadata.Entry value = metadata.get(i);
            if (!(value instanceof Id3Frame)) {
                continue;
            }
            if (!(value instanceof PrivFrame)) {
                final Id3Frame frame = (Id3Frame) value;
                onPrivFrame(new Pair<>(frame.id, frame.toString().getBytes()));
            }else {
                final PrivFrame frame = (PrivFrame)value;
                if (frame.privateData == null || frame.privateData.length == 0) {
                    // An empty PRIV frame stops processing of all remaining entries in this
                    // metadata, not only this one.
                    return;
                }
                onPrivFrame(new Pair<>(((Id3Frame) value).id, frame.privateData));
            }
        }
    }

    @Override
    public MappingTrackSelector createTrackSelector(final Source source) {
        final MappingTrackSelector trackSelector = super.createTrackSelector(source);
        if (trackSelector instanceof DefaultTrackSelector) {
            final DefaultTrackSelector defaultTrackSelector = (DefaultTrackSelector) trackSelector;
            // Rebuilds the default selector's parameters with the recommended bitrate from
            // PlaybackUtils; any other selector type is returned as it is.
            defaultTrackSelector
                    .setParameters(defaultTrackSelector.buildUponParameters()
                            .setMaxVideoBitrate(PlaybackUtils.INSTANCE
                                    .getRecommendedBitrate())
                            .build());
        }
        return trackSelector;
    }


    @Override
    public UriInterceptor createUriInterceptor() {
        return uriInterceptor;
    }

    private static boolean hasUnderscoreParam(Uri uri) {
        if (uri != null) {
            for (final String key : uri.getQueryParameterNames()) {
                // The key must both start and end with an underscore; a single "_" also matches.
                if (key.startsWith("_") && key.endsWith("_")) {
                    return true;
                }
            }
        }
        return false;
    }

    private void onPrivFrame(final Pair<String, byte[]> metaData) {
        if (metaData == null || metaData.first == null || metaData.second == null) {
            return;
        }
        // for UTC time
        // JSON string.
        if ("PRIV".equalsIgnoreCase(metaData.first)) {
            try {
                final String str = new String(metaData.second);
                final JSONObject jsonObject = new JSONObject(str);
                final long utc = jsonObject.optLong("utc", 0L);
                final Bundle data = new Bundle();
                data.putLong(VLivePlayer.LIVE_UTC_EXTRA, utc);
                getEventDispatcher().dispatchEvent(109, data);
            } catch (Exception ex) {
                LogManager.d(TAG, ex.toString());
            }
        }
    }

    public final Context getContext() {
        return this.context;
    }


}
