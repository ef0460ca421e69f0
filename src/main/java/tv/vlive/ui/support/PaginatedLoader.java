package tv.vlive.ui.support;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.vapp.utils.LogManager;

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
 * Scroll listener that fetches pages through pageFunction and appends them to page.items; loading
 * only turns true after the first loadNextPage call, so scrolling cannot start paging on its own.
 */
public class PaginatedLoader<T> extends RecyclerView.OnScrollListener {
    /**
     * Default end test: a page shorter than pageSize is taken as the last one.
     */
    public static final BiFunction<List<?>, Integer, Boolean> hasFewerItemsThan = (results, size) -> results.size() < size;
    public static final BiFunction<List<?>, Integer, Boolean> isEmpty = (results, size) -> results.size() == 0;

    private RecyclerView.LayoutManager layoutManager;
    private Runnable beforeLoad;
    private Runnable afterLoad;
    private Consumer<List<T>> onResult;
    private Function<Page, ObservableSource<List<T>>> pageFunction;
    private int threshold = 3;
    private boolean loading = false;
    private boolean pending = false;
    private Page<T> page;
    private BiFunction<List<?>, Integer, Boolean> endCondition;

    private PaginatedLoader() {
        this(30);
    }

    private PaginatedLoader(int pageSize) {
        this(Page.DEFAULT_START_PAGE, pageSize);
    }

    private PaginatedLoader(int defaultPageIndex, int pageSize) {
        page = new Page<>(defaultPageIndex, pageSize);
        endCondition = hasFewerItemsThan;
    }

    public int getItemCount() {
        return null != page.items ? page.items.size() : 0;
    }

    /**
     * Returns an empty stream while a request is in flight, so overlapping calls never fetch the
     * same page twice.
     */
    public Observable<List<T>> loadNextPage() {
        // no page or inflight
        if (null == page || page.loading) {
            return Observable.empty();
        }

        page.loading = true;
        loading = true;

        // need load data
        Observable<List<T>> source = Observable.just(page)
                .flatMap(pageFunction)
                .flatMap(newItems -> {
                    // A null result clears the in-flight flag without changing pageIndex or
                    // hasMore, so the same page is requested again next time.
                    if (null == newItems) {
                        page.loading = false;
                        return Observable.empty();
                    }
                    // pageIndex advances only when more pages are expected; after the end test
                    // passes it keeps pointing at the last page fetched.
                    if (endCondition.apply(newItems, page.pageSize)) {
                        page.hasMore = false;
                    } else {
                        page.pageIndex++;
                        page.hasMore = true;
                    }
                    page.items.addAll(newItems);
                    page.loading = false;
                    // This emitter never completes, so a subscriber to the returned stream stays
                    // subscribed after the page arrives.
                    return Observable.create(emitter -> emitter.onNext(newItems));
                });
        return source.doOnError(e -> page.loading = false);
    }

