package com.naver.media.nplayer.cast;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import androidx.mediarouter.media.MediaRouteSelector;
import androidx.mediarouter.media.MediaRouter;

import com.google.android.gms.cast.CastMediaControlIntent;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.MediaTrack;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManager;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.images.WebImage;
import com.naver.media.nplayer.ConcretePlayer;
import com.naver.media.nplayer.Debug;
import com.naver.media.nplayer.NPlayer;
import com.naver.media.nplayer.NPlayerException;
import com.naver.media.nplayer.TrackInfo;
import com.naver.media.nplayer.source.MergingSource;
import com.naver.media.nplayer.source.Protocol;
import com.naver.media.nplayer.source.SingleTrackSource;
import com.naver.media.nplayer.source.Source;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * {@linkplain CastManager.DeviceProvider} implementation for Google Cast SDK.
 *
 */
public final class GoogleCast extends CastManager.DeviceProvider {

    private static final String logTag = Debug.getTagName(GoogleCast.class);

    private final String applicationId;
    private final SessionManagerListener<CastSession> sessionListener;

    private MediaRouteSelector routeSelector;
    private MediaRouter router;

    public GoogleCast(String applicationId) {
        this(applicationId, false);
    }

    @SuppressWarnings("WeakerAccess")
    public GoogleCast(String applicationId, boolean verbose) {
        this.applicationId = applicationId;
        sessionListener = new CastSessionManagerListener(verbose, "GoogleCast");
    }

    @Override
    protected boolean accepts(CastManager.DeviceInfo device) {
        // The instanceof check already rejects null, so the null test changes nothing.
        return device != null && device instanceof DeviceInfo;
    }

    @Override
    protected void onStart(Context context) {
        Debug.debug(logTag, "onStart()");

        // The selector depends only on applicationId, so it is built once and reused across
        // starts.
        if (routeSelector == null) {
            MediaRouteSelector.Builder builder = new MediaRouteSelector.Builder();
            builder.addControlCategory(CastMediaControlIntent.categoryForCast(applicationId));
            routeSelector = builder.build();
        }
        router = MediaRouter.getInstance(context);
        // Discovery is requested while started. onStop removes the callback, and selectDevice must
        // not run after onStop because router is null then.
        router.addCallback(routeSelector, routerCallback, MediaRouter.CALLBACK_FLAG_REQUEST_DISCOVERY);

        CastContext castContext = CastContext.getSharedInstance(context);
        SessionManager sessionManager = castContext.getSessionManager();
        sessionManager.addSessionManagerListener(sessionListener, CastSession.class);
    }

    @Override
    protected void onStop(Context context) {
        Debug.debug(logTag, "onStop()");

        CastContext castContext = CastContext.getSharedInstance(context);
        SessionManager sessionManager = castContext.getSessionManager();
        sessionManager.removeSessionManagerListener(sessionListener, CastSession.class);

        // The callback is removed before the router reference is cleared. A second onStop without
        // an onStart in between would dereference null.
        router.removeCallback(routerCallback);
        router = null;
    }

    @Override
    protected void selectDevice(CastManager.DeviceInfo device) {
        if (device == null) {
            router.unselect(MediaRouter.UNSELECT_REASON_STOPPED);
        } else {
            router.selectRoute(((GoogleCast.DeviceInfo)device).routeInfo);
        }
    }

    private static class DeviceInfo extends CastManager.DeviceInfo {
        public final MediaRouter.RouteInfo routeInfo;

        DeviceInfo(MediaRouter.RouteInfo routeInfo) {
            super();
            this.routeInfo = routeInfo;
        }

        @Override
        public boolean supportsFeature(String feature) {
            // Cast routes always report WebVTT subtitle and portrait video support. All other
            // features fall back to the base class.
            if ("com.naver.media.nplayer.cast.feature.WEBVTT".equals(feature)) {
                return true;
            }
            if ("com.naver.media.nplayer.cast.feature.PORTRAIT_VIDEO".equals(feature)) {
                return true;
            }
            return super.supportsFeature(feature);
        }

