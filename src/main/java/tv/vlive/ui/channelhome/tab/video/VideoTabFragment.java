package tv.vlive.ui.channelhome.tab.video;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.naver.support.presenteradapter.BindingPresenter;
import com.naver.support.presenteradapter.Filter;
import com.naver.support.presenteradapter.ViewModelPresenter;
import com.naver.support.zenrorex.ZenroRex;
import com.naver.support.util.ListUtils;
import com.naver.vapp.R;
import com.naver.vapp.databinding.ChhomeVideoTabFragmentBinding;
import com.naver.vapp.model.v.common.ChannelModelKt;
import com.naver.vapp.model.v.common.VideoModel;
import com.naver.vapp.model.v.common.VideoModelKt;
import com.naver.vapp.utils.NetworkUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import tv.vlive.api.service.RxContent;
import tv.vlive.application.ApiManager;
import tv.vlive.feature.gfp.AdDisplay;
import tv.vlive.feature.gfp.AdHelper;
import tv.vlive.log.analytics.AnalyticsLogger;
import tv.vlive.model.ChannelVideoList;
import tv.vlive.ui.channelhome.ChannelHome;
import tv.vlive.ui.channelhome.ChannelHomeFragment;
import tv.vlive.ui.channelhome.search.ChannelSearchType;
import tv.vlive.ui.channelhome.tab.TabFragment;
import tv.vlive.ui.channelhome.tab.common.FanshipEvent;
import tv.vlive.ui.channelhome.tab.home.HomeTabFanshipBannerPresenter;
import tv.vlive.ui.dialog.SelectorFragment;
import tv.vlive.ui.error.NoNetworkException;
import tv.vlive.ui.error.NoVideoException;
import tv.vlive.ui.error.UIExceptionExecutor;
import tv.vlive.ui.fanship.FanshipColor;
import tv.vlive.ui.home.HomeActivity;
import tv.vlive.ui.home.feed.AdDisplayViewModel;
import tv.vlive.ui.home.just.JustSpace;
import tv.vlive.ui.model.More;
import tv.vlive.ui.presenter.uke.PlaylistPresenter;
import com.naver.vapp.ui.uke.UkeLegacyPresenter;
import tv.vlive.ui.support.PaginatedLoader;
import tv.vlive.ui.viewmodel.VideoViewModel;

public class VideoTabFragment extends TabFragment {
    public static final String VIDEO_TAB_KEY = "channelhome.videotab";

    /**
     * Zero stands for "no year chosen" and is used as the all-years value.
     */
    private static final int DEFAULT_SORT_POSITION_UNUSED = 0;

    private boolean loaded = false;
    private RxContent contentService;
    private PaginatedLoader<VideoModel> paginatedLoader;
    private SelectorFragment selectorFragment;
    private ChhomeVideoTabFragmentBinding binding;
    private UIExceptionExecutor exceptionExecutor;
    private List<Integer> yearList;
    private ObservableInt selectedYear = new ObservableInt(DEFAULT_SORT_POSITION_UNUSED);
    private ObservableField<VideoMinSortType> sortType = new ObservableField<>(VideoMinSortType.NEWEST);
    private ObservableField<VideoTabPeriodType> periodType = new ObservableField<>(VideoTabPeriodType.DAY_1);
    private ObservableBoolean yearEnabled = new ObservableBoolean(true);
    private ObservableBoolean periodEnabled = new ObservableBoolean(false);
    private Disposable reloadDisposable;

    public ObservableBoolean getPeriodEnabled() {
        return periodEnabled;
    }

    public ObservableField<VideoMinSortType> getSortType() {
        return sortType;
    }

    private void bindFanshipListener() {
        addFanshipBanner(new onFanshipDisplayListener() {
            @Override
            public void onExposed() {
                AnalyticsLogger.getInstance().logFanshipBannerExposed();
            }

            @Override
            public void onConsumed() {
                AnalyticsLogger.getInstance().logFanshipBannerConsumed();
            }
        });
    }

