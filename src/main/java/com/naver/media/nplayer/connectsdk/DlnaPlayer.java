package com.naver.media.nplayer.connectsdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import com.connectsdk.core.MediaInfo;
import com.connectsdk.core.SubtitleInfo;
import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.service.capability.MediaControl;
import com.connectsdk.service.capability.MediaPlayer;
import com.connectsdk.service.capability.listeners.ResponseListener;
import com.connectsdk.service.command.ServiceCommandError;
import com.connectsdk.service.sessions.LaunchSession;
import com.naver.media.nplayer.ConcretePlayer;
import com.naver.media.nplayer.Debug;
import com.naver.media.nplayer.NPlayer;
import com.naver.media.nplayer.NPlayerException;
import com.naver.media.nplayer.TrackInfo;
import com.naver.media.nplayer.cast.CastManager;
import com.naver.media.nplayer.source.MergingSource;
import com.naver.media.nplayer.source.Protocol;
import com.naver.media.nplayer.source.SingleTrackSource;
import com.naver.media.nplayer.source.Source;
import com.naver.media.nplayer.source.SourceList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Player that sends an HTTP source to a Connect SDK device and mirrors its state by polling it
 * every second.
 */
public class DlnaPlayer extends ConcretePlayer {

    private static final String logTag = Debug.getTagName(DlnaPlayer.class);

    public static final CastManager.CastPlayerFactory castPlayerFactory = new CastManager.CastPlayerFactory() {
        @Override
        public NPlayer createPlayer(@NonNull CastManager.DeviceInfo deviceInfo, @NonNull Context context, @NonNull Source source) {
            // Only devices from ConnectSdk reach this factory, because the cast is unchecked.
            ConnectableDevice device = ((ConnectSdk.DeviceInfo) deviceInfo).connectableDevice;
            return new DlnaPlayer(context, device);
        }

        @Override
        public int getScore(@NonNull CastManager.DeviceInfo deviceInfo, @NonNull Source source) {
            // Scores 50 only for DLNA devices (type 10) playing HTTP sources, and 0 for anything
            // else.
            if (deviceInfo.getPriority() != 10) {
                return 0;
            }

            if (source.getProtocol() != Protocol.HTTP) {
                return 0;
            }

            return 50;
        }

    };

    private final Context context;
    private final ConnectableDevice device;
    private final Handler pollHandler;

    private Source source;
    private Source pendingSource;
    private MediaInfo mediaInfo;
    private MediaPlayer mediaPlayer;
    private MediaControl mediaControl;
    private LaunchSession launchSession;
    private String launchId;

    private boolean initialized;
    /**
     * While set, play-when-ready changes come from the device and are not sent back to it.
     */
    private boolean updatingState;
    private boolean preparing;

    private long durationMs;
    private long basePositionMs;
    // Time the position was last read; used to extrapolate the position while playing.
    private long positionTimestampMs;
    /**
     * Percentage of content buffered towards meeting {@link #durationMs}
     */
    private int bufferedPercentage;
    private long pendingSeekMs = -1;

    private int pendingPollCount;

    private final List<TrackInfo> subtitleTracks = new ArrayList<>();

    /**
     * Locks are keyed by device id and shared by every player instance, so a new player waits for
     * the stop and close commands of an earlier player on the same device.
     */
    private static Map<String, SharedLock> sharedLocks = new HashMap<>();

    /**
     * Counts pending stop/close commands of a device and runs queued work once all are done.
     */
    public static class SharedLock {
        private List<Runnable> callbacks = new ArrayList<>();

        private int count;

        private SharedLock() {}

        /**
         * Runs the callback at once when nothing is pending; otherwise it runs on the release that
         * brings the count to zero.
         */
        public void runWhenUnlocked(Runnable callback) {
            if (isLocked()) {
                callbacks.add(callback);
            } else {
                callback.run();
            }
        }

        public boolean isLocked() {
            return count > 0;
        }

        public void acquire() {
            ++count;
        }