    public void loadMoreIfNeeded() {
        // pending blocks repeated scroll events from scheduling several timers before the first
        // one fires.
        if (loading && null != page && !page.loading && page.hasMore && !pending) {
            pending = true;
            Observable.timer(100, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(x -> beforeLoad.run())
                    .flatMap(x -> loadNextPage())
                    .doOnNext(x -> afterLoad.run())
                    .doOnNext(onResult)
                    .subscribe(x -> pending = false, e -> {
                        // On error, afterLoad still runs so a progress indicator started by
                        // beforeLoad is cleared.
                        afterLoad.run();
                        pending = false;
                    }, () -> pending = false);
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        int totalCount = layoutManager.getItemCount();
        if (totalCount == 0) {
            return;
        }
        int lastVisible = layoutManager instanceof GridLayoutManager ? ((GridLayoutManager) layoutManager).findLastVisibleItemPosition() :
                ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        // Loads once the last visible position is within threshold of the end; with 30 items and
        // threshold 3 this happens at position 27.
        if (totalCount <= (lastVisible + threshold)) {
            loadMoreIfNeeded();
        }
    }

    public void reset() {
        page.reset();
        loading = false;
    }

    public void reset(boolean returnToFirst) {
        if (returnToFirst) {
            // This path leaves the outer loading flag unchanged, unlike the no-argument reset.
            page.reset(returnToFirst);
        } else {
            reset();
        }
    }

    public static class Page<T> {
        public static final int DEFAULT_START_PAGE = 1;
        private final int initialPage;
        public int pageIndex = DEFAULT_START_PAGE;
        public int pageSize = 30;
        public boolean hasMore = true;
        public boolean loading = false;
        public List<T> items = new ArrayList<>();

        Page(int pageSize) {
            this(DEFAULT_START_PAGE, pageSize);
        }

        Page(int defaultPageIndex, int pageSize) {
            this.initialPage = defaultPageIndex;
            pageIndex = defaultPageIndex;
            this.pageSize = pageSize;
        }

        void reset() {
            pageIndex = initialPage;
            hasMore = true;
            loading = false;
            items.clear();
        }

        void reset(boolean returnToFirst) {
            if (returnToFirst) {
                reset();
                // Sets the index to 0 regardless of initialPage.
                pageIndex = 0;
            } else {
                reset();
            }
        }

        public int size() {
            return items.size();
        }

        /**
         * Index of the first item of this page, counted from the initial page.
         */
        public int getOffset() {
            return (pageIndex - initialPage) * pageSize;
        }
    }

    public static class Builder<T> {
        private int threshold = 3;
        private int initialPage = Page.DEFAULT_START_PAGE;
        private int pageSize = 30;
        private RecyclerView.LayoutManager layoutManager;
        private Function<Page, ObservableSource<List<T>>> pageFunction;
        private Runnable beforeLoad;
        private Consumer<List<T>> onResult;
        private Runnable afterLoad;
        private BiFunction<List<?>, Integer, Boolean> endCondition;

        public Builder(RecyclerView.LayoutManager layoutManager) {
            this(layoutManager, 3);
        }

        public Builder<T> setPageSize(int pageSize) {
            this.pageSize = pageSize;
            return this;
        }

        public Builder<T> setInitialPage(int initialPage) {
            this.initialPage = initialPage;
            return this;
        }

        /**
         * An unsupported layout manager is only logged; the builder keeps a null manager and null
         * callbacks, and onScrolled will then fail.
         */
        public Builder(RecyclerView.LayoutManager layoutManager, int scrollThreshold) {
            try {
                if (!(layoutManager instanceof LinearLayoutManager) && !(layoutManager instanceof GridLayoutManager)) {
                    throw new Exception();
                }
                this.layoutManager = layoutManager;
                this.threshold = scrollThreshold;
                this.beforeLoad = () -> {
                };
                this.afterLoad = () -> {
                };
            } catch (Exception e) {
                LogManager.debug("PaginatedLoader", "Not found layoutManager type");
            }
        }

        public Builder<T> setEndCondition(BiFunction<List<?>, Integer, Boolean> endCondition) {
            this.endCondition = endCondition;
            return this;
        }

        public Builder<T> setBeforeLoad(Runnable beforeLoad) {
            this.beforeLoad = beforeLoad;
            return this;
        }

        public Builder<T> setPageFunction(Function<Page, ObservableSource<List<T>>> pageFunction) {
            this.pageFunction = pageFunction;
            return this;
        }

        public PaginatedLoader<T> build() {
            PaginatedLoader<T> loader = new PaginatedLoader<>(initialPage, pageSize);
            loader.layoutManager = this.layoutManager;
            loader.pageFunction = this.pageFunction;
            loader.onResult = this.onResult;
            loader.beforeLoad = this.beforeLoad;
            loader.afterLoad = this.afterLoad;
            loader.threshold = this.threshold;
            // Falls back to hasFewerItemsThan when no end condition was set.
            loader.endCondition = null == endCondition ? hasFewerItemsThan : endCondition;
            return loader;
        }

        public Builder<T> setAfterLoad(Runnable afterLoad) {
            this.afterLoad = afterLoad;
            return this;
        }

        public Builder<T> setOnResult(Consumer<List<T>> onResult) {
            this.onResult = onResult;
            return this;
        }

        /**
         * Ignores the initial page set on the builder and starts at DEFAULT_START_PAGE.
         */
        public PaginatedLoader<T> buildWithPageSize() {
            PaginatedLoader<T> loader = new PaginatedLoader<>(pageSize);
            loader.layoutManager = this.layoutManager;
            loader.pageFunction = this.pageFunction;
            loader.onResult = this.onResult;
            loader.beforeLoad = this.beforeLoad;
            loader.afterLoad = this.afterLoad;
            loader.threshold = this.threshold;
            loader.endCondition = null == endCondition ? hasFewerItemsThan : endCondition;
            return loader;
        }
    }
}