        @Override
        public String getId() {
            return routeInfo.getId();
        }

        @Override
        public int getType() {
            return 1;
        }

        @Override
        public String getName() {
            return routeInfo.getName();
        }

        @Override
        public NPlayer createPlayer(Context context, Source source) {
            // Each player gets its own route. The source is not used here and is given to prepare
            // instead.
            return new GoogleCastPlayer(context, routeInfo);
        }

        @Override
        public String toString() {
            return "GoogleCast: " + routeInfo;
        }
    }

    private final MediaRouter.Callback routerCallback = new MediaRouter.Callback() {
        @Override
        public void onRouteSelected(MediaRouter router, MediaRouter.RouteInfo info) {
            Debug.debug(logTag, "onRouteSelected: " + info);
            setSelectedDevice(new DeviceInfo(info));
        }

        @Override
        public void onRouteUnselected(MediaRouter router, MediaRouter.RouteInfo info, int reason) {
            Debug.debug(logTag, "onRouteUnselected: " + info + ", reason=" + reason);

            CastManager.DeviceInfo deviceInfo = getSelectedDevice();
            if (deviceInfo != null && deviceInfo.getId().equals(info.getId())) {
                setSelectedDevice(null);
            }
        }

        @Override
        public void onRouteAdded(MediaRouter router, MediaRouter.RouteInfo info) {
            Debug.debug(logTag, "onRouteAdded: " + info);
            addDevice(new DeviceInfo(info));
        }

        @Override
        public void onRouteRemoved(MediaRouter router, MediaRouter.RouteInfo info) {
            Debug.debug(logTag, "onRouteRemoved: " + info);
            removeDevice(info.getId());
        }

        @Override
        public void onRouteChanged(MediaRouter router, MediaRouter.RouteInfo info) {
            Debug.debug(logTag, "onRouteChanged: " + info);
            updateDevice(new DeviceInfo(info));
        }
        @Override public void onRouteVolumeChanged(MediaRouter router, MediaRouter.RouteInfo info) {}
        @Override public void onRoutePresentationDisplayChanged(MediaRouter router, MediaRouter.RouteInfo info) {}
        @Override public void onProviderAdded(MediaRouter router, MediaRouter.ProviderInfo provider) {}
        @Override public void onProviderRemoved(MediaRouter router, MediaRouter.ProviderInfo provider) {}
        @Override public void onProviderChanged(MediaRouter router, MediaRouter.ProviderInfo provider) {}
    };

    private static class CastSessionManagerListener implements SessionManagerListener<CastSession> {
        private final boolean verbose;
        private final String name;

        CastSessionManagerListener() {
            this(false, "");
        }

        CastSessionManagerListener(boolean verbose, String name) {
            this.verbose = verbose;
            // A null name becomes an empty string so log prefixes never print "null".
            this.name = name == null ? "" : name;
        }

        @Override
        public void onSessionStarting(CastSession session) {
            if (verbose) {
                Debug.debug(logTag, name + ".onSessionStarting: " + session);
            }
        }

        @Override
        public void onSessionStarted(CastSession session, String sessionId) {
            if (verbose) {
                Debug.debug(logTag, name + ".onSessionStarted: " + session);
            }
            onSessionReady(session);
        }

        @Override
        public void onSessionStartFailed(CastSession session, int error) {
            if (verbose) {
                Debug.debug(logTag, name + ".onSessionStartFailed: " + session + ", error=" + error);
            }
            clearSession();
        }

        @Override
        public void onSessionEnding(CastSession session) {
            if (verbose) {
                Debug.debug(logTag, name + ".onSessionEnding: " + session);
            }
        }

        @Override
        public void onSessionEnded(CastSession session, int error) {
            if (verbose) {
                Debug.debug(logTag, name + ".onSessionEnded: " + session + ", error=" + error);
            }
            clearSession();
        }

        @Override
        public void onSessionResuming(CastSession session, String sessionId) {
            if (verbose) {
                Debug.debug(logTag, name + ".onSessionResuming: " + session);
            }
        }

