package com.naver.vapp.ui.uke.support;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.vapp.shared.log.LogManager;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * A scroll listener that asks for the next page once the last visible item is within threshold of
 * the end. Two flags guard it: page.loading covers the page fetch and loading covers the whole
 * loadMore chain.
 */
public class PaginatedLoader<T> extends RecyclerView.OnScrollListener {

    public static class Page<T> {
        public static final int defaultPageNo = 1;

        private final int firstPageNo;

        public int pageNo = 1;
        public int pageCount = 30;
        public boolean hasMore = true;
        public boolean loading = false;
        public List<T> items = new ArrayList<>();

        public Page(int pageCount) {
            this(defaultPageNo, pageCount);
        }

        public Page(int pageNo, int pageCount) {
            this.firstPageNo = pageNo;
            this.pageNo = pageNo;
            this.pageCount = pageCount;
        }

        public void reset() {
            pageNo = firstPageNo;
            hasMore = true;
            loading = false;
            items.clear();
        }

        /**
         * With the offset, page numbering restarts at 0 instead of the first page number.
         */
        public void resetWithOffset(boolean useOffsetOnFirst) {
            if (useOffsetOnFirst) {
                reset();
                pageNo = 0;
            } else {
                reset();
            }
        }

        public int getSize() {
            return items.size();
        }
    }

    public static class Builder<T> {
        private RecyclerView.LayoutManager layoutManager;
        private int threshold = 3;
        private int pageNo = 1;
        private int pageCount = 30;
        private Function<Page, ObservableSource<List<T>>> loadFunction;
        private Consumer<List<T>> onNext;
        private Runnable onMoreStart;
        private Runnable onMoreEnd;
        private BiFunction<List<?>, Integer, Boolean> stopStrategy;

        public Builder(RecyclerView.LayoutManager layoutManager) {
            this(layoutManager, 3);
        }

        /**
         * Only linear or grid layout managers are accepted. Any other type is logged and leaves
         * every field at its default, including null callbacks and a null layoutManager, which
         * onScrolled later dereferences.
         */
        public Builder(RecyclerView.LayoutManager layoutManager, int threshold) {
            try {
                if (layoutManager instanceof LinearLayoutManager || layoutManager instanceof GridLayoutManager) {
                    this.layoutManager = layoutManager;
                    this.threshold = threshold;
                    this.onMoreStart = () -> { };
                    this.onMoreEnd = () -> { };

                } else {
                    throw new Exception();
                }
            } catch (Exception e) {
                LogManager.log("PaginatedLoader", "Not found layoutManager type");
            }

        }

        public Builder<T> setLoadFunction(Function<Page, ObservableSource<List<T>>> onLoad) {
            this.loadFunction = onLoad;
            return this;
        }

        public Builder<T> setOnMoreEnd(Runnable onMoreEnd) {
            this.onMoreEnd = onMoreEnd;
            return this;
        }

        public Builder<T> setOnMoreStart(Runnable onMoreStart) {
            this.onMoreStart = onMoreStart;
            return this;
        }

        public Builder<T> setOnNext(Consumer<List<T>> onNext) {
            this.onNext = onNext;
            return this;
        }

        public Builder<T> setPageCount(int pageCount) {
            this.pageCount = pageCount;
            return this;
        }

        public Builder<T> setPageNo(int pageNo) {
            this.pageNo = pageNo;
            return this;
        }

        public Builder<T> setStopStrategy(BiFunction<List<?>, Integer, Boolean> stopStrategy) {
            this.stopStrategy = stopStrategy;
            return this;
        }

        /**
         * This starts at the default page 1 and ignores setPageNo; use buildFromPageNo to honor
         * it.
         */
        public PaginatedLoader<T> build() {
            PaginatedLoader<T> loader = new PaginatedLoader<>(pageCount);
            loader.layoutManager = this.layoutManager;
            loader.threshold = this.threshold;
            loader.loadFunction = this.loadFunction;
            loader.onNext = this.onNext;
            loader.onMoreStart = this.onMoreStart;
            loader.onMoreEnd = this.onMoreEnd;
            // With no strategy set, loading stops after a page shorter than pageCount.
            loader.stopStrategy = stopStrategy == null ? stopIfShortPage : stopStrategy;

            return loader;
        }

        public PaginatedLoader<T> buildFromPageNo() {
            PaginatedLoader<T> loader = new PaginatedLoader<>(pageNo, pageCount);
            loader.layoutManager = this.layoutManager;
            loader.threshold = this.threshold;
            loader.loadFunction = this.loadFunction;
            loader.onNext = this.onNext;
            loader.onMoreStart = this.onMoreStart;
            loader.onMoreEnd = this.onMoreEnd;
            loader.stopStrategy = stopStrategy == null ? stopIfShortPage : stopStrategy;

            return loader;
        }
    }

