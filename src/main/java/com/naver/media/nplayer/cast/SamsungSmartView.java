package com.naver.media.nplayer.cast;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;

import com.naver.media.nplayer.ConcretePlayer;
import com.naver.media.nplayer.Debug;
import com.naver.media.nplayer.NPlayer;
import com.naver.media.nplayer.NPlayerException;
import com.naver.media.nplayer.TrackInfo;
import com.naver.media.nplayer.source.Protocol;
import com.naver.media.nplayer.source.Source;
import com.samsung.multiscreen.Client;
import com.samsung.multiscreen.Player;
import com.samsung.multiscreen.Result;
import com.samsung.multiscreen.Search;
import com.samsung.multiscreen.Service;
import com.samsung.multiscreen.VideoPlayer;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Registers Samsung TVs found by a multiscreen Search as cast devices: found services are added
 * and lost ones removed by the value service.b() returns.
 */
public final class SamsungSmartView extends CastManager.DeviceProvider {
    private static final String logTag = Debug.getTagName(SamsungSmartView.class);

    private Search search;

    private final Search.OnServiceFoundListener serviceFoundListener = new Search.OnServiceFoundListener() {
        @Override
        public void onFound(Service service) {
            SamsungSmartView.this.addDevice(new DeviceInfo(service));
        }
    };

    private final Search.OnServiceLostListener serviceLostListener = new Search.OnServiceLostListener() {
        @Override
        public void onLost(Service service) {
            // Removal goes by service.b(), the same value DeviceInfo.getName() returns, so a
            // device added for a service is removed under the same key.
            SamsungSmartView.this.removeDevice(service.b());
        }
    };

    @Override
    protected boolean isSupportedDevice(CastManager.DeviceInfo device) {
        return device != null && device instanceof SamsungSmartView.DeviceInfo;
    }

    @Override
    protected void onStart(Context context) {
        Debug.d(logTag, "onStart()");
        // A new Search is made on every start, and onStop() drops it, so onStop() must follow
        // onStart(); otherwise search is null there.
        search = Service.search(context);
        search.setOnServiceFoundListener(serviceFoundListener);
        search.setOnServiceLostListener(serviceLostListener);
        search.start();
    }

    @Override
    protected void onStop(Context context) {
        Debug.d(logTag, "onStop()");
        search.stop();
        search = null;
    }

    private static class DeviceInfo extends CastManager.DeviceInfo {
        private final Service service;

        DeviceInfo(Service service) {
            this.service = service;
        }

        @Override
        public boolean supportsFeature(String feature) {
            // WebVTT subtitles and portrait video are reported as unsupported for these TVs; every
            // other feature falls back to the base class.
            if ("com.naver.media.nplayer.cast.feature.WEBVTT".equals(feature)) {
                return false;
            } else if ("com.naver.media.nplayer.cast.feature.PORTRAIT_VIDEO".equals(feature)) {
                return false;
            }

            return super.supportsFeature(feature);
        }

        @Override
        public String getName() {
            return service.b();
        }

        @Override
        public String getUri() {
            return service.d();
        }

        @Override
        public NPlayer createPlayer(Context context, Source source) {
            // The source is not used here; prepare() receives it again and resolves the media URI
            // from it.
            return new SmartViewPlayer(context, service);
        }

        @Override
        public String toString() {
            return "SamsungTV: " + service;
        }

        @Override
        public int getType() {
            // Device type code passed to CastManager for this provider.
            return 2;
        }
    }

    /**
     * Drives playback on the TV through the multiscreen VideoPlayer. Duration, position and
     * buffering are not queried; they are cached from listener callbacks and reset to zero on
     * disconnect().
     */
    private static class SmartViewPlayer extends ConcretePlayer {
        private static final String logTag = Debug.getTagName(SmartViewPlayer.class);

        private final Context context;
        private final Service service;

        private VideoPlayer player;

        private Source source;

        private boolean connecting;

        private long duration;
        private long position;
        private int bufferedPercent;
        private boolean updatingState;
        private long pendingSeekPosition = -1;

        SmartViewPlayer(Context context, Service service) {
            // Runs on the main looper, so state changes and callbacks are handled on the UI
            // thread.
            super(Looper.getMainLooper());

            this.context = context;
            this.service = service;
        }

