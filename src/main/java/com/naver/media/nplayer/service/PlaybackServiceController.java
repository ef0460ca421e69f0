package com.naver.media.nplayer.service;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.os.RemoteException;
import android.view.Surface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.media.nplayer.ConcretePlayer;
import com.naver.media.nplayer.Debug;
import com.naver.media.nplayer.IRemotePlayer;
import com.naver.media.nplayer.IRemotePlayerCallback;
import com.naver.media.nplayer.NPlayer;
import com.naver.media.nplayer.NPlayerException;
import com.naver.media.nplayer.TrackInfo;
import com.naver.media.nplayer.source.Source;
import com.naver.media.nplayer.subtitle.Subtitle;
import com.naver.media.nplayer.util.BundleUtils;
import com.naver.media.nplayer.util.CancelableRunnable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Player that forwards every call to an IRemotePlayer obtained from a bound playback service,
 * queuing calls until that player exists.
 */
@Deprecated
public class PlaybackServiceController extends ConcretePlayer {

    private static final String TAG = Debug.getTagName(PlaybackServiceController.class);

    public static final int WHAT_EVENT = 1;

    public static final int WHAT_STATE_CHANGED = 3;

    public static final int WHAT_ERROR = 4;

    public static final int WHAT_COMPLETED = 5;

    public static final int WHAT_SYNC_STATE = 6;

    public static final int WHAT_VIDEO_SIZE = 7;

    public static final int WHAT_TRACK_CHANGED = 8;

    public static final int WHAT_SUBTITLE = 100;

    public static final String CLASS_NAME = PlaybackServiceController.class.getCanonicalName();

    public static final String RESTORE_PLAYER_STATE_ACTION = CLASS_NAME + ".ACTION_RESTORE_PLAYER_STATE";

    // Argument: null
    // Return: true
    public static final String BACKGROUND_PLAYBACK_ACTION = CLASS_NAME + ".ACTION_BACKGROUND_PLAYBACK";

    private final PlaybackServiceManager manager;
    /**
     * Set only by the Context constructor; then release() also releases the manager this instance
     * created.
     */
    private boolean managerOwned;

    private @Nullable
    IRemotePlayer remotePlayer;

    private boolean preparing;
    private boolean released;
    private float volume;
    private Source source;

    /**
     * Binder callback from the remote player; what codes match the WHAT_* constants, and unknown
     * codes are ignored.
     */
    private final IRemotePlayerCallback.Stub callback = new IRemotePlayerCallback.Stub() {
        @Override
        public void onEvent(int what, int arg1, int arg2, String data, Bundle extra) throws RemoteException {
            Debug.verbose(TAG, "onCallback: what=" + what + ", arg1=" + arg1 + ", arg2=" + arg2 + ", data=" + data + ", extras=" + extra);
            switch (what) {
                case WHAT_EVENT:
                    getEventDispatcher().dispatchMessage(data, extra);
                    break;
                case WHAT_ERROR:
                    getEventDispatcher().dispatchError(NPlayerException.fromBundle(extra));
                    break;
                case WHAT_COMPLETED:
                    getEventDispatcher().dispatchBufferingEnd();
                    break;
                case WHAT_STATE_CHANGED:
                    // arg2 is the remote State ordinal and arg1 is playWhenReady as 1 or 0; an
                    // ordinal outside values() throws.
                    NPlayer.State state = NPlayer.State.values()[arg2];
                    // Any non-IDLE state ends the preparing phase, so a queued prepare job will no
                    // longer call setSource.
                    if (state != NPlayer.State.IDLE) {
                        preparing = false;
                    }
                    updateState(arg1 == 1, state);
                    break;
                case WHAT_VIDEO_SIZE:
                    // data carries the pixel aspect ratio as text, e.g. "1.0"; a null or
                    // non-numeric value makes parseFloat throw.
                    getEventDispatcher().dispatchVideoSizeChanged(arg1, arg2, Float.parseFloat(data));
                    break;
                case WHAT_TRACK_CHANGED:
                    getEventDispatcher().dispatchEvent(arg1, extra);
                    break;
                case WHAT_SUBTITLE:
                    if (extra != null) {
                        addSubtitle(Subtitle.fromBundle(extra));
                    }
                    break;
                case WHAT_SYNC_STATE:
                    getEventDispatcher().dispatchRenderedFirstFrame();
                    break;
            }
        }
    };

