package com.naver.media.nplayer.service;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Parcelable;
import android.os.RemoteException;
import android.view.Surface;

import androidx.annotation.BinderThread;
import androidx.annotation.IntDef;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.media.nplayer.Debug;
import com.naver.media.nplayer.DefaultFactory;
import com.naver.media.nplayer.IRemotePlayer;
import com.naver.media.nplayer.IRemotePlayerCallback;
import com.naver.media.nplayer.IRemotePlayerService;
import com.naver.media.nplayer.NPlayer;
import com.naver.media.nplayer.NPlayerException;
import com.naver.media.nplayer.NPlayerView;
import com.naver.media.nplayer.ProxyPlayer;
import com.naver.media.nplayer.TrackInfo;
import com.naver.media.nplayer.decorator.AudioFocusPlayer;
import com.naver.media.nplayer.decorator.SynchronizedPlayer;
import com.naver.media.nplayer.source.Source;
import com.naver.media.nplayer.subtitle.Subtitle;
import com.naver.media.nplayer.util.Utils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.TimeUnit;

/**
 * Android 서비스 형태의 NPlayer 구현체.
 *
 * <p>서비스 형태로 플레이어를 제작함으로써, 엑티비티의 라이프 사이클과 무관하게 playback 을 유지할 수 있게 해 준다.
 */
@SuppressWarnings("unused")
@Deprecated
public abstract class PlaybackService extends Service {

    private static final String TAG = PlaybackService.class.getSimpleName();

    public static final int STATE_IDLE = 0;
    public static final int STATE_FOREGROUND = 1;
    public static final int STATE_BACKGROUND = 2;

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({STATE_IDLE, STATE_FOREGROUND, STATE_BACKGROUND})
    public @interface State {
    }

    private static final int MSG_SERVICE_STATE_CHANGED = 1;
    private static final int MSG_STOP_SELF = 2;

    // (aidl) binder service
    public class BinderService extends IRemotePlayerService.Stub {

        private BinderService() {
        }

        @Override
        public IRemotePlayer createPlayer(Source source, boolean autoCreate) throws RemoteException {
            Debug.verbose(TAG, "getPlayer: source=" + source + ", autoCreate=" + autoCreate);

            // A leftover session whose player is not buffering, ready or live is discarded first,
            // so only an active playback can be handed to a new client.
            if (session != null && !isActive()) {
                session.releaseSession();
                session = null;
            }

            // re-use session
            if (session != null && source != null) {
                // Reuse requires the same source as the running player. Comparison uses the stored
                // clone, so a clone of the source passed here, with the same flags removed, is
                // compared against it.
                Source compareSource = Source.clone(source);
                compareSource.removeFlags(4);
                if (player != null && player.isSameSource(compareSource)) {
                    Debug.debug(TAG, "re-use background session!");

                    // Reattaching a client to a background session moves it back to the
                    // foreground. The flag is cleared before stopBackgroundPlayback, because
                    // refreshState reads it to pick the new state.
                    if (session.isBackgroundPlayback()) {
                        session.clearBackgroundPlayback();
                        stopBackgroundPlayback();
                    }
                    return session;

                } else {
                    session.releaseSession();
                    session = null;
                }
            }

            // With autoCreate false, the caller gets null whenever no reusable session exists, and
            // any mismatched session has already been released above.
            if (!autoCreate) {
                return null;
            }

            Debug.debug(TAG, "create new session");
            session = new RemotePlayerSession();
            // A new session starts without the background flag, so this returns any BACKGROUND
            // state to FOREGROUND or IDLE.
            stopBackgroundPlayback();
            return session;
        }

    }

