/*
 * A Dispatcher gets two adapter listeners, and the first one throws from onPlayStarted. That
 * exception must reach the caller of dispatcher.onPlayStarted. After that, the next event,
 * onLoaded, must still be delivered to the second listener.
 */
package com.naver.zentemex.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** How the player's dispatcher delivers events to its listeners. */
@RunWith(RobolectricTestRunner.class)
public class EventListenerTest {
    @Test
    public void aListenerThatThrowsDoesNotSilenceLaterEvents() {
        List<String> received = new ArrayList<>();
        EventListener.Dispatcher dispatcher = new EventListener.Dispatcher(false);
        dispatcher.add(new EventListenerAdapter() {
            @Override
            public void onPlayStarted() {
                throw new IllegalStateException("listener bug");
            }
        });
        dispatcher.add(new EventListenerAdapter() {
            @Override
            public void onLoaded() {
                received.add("onLoaded");
            }
        });

        try {
            dispatcher.onPlayStarted();
            fail();
        } catch (IllegalStateException expected) {
            // the listener's own exception reaches the caller
        }
        dispatcher.onLoaded();

        // Only onLoaded is recorded, because the first adapter does not override it.
        assertEquals(List.of("onLoaded"), received);
    }
}
