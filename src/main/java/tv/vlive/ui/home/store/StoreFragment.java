package tv.vlive.ui.home.store;

import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.logrider.android.ba.BAAction;
import com.naver.logrider.android.ba.BALog;
import com.naver.support.presenteradapter.StubPresenter;
import com.naver.support.presenteradapter.ViewModelPresenter;
import com.naver.support.zenrorex.ZenroRex;
import com.naver.support.util.ListUtils;
import com.naver.vapp.R;
import com.naver.vapp.auth.LoginManager;
import com.naver.vapp.databinding.FragmentStoreBinding;
import com.naver.vapp.utils.DimenCalculator;
import com.naver.vapp.utils.NetworkUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import tv.vlive.api.service.RxContent;
import tv.vlive.application.ApiManager;
import tv.vlive.application.Event;
import tv.vlive.log.analytics.AnalyticsLogger;
import tv.vlive.log.ba.constants.BAScreen;
import tv.vlive.model.Stick;
import tv.vlive.model.vstore.Banner;
import tv.vlive.model.vstore.Panel;
import tv.vlive.model.vstore.Sticker;
import tv.vlive.model.vstore.StoreHome;
import tv.vlive.model.vstore.StoreList;
import tv.vlive.model.vstore.Tab;
import tv.vlive.ui.error.UIExceptionExecutor;
import tv.vlive.ui.home.HomeFragment;
import tv.vlive.ui.home.navigation.Animation;
import tv.vlive.ui.home.navigation.Screen;
import com.naver.vapp.base.uke.legacy.EmptySpace;
import tv.vlive.ui.model.Footer;
import tv.vlive.ui.model.PanelPackageWide;
import tv.vlive.ui.presenter.EmptySpacePresenter;
import tv.vlive.ui.presenter.FooterPresenter;
import tv.vlive.ui.presenter.PackageWidePresenter;
import tv.vlive.ui.presenter.StoreBannerListPresenter;
import tv.vlive.ui.presenter.StoreListPresenter;
import com.naver.vapp.ui.uke.UkeLegacyPresenter;
import tv.vlive.ui.viewmodel.StickViewModel;
import tv.vlive.ui.viewmodel.StickerViewModel;

public class StoreFragment extends HomeFragment {
    private static final int vlivePlusTab = 1;

    private int headerCount = 0;
    private Tab.Code currentTab = Tab.Code.FANSHIP;

    private Handler handler;
    private Data data;
    private Disposable loadDisposable;
    private RxContent contentService;
    private FragmentStoreBinding binding;
    private ZenroRex adapter;
    private StoreTabPresenter.Model tabModel;
    private StoreBannerListPresenter bannerPresenter;
    private StoreBannerListPresenter.Model bannerModel;
    private GridLayoutManager layoutManager;
    private UIExceptionExecutor exceptionExecutor;

    private String loginKey;