        @Override
        public void onSessionResumed(CastSession session, boolean wasSuspended) {
            if (verbose) {
                Debug.debug(logTag, name + ".onSessionResumed: " + session + ", wasSuspended=" + wasSuspended);
            }
            onSessionReady(session);
        }

        @Override
        public void onSessionResumeFailed(CastSession session, int error) {
            if (verbose) {
                Debug.debug(logTag, name + ".onSessionResumeFailed: " + session + ", error=" + error);
            }
            clearSession();
        }

        @Override
        public void onSessionSuspended(CastSession session, int reason) {
            if (verbose) {
                Debug.debug(logTag, name + ".onSessionSuspended: " + session + ", error=" + reason);
            }
        }

        // called when a session could not be started, resumed or has ended
        public void clearSession() {}

        // called when a session has been started or resumed
        public void onSessionReady(CastSession session) {}
    }

    private static class GoogleCastPlayer extends ConcretePlayer {

        private static final String logTag = Debug.truncateTag("GoogleCastPlayer");

        private final Context context;
        private final MediaRouter.RouteInfo routeInfo;
        private SessionManager sessionManager;
        private CastSession castSession;
        private RemoteMediaClient remoteMediaClient;

        @SuppressWarnings({"WeakerAccess", "FieldCanBeLocal"})
        private Source source;
        @SuppressWarnings({"WeakerAccess", "FieldCanBeLocal"})
        private MediaInfo mediaInfo;
        @SuppressWarnings("FieldCanBeLocal")
        private String selectedTrackId;
        private boolean loading;
        private long position;
        private long duration;
        private int bufferedPercentage;
        private long pendingSeekPosition;
        private int playerState;
        private int idleReason;
        private boolean stateChangeInternal;

        private final List<TrackInfo> tracks = new ArrayList<>();

        GoogleCastPlayer(Context context, MediaRouter.RouteInfo routeInfo) {
            // The player runs on the main looper, matching the thread the cast session callbacks
            // use.
            super(Looper.getMainLooper());
            this.context = context;
            this.routeInfo = routeInfo;
            pendingSeekPosition = -1;
        }

        @Override
        public void setSurface(Object surface) {
            // do nothing
        }

        @Override
        public void prepare(Source source) {
            // Any previous session listener and remote client are torn down before the new source
            // is built, so a second prepare replaces the first.
            setPlaybackState(State.IDLE);
            resetState();
            this.source = source;
            this.mediaInfo = buildMediaInfo(source);
            if (this.mediaInfo == null) {
                getListener().onError(NPlayerException.Reason.NOT_SUPPORTED.create(new Exception("Failed to create MediaInfo")));
                return;
            }
            this.loading = true;

            // The current session may already be connected, in which case startPlayback loads at
            // once. Otherwise the listener starts playback when a session becomes ready.
            sessionManager = CastContext.getSharedInstance(context).getSessionManager();
            castSession = sessionManager.getCurrentCastSession();
            sessionManager.addSessionManagerListener(sessionListener, CastSession.class);

            startPlayback();
        }

