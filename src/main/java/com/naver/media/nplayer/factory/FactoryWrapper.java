package com.naver.media.nplayer.factory;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.media.nplayer.NPlayer;
import com.naver.media.nplayer.source.Source;

/**
 * Delegates to at most one wrapped factory; an empty wrapper scores 0 and creates null.
 */
public class FactoryWrapper implements NPlayer.Factory {

    public static boolean isUsable(NPlayer.Factory factory) {
        if (factory == null) return false;
        return (!(factory instanceof FactoryWrapper) || ((FactoryWrapper)factory).getFactory2() != null);
    }

    public NPlayer.Factory wrapped;

    public FactoryWrapper() {
        this(null);
    }

    public FactoryWrapper(NPlayer.Factory factory) {
        setFactory(factory);
    }

    public NPlayer.Factory getFactory2() {
        return wrapped;
    }

    /**
     * The wrapped factory can be set only once; a second non-null set throws, though setting while
     * still null is allowed.
     */
    public void setFactory(NPlayer.Factory factory) {
        if (wrapped != null) throw new IllegalStateException();
        wrapped = factory;
    }

    @Nullable
    @Override
    public NPlayer create(@NonNull Context context, @NonNull Source source) {
        return wrapped == null ? null : wrapped.create(context, source);
    }

    @Override
    public int score(@NonNull Source source) {
        return wrapped == null ? 0 : wrapped.score(source);
    }

    @Override
    public String toString() {
        String name = getClass().getSimpleName();
        if (wrapped != null)
            name += "[" + wrapped.toString() + "]";
        return name;
    }

}
