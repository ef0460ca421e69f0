package com.naver.media.nplayer;

import android.os.Handler;
import android.os.Looper;

import com.naver.media.nplayer.subtitle.Subtitle;
import com.naver.media.nplayer.util.EventDispatcher;

/**
 * Dispatches subtitle events to registered SubtitleListeners through EventDispatcher.
 */
public class SubtitleDispatcher extends EventDispatcher<NPlayer.SubtitleListener> {
    public SubtitleDispatcher() {

    }

    public SubtitleDispatcher(Handler handler) {
        super(handler);
    }

    public SubtitleDispatcher(Looper looper) {
        super(looper);
    }

    /**
     * Every listener receives the same Subtitle instance.
     */
    public void dispatchSubtitle(Subtitle newSubtitle) {
        dispatch(listener -> listener.onSubtitle(newSubtitle));
    }
}