        private void startPlayback() {
            Debug.debug(logTag, "startPlayback: castSession=" + castSession + ", connected=" + (castSession != null && castSession.isConnected()) + ", mediaInfo=" + (mediaInfo == null ? "null mediaInfo" : mediaInfo.k()));

            if (castSession != null && castSession.isConnected() && mediaInfo != null) {
                remoteMediaClient = castSession.getRemoteMediaClient();
                // Without a remote client, playback is not started here. loading stays true, so
                // the next session ready event retries.
                if (remoteMediaClient == null) {
                    Debug.warn(logTag, "startPlayback: no 'RemoteMediaClient'");
                    return;
                }

                // Removing before adding keeps each listener registered once even when
                // startPlayback runs again on a resumed or restarted session for the same client.
                remoteMediaClient.removeListener(remoteListener);
                remoteMediaClient.removeProgressListener(progressListener);
                remoteMediaClient.addListener(remoteListener);
                // Progress is reported every 500 ms and drives position, duration and end
                // detection.
                remoteMediaClient.addProgressListener(progressListener, 500);

                // An explicit start position extra takes precedence over a seek requested before
                // connecting. A missing or negative value starts at 0, for example a pending seek
                // of -1 becomes 0.
                long startPos = source.getLongExtra("source.position_ms", pendingSeekPosition);
                pendingSeekPosition = -1;
                if (startPos < 0) {
                    startPos = 0;
                }
                long[] trackIds = findActiveTrackIds(selectedTrackId);
                Debug.debug(logTag, "activeTrackIds: " + Arrays.toString(trackIds));
                PendingResult<RemoteMediaClient.MediaChannelResult> result = remoteMediaClient.load(mediaInfo, getPlayWhenReady(), startPos, trackIds, null);
                result.setResultCallback(mediaChannelResult -> {
                    // loading is cleared whether or not the load succeeded. On failure the error
                    // is reported and the recorded state is not applied.
                    loading = false;
                    Debug.debug(logTag, "startPlayback.load() result=" + mediaChannelResult.getStatus().getStatusMessage());
                    if (mediaChannelResult.getStatus().isSuccess()) {
                        // apply the last reported remote state
                        updateState(playerState, idleReason);
                    } else {
                        getListener().onError(NPlayerException.Reason.UNEXPECTED.create(new Exception(mediaChannelResult.getStatus().getStatusMessage())));
                    }
                });
            }
        }

        private List<MediaTrack> buildTextTracks(Source source) {
            if (!(source instanceof MergingSource)) {
                return Collections.emptyList();
            }

            // tracks is rebuilt only for a merging source. For other sources it keeps whatever
            // resetState left, which is empty after prepare.
            tracks.clear();

            List<MediaTrack> textTracks = new ArrayList<>();
            MergingSource ms = (MergingSource) source;
            for (int i=0; i < ms.size(); i++) {
                Source s = ms.getSource(i);
                if (s instanceof SingleTrackSource) {
                    SingleTrackSource sts = (SingleTrackSource) s;
                    TrackInfo track = sts.getTrackInfo();
                    // Only type 2 tracks become cast text tracks, and they are always sent as
                    // WebVTT subtitles.
                    if (track.getType() == 2) {
                        // A track's id is its index in tracks, and findActiveTrackIds returns that
                        // same index. The two lists must stay in the same order for selection to
                        // match.
                        int id = tracks.size();
                        tracks.add(track);
                        MediaTrack mediaTrack = new MediaTrack.Builder(id, MediaTrack.TYPE_TEXT)
                                .c(track.getName())
                                .setSubtype(MediaTrack.SUBTYPE_SUBTITLES)
                                .b("text/vtt")
                                .setLanguage(track.getLanguage())
                                .d(track.getName())
                                .build();
                        textTracks.add(mediaTrack);
                    }
                }
            }

            return textTracks;
        }

        private MediaMetadata buildMetadata(Source source) {
            // Flag 2 marks live content: metadata type TV show here, and an HLS live stream in
            // buildMediaInfo.
            int type = source.hasFlags(2) ? MediaMetadata.MEDIA_TYPE_TV_SHOW : MediaMetadata.MEDIA_TYPE_MOVIE;
            MediaMetadata metadata = new MediaMetadata(type);

            String title = source.getStringExtra("source.metadata.title", null);
            if (title != null) {
                metadata.putString(MediaMetadata.KEY_TITLE, title);
            }

            String thumbnail = source.getStringExtra("source.metadata.thumbnail", null);
            if (thumbnail != null) {
                metadata.addImage(new WebImage(Uri.parse(thumbnail)));
            }

            return metadata;
        }