        /**
         * Each release must match one acquire; an extra release drives the count below zero and
         * queued callbacks never run again.
         */
        public void release() {
            if (--count == 0) {
                for (Runnable callback : callbacks) {
                    callback.run();
                }
                callbacks.clear();
            }
        }
    }

    private SharedLock getSharedLock() {
        SharedLock sharedLock = sharedLocks.get(device.getId());
        if (sharedLock == null) {
            sharedLocks.put(device.getId(), sharedLock = new SharedLock());
        }
        return sharedLock;
    }

    private void prepareDeferredSource() {
        if (pendingSource != null) {
            openSource(pendingSource);
        }
    }

    public DlnaPlayer(Context context, ConnectableDevice device) {
        // Both players' callbacks and the poll handler run on the main looper, so the
        // unsynchronised fields and the lock map are only touched there.
        super(Looper.getMainLooper());
        this.context = context;
        this.device = device;
        this.pollHandler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                handlePollMessage(msg);
                // Returning false lets the handler fall through to its default handling, which
                // does nothing for these messages.
                return false;
            }
        });
    }

    private void handlePollMessage(Message msg) {
        if (msg.what == MSG_POLL_STATE) {
            pollPlaybackState();
        }
    }

    private void onMediaControlReady(MediaControl mediaControl) {
        // The first poll starts at once; the extra message adds another poll chain, which runs
        // alongside the one scheduled by the replies.
        pollPlaybackState();
        pollHandler.sendEmptyMessage(MSG_POLL_STATE);
    }

    private void scheduleDelayedPoll() {
        // Schedules the next poll only after every reply of the current round has come back, so
        // there is only one delayed poll per round. For example, three outstanding queries must
        // all answer before the timer is set.
        if (pendingPollCount == 0) {
            pollHandler.sendEmptyMessageDelayed(MSG_POLL_STATE, POLL_INTERVAL_MS);
        }
    }

    private MediaInfo buildMediaInfo(Source source) {
        // Subtitles are collected before the URI and protocol checks, so the track list is rebuilt
        // even for a source that is then rejected.
        collectSubtitleTracks(source);
        Uri uri = source.getUri();
        if (uri == null) {
            getEventDispatcher().dispatchError(NPlayerException.Reason.INVALID_PARAM.create());
            return null;
        }
        Protocol protocol = source.getProtocol();
        if (protocol != Protocol.HTTP) {
            getEventDispatcher().dispatchError(NPlayerException.Reason.NOT_SUPPORTED.create());
            return null;
        }

        String url = uri.toString();
        String mimeType = Source.getMimeType(source);

        // An empty title is sent when the source carries no title metadata.
        String title = source.getStringExtra("source.metadata.title", "");

        return new MediaInfo.Builder(url, mimeType)
                .setTitle(title)
                .build();
    }

    private SubtitleInfo buildSubtitleInfo(String selectedTrackId) {
        if (selectedTrackId == null) {
            return null;
        }
        TrackInfo trackInfo = TrackInfo.findTrackById(subtitleTracks, selectedTrackId);
        if (trackInfo == null) {
            return null;
        }
        return new SubtitleInfo.Builder(trackInfo.getUrl())
                .setMimeType("text/vtt")
                .setLanguage(trackInfo.getLanguage())
                .setLabel(trackInfo.getLanguage())
                .build();
    }

    private void collectSubtitleTracks(Source source) {
        subtitleTracks.clear();
        // Without WebVTT support on the device, the subtitle list stays empty.
        if (!device.hasCapability("MediaPlayer.Subtitle.WebVTT") || !(source instanceof MergingSource)) {
            return;
        }

        // Only a MergingSource carries subtitle tracks.
        SourceList mergingSource = (MergingSource) source;
        for (int i = 0; i < mergingSource.size(); ++i) {
            Source subSource = mergingSource.getSource(i);
            if (subSource instanceof SingleTrackSource) {
                TrackInfo trackInfo = ((SingleTrackSource) subSource).getTrackInfo();
                // type 2: text tracks
                if (trackInfo.getType() == 2) {
                    subtitleTracks.add(trackInfo);
                }
            }
        }
    }

    /**
     * Logs the result of a command and calls onComplete on both success and error, so subclasses
     * can release resources on either path.
     */
    public static class Response implements ResponseListener<Object> {
        public final String tag;

        public Response(String tag) {
            this.tag = tag;
        }

        @Override
        public void onSuccess(Object object) {
            Debug.verbose(logTag, tag + " success: " + object);
            onComplete();
        }

        @Override
        public void onError(ServiceCommandError error) {
            Debug.debug(logTag, tag + " error: " + error);
            onComplete();
        }

        public void onComplete() {
        }

    }

    private void openSource(Source source) {
        Debug.verbose(logTag, "prepare... now..!");
        pendingSource = null;
        this.source = source;
        // buildMediaInfo has already dispatched a specific error when it returns null, so a second
        // NOT_SUPPORTED error follows.
        mediaInfo = buildMediaInfo(source);
        if (mediaInfo == null) {
            getEventDispatcher().dispatchError(NPlayerException.Reason.NOT_SUPPORTED.create());
            return;
        }
        mediaPlayer = device.getCapability(MediaPlayer.class);
        if (mediaPlayer == null) {
            getEventDispatcher().dispatchError(NPlayerException.Reason.NOT_SUPPORTED.create());
            return;
        }

        preparing = true;
        final String id = launchId = UUID.randomUUID().toString();
        final MediaPlayer player = mediaPlayer;
        Debug.debug(logTag, "playMedia...");
        // Launch without looping. Until the launch callback runs, preparing keeps play and pause
        // commands from being sent.
        mediaPlayer.playMedia(mediaInfo, false, new MediaPlayer.LaunchListener() {
            @Override
            public void onSuccess(MediaPlayer.MediaLaunchObject object) {
                Debug.debug(logTag, "playMedia...success");
                if (isStale(id)) {
                    // This launch was replaced or reset; end its session.
                    stopAndClose(player, object.mediaControl, object.launchSession, "stale");
                    return;
                }
                preparing = false;
                launchSession = object.launchSession;
                mediaControl = object.mediaControl;
                onMediaControlReady(mediaControl);
            }

            @Override
            public void onError(ServiceCommandError error) {
                Debug.debug(logTag, "playMedia...error: " + error);
                if (isStale(id)) {
                    return;
                }
                preparing = false;
                getEventDispatcher().dispatchError(NPlayerException.Reason.UNEXPECTED.create(new Exception(error.toString())));
            }
        });
    }

    private void resetState() {
        pollHandler.removeMessages(MSG_POLL_STATE);

        if (mediaPlayer != null) {
            if (launchSession != null) {
                stopAndClose(mediaPlayer, mediaControl, launchSession, "reset");

                // The session is dropped at once; the close command already holds its own
                // reference.
                launchSession = null;
            }
            mediaControl = null;
            mediaPlayer = null;
        }

        // Reset to zero; replies still in flight belong to the old launch and are ignored.
        pendingPollCount = 0;
        launchId = null;
        preparing = false;
        basePositionMs = 0;
        durationMs = 0;
        bufferedPercentage = 0;
        pendingSeekMs = -1;
    }

    private void stopAndClose(MediaPlayer player, MediaControl control, LaunchSession session, String tag) {
        // One acquire for each of the two commands, released in onComplete on success or
        // error, so the lock clears only after both have answered.
        getSharedLock().acquire();
        control.stop(new Response(tag + ".stop") {
            @Override
            public void onComplete() {
                getSharedLock().release();
            }
        });
        getSharedLock().acquire();
        player.closeMedia(session, new Response(tag + ".closeMedia") {
            @Override
            public void onComplete() {
                getSharedLock().release();
            }
        });
    }

    private static final int MSG_POLL_STATE = 18;

    /**
     * 1 second poll interval.
     * 1초에 poll 실행
     */
    private static final long POLL_INTERVAL_MS = 1000;

    private void setPlayStateAndNotify(boolean playWhenReady, State state) {
        // Marks state changes that come from the device, so onPlayWhenReadyChanged does not send
        // them back as play or pause.
        updatingState = true;
        updateState(playWhenReady, state);
        updatingState = false;
    }


    private boolean isStale(String id) {
        return launchId == null || !launchId.equals(id);
    }

    private void pollPlaybackState() {
        if (mediaControl == null) {
            return;
        }
        final String id = launchId;

        // Each query increments the counter before it is sent and decrements it in both callbacks,
        // so the round ends only after every reply.
        ++pendingPollCount;
        mediaControl.getPlayState(new MediaControl.PlayStateListener() {
            @Override
            public void onSuccess(MediaControl.PlayStateStatus status) {
                // A reply that arrives after resetState cleared the control is ignored and
                // schedules no further poll.
                if (mediaControl == null || isStale(id)) {
                    return;
                }

                switch (status) {
                    case Playing:
                        setPlayStateAndNotify(true, State.READY);
                        break;

                    case Paused:
                        setPlayStateAndNotify(false, State.READY);
                        break;

                    // Unknown keeps the current state but still lets the next poll be scheduled.
                    case Unknown:
                        break;

                    case Buffering:
                        setPlayStateAndNotify(getPlayWhenReady(), State.BUFFERING);
                        break;

                    case Finished:
                        setPlayStateAndNotify(getPlayWhenReady(), State.ENDED);
                        break;

                    case Idle:
                        setPlaybackState(State.IDLE);
                        break;
                }
                pendingPollCount--;
                scheduleDelayedPoll();
            }

            @Override
            public void onError(ServiceCommandError error) {
                Debug.warn(logTag, "getPlayState error: " + error);
                if (isStale(id)) {
                    return;
                }
                pendingPollCount--;
                scheduleDelayedPoll();
            }
        });

        // Duration is asked for only until a non-zero value arrives; a device that reports 0 is
        // asked on every poll.
        if (durationMs == 0)
        {
            ++pendingPollCount;
            mediaControl.getDuration(new MediaControl.DurationListener() {
                @Override
                public void onSuccess(Long aLong) {
                    if (isStale(id)) {
                        return;
                    }
                    durationMs = aLong;
                    pendingPollCount--;
                    scheduleDelayedPoll();
                }

                @Override
                public void onError(ServiceCommandError error) {
                    Debug.warn(logTag, "getDuration error: " + error);
                    if (isStale(id)) {
                        return;
                    }
                    pendingPollCount--;
                    scheduleDelayedPoll();
                }
            });
        }

        ++pendingPollCount;
        mediaControl.getPosition(new MediaControl.PositionListener() {
            @Override
            public void onSuccess(Long aLong) {
                if (isStale(id)) {
                    return;
                }
                basePositionMs = aLong;
                // Records when the position was read so getCurrentPosition can extrapolate from it
                // between polls.
                positionTimestampMs = System.currentTimeMillis();
                pendingPollCount--;
                scheduleDelayedPoll();
            }

            @Override
            public void onError(ServiceCommandError error) {
                Debug.warn(logTag, "getPosition error: " + error);
                if (isStale(id)) {
                    return;
                }
                pendingPollCount--;
                scheduleDelayedPoll();
            }
        });
    }

