package com.naver.vapp.ui.channeltab.channelhome.chat.loader;

import android.util.LongSparseArray;

import androidx.annotation.NonNull;

import com.naver.vapp.model.comment.CommentModel;
import com.naver.vapp.shared.util.ListUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Merges several loaders, wrapping each one without a cache in a 50 entry cache, and combines
 * their answers into one page.
 */
public class CompositeCommentLoader implements CommentLoader {

    private static final int CACHE_SIZE = 50;

    private final List<CachedCommentLoader> loaders;

    private String filter;

    public CompositeCommentLoader(CommentLoader... loaders) {
        this(Arrays.asList(loaders));
    }

    public CompositeCommentLoader(@NonNull List<CommentLoader> loaders) {
        this.loaders = new ArrayList<>();

        for (CommentLoader loader : loaders) {
            if (loader instanceof CachedCommentLoader) {
                this.loaders.add((CachedCommentLoader) loader);
            } else {
                this.loaders.add(new CachedCommentLoader(loader, CACHE_SIZE));
            }
        }
    }

    @Override
    public CommentLoader setFilter(String filter) {
        this.filter = filter;
        for (CommentLoader loader : loaders) {
            loader.setFilter(filter);
        }
        return this;
    }

    /**
     * Loaders run one after another; each adds its result to the shared builder, which produces
     * the final page only after the last emits.
     */
    @Override
    public Observable<Result> loadPrev(long firstCommentNo, int size) {
        ResultBuilder builder = new ResultBuilder(size);
        Observable<Result> loader = null;

        for (CachedCommentLoader l : loaders) {
            Observable<Result> more = l.loadPrev(firstCommentNo, size).doOnNext(builder::addResult);

            if (loader == null) {
                loader = more;
                continue;
            }
            loader = loader.flatMap(result -> passThroughPrev(more, result));
        }

        if (loader == null) {
            return Observable.just(CommentLoader.EMPTY_RESULT);
        }
        // Keeps the lowest numbers when trimming to size.
        return loader.map((__) -> builder.trimBack().build());
    }

    @Override
    public Observable<Result> loadNext(long lastCommentNo, int size) {
        ResultBuilder builder = new ResultBuilder(size);
        Observable<Result> loader = null;

        for (CachedCommentLoader l : loaders) {
            Observable<Result> more = l.loadNext(lastCommentNo, size).doOnNext(builder::addResult);

            if (loader == null) {
                loader = more;
                continue;
            }
            loader = loader.flatMap(result -> passThroughNext(more, result));
        }

        if (loader == null) {
            return Observable.just(CommentLoader.EMPTY_RESULT);
        }
        // Keeps the highest numbers when trimming to size.
        return loader.map((__) -> builder.trimFront().build());
    }

    @Override
    public Observable<Result> loadPage(long pageNo, int size) {
        ResultBuilder builder = new ResultBuilder(pageNo, size);
        Observable<Result> loader = null;

        for (CachedCommentLoader l : loaders) {
            Observable<Result> more = l.loadPage(pageNo, size).doOnNext(builder::addResult);

            if (loader == null) {
                loader = more;
                continue;
            }
            loader = loader.flatMap(result -> passThroughPage(more, result));
        }

        if (loader == null) {
            return Observable.just(CommentLoader.EMPTY_RESULT);
        }
        return loader.map((__) -> builder.trimFront().build());
    }

    @Override
    public String getFilter() {
        return filter;
    }

    /**
     * Ignores the previous result so that the next loader runs after it; results are gathered by
     * the builder instead.
     */
    public static ObservableSource passThroughPrev(final Observable<Result> next, Result result) throws Exception {
        return next;
    }

    public static ObservableSource passThroughNext(final Observable<Result> next, Result result) throws Exception {
        return next;
    }

    public static ObservableSource passThroughPage(final Observable<Result> next, Result result) throws Exception {
        return next;
    }

    /**
     * Collects comments from several results, with duplicate comment numbers collapsed; hasMore is
     * true if any result had more.
     */
    public static class ResultBuilder {

        public final LongSparseArray<CommentModel> comments;

        public final int pageSize;

        public final long pageNo;

        public boolean hasMore;

        public ResultBuilder(int pageSize) {
            this(0, pageSize);
        }

        public ResultBuilder(long pageNo, int pageSize) {
            this.comments = new LongSparseArray<>();
            this.pageNo = pageNo;
            this.pageSize = pageSize;
        }

        public ResultBuilder addResult(Result result) {
            if (result.hasMore) {
                this.hasMore = true;
            }

            for (CommentModel comment : result.comments) {
                comments.put(comment.getCommentNo(), comment);
            }

            return this;
        }

        public Result build() {
            return new Result(ListUtils.fromLongSparseArray(comments), hasMore, pageNo);
        }

        /**
         * Drops the lowest comment numbers until the page size fits.
         */
        public ResultBuilder trimFront() {
            while (comments.size() > pageSize) {
                comments.removeAt(0);
            }
            return this;
        }

        /**
         * Drops the highest comment numbers until the page size fits.
         */
        public ResultBuilder trimBack() {
            while (comments.size() > pageSize) {
                comments.removeAt(comments.size() - 1);
            }
            return this;
        }
    }
}
