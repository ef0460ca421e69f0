package tv.vlive.ui.home.search;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.vapp.R;
import com.naver.vapp.databinding.PageOnlyListBinding;
import com.naver.vapp.model.v.common.ChannelModel;
import com.naver.vapp.utils.DimenCalculator;
import com.naver.vapp.utils.NetworkUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.net.URLEncoder;

import tv.vlive.application.Event;
import tv.vlive.ui.error.SearchNoResultException;
import tv.vlive.ui.error.UIExceptionExecutor;
import tv.vlive.ui.model.More;
import tv.vlive.ui.support.PaginatedLoader;

/**
 * Paged channel search tab, loaded five items at a time on scroll, re-queried on refresh and
 * whenever the network comes back.
 */
public class SearchChannelsPage extends SearchPage {
    private PaginatedLoader<ChannelModel> loader;
    private SearchContext searchContext;
    private Disposable networkDisposable;

    public SearchChannelsPage(SearchContext searchContext, FragmentManager fragmentManager) {
        super(searchContext.getContext(), fragmentManager);
        this.searchContext = searchContext;
    }

    @SuppressLint({"ClickableViewAccessibility", "CheckResult"})
    private void setupList() {
        final LinearLayoutManager layoutManager = new LinearLayoutManager(searchContext.getContext());
        loader = new PaginatedLoader.Builder<ChannelModel>(layoutManager, 5)
                .setPageFunction(pageRequest ->
                        rxContent.searchChannel(URLEncoder.encode(query, "utf-8"), pageRequest.pageIndex, pageRequest.pageSize)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .doOnNext(result -> {
                                    // A missing result or channel list becomes
                                    // SearchNoResultException, so the error handler shows a
                                    // no-result state instead of an empty list.
                                    if (result.result == null || result.result.getChannelList() == null) {
                                        throw new SearchNoResultException();
                                    }
                                })
                                .map(channelModelListResultApi -> channelModelListResultApi
                                        .result
                                        .getChannelList()))
                .setOnResult(result -> {
                    if (result != null) {
                        if (result.size() > 0) {
                            adapter.addAll(result);
                        }
                    }
                })
                .setBeforeLoad(() -> adapter.addObject(new More()))
                .setAfterLoad(() -> {
                    int lastPosition = adapter.getItemCount() - 1;
                    if (adapter.getObject(lastPosition) instanceof More) {
                        adapter.remove(lastPosition);
                    }
                })
                .buildWithPageSize();

        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.addOnScrollListener(loader);
        binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // 24dp above the first row only, 21dp below every row.
                int itemPosition = parent.getChildAdapterPosition(view);
                if (itemPosition == 0) {
                    outRect.top = DimenCalculator.dpToPxCached(24);
                }
                outRect.bottom = DimenCalculator.dpToPxCached(21);
            }
        });
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setOnTouchListener((v, event) -> {
            searchContext.sendEvent(SearchContext.Event.HIDE_KEYBOARD);
            return false;
        });
        // The pulled content is the list the refresh layout finds itself; no refresh view is given.
        binding.refreshLayout.attachHeaderView(null, null);
        binding.refreshLayout.setOnHeightListener(height -> binding.recyclerView.setTranslationY(height));
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);

        // Keeps the subscribed flag of a visible channel in step with follow or unfollow events
        // from elsewhere in the app.
        Event.observe(Event.ChannelFollowingEvent.class)
                .takeUntil(searchContext.getLifecycle().destroyEvents())
                .subscribe(event -> {
                    int position = findChannelPosition(event.channelSeq);
                    if (position >= 0) {
                        ChannelModel channelModel = (ChannelModel) adapter.getObject(position);
                        channelModel.setSubscribed(event.following);
                        adapter.replaceObject(position, channelModel);
                    }
                });
    }

    /**
     * Re-running setQuery with the stored query restarts paging from the first page.
     */
    private void searchIfQueried() {
        if (!TextUtils.isEmpty(query)) {
            setQuery(query);
        }
    }

    private void onRefresh() {
        searchIfQueried();
    }

    @Override
    public void onCreate(PageOnlyListBinding binding) {
        super.onCreate(binding);

        // Gives the error container a fixed id so the fragment manager behind UIExceptionExecutor
        // can place its error view there.
        binding.pageOnlyErrorFragment.setId(R.id.search_channel_error_fragment);
        errorHandler = new UIExceptionExecutor(fragmentManager, binding.pageOnlyErrorFragment);
        setupList();
        searchIfQueried();
    }

    @Override
    public String getTitle() {
        return searchContext.getString(R.string.channels_eng);
    }

    @Override
    public void setQuery(String q) {
        super.setQuery(q);
        if (loader != null) {
            // A pull-to-refresh already shows its own indicator, so the centre spinner is shown
            // only for other searches.
            if (!binding.refreshLayout.isRefreshing()) {
                binding.loadingView.setVisibility(View.VISIBLE);
            }
            // Reset must come before loading so the first page is requested again for the new
            // query.
            loader.reset();
            // Every time the network reports available, the next page is loaded and the list is
            // replaced; this stops when the search lifecycle is destroyed.
            if (networkDisposable != null) {
                networkDisposable.dispose();
            }
            networkDisposable = NetworkUtil.observeNetworkAvailable()
                    .flatMap(tryReload -> loader.loadNextPage())
                    .takeUntil(searchContext.getLifecycle().destroyEvents())
                    .subscribe(channels -> {
                        adapter.clear();
                        adapter.addAll(channels);
                        errorHandler.clear();
                        binding.loadingView.setVisibility(View.GONE);
                        binding.refreshLayout.setRefreshing(false);
                    }, s -> {
                        errorHandler.handle(s);
                        binding.loadingView.setVisibility(View.GONE);
                        binding.refreshLayout.setRefreshing(false);
                    });
        }
    }

    /**
     * Assumes every item other than the trailing More is a ChannelModel; stops at the first null
     * and returns -1 when nothing matches.
     */
    private int findChannelPosition(int channelSeq) {
        for (int i = 0; i < adapter.size(); i++) {
            if (adapter.getObject(i) instanceof More) continue;
            ChannelModel data = (ChannelModel) adapter.getObject(i);
            if (data == null) return -1;
            if (data.getChannelSeq() == channelSeq) return i;
        }
        return -1;
    }

    @Override
    public void onDestory() {

    }
}
