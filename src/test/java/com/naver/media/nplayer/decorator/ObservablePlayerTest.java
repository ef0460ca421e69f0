/*
 * Adds an observer that also implements NPlayer.EventListener to an ObservablePlayer around a bare
 * DecoratablePlayer. It then expects one onMediaEnded, fired through the player's event
 * dispatcher, to reach the observer once.
 */
package com.naver.media.nplayer.decorator;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.naver.media.nplayer.DecoratablePlayer;
import com.naver.media.nplayer.NPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * An added player that is also an event listener hears the player's events.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ObservablePlayerTest {

    static class ListeningObserver extends ObservablePlayer.Observer implements NPlayer.EventListener {
        /**
         * Counts onMediaEnded calls, the only event this observer overrides.
         */
        int ended;

        @Override
        public void onMediaEnded() {
            ended++;
        }
    }

    @Test
    public void addedListeningPlayerHearsMediaEnded() {
        ObservablePlayer player = new ObservablePlayer(new DecoratablePlayer());
        ListeningObserver observer = new ListeningObserver();

        player.addPlayer(observer);
        // The dispatcher is called directly, so no media is played.
        player.getEventDispatcher().onMediaEnded();

        assertEquals(1, observer.ended);
    }
}
