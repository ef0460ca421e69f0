/*
 * Checks that setting a source at index 2 of an empty VgxInputManager pads slots 0 and 1 with
 * null. updateAll and clearSources skip those nulls yet still reach the source, updating it once
 * and releasing it once.
 */
package com.navercorp.android.vgx.lib.io.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class VgxInputManagerTest {
    /** A source set at index 2 on an empty list leaves null slots 0 and 1, which every pass skips. */
    @Test
    public void sourceSetPastTheEndIsUpdatedAndReleasedPastTheNullSlots() {
        final int[] calls = new int[2];
        VgxInputManager manager = new VgxInputManager();
        // calls[0] counts updates and calls[1] counts releases; the other lifecycle methods do
        // nothing.
        manager.setSource(2, new AdaptiveBitrateController(null) {
            @Override public void release() { calls[1]++; }
            @Override public void update() { calls[0]++; }
            @Override public void pause() { }
            @Override public void stop() { }
            @Override public void restart() { }
        });

        manager.updateAll();
        // With only this source set, getSprite returns null.
        assertNull(manager.getSprite());
        manager.clearSources();

        assertEquals(1, calls[0]);
        assertEquals(1, calls[1]);
        // clearSources empties the list, the null slots included.
        assertEquals(0, manager.getSources().size());
    }
}
