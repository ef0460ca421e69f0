package com.naver.media.nplayer.oemplayer;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.media.nplayer.NPlayer;
import com.naver.media.nplayer.source.Protocol;
import com.naver.media.nplayer.source.Source;

/**
 * A special factory implementation that creates {@link OemPlayer} or {@link VideoViewPlayer}
 * depending on the Android API level. The former will be used if the API level is 14 or higher,
 * the latter will be used if the API level is lower than 14.
 */
public class OemPlayerFactory implements NPlayer.Factory {

    /** The score returned for sources without a better match. */
    public static final int DEFAULT_SCORE = 12;

    @SuppressLint("ObsoleteSdkInt")
    @Nullable
    @Override
    public NPlayer create(@NonNull Context context, @NonNull Source source) {
        // The source is ignored; only the API level picks the implementation.
        return (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) ? new VideoViewPlayer(context) : new OemPlayer(context);
    }

    @Override
    public int score(@NonNull Source source) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            // Below API 16 the fixed bonus applies to every protocol.
            return DEFAULT_SCORE + 38;
        } else if (source.getProtocol() == Protocol.RTSP) {
            // RTSP gets the highest score.
            return DEFAULT_SCORE + 63;
        } else {
            return DEFAULT_SCORE;
        }
    }
}
