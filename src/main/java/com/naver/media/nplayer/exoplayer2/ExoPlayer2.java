package com.naver.media.nplayer.exoplayer2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.LoadControl;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.mediacodec.MediaCodecRenderer;
import com.google.android.exoplayer2.source.BehindLiveWindowException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.android.exoplayer2.source.MergingMediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.SingleSampleMediaSource;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.dash.DefaultDashChunkSource;
import com.naver.android.exoplayer2.source.dash.LowLatencyDashMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.DefaultSsChunkSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.TextOutput;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.util.Clock;
import com.google.android.exoplayer2.video.VideoListener;
import com.naver.media.exoplayer.trackselector.TrackSelectionParams;
import com.naver.media.exoplayer.trackselector.loadcontrol.BufferLoadControl;
import com.naver.media.exoplayer.trackselector.trackselection.BufferTrackSelection;
import com.naver.media.nplayer.ConcretePlayer;
import com.naver.media.nplayer.Debug;
import com.naver.media.nplayer.NPlayer;
import com.naver.media.nplayer.NPlayerException;
import com.naver.media.nplayer.TrackInfo;
import com.naver.media.nplayer.exoplayer2.source.DefaultDataSourceFactoryBuilder;
import com.naver.media.nplayer.exoplayer2.source.UriInterceptor;
import com.naver.media.nplayer.exoplayer2.trackselection.CompositeTrackSelection;
import com.naver.media.nplayer.exoplayer2.trackselection.FixedBitrateTrackSelection;
import com.naver.media.nplayer.source.MultiTrackSource;
import com.naver.media.nplayer.source.PlaybackParams;
import com.naver.media.nplayer.source.Protocol;
import com.naver.media.nplayer.source.SingleTrackSource;
import com.naver.media.nplayer.source.Source;
import com.naver.media.nplayer.util.BundleUtils;
import com.naver.media.nplayer.util.Filter;
import com.naver.media.nplayer.util.Utils;

import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Adapts an ExoPlayer SimpleExoPlayer to the ConcretePlayer contract. A new SimpleExoPlayer is
 * built on every setSource, and track lists, the track selector and the selection factory are
 * rebuilt with it. Surface, volume, seek position and speed are kept on this object so they can be
 * set before a player exists and applied when one is created.
 */
