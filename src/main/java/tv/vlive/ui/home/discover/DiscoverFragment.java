package tv.vlive.ui.home.discover;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.logrider.android.ba.BAAction;
import com.naver.logrider.android.ba.BALog;
import com.naver.support.autoplay.AutoPlay;
import com.naver.support.zenrorex.ZenroRex;
import com.naver.support.util.DimensionUtils;
import com.naver.support.util.ListUtils;
import com.naver.support.util.ObservableValue;
import com.naver.vapp.R;
import com.naver.vapp.databinding.FragmentDiscoverBinding;
import com.naver.vapp.model.v.common.VideoModel;
import com.naver.vapp.model.v.common.VideoModelKt;
import com.naver.vapp.utils.DimenCalculator;
import com.naver.vapp.utils.NetworkUtil;
import com.navercorp.vlive.uisupport.base.RxSchedulers;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import tv.vlive.api.VApi;
import tv.vlive.api.service.RxContent;
import tv.vlive.application.ApiManager;
import tv.vlive.application.Event;
import tv.vlive.feature.gfp.AdDisplay;
import tv.vlive.feature.gfp.AdHelper;
import tv.vlive.feature.gfp.NativeAdDisplay;
import tv.vlive.feature.gfp.NativeAdLoader;
import tv.vlive.feature.playback.autoplay.AutoPlayUtils;
import tv.vlive.log.analytics.AnalyticsLogger;
import tv.vlive.log.ba.constants.BAScreen;
import tv.vlive.model.ModelComparators;
import tv.vlive.model.Recent;
import tv.vlive.ui.error.UIExceptionExecutor;
import tv.vlive.ui.home.HomeFragment;
import tv.vlive.ui.home.HomeLazyRequest;
import tv.vlive.ui.home.feed.AdDisplayViewModel;
import tv.vlive.ui.home.navigation.Screen;
import tv.vlive.ui.home.search.SearchFragment;
import tv.vlive.ui.home.upcoming.UpcomingFragment;
import com.naver.vapp.base.uke.legacy.EmptySpace;
import tv.vlive.ui.model.More;
import com.naver.vapp.ui.globaltab.discover.StringResource;
import tv.vlive.ui.playback.VideoInfoCentipede;
import tv.vlive.ui.presenter.HomeBannerListPresenter;
import tv.vlive.ui.presenter.uke.DailyChartPresenter;
import tv.vlive.ui.presenter.uke.EmptySpacePresenter;
import tv.vlive.ui.presenter.uke.HotLivePresenter;
import tv.vlive.ui.presenter.uke.PlaylistPresenter;
import com.naver.vapp.ui.uke.UkeLegacyPresenter;
import com.naver.vapp.ui.globaltab.discover.VideoPresenter;
import tv.vlive.ui.support.PaginatedLoader;
import tv.vlive.util.Logger;

/**
 * Discover Fragment
 */
public class DiscoverFragment extends HomeFragment {

    private Logger logger = Logger.create(DiscoverFragment.class);

    private RxContent rxContent;
    private LoadingContext loadingContext;
    private FragmentDiscoverBinding binding;

    private ZenroRex adapter;
    private PaginatedLoader<VideoModel> loader;
    private UIExceptionExecutor exceptionExecutor;
    private Handler handler;
    /**
     * Time of the last load or visible return; used for the 20 minute reload check.
     */
    private long lastResumeTime;
    private NativeAdLoader nativeAdLoader;
    private AutoPlay autoPlay;

    private ObservableValue<Boolean> visibleObservable = ObservableValue.newEmpty();

    /**
     * Adapter index of the last native ad, or -1 when none has been placed yet or after a reset.
     */
    private int nativeAdIndex = -1;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentDiscoverBinding.inflate(inflater, container, false);
        rxContent = ApiManager.from(getActivity()).getContentService();
        handler = new Handler(Looper.getMainLooper());
        exceptionExecutor = new UIExceptionExecutor(getChildFragmentManager(), binding.discoverErrorFragment);
        autoPlay = AutoPlayUtils.createAutoPlay(binding.recyclerView);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        if (null != nativeAdLoader) {
            nativeAdLoader.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        AnalyticsLogger.screens().sendDiscover();
        setScreen(BAScreen.Discover);
        setupRecyclerView();
        loadLazyRequest();
        lastResumeTime = System.currentTimeMillis();
    }