    private void setupList() {
        loginKey = LoginManager.getUserCode();
        data = new Data();
        tabModel = new StoreTabPresenter.Model(currentTab);
        bannerPresenter = new StoreBannerListPresenter(this);
        adapter = new ZenroRex.Builder()
                .addPresenter(UkeLegacyPresenter.of(new EmptySpacePresenter()))
                .addPresenter(UkeLegacyPresenter.of(new StoreListPresenter()))
                .addPresenter(UkeLegacyPresenter.of(new StoreTabPresenter(this::selectTab)))
                .addPresenter(UkeLegacyPresenter.of(new PackageWidePresenter()))
                .addPresenter(UkeLegacyPresenter.of(new ViewModelPresenter(Sticker.class, R.layout.view_sticker, StickerViewModel.class)))
                .addPresenter(UkeLegacyPresenter.of(new FooterPresenter(view ->
                        binding.recyclerView.scrollToPosition(adapter.getItemCount() - 1))))
                .addPresenter(UkeLegacyPresenter.of(bannerPresenter))
                .addViewModelClassOfType(Stick.class, R.layout.view_stick, StickViewModel.class)
                .addViewModelClassOfType(StoreHome.Fanship.class, R.layout.view_store_fanship, StoreHome.FanshipViewModel.class)
                .build();
        adapter.getPipe().put("entryPoint", "Store");

        layoutManager = new GridLayoutManager(getActivity(), 2);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Header rows, every tab except FANSHIP and LIGHT_STICK, the footer and a trailing
                // EmptySpace fill both columns; only fanship and light stick items sit two per
                // row.
                if (position <= (headerCount - 1) ||
                        (tabModel.getCode() != Tab.Code.FANSHIP && tabModel.getCode() != Tab.Code.LIGHT_STICK) ||
                        adapter.get(position) instanceof Footer ||
                        (position == adapter.getItemCount() - 1 && adapter.get(position) instanceof EmptySpace)) {
                    return 2;
                }
                return 1;
            }
        });
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setItemAnimator(null);
        binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                if (position < 0 || position >= adapter.getItemCount())
                    return;
                if (adapter.get(position) instanceof EmptySpace)
                    return;
                if (adapter.get(position) instanceof Footer) {
                    outRect.left = 0;
                    outRect.right = 0;
                    outRect.top = DimenCalculator.dpToPxCached(30.0F);
                    outRect.bottom = 0;
                    return;
                } else if (position > (headerCount - 1)
                        && !(adapter.get(position) instanceof Footer)
                        && !(adapter.get(position) instanceof EmptySpace)) {
                    if (tabModel.getCode() == Tab.Code.VLIVE_PLUS) {
                        outRect.left = 0;
                        outRect.right = 0;
                        outRect.bottom = DimenCalculator.dpToPxCached(18.0F);
                    } else if (tabModel.getCode() == Tab.Code.STICKER) {
                        outRect.bottom = DimenCalculator.dpToPxCached(24.0F);
                    } else if (tabModel.getCode() == Tab.Code.FANSHIP) {
                        // the left column holds the odd positions when the header count is odd
                        boolean oddLeft = ((headerCount - 1) % 2 == 1) ? false : true;
                        // Left-column items get 15dp outside and 5dp inside, right-column items
                        // the mirror, so both columns show the same 10dp gap between them.
                        if (position % 2 == (oddLeft ? 1 : 0)) {
                            outRect.left = DimenCalculator.dpToPxCached(15.0F);
                            outRect.right = DimenCalculator.dpToPxCached(5.0F);
                        } else {
                            outRect.left = DimenCalculator.dpToPxCached(5.0F);
                            outRect.right = DimenCalculator.dpToPxCached(15.0F);
                        }
                        outRect.bottom = DimenCalculator.dpToPxCached(10.0F);
                    } else if (tabModel.getCode() == Tab.Code.LIGHT_STICK) {
                        // Same column parity rule as the fanship tab, which shares the two-column
                        // span layout.
                        boolean oddLeft = ((headerCount - 1) % 2 == 1) ? false : true;
                        if (position % 2 == (oddLeft ? 1 : 0)) {
                            outRect.left = DimenCalculator.dpToPxCached(15.0F);
                            outRect.right = DimenCalculator.dpToPxCached(5.0F);
                        } else {
                            outRect.left = DimenCalculator.dpToPxCached(5.0F);
                            outRect.right = DimenCalculator.dpToPxCached(15.0F);
                        }
                        outRect.bottom = DimenCalculator.dpToPxCached(11.0F);
                    }
                }
            }
        });
        binding.recyclerView.setAdapter(adapter);

        binding.pullToRefresh.attachHeaderView(binding.refreshView, binding.relativeContainer);
        binding.pullToRefresh.setOnRefreshListener(this::onPrepareSelect);
    }

    private void observeConfiguration() {
        disposeOnDestroy(configuration().subscribe(configuration -> {
            refreshTabModel();
        }));
    }

    private void refreshTabModel() {
        int index = adapter.indexOf(StoreTabPresenter.Model.class);
        if (index == -1) {
            return;
        }
        Object model = adapter.get(index);
        if (!(model instanceof StoreTabPresenter.Model)) {
            return;
        }
        adapter.set(index, model);
    }

    private void logSceneEnter() {
        new BALog()
                .setSceneId("store")
                .setAction(BAAction.SCENE_ENTER)
                .setClassifier("store")
                .send();
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        if (!visible) {
            return;
        }
        Event.postHomeCoachMarkOverlay(true);
        if (!AnalyticsLogger.isCurrentScreen("Store")) {
            AnalyticsLogger.screen().sendStore();
        }
        if (adapter != null) {
            if (!TextUtils.equals(loginKey, LoginManager.getUserCode())) {
                adapter.notifyDataSetChanged();
                loginKey = LoginManager.getUserCode();
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            int tabIdx = getArguments().getInt("STORE_TAB", 0);
            switch (tabIdx) {
                case 0:
                    currentTab = Tab.Code.FANSHIP;
                    break;
                case vlivePlusTab:
                    currentTab = Tab.Code.VLIVE_PLUS;
                    break;
                case 2:
                    currentTab = Tab.Code.LIGHT_STICK;
                    break;
                case 3:
                    currentTab = Tab.Code.STICKER;
                    break;
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentStoreBinding.inflate(inflater, container, false);
        binding.setFragment(this);
        this.contentService = ApiManager.from(getActivity()).getContentService();
        handler = new Handler(Looper.getMainLooper());
        exceptionExecutor = new UIExceptionExecutor(getChildFragmentManager(), binding.container);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        refreshTabModel();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        setupList();
        loadStore(currentTab);
        observeConfiguration();

        AnalyticsLogger.screen().sendStore();

        logSceneEnter();
        setScreen(BAScreen.Store);
    }

    @Override
    public boolean allowsPopup() {
        binding.recyclerView.stopScroll();
        binding.recyclerView.getLayoutManager().scrollToPosition(0);
        handler.post(() -> binding.pullToRefresh.resetHeaderTranslation());
        return true;
    }

    @Override
    public void onPrepareSelect() {
        loadStore(tabModel.code);
    }

    public void openSearch() {
        AnalyticsLogger.event().sendStoreSearch();
        Screen.StoreSearch.pushWithAnimation(getActivity(), Animation.FadeInOut);
    }

    private void loadStore(Tab.Code tabCode) {
        // a call while a load is still running only cancels that load
        if (loadDisposable != null && !loadDisposable.isDisposed()) {
            loadDisposable.dispose();
            return;
        }

        if (data == null) {
            data = new Data();
        }

        if (!binding.pullToRefresh.isRefreshing()) {
            binding.loadingView.setVisibility(View.VISIBLE);
        }
        // Scrolls to the top and clears any header translation, so rebuilt header rows are in view
        // when results arrive.
        binding.recyclerView.smoothScrollToPosition(0);
        binding.relativeContainer.setTranslationY(0);
        loadDisposable = NetworkUtil.observeNetworkAvailable().flatMap(one -> {
            // The store list is fetched once and cached in data; later loads reuse it and only
            // fetch the tab's home content.
            if (data.storeList == null) {
                return contentService.storeList().
                        subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                                takeUntil(lifecycle().destroyed()).map((res) -> res.result);
            }
            return Observable.just(data.storeList);
        }).doOnNext((list) -> {
            data.storeList = list;
        }).flatMap(list -> contentService.storeHome(tabCode).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                takeUntil(lifecycle().destroyEvents())).doOnNext((res) -> {
            // The header rows are built only on the first home response; later responses keep them
            // and only swap banners, so headerCount stays in step with the adapter.
            if (data.home == null) {
                data.home = res.result;
                adapter.clear();
                headerCount = 0;
                bannerModel = null;
                // The leading EmptySpace keeps index 1 free for the banner, which updateBanners
                // relies on when it adds, replaces or removes it.
                adapter.add(new EmptySpace(48.0F));
                if (data.home.banners != null && data.home.banners.size() > 0) {
                    bannerModel = StoreBannerListPresenter.newModel(data.home.banners);
                    adapter.add(1, bannerModel);
                }
                if (data.storeList.vstores != null && data.storeList.vstores.size() > 0) {
                    adapter.add(StoreListPresenter.newModel(data.storeList.vstores));
                    adapter.add(new EmptySpace(8.0F, Color.parseColor("#f1f1f4")));
                }
                adapter.add(tabModel);
                // headerCount counts every row through the tab bar; selectTab removes everything
                // at or after this index.
                headerCount = adapter.size();
            } else {
                // A null banner list from the server still goes to updateBanners, which removes a
                // shown banner row.
                if (res.result.banners != null) {
                    if (data.home.banners == null || !res.result.banners.equals(data.home.banners)) {
                        updateBanners(res.result.banners);
                    }
                } else {
                    updateBanners(res.result.banners);
                }
            }
            // Only the requested tab's list is stored; a null list becomes empty so selectTab does
            // not refetch it endlessly.
            if (tabCode == Tab.Code.VLIVE_PLUS) {
                data.home.panels = res.result.panels;
                if (data.home.panels == null) {
                    data.home.panels = new ArrayList<>();
                }
            } else if (tabCode == Tab.Code.STICKER) {
                data.home.stickers = res.result.stickers;
                if (data.home.stickers == null) {
                    data.home.stickers = new ArrayList<>();
                }
            } else if (tabCode == Tab.Code.FANSHIP) {
                data.home.fanships = res.result.fanships;
                if (data.home.fanships == null) {
                    data.home.fanships = new ArrayList<>();
                }
            } else if (tabCode == Tab.Code.LIGHT_STICK) {
                data.home.lightSticks = res.result.lightSticks;
                if (data.home.lightSticks == null) {
                    data.home.lightSticks = new ArrayList<>();
                }
            }
        }).subscribe(res -> {
            // Rebuilds content for the tab now shown, which can differ from tabCode if the user
            // switched tabs during the load.
            selectTab(tabModel.getCode());
            binding.pullToRefresh.setRefreshing(false);
            binding.loadingView.setVisibility(View.GONE);
            exceptionExecutor.clear();
            // Clearing the handle lets the next loadStore start a load instead of taking the
            // cancel branch.
            loadDisposable = null;
        }, e -> {
            binding.pullToRefresh.setRefreshing(false);
            binding.loadingView.setVisibility(View.GONE);
            exceptionExecutor.clear();
            loadDisposable = null;
            this.exceptionExecutor.handle(e);
        });
    }


    private void logTabExposure(Tab.Code code) {
        new BALog()
                .setSceneId("store")
                .setAction(BAAction.EXPOSURE)
                .setClassifier("store_tab")
                .putExtra("store_tab_name", code.getNameForBA())
                .send();
    }

    private void updateBanners(List<Banner> banners) {
        int index = adapter.indexOf(StoreBannerListPresenter.Model.class);
        if (!ListUtils.isEmpty(banners)) {
            data.home.banners = banners;
            bannerModel = StoreBannerListPresenter.newModel(banners);
            // The banner is only ever at index 1; any other position is left as it is.
            if (index == 1) {
                adapter.set(1, bannerModel);
            } else if (index < 0) {
                // Inserting or removing the banner shifts every content row, so headerCount moves
                // with it.
                headerCount++;
                adapter.add(1, bannerModel);
            }
        } else {
            data.home.banners = banners;
            if (index == 1) {
                adapter.remove(index);
                headerCount--;
            }
        }
    }

    public void selectTab(Tab.Code tabCode) {
        // Before setupList runs there is no tab model, so the choice is kept for the first load.
        if (tabModel == null) {
            currentTab = tabCode;
            return;
        }

        // No home data yet: the load's success path calls selectTab again once data exists.
        if (data == null || data.home == null) {
            loadStore(tabCode);
            return;
        }

        if (tabModel.code != tabCode) {
            this.tabModel.code = tabCode;
            adapter.notifyItemChanged(adapter.indexOf(tabModel));
        }

        // drop every item below the header rows
        adapter.removeAllMatching((item, position, viewType) -> {
            return position >= headerCount;
        });

        // A tab whose list was never fetched is loaded first; after the load each list is at least
        // empty, so this branch runs at most once per tab.
        if ((tabCode == Tab.Code.VLIVE_PLUS && data.home.panels == null) ||
                (tabCode == Tab.Code.STICKER && data.home.stickers == null) ||
                (tabCode == Tab.Code.FANSHIP && data.home.fanships == null) ||
                (tabCode == Tab.Code.LIGHT_STICK && data.home.lightSticks == null)) {
            loadStore(tabCode);
            return;
        } else {
            if (tabCode == Tab.Code.VLIVE_PLUS) {
                List<Object> panelViews = new ArrayList<>();
                if (data.home.panels.size() > 0) {
                    for (Panel panel : data.home.panels) {
                        for (Panel.Item item : panel.itemGroups) {
                            if (panel.template == Panel.Template.PackageWide) {
                                // Package-wide items are shown only when on sale or tied to at
                                // least one coupon.
                                if (!"sale".equalsIgnoreCase(item.saleStatus) &&
                                        !(item.relatedCoupons != null && item.relatedCoupons.size() > 0)) {
                                    continue;
                                }
                                PanelPackageWide packageWide = new PanelPackageWide(item);
                                panelViews.add(packageWide);
                            }
                        }
                    }
                }
                adapter.addAll(panelViews);
                AnalyticsLogger.event().sendVlivePlusTab();
            } else if (tabCode == Tab.Code.STICKER) {
                if (data.home.stickers.size() > 0) {
                    List<Object> views = new ArrayList<>();
                    for (Sticker sticker : data.home.stickers) {
                        if (ListUtils.isEmpty(sticker.vStoreStickers)) {
                            continue;
                        }
                        views.add(sticker);
                    }
                    adapter.addAll(views);
                }
                AnalyticsLogger.event().sendStickerTab();
            } else if (tabCode == Tab.Code.FANSHIP) {
                if (data.home.fanships.size() > 0) {
                    adapter.addAll(data.home.fanships);
                }
                AnalyticsLogger.event().sendFanshipTab();
            } else if (tabCode == Tab.Code.LIGHT_STICK) {
                List<Object> views = new ArrayList<>();
                if (data.home.lightSticks.size() > 0) {
                    views.addAll(data.home.lightSticks);
                }
                adapter.addAll(views);
                AnalyticsLogger.event().sendLightStickTab();
            }
            logTabExposure(tabCode);

            // The banner view holder may be absent or of another type while off screen or
            // mid-layout; any failure here only skips syncing the banner to the tab.
            try {
                int bannerIndex = adapter.indexOf(bannerModel);
                if (bannerIndex >= 0
                        && layoutManager.findFirstVisibleItemPosition() <= bannerIndex
                        && layoutManager.findLastVisibleItemPosition() >= bannerIndex) {
                    UkeLegacyPresenter.LegacyViewHolder legacyViewHolder = (UkeLegacyPresenter.LegacyViewHolder)
                            binding.recyclerView.findViewHolderForAdapterPosition(bannerIndex);
                    bannerPresenter.scrollToTab((StubPresenter.ViewHolder) legacyViewHolder.wrapped, tabCode);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Footer and trailing EmptySpace are added after a short delay on the main thread,
            // behind the content rows just added.
            disposeOnDestroy(Observable.timer(100, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).
                    subscribe((s) -> {
                        adapter.add(new Footer());
                        adapter.add(new EmptySpace(0.0F));
                    }));
        }
    }

    /**
     * Per-fragment cache of server results; home is null until the first home response builds the
     * header rows.
     */
    private static class Data {
        public StoreList storeList;
        public StoreHome home;
    }
}