// BEGIN Player implementation

    @Override
    public int getBufferedPercentage() {
        return bufferedPercentage;
    }

    @Override
    public long getBufferedPosition() {
        // Not available. Just give a current position.
        // 알 수 없음. 현재 position을 줍니다.
        return basePositionMs;
    }

    @Override
    public long getCurrentPosition() {
        // While playing, the position is the last polled value plus wall-clock time since it was
        // read. For example, 10000 ms read 400 ms ago gives 10400 ms.
        if (getPlayWhenReady() && getPlaybackState().isPlaying() && positionTimestampMs > 0)
        {
            return basePositionMs + (System.currentTimeMillis() - positionTimestampMs);
        }
        return basePositionMs;
    }

    @Override
    public long getDuration() {
        return durationMs;
    }

    @Override
    public void setSurface(Object surface) {
        // nothing to do.
    }

    @Override
    public void setSource(Source source) {
        Debug.verbose(logTag, "prepare...: " + source);
        setPlaybackState(State.IDLE);

        resetState();
        // If stop or close commands from an earlier session on this device are still pending, the
        // source is held and opened once they finish.
        if (getSharedLock().isLocked()) {
            Debug.verbose(logTag, "prepare... wait for media to finish.");
            preparing = true;
            pendingSource = source;
            getSharedLock().runWhenUnlocked(() -> prepareDeferredSource());
        } else {
            openSource(source);
        }
    }

    @Override
    public void setOption(int key, String value) {

    }

    @Override
    public float getVolume() {
        return 1;
    }

    @Override
    public void setVolume(float volume) {
        // Not supported
        Debug.verbose(logTag, "setVolume: " + volume);
    }

    @Override
    public TrackInfo getTrackInfo(int type) {
        return null;
    }

    @Override
    public List<TrackInfo> getTrackInfos(int type) {
        return Collections.emptyList();
    }

    @Override
    public boolean isLive() {
        // True only while idle and waiting for a launch or a deferred open.
        return getPlaybackState() == State.IDLE && preparing;
    }

    @Override
    public void onPlayWhenReadyChanged(boolean playWhenReady) {
        Debug.verbose(logTag, "setPlayWhenReady: " + playWhenReady);
        if (mediaControl != null && !preparing) {
            // State changes that came from polling are not sent back to the device.
            if (updatingState) {
                // event-driven, must not trigger back
                // 이벤트 주도형태면, 트리거 하면 안됨.
            } else if (playWhenReady) {
                mediaControl.play(new Response("play"));
            } else {
                mediaControl.pause(new Response("pause"));
            }
        }
    }

    @Override
    public void onReady() {
        Debug.verbose(logTag, "onPrepared");
        preparing = false;
        // The position extra in the source takes precedence; without it, a seek requested before
        // the control existed is used.
        long seekMs = source.getLongExtra("source.position_ms", this.pendingSeekMs);
        pendingSeekMs = -1;
        if (seekMs > 0) {
            seekTo(seekMs);
        }
        if (!getPlayWhenReady()) {
            mediaControl.pause(new Response("pause"));
        }
    }

    @Override
    public void seekTo(long positionMs) {
        Debug.verbose(logTag, "seekTo: " + positionMs);
        if (mediaControl == null) {
            // Seeks made before launch are kept and applied in onReady.
            pendingSeekMs = positionMs;
            return;
        }
        setPlayStateAndNotify(getPlayWhenReady(), State.BUFFERING);
        pendingSeekMs = -1;
        mediaControl.seek(positionMs, new Response("seek to " + positionMs));
    }

    @Override
    public void onStateChanged(boolean playWhenReady, State state) {
        // Clearing the timestamp stops extrapolation, so a paused or stopped player reports the
        // last polled position.
        if (!state.isPlaying() || !playWhenReady) {
            positionTimestampMs = 0;
        }
    }

    @Override
    public void stop() {
        Debug.verbose(logTag, "stop()");
        if (mediaControl != null) {
            mediaControl.stop(new Response("stop"));
        }
    }

    @Override
    public void release() {
        Debug.verbose(logTag, "release");
        reset();
    }

    @Override
    public void reset() {
        Debug.verbose(logTag, "reset");
        // The state is updated before resetState so that the stop and close commands go out after
        // listeners have seen IDLE.
        updateState(false, State.IDLE);
        resetState();
        pendingSource = null;
    }

    @Override
    public Bitmap captureFrame(Bitmap bitmap) {
        return null;
    }

}