    private void subscribeFanshipEvent() {
        Fragment parent = getParentFragment();
        if (parent != null && !(parent instanceof ChannelHomeFragment)) return;
        // The tab event resets the filters and reloads the list; the subscription ends with the
        // fragment.
        disposeOnDestroy(FanshipEvent.observeEvent((ChannelHomeFragment)parent, FanshipEvent.VideoTab.class)
                .subscribe(tab -> {
                    binding.recyclerView.smoothScrollToPosition(0);
                    // Only a change in sort, year or period resets the filters and reloads; an
                    // event that matches the current filters just scrolls to the top.
                    if (sortType.get() != tab.sortType || selectedYear.get() != 0 || periodType.get() != VideoTabPeriodType.DAY_1) {
                        sortType.set(tab.sortType);
                        selectedYear.set(0);
                        periodType.set(VideoTabPeriodType.DAY_1);
                        updateFilterState();
                        // Before the first load the filters are only stored, so the first display
                        // picks them up instead of firing a second request.
                        if (loaded) {
                            loadVideos();
                        }
                    }
                }));
    }

    private String getPeriodParam() {
        // The period is sent only while the period filter is enabled, that is, only for a
        // PLAY_COUNT sort.
        return (periodType.get() == null || !periodEnabled.get()) ? null : periodType.get().name();
    }

    private Integer getYearParam() {
        // Zero means all years, and the year is also left out while the year filter is disabled.
        return (selectedYear.get() == 0 || !yearEnabled.get()) ? null : selectedYear.get();
    }

    // uke list & adapter
    private void setupList() {
        binding.getRoot().setBackgroundColor(FanshipColor.getBgColor2(getActivity(), ChannelModelKt.isChannelPlus(channelModel)));
        contentService = ApiManager.from(getActivity()).getContentService();
        ZenroRex.Builder uke = new ZenroRex.Builder();
        adapter =
            uke.addPresenter(new HomeTabFanshipBannerPresenter())
            .setPipeName(VIDEO_TAB_KEY)
            .addPresenter(JustSpace.presenter())

            .addPresenter(UkeLegacyPresenter.of(new ViewModelPresenter(
                    Filter.cls(VideoModel.class).when(model -> model.getPlaylist() == null || ListUtils.isEmpty(model.getPlaylist().getVideoList())).set(),
                    ChannelModelKt.isChannelPlus(channelModel) ? R.layout.view_videotab_video_fanship : R.layout.view_videotab_video,
                    VideoViewModel.class,
                    this)))

            .addPresenter(UkeLegacyPresenter.of(new BindingPresenter(Sort.class, R.layout.view_videotab_sort, this)))
            .addPresenter(new PlaylistPresenter())
            .addViewModelOfType(AdDisplay.class, R.layout.view_display_ad, () -> new AdDisplayViewModel(() -> {
                // When the ad reports back, the spacer right after it is dropped, but only if the
                // ad is still in the list and the next row really is a JustSpace.
                int pos = adapter.indexOf(AdDisplay.class);
                if (pos >= 0) {
                    if (pos + 1 < adapter.getItemCount()) {
                        Object next = adapter.get(pos+1);
                        if (next instanceof JustSpace) {
                            adapter.remove(next);
                        }
                    }
                }
            }))
            .addBindingOfType(More.class, R.layout.view_more)
            .build();

        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        // The filter flags are only recomputed here for a PLAY_COUNT sort, because the field
        // defaults already match every other sort.
        if (sortType.get() == VideoMinSortType.PLAY_COUNT) {
            updateFilterState();
        }
        // Five is passed to the pager along with the layout manager; paging stops once a page
        // comes back empty.
        paginatedLoader = new PaginatedLoader.Builder<VideoModel>(layoutManager, 5)
                .setEndCondition(PaginatedLoader.isEmpty)
                .setPageFunction(page -> contentService.channelVideoList(channelModel.getChannelSeq(), page.pageIndex, page.pageSize, getYearParam(), null, sortType.get() != null ? sortType.get().getApiParam() : null, getPeriodParam())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(it -> {
                        // The year list is taken from the first response only and is kept across
                        // later reloads and filter changes.
                        if (yearList == null) {
                            yearList = it.result.yearList;
                        }
                        // A null video list becomes an empty one, so the empty-page stop rule and
                        // the empty check in loadVideos see a list and not null.
                        if (it.result.videoList == null) {
                            it.result.videoList = new ArrayList<>();
                        }
                    })
                    .map(it -> {
                        List<VideoModel> videos = it.result.videoList;
                        VideoModelKt.convertShowRentalText(videos, true);
                        return videos;
                    }))
                .setOnResult(videos -> {
                    // Rental text is converted here as well as in the loader's map step, so every
                    // page added to the adapter has already been through this conversion.
                    VideoModelKt.convertShowRentalText(videos, true);
                    adapter.addAll(videos);
                    scrollReporter.addItems(videos);
                })
                .setBeforeLoad(() -> adapter.add(new More()))
                .setAfterLoad(() -> adapter.removeLastOfType(More.class))
                .build();
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.addOnScrollListener(paginatedLoader);
        scrollReporter = new GaChannelHomeScrollReporter(5, VideoModel.class, videoModel ->
                AnalyticsLogger.getInstance().logVideoImpression(videoModel, ChannelModelKt.isChannelPlus(channelModel), channelModel.getName()));
        binding.recyclerView.addOnScrollListener(scrollReporter);
        binding.pullToRefresh.attachHeaderView(binding.refreshView, null);
        binding.pullToRefresh.setOnRefreshListener(this::loadVideos);
        binding.pullToRefresh.setEnabled(true);
        binding.gradation.setBackgroundResource(ChannelModelKt.isChannelPlus(channelModel) ? R.drawable.fanship_gradation : R.drawable.title_gradation);
    }

