/*
 * Checks CachedCommentLoader on top of a CommentLoader.Adapter whose loadPrev always answers an
 * empty final page. With the cache empty after setFilter, loading older comments must emit an
 * empty Result with hasMore false and leave zero cached comments, instead of failing.
 */
package com.naver.vapp.ui.channeltab.channelhome.chat.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;

import io.reactivex.Observable;

/** An older-page fetch into an empty cache (e.g. right after a filter change) that finds nothing ends paging quietly. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CachedCommentLoaderTest {

    @Test
    public void emptyLastPageIntoEmptyCacheGivesEmptyResult() {
        // Only loadPrev is overridden; the Adapter supplies the other calls.
        CommentLoader server = new CommentLoader.Adapter() {
            @Override
            public Observable<Result> loadPrev(long commentNo, int size) {
                return Observable.just(new Result(Collections.emptyList(), false));
            }
        };
        CachedCommentLoader loader = new CachedCommentLoader(server);
        loader.setFilter("celeb");

        // blockingFirst waits for the first Result; an error here would be thrown and fail the
        // test.
        CommentLoader.Result result = loader.loadPrev(100L, 10).blockingFirst();

        assertEquals(0, result.comments.size());
        assertFalse(result.hasMore);
        assertEquals(0, loader.getCachedCount());
    }
}
