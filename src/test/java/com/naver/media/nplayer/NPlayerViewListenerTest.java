/*
 * Uses a player factory that creates no player and scores every source as unsupported, so setting
 * a source on an NPlayerView produces an error event. After each setSource the main looper is
 * idled so the error is delivered. A count still at one after the second source shows that the
 * removed listener heard nothing.
 */
package com.naver.media.nplayer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import com.naver.media.nplayer.source.Source;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * Listeners added to an NPlayerView hear its errors; removed ones no longer do.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NPlayerViewListenerTest {

    /** A factory for which no player can play the source. */
    private static final NPlayer.Factory NO_PLAYER = new NPlayer.Factory() {
        @Override
        public NPlayer create(Context context, Source source) {
            // No player is created, so the view has nothing to play the source with.
            return null;
        }

        @Override
        public int score(Source source) {
            return SCORE_UNSUPPORTED;
        }
    };

    @Test
    public void addedListenerHearsUnsupportedSourceAndRemovedOneDoesNot() {
        NPlayerView view = new NPlayerView(RuntimeEnvironment.getApplication());
        view.setFactory(NO_PLAYER);
        List<NPlayerException> errors = new ArrayList<>();
        NPlayer.EventListener listener = new NPlayer.EventListener() {
            @Override
            public void onError(NPlayerException exception) {
                errors.add(exception);
            }
        };

        view.addEventListener(listener);
        view.setSource(new Source("https://example.invalid/video.mp4"));
        // The error is delivered only after queued main-thread work runs.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, errors.size());

        view.removeEventListener(listener);
        // The same source is set again, so a second error would come from the same path as the
        // first.
        view.setSource(new Source("https://example.invalid/video.mp4"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, errors.size());
    }
}