    private void loadVideos() {
        // Cancels any reload still in flight so an older response cannot clear the adapter after a
        // newer one has filled it.
        if (reloadDisposable != null && !reloadDisposable.isDisposed()) {
            reloadDisposable.dispose();
        }
        if (!binding.pullToRefresh.isRefreshing()) binding.loadingView.setVisibility(View.VISIBLE);
        // Each reload waits for a network signal, resets the pager to the first page, and then
        // fetches that page with the current sort, year and period.
        disposeOnDestroy(reloadDisposable = NetworkUtil.observeNetworkAvailable()
                .doOnNext(b -> paginatedLoader.reset())
                .flatMap(b -> paginatedLoader.loadNextPage())
                .doOnNext(videoList -> {
                    // An empty first page throws so the error path shows the empty-state view; the
                    // sort header is kept only when a year is picked, so the user can still reach
                    // the year filter to change it.
                    if (ListUtils.isEmpty(videoList)) {
                        adapter.clear();
                        if (selectedYear.get() != 0) {
                            adapter.add(new Sort());
                        }
                        throw new NoVideoException();
                    }
                })
                .subscribe(videos -> {
                    adapter.clear();
                    bindFanshipListener();
                    adapter.add(new Sort());
                    // With ads allowed, banner ads enabled and at least five videos, the ad goes
                    // after the fifth video. For example, 12 videos give header, videos 0 to 4,
                    // ad, spacer, then videos 5 to 11.
                    if (AdHelper.isAdAllowed() && channelModel.getBannerAdEnabled() && videos.size() >= 5) {
                        adapter.addAll(videos.subList(0, 5));
                        AdDisplay adDisplay =
                            new AdDisplay(ChannelModelKt.isChannelPlus(channelModel) ? 2 : 0, "channels_video",
                            channelModel.getAdCpId(), channelModel.getChannelSeq(),
                            channelModel.getChannelCode(), "channel", channelModel.getName());
                        adapter.add(adDisplay);
                        // This spacer sits right after the ad; the ad view model removes it again
                        // through the callback set up in setupList.
                        adapter.add(JustSpace.of(18, FanshipColor.getBgColor2(getActivity(), ChannelModelKt.isChannelPlus(channelModel))));
                        if (videos.size() > 5) {
                            adapter.addAll(videos.subList(5, videos.size()));
                            // Only videos after the ad are given to the scroll reporter in this
                            // branch; the first five are not added here.
                            scrollReporter.addItems(videos.subList(5, videos.size()));
                        }
                    } else {
                        adapter.addAll(videos);
                        scrollReporter.addItems(videos);
                    }
                    binding.loadingView.setVisibility(View.GONE);
                    binding.pullToRefresh.setRefreshing(false);
                    exceptionExecutor.clear();
                }, e -> {
                    binding.loadingView.setVisibility(View.GONE);
                    binding.pullToRefresh.setRefreshing(false);
                    exceptionExecutor.handle(e, ChannelModelKt.isChannelPlus(channelModel));
                }));
    }