        @Override
        public void prepare(final Source source) {
            setPlaybackState(NPlayer.State.IDLE);
            // Drops any earlier session and clears cached position and duration before the new
            // source is loaded; a seek requested before prepare is kept for onPrepared().
            long requestedSeekPosition = pendingSeekPosition;
            disconnect();
            pendingSeekPosition = requestedSeekPosition;

            this.source = source;

            player = service.createVideoPlayer(context.getApplicationInfo().name);
            player.addOnMessageListener(playerListener);

            Uri mediaUri;
            {
                // Only an HTTP URI is accepted. If none can be resolved, an error is reported and
                // the player stays created but connecting stays false.
                mediaUri = CastManager.resolveUri(source, null, Protocol.HTTP);
                if (mediaUri == null) {
                    getListener().onError(NPlayerException.Reason.NOT_SUPPORTED.create());
                    return;
                }
            }

            String thumbnailUrl = source.getStringExtra("source.metadata.thumbnail", null);
            Uri thumbnailUri = (thumbnailUrl != null) ? Uri.parse(thumbnailUrl) : null;

            // Stays true until onPrepared(); while it is set, setPlayWhenReady() is ignored and
            // isPreparing() reports true in IDLE.
            connecting = true;

            player.f();
            player.playContent(mediaUri, source.getStringExtra("source.metadata.title", ""), thumbnailUri, new Result<Boolean>() {
                @Override
                public void onSuccess(Boolean ok) {
                    Debug.i(logTag, "playContent.onSuccess: " + ok);
                }

                @Override
                public void onError(com.samsung.multiscreen.Error error) {
                    // Failure to start content is reported as UNEXPECTED, with the multiscreen
                    // error text wrapped in an exception.
                    getListener().onError(NPlayerException.Reason.UNEXPECTED.create(new Exception(error.toString())));
                }
            });
        }

        private void disconnect() {
            if (player != null) {
                Debug.i(logTag, "disconnect...");
                player.disconnect(false, new Result<Client>() {
                    @Override
                    public void onSuccess(Client client) {
                        Debug.i(logTag, "disconnect...success");
                    }

                    @Override
                    public void onError(com.samsung.multiscreen.Error error) {
                        Debug.i(logTag, "disconnect...error: " + error.toString());
                    }
                });
            }

            // Cleared whether or not the disconnect succeeds; the result only reaches the log.
            player = null;

            connecting = false;

            position = 0;
            duration = 0;
            bufferedPercent = 0;
            // -1 means no seek is pending.
            pendingSeekPosition = -1;
        }

        @Override
        public void reset() {
            Debug.d(logTag, "reset");
            setPlayerState(false, NPlayer.State.IDLE);
            disconnect();
        }

        @Override
        public void release() {
            Debug.d(logTag, "release");
            reset();
        }

        /**
         * The flag marks state changes that come from the TV, so the setPlayWhenReady() they
         * trigger does not send play or pause back to the TV.
         */
        private void updateState(boolean playWhenReady, NPlayer.State playbackState) {
            updatingState = true;
            setPlayerState(playWhenReady, playbackState);
            updatingState = false;
        }

        @Override
        public boolean isPreparing() {
            return getPlaybackState() == NPlayer.State.IDLE && connecting;
        }

        @Override
        public void seekTo(long position) {
            Debug.d(logTag, "seekTo: " + position);

            // Without a player the position is kept and applied by onPrepared(). For example,
            // seekTo(90500) while disconnected is stored as 90500.
            if (player == null) {
                // wait for onPrepared() to call.
                pendingSeekPosition = position;
                return;
            }

            pendingSeekPosition = -1;
            // The TV seeks in whole seconds, so the position is truncated. For example, 90500 ms
            // becomes 90 s.
            player.seekTo((int)(position / 1000), TimeUnit.SECONDS);
        }

        @Override
        protected void onPrepared() {
            Debug.d(logTag, "onPrepared");

            connecting = false;

            // A start position in the source takes priority over a seek requested before
            // preparation. Values of 0 or below, including the -1 default, cause no seek.
            long seekPosition = source.getLongExtra("source.position_ms", pendingSeekPosition);
            pendingSeekPosition = -1;
            if (seekPosition > 0) {
                player.seekTo((int)(seekPosition / 1000), TimeUnit.SECONDS);
            }

            // playContent() starts playback, so pause is sent here if play was not wanted.
            if (!getPlayWhenReady()) {
                player.pause();
            }
        }

        @Override
        protected void setPlayWhenReady(boolean playWhenReady) {
            Debug.d(logTag, "setPlayWhenReady: " + playWhenReady);

            if (player == null || connecting) {
                // wait for onPrepared() to call.
                return;
            }

            if (updatingState) {
                // called by onXXX callback.
                return;
            }

            if (playWhenReady) {
                player.play();
            } else {
                player.pause();
            }
        }

