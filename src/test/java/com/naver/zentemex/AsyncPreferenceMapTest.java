/*
 * Checks that an AsyncPreferenceMap wrapping a SimpleHashMap keeps a value set right after
 * construction while its IO-scheduler work is still held, and that the value also ends up in the
 * base map.
 */
package com.naver.zentemex;

import static org.junit.Assert.assertEquals;

import com.naver.zentemex.utils.SimpleHashMap;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The cached preference map, with its IO-thread work held until the test releases it. */
@RunWith(RobolectricTestRunner.class)
public class AsyncPreferenceMapTest {
    @After
    public void resetSchedulers() {
        // Puts back the default schedulers so that the TestScheduler does not leak into other
        // tests.
        RxJavaPlugins.reset();
    }

    @Test
    public void aValueSetBeforeTheFirstCopyIsKept() {
        TestScheduler io = new TestScheduler();
        // Each request for the IO scheduler now gets the TestScheduler, whose tasks run only when
        // triggerActions is called.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> io);
        SimpleHashMap<String, String> base = new SimpleHashMap<>();
        base.set("version", "1");

        AsyncPreferenceMap map = new AsyncPreferenceMap(base);
        // This is set while the IO work from construction is still pending, and that work must not
        // bring back the base's 1.
        map.set("version", "2");
        io.triggerActions();

        assertEquals("2", map.get("version"));
        assertEquals("2", base.get("version"));
    }
}
