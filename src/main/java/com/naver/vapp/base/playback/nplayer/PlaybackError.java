package com.naver.vapp.base.playback.nplayer;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.naver.media.nplayer.NPlayerException;
import com.naver.vapp.R;

/**
 * Player error carrying an app-level Reason, which can be rebuilt from a Bundle.
 */
public class PlaybackError extends NPlayerException {

    public enum Reason {
        LOGIN_REQUIRED(R.string.YC),
        TEMPORARY(R.string.rh),
        NETWORK(R.string.mh),
        /**
         * Both internal reasons have no own message; getReasonMessage supplies text for them.
         */
        EXO_INTERNAL_ERROR(0),//EXO ERROR
        INTERNAL_ERROR(0);//API Response Message;

        public final int messageId;

        Reason(int id) {
            this.messageId = id;
        }
    }

    @NonNull
    public final Reason reason2;

    public PlaybackError(Reason reason, Throwable cause) {
        super(NPlayerException.Reason.UNKNOWN, cause);
        // A null reason becomes TEMPORARY, so reason2 is never null.
        this.reason2 = reason != null ? reason : Reason.TEMPORARY;
    }

    @SuppressLint("SwitchIntDef")
    public static PlaybackError fromThrowable(Throwable error, boolean isLive, boolean isNetworkConnected) {
        if (error == null) return createDefault(isNetworkConnected);
        if (error instanceof PlaybackError) return (PlaybackError) error;
        if (error instanceof NPlayerException) {
            NPlayerException exp = (NPlayerException)error;
            if(exp.reason == NPlayerException.Reason.MESSAGED){
                return new PlaybackError(Reason.INTERNAL_ERROR, error);
            } else if (exp.reason == NPlayerException.Reason.UNEXPECTED && exp.getCause() instanceof ExoPlaybackException) {
                return new PlaybackError(isNetworkConnected ? Reason.EXO_INTERNAL_ERROR : Reason.NETWORK, error);
            } else {
                return fromThrowable(exp.getCause(), isLive, isNetworkConnected);
            }
        }

        HttpDataSource.HttpDataSourceException httpException;
        if (error instanceof ExoPlaybackException) {
            ExoPlaybackException exp = (ExoPlaybackException) error;
            // The HTTP cause is picked out but not used further, so it ends in the TEMPORARY or
            // NETWORK fallback.
            if (exp.type == ExoPlaybackException.TYPE_SOURCE && exp.getSourceException() instanceof HttpDataSource.HttpDataSourceException) {
                httpException = (HttpDataSource.HttpDataSourceException) exp.getSourceException();
            } else if (exp.type == ExoPlaybackException.TYPE_UNEXPECTED) {
                return new PlaybackError(isNetworkConnected ? Reason.EXO_INTERNAL_ERROR : Reason.NETWORK, error);
            }
        }
        return new PlaybackError(isNetworkConnected ? Reason.TEMPORARY : Reason.NETWORK, error);
    }

    public static PlaybackError createDefault(boolean isNetworkConnected) {
        Reason reason = isNetworkConnected ? Reason.TEMPORARY : Reason.NETWORK;
        return new PlaybackError(reason, null);
    }

    private static final String REASON_KEY = "PlaybackError.Reason";

    @Override
    public void writeToBundle(Bundle bundle) {
        super.writeToBundle(bundle);
        bundle.putString(REASON_KEY, reason2.name());
    }

    public String getReasonMessage(Context context) {
        // INTERNAL_ERROR shows the cause's message as is, which may be null.
        if(reason2 == Reason.INTERNAL_ERROR) {
            if(getCause() != null) {
                return getCause().getMessage();
            } else {
                return context.getString(Reason.TEMPORARY.messageId);
            }
        } else if(reason2 == Reason.EXO_INTERNAL_ERROR) {
            return context.getString(Reason.TEMPORARY.messageId);
        } else {
            return context.getString(reason2.messageId);
        }
    }

    @Override
    public String toString() {
        return "Error: " + reason2 + ", cause=" + getCause();
    }

    public PlaybackError(Bundle bundle) {
        super(bundle);
        // A bundle lacking the key is read back as TEMPORARY; an unknown name makes valueOf throw.
        this.reason2 = Reason.valueOf(bundle.getString(REASON_KEY, Reason.TEMPORARY.name()));
    }
}
