package com.naver.vapp.ui.uke.support;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.naver.vapp.StartApp;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The scroll pager of the uke lists: a scroll load that finds a page already loading does not stop paging. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PaginatedLoaderLoadMoreTest {
    @Test
    public void aLoadMoreThatMeetsALoadInFlightStillLetsTheNextLoadMoreRun() throws Exception {
        List<String> full = Arrays.asList("a", "b");
        PublishSubject<List<String>> inFlight = PublishSubject.create();
        AtomicInteger fetches = new AtomicInteger();
        AtomicInteger scrollLoads = new AtomicInteger();
        PaginatedLoader<String> loader = new PaginatedLoader.Builder<String>(
                new LinearLayoutManager(RuntimeEnvironment.getApplication()))
                .setPageCount(2)
                .setLoadFunction(p -> fetches.incrementAndGet() == 2 ? inFlight : Observable.just(full))
                .setOnMoreStart(scrollLoads::incrementAndGet)
                .setOnNext(items -> { })
                .build();
        loader.loadPage().subscribe();

        // the list scrolls near its end, and a refresh asks for the next page before the scroll's 100 ms timer fires
        loader.loadMore();
        loader.loadPage().subscribe();
        StartApp.idleUntil(() -> scrollLoads.get() == 1, 50);
        inFlight.onNext(full);

        loader.loadMore();
        StartApp.idleUntil(() -> fetches.get() == 3, 50);
        assertEquals(3, fetches.get());
    }
}