    public class RemotePlayerSession extends IRemotePlayer.Stub
            implements NPlayer.EventListener, NPlayer.SubtitleListener {
        private float volume = 1.0f;
        private boolean playWhenReady;
        private long seekPosition;
        private Surface surface;

        private boolean backgroundPlayback;

        private final Object callbackLock = new Object();
        private final CopyOnWriteArraySet<IRemotePlayerCallback> callbacks = new CopyOnWriteArraySet<>();
        private final List<IRemotePlayerCallback> pendingRemoveCallbacks = new ArrayList<>();

        private void notifyEvent(int eventCode) {
            dispatchCallback(eventCode, 0, 0, null, null);
        }

        private void dispatchCallback(int eventCode, int arg1, int arg2, String data, Bundle extra) {
            // Dead callbacks are collected and removed only after the loop has finished. Removal
            // happens under the same lock that guards registration.
            synchronized (callbackLock) {
                for (IRemotePlayerCallback callback : callbacks) {
                    try {
                        callback.onEvent(eventCode, arg1, arg2, data, extra);
                    } catch (RemoteException e) {
                        pendingRemoveCallbacks.add(callback);
                    }
                }
                // The pending list is never cleared, so callbacks that failed once stay in it and
                // are removed again on later dispatches.
                for (IRemotePlayerCallback deadCallback : pendingRemoveCallbacks) {
                    callbacks.remove(deadCallback);
                }
            }
        }

        @Override
        public void registerCallback(final IRemotePlayerCallback callback) {
            synchronized (callbackLock) {
                callbacks.add(callback);

                // 클라이언트 프로세스가 죽었을 때는 등록된 콜백을 자동으로 제거 해준다.
                try {
                    // The death recipient removes the callback without taking callbackLock. That
                    // is possible because the set is copy-on-write.
                    callback.asBinder().linkToDeath(new IBinder.DeathRecipient() {
                        @Override
                        public void binderDied() {
                            callbacks.remove(callback);
                        }
                    }, 0);
                } catch (RemoteException e) {
                    Debug.warn(TAG, "client process has already died, e=" + e);
                }
            }
        }

        @Override
        public void unregisterCallback(IRemotePlayerCallback callback) {
            synchronized (callbackLock) {
                callbacks.remove(callback);
            }
        }

        // called by client process
        @Override
        public void reset() {
            Debug.verbose(TAG, "reset");

            playWhenReady = false;
            seekPosition = 0L;
            volume = 1.0f;
            surface = null;

            if (player != null) {
                player.reset();
            }
        }

        // called by client process
        @Override
        public void release(boolean backgroundPlay) {
            Debug.verbose(TAG, "release: backgroundPlayback=" + backgroundPlay);

            // Background release keeps the player and session alive. It only flags the session and
            // starts the service, so playback continues after the client goes away.
            if (backgroundPlay) {
                backgroundPlayback = true;
                startBackgroundPlayback();
                return;
            }

            // A full release drops both the player and the session reference. A later createPlayer
            // then has nothing to reuse.
            if (player != null) {
                player.release();
                player = null;
            }

            clearSession();
        }

        //
        // Execute on the main thread
        //

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, NPlayer.State playbackState) {
            Debug.verbose(TAG, "onPlayerStateChanged: playWhenReady=" + playWhenReady
                    + ", state=" + playbackState);

            dispatchCallback(3,
                    playWhenReady ? 1 : 0, playbackState.ordinal(), null, null);

            // Every state change or error re-derives the service state, which can schedule a
            // self-stop or trigger onActiveStateChanged.
            refreshState();
            PlaybackService.this.onPlayerStateChanged(playWhenReady, playbackState);
        }

        @Override
        public void onError(NPlayerException error) {
            dispatchCallback(4, 0, 0, null, error.toBundle());
            refreshState();
        }

        @Override
        public void onInfo(int what, Bundle extra) {
            dispatchCallback(8, what, 0, null, extra);
        }

        @Override
        public void onMediaEnded() {
        }

        @Override
        public void onRenderedFirstFrame() {
            notifyEvent(6);
        }

        @Override
        public void onVideoSizeChanged(int width, int height, float pixelWidthHeightRatio) {
            dispatchCallback(7, width, height,
                    Float.toString(pixelWidthHeightRatio), null);
        }

        @Override
        public void onCustomEvent(String event, Bundle extra) {
            dispatchCallback(1, 0, 0, event, extra);
        }

        @Override
        public void onStarted() {
            notifyEvent(5);
        }

