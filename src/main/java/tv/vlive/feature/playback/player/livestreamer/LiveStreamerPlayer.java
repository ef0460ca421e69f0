package tv.vlive.feature.playback.player.livestreamer;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Pair;

import com.naver.media.nplayer.EventDispatcher;
import com.naver.media.nplayer.NPlayer;
import com.naver.media.nplayer.NPlayerException;
import com.naver.media.nplayer.NPlayerWrapper;
import com.naver.media.nplayer.source.Protocol;
import com.naver.media.nplayer.source.Source;
import com.naver.vapp.utils.LogManager;

import tv.vlive.feature.playback.source.PlaybackSource;

/**
 * Player that routes each source through the local LiveStreamer proxy and plays the proxy URL with
 * the wrapped NPlayer. At most one session is active, and at most one is waiting to replace it.
 */
public class LiveStreamerPlayer extends NPlayerWrapper {
    private static final String TAG = "LiveStreamerPlayer";
    private static final boolean DEBUG = false;

    public static final String ACTION_NETWORK_CHANGED = "action.vplayer.v2.network_changed";

    private ProxySession activeSession;
    private ProxySession pendingSession;

    private ProxySession.Listener proxyListener = new ProxySession.Listener() {
        @Override
        public void onProxyStarted(int sessionId, Source recipe) {
            // Ignores starts from sessions that have already been replaced or cancelled.
            if (activeSession == null || activeSession.getStreamId() != sessionId) {
                return;
            }
            playSource(recipe);
        }

        @Override
        public void onProxyError(int sessionId, Throwable e) {
            if (activeSession != null) {
                if (activeSession.getStreamId() != sessionId) {
                    return;
                }
                activeSession.setListener(null);
                activeSession = null;
            }
            // A real error ends playback, and any pending session is left unstarted.
            if (e != null) {
                eventDispatcher.onError(NPlayerException.Reason.UNKNOWN.create(e));
                return;
            }
            // streamer stopped without error
            if (pendingSession != null) {
                activeSession = pendingSession;
                pendingSession = null;
                activeSession.setListener(proxyListener);
                activeSession.start();
            }
        }
    };

    /**
     * LiveStreamer broadcasts to every listener, so events are filtered down to the stream id of
     * this player's own active session.
     */
    private final LiveStreamer.Listener streamerListener = new LiveStreamer.Listener() {
        @Override
        public void onStreamingStarted(int id, String url) {
            if (activeSession != null && activeSession.getStreamId() == id) {
                activeSession.onStreamingStarted(id, url);
            }
        }

        @Override
        public void onStreamingStopped(int id) {
            if (activeSession != null && activeSession.getStreamId() == id) {
                activeSession.onStreamingStopped(id);
            }
        }

        @Override
        public void onStreamingError(int id, Throwable e) {
            if (activeSession != null && activeSession.getStreamId() == id) {
                activeSession.onStreamingError(id, e);
            }
        }
    };

    private final NPlayer.PrivateEventListener playerListener = new NPlayer.PrivateEventListener() {
        @Override
        public void onPlayerStateChanged(boolean playWhenReady, NPlayer.State playbackState) {
            eventDispatcher.onPlayerStateChanged(playWhenReady, playbackState);
        }

        @Override
        public void onCustomEvent(String messageName, Bundle bundle) {
            eventDispatcher.onCustomEvent(messageName, bundle);
        }

        @Override
        public void onStarted() {
            eventDispatcher.onStarted();
        }

        @Override
        public void onMediaEnded() {
            eventDispatcher.onMediaEnded();
        }

        @Override
        public void onRenderedFirstFrame() {
            eventDispatcher.onRenderedFirstFrame();
        }

        @Override
        public void onVideoSizeChanged(int width, int height, float pixelAspectRatio) {
            eventDispatcher.onVideoSizeChanged(width, height, pixelAspectRatio);
        }

        @Override
        public void onError(NPlayerException e) {
            // The streamer log is read only on player errors.
            String logData = LiveStreamer.getInstance().getLog();
            if (!TextUtils.isEmpty(logData)) {
                try {
                    // Example: a 10000-char log puts chars 5904 to 9999 at INFO level and the full
                    // text at DEBUG level.
                    if (logData.length() > 1024 * 4) {
                        // Log the last 4K at INFO level and the whole log at DEBUG level.
                        LogManager.log(LogManager.LogType.INFO, "LiveStreamer", logData.substring(logData.length() - 1024 * 4));
                        LogManager.log(LogManager.LogType.DEBUG, "LiveStreamer", logData);
                    } else {
                        LogManager.log(LogManager.LogType.INFO, "LiveStreamer", logData);
                    }
                } catch (Exception ignored) {
                }
            }
            eventDispatcher.onError(e);
        }

        @Override
        public void onInfo(int infoCode, Bundle bundle) {
            eventDispatcher.onInfo(infoCode, bundle);
        }
    };

    private final EventDispatcher eventDispatcher = new EventDispatcher();

    /**
     * The active session is only asked to stop. It is cleared later, when the stop callback
     * reaches onProxyError.
     */
    private void cancelSessions() {
        pendingSession = null;
        if (activeSession != null) {
            activeSession.stop();
        }
    }

    @Override
    public void release() {
        LiveStreamer.getInstance().removeListener(streamerListener);
        cancelSessions();
        if (getBasePlayer() != null) {
            getBasePlayer().removeEventListener(playerListener);
        }
        eventDispatcher.clear();
        super.release();
    }

    @Override
    public void reset() {
        cancelSessions();
        super.reset();
    }

    public LiveStreamerPlayer() {
        this(null);
    }

    public LiveStreamerPlayer(NPlayer player) {
        // Passes null first and then calls setPlayer, so the player listener gets attached through
        // the override below.
        super(null);
        LiveStreamer.getInstance().addListener(streamerListener);
        setBasePlayer(player);

    }