    /**
     * Scrolls the list back to the top.
     * */
    @Override
    public boolean allowsPopup() {
        // May be called before the view exists; false means nothing was done.
        if (binding == null) {
            return false;
        }
        binding.recyclerView.stopScroll();
        binding.recyclerView.getLayoutManager().scrollToPosition(0);
        // Posted so the header expands after the scroll to the top is handled.
        handler.post(() -> binding.refreshLayout.resetHeaderTranslation());
        return true;
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        if (binding == null) {
            return;
        }
        // Autoplay only runs while the tab is visible.
        autoPlay.setEnabled(visible);
        if (visible) {
            Event.postHomeCoachMarkOverlay(true);
            if (!AnalyticsLogger.isLastScreen("Discover")) {
                AnalyticsLogger.screens().sendDiscover();
            }
            logTabEnter();
            // While the error screen shows, the header is only put back in place; the time check
            // and reload are skipped.
            if (exceptionExecutor.getException() != null) {
                binding.appbarLayout.setTranslationY(0);
                return;
            }
            long now = System.currentTimeMillis();
            // Coming back after more than 20 minutes reloads everything. lastResumeTime is updated
            // even when no reload happens.
            if (now - lastResumeTime > TimeUnit.MINUTES.toMillis(20)) {
                reloadAll();
            }
            lastResumeTime = now;
        }
        // The daily chart section listens for these event strings to track the visibility of the
        // parent tab.
        adapter.getEvent().emit(visible ? "dailychart.parent.visible" : "dailychart.parent.invisible");
        visibleObservable.setValue(visible);
    }

    @Override
    public void onPrepareSelect() {
        reloadAll();
    }

    private Observable<VApi.Response<Recent>> requestRecent(int pageIndex, int pagingSize) {
        return rxContent.recent(pageIndex, pagingSize);
    }

    /**
     * Picks where the next native ad goes. The first ad follows the first latest video with pick
     * order 0, else the first latest video. Later ads go 5 past the previous one. Both results get
     * +1, then are moved just past the last visible row. Example: previous index 12 gives 18, or
     * 21 when row 20 is visible.
     */
    private int findNativeAdPosition() {
        final LinearLayoutManager manager = (LinearLayoutManager) binding.recyclerView.getLayoutManager();
        int position;
        VideoModel videoModel = null;
        if (nativeAdIndex > 0) {
            position = nativeAdIndex + 5;
        } else {
            // With an empty latest list there is no anchor video, so the base position is a fixed
            // 5.
            if (ListUtils.isEmpty(loadingContext.videoList)) {
                position = 5;
            } else {
                for (VideoModel item : loadingContext.videoList) {
                    if (item.getPickSortOrder() == 0) {
                        videoModel = item;
                        break;
                    }
                }
                // 후보가 없으면 첫번째 목록 선택
                if (videoModel == null) {
                    videoModel = loadingContext.videoList.get(0);
                }
                // indexOf gives the video's place in the whole adapter, so the header rows above
                // it are already counted.
                position = 5 + adapter.indexOf(videoModel);
            }
        }

        // 화면 불필요한 오산작위치는 일단 latest section 시작하는 위치에 삽입한다.
        position++;

        // 이미 가시영역 이내면 노출후 다음 위치에 간다.
        if (manager.findLastVisibleItemPosition() >= position) {
            position = manager.findLastVisibleItemPosition() + 1;
        }

        return position;
    }