public class ExoPlayer2 extends ConcretePlayer
        implements Player.EventListener, VideoListener, TextOutput {
    private static final int MSG_NONE = 0;
    /**
     * @see #setSource(Source)
     */
    private static final int MSG_PREPARE = 1;
    /**
     * Retrying and preparing share one message id, so a retry re-runs setSource with the Source
     * carried in Message.obj.
     */
    private static final int MSG_RETRY = MSG_PREPARE;
    /**
     * Routes a synthetic BehindLiveWindowException through R, the same path a real player error
     * takes.
     */
    private static final int MSG_BEHIND_LIVE_WINDOW = 1818;
    /**
     * Shared by every instance. The static block below restricts it to cookies from the original
     * server.
     */
    private static final CookieManager cookieManager = new CookieManager();

    /**
     * Action for invoke. Its integer arguments replace the set of event ids passed to
     * enableEvents.
     */
    public static final String setInfoBlacklistAction = ExoPlayer2.class.getCanonicalName() + ".setInfoBlacklist";

    /**
     * These keys are stored in each TrackInfo extra Bundle so setOption and getSelectedTrack can
     * map a TrackInfo back to renderer, group and track indices.
     */
    private static final String RENDERER_INDEX_KEY = "renderer_index";
    private static final String GROUP_INDEX_KEY = "group_index";
    private static final String TRACK_INDEX_KEY = "track_index";
    /**
     * getSelectedTrack matches the selected Format to a TrackInfo by comparing Format.toString()
     * with this stored string, so both must come from the same Format.
     */
    private static final String TRACK_FORMAT_KEY = "track_format";
    private final Context context;
    private final BandwidthMeter.EventListener bandwidthListener = this::onBandwidthSampled;
    /**
     * Forwards the analytics callback as event 1, carrying count and elapsedMs. Nothing is sent
     * unless the dispatcher allows event 1.
     */
    private final AnalyticsListener analyticsListener = new AnalyticsListener() {
        @Override
        public void onDroppedVideoFrames(EventTime eventTime, int count, long elapsedMs) {
            if (getEventDispatcher().isAllowed(1)) {
                Bundle data = new Bundle();
                data.putInt("count", count);
                data.putLong("elapsedMs", elapsedMs);
                getEventDispatcher().dispatchEvent(1, data);
            }
        }
    };
    /**
     * Reports downstream format changes as event 12, but only when the format belongs to a known
     * track whose type is 1.
     */
    private final MediaSourceEventListener mediaSourceListener = new MediaSourceEventListener() {
        @Override
        public void onDownstreamFormatChanged(int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId, MediaLoadData mediaLoadData) {
            Debug.verbose(logTag, "onDownstreamFormatChanged: windowIndex=" + windowIndex + ", trackType=" + mediaLoadData.trackType + ", format=" + mediaLoadData.trackFormat);
            int trackType = mediaLoadData.trackType;
            // The default track type is treated as video
            if (trackType == 0) {
                // A track type of 0 is remapped to 2 before mapRendererTrackType, so it is looked
                // up in the same list as type 2.
                trackType = 2;
            }
            Format format = mediaLoadData.trackFormat;
            if (format == null) {
                return;
            }
            TrackInfo trackInfo = getTrackInfo(mapRendererTrackType(trackType), format.id);
            if (trackInfo != null) {
                int type = trackInfo.getType();
                if (type == 1) {
                    if (getEventDispatcher().isAllowed(12)) {
                        Bundle data = new Bundle();
                        data.putParcelable("trackInfo", trackInfo);
                        getEventDispatcher().dispatchEvent(12, data);
                    }
                }
            }
        }
    };

    /**
     * instanceCount is incremented once per instance, so each player logs under its own tag, for
     * example "ExoPlayer2#3".
     */
    private final String logTag = TAG + "#" + ++instanceCount;

    private float volume;
    private SimpleExoPlayer player;
    private boolean prepared;
    public DefaultTrackSelector trackSelector;
    private TrackSelectionParams trackSelectionParams;
    public ExoTrackSelection.Factory trackSelectionFactory;
    private DefaultBandwidthMeter bandwidthMeter;
    /**
     * A value of -1 means no seek is pending. A seek requested before the player exists is kept
     * here and applied in setSource.
     */
    private long pendingSeekPosition;
    /**
     * A value of 0 means no speed is pending. setSource and setPlaybackSpeed both reset it to 0
     * once it has been used.
     */
    private float pendingSpeed;
    private Handler handler;
    /**
     * Kept even when there is no player, so that each new player created in setSource receives the
     * last surface set.
     */
    private Object surface;
    private final List<TrackInfo> videoTracks;
    private final List<TrackInfo> audioTracks;
    private final List<TrackInfo> textTracks;
    private final List<TrackInfo> externalTracks;
    private Source currentSource;
    private PlaybackParams playbackParams;

    public CompositeTrackSelection.DefaultTrackSelectionSelector trackSelectionSelector;

    static {
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
    }

    /**
     * @deprecated Update to {@code ExoPlayer2(Context context)}
     */
    @Deprecated
    public ExoPlayer2(Context context, NPlayer.Factory factory) {
        this(context);
    }

    /**
     * Hook for subclasses. Returning null means buildDataSourceFactory installs no UriInterceptor.
     */
    public UriInterceptor createUriInterceptor() {
        return null;
    }

    /**
     * Pushes the state from computePlaybackState only when it differs from the current one. ENDED
     * goes through updateState(false, ...), which also passes false; other states only set the
     * playback state.
     */
    private void updatePlaybackState() {
        NPlayer.State state = computePlaybackState();
        Debug.verbose(logTag, "updateState: state=" + state);
        if (state != getPlaybackState()) {
            if (state == NPlayer.State.ENDED) {
                updateState(false, state);
            } else {
                setPlaybackState(state);
            }
        }
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        Debug.verbose(logTag, "onPlayerStateChanged: playWhenReady=" + playWhenReady + ", playbackState=" + playbackState);
        updatePlaybackState();
    }

    @Override
    public void onSeekProcessed() {
    }

    @Override
    public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
        Debug.verbose(logTag, "onTracksChanged: groups=" + trackGroupArrayToString(trackGroups));
        Debug.verbose(logTag, "onTracksChanged: selections=" + trackSelectionArrayToString(trackSelections));

        boolean noInitialTracks = videoTracks.isEmpty() && audioTracks.isEmpty() && textTracks.isEmpty();
        if (collectTrackInfos() > 0) {
            if (noInitialTracks) {
                handleInitialTracks();
            }
        }
        getEventDispatcher().dispatchEventId(2);
    }

    private void handleInitialTracks() {
    }

    /**
     * Rebuilds the video, audio and text TrackInfo lists from the selector's MappedTrackInfo and
     * returns how many top-level entries were produced. It returns 0 and leaves the lists
     * unchanged if nothing has been mapped yet. The new lists are built locally and swapped in at
     * the end, so the fields are never partly filled.
     */
    private int collectTrackInfos() {
        MappingTrackSelector.MappedTrackInfo mappedTrackInfo = trackSelector.getCurrentMappedTrackInfo();
        if (mappedTrackInfo == null) {
            return 0;
        }

        TrackSelectionArray selectionArray = player.getCurrentTrackSelections();
        List<TrackInfo> videoTracks = new ArrayList<>();
        List<TrackInfo> audioTracks = new ArrayList<>();
        List<TrackInfo> textTracks = new ArrayList<>();

        int trackCount = 0;
        for (int rendererIndex = 0; rendererIndex < mappedTrackInfo.getRendererCount(); rendererIndex++) {
            TrackGroupArray groups = mappedTrackInfo.getTrackGroups(rendererIndex);
            if (groups.length == 0) {
                continue;
            }

            Debug.debug(logTag, "renderer #" + rendererIndex + ", " + trackGroupArrayToString(groups));

            int rendererType = player.getRendererType(rendererIndex);
            int trackType = mapRendererTrackType(rendererType);
            // Renderers whose type does not map to a player track type are skipped.
            if (trackType == -1) {
                continue;
            }

            ExoTrackSelection selection = null;
            if (selectionArray != null) {
                selection = (ExoTrackSelection) selectionArray.get(rendererIndex);
            }
            if (Debug.isTraceEnabled()) {
                Debug.verbose(logTag, TrackInfo.typeName(trackType) + " " + "selection " + trackSelectionToString(selection, true));
            }

            for (int groupIndex = 0; groupIndex < groups.length; groupIndex++) {
                TrackGroup group = groups.get(groupIndex);
                TrackInfo.Builder groupTrackBuilder = null;
                // A group with more than one format becomes one parent TrackInfo with an id such
                // as "video.0", and each format is added as a sub-track. A group with a single
                // format is added directly as one TrackInfo.
                if (group.length > 1) {
                    groupTrackBuilder = new TrackInfo.Builder(trackType, TrackInfo.typeName(trackType) + "." + groupIndex);
                }

                TrackInfo selectedTrack = null;
                TrackInfo trackInfo = null;
                for (int trackIndex = 0; trackIndex < group.length; trackIndex++) {
                    Format format = group.getFormat(trackIndex);
                    String id = format.id;
                    TrackInfo.Builder trackBuilder = null;
                    if (id == null) {
                        // Formats without an id get a positional id, such as "audio.1.2" for group
                        // 1, track 2. Such an id stays stable only while group and track order
                        // stay the same.
                        id = TrackInfo.typeName(trackType) + "." + groupIndex + "." + trackIndex;
                    } else {
                        // Only external tracks are searched, so a format whose id matches an
                        // external track keeps that track's settings, such as URL and language,
                        // and gets fresh index extras.
                        trackInfo = findTrackById(trackType, id);
                        if (trackInfo != null) {
                            trackBuilder = trackInfo.toBuilder();
                        }
                    }

                    if (trackBuilder == null) {
                        trackBuilder = new TrackInfo.Builder(trackType, id)
                                .setLanguage(format.language)
                                .setMimeType(format.sampleMimeType)
                                .setBitrate(format.bitrate);
                    }

                    Bundle extra = new Bundle();
                    extra.putInt(RENDERER_INDEX_KEY, rendererIndex);
                    extra.putInt(GROUP_INDEX_KEY, groupIndex);
                    extra.putInt(TRACK_INDEX_KEY, trackIndex);
                    extra.putString(TRACK_FORMAT_KEY, format.toString());
                    trackBuilder.setExtra(extra);

                    switch (trackType) {
                        case 0: // audio
                            trackBuilder.setAudioChannelCount(format.channelCount)
                                    .setAudioSampleRate(format.sampleRate);
                            trackInfo = trackBuilder.build();
                            if (groupTrackBuilder != null) {
                                groupTrackBuilder.addSubTrack(trackInfo);
                            }
                            break;
                        case 1: // video
                            trackBuilder.setVideoSize(format.width, format.height)
                                    .setVideoFrameRate(format.frameRate)
                                    .setVideoPixelAspectRatio(format.pixelWidthHeightRatio);
                            trackInfo = trackBuilder.build();
                            if (groupTrackBuilder != null) {
                                groupTrackBuilder.addSubTrack(trackInfo);
                            }
                            break;
                        case 2: // text
                            trackInfo = trackBuilder.build();
                            if (groupTrackBuilder != null) {
                                groupTrackBuilder.addSubTrack(trackInfo);
                            }
                            break;
                        default: {
                            trackInfo = null;
                        }
                        break;
                    }

                    if (trackInfo != null) {
                        // The format the renderer has currently selected becomes the group
                        // parent's representative properties below.
                        if (selection != null && format.equals(selection.getSelectedFormat())) {
                            selectedTrack = trackInfo;
                        }
                        if (Debug.isTraceEnabled()) {
                            Debug.verbose(logTag, "#" + (++trackCount) + " " + trackInfo);
                        }
                    }
                }

                // The group extra has no track index, and setOption reads it with a default of -1.
                // This is how a parent is told apart from a single track.
                if (groupTrackBuilder != null) {
                    if (selectedTrack != null) {
                        groupTrackBuilder.from(selectedTrack);
                    }
                    Bundle extra = new Bundle();
                    extra.putInt(RENDERER_INDEX_KEY, rendererIndex);
                    extra.putInt(GROUP_INDEX_KEY, groupIndex);
                    groupTrackBuilder.setExtra(extra);

                    trackInfo = groupTrackBuilder.build();
                    if (Debug.isTraceEnabled()) {
                        Debug.verbose(logTag, "#" + (++trackCount) + " " + trackInfo);
                    }
                }

                // For a single-format group, trackInfo is that format's TrackInfo. For a
                // multi-format group, it is the parent. In both cases it is null for an
                // unsupported type.
                if (trackInfo != null) {
                    switch (trackType) {
                        case 0:
                            audioTracks.add(trackInfo);
                            break;
                        case 1:
                            videoTracks.add(trackInfo);
                            break;
                        case 2:
                            textTracks.add(trackInfo);
                            break;
                    }
                }
            }
        }

        this.videoTracks.clear();
        this.videoTracks.addAll(videoTracks);
        this.audioTracks.clear();
        this.audioTracks.addAll(audioTracks);
        this.textTracks.clear();
        this.textTracks.addAll(textTracks);

        return this.videoTracks.size() + this.audioTracks.size() + this.textTracks.size();
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        Debug.warn(logTag, "onPlayerError: " + error);
        NPlayerException exception = null;
        for (Throwable throwable = error.getCause(); throwable != null; throwable = throwable.getCause()) {
            if (throwable instanceof BehindLiveWindowException) {
                exception = NPlayerException.Reason.BEHIND_LIVE_WINDOW.create(throwable);
                Source source = currentSource;
                if (source != null && source.getBooleanExtra("source.ignore_behind_live_exception", false)) {
                    Debug.info(logTag, "BehindLiveWindow!");
                    getEventDispatcher().dispatchMessage("com.naver.media.nplayer.ACTION_FAILOVER", NPlayerException.Reason.BEHIND_LIVE_WINDOW.create(throwable).toBundle());
                    setPlaybackState(NPlayer.State.BUFFERING);
                    handler.sendMessage(handler.obtainMessage(MSG_RETRY, currentSource));
                    return;
                }
                break;
            }
        }

        // Renderer errors caused by a failed decoder initialization
        if (exception == null && error.type == ExoPlaybackException.TYPE_RENDERER) {
            Exception cause = error.getRendererException();
            if (cause instanceof MediaCodecRenderer.DecoderInitializationException) {
                exception = NPlayerException.Reason.CODEC_ERROR.create(cause);
            }
        }

        if (exception == null) {
            exception = new NPlayerException(NPlayerException.Reason.UNEXPECTED, error);
        }

        // The state is set to IDLE before the error is dispatched, so listeners see IDLE when they
        // handle the error.
        setPlaybackState(NPlayer.State.IDLE);
        getEventDispatcher().dispatchError(exception);
    }

    private boolean handleMessage(Message message) {
        dispatchMessage(message);
        return true;
    }

    private void onBandwidthSampled(int timeMs, long bytes, long bitsPerSecond) {
        if (getEventDispatcher().isAllowed(13)) {
            Bundle data = new Bundle();
            data.putLong("bandwidthBps", bitsPerSecond);
            getEventDispatcher().dispatchEvent(13, data);
        }
    }

    private void dispatchMessage(Message message) {
        switch (message.what) {
            case MSG_BEHIND_LIVE_WINDOW:
                onPlayerError(ExoPlaybackException.createForSource(new BehindLiveWindowException()));
                break;
            case MSG_PREPARE:
                setSource((Source) message.obj);
                break;
        }
    }

    /**
     * Accepts a Surface, SurfaceHolder, SurfaceView, TextureView or null, and throws on any other
     * type. It does nothing until a player exists, and setSource applies the stored surface later.
     */
    private void applySurface(Object surface) {
        Debug.verbose(logTag, "setSurfaceWhenReady: player=" + player + ", surface=" + surface);
        if (player == null) {
            return;
        }
        if (surface == null) {
            player.clearVideoSurface();
        } else if (surface instanceof Surface) {
            player.setVideoSurface((Surface) surface);
        } else if (surface instanceof SurfaceHolder) {
            player.setVideoSurfaceHolder((SurfaceHolder) surface);
        } else if (surface instanceof SurfaceView) {
            player.setVideoSurfaceView((SurfaceView) surface);
        } else if (surface instanceof TextureView) {
            player.setVideoTextureView((TextureView) surface);
        } else {
            throw new IllegalArgumentException();
        }
    }

    public DataSource.Factory createDataSourceFactory(Context context, Source source, String userAgent,
                                                      DefaultBandwidthMeter bandwidthMeter, UriInterceptor interceptor) {
        DefaultDataSourceFactoryBuilder builder = new DefaultDataSourceFactoryBuilder(context);
        if (interceptor != null) {
            builder.setUriInterceptor(interceptor);
        }
        return builder.setSource(source)
                .setUserAgent(userAgent)
                .setTransferListener(bandwidthMeter)
                .createDataSourceFactory();
    }

    private DataSource.Factory buildDataSourceFactory(Context context, Source source, String userAgent,
                                                      DefaultBandwidthMeter bandwidthMeter) {
        return createDataSourceFactory(context, source, userAgent, bandwidthMeter, createUriInterceptor());
    }

    /**
     * Builds the protocol-specific source. Each external text track is added as a
     * SingleSampleMediaSource, and all of them are merged with the main source. Each external
     * track's duration is read from the "duration" long in its extra Bundle.
     */
    public MediaSource buildMediaSource(Source source) {
        MediaSourceEventListener listener = getMediaSourceListener();
        // The User-Agent comes from the source's extras and falls back to the library's default
        // for "NPlayer".
        String userAgent = source.getStringExtra("User-Agent", Utils.getUserAgent(context, "NPlayer"));
        Uri uri = Protocol.validateScheme(source.getUri());

        MediaSource mainSource = createMediaSourceForProtocol(source, uri, userAgent, listener);

        if (externalTracks.isEmpty()) {
            return mainSource;
        }

        List<MediaSource> sources = new ArrayList<>();
        sources.add(mainSource);

        int i = 0;
        for (TrackInfo trackInfo : externalTracks) {
            if (trackInfo.getType() != 2) {
                continue;
            }
            Debug.verbose(logTag, "buildMediaSource: SingleTrackSource #" + i + " " + trackInfo);
            Format format = Format.createTextSampleFormat(trackInfo.getId(), trackInfo.getMimeType(), C.SELECTION_FLAG_AUTOSELECT,
                    trackInfo.getLanguage());
            SingleSampleMediaSource.Factory sourceFactory = new SingleSampleMediaSource.Factory(
                    createDataSourceFactory(context, source, null, getBandwidthMeter(), null));
            SingleSampleMediaSource mediaSource = sourceFactory.createMediaSource(Uri.parse(trackInfo.getUrl()), format,
                    trackInfo.getExtra().getLong("duration"));
            sources.add(mediaSource);
            i++;
        }

        if (sources.size() > 1) {
            MediaSource[] array = sources.toArray(new MediaSource[0]);
            return new MergingMediaSource(array);
        }

        return mainSource;
    }

    public MediaSource createMediaSourceForProtocol(Source source, Uri uri, String userAgent, MediaSourceEventListener listener) {
        MediaSource mediaSource;
        boolean deliverListener = true;
        // Unknown protocols fall back to progressive playback, and that source is not given the
        // event listener. Only streaming sources report downstream format changes.
        switch (source.getProtocol()) {
            default:
                deliverListener = false;
                mediaSource = new ProgressiveMediaSource.Factory(buildDataSourceFactory(context, source, userAgent, getBandwidthMeter())).createMediaSource(MediaItem.fromUri(uri));
                break;
            case HLS:
                mediaSource = new HlsMediaSource.Factory(buildDataSourceFactory(context, source, userAgent, getBandwidthMeter())).createMediaSource(MediaItem.fromUri(uri));
                break;
            case DASH:
                // Source flag 8 selects the low-latency DASH factory. For DASH and SS, the
                // manifest data source is built without the bandwidth meter, so manifest fetches
                // do not affect bandwidth estimates.
                if (source.hasFlags(8)) {
                    mediaSource = new LowLatencyDashMediaSource.Factory(
                            buildDataSourceFactory(context, source, userAgent, getBandwidthMeter()))
                            .setLivePresentationDelayMs(0L, true).createMediaSource(MediaItem.fromUri(uri));
                    break;
                }
                mediaSource = new DashMediaSource.Factory(
                        new DefaultDashChunkSource.Factory(buildDataSourceFactory(context, source, userAgent, getBandwidthMeter())),
                        buildDataSourceFactory(context, source, userAgent, null)).createMediaSource(MediaItem.fromUri(uri));
                break;
            case SS:
                mediaSource = new SsMediaSource.Factory(new DefaultSsChunkSource.Factory(buildDataSourceFactory(context,source,userAgent,getBandwidthMeter())),
                        buildDataSourceFactory(context,source,userAgent,null)).createMediaSource(MediaItem.fromUri(uri));
                break;
        }
        if (deliverListener && listener != null) {
            mediaSource.addEventListener(getHandler(), listener);
        }
        return mediaSource;
    }

    public static String trackGroupToString(TrackGroup group, boolean verbose) {
        if (group == null) {
            return "null";
        }
        String result = verbose ? "[" : "TrackGroup [";
        for (int i = 0; i < group.length; i++) {
            Format format = group.getFormat(i);
            result += (verbose ? "{" : "Format {") + Format.toLogString(format) + "}, ";
        }
        result += "]";
        return result;
    }

    public static String trackGroupArrayToString(TrackGroupArray trackGroups) {
        if (trackGroups == null) {
            return "null";
        }
        String result = "TrackGroupArray [";
        for (int i = 0; i < trackGroups.length; i++) {
            TrackGroup group = trackGroups.get(i);
            result += trackGroupToString(group, true) + ", ";
        }
        result += "]";
        return result;
    }

    public static String trackSelectionToString(ExoTrackSelection selection, boolean verbose) {
        if (selection == null) {
            return "null";
        }
        String result = verbose ? "{" : "TrackSelection {";
        result += "reason=" + selectionReasonName(selection.getSelectionReason());
        result += ", selectedIndex=" + selection.getSelectedIndex();
        result += ", selectedIndexInTrackGroup=" + selection.getSelectedIndexInTrackGroup();
        Format format = selection.getSelectedFormat();
        if (format != null) {
            result += ", format=" + format;
        }
        result += "}";
        return result;
    }

    public static String selectionReasonName(int reason) {
        switch (reason) {
            case C.SELECTION_REASON_INITIAL:
                return "INITIAL";
            case C.SELECTION_REASON_ADAPTIVE:
                return "ADAPTIVE";
            case C.SELECTION_REASON_MANUAL:
                return "MANUAL";
            case C.SELECTION_REASON_TRICK_PLAY:
                return "TRICK_PLAY";
            case C.SELECTION_REASON_UNKNOWN:
                return "UNKNOWN";
            default:
                return "SELECTION_REASON_#" + reason;
        }
    }

    public static String trackSelectionArrayToString(TrackSelectionArray trackSelections) {
        if (trackSelections == null) {
            return "null";
        }
        String result = "TrackSelectionArray [";
        for (int i = 0; i < trackSelections.length; i++) {
            ExoTrackSelection selection = (ExoTrackSelection) trackSelections.get(i);
            result += trackSelectionToString(selection, true) + ", ";
        }
        result += "]";
        return result;
    }

    public MediaSourceEventListener getMediaSourceListener() {
        return mediaSourceListener;
    }

    @Override
    public void onCues(List<Cue> cues) {
        addSubtitle(SubtitleConverter.INSTANCE.wrap(cues));
    }

    /**
     * Counts only a connected Wi-Fi or Ethernet network as unmetered. A missing service, a missing
     * active network or any exception gives false. API 23 and above check the active network;
     * older versions scan every network.
     */
    @SuppressLint("MissingPermission")
    private boolean isOnUnmeteredNetwork() {
        try {
            ConnectivityManager manager =
                    (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (manager == null) {
                // Assume no network connectivity if connectivity service is not available.
                return false;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Network network = manager.getActiveNetwork();
                if (network == null) {
                    return false;
                }
                NetworkInfo networkInfo = manager.getNetworkInfo(network);
                if (!networkInfo.isConnected()) {
                    return false;
                }
                int type = networkInfo.getType();
                return type == ConnectivityManager.TYPE_WIFI || type == ConnectivityManager.TYPE_ETHERNET;
            } else {
                NetworkInfo[] networkInfos = manager.getAllNetworkInfo();
                for (NetworkInfo info : networkInfos) {
                    if (info.isConnected()) {
                        int type = info.getType();
                        if (type == ConnectivityManager.TYPE_WIFI
                                || type == ConnectivityManager.TYPE_ETHERNET) {
                            return true;
                        }
                    }
                }
                return false;
            }
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Created lazily, once per instance, and reused across sources. The initial estimate starts at
     * 1,000,000 bps, rises to 1,200,000 on an unmetered network, and can then be overridden by the
     * current source's playback params. Because of the caching, later sources cannot change this
     * estimate.
     */
    public DefaultBandwidthMeter getBandwidthMeter() {
        if (bandwidthMeter == null) {
            int bitsPerSecond = 1000 * 1000;
            if (isOnUnmeteredNetwork()) {
                bitsPerSecond *= 1.2f;
            }
            if (currentSource != null) {
                bitsPerSecond = currentSource.getPlaybackParams().getInitialBitrate(bitsPerSecond);
            }
            bandwidthMeter = new DefaultBandwidthMeter.Builder(context).setInitialBitrateEstimate(bitsPerSecond).build();
            bandwidthMeter.addEventListener(handler, bandwidthListener);
        }
        return bandwidthMeter;
    }

    /**
     * Returns the live player's speed if there is one, then the pending speed, then 1.0.
     */
    public float getCurrentSpeed() {
        if (player != null) {
            PlaybackParameters parameters = player.getPlaybackParameters();
            if (parameters != null) {
                return parameters.speed;
            }
        }
        if (pendingSpeed != 0) {
            return pendingSpeed;
        }
        return 1.f;
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters parameters) {
        Debug.verbose(logTag, "onPlaybackParametersChanged: speed=" + parameters.speed + ", audio-pitch=" + parameters.pitch);
        Bundle data = new Bundle();
        data.putFloat("speed", parameters.speed);
        data.putFloat("pitch", parameters.pitch);
        getEventDispatcher().dispatchMessage("com.naver.media.nplayer.ACTION_PLAYBACK_SPEED", data);
    }

    public ExoPlayer2(Context context) {
        // Runs on the main looper. The handler is built on the constructing thread's looper, so
        // construct this object on the main thread.
        super(Looper.getMainLooper());
        this.context = context;
        handler = new Handler(this::handleMessage);
        volume = 1;
        pendingSeekPosition = -1L;
        pendingSpeed = 1.f;
        videoTracks = new ArrayList<>();
        audioTracks = new ArrayList<>();
        textTracks = new ArrayList<>();
        externalTracks = new ArrayList<>();
        // Passed to setBlockedEvents. These are the event ids the dispatcher should allow: 1, 3,
        // 12 and 13.
        enableEvents(1, 3, 12, 13);
    }

    /**
     * Maps an ExoPlayer renderer track type to the player's track type.
     */
    private static int mapRendererTrackType(int rendererTrackType) {
        switch (rendererTrackType) {
            case 1:
                return 0;
            case 2:
                return 1;
            case 3:
                return 2;
            case 4:
                return 3;
            default:
                return -1;
        }
    }

    private void refreshExternalTracks() {
        externalTracks.clear();
        if (currentSource == null) {
            return;
        }
        appendSingleTrackSources(currentSource, externalTracks);
    }

    /**
     * Adds only type-2 tracks taken from the source's single-track children.
     */
    public void appendSingleTrackSources(Source source, List<TrackInfo> externalTracks) {
        for (SingleTrackSource item : MultiTrackSource.filter(source, 2)) {
            TrackInfo trackInfo = item.getTrackInfo();
            if (trackInfo != null) {
                if (trackInfo.getType() == 2) {
                    externalTracks.add(trackInfo);
                }
            }
        }
    }

    private TrackInfo getTrackInfo(int trackType, String trackId) {
        return TrackInfo.findTrackById(getTrackList(trackType), trackId);
    }

    private TrackInfo findTrackById(int trackType, String trackId) {
        for (TrackInfo trackInfo : externalTracks) {
            if (trackInfo.getType() == trackType) {
                if (trackInfo.getId().equals(trackId)) {
                    return trackInfo;
                }
            }
        }
        return null;
    }

    private List<TrackInfo> getTrackList(int trackType) {
        if (trackType == 1) {
            return videoTracks;
        } else if (trackType == 0) {
            return audioTracks;
        } else if (trackType == 2) {
            return textTracks;
        }
        return Collections.emptyList();
    }

    /**
     * Builds a composite of two selection factories. Index 0 is adaptive (plain ABR or
     * buffer-based) and index 1 is fixed bitrate. A positive preferred bitrate starts on index 1.
     * The default timings are 3500 ms for quality increase, 10000 ms for quality decrease and
     * 10000 ms retained after discard.
     */
    public ExoTrackSelection.Factory createTrackSelectionFactory(Source source) {
        PlaybackParams playbackParams = this.playbackParams;
        int policy = playbackParams.getAdaptivePolicy();
        int preferredBitrate = playbackParams.getPreferredBitrate();

        int minDurationForQualityIncreaseMs = (int) playbackParams.getMinDurationForQualityIncreaseMs(3500L);
        int maxDurationForQualityDecreaseMs = (int) playbackParams.getMaxDurationForQualityDecreaseMs(10000L);
        int minDurationToRetainAfterDiscardMs = (int) playbackParams.getMinDurationToRetainAfterDiscardMs(10000L);
        float bandwidthFraction = playbackParams.getBandwidthFraction();

        trackSelectionSelector = new CompositeTrackSelection.DefaultTrackSelectionSelector();
        if (preferredBitrate > 0) {
            trackSelectionSelector.setSelectedIndex(1);
        }

        List<ExoTrackSelection.Factory> factories = new ArrayList<>();

        // Policy 1, or source flag 2, selects the standard AdaptiveTrackSelection. Any other
        // policy selects the buffer-based selection that uses trackSelectionParams.
        if (policy == 1
                || source.hasFlags(2)) {
            factories.add(new AdaptiveTrackSelection.Factory(minDurationForQualityIncreaseMs, maxDurationForQualityDecreaseMs,
                    minDurationToRetainAfterDiscardMs, bandwidthFraction, 0.75F, Clock.DEFAULT));
            factories.add(new FixedBitrateTrackSelection.Factory(preferredBitrate));
            factories.toArray(new ExoTrackSelection.Factory[factories.size()]);
        } else {
            factories.add(new BufferTrackSelection.Factory(trackSelectionParams, minDurationForQualityIncreaseMs, maxDurationForQualityDecreaseMs,
                    minDurationToRetainAfterDiscardMs, bandwidthFraction, 0.75F,
                    2000L, 10000, 30000,
                    10000, Clock.DEFAULT));
            factories.add(new FixedBitrateTrackSelection.Factory(preferredBitrate));
        }

        ExoTrackSelection.Factory[] factoryArray = new ExoTrackSelection.Factory[factories.size()];
        return new CompositeTrackSelection.Factory(trackSelectionSelector, factories.toArray(factoryArray));
    }

    /**
     * Policy 1 uses DefaultLoadControl with the source's buffer sizes. Any other policy uses
     * BufferLoadControl, to match the buffer-based selection chosen above.
     */
    public LoadControl createLoadControl(Source source) {
        PlaybackParams playbackParams = this.playbackParams;
        if (playbackParams.getAdaptivePolicy() == 1) {
            return new DefaultLoadControl.Builder()
                    .setBufferDurationsMs((int) playbackParams.getMinBufferMs(),
                            (int) playbackParams.getMaxBufferMs(),
                            (int) playbackParams.getBufferForPlaybackMs(),
                            (int) playbackParams.getBufferForPlaybackAfterRebufferMs())
                    .build();
        } else {
            return new BufferLoadControl();
        }
    }

    /**
     * createTrackSelector must run before the player is built, because it assigns trackSelector
     * and trackSelectionFactory.
     */
    public SimpleExoPlayer createPlayer(Source source) {
        ExtendedRenderersFactory renderersFactory =
                new ExtendedRenderersFactory(context, 1, 5000L);
        MappingTrackSelector trackSelector = createTrackSelector(source);
        LoadControl loadControl = createLoadControl(source);
        return new SimpleExoPlayer.Builder(context, renderersFactory)
                .setTrackSelector(trackSelector)
                .setLoadControl(loadControl)
                .setBandwidthMeter(getBandwidthMeter())
                .build();
    }

    public MappingTrackSelector createTrackSelector(Source source) {
        trackSelectionFactory = createTrackSelectionFactory(source);
        trackSelector = new DefaultTrackSelector(context, trackSelectionFactory);
        PlaybackParams playbackParams = this.playbackParams;
        int maxWidth = playbackParams.getMaxVideoWidth();
        int maxHeight = playbackParams.getMaxVideoHeight();
        // When both limits are 0, the video size is capped to the viewport from context. When
        // neither limit is Integer.MAX_VALUE, the given limits are applied. When both are
        // Integer.MAX_VALUE, the selector's defaults are left unchanged.
        if (maxWidth == 0 && maxHeight == 0) {
            DefaultTrackSelector.ParametersBuilder builder = new DefaultTrackSelector.ParametersBuilder(context)
                    .setViewportSizeToPhysicalDisplaySize(context, true);
            trackSelector.setParameters(builder.build());
        } else if (maxWidth != Integer.MAX_VALUE || maxHeight != Integer.MAX_VALUE) {
            DefaultTrackSelector.ParametersBuilder builder = new DefaultTrackSelector.ParametersBuilder(context)
                    .setViewportSize(maxWidth, maxHeight, true);
            trackSelector.setParameters(builder.build());
        }
        return trackSelector;
    }

    /**
     * @see #releasePlayer(SimpleExoPlayer)
     */
    @Override
    public void setSource(Source source) {
        // Throws away any existing player and builds a new one for the source. A
        // NullPointerException is raised if source is null. The order matters: playbackParams and
        // external tracks must be set before createPlayer and buildMediaSource read them.
        Debug.verbose(logTag, "prepare: " + source);
        setPlaybackState(NPlayer.State.IDLE);
        if (player != null) {
            releasePlayer(player);
        }
        currentSource = source;
        playbackParams = source.getPlaybackParams();
        refreshExternalTracks();

        // trackSelectionParams is recreated for non-ABR policies. For policy 1, a previously
        // created instance is kept and still attached below.
        if (playbackParams.getAdaptivePolicy() != 1) {
            trackSelectionParams = new TrackSelectionParams();
        }
        player = createPlayer(source);
        if (trackSelectionParams != null) {
            player.addListener(trackSelectionParams);
        }

        player.addListener((Player.EventListener) this);
        player.addVideoListener(this);
        player.addAnalyticsListener(analyticsListener);
        player.addTextOutput(this);
        if (surface != null) {
            applySurface(surface);
        }
        MediaSource mediaSource = buildMediaSource(source);
        prepared = true;
        player.prepare(mediaSource);
        player.setVolume(volume);
        if (getPlayWhenReady()) {
            player.setPlayWhenReady(true);
        }
        // A pending seek takes priority. Otherwise "source.position_ms" from the source is used,
        // and a position of 0 or less means no seek.
        long seekTo = pendingSeekPosition;
        pendingSeekPosition = -1L;
        if (seekTo <= 0) {
            seekTo = source.getLongExtra("source.position_ms", 0L);
        }
        if (seekTo > 0) {
            player.seekTo(seekTo);
        }
        // The source's playback speed overrides a pending speed unless the source speed is 1.0.
        // Speeds of 0 or 1.0 are not applied.
        float speed = pendingSpeed;
        pendingSpeed = 0;
        if (playbackParams.getPlaybackSpeed() != 1.f) {
            speed = playbackParams.getPlaybackSpeed();
        }
        if (speed != 0 && speed != 1.f) {
            setPlaybackSpeed(speed);
        }
    }

    @Override
    public List<TrackInfo> getTrackInfos(int trackType) {
        List<TrackInfo> trackList = getTrackList(trackType);
        if (trackList.isEmpty()) {
            return trackList;
        }
        return Collections.unmodifiableList(trackList);
    }

    @Override
    public TrackInfo getTrackInfo(int trackType) {
        if (player == null) {
            return null;
        }
        MappingTrackSelector.MappedTrackInfo mappedTrackInfo = trackSelector.getCurrentMappedTrackInfo();
        if (mappedTrackInfo == null) {
            Debug.verbose(logTag, "getSelectedTrack: No MappedTrackInfo");
            return null;
        }
        TrackSelectionArray selectionArray = player.getCurrentTrackSelections();
        if (selectionArray == null) {
            Debug.verbose(logTag, "getSelectedTrack: No TrackSelectionArray");
            return null;
        }

        TrackGroupArray groups = null;
        ExoTrackSelection selection = null;
        int rendererIndex = 0;
        for (; rendererIndex < selectionArray.length; rendererIndex++) {
            int type = mapRendererTrackType(player.getRendererType(rendererIndex));
            if (trackType == type) {
                groups = mappedTrackInfo.getTrackGroups(rendererIndex);
                selection = (ExoTrackSelection) selectionArray.get(rendererIndex);
                break;
            }
        }

        if (Debug.isTraceEnabled()) {
            Debug.verbose(logTag, "getSelectedTrack: CurrentTrackSelections: " + trackSelectionArrayToString(selectionArray));
            Debug.verbose(logTag, "getSelectedTrack: CurrentTrackGroups: " + trackGroupArrayToString(player.getCurrentTrackGroups()));
            Debug.verbose(logTag, "getSelectedTrack: renderer #" + rendererIndex + " " + trackSelectionToString(selection, false));
            Debug.verbose(logTag, "getSelectedTrack: renderer #" + rendererIndex + " " + trackGroupArrayToString(groups));
        }
        if (selection == null || groups == null) {
            return null;
        }

        boolean isDisabled = trackSelector.getParameters().getRendererDisabled(rendererIndex);
        if (isDisabled) {
            Debug.verbose(logTag, "getSelectedTrack: selected track: null (disabled)");
            return null;
        }

        boolean overridden = false;
        if (trackType == 1) {
            overridden = trackSelectionSelector.getSelectedIndex() == 1;
        }
        DefaultTrackSelector.SelectionOverride override =
                trackSelector.getParameters().getSelectionOverride(rendererIndex, groups);
        boolean abr = (override == null || override.length > 1) && !overridden;
        Format format = selection.getSelectedFormat();
        String formatString = format.toString();
        Filter<TrackInfo> trackFilter = trackInfo -> {
            String formatStringOfTrack = BundleUtils.getStringOrDefault(trackInfo.getExtra(), TRACK_FORMAT_KEY, "");
            return formatString.equals(formatStringOfTrack);
        };

        TrackInfo trackInfo = null;
        for (TrackInfo parent : getTrackList(trackType)) {
            if (parent.hasSubTracks()) {
                for (TrackInfo subTrack : parent.getSubTracks()) {
                    if (trackFilter.accept(subTrack)) {
                        if (abr) {
                            trackInfo = parent;
                            Debug.verbose(logTag, "getSelectedTrack: selected track: (ABR) " + trackInfo);
                        } else {
                            trackInfo = subTrack;
                            Debug.verbose(logTag, "getSelectedTrack: selected track: (ABR-SUB)" + trackInfo);
                        }
                        break;
                    }
                }
            } else {
                if (trackFilter.accept(parent)) {
                    trackInfo = parent;
                    Debug.verbose(logTag, "getSelectedTrack: selected track: " + trackInfo);
                    break;
                }
            }
            if (trackInfo != null) {
                break;
            }
        }
        if (trackInfo == null) {
            Debug.verbose(logTag, "getSelectedTrack: selected track: null");
        }
        return trackInfo;
    }

    @Override
    public int getBufferedPercentage() {
        if (player != null) {
            return player.getBufferedPercentage();
        }
        return 0;
    }

    @Override
    public long getBufferedPosition() {
        if (player != null) {
            return player.getBufferedPosition();
        }
        return 0;
    }

    @Override
    public long getCurrentPosition() {
        if (player != null) {
            return player.getCurrentPosition();
        }
        return 0;
    }

    @Override
    public long getDuration() {
        if (player != null) {
            long duration = player.getDuration();
            if (duration != C.TIME_UNSET) {
                return duration;
            }
        }
        return 0;
    }

    @Override
    public float getVolume() {
        if (player != null) {
            volume = player.getVolume();
        }
        return volume;
    }

    @Override
    public void setOption(int trackType, String trackId) {
        Debug.verbose(logTag, "selectTrack: " + TrackInfo.typeName(trackType) + ", id=" + trackId);
        if (trackId == null) {
            clearTrackSelection(trackType);
            return;
        }
        if (trackSelector == null) {
            return;
        }
        MappingTrackSelector.MappedTrackInfo mappedTrackInfo = trackSelector.getCurrentMappedTrackInfo();
        if (mappedTrackInfo == null) {
            return;
        }
        List<TrackInfo> trackList = getTrackList(trackType);
        TrackInfo selectedTrack = TrackInfo.findTrackById(trackList, trackId);
        if (selectedTrack == null) {
            Debug.verbose(logTag, "selectTrack: no such tracks are available: " + trackId);
            return;
        }
        int rendererIndex = selectedTrack.getExtra().getInt(RENDERER_INDEX_KEY);
        int groupIndex = selectedTrack.getExtra().getInt(GROUP_INDEX_KEY);
        int trackIndex = selectedTrack.getExtra().getInt(TRACK_INDEX_KEY, -1);

        if (trackType == 1) {
            // Switches video back to the adaptive factory. A manual override then decides what is
            // available.
            trackSelectionSelector.setSelectedIndex(0);
        }

        Debug.verbose(logTag, "selectTrack: setBitrate: groupIndex=" + groupIndex + ", trackIndex=" + trackIndex);
        TrackInfo parent = null;
        for (TrackInfo trackInfo : TrackInfo.flattenTracks(trackList)) {
            if (trackInfo.hasSubTracks()) {
                if (trackInfo.getExtra().getInt(RENDERER_INDEX_KEY) == rendererIndex) {
                    if (trackInfo.getExtra().getInt(GROUP_INDEX_KEY) == groupIndex) {
                        parent = trackInfo;
                        break;
                    }
                }
            }
        }

        boolean hasMultiQuality = selectedTrack.hasSubTracks() || (parent != null && parent.hasSubTracks());
        DefaultTrackSelector.SelectionOverride override;
        if (hasMultiQuality) {
            if (selectedTrack.hasSubTracks()) {
                List<TrackInfo> subTracks = selectedTrack.getSubTracks();
                int[] tracks = new int[subTracks.size()];
                int i = 0;
                for (TrackInfo info : subTracks) {
                    tracks[i++] = info.getExtra().getInt(TRACK_INDEX_KEY);
                }
                override = new DefaultTrackSelector.SelectionOverride(groupIndex, tracks);
            } else {
                override = new DefaultTrackSelector.SelectionOverride(groupIndex, trackIndex);
            }
        } else {
            override = new DefaultTrackSelector.SelectionOverride(groupIndex, trackIndex);
        }

        DefaultTrackSelector.ParametersBuilder builder =
                trackSelector.buildUponParameters()
                        .setRendererDisabled(rendererIndex, false)
                        .setSelectionOverride(rendererIndex, mappedTrackInfo.getTrackGroups(rendererIndex), override);
        trackSelector.setParameters(builder.build());
    }

    /**
     * Re-enables every renderer of this type and removes its overrides. Like setOption, it does
     * nothing if there is no trackSelector.
     */
    public void clearTrackSelection(int trackType) {
        if (this.trackSelector == null) {
            return;
        }
        MappingTrackSelector.MappedTrackInfo mappedTrackInfo = this.trackSelector.getCurrentMappedTrackInfo();
        if (mappedTrackInfo == null) {
            return;
        }
        for (int i = 0; i < mappedTrackInfo.getRendererCount(); i++) {
            int type = mapRendererTrackType(player.getRendererType(i));
            if (trackType == type) {
                DefaultTrackSelector.ParametersBuilder builder =
                        trackSelector.buildUponParameters()
                                .setRendererDisabled(i, true)
                                .clearSelectionOverrides(i);
                trackSelector.setParameters(builder.build());
            }
        }
    }

    @Override
    public boolean isLive() {
        return getPlaybackState() == NPlayer.State.IDLE && prepared;
    }

    @Override
    public void onPositionDiscontinuity(int reason) {
        Debug.verbose(logTag, "onPositionDiscontinuity");
        getEventDispatcher().dispatchBufferingEnd();
    }

    @Override
    public void onRenderedFirstFrame() {
        Debug.verbose(logTag, "onRenderedFirstFrame");
        getEventDispatcher().dispatchRenderedFirstFrame();
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {
        Debug.verbose(logTag, "onRepeatModeChanged: repeatMode=" + repeatMode);
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
        Debug.verbose(logTag, "onShuffleModeEnabledChanged: shuffleModeEnabled=" + shuffleModeEnabled);
    }

    @Override
    public void onIsLoadingChanged(boolean isLoading) {
        updatePlaybackState();
    }

    @Override
    public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
        Debug.verbose(logTag, "onVideoSizeChanged: " + width + "x" + height + ", ratio=" + pixelWidthHeightRatio + ", unappliedRotationDegrees=" + unappliedRotationDegrees);
        getEventDispatcher().dispatchVideoSizeChanged(width, height, pixelWidthHeightRatio);
    }

    /**
     * Reports IDLE until a player exists and video or audio tracks are known.
     */
    private NPlayer.State computePlaybackState() {
        NPlayer.State result = NPlayer.State.IDLE;
        if (player == null) {
            return result;
        }
        boolean hasTracks = !videoTracks.isEmpty() || !audioTracks.isEmpty();
        if (!hasTracks) {
            return result;
        }
        switch (player.getPlaybackState()) {
            case Player.STATE_IDLE: {
                result = NPlayer.State.IDLE;
                break;
            }
            case Player.STATE_BUFFERING: {
                result = NPlayer.State.BUFFERING;
                break;
            }
            case Player.STATE_READY: {
                result = NPlayer.State.READY;
                break;
            }
            case Player.STATE_ENDED: {
                result = NPlayer.State.ENDED;
                break;
            }
        }
        return result;
    }

    @SuppressLint("WrongConstant")
    @Override
    public Object invoke(String action, Object... args) {
        if (setInfoBlacklistAction.equals(action)) {
            // Arguments that are not Integer are replaced by 0 rather than dropped, so the array
            // length always equals args.length.
            int[] array = new int[args.length];
            int i = 0;
            for (Object o : args) {
                if (o instanceof Integer) {
                    array[i++] = (int) o;
                } else {
                    array[i++] = 0;
                }
            }
            enableEvents(array);
        } else if ("com.naver.media.nplayer.ACTION_PLAYBACK_SPEED".equals(action)) {
            Debug.verbose(logTag, "ACTION_PLAYBACK_SPEED: " + Arrays.toString(args));
            if (args.length == 1 && args[0] instanceof Float) {
                Float speed = (Float) args[0];
                setPlaybackSpeed(speed);
                return speed;
            } else {
                return getCurrentSpeed();
            }
        } else {
            return super.invoke(action, args);
        }
        return null;
    }

    @Override
    public void release() {
        Debug.verbose(logTag, "release");
        reset();
    }

    /**
     * @see #releasePlayer(SimpleExoPlayer)
     */
    @Override
    public void reset() {
        // Clears the pending seek so that the next setSource does not inherit it. Pending speed
        // and the surface are kept.
        pendingSeekPosition = -1L;
        updateState(false, NPlayer.State.IDLE);
        if (player != null) {
            Debug.verbose(logTag, "reset");
            releasePlayer(player);
            player = null;
            prepared = false;
        }
    }

    /**
     * Clears the track lists and drops the selector before releasing, so calls made after this see
     * no tracks. It does not null the player field; reset does that.
     */
    public void releasePlayer(SimpleExoPlayer player) {
        Debug.verbose(logTag, "releasePlayer");
        videoTracks.clear();
        audioTracks.clear();
        textTracks.clear();
        trackSelector = null;
        trackSelectionFactory = null;
        player.removeAnalyticsListener(analyticsListener);
        player.removeListener((Player.EventListener) this);
        player.release();
    }

    /**
     * Before a player exists, the last requested position is kept and applied on the next
     * setSource.
     */
    @Override
    public void seekTo(long position) {
        Debug.verbose(logTag, "seekTo: " + position);
        if (player == null) {
            pendingSeekPosition = position;
            return;
        }
        pendingSeekPosition = -1L;
        player.seekTo(position);
    }

    @Override
    public void setSurface(Object surface) {
        Debug.verbose(logTag, "setSurface: player=" + player + ", surface=" + surface);
        this.surface = surface;
        applySurface(surface);
    }

    @Override
    public void setVolume(float volume) {
        Debug.verbose(logTag, "setVolume: " + volume);
        this.volume = volume;
        if (player != null) {
            player.setVolume(volume);
        }
    }

    /**
     * @see #reset()
     */
    @Override
    public void stop() {
        Debug.verbose(logTag, "stop");
        if (player != null) {
            player.stop();
        }
    }

    /**
     * The ids go to setBlockedEvents, but isAllowed checks treat the listed ids as enabled.
     */
    public void enableEvents(int... eventIds) {
        getEventDispatcher().setBlockedEvents(eventIds);
    }

    @Override
    public void onReady() {
        prepared = false;
    }

    /**
     * A speed of 0 is ignored and also clears any pending speed. The pitch is kept, defaulting to
     * 1.0, and the player is updated only when the speed actually changes.
     */
    public void setPlaybackSpeed(float speed) {
        Debug.debug(logTag, "setSpeed: " + speed);
        pendingSpeed = 0;
        if (speed == 0) {
            return;
        }
        if (player != null) {
            PlaybackParameters parameters = player.getPlaybackParameters();
            if (parameters == null || parameters.speed != speed) {
                parameters = new PlaybackParameters(speed, parameters == null ? 1.f : parameters.pitch);
                player.setPlaybackParameters(parameters);
            }
        } else {
            pendingSpeed = speed;
        }
    }

    @Override
    public void onPlayWhenReadyChanged(boolean playWhenReady) {
        Debug.verbose(logTag, "onSetPlayWhenReady: " + playWhenReady);
        if (player != null) {
            player.setPlayWhenReady(playWhenReady);
        }
    }

    private static int instanceCount;
    private static final String TAG = ExoPlayer2.class.getSimpleName();
}
