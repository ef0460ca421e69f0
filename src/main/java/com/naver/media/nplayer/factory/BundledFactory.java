package com.naver.media.nplayer.factory;

import android.os.Bundle;

import com.naver.media.nplayer.NPlayer;

/**
 * Factory carrying a fixed value plus a mutable Bundle of extras that starts empty for each
 * instance.
 */
public abstract class BundledFactory<T> implements NPlayer.Factory {

    public final Bundle extras;
    public final T value;

    public BundledFactory(T value) {
        this.value = value;
        extras = new Bundle();
    }

}
