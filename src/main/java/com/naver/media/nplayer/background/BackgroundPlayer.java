package com.naver.media.nplayer.background;

import android.content.Context;
import android.os.Bundle;

import com.naver.media.nplayer.Debug;
import com.naver.media.nplayer.NPlayer;
import com.naver.media.nplayer.NPlayerException;
import com.naver.media.nplayer.ProxyPlayer;
import com.naver.media.nplayer.decorator.AdaptablePlayer;
import com.naver.media.nplayer.source.Source;

/**
 * Player front end whose real player lives in a BackgroundPlayerService, reached through the
 * session that BackgroundPlayerManager keeps for this player's Context.
 */
public class BackgroundPlayer extends AdaptablePlayer {

    private static final String logTag = Debug.getTagName(BackgroundPlayer.class);

    private static String getTag() {
        return logTag;
    }

    /**
     * Action names are prefixed with the canonical class name so they cannot collide with other
     * invoke() or message names.
     */
    public static final String actionPrefix = BackgroundPlayer.class.getCanonicalName() + ".";

    public static final String ACTION_PLAY_ON_BACKGROUND = actionPrefix + "ACTION_PLAY_ON_BACKGROUND";

    public static final String ACTION_SAVE_PLAYER_STATE = actionPrefix + "ACTION_SAVE_PLAYER_STATE";

    public static final String ACTION_PLAYER_STATE_RESTORED = actionPrefix + "ACTION_PLAYER_STATE_RESTORED";

    public static final String ACTION_PLAYER_CLOSED = actionPrefix + "ACTION_PLAYER_CLOSED";

    private final Context context;
    private Object surface;
    private BackgroundPlayerService service;

    public BackgroundPlayer(Context context) {
        super(context);
        this.context = context;
        // Registered here and removed in onReleased; a callback registered before the session
        // exists is dropped, because addCallback ignores a Context with no session.
        BackgroundPlayerManager.addCallback(context, serviceCallback);
    }

    @Override
    public void onReset() {
    }

    @Override
    public void onReleased() {
        BackgroundPlayerManager.removeCallback(context, serviceCallback);
    }

    public static boolean isPlayOnBackground(NPlayer player) {
        if (player != null) {
            // A non-Boolean or null result, such as from a player that does not handle the action,
            // counts as false.
            return Boolean.TRUE.equals(player.invoke(ACTION_PLAY_ON_BACKGROUND));
        }
        return false;
    }

    public static boolean applyPlayOnBackground(NPlayer player, boolean playOnBackground) {
        if (player != null) {
            // Passing an argument makes this a set call; the service returns true both when the
            // flag changed and when it already had that value.
            Object result = player.invoke(ACTION_PLAY_ON_BACKGROUND, playOnBackground);
            return Boolean.TRUE.equals(result);
        }
        return false;
    }

    @Override
    public void loadSource(Source source) {
        // Runs at once when the service is connected, otherwise it is queued until the service
        // connects or fails to bind. With no session the consumer gets ERROR_ILLEGAL_STATE at
        // once.
        BackgroundPlayerManager.executeWithService(context, new PendingExecutor("prepare") {

            @Override
            public void onExecute(BackgroundPlayerService service) throws Exception {
                // try reuse an existing player
                NPlayer player = service.obtainPlayer(source, false);
                if (player != null) {
                    setPlayer(new BackgroundProxyPlayer(player));
                    // Taking the player into the foreground stops background play, so the service
                    // no longer schedules its own stop.
                    setPlayOnBackground(false);
                    // The reused player is already prepared, so its current state is mirrored
                    // instead of loading the source again.
                    updateState(player.getPlayWhenReady(), player.getPlaybackState());
                    sendSavedState();
                    return;
                }

                // re-create background player, for replacing old source with requested source.
                player = service.obtainPlayer(source, true);
                if (player == null) {
                    getEventDispatcher().dispatchError(
                            NPlayerException.Reason.NOT_SUPPORTED.create(new IllegalStateException("Failed to create player'"))
                    );
                    return;
                }

                setPlayer(new BackgroundProxyPlayer(player));
                setPlayOnBackground(false);
                // The source is set on the inner player, so ServicePlayer.loadSource is skipped
                // and the manager's stored source is not updated here.
                player.setSource(source);
            }

            @Override
            public void onError(int errorCode) {
                // Any failure to reach the service, including an exception thrown in onExecute, is
                // reported as NOT_SUPPORTED.
                getEventDispatcher().dispatchError(NPlayerException.Reason.NOT_SUPPORTED.create());
            }
        });
    }

    public boolean isOnBackground() {
        return isPlayOnBackground(this);
    }

    public void sendSavedState() {
        // The service answers with a Bundle only when onRestoreState returns true; otherwise
        // nothing is dispatched.
        Object result = invoke(ACTION_SAVE_PLAYER_STATE);
        if (result instanceof Bundle) {
            getEventDispatcher().dispatchMessage(ACTION_PLAYER_STATE_RESTORED, (Bundle) result);
        }
    }

    public boolean setPlayOnBackground(boolean playOnBackground) {
        return applyPlayOnBackground(this, playOnBackground);
    }

    @Override
    public void setSurface(Object surface) {
        this.surface = surface;
        super.setSurface(surface);
    }

    /**
     * Wraps the service's player so that release and reset are ignored while background play is
     * on, keeping playback alive after the UI side lets go.
     */
    public static class BackgroundProxyPlayer extends ProxyPlayer {

        public BackgroundProxyPlayer(NPlayer player) {
            super(player);
        }

        @Override
        public void release() {
            if (isPlayOnBackground(this)) {
                return;
            }
            super.release();
        }

        @Override
        public void reset() {
            if (isPlayOnBackground(this)) {
                return;
            }
            super.reset();
        }
    }

    /**
     * Keeps the connected service in a field; it becomes null again on disconnect.
     */
    private BackgroundPlayerManager.ServiceCallback serviceCallback = new BackgroundPlayerManager.ServiceCallback() {

        @Override
        public void onConnected(BackgroundPlayerService service) {
            BackgroundPlayer.this.service = service;
        }

        @Override
        public void onDisconnected() {
            BackgroundPlayer.this.service = null;
        }
    };

    /**
     * A ServiceConsumer that turns any exception from onExecute into ERROR_ILLEGAL_STATE and sends
     * every non-OK result to onError.
     */
    public static abstract class PendingExecutor implements BackgroundPlayerManager.ServiceConsumer {

        public final String name;

        public PendingExecutor(String name) {
            this.name = name;
        }

        @Override
        public final void onConsume(BackgroundPlayerService service, int errorCode) {
            Debug.verbose(getTag(), name + " onConsume: " + describeResult(errorCode));

            if (errorCode == CONSUME_OK) {
                try {
                    onExecute(service);
                    return;
                } catch (Exception ignored) {
                    errorCode = ERROR_ILLEGAL_STATE;
                }
            }

            onError(errorCode);
        }

        private String describeResult(int errorCode) {
            switch (errorCode) {
                case CONSUME_OK:
                    return "OK";

                case ERROR_ILLEGAL_STATE:
                    return "Illegal State";

                case ERROR_UNSUPPORTED:
                    return "Unsupported";

                case ERROR_UNBOUNDED:
                    return "Unbounded";

                default:
                    return "Unknown";
            }
        }


        public abstract void onExecute(BackgroundPlayerService service) throws Exception;

        public void onError(int errorCode) {
        }
    }
}
