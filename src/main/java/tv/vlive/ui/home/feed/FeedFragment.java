package tv.vlive.ui.home.feed;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.ServiceConnection;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.logrider.android.ba.BAAction;
import com.naver.logrider.android.ba.BALog;
import com.naver.support.autoplay.AutoPlay;
import com.naver.support.gpop.generated.GpopValue;
import com.naver.support.presenteradapter.ViewModelPresenter;
import com.naver.support.zenrorex.ZenroRex;
import com.naver.support.util.ListUtils;
import com.naver.support.util.PreconditionsKt;
import com.naver.vapp.R;
import com.naver.vapp.VApplication;
import com.naver.vapp.alertdialog.VDialogBuilder;
import com.naver.vapp.auth.LoginManager;
import com.naver.vapp.databinding.FragmentFeedBinding;
import com.naver.vapp.model.v.common.ChannelModel;
import com.naver.vapp.model.v.common.RehearsalModel;
import com.naver.vapp.ui.common.BaseActivity;
import com.navercorp.vlive.uisupport.base.RxSchedulers;
import com.navercorp.vlive.uisupport.utils.CustomFragmentViewLifecycleOwner;
import com.navercorp.vlive.uisupport.utils.RxBus;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import com.naver.vapp.shared.V;
import tv.vlive.api.exception.VApiException;
import tv.vlive.application.ApiManager;
import tv.vlive.application.ChannelManager;
import tv.vlive.application.Event;
import tv.vlive.application.UploadManager;
import tv.vlive.feature.gfp.AdDisplay;
import tv.vlive.feature.gfp.AdHelper;
import tv.vlive.feature.gfp.NativeAdDisplay;
import tv.vlive.feature.gfp.NativeAdLoader;
import tv.vlive.feature.playback.autoplay.AutoPlayUtils;
import tv.vlive.feature.upload.Uploader;
import tv.vlive.feature.upload.service.UploadBinder;
import tv.vlive.log.analytics.AnalyticsLogger;
import tv.vlive.log.ba.constants.BAScreen;
import tv.vlive.model.PostV2;
import tv.vlive.ui.channelhome.ChannelHome;
import tv.vlive.ui.error.LoginRequiredException;
import tv.vlive.ui.error.NoFollowshipException;
import tv.vlive.ui.error.UIException;
import tv.vlive.ui.error.UIExceptionExecutor;
import tv.vlive.ui.home.HomeFragment;
import tv.vlive.ui.home.fanship.detail.FanshipDetailFragment;
import tv.vlive.ui.home.navigation.Screen;
import com.naver.vapp.base.uke.legacy.EmptySpace;
import tv.vlive.ui.model.More;
import tv.vlive.ui.model.UploadStatus;
import tv.vlive.ui.moment.MomentEvent;
import tv.vlive.ui.playback.VideoInfoCentipede;
import tv.vlive.ui.presenter.ChannelListPresenter;
import tv.vlive.ui.presenter.uke.EmptySpacePresenter;
import com.naver.vapp.ui.uke.UkeLegacyPresenter;
import tv.vlive.ui.support.PaginatedLoader;
import tv.vlive.ui.viewmodel.RehearsalViewModel;
import tv.vlive.ui.viewmodel.UploadStatusViewModel;
import tv.vlive.util.Logger;
import com.naver.vapp.shared.util.ToastUtil;
import tv.vlive.log.analytics.GaScrollReportor;

/**
 *
 * 피드 (구독한 채널 최신 콘텐츠 + live cue + 새로운 채널의 콘텐츠 등)
 *
 */
public class FeedFragment extends HomeFragment implements ServiceConnection {
    private static final String AD_PROVIDER = "naver";
    private FeedViewModel viewModel;
    private FragmentFeedBinding binding;
    private ZenroRex adapter;
    private FeedViewModelFactory viewModelFactory;
    private LifecycleOwner viewLifecycleOwner;
    private PaginatedLoader<FeedItem<?>> paginatedLoader;
    private UIExceptionExecutor exceptionExecutor;
    private Handler handler;
    private CompositeDisposable disposables = null;
    private UploadBinder uploadBinder = null; // 서비스 업로드 바인딩 데이터
    private NativeAdLoader nativeAdLoader;
    private AutoPlay autoPlay;
    private int nativeAdPosition = -1;
    private Logger logger = Logger.create(FeedFragment.class);
    private EmptySpace emptySpace = new EmptySpace(48.0f);
    private CustomFragmentViewLifecycleOwner fragmentViewLifecycleOwner;

