package com.naver.media.nplayer.googlecast;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.mediarouter.media.MediaRouter;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.MediaTrack;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManager;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.images.WebImage;
import com.naver.media.nplayer.ConcretePlayer;
import com.naver.media.nplayer.Debug;
import com.naver.media.nplayer.NPlayer;
import com.naver.media.nplayer.NPlayerException;
import com.naver.media.nplayer.TrackInfo;
import com.naver.media.nplayer.cast.CastManager;
import com.naver.media.nplayer.source.MultiTrackSource;
import com.naver.media.nplayer.source.SingleTrackSource;
import com.naver.media.nplayer.source.Source;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class StyledMediaReceiverPlayer extends ConcretePlayer {

    private static final String KEY_IS_DEBUG = "isDebug";
    private static final String KEY_LICENSE_URL = "licenseUrl";
    private static final String KEY_SECURE_KEY = "secureKey";
    private static final String KEY_SECURE_PREFIX = "securePrefix";
    private static final String KEY_SECURE_VALUE = "secureValue";

    private static final String TAG = Debug.truncateTag("GoogleCast.StyledMediaReceiverPlayer");

    private static final long PROGRESS_INTERVAL_MS = 500;

    /**
     * Wraps the route of a GoogleCast device. The fixed score of 50 is compared against other
     * factories for the same device and source.
     */
    public static final CastManager.CastPlayerFactory FACTORY = new CastManager.CastPlayerFactory() {
        @Override
        public NPlayer createPlayer(@NonNull CastManager.DeviceInfo deviceInfo, @NonNull Context context, @NonNull Source source) {
            return new StyledMediaReceiverPlayer(context, ((GoogleCast.DeviceInfo)deviceInfo).routeInfo);
        }

        @Override
        public int getScore(@NonNull CastManager.DeviceInfo deviceInfo, @NonNull Source source) {
            return 50;
        }
    };

    private final Context context;
    private final MediaRouter.RouteInfo routeInfo;

    private RemoteMediaClient remoteMediaClient;
    private CastSession castSession;
    private SessionManager sessionManager;
    private String selectedTrackId;
    private long pendingSeekPosition = -1;  // used as the start position of the next load
    private final List<TrackInfo> tracks;   // will be reported to NPlayer for track selection UI

    private boolean loadPending;
    private MediaInfo mediaInfo;

    private int playerState;
    private int idleReason;
    private long position;
    private long duration;
    private int bufferedPercentage;

    // Custom data sent to the receiver along with the media info
    private JSONObject customData;

    // Internal state
    private boolean suppressStatusUpdates;
    private Source source;

    public StyledMediaReceiverPlayer(Context context, MediaRouter.RouteInfo routeInfo) {
        // Bound to the main looper, where the Cast framework delivers its callbacks.
        super(Looper.getMainLooper());

        this.context = context;
        this.routeInfo = routeInfo;
        this.tracks = new ArrayList<>();
    }

    @Override
    public void setSurface(Object surface) {

    }

    /**
     * Order matters here. resetState clears source, mediaInfo and listeners, so it must run before
     * the new source is stored and before buildMediaInfo, which reads the source field through
     * putSourceExtras.
     */
    @Override
    public void setSource(Source source) {
        setPlaybackState(NPlayer.State.IDLE);
        resetState();

        this.source = source;

        // 'mediaInfo' is needed for startPlayback
        if ((mediaInfo = buildMediaInfo(source)) == null) {
            // When the source has no URI, no session listener is registered and loadPending stays
            // false.
            getEventDispatcher().dispatchError(NPlayerException.Reason.NOT_SUPPORTED.create(
                    new Exception("Failed to create MediaInfo")));
            return;
        }

        loadPending = true;

        // If already possible to load, do it
        sessionManager = CastContext.getSharedInstance(context).getSessionManager();
        castSession = sessionManager.getCurrentCastSession();
        sessionManager.addSessionManagerListener(sessionListener, CastSession.class);
        startPlayback();
    }

    @Override
    public void setOption(int type, String value) {
        switch (type) {
            case 2:
                selectedTrackId = value;
                Debug.verbose(TAG, "selectTrack: " + selectedTrackId);

                if (remoteMediaClient == null) {
                    return;
                }

                // With no client yet, the id is kept in selectedTrackId only and applied by the
                // load in startPlayback.
                long[] activeTrackIds = getActiveTrackIds(value);

                Debug.verbose(TAG, "activeTrackIds: " + Arrays.toString(activeTrackIds));

                PendingResult<RemoteMediaClient.MediaChannelResult> result = remoteMediaClient.setActiveMediaTracks(
                        activeTrackIds
                );
                result.setResultCallback(new ResultCallback<RemoteMediaClient.MediaChannelResult>() {
                    @Override
                    public void onResult(@NonNull RemoteMediaClient.MediaChannelResult mediaChannelResult) {
                        Debug.debug(TAG, "setActiveMediaTracks: result=" + mediaChannelResult);
                    }
                });
                break;
        }
    }

    @Override
    public void setVolume(float volume) {
        Debug.verbose(TAG, "setVolume: " + volume);
    }

    @Override
    public float getVolume() {
        return 1f;
    }

    @Override
    public void stop() {
        Debug.verbose(TAG, "stop()");

        if (remoteMediaClient != null) {
            remoteMediaClient.stop();
        }
    }

    @Override
    public void onReady() {
        Debug.verbose(TAG, "onPrepared");
        // Do nothing
    }

    @Override
    public void onPlayWhenReadyChanged(boolean playWhenReady) {
        Debug.verbose(TAG, "setPlayWhenReady: " + playWhenReady);

        // During a load, the playWhenReady value is passed to load() instead, so nothing is sent
        // here.
        if (loadPending) {
            return;
        }

        if (remoteMediaClient == null) {
            return;
        }

        // Skips changes that came from applyPlaybackState, which mirror the receiver's own state
        // and must not be echoed back as play() or pause().
        if (suppressStatusUpdates) {
            return;
        }

        try {
            if (playWhenReady) {
                remoteMediaClient.play();
            } else {
                remoteMediaClient.pause();
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onStateChanged(boolean playWhenReady, NPlayer.State playbackState) {
        // Do nothing
    }

    @Override
    public int getBufferedPercentage() {
        return bufferedPercentage;
    }

    @Override
    public long getBufferedPosition() {
        // The client reports no separate buffered position, so the play position is returned.
        return position;
    }

    @Override
    public Bitmap captureFrame(Bitmap out) {
        return null;
    }

    @Override
    public long getCurrentPosition() {
        return position;
    }

    @Override
    public long getDuration() {
        return duration;
    }

    @Override
    public void release() {
        Debug.verbose(TAG, "release");
        reset();
    }

    @Override
    public void reset() {
        Debug.verbose(TAG, "reset");

        updateState(false, NPlayer.State.IDLE);
        resetState();
    }

    @Override
    public void seekTo(long positionMs) {
        Debug.verbose(TAG, "seekTo: " + positionMs);

        // Without a client, the seek position is stored and used as the start position of the next
        // load.
        if (remoteMediaClient == null) {
            pendingSeekPosition = positionMs;
            return;
        } else {
            pendingSeekPosition = -1;
        }

        remoteMediaClient.seek(positionMs);
    }

    @Override
    public List<TrackInfo> getTrackInfos(int type) {
        switch (type) {
            case 2:
                return tracks;
        }
        return Collections.emptyList();
    }

    @Override
    public TrackInfo getTrackInfo(int type) {
        switch (type) {
            case 2:
                return selectedTrackId == null ? null : TrackInfo.findTrackById(tracks, selectedTrackId);
            default:
                return null;
        }
    }

    @Override
    public boolean isLive() {
        return getPlaybackState() == NPlayer.State.IDLE && loadPending;
    }

    /**
     * Clears per-source state and detaches from the client and session manager. The stop() on the
     * client ends remote playback as well. Failures while detaching are ignored so the fields are
     * still cleared.
     */
    private void resetState() {
        if (remoteMediaClient != null) {
            try {
                remoteMediaClient.removeListener(mediaListener);
                remoteMediaClient.removeProgressListener(progressListener);
                remoteMediaClient.stop();
                remoteMediaClient = null;
            } catch (Exception ignored) {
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
        customData = null;
        loadPending = false;

        position = 0;
        duration = 0;
        bufferedPercentage = 0;

        pendingSeekPosition = -1;

        playerState = MediaStatus.PLAYER_STATE_UNKNOWN;
        idleReason = MediaStatus.IDLE_REASON_NONE;
    }

    /**
     * Only loads when a load is still pending. A reconnect after a finished load does not reload.
     */
    private void handleSessionConnected(CastSession session) {
        Debug.verbose(TAG, "onSessionConnected: " + session);
        castSession = session;
        if (loadPending) {
            startPlayback();
        }
    }

    /**
     * Drops the client without stopping it, because the session is already gone. It then reports
     * IDLE and a DISCONNECTED error. loadPending is not cleared, so a later reconnect loads again.
     */
    private void handleSessionDisconnected() {
        Debug.verbose(TAG, "onSessionDisconnected");

        if (remoteMediaClient != null) {
            try {
                remoteMediaClient.removeListener(mediaListener);
                remoteMediaClient.removeProgressListener(progressListener);
            } catch (Exception ignored) {

            }
        }
        remoteMediaClient = null;
        castSession = null;

        applyPlaybackState(false, NPlayer.State.IDLE);
        getEventDispatcher().dispatchError(NPlayerException.Reason.DISCONNECTED.create(
                new Exception("Disconnected")));
    }

    private MediaInfo buildMediaInfo(Source source) {
        Uri uri = source.getUri();
        if (uri == null) {
            return null;
        }

        putSourceExtras();

        List<MediaTrack> mediaTracks = buildMediaTracks(source);
        MediaMetadata mediaMetadata = buildMediaMetadata(source);

        // Flag 2 marks live sources. They are sent as a live stream with TV-show metadata, and
        // everything else is sent as buffered with movie metadata.
        int streamType = source.hasFlags(2) ?
                MediaInfo.STREAM_TYPE_LIVE : MediaInfo.STREAM_TYPE_BUFFERED;
        MediaInfo.Builder builder = new MediaInfo.Builder(uri.toString())
                .setStreamType(streamType)
                .setContentType(source.getMimeType())
                .setMetadata(mediaMetadata)
                .setMediaTracks(mediaTracks);

        if (customData != null && customData.length() > 0) {
            builder.setCustomData(customData);
        }

        return builder.build();
    }

    private MediaMetadata buildMediaMetadata(Source source) {
        MediaMetadata metadata = new MediaMetadata(source.hasFlags(2) ?
                MediaMetadata.MEDIA_TYPE_TV_SHOW : MediaMetadata.MEDIA_TYPE_MOVIE);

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

    /**
     * Fills the tracks field and the returned MediaTrack list in the same order. Each MediaTrack
     * id is the index of its TrackInfo in tracks, so the first subtitle has id 0 and the second
     * has id 1. getActiveTrackIds relies on this mapping.
     */
    private List<MediaTrack> buildMediaTracks(Source source) {
        List<SingleTrackSource> sources = MultiTrackSource.filter(source, 2);
        if (sources.isEmpty()) {
            return Collections.emptyList();
        }

        // Only clears tracks when the source has type-2 tracks; with none, tracks keeps whatever
        // resetState left, which is empty when called from setSource.
        tracks.clear();
        // This local list shadows the field, which is why the field is reached through
        // StyledMediaReceiverPlayer.this below.
        List<MediaTrack> tracks = new ArrayList<>();
        for (SingleTrackSource singleSource : sources) {
            TrackInfo trackInfo = singleSource.getTrackInfo();

            int id = StyledMediaReceiverPlayer.this.tracks.size();
            StyledMediaReceiverPlayer.this.tracks.add(trackInfo);

            tracks.add(new MediaTrack.Builder(id, MediaTrack.TYPE_TEXT)
                    .setName(trackInfo.getLanguage())
                    .setSubtype(MediaTrack.SUBTYPE_SUBTITLES)
                    .setContentType(trackInfo.getMimeType())
                    .setContentId(trackInfo.getUrl())
                    .setLanguage(trackInfo.getLanguage())
                    .build());
        }
        return tracks;
    }

    /**
     * Turns a TrackInfo id into the index-based MediaTrack id. For example, the third entry in
     * tracks gives {2}. A null or unknown id gives an empty array, which leaves no track active.
     */
    private long[] getActiveTrackIds(String selectedTrackId) {
        if (selectedTrackId == null) {
            return new long[0];
        }

        int trackId = -1;
        for (int i = 0; i < tracks.size(); i++) {
            if (tracks.get(i).getId().equals(selectedTrackId)) {
                trackId = i;
                break;
            }
        }
        if (trackId < 0) {
            return new long[0];
        }
        return new long[]{ trackId };
    }

    /**
     * Put source extras into customData, which is sent to the receiver with the media info
     */
    private void putSourceExtras() {
        putCustomData(KEY_IS_DEBUG, source.getBooleanExtra(KEY_IS_DEBUG));
        putCustomData(KEY_LICENSE_URL, source.getStringExtra(KEY_LICENSE_URL));
        putCustomData(KEY_SECURE_PREFIX, source.getStringExtra(KEY_SECURE_PREFIX));
        putCustomData(KEY_SECURE_KEY, source.getStringExtra(KEY_SECURE_KEY));
        putCustomData(KEY_SECURE_VALUE, source.getStringExtra(KEY_SECURE_VALUE));
    }

    /**
     * Null values are skipped, so extras the source lacks are left out of customData. customData
     * is created lazily and cleared by resetState, and buildMediaInfo attaches it only when it is
     * non-empty.
     */
    private void putCustomData(String key, Object value) {
        if (customData == null) {
            customData = new JSONObject();
        }
        if (value != null) {
            try {
                customData.put(key, value);
            } catch (JSONException e) {
                Debug.error(TAG, "extra error : " + e.toString());
                e.printStackTrace();
            }
        }
    }

    /**
     * Loads mediaInfo on the receiver once a connected session exists. Returns silently when the
     * session is missing, not connected or mediaInfo is null, which leaves loadPending set so
     * handleSessionConnected can retry.
     */
    private void startPlayback() {
        // The media info's custom data holds secure values, so only its content id is logged
        Debug.verbose(TAG, "startPlayback: castSession=" + castSession +
                ", connected=" + (castSession != null && castSession.isConnected()) +
                ", mediaInfo=" + (mediaInfo != null ? mediaInfo.getContentId() : "null mediaInfo"));

        if (castSession == null || !castSession.isConnected() || mediaInfo == null) {
            return;
        }

        remoteMediaClient = castSession.getRemoteMediaClient();
        if (remoteMediaClient == null) {
            Debug.debug(TAG, "startPlayback: no 'RemoteMediaClient'");
            return;
        }
        // Removing before adding keeps a repeated startPlayback on the same client from
        // registering the listeners twice.
        remoteMediaClient.removeListener(mediaListener);
        remoteMediaClient.removeProgressListener(progressListener);

        // Listen for status and progress updates
        remoteMediaClient.addListener(mediaListener);
        remoteMediaClient.addProgressListener(progressListener, PROGRESS_INTERVAL_MS);

        // Determine play position
        long playPosition = source.getLongExtra("source.position_ms", pendingSeekPosition);
        pendingSeekPosition = -1;
        if (playPosition < 0) {
            playPosition = 0;
        }

        long[] activeTrackIds = getActiveTrackIds(selectedTrackId);

        Debug.verbose(TAG, "activeTrackIds: " + Arrays.toString(activeTrackIds));

        PendingResult<RemoteMediaClient.MediaChannelResult> result = remoteMediaClient.load(
                mediaInfo,
                getPlayWhenReady(),
                playPosition,
                activeTrackIds,
                null);
        // Clears loadPending whatever the outcome, so play/pause requests and remote status
        // updates start taking effect only after the receiver has answered the load.
        result.setResultCallback(new ResultCallback<RemoteMediaClient.MediaChannelResult>() {
            @Override
            public void onResult(@NonNull RemoteMediaClient.MediaChannelResult mediaChannelResult) {
                loadPending = false;
                // A null client here means the player was reset or the session dropped before the
                // answer arrived, so no state or error is reported. A failed load in that case
                // ends the current cast session.
                if (remoteMediaClient == null) {
                    if (!mediaChannelResult.getStatus().isSuccess()) {
                        CastContext.getSharedInstance(context).getSessionManager().endCurrentSession(true);
                    }
                    return;
                }

                Debug.verbose(TAG, "startPlayback.load() result=" + mediaChannelResult.getStatus().getStatusMessage());

                if (mediaChannelResult.getStatus().isSuccess()) {
                    // Reapplies the last status stored while loadPending was set, because
                    // updateStateFromRemote records the status but skips the state change during a
                    // load.
                    updateStateFromRemote(playerState, idleReason);
                } else {
                    getEventDispatcher().dispatchError(NPlayerException.Reason.UNEXPECTED.create(
                            new Exception(mediaChannelResult.getStatus().getStatusMessage())));
                }
            }
        });
    }

    private static String getPlayerStateName(int playerState) {
        switch (playerState) {
            case MediaStatus.PLAYER_STATE_UNKNOWN:
                return "PLAYER_STATE_UNKNOWN";
            case MediaStatus.PLAYER_STATE_IDLE:
                return "PLAYER_STATE_IDLE";
            case MediaStatus.PLAYER_STATE_PLAYING:
                return "PLAYER_STATE_PLAYING";
            case MediaStatus.PLAYER_STATE_PAUSED:
                return "PLAYER_STATE_PAUSED";
            case MediaStatus.PLAYER_STATE_BUFFERING:
                return "PLAYER_STATE_BUFFERING";
            default:
                return "PLAYER_STATE_#" + playerState;
        }
    }

    private static String getIdleReasonName(int idleReason) {
        switch (idleReason) {
            case MediaStatus.IDLE_REASON_NONE:
                return "IDLE_REASON_NONE";
            case MediaStatus.IDLE_REASON_FINISHED:
                return "IDLE_REASON_FINISHED";
            case MediaStatus.IDLE_REASON_ERROR:
                return "IDLE_REASON_ERROR";
            case MediaStatus.IDLE_REASON_CANCELED:
                return "IDLE_REASON_CANCELED";
            case MediaStatus.IDLE_REASON_INTERRUPTED:
                return "IDLE_REASON_INTERRUPTED";
            default:
                return "IDLE_REASON_UNKNOWN #" + idleReason;
        }
    }

    /**
     * Stores the receiver's state before checking loadPending, so the latest value is still there
     * when the load callback reapplies it.
     */
    private void updateStateFromRemote(int playerState, int idleReason) {
        this.playerState = playerState;
        this.idleReason = idleReason;

        if (loadPending) {
            return;
        }

        NPlayer.State state = getPlaybackState();
        boolean playWhenReady = getPlayWhenReady();
        Debug.verbose(TAG, "updateState: " + getPlayerStateName(playerState) + " / " + getIdleReasonName(idleReason) +
                ", state=" + state + ", playWhenReady=" + playWhenReady);

        // Maps receiver states to player states. FINISHED idle becomes ENDED with playWhenReady
        // cleared, and PLAYING or PAUSED become READY with playWhenReady forced to match the
        // receiver. BUFFERING keeps the current playWhenReady, and UNKNOWN or other values change
        // nothing.
        switch (playerState) {
            case MediaStatus.PLAYER_STATE_IDLE:
                if (idleReason == MediaStatus.IDLE_REASON_FINISHED) {
                    state = NPlayer.State.ENDED;
                    playWhenReady = false;
                } else {
                    state = NPlayer.State.IDLE;
                }
                break;
            case MediaStatus.PLAYER_STATE_PLAYING:
                state = NPlayer.State.READY;
                playWhenReady = true;
                break;
            case MediaStatus.PLAYER_STATE_PAUSED:
                state = NPlayer.State.READY;
                playWhenReady = false;
                break;
            case MediaStatus.PLAYER_STATE_BUFFERING:
                state = NPlayer.State.BUFFERING;
                break;
            default:
                return;
        }

        applyPlaybackState(playWhenReady, state);
    }

    /**
     * Sets suppressStatusUpdates around updateState, so that a play/pause callback triggered by a
     * state the receiver reported is not sent back to the receiver as a new command.
     */
    private void applyPlaybackState(boolean playWhenReady, NPlayer.State state) {
        suppressStatusUpdates = true;
        updateState(playWhenReady, state);
        suppressStatusUpdates = false;
    }

    private final GoogleCast.CastSessionManagerListener sessionListener = new GoogleCast.CastSessionManagerListener(true, "Player") {

        @Override
        public void onSessionConnected(CastSession castSession) {
            Debug.verbose(TAG, "onSessionConnected= " + castSession);
            handleSessionConnected(castSession);
        }

        @Override
        public void onSessionDisconnected() {
            Debug.verbose(TAG, "onSessionDisconnected=");
            handleSessionDisconnected();
        }
    };

    private final RemoteMediaClient.ProgressListener progressListener = new RemoteMediaClient.ProgressListener() {
        @Override
        public void onProgressUpdated(long progressMs, long durationMs) {
            Debug.verbose(TAG, "onProgressUpdated: progress=" + progressMs + ", duration=" + durationMs);
            // Clamps to zero because the receiver can report negative values when progress or
            // duration is unknown.
            position = Math.max(0, progressMs);
            duration = Math.max(0, durationMs);

            // Treats reaching the reported duration as the end. Progress 0 with duration 0,
            // before any duration is known, does not match this check.
            if (durationMs > 0 && progressMs == durationMs) {
                applyPlaybackState(false, NPlayer.State.ENDED);
            }
        }
    };

    private final RemoteMediaClient.Listener mediaListener = new RemoteMediaClient.Listener() {
        @Override
        public void onStatusUpdated() {
            Debug.verbose(TAG, "onStatusUpdated");

            if (remoteMediaClient == null || remoteMediaClient.getMediaStatus() == null) {
                return;
            }

            updateStateFromRemote(remoteMediaClient.getPlayerState(), remoteMediaClient.getIdleReason());
        }

        @Override
        public void onMetadataUpdated() {
        }

        @Override
        public void onQueueStatusUpdated() {
        }

        @Override
        public void onPreloadStatusUpdated() {
        }

        @Override
        public void onSendingRemoteMediaRequest() {
        }

        @Override
        public void onAdBreakStatusUpdated() {
        }
    };
}
