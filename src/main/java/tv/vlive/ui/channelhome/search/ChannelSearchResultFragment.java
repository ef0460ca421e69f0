package tv.vlive.ui.channelhome.search;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.support.zenrorex.ZenroRex;
import com.naver.vapp.R;
import com.naver.vapp.databinding.FragmentChannelSearchResultBinding;
import com.naver.vapp.model.v.common.VideoModel;
import com.naver.vapp.utils.DimenCalculator;
import com.naver.vapp.utils.NetworkUtil;
import com.navercorp.vlive.uisupport.base.RxFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

import tv.vlive.api.service.RxContent;
import tv.vlive.application.ApiManager;
import tv.vlive.log.analytics.AnalyticsLogger;
import tv.vlive.ui.error.SearchNoResultException;
import tv.vlive.ui.error.UIExceptionExecutor;
import tv.vlive.ui.fanship.FanshipColorTheme;
import tv.vlive.ui.home.just.JustSpace;
import tv.vlive.ui.model.More;
import tv.vlive.ui.support.PaginatedLoader;
import tv.vlive.ui.viewmodel.uke.SearchVideoViewModel;

/**
 * Child of ChannelSearchFragment; it finds the shared ChannelSearchContext through the parent's
 * Delegate and reacts to Query and Year events.
 */
public class ChannelSearchResultFragment extends RxFragment {

    private FragmentChannelSearchResultBinding binding;

    private PaginatedLoader<VideoModel> loader;
    private ChannelSearchContext searchContext;
    private String keyword = "";
    private ZenroRex adapter;
    private RxContent contentService;
    private UIExceptionExecutor exceptionExecutor;
    /**
     * Year 0 stands for all years and is shown as the all-years label.
     */
    private ChannelSearchContext.Year currentYear = new ChannelSearchContext.Year(0);
    private List<Integer> yearList;
    private Disposable loadDisposable;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentChannelSearchResultBinding.inflate(inflater, container, false);
        binding.setFragment(this);
        return binding.getRoot();
    }

    @Override
    public void onHiddenChanged(final boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            // Hiding the list drops the year filter, so the next search starts from all years
            // again.
            currentYear = new ChannelSearchContext.Year(0);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Requires the parent fragment to implement ChannelSearchContext.Delegate; any other
        // parent makes this cast throw.
        searchContext = ((ChannelSearchContext.Delegate)getParentFragment()).getSearchContext();
        contentService = ApiManager.from(getActivity()).getContentService();
        exceptionExecutor = new UIExceptionExecutor(getFragmentManager(), binding.errorFragment);

        binding.setColorTheme(new FanshipColorTheme(searchContext.channelPlus));

        adapter = new ZenroRex.Builder()
                .addPresenter(JustSpace.presenter())
                .addPresenter(SearchVideoViewModel.createPresenter(searchContext.channelPlus))
                .addBindingOfType(More.class, R.layout.view_more)
                .build();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());

        // Pages are requested through the keyword and channel; the 5 passed with the layout
        // manager is handed to the loader as its own setting, and loading stops once a page comes
        // back empty.
        loader = new PaginatedLoader.Builder<VideoModel>(layoutManager, 5)
                .setEndCondition(PaginatedLoader.isEmpty)
                .setPageFunction((page) ->
                    contentService.searchVideo(
                            searchContext.channelSeq,
                            URLEncoder.encode(keyword, "utf-8"),
                            page.pageIndex,
                            page.pageSize
                    )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext((response -> {
                        // A missing result or video list is turned into SearchNoResultException,
                        // which the error handler shows as a no-result state instead of an empty
                        // list.
                        if (response.result == null || response.result.getVideoList() == null) {
                            throw new SearchNoResultException();
                        }
                    }))
                    .doOnNext(response -> yearList = response.result.mYearList)
                    .map((response) -> response.result.getVideoList())
                )
                .setOnResult(list -> {
                    adapter.addAll(list);
                })
                .setBeforeLoad(() -> adapter.add(new More()))
                .setAfterLoad(() -> adapter.removeLastOfType(More.class))
                .buildWithPageSize();

        binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                // Positions are checked against the adapter because a view being removed can
                // report -1 or a stale index.
                if (position >= 0 && position < adapter.getItemCount()) {
                    Object item = adapter.get(position);
                    if (item instanceof VideoModel) {
                        outRect.bottom = DimenCalculator.dpToPxCached(18f);
                    }
                }
            }
        });
        binding.recyclerView.addOnScrollListener(loader);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);

        binding.pullToRefresh.attachHeaderView(binding.refreshView, null);
        binding.pullToRefresh.setOnRefreshListener(this::refreshYear);

        disposeOnDestroy(
            searchContext.getEventSubject()
                .filter(e -> e instanceof ChannelSearchContext.Year)
                .cast(ChannelSearchContext.Year.class)
                .subscribe(year -> onYearSelected(year)),

            searchContext.getEventSubject()
                .filter(e -> e instanceof ChannelSearchContext.Query)
                .cast(ChannelSearchContext.Query.class)
                .subscribe(query -> onQueryChanged(query))
        );
    }

    public ChannelSearchContext.Year getCurrentYear() {
        return currentYear;
    }

    public void showYearList() {
        searchContext.showYearList(yearList);
    }

    public void refreshYear() {
        loadYear(currentYear);
    }

    private void loadYear(ChannelSearchContext.Year year) {
        // The year is stored before loading so refreshes and the picker use the newly chosen
        // filter.
        currentYear = year;
        binding.setText(year.year == 0 ? getString(R.string.s_ch_browse_allyears)
                : String.valueOf(year.year));
        binding.loadingView.setVisibility(View.VISIBLE);
        // Each time the network is reported available, paging is reset and page one reloaded; the
        // list is then rebuilt from scratch with a 12 spacer on top.
        if (loadDisposable != null) {
            loadDisposable.dispose();
        }
        loadDisposable = NetworkUtil.observeNetworkAvailable()
                .doOnNext(networkAvailable -> loader.reset())
                .flatMap(networkAvailable -> loader.loadNextPage())
                .doOnNext(videoModels -> binding.loadingView.setVisibility(View.GONE))
                .doOnError(throwable -> binding.loadingView.setVisibility(View.GONE))
                .subscribe(videoModels -> {
                    adapter.clear();
                    adapter.add(JustSpace.create(12));
                    adapter.addAll(videoModels);
                    exceptionExecutor.clear();
                    binding.pullToRefresh.setRefreshing(false);
                }, e -> {
                    exceptionExecutor.handle(e, searchContext.channelPlus);
                    binding.pullToRefresh.setRefreshing(false);
                });
        disposeOnDestroy(loadDisposable);
    }

    private void onYearSelected(ChannelSearchContext.Year year) {
        loadYear(year);
    }

    private void onQueryChanged(ChannelSearchContext.Query query) throws UnsupportedEncodingException {
        keyword = query.keyword;
        AnalyticsLogger.screen().channelSearchResult(
                searchContext.channelPlus,
                searchContext.channelName,
                keyword,
                searchContext.fanshipType);
        // A new keyword keeps the current year filter rather than resetting to all years.
        loadYear(currentYear);
    }

}
