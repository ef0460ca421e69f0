package com.naver.media.nplayer.decorator;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.naver.media.nplayer.DecoratablePlayer;
import com.naver.media.nplayer.NPlayer;
import com.naver.media.nplayer.NPlayerException;
import com.naver.media.nplayer.factory.DefaultFactory;
import com.naver.media.nplayer.source.Source;

/**
 * Decorator that builds a base player per source through its factory and swaps it in, announcing
 * each detach and attach as a message event.
 */
public class AdaptablePlayer extends DecoratablePlayer {

    /** Key for getting the current {@link NPlayer} class from a {@link Bundle}. */
    private static final String playerTypeKey = AdaptablePlayer.class.getCanonicalName() + ".PLAYER_TYPE";

    /** Event fired when {@link #setPlayer(NPlayer)} is called. */
    public static final String eventPlayerAttached = AdaptablePlayer.class.getCanonicalName() + ".EVENT_PLAYER_ATTACHED";

    /** Event fired when player is detached. */
    public static final String eventPlayerDetached = AdaptablePlayer.class.getCanonicalName() + ".EVENT_PLAYER_DETACHED";

    /**
     * Kept as a literal string, not derived from the class object.
     */
    private static final String className = "com.naver.media.nplayer.decorator.AdaptablePlayer";

    private final Context context;
    private final NPlayer.Factory factory;


    /**
     * Returns the current {@link NPlayer} class from a {@link Bundle} info.
     *
     * @param info this bundle argument contains the requested player class
     * @return the current player class or {@code null} when the {@code info} argument
     *         contains no player class or an invalid player class
     */
    public static Class<? extends NPlayer> getPlayerClass(Bundle info) {
        // The stored value is a class name written by createPlayerTypeBundle; a missing key yields
        // null.
        String className = info.getString(playerTypeKey, null);
        try {
            // The cast is unchecked, so a loaded class that is not an NPlayer still passes here
            // and fails only where it is used.
            return className == null ? null : (Class<? extends NPlayer>) Class.forName(className);

        } catch (Exception ignored) {
            // Any failure to load the named class is reported as null rather than thrown.
            return null;
        }
    }


    /**
     * @param context used for creating a media {@link NPlayer}
     */
    public AdaptablePlayer(@NonNull Context context) {
        this(context, DefaultFactory.FACTORY);
    }


    /**
     * @param context used for creating a media {@link NPlayer}
     * @param factory the {@link NPlayer.Factory} for creating an {@link NPlayer} instance
     */
    public AdaptablePlayer(@NonNull Context context, @NonNull NPlayer.Factory factory) {
        this.context = context;
        this.factory = factory;
    }


    /**
     * @return returns the current {@link Context} instance
     */
    public Context getContext() {
        return context;
    }


    /**
     * Creates a new {@link Bundle} instance with the current player type.
     *
     * @return a new {@link Bundle} instance with the current player type
     */
    private Bundle createPlayerTypeBundle(NPlayer basePlayer) {
        Bundle bundle = new Bundle();
        // The runtime class name is stored, so getPlayerClass can load the concrete player type
        // back.
        bundle.putString(playerTypeKey, basePlayer.getClass().getName());
        return bundle;
    }


    /**
     * Creates a player for the given source, replaces the current player with it and prepares it.
     *
     * @param source configured {@link Source} instance
     */
    @Override
    public void loadSource(Source source) {
        // A null from the factory means no player supports this source; the current player is kept
        // untouched.
        NPlayer nextPlayer = factory.create(context, source);
        if (nextPlayer == null) {
            getEventDispatcher().dispatchError(NPlayerException.Reason.NOT_SUPPORTED.create());
            return;
        }

        NPlayer basePlayer = getPlayer();
        if (basePlayer != null) {
            // Listeners hear the detach while the old player is still attached, before it is
            // replaced.
            getEventDispatcher().dispatchMessage(eventPlayerDetached, createPlayerTypeBundle(basePlayer));
        }
        // The old player is swapped out before it is released, so no call reaches a released
        // player through this decorator.
        setPlayer(nextPlayer);
        if (basePlayer != null) {
            basePlayer.release();
        }
        getEventDispatcher().dispatchMessage(eventPlayerAttached, createPlayerTypeBundle(nextPlayer));
        // The source is handed over only after the attach event, so listeners can set up before
        // preparation starts.
        nextPlayer.setSource(source);
    }

}