        private MediaInfo buildMediaInfo(Source source) {
            // With no HTTP URI the source cannot be cast, and prepare reports NOT_SUPPORTED.
            Uri uri = CastManager.resolveUri(source, null, Protocol.HTTP);
            if (uri == null) {
                return null;
            }

            List<MediaTrack> textTracks = buildTextTracks(source);
            MediaMetadata metadata = buildMetadata(source);

            if (source.hasFlags(2)) {
                return new MediaInfo.Builder(uri.toString())
                        .setStreamType(MediaInfo.STREAM_TYPE_LIVE)
                        .setContentType("application/vnd.apple.mpegurl")
                        .setMetadata(metadata)
                        .setMediaTracks(textTracks)
                        .build();
            }
            return new MediaInfo.Builder(uri.toString())
                    .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
                    .setContentType("video/mp4") // FIXME: what if hls?
                    .setMetadata(metadata)
                    .setMediaTracks(textTracks)
                    .build();
        }

        private void resetState() {
            // Teardown is best effort. An exception skips the rest of this block, including
            // clearing the client reference, but the remaining fields are still reset.
            if (remoteMediaClient != null) {
                try {
                    remoteMediaClient.removeListener(remoteListener);
                    remoteMediaClient.removeProgressListener(progressListener);
                    remoteMediaClient.stop();
                    remoteMediaClient = null;
                } catch (Exception e) {
                }
            }

            if (sessionManager != null) {
                sessionManager.removeSessionManagerListener(sessionListener, CastSession.class);
                sessionManager = null;
            }

            tracks.clear();
            selectedTrackId = null;

            source = null;
            mediaInfo = null;

            loading = false;

            position = 0;
            duration = 0;
            bufferedPercentage = 0;
            pendingSeekPosition = -1;

            playerState = MediaStatus.PLAYER_STATE_UNKNOWN;
            idleReason = MediaStatus.IDLE_REASON_NONE;
        }

        @Override
        public void reset() {
            Debug.debug(logTag, "reset");
            updatePlaybackState(false, State.IDLE);
            resetState();
        }

        @Override
        public void release() {
            Debug.debug(logTag, "release");
            reset();
        }

        private void setStateInternal(boolean playWhenReady, State state) {
            // The flag makes onSetPlayWhenReady skip sending play or pause back to the receiver,
            // so mirroring the remote state cannot echo a command back to it. It is reset right
            // after, so only this synchronous update is affected.
            stateChangeInternal = true;
            updatePlaybackState(playWhenReady, state);
            stateChangeInternal = false;
        }

        @Override
        public boolean isPreparing() {
            return (getPlaybackState() == State.IDLE) && loading;
        }

        @Override
        public void seekTo(long positionMs) {
            Debug.debug(logTag, "seekTo: " + positionMs);
            if (remoteMediaClient == null) {
                pendingSeekPosition = positionMs;
                return;
            }

            pendingSeekPosition = -1;
            remoteMediaClient.seek(positionMs);
        }

        @Override
        public float getVolume() {
            return 1.0f;
        }

        @Override
        public void setVolume(float volume) {
            Debug.debug(logTag, "setVolume: " + volume);
        }

        @Override
        protected void onPrepared() {
            Debug.debug(logTag, "onPrepared");
        }

        @Override
        protected void onStateChanged(boolean playWhenReady, State state) {
        }

        @Override
        protected void onSetPlayWhenReady(boolean playWhenReady) {
            Debug.debug(logTag, "setPlayWhenReady: " + playWhenReady);
            // While a load is pending the playWhenReady value is already passed to load(), so no
            // separate play or pause is sent. With no client there is nothing to command.
            if (loading || remoteMediaClient == null) {
                return;
            }

            // Without this check, every state mirrored from the receiver would send play or pause
            // straight back to it.
            if (stateChangeInternal) {
                // ignore changes made by setStateInternal()
                return;
            }

            try {
                if (playWhenReady) {
                    remoteMediaClient.play();
                } else {
                    remoteMediaClient.pause();
                }
            } catch (Exception e) {
                // ignored
            }
        }

        @Override
        public void stop() {
            Debug.debug(logTag, "stop()");
            if (remoteMediaClient != null) {
                remoteMediaClient.stop();
            }
        }

