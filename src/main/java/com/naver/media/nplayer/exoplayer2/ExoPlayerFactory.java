package com.naver.media.nplayer.exoplayer2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.media.nplayer.NPlayer;
import com.naver.media.nplayer.source.Protocol;
import com.naver.media.nplayer.source.Source;

@SuppressLint({"ObsoleteSdkInt"})
@Keep
public class ExoPlayerFactory implements NPlayer.Factory {

    @Keep
    public static final NPlayer.Factory FACTORY = new ExoPlayerFactory();

    @Nullable
    @Override
    public NPlayer create(@NonNull Context context, @NonNull Source source) {
        // The source is not consulted here; which sources are accepted is decided by the score.
        return new ExoPlayer2(context);
    }

    @Override
    public int score(@NonNull Source source) {
        // A score of 0 rules this factory out; below Jelly Bean and for RTSP sources it never
        // creates a player, otherwise it always offers a fixed score of 50.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) return 0;
        Protocol protocol = source.getProtocol();
        if (protocol == Protocol.RTSP) return 0;
        return 50;
    }
}