        @Override
        public void onSubtitle(Subtitle subtitle) {
            if (subtitle == null) {
                return;
            }

            dispatchCallback(100, 0, 0, null, subtitle.toBundle());
        }

        //
        // Execute on the client proxy thread
        //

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

            return 0L;
        }

        @Override
        public long getCurrentPosition() {
            if (player != null) {
                return player.getCurrentPosition();
            }

            return 0L;
        }

        @Override
        public long getDuration() {
            if (player != null) {
                return player.getDuration();
            }

            return 0L;
        }

        @Override
        public boolean getPlayWhenReady() {
            // Without a player, the values the client last set are reported back, so the client
            // sees a consistent state before setSource.
            if (player != null) {
                return player.getPlayWhenReady();
            }

            return playWhenReady;
        }

        @Override
        public int getPlaybackState() {
            if (player != null) {
                return player.getPlaybackState().ordinal();
            }

            return NPlayer.State.IDLE.ordinal();
        }

        @Override
        public float getVolume() {
            if (player != null) {
                return player.getVolume();
            }

            return volume;
        }

        @Override
        public void setOption(int key, String value) {
            if (player != null) {
                player.setOption(key, value);
            }
        }

        // called by client process
        @Override
        public void setSource(Source source) {
            Debug.verbose(TAG, "prepare: source=" + source);

            // The client's source is cloned before its flags are cleared, so the caller's object
            // stays unmodified.
            source = Source.clone(source);
            source.removeFlags(4);

            if (player == null) {
                player = createPlayer(source);
            }

            player.removeEventListener(this);
            player.addEventListener(this);
            player.setSubtitleListener(this);
            // A seek requested before any player existed is applied once here, before the source
            // is set, and then cleared.
            if (seekPosition > 0L) {
                player.seekTo(seekPosition);
                seekPosition = 0L;
            }

            player.setSource(source);

            if (surface != null) {
                player.setSurface(surface);
            }

            // A volume set before the player existed is applied after setSource. The default 1.0
            // is skipped, and the field is reset afterwards.
            if (volume != 1.0f) {
                player.setVolume(volume);
                volume = 1.0f;
            }
        }

        @Override
        public List<TrackInfo> getTracks(int trackType) {
            if (player != null) {
                return player.getTrackInfos(trackType);
            }

            return null;
        }

        @Override
        public TrackInfo getTrackInfo(int trackIndex) throws RemoteException {
            if (player != null) {
                return player.getTrackInfo(trackIndex);
            }

            return null;
        }

        @Override
        public boolean isLive() {
            if (player != null) {
                return player.isLive();
            }

            return false;
        }

        @Override
        public void seekTo(long timeMillis) {
            // While a player exists, the position is forwarded directly. Otherwise only the latest
            // request is buffered for setSource.
            seekPosition = 0L;
            if (player != null) {
                player.seekTo(timeMillis);

            } else {
                seekPosition = timeMillis;
            }
        }

        @Override
        public void setPlayWhenReady(boolean playWhenReady) {
            this.playWhenReady = playWhenReady;
            if (player != null) {
                player.setPlayWhenReady(playWhenReady);
            }
        }

        @Override
        public void setSurface(Surface surface) {
            this.surface = surface;
            if (player != null) {
                player.setSurface(surface);
            }
        }

        @Override
        public void setVolume(float volume) {
            this.volume = volume;
            if (player != null) {
                player.setVolume(volume);
            }
        }

        @Override
        public void stop() {
            Debug.verbose(TAG, "stop");
            if (player != null) {
                player.stop();
            }
        }

        public boolean isBackgroundPlayback() {
            return backgroundPlayback;
        }

        /**
         * The cached client values are reset before a full, non-background release, so a reused
         * object starts with defaults.
         */
        public void releaseSession() {
            Debug.verbose(TAG, "release");

            playWhenReady = false;
            surface = null;
            seekPosition = 0L;
            volume = 1.0f;

            release(false);
        }

        @Override
        public Bundle sendCommand(String method, Bundle extras) throws RemoteException {
            if (player != null) {
                Object ret = player.invoke(method, PlaybackServiceController.bundleToArray(extras));
                // Only Parcelable results can cross the binder. Anything else, including a null
                // result, comes back as null.
                if (ret != null && ret instanceof Parcelable) {
                    Bundle result = new Bundle();
                    result.putParcelable("result", (Parcelable) ret);
                    return result;
                }
            }
            return null;
        }

        public void clearBackgroundPlayback() {
            backgroundPlayback = false;
        }
    }

    public static class RemotePlayer extends ProxyPlayer {

        private Source source;

        public RemotePlayer(NPlayer player) {
            super(player);
        }

        public Source getSource() {
            return source;
        }

        @Override
        public void setSource(Source source) {
            // A clone with the same flags removed is kept for isSameSource, which makes equality
            // ignore those flags.
            this.source = Source.clone(source);
            this.source.removeFlags(4);
            super.setSource(source);
        }

        public boolean isSameSource(Source anotherSource) {
            return anotherSource != null && anotherSource.equals(source);
        }

    }

    private final Object lock = new Object();
    private final Handler.Callback callback = new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_SERVICE_STATE_CHANGED:
                    dispatchStateChange(PlaybackService.this, msg.arg1, msg.arg2);
                    break;

                case MSG_STOP_SELF:
                    // Self-stop runs on the handler after the idle delay. It does not check
                    // clientCount again.
                    Debug.debug(getTag(), "stopSelf: #" + getClientCount(PlaybackService.this));
                    stopSelf();
                    break;
            }
            return false;
        }

    };

    private int clientCount;
    private boolean started;
    private BinderService binder;
    private Handler handler;
    private RemotePlayerSession session;
    private RemotePlayer player;

    private @State
    int serviceState;

    private NPlayer.Factory playerFactory;
    private BroadcastReceiver stopReceiver;

    public static void stopPlayback(PlaybackService service) {
        service.stopPlaybackInternal();
    }

    public static void refreshState(PlaybackService service) {
        service.refreshState();
    }

    public static void dispatchStateChange(PlaybackService service, int newState, int oldState) {
        service.notifyServiceStateChanged(newState, oldState);
    }

    public static String getTag() {
        return TAG;
    }

    public static int getClientCount(PlaybackService service) {
        return service.clientCount;
    }

    public static RemotePlayerSession getSession(PlaybackService service) {
        return service.session;
    }

    public static RemotePlayerSession setSession(PlaybackService service, RemotePlayerSession session) {
        return service.session = session;
    }

    public static RemotePlayer getPlayer(PlaybackService service) {
        return service.player;
    }

    public static RemotePlayer setPlayer(PlaybackService service, RemotePlayer player) {
        return service.player = player;
    }

    public static void stopBackgroundPlayback(PlaybackService service) {
        service.stopBackgroundPlayback();
    }

    public static void startBackgroundPlayback(PlaybackService service) {
        service.startBackgroundPlayback();
    }

    public static void clearSession(PlaybackService service) {
        service.clearSession();
    }

    /**
     * PlaybackService 콜백.
     *
     * <p>MainThread 에서 호출된다.
     */
    @MainThread
    public void onPlayerStateChanged(boolean playWhenReady, NPlayer.State playbackState) {
        // for overriding or extensions
    }

    /**
     * PlaybackService 콜백.
     *
     * <p>MainThread 에서 호출된다.
     */
    @MainThread
    public abstract void onActiveStateChanged(boolean playing, boolean background);

    @Nullable
    @Override
    public final IBinder onBind(Intent intent) {
        // clientCount is balanced by onUnbind. These methods are final so that the count cannot be
        // bypassed by a subclass.
        clientCount++;
        Debug.verbose(TAG, "onBind: #" + clientCount);
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        Debug.verbose(TAG, "onCreate");

        binder = new BinderService();
        handler = new Handler(callback);
        serviceState = STATE_IDLE;

        playerFactory = createDefaultFactory();

        stopReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The receiver is registered for this single action, and the check guards against
                // any other intent reaching it.
                if ("com.naver.media.nplayer.PlaybackService.STOP_PLAYBACK".equals(intent.getAction())) {
                    stopPlayback(PlaybackService.this);
                }
            }
        };

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.naver.media.nplayer.PlaybackService.STOP_PLAYBACK");
        registerReceiver(stopReceiver, intentFilter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The receiver registered in onCreate must be unregistered here, or the context would leak
        // it.
        unregisterReceiver(stopReceiver);
        stopPlaybackInternal();

        Debug.verbose(TAG, "onDestroy");
    }

    @Override
    public final void onRebind(Intent intent) {
        clientCount++;
        Debug.verbose(TAG, "onRebind: #" + clientCount);

        super.onRebind(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Debug.verbose(TAG, "onStartCommand");

        // This flag is set once and never cleared. After it is set, an IDLE state arms the
        // 30-second self-stop.
        started = true;

        // startService() mode will re-create killed process automatically
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public final boolean onUnbind(Intent intent) {
        clientCount--;
        Debug.verbose(TAG, "onUnbind: #" + clientCount);
        return super.onUnbind(intent);
    }

    public boolean getPlayWhenReady() {
        return player != null && player.getPlayWhenReady();
    }

    public NPlayer.State getPlaybackState() {
        if (player != null) {
            return player.getPlaybackState();
        }
        return NPlayer.State.IDLE;
    }

    /**
     * create 함수에 의해서 만들어진 플레이어를 리턴한다.
     *
     * @return player
     */
    public NPlayer getCurrentPlayer() {
        return player;
    }

    /**
     * 기본 플레이어 factory 를 제작한다.
     *
     * @return 새로 만들어진 factory
     */
    public NPlayer.Factory createDefaultFactory() {
        // The factory set on NPlayerView is preferred, and the built-in one is used only when none
        // is configured.
        NPlayer.Factory playerFactory = NPlayerView.getDefaultFactory();
        if (playerFactory == null) {
            playerFactory = DefaultFactory.FACTORY;
        }

        return playerFactory;
    }

    /**
     * 플레이어 인스턴스를 생성한다.
     *
     * <p>PlaybackService 내부에서 현재 재생중인 자원을 표현하는 {@link RemotePlayer} 가 필요한 경우 호출한다.
     *
     * @param source to play
     * @return new instance of {@link RemotePlayer}
     */
    @BinderThread
    public RemotePlayer createPlayer(@NonNull Source source) {
        NPlayer player = playerFactory.create(PlaybackService.this, source);
        // Audio focus is added only when the factory's player chain lacks it, which avoids
        // wrapping it twice.
        if (Utils.findPlayer(player, AudioFocusPlayer.class) == null) {
            player = new AudioFocusPlayer(PlaybackService.this, player, 2);
        }

        // The player is wrapped for synchronization because binder threads and the main thread
        // both call into it.
        NPlayer synchronizedPlayer = new SynchronizedPlayer(player);
        return new RemotePlayer(synchronizedPlayer);
    }

    /**
     * 서비스의 현재 상태를 리턴한다.
     *
     * <p>본 메소드는 스레드-세이프 하다.
     *
     * @return 서비스의 현재 상태
     */
    public @State
    int getServiceState() {
        synchronized (lock) {
            return serviceState;
        }
    }

    public final String getServiceStateName() {
        return getStateName(getServiceState());
    }

    public Source getSource() {
        return player != null ? player.getSource() : null;
    }

    public final boolean isSessionBackground() {
        return session != null ? session.isBackgroundPlayback() : false;
    }

    /**
     * 재생 중인지의 여부를 리턴한다.
     *
     * <p>현재 플레이어(player)의 playback state 가 {@link NPlayer.State#BUFFERING} 또는 {@link NPlayer.State#READY} 상태인 경우 재생 중인 것으로 간주한다.
     *
     * @return 재생 중인지의 여부
     */
    public boolean isActive() {
        // A live stream counts as active in any playback state. Other streams count as active only
        // while buffering or ready.
        if (player == null) {
            return false;
        }

        if (player.isLive()) {
            return true;
        }

        switch (player.getPlaybackState()) {
            case BUFFERING:
            case READY:
                return true;

            default:
                return false;
        }
    }

    @SuppressLint("SwitchIntDef")
    public static String getStateName(@State int state) {
        // Unknown values fall back to "IDLE".
        switch (state) {
            case STATE_FOREGROUND:
                return "FOREGROUND";
            case STATE_BACKGROUND:
                return "BACKGROUND";
            default:
                return "IDLE";
        }
    }

    @BinderThread
    private void clearSession() {
        session = null;
    }

    private void refreshState() {
        boolean active = isActive();
        boolean background = isSessionBackground();

        // Derived state, for example: active and background gives BACKGROUND, active without
        // background gives FOREGROUND, and inactive gives IDLE whatever the background flag says.
        @State int newState = active ? (background ? STATE_BACKGROUND : STATE_FOREGROUND) : STATE_IDLE;
        @State int oldState;
        boolean onHandlerThread = false;

        synchronized (lock) {
            oldState = serviceState;
            // Repeated calls with an unchanged state return here, so listeners see each transition
            // once and the stop timer is not rearmed.
            if (oldState == newState) {
                return;
            }

            serviceState = newState;

            // deliver directly when already running on the handler's thread
            try {
                // The looper check happens under the lock so that serviceState and the
                // direct-delivery decision come from the same moment; calls already on the
                // handler's looper skip the message queue.
                if (handler.getLooper() == Looper.myLooper()) {
                    onHandlerThread = true;
                }
            } catch (Exception e) {
            }
        }

        if (onHandlerThread) {
            notifyServiceStateChanged(newState, oldState);
            return;
        }

        handler.removeMessages(MSG_SERVICE_STATE_CHANGED);
        // Only the latest pending transition is kept: an undelivered state message is dropped and
        // replaced, so the handler reports the newest state paired with the old state seen in this
        // call.
        handler.sendMessage(handler.obtainMessage(MSG_SERVICE_STATE_CHANGED, newState, oldState, null));
    }

    private void notifyServiceStateChanged(int newServiceState, int oldServiceState) {
        Debug.debug(TAG, "onServiceStateChanged: " + getStateName(newServiceState)
                + " <- " + getStateName(oldServiceState));

        // Any earlier pending stop is cancelled on every transition, so leaving IDLE within the 30
        // seconds keeps the service running.
        handler.removeMessages(MSG_STOP_SELF);
        // Self-stop is scheduled only when the service was started through startService and has
        // now gone idle; a service that is only bound stays up until its clients unbind.
        if (started && newServiceState == STATE_IDLE) {
            handler.sendEmptyMessageDelayed(MSG_STOP_SELF, TimeUnit.SECONDS.toMillis(30));
        }

        onActiveStateChanged(newServiceState != STATE_IDLE, newServiceState == STATE_BACKGROUND);
    }

    @BinderThread
    private void startBackgroundPlayback() {
        Debug.verbose(TAG, "startBackgroundPlayback: #" + clientCount + " state=" + getServiceStateName());

        // Starting a service that is already in the background is skipped. Otherwise startService
        // marks the service as started, so it outlives its bound clients.
        if (getServiceState() == STATE_BACKGROUND) {
            return;
        }

        Intent intent = new Intent(getApplicationContext(), getClass());
        startService(intent);

        refreshState();
    }

    @BinderThread
    private void stopBackgroundPlayback() {
        Debug.verbose(TAG, "stopBackgroundPlayback: #" + clientCount + " state=" + getServiceStateName());

        // This does nothing unless the service is in the background; otherwise it re-derives the
        // state after the background flag has been cleared.
        if (getServiceState() != STATE_BACKGROUND) {
            return;
        }

        refreshState();
    }

    private void stopPlaybackInternal() {
        Debug.verbose(TAG, "stopPlayback: #" + clientCount + " state=" + getServiceStateName());
        // The broadcast stop releases the current session fully, without background play. With no
        // session present it does nothing.
        if (session != null) {
            session.releaseSession();
        }
    }

}