    private UploadStatusViewModel.OnUploadStatusListener uploadStatusListener = new UploadStatusViewModel.OnUploadStatusListener() {
        @Override
        public void onStart(UploadStatus item) {
            removeUploadStatusItemAt();
            uploadBinder.pause();
        }

        @Override
        public void onFinish(UploadStatus item) {
            uploadBinder.pause();
        }

        @Override
        public void onCancel(UploadStatus item) {
            removeUploadStatusItemAt();
            uploadBinder.pause();
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handler = new Handler(Looper.getMainLooper());
        disposables = new CompositeDisposable();
        viewModelFactory = new FeedViewModelFactory(
                RxBus.from(VApplication.getAppContext()),
                new FeedRepository(ApiManager.from(getActivity()).getContentService(), ChannelManager.from(requireContext())));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = FragmentFeedBinding.inflate(inflater, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        exceptionExecutor = new UIExceptionExecutor(getChildFragmentManager(), binding.feedErrorFragment);
        autoPlay = AutoPlayUtils.createAutoPlay(binding.recyclerView);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        if (disposables != null) {
            disposables.dispose();
            disposables = null;
        }
        // Unbinding here matches the bind in setupViews, which runs once for each view, not once
        // for each fragment.
        UploadManager.from(getActivity()).unbind(requireContext(), this);
        // Drops any pending ad refresh or header reset so it does not run after the fragment is
        // destroyed.
        handler.removeCallbacksAndMessages(null);
        if (nativeAdLoader != null) {
            nativeAdLoader.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        updateLoadState();
    }

    private void updateLoadState() {
        UIException exception = exceptionExecutor.getException();
        if (exception instanceof LoginRequiredException) {
            // reset the header position
            binding.headerView.setTranslationY(0);
            BaseActivity activity = (BaseActivity)getActivity();
            if (activity != null) {
                activity.dismissProgress();
            }
            // Once the user is logged in, a login-required error clears itself on resume by
            // loading the feed again.
            viewModel.load(paginatedLoader, false, true, true);
        } else if (exception instanceof NoFollowshipException || viewModel.isForceRefresh()) {
            // reset the header position
            binding.headerView.setTranslationY(0);
            if (viewModel.isForceRefresh()) {
                viewModel.refresh();
                viewModel.load(paginatedLoader, true, true);
            }
        } else if (viewModel.isFeedLoaded()) {
            LinearLayoutManager layoutManager = (LinearLayoutManager)binding.recyclerView.getLayoutManager();
            if (layoutManager != null) {
                int firstPosition = layoutManager.findFirstVisibleItemPosition();
                int lastPosition = layoutManager.findLastVisibleItemPosition();
                int index = adapter.indexOf(viewModel.getChannelListModelValue());
                // The channel list is rebound only while it is on screen.
                if (firstPosition <= index && index <= lastPosition) {
                    adapter.notifyItemChanged(index);
                }
                Event.postHomeCoachMarkOverlay(true);
            }
        }
    }

    @Override
    public void onServiceConnected(@NonNull ComponentName name, @NonNull IBinder service) {
        uploadBinder = (UploadBinder)service;
        observeUploadEvents(uploadBinder);
        // The loader is bound only after the upload service connects, so the first feed load can
        // already see any upload that is running.
        viewModel.lazyLoad(paginatedLoader);
    }

    @Override
    public void onServiceDisconnected(@NonNull ComponentName name) {
        uploadBinder = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        setupViews();
        setupLifecycleOwner();
        observeViewModel();
        AnalyticsLogger.screen().setName("Feed");
        this.setScreen(BAScreen.Home);
    }

    @Override
    public boolean allowsPopup() {
        binding.recyclerView.stopScroll();
        RecyclerView.LayoutManager layoutManager = binding.recyclerView.getLayoutManager();
        if (layoutManager != null) {
            layoutManager.scrollToPosition(0);
        }
        // The fixed views are reset after the scroll to the top has been applied.
        handler.post(() -> {
            binding.refreshLayout.resetHeaderTranslation();
        });
        viewModel.setLoadingValue(true);
        return true;
    }

    private void setupViews() {
        UploadManager.from(getActivity()).bind(requireContext(), this);
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(FeedViewModel.class);
        binding.setViewModel(viewModel);
        binding.upcomingButton.setOnClickListener(v -> {
            AnalyticsLogger.event().clickUpcoming();
            Screen.Upcoming.pushPlain(getActivity());
        });
        binding.searchImageView.setOnClickListener(v -> {
            AnalyticsLogger.event().clickSearch();
            Screen.Search.pushPlain(getActivity());
        });
        createAdapter();
        setupRecyclerView();

        binding.refreshLayout.setFixedViews(binding.topView, binding.headerView);
        // Pull-to-refresh goes through onPrepareSelect, which finishes a completed upload before
        // refreshing.
        binding.refreshLayout.setOnRefreshListener(this::onPrepareSelect);

        binding.refreshLayout.setOnFixedViewChangedListener((topMargin, headerBottomMarginOffset) -> {
            if (topMargin) {
                // The loading state follows the header while the top margin is fixed; it counts as
                // loading when the header's bottom offset is zero or less.
                viewModel.setLoadingValue(headerBottomMarginOffset <= 0);
            }
        });
        viewModel.setLoadingValue(true);
    }

    @Override
    public void onPrepareSelect() {

        // A completed upload is finished first so its status card drops out of the refreshed feed.
        if (uploadBinder != null && uploadBinder.getWorker() != null
                && uploadBinder.getWorker().getStep() == Uploader.Step.Complete) {
            uploadBinder.pause();
        }

        viewModel.refresh();
        viewModel.load(paginatedLoader, true, false);
    }

    private void observeViewModel() {
        viewModel.getLoadingLiveData().observe(viewLifecycleOwner, flag -> {
            setLoadingVisible(flag);
        });
        viewModel.getFeedLoadParams().observe(viewLifecycleOwner, params -> {
            reloadFeed(params.getForceRefresh(), params.getShowUploadStatus());
        });
        viewModel.getErrorLiveData().observe(viewLifecycleOwner, this::handleLoadError);
        viewModel.getNoNetworkLiveData().observe(viewLifecycleOwner, flag -> {
            showNoNetworkToast();
        });
        viewModel.getChannelInfoLiveData().observe(viewLifecycleOwner, channelInfo -> {
            showFanshipPostAlert(channelInfo);
        });
        viewModel.getApiError().observe(viewLifecycleOwner, this::handleLoadError);
        viewModel.getFollowingChangedLiveData().observe(viewLifecycleOwner, flag -> {
            viewModel.requestForceRefresh();
        });
        viewModel.getUploadStatusRemovedLiveData().observe(viewLifecycleOwner, flag -> {
            removeUploadStatusItem();
        });
        viewModel.getStartPlaybackLiveData().observe(viewLifecycleOwner, event -> {
            onPlaybackStarted(event);
        });
        viewModel.getMomentModeLiveData().observe(viewLifecycleOwner, event -> {
            onMomentModeChanged(event);
        });
        // Uses the custom owner, which moves to STOPPED when the fragment pauses, so the birthday
        // dialog is not shown while the fragment is paused.
        viewModel.getFollowingChannelsLiveData().observe(fragmentViewLifecycleOwner, list -> {
            showBirthdayChannelDialog(list);
        });
        viewModel.getBirthdayCountLiveData().observe(viewLifecycleOwner, channelSeq -> {
            openChannelHome(channelSeq);
        });
        viewModel.getRefreshLiveData().observe(viewLifecycleOwner, flag -> {
            removeMoment();
        });
    }

    private void setupLifecycleOwner() {
        viewLifecycleOwner = getViewLifecycleOwner();
        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager != null) {
            fragmentViewLifecycleOwner = new CustomFragmentViewLifecycleOwner(fragmentManager, viewLifecycleOwner);
            fragmentViewLifecycleOwner.setLifecycleCallback(new CustomFragmentViewLifecycleOwner.LifecycleCallbackAdapter() {
                @Override
                public void onPaused() {
                    fragmentViewLifecycleOwner.dispatchLifecycleEvent(Lifecycle.Event.ON_STOP);
                }
            });
        }
        // Fails fast when there is no fragment manager, because the birthday observer needs this
        // owner.
        PreconditionsKt.check(fragmentViewLifecycleOwner != null);
    }

    private void refreshAdItems() {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        // The delay lets the ad's own layout settle before the rows above it are rebound. The
        // activity is checked again because it may have finished while the callback waited.
        handler.postDelayed(() -> {
            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }
            viewModel.suppressGap();
            int adItemPosition = -1;
            int itemCount = adapter.size();
            for (int i = 0; i < itemCount; i++) {
                Object o = adapter.get(i);
                if (o instanceof AdDisplay) {
                    adItemPosition = i;
                    break;
                }
            }
            // This only rebinds the rows above the first display ad after gaps are suppressed.
            // With no ad, or an ad at row 0, nothing is notified.
            if (adItemPosition > 0) {
                adapter.notifyItemRangeChanged(0, adItemPosition);
            }
        }, 300);
    }

    private void removeMoment() {
        MomentPresenter.ViewModel viewModel = this.viewModel.getMomentModelValue();
        if (viewModel == null || ListUtils.isEmpty(viewModel.getContent())) {
            return;
        }
        int index = adapter.indexOf(viewModel);
        if (index < 0) {
            return;
        }

        // Changing the adapter during a layout pass is not allowed, so the removal is postponed
        // until the layout has finished.
        if (binding.recyclerView.isComputingLayout()) {
            binding.recyclerView.post(() -> removeItemAt(index));
        } else {
            removeItemAt(index);
        }
    }

    private void showNoNetworkToast() {
        ToastUtil.showShortResourceToast(requireContext(), R.string.no_network_connection);
    }

    private void removeUploadStatusItem() {
        removeUploadStatusItemAt();
    }

    private void removeUploadStatusItemAt() {
        UploadStatus viewModel = this.viewModel.getUploadStatusValue();
        if (viewModel == null) return;
        try {
            int adapterIndex = adapter.indexOf(viewModel);
            if (adapterIndex != -1) {
                adapter.remove(adapterIndex);
                // The item above is rebound so its bottom gap is recalculated. Exceptions are
                // swallowed, so a failing removal leaves the status in the view model unchanged.
                adapter.notifyItemChanged(adapterIndex - 1);
                this.viewModel.clearUploadStatus();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        if (binding != null) {
            this.autoPlay.setEnabled(visible);
        }
        if (visible) {
            updateLoadState();
            if (!AnalyticsLogger.isCurrentScreen("Feed")) {
                AnalyticsLogger.screen().send();
            }
            logHomeTabEnter();
        }
        viewModel.setLoadingFlag(visible);
    }

    private void logHomeTabEnter() {
        new BALog()
                .setSceneId("tab_home")
                .setAction(BAAction.SCENE_ENTER)
                .setClassifier("tab_home")
                .send();
    }

    private void createAdapter() {
        adapter = new ZenroRex.Builder()
                .setPipeName("feed")
                .addPresenter(new EmptySpacePresenter())// 상단 공간 만들기
                .addPresenter(new FeedVideoPresenter())
                .addPresenter(new FeedPostPresenter(viewModel)) // 포스트 카드
                .addBindingOfType(More.class, R.layout.view_more) // 더보기
                .addPresenter(new FeedPlaylistPresenter())
                .addPresenter(UkeLegacyPresenter.of(new ChannelListPresenter(false)))
                .addPresenter(new WhatsNewPresenter()) // 새로운 소식 및 신규채널 오픈 알림 카드
                .addPresenter(new FeedBirthdayPresenter(viewModel))
                .addPresenter(UkeLegacyPresenter.of(new ViewModelPresenter(RehearsalModel.class,
                        R.layout.view_rehearsal, RehearsalViewModel.class)))
                .addPresenter(UkeLegacyPresenter.of(new ViewModelPresenter(UploadStatus.class,
                        R.layout.view_upload_status, UploadStatusViewModel.class,
                        uploadStatusListener)))
                .addPresenter(new MomentPresenter(viewModel))
                .addBindingPresenter(((item, row, col) -> item instanceof NativeAdDisplay && ((NativeAdDisplay) item).isDfp()),
                        R.layout.global_ad_dfp_native_ad_new)
                .addBindingPresenter(((item, row, col) -> item instanceof NativeAdDisplay && ((NativeAdDisplay) item).isFan()),
                        R.layout.global_ad_fan_native_ad_new)
                .addViewModelOfType(AdDisplay.class, R.layout.view_display_ad, () -> {
                    return new AdDisplayViewModel(this::refreshAdItems);
                }) // display 광고
                .build();
    }

    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        // The second argument of 5 is passed to the loader's builder, and the page size comes from
        // a remote value with a default of 30. A "More" row shows while a page loads, and a native
        // ad is requested after every page.
        paginatedLoader = new PaginatedLoader.Builder<FeedItem<?>>(layoutManager, 5)
                .setPageSize(GpopValue.optional_api2_content_mychannel_page_size.getInt(getActivity(), 30))
                .setEndCondition(PaginatedLoader.isEmpty)
                .setPageFunction(page -> viewModel.loadFeed(page.pageIndex).toObservable())
                .setOnResult(list -> {
                    if (!ListUtils.isEmpty(list)) {
                        for (FeedItem<?> item : list) {
                            adapter.add(item.getItem());
                        }
                    }
                }).setBeforeLoad(() -> adapter.add(new More()))
                .setAfterLoad(() -> {
                    adapter.removeLastOfType(More.class);
                    loadNativeAd(false);
                })
                .buildWithPageSize();
        binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                                       @NonNull RecyclerView parent,
                                       @NonNull RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                if (position < 0 || position >= adapter.getItemCount()) {
                    return;
                }
                Object currentItem = adapter.get(position);
                // The gap depends on the item and the one after it; the last row passes null as
                // the next item.
                Object nextItem = position + 1 < adapter.size() ? adapter.get(position + 1) : null;
                FeedItemGap gap = viewModel.gapBetween(currentItem, nextItem);
                outRect.bottom = getResources().getDimensionPixelSize(gap.getDimenRes());
            }
        });
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.addOnScrollListener(paginatedLoader);
        binding.recyclerView.setAdapter(adapter);
        List<Class<?>> ignoreList = new ArrayList<>();
        ignoreList.add(EmptySpace.class);
        ignoreList.add(More.class);
        // Spacer and "More" rows are excluded from scroll-depth reporting.
        GaScrollReportor reporter = new GaScrollReportor(2, ignoreList, (position) -> {
            AnalyticsLogger.event().scrollFeed(position);
        });
        binding.recyclerView.addOnScrollListener(reporter);
        binding.recyclerView.addOnScrollListener(new VideoInfoCentipede(getActivity()));
    }

    private boolean isMomentAvailable() {
        return V.Config.momentEnabled
                && V.Preference.momentBanner.get(getActivity())
                && viewModel.getMomentModelValue() != null
                && !ListUtils.isEmpty(viewModel.getMomentModelValue().getContent());
    }

    private void loadNativeAd(boolean isForceRefresh) {
        if (!AdHelper.isNativeAdAllowed()) {
            return;
        }

        if (nativeAdLoader == null) {
            // Double-checked creation makes sure the loader and its scroll listener are created
            // and attached only once, however many times pagination calls this method.
            synchronized (this) {
                if (nativeAdLoader == null) {
                    nativeAdLoader = new NativeAdLoader(getContext(), "feed_native", AD_PROVIDER, "common");
                    // request the next native ad once the last one has been scrolled past
                    binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                        @Override
                        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                            LinearLayoutManager layoutManager = (LinearLayoutManager)recyclerView.getLayoutManager();
                            // This fires only after the user scrolls past the last placed ad and
                            // no request is already in flight. That keeps ads roughly five rows
                            // apart as the user scrolls.
                            if (nativeAdPosition > 0 && layoutManager != null
                                    && layoutManager.findLastVisibleItemPosition() > nativeAdPosition
                                    && !nativeAdLoader.isLoading()) {
                                loadNativeAd(false);
                            }
                        }
                    });
                }
            }
        }

        // A forced refresh rebuilds the adapter, so the old ad position no longer points at a real
        // row and is reset along with the loader.
        if (isForceRefresh) {
            nativeAdLoader.reset();
            nativeAdPosition = - 1;
        }

        if (nativeAdLoader.isLoading()) {
            return;
        }

        logger.info("requestNativeAd lastPosition:" + nativeAdPosition);
        disposeOnDestroy(nativeAdLoader.requestNativeAd()
                .subscribeOn(RxSchedulers.mainThreadScheduler())
                .observeOn(RxSchedulers.mainThreadScheduler())
                .subscribe(ad -> {
            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }
            RecyclerView recyclerView = binding.recyclerView;
            if (recyclerView == null || recyclerView.getLayoutManager() == null) {
                return;
            }
            int index = getNativeAdInsertPosition();
            // The position is stored before the negative check, so -1 from a missing layout
            // manager also stops the scroll listener, which only fires while the position is
            // greater than zero.
            nativeAdPosition = index;
            if (index < 0) {
                return;
            }
            adapter.add(index, ad);
            logger.info("requestNativeAd load success index:" + nativeAdPosition);

        }, error -> {
            // Even when the request fails, the position still moves forward, so the scroll
            // listener asks for the next ad further down instead of retrying at the same row.
            nativeAdPosition = getNativeAdInsertPosition();
            logger.info("requestNativeAd load failed index:" + nativeAdPosition + " msg:" + error.getMessage());
        }));
    }

    private int getNativeAdInsertPosition() {
        LinearLayoutManager layoutManager = (LinearLayoutManager)binding.recyclerView.getLayoutManager();
        if (layoutManager == null) {
            return -1;
        }

        int insertAfterPosition;
        // After the first ad has been placed, each new ad goes five rows past the previous one.
        // Otherwise the anchor is the what's-new card, then the first feed item, then row 0, each
        // plus five.
        if (nativeAdPosition > 0) {
            insertAfterPosition = nativeAdPosition + 5;
        } else if (viewModel.getWhatsNew() != null) {
            insertAfterPosition = adapter.indexOf(viewModel.getWhatsNew());
            insertAfterPosition += 5;
        } else if (!ListUtils.isEmpty(viewModel.getFeedItemsList())) {
            FeedItem<?> feedItem = viewModel.getFeedItemsList().get(0);
            insertAfterPosition = adapter.indexOf(feedItem.getItem());
            insertAfterPosition += 5;
        } else {
            insertAfterPosition = 5;
        }
        // The slot is one past the anchor row, so an anchor at row 3 yields position 9.
        insertAfterPosition++;
        // Returns the later of the computed slot and the row just below the last visible row, so
        // an ad is never inserted above what the user is already looking at. Example: slot 11 with
        // last visible row 14 gives 15; with last visible row 8 it gives 11.
        return layoutManager.findLastVisibleItemPosition() >= insertAfterPosition ?
                layoutManager.findLastVisibleItemPosition() + 1 : insertAfterPosition;
    }

    private void setLoadingVisible(boolean flag) {
        if (flag) {
            showLoading();
        } else {
            hideLoading();
        }
    }

    private void showLoading() {
        if (!binding.refreshLayout.isRefreshing()) {
            binding.loadingView.setVisibility(View.VISIBLE);
        }
    }

    private void hideLoading() {
        binding.headerView.setTranslationY(0);
        binding.refreshLayout.setRefreshing(false);
        binding.loadingView.setVisibility(View.GONE);
    }

    private void openChannelHome(int channelSeq) {
        Bundle args = ChannelHome.createArguments(
                channelSeq, 3);
        Screen.ChannelHome.pushWithBundle(getContext(), args);
    }

    private void removeItemAt(int index) {
        if (index < 0) return;
        adapter.remove(index);
        // Row 0 has no item above it, so nothing else is notified in that case.
        if (index > 0) {
            adapter.notifyItemChanged(index - 1);
        }
    }

    private void handleLoadError(@NonNull Throwable e) {
        if (e instanceof VApiException) {
            VApiException apiException = (VApiException)e;
            // The two codes are handled exactly like every other error except that they are not
            // logged as warnings.
            if (apiException.getCode() == 3001
                    || apiException.getCode() == 9202) {
                hideLoading();
                exceptionExecutor.clear();
                exceptionExecutor.handle(e);
                return;
            }
        }
        logger.warn("load error:" + e.getMessage(), e);
        hideLoading();
        exceptionExecutor.clear();
        exceptionExecutor.handle(e);
    }

    private void showBirthdayChannelDialog(List<ChannelModel> channels) {
        BirthdayChannelDialogView dialogView = new BirthdayChannelDialogView(requireContext());
        dialogView.setChannels(channels);
        dialogView.setTitle(Html.fromHtml(getString(R.string.birthday_banner_popup)));
        Dialog dialog = new VDialogBuilder(requireContext())
                .setCustomView(dialogView, 0, ContextCompat.getColor(requireContext(), R.color.TRANSPARENT))
                .show();
        // The birthday count is stored only when the dialog reports at least one click; the dialog
        // always closes afterwards.
        disposeOnDestroy(BirthdayChannelDialogView.observeClicks(dialogView).subscribe(count -> {
            if (count > 0) {
                viewModel.setBirthdayCount(count);
            }
            dialog.dismiss();
        }));
    }

    private void showFanshipPostAlert(PostV2.ChannelInfo channelInfo) {
        new VDialogBuilder(requireContext())
                .setMessage((CharSequence) getString(R.string.feed_post_alert_popup, channelInfo.channelName))
                .setNegativeButton(R.string.do_next, (dlg, b) -> {
                    dlg.dismiss();
                }).setPositiveButton2(R.string.buy, (dlg, b) -> {
                    Screen.FanshipDetail.pushWithBundle(getContext(),
                            FanshipDetailFragment.createArgs(channelInfo.channelSeq));
                    dlg.dismiss();
                })
                .show();
    }

    private void reloadFeed(boolean autoPlay, boolean addMoment) {
        adapter.clear();
        exceptionExecutor.clear();
        populateAdapter(addMoment);
        hideLoading();
        loadNativeAd(autoPlay);
    }

    private void addUploadStatus(boolean enabled) {
        // An upload card is shown while the upload is still running. A completed upload is shown
        // only when the caller asks to keep it.
        if ((uploadBinder != null && uploadBinder.getWorker() != null)
                && (uploadBinder.getWorker().getStep() != Uploader.Step.Complete || enabled)) {
            if (viewModel.getUploadStatusValue() == null) {
                viewModel.setUploadStatus(new UploadStatus(uploadBinder));
            }
            adapter.add(viewModel.getUploadStatusValue());
        }
    }

    /**
     * The order is fixed: spacer, channel list, upload status, rehearsals, then feed items mixed
     * with the display ad, what's-new, birthday and moment cards. The moment and ad placement code
     * relies on this order.
     */
    private void populateAdapter(boolean addMoments) {
        adapter.add(emptySpace);
        adapter.add(viewModel.getChannelListModelValue());
        addUploadStatus(addMoments);
        if (!ListUtils.isEmpty(viewModel.getRehearsalListValue())) {
            adapter.addAll(viewModel.getRehearsalListValue());
        }
        // This copies the list so pollFirstItem can take items from the front without changing the
        // view model's list.
        List<FeedItem<?>> items = new ArrayList<>(viewModel.getFeedItemsList());

        FeedItem<?> item = pollFirstItem(items);
        if (item != null) {
            adapter.add(item.getItem());
        }
        if (AdHelper.isAdAllowed()) {
            adapter.add(new AdDisplay(1, "feed", AD_PROVIDER, null,
                    "common"));
        }
        if (viewModel.getWhatsNew() != null) {
            adapter.add(viewModel.getWhatsNew());
        }
        item = pollFirstItem(items);
        if (item != null) {
            adapter.add(item.getItem());
        }
        FeedBirthdayPresenter.ViewModel birthdayModel = viewModel.getBirthdayModelValue();
        if (birthdayModel != null) {
            adapter.add(birthdayModel);
        }
        item = pollFirstItem(items);
        if (item != null) {
            adapter.add(item.getItem());
        }
        if (isMomentAvailable()) {
            adapter.add(viewModel.getMomentModelValue());
        }
        if (!ListUtils.isEmpty(items)) {
            for (FeedItem<?> i : items) {
                adapter.add(i.getItem());
            }
        }
    }

    @Nullable
    private FeedItem<?> pollFirstItem(List<FeedItem<?>> item) {
        if (ListUtils.isEmpty(item)) {
            return null;
        }
        return item.remove(0);
    }

    private void observeUploadEvents(UploadBinder binder) {
        disposables.add(binder.events.observeOn(RxSchedulers.mainThreadScheduler())
                .filter(it -> viewModel != null && viewModel.isFeedLoaded()
                        && it.worker != null)
                .subscribe(it -> {
                    Uploader.Step step = it.worker.getStep();
                    if (step == Uploader.Step.Cancel) {
                        removeUploadStatusItemAt();
                        return;
                    }

                    // Scrolls to the top when an upload starts so its status card can be seen.
                    if (step == Uploader.Step.RequestToken) {
                        binding.recyclerView.smoothScrollToPosition(0);
                    }

                    if (viewModel.getUploadStatusValue() == null) {
                        // uploadStatus 최초 생성
                        int index = adapter.indexOf(viewModel.getChannelListModelValue()) + 1;
                        viewModel.setUploadStatus(new UploadStatus(binder));
                        adapter.add(index, viewModel.getUploadStatusValue());
                    } else {
                        // The full refresh keeps the upload card, so the finished upload stays
                        // visible after the feed reloads.
                        if (step == Uploader.Step.Complete) {
                            viewModel.refresh();
                            viewModel.load(paginatedLoader, true, true);
                        }
                    }
                })
        );
    }

    private void onPlaybackStarted(Event.StartPlayback event) {
        UploadStatus uploadStatus = viewModel.getUploadStatusValue();
        if (uploadStatus != null) {
            try {
                if (uploadStatus.binder.getWorker().getVideoSeq() == event.playbackSeq) {
                    removeUploadStatusItemAt();
                }
            } catch (Exception e) {
            }
        }
    }

    private void onMomentModeChanged(MomentEvent.MomentModeEvent event) {
        if (!V.Config.momentEnabled) {
            return;
        }
        if (!LoginManager.isLoggedIn()) {
            return;
        }
        MomentPresenter.ViewModel viewModel = this.viewModel.getMomentModelValue();
        if (viewModel == null || ListUtils.isEmpty(viewModel.getContent())) {
            return;
        }
        if (event.isOn) {
            // An index above zero means the moment is already in the list, so it is not added
            // twice.
            if (adapter.indexOf(viewModel) > 0) {
                return;
            }
            int index;
            List<FeedItem<?>> feedItems = this.viewModel.getFeedItemsList();
            if (!ListUtils.isEmpty(feedItems)) {
                // These defaults match populateAdapter when neither card is present: spacer and
                // channel list come first, then the first feed item if there is one.
                index = 3;
            } else {
                index = 2;
            }

            if (this.viewModel.getWhatsNew() != null) {
                int whatIndex = adapter.indexOf(this.viewModel.getWhatsNew());
                // With the what's-new card present, the moment goes after the feed items that
                // populateAdapter places behind that card. A birthday card below it overrides
                // this, because populateAdapter adds the moment after the birthday card and the
                // third feed item.
                if (feedItems.size() <= 1) {
                    index = whatIndex + 1;
                } else if (feedItems.size() > 2) {
                    index = whatIndex + 3;
                } else {
                    index = whatIndex + 2;
                }
            }
            FeedBirthdayPresenter.ViewModel birthdayViewModel = this.viewModel.getBirthdayModelValue();
            if (birthdayViewModel != null) {
                int birthdayIndex = adapter.indexOf(birthdayViewModel);
                if (feedItems.size() > 2) {
                    index = birthdayIndex + 2;
                } else {
                    index = birthdayIndex + 1;
                }
            }
            adapter.add(index, viewModel);
            // The row above is rebound because its bottom gap depends on the item that follows it.
            adapter.notifyItemChanged(index - 1);
        } else {
            LinearLayoutManager layoutManager = (LinearLayoutManager)binding.recyclerView.getLayoutManager();
            if (layoutManager == null) {
                return;
            }
            if (adapter.indexOf(viewModel) > 0) {
                int index = adapter.indexOf(viewModel);
                adapter.remove(viewModel);
                adapter.notifyItemChanged(index - 1);
                // If the list is near the top after the removal, the header is pulled back to its
                // resting position.
                if (layoutManager.findFirstVisibleItemPosition() < 2) {
                    binding.headerView.setTranslationY(0);
                }
            }
        }
    }
}
