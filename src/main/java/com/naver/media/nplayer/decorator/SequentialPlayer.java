package com.naver.media.nplayer.decorator;

import android.content.Context;

import androidx.annotation.NonNull;

import com.naver.media.nplayer.Debug;
import com.naver.media.nplayer.NPlayer;
import com.naver.media.nplayer.NPlayerException;
import com.naver.media.nplayer.source.Source;
import com.naver.media.nplayer.source.SourceList;

/**
 * An {@link AdaptablePlayer} that plays the sources of a {@link SourceList} one after another.
 */
public class SequentialPlayer extends AdaptablePlayer {
    private SourceList sourceList;
    private int index;

    public SequentialPlayer(@NonNull Context context) {
        super(context);
    }

    public SequentialPlayer(@NonNull Context context, @NonNull NPlayer.Factory factory) {
        super(context, factory);
    }

    /**
     * Consumes ENDED by moving to the next source; on the last source this returns false and ENDED
     * goes through.
     */
    @Override
    public boolean onStateChangeRequested(boolean playWhenReady, NPlayer.State state) {
        if (state == NPlayer.State.ENDED) {
            return playOffset(1);
        }
        return false;
    }

    @Override
    public void loadSource(Source source) {
        if (source instanceof SourceList) {
            setSourceList((SourceList) source);
        } else {
            super.loadSource(source);
        }
    }

    /**
     * Starts at the first source; an empty list reports NOT_SUPPORTED.
     */
    private void setSourceList(SourceList sourceList) {
        this.sourceList = sourceList;
        this.index = 0;
        if (!playOffset(0)) {
            getEventDispatcher().dispatchError(NPlayerException.Reason.NOT_SUPPORTED.create());
        }
    }

    @Override
    public void onReset() {
        index = 0;
        sourceList = null;
        // Index and list are cleared before the superclass reset runs.
        super.onReset();
    }

    /**
     * Moves relative to the current index; out-of-range targets return false and leave the index
     * unchanged, so next on the last item does nothing.
     */
    public boolean playOffset(int offset) {
        if (sourceList == null) {
            return false;
        }

        int sourceIndex = index + offset;
        if ((sourceIndex < 0) || (sourceIndex >= sourceList.size())) {
            return false;
        }

        index = sourceIndex;
        Source source = sourceList.getSource(sourceIndex);
        Debug.debug(tag, "play source: " + source + ", offset=" + offset);

        setSource(source);
        return true;
    }

    @Override
    public Object invoke(String method, Object... args) {
        Object returnValue;

        // The wrapped player gets first chance at every method; next and previous run only when it
        // returns null.
        returnValue = super.invoke(method, args);
        if (returnValue != null) {
            return returnValue;
        }
        if ("com.naver.media.nplayer.ACTION_NEXT".equals(method)) {
            return playOffset(1);
        }
        if ("com.naver.media.nplayer.ACTION_PREV".equals(method)) {
            return playOffset(-1);
        }
        return null;
    }
}
