/*
 * Checks that resuming a Stopwatch starts it again from zero in two cases: a second resume after a
 * pause point, and a resume after a stop. In both, the elapsed time read right afterwards must
 * fall between 0 and 20 ms.
 */
package com.navercorp.vtech.broadcast.record;

import static org.junit.Assert.assertTrue;

import java.util.concurrent.TimeUnit;

import org.junit.Test;

/** Resuming a clock after a pause point or a stop, as MediaClocks and the GIF player's seek do. */
public class StopwatchTest {
    /**
     * 20 ms leaves room for scheduling delay while staying below the 25 ms sleep used in the first
     * test.
     */
    private static final long LIMIT_NS = TimeUnit.MILLISECONDS.toNanos(20);

    private static void assertRestarted(Stopwatch sw) {
        long e = sw.elapsedNs();
        assertTrue("elapsed " + e, e >= 0 && e < LIMIT_NS);
    }

    @Test
    public void secondResumeDoesNotReapplyPausePoint() throws InterruptedException {
        Stopwatch sw = new Stopwatch();
        sw.resume();
        sw.pauseAtNs(System.nanoTime());
        // Sleeping 25 ms, longer than LIMIT_NS, makes any time counted from the pause point fail
        // assertRestarted.
        Thread.sleep(25);
        sw.resume();
        sw.resume();
        assertRestarted(sw);
    }

    @Test
    public void resumeAfterStopRestartsAtZero() {
        Stopwatch sw = new Stopwatch();
        sw.resume();
        sw.pauseAtNs(System.nanoTime());
        sw.stop();
        sw.resume();
        assertRestarted(sw);
    }
}
