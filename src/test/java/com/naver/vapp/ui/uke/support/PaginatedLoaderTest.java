/*
 * Checks that PaginatedLoader keeps paging after one page load fails: the load function throws an
 * IOException on its first call and returns a one-item page on later calls, and a second loadPage
 * must still reach it.
 */
package com.naver.vapp.ui.uke.support;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.recyclerview.widget.LinearLayoutManager;

import io.reactivex.Observable;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The scroll pager of the uke lists: a page load that fails once does not stop paging. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PaginatedLoaderTest {
    @Test
    public void aFailedPageLoadStillLetsTheNextLoadRun() {
        AtomicInteger calls = new AtomicInteger();
        List<String> page = Collections.singletonList("a");
        // Only a load function is given, with no page count or callbacks; the layout manager is
        // built on the Robolectric application.
        PaginatedLoader<String> loader = new PaginatedLoader.Builder<String>(
                new LinearLayoutManager(RuntimeEnvironment.getApplication()))
                .setLoadFunction(p -> {
                    // The counter makes the first call fail and every later call succeed, and it
                    // also records how often the loader asked.
                    if (calls.incrementAndGet() == 1) {
                        return Observable.<List<String>>error(new IOException("offline"));
                    }
                    return Observable.just(page);
                })
                .build();

        // test() subscribes and records the result, so the failure must reach the subscriber as an
        // IOException.
        loader.loadPage().test().assertError(IOException.class);
        loader.loadPage().test().assertValue(page);
        // Two calls show that the failed load did not leave the loader refusing the next one.
        assertEquals(2, calls.get());
    }
}
