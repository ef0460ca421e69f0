/*
 * Checks that runOnMainThread, called from a plain thread that has no Looper, runs its block on
 * the main Looper instead of failing. Any throwable from the background thread is caught and
 * recorded. The main Looper is idled after the thread joins, and the test then checks that nothing
 * was thrown and that the block saw the main Looper as its own.
 */
package com.navercorp.livestreamerv2and.utils;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class LV2AsyncTaskTest {
    /** runInBackground hands a UI step to runOnMainThread from its own, Looper-less thread. */
    @Test
    public void runOnMainThreadFromTheBackgroundThreadRunsOnTheMainThread() throws Exception {
        final boolean[] ranOnMain = {false};
        final Throwable[] failure = {null};
        final LV2AsyncTask task = new LV2AsyncTask() {
            @Override
            public void runInBackground() {
                // The comparison is made inside the block, so it records the Looper of whichever
                // thread runs the block.
                runOnMainThread(() -> ranOnMain[0] = Looper.myLooper() == Looper.getMainLooper());
            }
        };

        Thread background = new Thread(() -> {
            try {
                task.runInBackground();
            } catch (Throwable t) {
                failure[0] = t;
            }
        });
        background.start();
        background.join();
        // Robolectric's main Looper runs posted work only when idled, so this runs what
        // runOnMainThread posted.
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(failure[0]);
        assertTrue(ranOnMain[0]);
    }
}