    public static final BiFunction<List<?>, Integer, Boolean> stopIfShortPage = (items, count) -> items.size() < count;
    public static final BiFunction<List<?>, Integer, Boolean> stopIfEmpty = (items, count) -> items.size() == 0;

    private RecyclerView.LayoutManager layoutManager;

    private int threshold = 3;
    private boolean enabled = false;

    private boolean loading = false;
    private Page<T> page;

    // return true if stop loading more
    private BiFunction<List<?>, Integer, Boolean> stopStrategy;

    // this will implicate load page runnable
    private Function<Page, ObservableSource<List<T>>> loadFunction;
    private Runnable onMoreStart;
    private Runnable onMoreEnd;

    private Consumer<List<T>> onNext;

    // will be called by builder
    private PaginatedLoader() {
        this(30);
    }

    private PaginatedLoader(int pageCount) {
        this(Page.defaultPageNo, pageCount);
    }

    private PaginatedLoader(int pageNo, int pageCount) {
        page = new Page<>(pageNo, pageCount);
        stopStrategy = stopIfShortPage;
    }

    /**
     * A null list ends the request with no page advance and no emission, so onMoreEnd and onNext
     * do not run.
     */
    private ObservableSource<List<T>> onPageLoaded(List<T> list) throws Exception {
        if (list == null) {
            page.loading = false;
            return Observable.empty();
        }

        // The page number advances only when more is expected; the items are appended either way.
        if (stopStrategy.apply(list, page.pageCount)) {
            page.hasMore = false;
        } else {
            page.pageNo++;
            page.hasMore = true;
        }

        page.items.addAll(list);
        page.loading = false;

        return Observable.create(emitter -> {
            emitter.onNext(list);
            emitter.onComplete();
        });
    }

    private void onLoadSuccess(List o) throws Exception {
        loading = false;
    }

    // 페이지 로딩 오류 시 onMoreEnd 호출
    private void onLoadError(Throwable e) throws Exception {
        onMoreEnd.run();
        loading = false;
    }

    private void runOnMoreEnd(List object) throws Exception {
        onMoreEnd.run();
    }

    private ObservableSource<List<T>> loadNext(Long tick) throws Exception {
        return loadPage();
    }

    private void runOnMoreStart(Long tick) throws Exception {
        onMoreStart.run();
    }

    public void loadMore() {
        // Nothing loads until enable() or a first loadPage() sets enabled, and nothing loads once
        // hasMore is false.
        if (!enabled || page == null || page.loading || !page.hasMore || loading) {
            return;
        }

        loading = true;

        // Waits 100 ms, then on the main thread runs onMoreStart, fetches the page, runs onMoreEnd
        // and onNext, and clears loading on success or error.
        Observable.timer(100, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(this::runOnMoreStart)
                .flatMap(this::loadNext)
                .doOnNext(this::runOnMoreEnd)
                .doOnNext(onNext)
                .subscribe(this::onLoadSuccess, this::onLoadError, () -> loading = false);
    }

    public void enable() {
        enabled = true;
    }

    /**
     * After a reset, scrolling does not load until enable() or loadPage() is called again.
     */
    public void reset() {
        page.reset();
        enabled = false;
    }

    /**
     * The offset path keeps the loader enabled, while the plain path disables it.
     */
    public void refresh(boolean useOffsetOnFirst) {
        if (useOffsetOnFirst) {
            page.resetWithOffset(useOffsetOnFirst);
        } else {
            reset();
        }
    }

    public int getLoadedCount() {
        if (page.items != null) {
            return page.items.size();
        } else {
            return 0;
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        int itemCount = layoutManager.getItemCount();
        if (itemCount == 0) {
            return;
        }

        int lastVisibleItem;
        if (layoutManager instanceof GridLayoutManager) {
            lastVisibleItem = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else {
            lastVisibleItem = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        }

        // Example: 50 items, last visible index 46, threshold 3 gives 50 > 49, so no load; at
        // index 47 the load starts.
        if (itemCount > lastVisibleItem + threshold) {
            return;
        }
        loadMore();
    }

    public Observable<List<T>> loadPage() {
        if (page == null || page.loading) {
            return Observable.empty();
        }
        // Marks the page as loading and enables scroll loading, so a direct first load also turns
        // on paging.
        page.loading = true;
        enabled = true;
        return Observable.just(page).flatMap(loadFunction).flatMap(this::onPageLoaded)
                .doOnError(e -> page.loading = false);
    }
}