        @Override
        public long getDuration() {
            return duration;
        }

        @Override
        public long getCurrentPosition() {
            return position;
        }

        @Override
        public long getBufferedPosition() {
            return position;
        }

        @Override
        public int getBufferedPercentage() {
            return bufferedPercentage;
        }

        @Override
        public List<TrackInfo> getTracks(int trackType) {
            // Only type 2 (text) tracks are exposed. The live list is returned rather than a copy.
            if (trackType == 2) {
                return tracks;
            }
            return Collections.emptyList();
        }

        /**
         * Returns an empty array when there is no selection or the id is not found, which asks the
         * receiver for no active text track.
         */
        private long[] findActiveTrackIds(String id) {
            if (id == null) {
                return new long[0];
            }
            int trackIndex = -1;
            for (int i = 0; i < tracks.size(); i++) {
                if (tracks.get(i).getId().equals(id)) {
                    trackIndex = i;
                    break;
                }
            }
            if (trackIndex < 0) {
                return new long[0];
            }

            // The index is used as the cast track id because buildTextTracks assigned ids by
            // position.
            return new long[]{trackIndex};
        }

        @Override
        public TrackInfo getSelectedTrack(int trackType) {
            if (trackType != 2) {
                return null;
            }
            if (selectedTrackId == null) {
                return null;
            }

            return TrackInfo.findById(tracks, selectedTrackId);
        }

        @Override
        public void selectTrack(int trackType, String id) {
            if (trackType != 2) {
                return;
            }
            // The selection is stored even without a client, so startPlayback applies it on the
            // next load.
            selectedTrackId = id;
            Debug.debug(logTag, "selectTrack: " + selectedTrackId);

            if (remoteMediaClient == null) {
                return;
            }

            long[] trackIds = findActiveTrackIds(id);
            Debug.debug(logTag, "activeTrackIds: " + Arrays.toString(trackIds));
            final PendingResult<RemoteMediaClient.MediaChannelResult> result = remoteMediaClient.setActiveMediaTracks(trackIds);
            result.setResultCallback(mediaChannelResult -> {
                Debug.warn(logTag, "setActiveMediaTracks: result=" + mediaChannelResult);
            });
        }

        @Override
        public Bitmap captureFrame(Bitmap view) {
            //unsupported
            return null;
        }

        /**
         * A new or resumed session only restarts playback while a load is still outstanding. A
         * session change during playback just swaps the stored session.
         */
        private void onSessionChanged(CastSession castSession) {
            this.castSession = castSession;
            if (loading) {
                startPlayback();
            }
        }

        /**
         * Every session end or failure moves the player to IDLE and reports DISCONNECTED, even if
         * the player never loaded anything.
         */
        private void onDisconnected() {
            if (remoteMediaClient != null) {
                // disconnected to device.
                try {
                    remoteMediaClient.removeListener(remoteListener);
                    remoteMediaClient.removeProgressListener(progressListener);
                } catch (Exception e) {
                }
            }
            remoteMediaClient = null;
            castSession = null;
            setStateInternal(false, State.IDLE);
            getListener().onError(NPlayerException.Reason.DISCONNECTED.create(new Exception("Disconnected")));
        }

        private final RemoteMediaClient.Listener remoteListener = new RemoteMediaClient.Listener() {
            @Override
            public void a() {
                // Status changes with no current media status are ignored.
                if (remoteMediaClient != null) {
                    if (remoteMediaClient.k() == null) {
                        return;
                    }
                    updateState(remoteMediaClient.getPlayerState(), remoteMediaClient.getIdleReason());
                }
            }
            @Override public void b() {}
            @Override public void c() {}
            @Override public void d() {}
            @Override public void e() {}
            @Override public void f() {}
        };