    @Override
    protected void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);
        // Pull-to-refresh is enabled only while the tab is visible.
        binding.pullToRefresh.setEnabled(visible);
    }

    @Override
    protected void onDisplayStateChanged(boolean displayed) {
        // The first load happens either here or in onViewCreated, whichever sees the tab displayed
        // first; the loaded flag keeps it from running twice.
        if (!loaded && displayed) {
            loaded = true;
            loadVideos();
        }
        // Scroll depth is logged when the tab is hidden, and only after at least one position has
        // been reported.
        if (!displayed) {
            if (channelModel != null && scrollReporter != null && scrollReporter.getLastReported() > 0) {
                AnalyticsLogger.getInstance().logScrollDepth(scrollReporter.getLastReported(), ChannelModelKt.isChannelPlus(channelModel), channelModel.getName());
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ChannelHome.Arguments arguments = ChannelHome.Arguments.fromBundle(getArguments());
        channelModel = arguments.getChannelModel();
        if (arguments.getSortType() != null) {
            sortType.set(arguments.getSortType());
        }
        if (arguments.getSortPeriod() != null) {
            periodType.set(arguments.getSortPeriod());
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = ChhomeVideoTabFragmentBinding.inflate(inflater, container, false);
        // setupList later replaces this background color with the second color once the list is
        // built.
        binding.getRoot().setBackgroundColor(FanshipColor.getBgColor3(getActivity(), ChannelModelKt.isChannelPlus(channelModel)));
        exceptionExecutor = new UIExceptionExecutor(getFragmentManager(), binding.errorFragment);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        setupList();
        subscribeFanshipEvent();
        // This covers a tab that is already visible when its view is created, since no later
        // display change would start the load.
        if (!loaded && shouldDisplay()) {
            loaded = true;
            loadVideos();
        }
    }

    @Override
    public void onPageSelected() {
        // Selecting the page always reloads, whether or not a load has already run.
        loadVideos();
    }

    @Override
    protected void onRefresh() {
        binding.recyclerView.smoothScrollToPosition(0);
    }

    public void showSortSelector() {
        AnalyticsLogger.getInstance().logSortSelectorClick(ChannelModelKt.isChannelPlus(channelModel), channelModel.getName());
        disposeOnDestroy(NetworkUtil.observeNetworkAvailable()
            .doOnNext(b -> {
                List<CharSequence> titles = getSortTitles();
                selectorFragment = SelectorFragment.newInstance(sortType.get().ordinal(), ChannelModelKt.isChannelPlus(channelModel), titles);
                selectorFragment.setHideOnTouchOutside(true);
                SelectorFragment.show((HomeActivity) Objects.requireNonNull(getActivity()), selectorFragment);
            })
            .flatMap(b -> selectorFragment.selects())
            .doOnNext(position -> {
                // The selector is hidden and cleared before the new sort is applied.
                selectorFragment.hide();
                selectorFragment = null;

                // Selector positions follow enum order, because the titles are built from values()
                // in the same order.
                for (VideoMinSortType type : VideoMinSortType.values()) {
                    if (type.ordinal() == position) {
                        sortType.set(type);
                    }
                }
                updateFilterState();
            })
            .doOnNext(it -> trackSort(sortType.get()))
            .subscribe(order -> {
                loadVideos();
            }, e -> {
                showError(e);
            }));
    }

    public void showPeriodSelector() {
        AnalyticsLogger.getInstance().logPeriodSelectorClick(ChannelModelKt.isChannelPlus(channelModel), channelModel.getName());
        disposeOnDestroy(NetworkUtil.observeNetworkAvailable()
            .doOnNext(b -> {
                List<CharSequence> titles = getPeriodTitles();
                selectorFragment = SelectorFragment.newInstance(periodType.get().ordinal(), ChannelModelKt.isChannelPlus(channelModel), titles);
                selectorFragment.setHideOnTouchOutside(true);
                SelectorFragment.show((HomeActivity) getActivity(), selectorFragment);
            })
            .flatMap(b -> selectorFragment.selects())
            .doOnNext(position -> onPeriodSelected((int)position))
            .doOnNext(it -> {
                trackPeriod(periodType.get());
            })
            .subscribe(order -> loadVideos(), e -> showError(e)));
    }

    private void onPeriodSelected(int position) {
        selectorFragment.hide();
        selectorFragment = null;

        // Period positions map onto VideoTabPeriodType ordinals in the same way as the sort
        // positions.
        for (VideoTabPeriodType type : VideoTabPeriodType.values()) {
            if (type.ordinal() == position) {
                periodType.set(type);
            }
        }
        updateFilterState();
    }

    /**
     * Only network errors are shown to the user; other errors from a selector flow end it without
     * any message.
     */
    private void showError(Throwable e) {
        if (e instanceof NoNetworkException) {
            Toast.makeText(getContext(), R.string.no_network_connection, Toast.LENGTH_SHORT).show();
        }
    }

    public void showYearSelector() {
        AnalyticsLogger.getInstance().logYearSelectorClick(ChannelModelKt.isChannelPlus(channelModel), channelModel.getName());
        disposeOnDestroy(NetworkUtil.observeNetworkAvailable()
            .doOnNext(b -> {
                List<CharSequence> titles = getYearTitles();
                // Position 0 in the selector is "all years", so a picked year maps to its index in
                // yearList plus one. For example, with yearList [2020, 2019] and 2019 picked, the
                // start position is 2.
                selectorFragment = SelectorFragment.newInstance(yearList != null && yearList.size() > 0 && selectedYear.get() != 0 ? yearList.indexOf(selectedYear.get()) + 1 : 0, ChannelModelKt.isChannelPlus(channelModel), titles);
                selectorFragment.setHideOnTouchOutside(true);
                SelectorFragment.show((HomeActivity) Objects.requireNonNull(getActivity()), selectorFragment);
            })
            .flatMap(b -> selectorFragment.selects())
            .doOnNext(position -> {
                selectorFragment.hide();
                selectorFragment = null;
                // The reverse of the mapping above: position 0 clears the year, and position n
                // picks yearList entry n - 1.
                if (position == 0) {
                    selectedYear.set(DEFAULT_SORT_POSITION_UNUSED);
                } else {
                    selectedYear.set(yearList.get(position - 1));
                }
                updateFilterState();
            })
            .doOnNext(it -> AnalyticsLogger.getInstance().logYearSelected(selectedYear.get() == 0 ? "All Years" : String.valueOf(selectedYear.get()), ChannelModelKt.isChannelPlus(channelModel), channelModel.getName()))
            .subscribe(order -> loadVideos(), e -> showError(e)));
    }

    private List<CharSequence> getPeriodTitles() {
        List<CharSequence> titles = new ArrayList<>();
        for (VideoTabPeriodType mVideoTabPeriodType : VideoTabPeriodType.values()) {
            titles.add(getString(mVideoTabPeriodType.getStringId()));
        }
        return titles;
    }

    private List<CharSequence> getSortTitles() {
        List<CharSequence> sortTitles = new ArrayList<>();
        for (VideoMinSortType type : VideoMinSortType.values()) {
            // A detached fragment gets empty titles, so the list keeps one entry for each sort
            // type.
            sortTitles.add(getContext() == null? "" : getContext().getString(type.getTitleRes()));
        }
        return sortTitles;
    }

    private List<CharSequence> getYearTitles() {
        List<CharSequence> yearTitles = new ArrayList<>();
        // The "all years" entry always comes first, which is why year positions are offset by one.
        yearTitles.add(getString(R.string.s_ch_browse_allyears));
        if (yearList != null) {
            for (Integer integer : yearList) {
                yearTitles.add(String.valueOf(integer.intValue()));
            }
        }
        return yearTitles;
    }

    private void updateFilterState() {
        // The period filter applies only to PLAY_COUNT. Under PLAY_COUNT the year filter is usable
        // only with the ALL period.
        periodEnabled.set(sortType.get() == VideoMinSortType.PLAY_COUNT);
        yearEnabled.set(sortType.get() != VideoMinSortType.PLAY_COUNT || (sortType.get() == VideoMinSortType.PLAY_COUNT && periodType.get() == VideoTabPeriodType.ALL));
    }

    private void trackSort(VideoMinSortType sortType) {
        if (sortType == null) {
            return;
        }
        switch (sortType) {
            case NEWEST:
                AnalyticsLogger.getInstance().logSortNewest(ChannelModelKt.isChannelPlus(channelModel), channelModel.getName());
                break;
            case OLDEST:
                AnalyticsLogger.getInstance().logSortOldest(ChannelModelKt.isChannelPlus(channelModel), channelModel.getName());
                break;
            case LIKE_COUNT:
                AnalyticsLogger.getInstance().logSortLikeCount(ChannelModelKt.isChannelPlus(channelModel), channelModel.getName());
                break;
            case PLAY_COUNT:
                AnalyticsLogger.getInstance().logSortPlayCount(ChannelModelKt.isChannelPlus(channelModel), channelModel.getName());
                break;
        }
    }

    private void trackPeriod(VideoTabPeriodType periodType) {
        if (periodType == null) {
            return;
        }
        switch (periodType) {
            case DAY_1:
                AnalyticsLogger.getInstance().logPeriodDay1(ChannelModelKt.isChannelPlus(channelModel), channelModel.getName());
                break;
            case DAY_7:
                AnalyticsLogger.getInstance().logPeriodDay7(ChannelModelKt.isChannelPlus(channelModel), channelModel.getName());
                break;
            case ALL:
                AnalyticsLogger.getInstance().logPeriodAll(ChannelModelKt.isChannelPlus(channelModel), channelModel.getName());
                break;
        }
    }

    /**
     * This is the marker row type for the sort and filter header, bound to view_videotab_sort. It
     * carries no data.
     */
    @Keep
    private static class Sort {
    }

    public ObservableField<VideoTabPeriodType> getPeriodField() {
        return periodType;
    }

    public ObservableInt getYearField() {
        return selectedYear;
    }

    public ObservableBoolean getYearEnabled() {
        return yearEnabled;
    }

    public boolean isChannelPlus() {
        return ChannelModelKt.isChannelPlus(channelModel);
    }

    public enum VideoMinSortType {
        NEWEST(ChannelSearchType.ONAIR_DESC),
        OLDEST(ChannelSearchType.ONAIR_ASC),
        PLAY_COUNT(ChannelSearchType.PLAY),
        LIKE_COUNT(ChannelSearchType.LIKE);

        private final ChannelSearchType searchType;

        VideoMinSortType(ChannelSearchType type) {
            this.searchType = type;
        }

        public @StringRes
        int getTitleRes() {
            switch (this) {
                case OLDEST:
                    return R.string.s_ch_home_video_oldest;
                case LIKE_COUNT:
                    return R.string.s_ch_home_video_mlike;
                case PLAY_COUNT:
                    return R.string.s_ch_home_video_mview;
                default:
                    return R.string.s_ch_home_video_recent;
            }
        }

        /**
         * Every sort type maps to its search type's name, so in practice the default branch
         * returns null for no value.
         */
        public String getApiParam() {
            switch (this) {
                case NEWEST:
                case OLDEST:
                case LIKE_COUNT:
                case PLAY_COUNT:
                    return searchType.name();
                default:
                    return null;
            }
        }
    }
}
