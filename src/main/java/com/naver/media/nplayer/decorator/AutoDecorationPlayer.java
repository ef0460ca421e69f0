package com.naver.media.nplayer.decorator;

import android.content.Context;

import androidx.annotation.NonNull;

import com.naver.media.nplayer.NPlayer;

/**
 * This class has been deprecated in favour of {@link AdaptablePlayer}.
 *
 * @deprecated use {@link AdaptablePlayer} instead
 */
@Deprecated
public class AutoDecorationPlayer extends AdaptablePlayer {

    /**
     * Same as AdaptablePlayer with the default factory.
     */
    public AutoDecorationPlayer(@NonNull Context context) {
        super(context);
    }


    /**
     * Same as AdaptablePlayer with the given factory.
     */
    public AutoDecorationPlayer(@NonNull Context context, @NonNull NPlayer.Factory factory) {
        super(context, factory);
    }

}