        private final RemoteMediaClient.ProgressListener progressListener = (progress, duration) -> {
            Debug.debug(logTag, "onProgressUpdated: progress=" + progress + ", duration=" + duration);
            // Negative progress or duration values are clamped to 0.
            position = Math.max(0, progress);
            GoogleCastPlayer.this.duration = Math.max(0, duration);
            // Progress equal to a positive duration is treated as the end of playback.
            if (duration > 0 && progress == duration) {
                setStateInternal(false, State.ENDED);
            }
        };

        private final CastSessionManagerListener sessionListener = new CastSessionManagerListener(true, "Player") {
            @Override
            public void onSessionReady(CastSession castSession) {
                onSessionChanged(castSession);
            }

            @Override
            public void clearSession() {
                onDisconnected();
            }
        };

        private static String playerStateName(int state) {
            switch (state) {
                case MediaStatus.PLAYER_STATE_UNKNOWN: return "PLAYER_STATE_UNKNOWN";
                case MediaStatus.PLAYER_STATE_IDLE: return "PLAYER_STATE_IDLE";
                case MediaStatus.PLAYER_STATE_PLAYING: return "PLAYER_STATE_PLAYING";
                case MediaStatus.PLAYER_STATE_PAUSED: return "PLAYER_STATE_PAUSED";
                case MediaStatus.PLAYER_STATE_BUFFERING: return "PLAYER_STATE_BUFFERING";
                default: return "PLAYER_STATE_#" + state;
            }
        }

        private static String idleReasonName(int reason) {
            switch (reason) {
                case MediaStatus.IDLE_REASON_NONE: return "IDLE_REASON_NONE";
                case MediaStatus.IDLE_REASON_CANCELED: return "IDLE_REASON_CANCELED";
                case MediaStatus.IDLE_REASON_FINISHED: return "IDLE_REASON_FINISHED";
                case MediaStatus.IDLE_REASON_INTERRUPTED: return "IDLE_REASON_INTERRUPTED";
                case MediaStatus.IDLE_REASON_ERROR: return "IDLE_REASON_ERROR";
                default: return "IDLE_REASON_UNKNOWN #" + reason;
            }
        }

        private void updateState(int playerState, int idleReason) {
            this.playerState = playerState;
            this.idleReason = idleReason;

            // While a load is in flight the remote state is only recorded. The load callback
            // replays the last recorded pair once loading is false, so no report received during
            // loading is lost.
            if (loading) {
                return;
            }

            final State state = getPlaybackState();
            final boolean playWhenReady = getPlayWhenReady();
            Debug.debug(logTag, "updateState: " + playerStateName(playerState) + " / " + idleReasonName(idleReason) + ", state=" + state + ", playWhenReady=" + playWhenReady);

            final State nextState;
            final boolean nextPlayWhenReady;


            // The switch reads the playerState argument, and the idle branch uses the idleReason
            // argument.
            switch (playerState) {
                case MediaStatus.PLAYER_STATE_IDLE:
                    switch (idleReason) {
                        // Only a finished idle maps to ENDED and clears playWhenReady. Cancelled,
                        // interrupted, error and none all map to IDLE and keep the current
                        // playWhenReady.
                        case MediaStatus.IDLE_REASON_FINISHED:
                            nextState = State.ENDED;
                            nextPlayWhenReady = false;
                            break;
                        default:
                            nextState = State.IDLE;
                            nextPlayWhenReady = playWhenReady;
                            break;
                    }
                    break;
                case MediaStatus.PLAYER_STATE_PLAYING:
                    nextState = State.READY;
                    nextPlayWhenReady = true;
                    break;
                case MediaStatus.PLAYER_STATE_PAUSED:
                    nextState = State.READY;
                    nextPlayWhenReady = false;
                    break;
                case MediaStatus.PLAYER_STATE_BUFFERING:
                    nextState = State.BUFFERING;
                    nextPlayWhenReady = playWhenReady;
                    break;
                // An unknown or unmapped remote state leaves the local playback state and
                // playWhenReady unchanged.
                case MediaStatus.PLAYER_STATE_UNKNOWN:
                default:
                    return;
            }

            setStateInternal(nextPlayWhenReady, nextState);
        }
    }
}
