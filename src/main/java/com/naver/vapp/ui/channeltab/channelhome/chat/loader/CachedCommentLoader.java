package com.naver.vapp.ui.channeltab.channelhome.chat.loader;

import android.util.LongSparseArray;

import androidx.annotation.NonNull;

import com.naver.vapp.base.extension.CommentModelExKt;
import com.naver.vapp.base.util.IntRange;
import com.naver.vapp.model.comment.CommentModel;
import com.naver.vapp.shared.util.ListUtils;
import com.naver.vapp.shared.util.Logger;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * Decorator that keeps up to cacheSize comments keyed and ordered by comment number, answering
 * prev/next requests from memory when a full page is available.
 */
public class CachedCommentLoader implements CommentLoader {

    private static final int DEFAULT_CACHE_SIZE = 200;

    private final Logger logger = Logger.forClass(CachedCommentLoader.class);

    private final CommentLoader loader;

    private final int cacheSize;

    private final LongSparseArray<CommentModel> cache;

    private final IntRange initialRange;

    private final IntRange limitRange;

    /**
     * Number of the oldest comment on the board, known once a prepend reports no more; findPrev
     * relies on it to stop early.
     */
    private long earliestCommentNo = Long.MIN_VALUE;

    public CachedCommentLoader(@NonNull CommentLoader loader) {
        this(loader, DEFAULT_CACHE_SIZE);
    }

    public CachedCommentLoader(@NonNull CommentLoader loader, int cacheSize) {
        this.loader = loader;
        this.cacheSize = cacheSize;
        this.cache = new LongSparseArray<>();
        this.initialRange = IntRange.of(0, 0);
        this.limitRange = IntRange.of(Integer.MAX_VALUE, Integer.MAX_VALUE);
    }

    @Override
    public CommentLoader setFilter(String filter) {
        clearCache();
        loader.setFilter(filter);
        return this;
    }

    @Override
    public Observable<Result> loadPrev(final long commentNo, final int size) {
        Result result = findPrev(commentNo, size);
        if (result != null) {
            return Observable.just(result);
        }

        // After the network fetch is cached, the answer is rebuilt from the cache so it merges
        // with comments already held.
        return loader.loadPrev(commentNo, size)
            .doOnNext(this::prependResult)
            .map((result1) -> retryPrevFromCache(commentNo, size, result1));
    }

    @Override
    public Observable<Result> loadNext(final long commentNo, final int size) {
        Result result = findNext(commentNo, size);
        if (result != null) {
            return Observable.just(result);
        }

        return loader.loadNext(commentNo, size)
            .doOnNext(this::appendResult)
            .map((result1) -> retryNextFromCache(commentNo, size, result1));
    }

    /**
     * Pages are cached but always fetched from the wrapped loader; there is no cache lookup here.
     */
    @Override
    public Observable<Result> loadPage(final long pageNo, final int size) {
        return loader.loadPage(pageNo, size)
            .doOnNext(this::cacheResult);
    }

    /**
     * Page 1 or lower counts as the newest page and is appended; later pages hold older comments
     * and are prepended.
     */
    private void cacheResult(Result r) throws Exception {
        if (r.pageNo <= 1) {
            appendResult(r);
        } else {
            prependResult(r);
        }
    }

    private Result retryPrevFromCache(final long startNo, final int size, final Result result) throws Exception {
        Result merged = findPrev(startNo, size);
        if (merged == null) {
            // When the server returned fewer than requested, a shorter page that matches what
            // exists is accepted.
            if (result.comments.size() < size) {
                merged = findPrev(startNo, result.comments.size());
            }

            if (merged == null) {
                return EMPTY_RESULT;
            }
        }
        return merged;
    }

    private Result retryNextFromCache(final long startNo, final int size, final Result result) throws Exception {
        Result merged = findNext(startNo, size);
        if (merged == null) {
            if (result.comments.size() < size) {
                merged = findNext(startNo, result.comments.size());
            }
            if (merged == null) {
                return EMPTY_RESULT;
            }
        }
        return merged;
    }

    /**
     * Eviction here removes the lowest keys, keeping the newest comments.
     */
    private void appendResult(Result result) {
        for (CommentModel comment : result.comments) {
            cache.put(comment.getCommentNo(), comment);
            if ((limitRange.upper > comment.getCommentNo()) && (comment.getCommentNo() - 1 <= limitRange.upper)) {
                limitRange.set(Integer.MAX_VALUE, Integer.MAX_VALUE);
            }
        }

        // drop the oldest entries when the cache grows too large
        while (cacheSize < cache.size()) {
            if (logger.isEnabled()) {
                CommentModel comment = cache.valueAt(0);
                logger.verbose("append: removed! " + CommentModelExKt.toDebugString(comment, true));
            }
            cache.removeAt(0);
        }
    }