    @Override
    public void setBasePlayer(NPlayer player) {
        super.setBasePlayer(player);
        if (player != null) {
            player.addEventListener(playerListener);
        }
    }

    @Override
    public void addEventListener(NPlayer.EventListener listener) {
        eventDispatcher.add(listener);
    }

    private void playSource(final Source source) {
        super.setSource(source);
    }

    @Override
    public void removeEventListener(NPlayer.EventListener listener) {
        eventDispatcher.remove(listener);
    }

    @Override
    public void setSource(Source source) {
        // While a session is running, the new source waits until the old stream reports it has
        // stopped. A second prepare before then replaces the waiting source.
        if (activeSession != null) {
            pendingSession = new ProxySession(source);
            activeSession.stop();
        } else {
            pendingSession = null;
            activeSession = new ProxySession(source);
            activeSession.setListener(proxyListener);
            activeSession.start();
        }
    }

    @Override
    public Object invoke(String message, Object... args) {
        // Lets the streamer hand over its connections, and the message is still passed on to the
        // wrapped player.
        if (ACTION_NETWORK_CHANGED.equals(message)) {
            LiveStreamer.getInstance().handOverAll();
        }
        return super.invoke(message, args);
    }

    public static class LiveStreamerException extends NPlayerException {
        private String detail;

        public void setDetail(String detail) {
            this.detail = detail;
        }

        private String getDetail() {
            return detail;
        }

        public LiveStreamerException(Reason reason) {
            super(reason);
        }

        public LiveStreamerException(Throwable cause) {
            super(cause);
        }

        public LiveStreamerException(Reason reason, Throwable cause) {
            super(reason, cause);
        }

        public LiveStreamerException(Reason reason, String customType, Throwable cause) {
            super(reason, customType, cause);
        }
    }

    private static class ProxySession implements LiveStreamer.Listener {
        private static final String TAG = "LiveStreamer.Session";

        public interface Listener {
            void onProxyStarted(int sessionId, Source recipe);

            void onProxyError(int sessionId, Throwable e);
        }

        private Source source;
        private Source proxiedSource;

        private int streamId = -1;
        private Listener listener;
        private boolean stopped;

        ProxySession(Source source) {
            this.source = source;
        }

        public void setListener(Listener listener) {
            this.listener = listener;
        }

        public Source getProxiedSource() {
            return proxiedSource;
        }

        public boolean isActive() {
            LiveStreamer streamer = LiveStreamer.getInstance();
            return streamer.isActive(streamId);
        }

        public void start() {
            log("start: " + source);
            LiveStreamer streamer = LiveStreamer.getInstance();
            // Flag value 2 selects the live path, and everything else is treated as VOD. In the
            // live path the secure token is sent as __bgda__, and only for secure sources.
            if (source.hasFlags(2)) {
                String gda = source.getAdditionalQuery("__gda__", "");
                String bgda = "";
                if (!TextUtils.isEmpty(gda)) {
                    bgda = "?__bgda__=" + gda;
                }

                bgda = PlaybackSource.isSecure(source) ? bgda : "";
                streamId = streamer.startLive(source.getUri(true), bgda, 2192, 2);
            } else {
                Pair<String, String> securePair = PlaybackSource.getSecureParam(source);
                String secureQuery = "";
                if (securePair != null) {
                    secureQuery = "?" + securePair.first + "=" + securePair.second;
                }
                String vodKey = PlaybackSource.getDrmKey(source);
                byte[] key = null;
                if (!TextUtils.isEmpty(vodKey)) {
                    // The DRM key is sent as raw bytes after Base64 decoding. With no key, null is
                    // passed.
                    key = Base64.decode(vodKey.getBytes(), Base64.DEFAULT);
                }
                Uri uri = source.getUri(true);
                boolean isLocal = Protocol.guess(uri) == Protocol.FILE;
                streamId = streamer.startVod(uri, secureQuery, key, isLocal);
            }
            // A start that fails synchronously is reported through the same error path, with an id
            // of INVALID_ID. Note that the player's proxyListener still matches it, because the
            // active session's streamId is also INVALID_ID.
            if (streamId == LiveStreamer.INVALID_ID) {
                onStreamingError(streamId, new Exception("Failed to start..."));
            }
        }

        public void stop() {
            log("stop");
            stopped = true;
            if (streamId != LiveStreamer.INVALID_ID) {
                LiveStreamer streamer = LiveStreamer.getInstance();
                streamer.stopLive(streamId);
            }
        }

        @Override
        public String toString() {
            return "ProxySession #" + streamId;
        }

        public int getStreamId() {
            return streamId;
        }

        @Override
        public void onStreamingStarted(int id, String url) {
            log("onStreamingStarted: id=" + id + ", proxyUrl=" + url);
            // The proxied copy has its extra queries removed, since the proxy URL already carries
            // whatever the streamer needs.
            proxiedSource = Source.clone(source);
            proxiedSource.getAdditionalQueries().clear();
            proxiedSource.setUri(Uri.parse(url));
            if (listener != null && !stopped) {
                listener.onProxyStarted(id, proxiedSource);
            }
        }

        @Override
        public void onStreamingStopped(int id) {
            log("onStreamingStopped: id=" + id);
            // A stop is reported as an error with a null cause. That is how the player tells a
            // clean stop apart from a failure.
            if (listener != null) {
                listener.onProxyError(id, null);
            }
        }

        @Override
        public void onStreamingError(int id, Throwable e) {
            log("onStreamingError: id=" + id + ", e=" + e);
            if (listener != null) {
                listener.onProxyError(id, e);
            }
        }

        // Intentionally a no-op.
        private void log(String message) {
        }
    }
}
