/*
 * Runs one paged search list: onCreate builds the layout manager, the PaginatedLoader and the
 * adapter wiring, and only after that can setQuery start loading. setQuery resets the loader,
 * drops the previous query's stream and subscribes a new one. On each network-available signal,
 * that stream loads a page and replaces the adapter's rows, or hands the error to errorHandler.
 * Scrolling pages further through the loader's own result callback, which appends rows.
 */
package tv.vlive.ui.home.search;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.naver.vapp.databinding.PageOnlyListBinding;
import com.naver.vapp.utils.NetworkUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.net.URLEncoder;
import java.util.List;

import tv.vlive.ui.error.UIExceptionExecutor;
import tv.vlive.ui.model.More;
import tv.vlive.ui.support.PaginatedLoader;

/**
 * Paged search tab of SearchResultFragment, loaded on scroll and re-queried whenever the query
 * changes or the network comes back; built like SearchChannelsPage. SearchVideosPage and
 * SearchTagsPage give the request, the error container id and the title.
 */
abstract class SearchListPage<T> extends SearchPage {
    /**
     * Null until setupList runs in onCreate; setQuery loads nothing while it is null.
     */
    private PaginatedLoader<T> loader;
    /**
     * Disposed on each new query so the old query's callbacks can no longer touch the adapter.
     */
    private Disposable querySubscription;
    private final SearchContext searchContext;
    private final int errorFragmentId;
    private final int titleRes;

    SearchListPage(SearchContext searchContext, FragmentManager fragmentManager, int errorFragmentId, int titleRes) {
        super(searchContext.getContext(), fragmentManager);
        this.searchContext = searchContext;
        this.errorFragmentId = errorFragmentId;
        this.titleRes = titleRes;
    }

    /**
     * One page of results for the URL-encoded query; a missing result or list is a
     * SearchNoResultException, which shows the no-result state.
     */
    abstract Observable<List<T>> search(String encodedQuery, int pageIndex, int pageSize);

    @SuppressLint("ClickableViewAccessibility")
    private void setupList() {
        final LinearLayoutManager layoutManager = new LinearLayoutManager(searchContext.getContext());
        // The query is URL-encoded as UTF-8 and fetched on the io scheduler. Results come back on
        // the main thread because the callbacks change the adapter.
        loader = new PaginatedLoader.Builder<T>(layoutManager, 5)
                .setPageFunction(pageRequest ->
                        search(URLEncoder.encode(query, "utf-8"), pageRequest.pageIndex, pageRequest.pageSize)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread()))
                .setOnResult(result -> {
                    if (result != null && result.size() > 0) {
                        adapter.addAll(result);
                    }
                })
                .setBeforeLoad(() -> adapter.addObject(new More()))
                .setAfterLoad(() -> {
                    // Removes the More row only if it is still last. For example, with 10 results
                    // plus More the count is 11, so position 10 is checked.
                    int lastPosition = adapter.getItemCount() - 1;
                    if (adapter.getObject(lastPosition) instanceof More) {
                        adapter.remove(lastPosition);
                    }
                })
                .buildWithPageSize();

        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.addOnScrollListener(loader);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setOnTouchListener((v, event) -> {
            searchContext.sendEvent(SearchContext.Event.HIDE_KEYBOARD);
            // Returning false leaves the touch to the list, so it still scrolls; the touch only
            // hides the keyboard on the way.
            return false;
        });
    }

    @Override
    public void onCreate(PageOnlyListBinding binding) {
        super.onCreate(binding);
        // The id has to be set before UIExceptionExecutor is built on this container.
        binding.pageOnlyErrorFragment.setId(errorFragmentId);
        errorHandler = new UIExceptionExecutor(fragmentManager, binding.pageOnlyErrorFragment);
        setupList();
        // A query given before onCreate was stored by super.setQuery but not loaded, since loader
        // was null; it is replayed here.
        if (!TextUtils.isEmpty(query)) {
            setQuery(query);
        }
    }

    @Override
    public String getTitle() {
        return searchContext.getString(titleRes);
    }

    @Override
    public void setQuery(String q) {
        super.setQuery(q);
        if (loader != null) {
            binding.loadingView.setVisibility(View.VISIBLE);
            // The reset makes paging start again from the first page for the new query.
            loader.reset();
            if (querySubscription != null) {
                querySubscription.dispose();
            }
            // takeUntil ends the stream with the lifecycle's destroy events.
            querySubscription = NetworkUtil.observeNetworkAvailable()
                    .flatMap(tryReload -> loader.loadNextPage())
                    .takeUntil(searchContext.getLifecycle().destroyEvents())
                    .subscribe(items -> {
                        // Clearing first means the previous query's rows never mix with the new
                        // results.
                        adapter.clear();
                        adapter.addAll(items);
                        errorHandler.clear();
                        binding.loadingView.setVisibility(View.GONE);
                    }, e -> {
                        errorHandler.handle(e);
                        binding.loadingView.setVisibility(View.GONE);
                    });
        }
    }

    @Override
    public void onDestory() {

    }
}