    @Deprecated
    public PlaybackServiceController(Context context) {
        this(new PlaybackServiceManager(context, true));
        managerOwned = true;
    }

    public PlaybackServiceController(@NonNull PlaybackServiceManager manager) {
        this(manager, null);
    }

    /**
     * Passing an already created remote player skips the queue: calls run at once and state is
     * pulled right away.
     */
    public PlaybackServiceController(@NonNull PlaybackServiceManager manager, @Nullable IRemotePlayer remotePlayer) {
        super(Looper.getMainLooper());
        this.manager = manager;
        this.remotePlayer = remotePlayer;

        if (remotePlayer != null) {
            syncState();
            try {
                remotePlayer.registerCallback(callback);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Pulls state from an existing remote player and dispatches RESTORE_PLAYER_STATE_ACTION so
     * listeners can rebuild their UI; remote errors are only printed.
     */
    private void syncState() {
        try {
            // Only a ready state clears preparing here, unlike the callback, which clears it for
            // any non-IDLE state.
            NPlayer.State state = NPlayer.State.values()[remotePlayer.getPlaybackState()];
            if (state.isReady()) {
                preparing = false;
            }

            boolean playWhenReady = remotePlayer.getPlayWhenReady();
            updateState(playWhenReady, state);
            getEventDispatcher().dispatchMessage(RESTORE_PLAYER_STATE_ACTION, null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getBufferedPercentage() {
        if (remotePlayer != null) {
            try {
                return remotePlayer.getBufferedPercentage();
            } catch (RemoteException e) {
                return 0;
            }
        }

        return 0;
    }

    @Override
    public long getBufferedPosition() {
        if (remotePlayer != null) {
            try {
                return remotePlayer.getBufferedPosition();
            } catch (RemoteException e) {
                return 0;
            }
        }

        return 0;
    }

    @Override
    public long getCurrentPosition() {
        if (remotePlayer != null) {
            try {
                return remotePlayer.getCurrentPosition();
            } catch (RemoteException e) {
                return 0;
            }
        }

        return 0;
    }

    @Override
    public long getDuration() {
        if (remotePlayer != null) {
            try {
                return remotePlayer.getDuration();
            } catch (RemoteException e) {
                return 0;
            }
        }

        return 0;
    }

    @Override
    public float getVolume() {
        return volume;
    }

    @Override
    public void setOption(final int type, final String trackId) {
        Debug.verbose(TAG, "selectTrack: " + type + ", trackId=" + trackId);
        runOrQueue(new PendingJob("selectTrack") {
            @Override
            public void execute() throws RemoteException {
                remotePlayer.setOption(type, trackId);
            }
        });
    }

    @Override
    public void setSource(Source source) {
        Debug.verbose(TAG, "prepare: " + source);
        // Set before queuing so the job sends the source only if no non-IDLE state arrived in
        // between.
        preparing = true;
        this.source = source;
        runOrQueue(new PendingJob("prepare") {
            @Override
            public void onError(Throwable e) {
                Debug.verbose(TAG, "prepare: (error) e=" + e);
                preparing = false;
                NPlayerException error = e instanceof NPlayerException ?
                        (NPlayerException) e :
                        NPlayerException.Reason.UNEXPECTED.create(e);
                getEventDispatcher().dispatchError(error);
            }

            @Override
            public void execute() throws Exception {
                if (preparing) {
                    remotePlayer.setSource(source);
                }
            }
        });
    }

    @NonNull
    @Override
    public List<TrackInfo> getTrackInfos(int type) {
        if (remotePlayer != null) {
            try {
                List<TrackInfo> list = remotePlayer.getTracks(type);
                if (list != null) {
                    return list;
                }
            } catch (RemoteException ignored) {
            }
        }

        return Collections.emptyList();
    }

    @Override
    public TrackInfo getTrackInfo(int type) {
        if (remotePlayer != null) {
            try {
                return remotePlayer.getTrackInfo(type);
            } catch (RemoteException ignored) {
            }
        }

        return null;
    }

    @Override
    public boolean isLive() {
        // Returns the preparing flag.
        return preparing;
    }

    @Override
    public Object invoke(String command, Object... args) {
        Debug.verbose(TAG, "sendCommand: " + command + ", args=" + Arrays.toString(args));
        if (BACKGROUND_PLAYBACK_ACTION.equals(command)) {
            // Background playback releases this controller but leaves the remote player running,
            // muted only when not in background.
            releaseInternal(true);
            return true;
        } else if (remotePlayer != null) {
            try {
                Bundle argsBundle = toBundle(args);
                Bundle b = remotePlayer.sendCommand(command, argsBundle);
                if (b != null) {
                    // The remote side returns its reply under the "result" key; null when absent
                    // or on remote failure.
                    return b.getParcelable("result");
                }
            } catch (RemoteException ignored) {
            }
        }

        return null;
    }

    @Override
    public void release() {
        releaseInternal(false);
    }

    /**
     * Idempotent. The surface is detached first so the remote player stops rendering into a
     * surface this side may destroy.
     */
    public void releaseInternal(boolean backgroundPlayback) {
        Debug.verbose(TAG, "release: backgroundPlayback=" + backgroundPlayback);
        if (released)
            return;
        released = true;

        if (remotePlayer != null) {
            try {
                remotePlayer.setSurface(null);
                remotePlayer.unregisterCallback(callback);
                // Releases the remote player; with backgroundPlayback it keeps playing in the service.
                remotePlayer.release(backgroundPlayback);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }

        if (managerOwned) {
            manager.release();
        }
    }

    @Override
    public void reset() {
        Debug.verbose(TAG, "reset");
        // Volume goes back to 1 at once; the remote reset runs later, through the queue.
        volume = 1F;
        runOrQueue(new PendingJob("reset") {
            @Override
            public void execute() throws RemoteException {
                remotePlayer.reset();
                setPlaybackState(NPlayer.State.IDLE);
            }
        });
    }

    @Override
    public void seekTo(final long position) {
        Debug.verbose(TAG, "seekTo: " + position);
        runOrQueue(new PendingJob("seekTo") {
            @Override
            public void execute() throws RemoteException {
                remotePlayer.seekTo(position);
            }
        });
    }

    @Override
    public void setSurface(Object object) {
        Debug.verbose(TAG, "setSurface: " + object);

        // Only android.view.Surface or null is accepted; any other type throws at once, not in the
        // job.
        if (object != null && !(object instanceof Surface)) {
            throw new IllegalArgumentException();
        }

        final Surface surface = (object != null) ? (Surface) object : null;
        runOrQueue(new PendingJob("setSurface") {
            @Override
            public void execute() throws RemoteException {
                remotePlayer.setSurface(surface);
            }
        });
    }

    @Override
    public void setVolume(final float volume) {
        Debug.verbose(TAG, "setVolume: " + volume);
        this.volume = volume;
        runOrQueue(new PendingJob("setVolume") {
            @Override
            public void execute() throws RemoteException {
                // Reads the field at run time, so when several setVolume jobs are queued each
                // sends the latest value.
                remotePlayer.setVolume(PlaybackServiceController.this.volume);
            }
        });
    }

    @Override
    public void stop() {
        Debug.verbose(TAG, "stop");
        runOrQueue(new PendingJob("stop") {
            @Override
            public void execute() throws RemoteException {
                remotePlayer.stop();
            }
        });
    }

    @Override
    public void onPlayWhenReadyChanged(final boolean playWhenReady) {
        Debug.verbose(TAG, "onSetPlayWhenReady: " + playWhenReady);
        runOrQueue(new PendingJob("setPlayWhenReady") {
            @Override
            public void execute() throws RemoteException {
                remotePlayer.setPlayWhenReady(playWhenReady);
            }
        });
    }

    /**
     * Reverses toBundle: reads keys "0" to size-1 in order, e.g. {"0":a,"1":b} gives [a, b]; a
     * missing index adds null.
     */
    public static Object[] bundleToArray(Bundle b) {
        List<Object> values = new ArrayList<>();
        for (int i = 0; i < b.size(); ++i) {
            String key = Integer.toString(i);
            Object o = b.get(key);
            values.add(o);
        }
        if (values.isEmpty())
            return new Object[0];

        return values.toArray(new Object[values.size()]);
    }

    /**
     * Keys are the argument indexes as strings, so bundleToArray can rebuild the order.
     */
    public static Bundle toBundle(Object... o) {
        Bundle b = new Bundle();
        for (int i = 0; i < o.length; ++i) {
            String key = Integer.toString(i);
            BundleUtils.putValue(b, key, o[i]);
        }
        return b;
    }

    @Override
    public void onStateChanged(boolean playWhenReady, NPlayer.State state) {
        // Entering IDLE resets the cached volume to 1, as reset() does.
        if (state == NPlayer.State.IDLE) {
            volume = 1F;
        }
    }

    /**
     * After release every job fails with IllegalStateException. With a remote player it runs on
     * the calling thread; otherwise it waits in the manager queue until the service connects.
     */
    private void runOrQueue(PendingJob job) {
        if (released) {
            job.onError(new IllegalStateException());
            return;
        }

        if (remotePlayer != null) {
            job.run();
            return;
        }

        manager.post(new CancelableRunnable() {
            @Override
            public void cancel() {
                job.cancel();
            }

            @Override
            public void run() {
                // No remote player can be created without a source, so calls made before setSource
                // fail here.
                if (source == null) {
                    job.onError(new IllegalStateException());
                    return;
                }

                if (remotePlayer == null) {
                    // An already existing remote player has its state restored; otherwise a new one is created.
                    boolean existingPlayer = false;
                    // The non-debuggable call is tried first; if it returns null, a second call
                    // with debuggable true is made.
                    remotePlayer = manager.createRemotePlayer(source, false);
                    if (remotePlayer == null) {
                        remotePlayer = manager.createRemotePlayer(source, true);
                    } else {
                        existingPlayer = true;
                    }

                    if (remotePlayer == null) {
                        job.onError(new IllegalStateException("No RemotePlayer"));
                        return;
                    }

                    // State is pulled only from a reused player; a new one reports through the
                    // callback once it is registered.
                    if (existingPlayer) {
                        syncState();
                    }

                    try {
                        remotePlayer.registerCallback(callback);
                    } catch (Exception e) {
                        job.onError(e);
                        return;
                    }
                }

                job.run();
            }
        });
    }

    /**
     * Named unit of remote work; the description is used only in logs. Exceptions thrown by
     * execute() go to onError.
     */
    public abstract static class PendingJob implements CancelableRunnable {

        public String description;

        public PendingJob(String description) {
            this.description = description;
        }

        public void onError(Throwable e) {
            Debug.debug(TAG, description + ": error=" + e);
        }

        @Override
        public void cancel() {
            // A job dropped from the queue reports NOT_SUPPORTED through onError.
            onError(new NPlayerException(NPlayerException.Reason.NOT_SUPPORTED));
        }

        @Override
        public void run() {
            Debug.verbose(TAG, description + " execute...");
            try {
                execute();
            } catch (Exception e) {
                onError(e);
            }
        }

        public abstract void execute() throws Exception;
    }
}