        @Override
        public void stop() {
            Debug.d(logTag, "stop()");

            if (player != null) {
                player.stop();
            }
        }

        @Override
        public void setSurface(Object surface) {
            // unsupported
        }

        @Override
        public void setVolume(float volume) {
            Debug.d(logTag, "setVolume: " + volume);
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
            // The remote player gives no buffered position, so the current position is returned.
            return position;
        }

        @Override
        public int getBufferedPercentage() {
            return bufferedPercent;
        }

        @Override
        public List<TrackInfo> getTracks(int trackType) {
            return Collections.emptyList();
        }

        @Override
        public TrackInfo getTrackInfo(int trackType) {
            return null;
        }

        @Override
        public void selectTrack(int trackType, String trackKey) {
        }

        @Override
        public float getVolume() {
            return 1.0f;
        }

        @Override
        protected void onPlaybackStateChanged(boolean playWhenReady, NPlayer.State playbackState) {
        }

        @Override
        public Bitmap captureFrame(Bitmap reusableBitmap) {
            // unsupported
            return null;
        }

        private final VideoPlayer.OnVideoPlayerListener playerListener = new VideoPlayer.OnVideoPlayerListener() {
            @Override
            public void d(int volume) {

            }

            @Override
            public void p() {

            }

            @Override
            public void o() {

            }

            @Override
            public void n() {

            }

            @Override
            public void a(Player.RepeatMode repeatMode) {

            }

            @Override
            public void a(JSONArray data) {

            }

            @Override
            public void a(com.samsung.multiscreen.Error error) {
                Debug.e(logTag, "onError: " + error.toString());
                // Any TV-side error drops the player to IDLE before the error is reported to the
                // listener.
                setPlaybackState(NPlayer.State.IDLE);
                getListener().onError(NPlayerException.Reason.UNEXPECTED.create(new Exception(error.toString())));
            }

            @Override
            public void b(JSONObject data) {

            }

            @Override
            public void a(JSONObject data) {

            }

            @Override
            public void a(int index, Boolean playState, Player.RepeatMode repeatMode) {

            }

            @Override
            public void a() {
                updateState(getPlayWhenReady(), NPlayer.State.BUFFERING);
            }

            @Override
            public void b() {
                updateState(getPlayWhenReady(), NPlayer.State.READY);
            }

            @Override
            public void a(int percent) {
                Debug.d(logTag, "onBufferingProgress: " + percent);
                bufferedPercent = percent;
            }

            @Override
            public void b(int millis) {
                Debug.d(logTag, "onCurrentPlayTime: " + millis);
                position = millis;
            }

            @Override
            public void c(int millis) {
                Debug.d(logTag, "onStreamingStarted: " + millis);
                // The callback value is stored as the duration and treated as the stream becoming
                // ready.
                duration = millis;
                updateState(getPlayWhenReady(), NPlayer.State.READY);
            }

            @Override
            public void c() {
                Debug.d(logTag, "onStreamCompleted");
                // Playback is over, so playWhenReady is forced to false along with the ENDED
                // state.
                updateState(false, NPlayer.State.ENDED);
            }

            @Override
            public void d() {
                Debug.d(logTag, "onPlayerInitialized");
            }

            @Override
            public void a(String playerType) {
                Debug.d(logTag, "onPlayerChange: " + playerType);
            }

            @Override
            public void e() {
                Debug.d(logTag, "onPlay");
                // Play, pause and stop events change only playWhenReady and keep the current
                // playback state.
                updateState(true, getPlaybackState());
            }

            @Override
            public void f() {
                Debug.d(logTag, "onPause");
                updateState(false, getPlaybackState());
            }

            @Override
            public void g() {
                Debug.d(logTag, "onStop");
                updateState(false, getPlaybackState());
            }

            @Override
            public void h() {
                Debug.d(logTag, "onForward");
            }

            @Override
            public void i() {
                Debug.d(logTag, "onRewind");
            }

            @Override
            public void j() {
                Debug.d(logTag, "onMute");
            }

            @Override
            public void k() {
                Debug.d(logTag, "onUnMute");
            }

            @Override
            public void l() {
                Debug.d(logTag, "onNext");
            }

            @Override
            public void m() {
                Debug.d(logTag, "onPrevious");
            }

            @Override
            public void a(JSONObject data, String playerType) {
                Debug.d(logTag, "onCurrentPlaying: " + data + ", playerType=" + playerType);
            }
        };
    }
}