    private void setupRecyclerView() {
        adapter = new ZenroRex.Builder()
                .setPipeName("discover")
                .addPresenter(new EmptySpacePresenter())
                .addPresenter(new VideoPresenter())
                .addPresenter(new PlaylistPresenter())
                .addPresenter(new HotLivePresenter())
                .addPresenter(new DailyChartPresenter(lifecycle()))
                .addPresenter(UkeLegacyPresenter.of(new HomeBannerListPresenter(this)))
                .addBindingOfType(String.class, R.layout.view_title)
                .addBindingOfType(More.class, R.layout.view_more)
                .addBindingOfType(StringResource.class, R.layout.view_home_sub_title)
                .addBindingPresenter((item, index, type) -> item instanceof NativeAdDisplay && ((NativeAdDisplay) item).isDfp(), R.layout.global_ad_dfp_native_ad)
                .addBindingPresenter((item, index, type) -> item instanceof NativeAdDisplay && ((NativeAdDisplay) item).isFan(), R.layout.global_ad_fan_native_ad)
                .addViewModelOfType(AdDisplay.class, R.layout.view_display_ad, () -> new AdDisplayViewModel(null))
                .build();
        final LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        // Pages come from the recent endpoint; the doOnNext fills loadingContext with the side
        // sections, and only videoList goes on to setOnResult.
        loader = new PaginatedLoader.Builder<VideoModel>(manager, 1)
                .setPageFunction(page -> requestRecent(page.pageIndex, page.pageSize)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .takeUntil(lifecycle().destroyEvents())
                        .doOnNext(recentResponse -> {
                            // Banner, live list and daily chart are replaced only when the
                            // response has them, so an empty page keeps the earlier values.
                            if (!ListUtils.isEmpty(recentResponse.result.eventBannerList)) {
                                loadingContext.banner = HomeBannerListPresenter.createModel(recentResponse.result.eventBannerList);
                            }
                            HotLivePresenter.Model liveList = HotLivePresenter.Model.fromRecent(recentResponse.result);
                            if (liveList != null) {
                                loadingContext.liveList = liveList;
                            }
                            if (!ListUtils.isEmpty(recentResponse.result.pickedVideoList)) {
                                List<VideoModel> pickedVideoList = recentResponse.result.pickedVideoList;
                                ArrayList<VideoModel> live = new ArrayList<>();
                                ArrayList<VideoModel> picked = new ArrayList<>();
                                for (VideoModel videoModel : pickedVideoList) {
                                    if (VideoModelKt.isLive(videoModel)) {
                                        live.add(videoModel);
                                    } else {
                                        picked.add(videoModel);
                                    }
                                }
                                // Live picks go to the front of the live list. Items with the same
                                // videoSeq are removed first, so that no video is listed twice.
                                if (live.size() > 0) {
                                    if (ListUtils.size(loadingContext.liveList) <= 0) {
                                        loadingContext.liveList = HotLivePresenter.Model.fromLiveVideos(live);
                                    } else {
                                        for (VideoModel videoModel : live) {
                                            // loading list to add for dedup videoSeq
                                            if (ListUtils.containsBy(loadingContext.liveList, videoModel, ModelComparators.VIDEO_SEQ)) {
                                                ListUtils.removeBy(loadingContext.liveList, videoModel, ModelComparators.VIDEO_SEQ);
                                            }
                                        }
                                        loadingContext.liveList.addAll(0, live);
                                    }
                                }
                                // Picked list is set to null when all picks were live, so no empty
                                // picked section is added.
                                if (picked.size() > 0) {
                                    loadingContext.pickedList = picked;
                                } else {
                                    loadingContext.pickedList = null;
                                }
                            }
                            DailyChartPresenter.Model dailyChartModels = DailyChartPresenter.Model.fromRecent(recentResponse.result);
                            if (dailyChartModels != null) {
                                loadingContext.dailyChart = dailyChartModels;
                            }
                        })
                        .map(recentResponse -> recentResponse.result.videoList))
                .setOnResult(videoModels -> {
                    // Later pages go straight to the end of the adapter; pick order is reset to 0
                    // like the first page.
                    adapter.addAll(ListUtils.forEach(videoModels, model -> {
                        model.setPickSortOrder(0);
                    }));
                })
                .setBeforeLoad(() -> adapter.add(new More()))
                .setAfterLoad(() -> adapter.removeLastOfType(More.class))
                .buildWithPageSize();
        binding.recyclerView.addOnScrollListener(loader);
        binding.recyclerView.addOnScrollListener(new VideoInfoCentipede(getActivity()));
        binding.recyclerView.setLayoutManager(manager);
        binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                // The adapter position can be -1 or past the end during layout changes; such views
                // get no offset.
                if (position < 0 || position >= adapter.getItemCount()) {
                    return;
                }
                Object item = adapter.get(position);
                Object nextItem = null;
                if (position + 1 < adapter.size()) {
                    nextItem = adapter.get(position + 1);
                }
                if (item instanceof VideoModel) {
                    int offset = 8;
                    // Videos get an 8dp gap below, except above a live list or a display ad that
                    // is not a native ad.
                    if (nextItem instanceof HotLivePresenter.Model ||
                            (nextItem instanceof AdDisplay && !(nextItem instanceof NativeAdDisplay))) {
                        offset = 0;
                    }
                    if (offset > 0) {
                        outRect.bottom = DimenCalculator.dpToPxCached(offset);
                    }
                } else if (item instanceof DailyChartPresenter.Model) {
                    if (!(nextItem instanceof AdDisplay)) {
                        outRect.bottom = DimenCalculator.dpToPxCached(8.0F);
                    }
                } else if (item instanceof NativeAdDisplay) {
                    outRect.bottom = DimenCalculator.dpToPxCached(8.0F);
                } else if (item instanceof AdDisplay) {
                    // A display ad gets a gap below only when a banner list comes right before it.
                    position--;
                    if (position >= 0 && adapter.get(position) instanceof HomeBannerListPresenter.Model) {
                        outRect.bottom = DimenCalculator.dpToPxCached(8.0F);
                    }
                }
            }
        });
        binding.recyclerView.setAdapter(adapter);
        binding.refreshLayout.setFixedViews(binding.title, binding.appbarLayout);
        binding.refreshLayout.setOnRefreshListener(() -> reloadAll());
        binding.upcomingButton.setOnClickListener(v -> {
            AnalyticsLogger.events().clickUpcoming();
            Screen.Upcoming.pushWithBundle(getActivity(), UpcomingFragment.createArgumentsFromWhere("discover"));
        });
        binding.searchButton.setOnClickListener(v -> {
            AnalyticsLogger.events().clickSearch();
            Screen.Search.pushWithBundle(getActivity(), SearchFragment.newArguments("discover"));
        });
    }

    private void loadLazyRequest() {
        // Content is loaded on lazy home requests, tied to the tab visibility value.
        disposeOnDestroy(HomeLazyRequest.INSTANCE.createLazyObservable(visibleObservable.observeWithCurrent())
                .subscribe((Consumer<HomeLazyRequest.HomeRequest>) homeRequests -> loadContent(false)));
    }

    private void reloadAll() {
        if (adapter != null) {
            adapter.getEvent().emit("dailychart.parent.reload");
        }
        loadContent(true);
    }

    private void logTabEnter() {
        new BALog().setSceneId("tab_discover").setAction(BAAction.SCENE_ENTER).setClassifier("tab_discover").send();
    }

    private void requestNativeAd(boolean reset) {
        if (!AdHelper.isNativeAdAllowed()) {
            return;
        }
        // The scroll listener is added only once, when the loader is first created. It asks for
        // the next ad once the user scrolls past the current ad index.
        if (nativeAdLoader == null) {
            synchronized (this) {
                if (nativeAdLoader == null) {
                    nativeAdLoader = new NativeAdLoader(getContext(), "discover_native", "naver", "common");
                    binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                        @Override
                        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                            LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                            if (nativeAdIndex > 0 && manager != null && manager.findLastVisibleItemPosition() > nativeAdIndex) {
                                if (!nativeAdLoader.isLoading()) {
                                    requestNativeAd(false);
                                }
                            }
                        }
                    });
                }
            }
        }
        // A reset clears the loader and index, so the next ad is placed again from the latest
        // section.
        if (reset) {
            nativeAdLoader.reset();
            nativeAdIndex = -1;
        }
        // One request at a time; scroll and reload calls made during a load are dropped.
        if (nativeAdLoader.isLoading()) {
            return;
        }
        logger.info("requestNativeAd lastPosition:" + nativeAdIndex);
        disposeOnDestroy(nativeAdLoader.requestNativeAd()
                .subscribeOn(RxSchedulers.main())
                .observeOn(RxSchedulers.main())
                .subscribe(nativeAdDisplay -> {
                    // The ad can arrive after the activity is gone; it is then discarded.
                    if (getActivity() == null || getActivity().isFinishing()) {
                        return;
                    }
                    if (binding.recyclerView != null && binding.recyclerView.getLayoutManager() != null) {
                        nativeAdIndex = findNativeAdPosition();
                        adapter.add(nativeAdIndex, nativeAdDisplay);
                        logger.info("requestNativeAd load success index:" + nativeAdIndex);
                    }
                }, throwable -> {
                    // Even on failure the index moves forward, so the next scroll-driven request
                    // targets a later spot.
                    nativeAdIndex = findNativeAdPosition();
                    logger.info("requestNativeAd load failed index:" + nativeAdIndex + " msg:" + throwable.getMessage());
                }));
    }

    private void loadContent(boolean reset) {
        // A new context per load, so sections from the previous load never leak in; page callbacks
        // fill it before the subscribe block reads it.
        loadingContext = new LoadingContext();
        // During pull-to-refresh the refresh header already shows progress, so the full loading
        // view is skipped.
        if (!binding.refreshLayout.isRefreshing()) {
            binding.loadingView.setVisibility(View.VISIBLE);
        }
        disposeOnDestroy(NetworkUtil.observeNetworkAvailable()
                .doOnNext(available -> loader.reset())
                .flatMap(available -> loader.loadNextPage())
                .doOnNext(recentListResponse -> loadingContext.videoList = recentListResponse)
                .subscribe(recentList -> {
                    adapter.clear();
                    adapter.add(loadingContext.emptySpace);
                    HomeBannerListPresenter.Model banner = loadingContext.banner;
                    if (banner != null) {
                        adapter.add(banner);
                    }
                    if (!ListUtils.isEmpty(loadingContext.liveList)) {
                        // A single live video is shown as a plain video row and removed from the
                        // latest list, so it is not shown twice.
                        if (ListUtils.size(loadingContext.liveList) == 1) {
                            VideoModel videoModel = loadingContext.liveList.get(0);
                            adapter.add(videoModel);
                            if (ListUtils.containsBy(loadingContext.videoList, videoModel, ModelComparators.VIDEO_SEQ)) {
                                ListUtils.removeBy(loadingContext.videoList, videoModel, ModelComparators.VIDEO_SEQ);
                            }
                        } else {
                            adapter.add(loadingContext.liveList);
                        }
                    }
                    if (!ListUtils.isEmpty(loadingContext.pickedList)) {
                        adapter.addAll(loadingContext.pickedList);
                    }
                    DailyChartPresenter.Model dailyChart = loadingContext.dailyChart;
                    if (dailyChart != null) {
                        adapter.add(dailyChart);
                    }
                    if (AdHelper.isAdAllowed()) {
                        AdDisplay discoveryAd = new AdDisplay(0, "discover_chart", "naver", null, "common");
                        discoveryAd.setPriority(DimensionUtils.dpToPx(getContext(), 8.0F));
                        adapter.add(discoveryAd);
                    }
                    if (!ListUtils.isEmpty(loadingContext.videoList)) {
                        adapter.add(new StringResource(R.string.menu_new));
                        List<VideoModel> latestVideos = ListUtils.forEach(loadingContext.videoList, videoModel -> {
                            videoModel.setPickSortOrder(0);
                        });
                        // When ads are allowed and there are at least 3 latest videos, an ad goes
                        // after the third. Example: 10 videos give 3, ad, 7.
                        if (AdHelper.isAdAllowed() && latestVideos.size() >= 3) {
                            adapter.addAll(latestVideos.subList(0, 3));
                            adapter.add(new AdDisplay(0, "discover_video", "naver", null, "common"));
                            if (latestVideos.size() > 3) {
                                adapter.addAll(latestVideos.subList(3, latestVideos.size()));
                            }
                        } else {
                            adapter.addAll(latestVideos);
                        }
                    }
                    binding.refreshLayout.setRefreshing(false);
                    binding.loadingView.setVisibility(View.GONE);
                    exceptionExecutor.clear();
                    binding.appbarLayout.setTranslationY(0);
                    // Native ad placement needs the finished list, so it is requested last.
                    requestNativeAd(reset);
                }, error -> {
                    binding.refreshLayout.setRefreshing(false);
                    binding.loadingView.setVisibility(View.GONE);
                    exceptionExecutor.handle(error);
                    binding.appbarLayout.setTranslationY(0);
                }));
    }

    private static class LoadingContext {
        List<VideoModel> videoList;
        List<VideoModel> pickedList;
        HotLivePresenter.Model liveList;
        DailyChartPresenter.Model dailyChart;
        HomeBannerListPresenter.Model banner;
        /**
         * Top spacer of 45, added first on every load.
         */
        EmptySpace emptySpace = new EmptySpace(45);
    }
}