    /**
     * Eviction here removes the highest keys, keeping the older comments just loaded.
     */
    private void prependResult(Result result) {
        for (CommentModel comment : result.comments) {
            cache.put(comment.getCommentNo(), comment);
        }

        // drop the newest entries when the cache grows too large
        while (cacheSize < cache.size()) {
            if (logger.isEnabled()) {
                CommentModel comment = cache.valueAt(cache.size() - 1);
                logger.verbose("prepend: removed! " + CommentModelExKt.toDebugString(comment, true));
            }
            cache.removeAt(cache.size() - 1);
        }

        // With no more older comments, the smallest cached key becomes the earliest comment
        // marker.
        if (!result.hasMore && cache.size() > 0) {
            long oldest = cache.keyAt(0);
            if (oldest != earliestCommentNo) {
                earliestCommentNo = oldest;
                logger.info("1st #" + earliestCommentNo);
            }
        }
    }

    public void clearCache() {
        cache.clear();
        earliestCommentNo = Integer.MIN_VALUE;
    }

    public CommentModel getCachedComment(int index) {
        return cache.valueAt(index);
    }

    /**
     * Returns up to pageSize comments strictly newer than lastCommentNo, or null unless the cache
     * can fill the whole page; a pageSize of 0 or below means no limit.
     */
    public Result findNext(long lastCommentNo, int pageSize) {
        if (cache.size() == 0) {
            return null;
        }
        if (pageSize > cache.size()) {
            return null;
        }

        int index = cache.indexOfKey(lastCommentNo);
        if (index < 0) {
            // target comment isn't found.
            if (cache.keyAt(cache.size() - 1) < lastCommentNo) {
                return null;
            }

            index = ListUtils.binarySearchLongKey(cache, lastCommentNo);
            if (index < 0) {
                index = -index - 1;
            }
        }

        if (index < 0) {
            index = 0;
        }

        List<CommentModel> result = null;
        for (int i = index; i < cache.size(); ++i) {
            long curr = cache.keyAt(i);
            if (curr <= lastCommentNo) {
                continue;
            }

            if (result == null) {
                result = new ArrayList<>();
            }
            result.add(cache.valueAt(i));

            if (pageSize > 0 && pageSize == result.size()) {
                break;
            }
        }

        if (result == null) {
            return null;
        }

        if (pageSize > 0 && pageSize > result.size()) {
            return null;
        }

        logger.verbose("getNext: HIT! #" + lastCommentNo + ", size=" + pageSize);
        return new Result(result, true);
    }

    /**
     * Returns comments strictly older than commentNo, newest first, or null when the cache cannot
     * answer; a short page is accepted only when it reaches the earliest comment.
     */
    public Result findPrev(long commentNo, int pageSize) {
        if (cache.size() == 0) {
            return null;
        }
        // Nothing exists before the earliest comment, so the cache cannot serve it.
        if (earliestCommentNo >= commentNo) {
            return null;
        }
        if (pageSize > cache.size()) {
            return null;
        }

        int index = cache.indexOfKey(commentNo);
        if (index < 0) {
            // target comment isn't found.
            if (commentNo < cache.keyAt(0)) {
                return null;
            }

            index = ListUtils.binarySearchLongKey(cache, commentNo);
            if (index < 0) {
                index = -index - 1;
            }
        }

        // An insertion point past the end is moved to the last entry before scanning backward.
        if (index >= cache.size()) {
            index = cache.size() - 1;
        }

        List<CommentModel> result = null;
        for (int i = index; i >= 0; --i) {
            long curr = cache.keyAt(i);
            if (curr >= commentNo) {
                continue;
            }

            if (result == null) {
                result = new ArrayList<>();
            }
            result.add(cache.valueAt(i));

            if (pageSize > 0 && pageSize == result.size()) {
                break;
            }
        }

        if (result == null) {
            return null;
        }

        // the last collected comment is the oldest one
        boolean hasMore = earliestCommentNo != result.get(result.size() - 1).getCommentNo();
        // A short page is returned only when it ends at the earliest comment.
        if (hasMore && pageSize > 0 && pageSize > result.size()) {
            return null;
        }

        logger.verbose("getPrev: HIT! #" + commentNo + ", size=" + pageSize);
        return new Result(result, hasMore);
    }

    public int getCachedCount() {
        return cache.size();
    }

    @Override
    public String getFilter() {
        return loader.getFilter();
    }
}
