package tv.vlive.ui.home.archive;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.logrider.android.ba.BAAction;
import com.naver.logrider.android.ba.BALog;
import com.naver.support.presenteradapter.PagerPage;
import com.naver.support.presenteradapter.PagerPageAdapter;
import com.naver.vapp.R;
import com.naver.vapp.VApplication;
import com.naver.vapp.databinding.FragmentArchiveBinding;
import com.naver.vapp.utils.LogManager;
import com.naver.vapp.utils.NetworkUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import tv.vlive.api.service.RxContent;
import tv.vlive.application.ApiManager;
import tv.vlive.application.ChannelManager;
import tv.vlive.application.StoreManager;
import tv.vlive.log.analytics.AnalyticsLogger;
import tv.vlive.model.vstore.SeasonHome;
import tv.vlive.model.vstore.Store;
import tv.vlive.model.vstore.Tab;
import tv.vlive.ui.channelhome.ChannelHome;
import tv.vlive.ui.error.UIExceptionExecutor;
import tv.vlive.ui.home.HomeFragment;
import tv.vlive.ui.home.navigation.Screen;
import tv.vlive.ui.share.ShareDialogHelper;
import tv.vlive.ui.share.ShareInterfaceUtil;
import tv.vlive.util.OnPageChangeDefaultListener;
import com.naver.vapp.shared.util.ToastUtil;
import tv.vlive.util.gson.GsonUtil;

public class ArchiveFragment extends HomeFragment {

    private static final String TAG = ArchiveFragment.class.getSimpleName();
    private static final String KEY_STORE_SEQ = "STORE_SEQ";
    private static final String KEY_SEASON_SEQ = "SEASON_SEQ";
    private static final String KEY_TAB = "TAB";

    /**
     * -1 means no store sequence was given in the arguments.
     */
    private int storeSeq = -1;
    private int seasonSeq = 0;
    private Tab.Code initialTab = Tab.Code.FANSHIP;
    private FragmentArchiveBinding binding;
    private RxContent contentService;
    private CompositeDisposable disposables = new CompositeDisposable();
    private UIExceptionExecutor errorExecutor;
    PagerPageAdapter pageAdapter;
    private SeasonHome seasonHome;
    private Map<Tab.Code, Integer> tabIndexes;
    private Store store;
    private boolean pendingAnalyticsLog = false;

    /**
     * The tab is stored by its ordinal, so the order of Tab.Code values must stay the same between
     * writing and reading. A null tab defaults to VLIVE_PLUS.
     */
    public static Bundle createArguments(int storeSeq, int seasonSeq, Tab.Code initialTab) {
        Bundle args = new Bundle();
        args.putInt(KEY_STORE_SEQ, storeSeq);
        args.putInt(KEY_SEASON_SEQ, seasonSeq);
        if (initialTab != null) {
            args.putInt(KEY_TAB, initialTab.ordinal());
        } else {
            args.putInt(KEY_TAB, Tab.Code.VLIVE_PLUS.ordinal());
        }
        return args;
    }

    private void showNetworkError() {
        if (NetworkUtil.isNetworkAvailable()) {
            ToastUtil.showShortResourceToast(requireContext(), R.string.error_temporary);
        } else {
            ToastUtil.showShortResourceToast(requireContext(), R.string.error_network);
        }
    }

    private void initServices() {
        contentService = ApiManager.from(getActivity()).getContentService();
        pageAdapter = new PagerPageAdapter();
    }

    private void loadSeason() {
        binding.loadingView.setVisibility(View.VISIBLE);

        if (disposables == null) {
            return;
        }
        // The season is fetched again whenever the network becomes available, which rebuilds all
        // pages.
        disposables.add(NetworkUtil.observeNetworkAvailable()
            .flatMap(networkAvailable -> contentService.storeSeason(storeSeq, seasonSeq, Tab.Code.VLIVE_PLUS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .takeUntil(lifecycle().destroyEvents()))
            .map(seasonHomeRxResponse -> seasonHomeRxResponse.result)
            .doOnNext(seasonHome -> {
                this.seasonHome = seasonHome;
            })
            .doOnNext(seasonHome -> {
                // Sends a screen log that was put off because the fragment became visible before
                // any name was known.
                if (pendingAnalyticsLog) {
                    pendingAnalyticsLog = false;
                    AnalyticsLogger.screens().logStore(seasonHome.name);
                }
            })
            .doOnNext(season -> {
                // Failures from the store visit record are ignored so they cannot stop the page
                // from loading.
                try {
                    StoreManager storeManager = VApplication.getService(getActivity(), StoreManager.class);
                    storeManager.visit(storeSeq, season.latestReleaseTime);
                } catch (Exception e) {
                }
            })
            .subscribe(season -> {
                logCelebStoreEnter(season);

                binding.setImage(season.image);
                binding.setTitle(season.name);

                ArchiveVliveplusPage vliveplusPage = null;
                ArchiveStickPage stickPage = null;
                ArchiveStickerPage stickerPage = null;
                ArchiveFanshipPage fanshipPage = null;

                pageAdapter.clear();
                tabIndexes = new HashMap<>();

                Tab tab;

                for (int i = 0; i < season.tabs.size(); i++) {
                    tab = season.tabs.get(i);
                    Tab.Code code = tab.code;

                    if (code == Tab.Code.VLIVE_PLUS) {
                        vliveplusPage = new ArchiveVliveplusPage(this, getChildFragmentManager(), storeSeq, season, season.season);

                    } else if (code == Tab.Code.STICKER) {
                        stickerPage = new ArchiveStickerPage(this, getChildFragmentManager(), storeSeq);

                    } else if (code == Tab.Code.FANSHIP) {
                        fanshipPage = new ArchiveFanshipPage(this, getChildFragmentManager(), storeSeq);

                    } else if (code == Tab.Code.LIGHT_STICK) {
                        stickPage = new ArchiveStickPage(this, getChildFragmentManager(), storeSeq);
                    }
                }

                // Pages are added in a fixed order: fanship, vliveplus, stick, sticker. Each index
                // is taken from the page's position in the adapter.
                if (fanshipPage != null) {
                    tabIndexes.put(Tab.Code.FANSHIP, pageAdapter.getCount());
                    pageAdapter.addPage(fanshipPage);
                }
                if (vliveplusPage != null) {
                    tabIndexes.put(Tab.Code.VLIVE_PLUS, pageAdapter.getCount());
                    pageAdapter.addPage(vliveplusPage);
                }
                if (stickPage != null) {
                    tabIndexes.put(Tab.Code.LIGHT_STICK, pageAdapter.getCount());
                    pageAdapter.addPage(stickPage);
                }
                if (stickerPage != null) {
                    tabIndexes.put(Tab.Code.STICKER, pageAdapter.getCount());
                    pageAdapter.addPage(stickerPage);
                }

                // With three offscreen pages, all four possible pages stay alive.
                binding.viewPager.setOffscreenPageLimit(3);
                binding.viewPager.setAdapter(pageAdapter);

                binding.viewPager.addOnPageChangeListener(new OnPageChangeDefaultListener() {
                    @Override
                    public void onPageSelected(int position) {
                        PagerPage page = pageAdapter.getPage(position);
                        if (page instanceof ArchiveVliveplusPage) {
                            AnalyticsLogger.events().logVlivePlusTab(season.name);

                        } else if (page instanceof ArchiveStickerPage) {
                            AnalyticsLogger.events().logStickerTab(season.name);

                        } else if (page instanceof ArchiveFanshipPage) {
                            AnalyticsLogger.events().logFanshipTab(season.name);

                        } else if (page instanceof ArchiveStickPage) {
                            AnalyticsLogger.events().logLightStickTab(season.name);

                        }
                    }
                });

                binding.tabStrip.setViewPager(binding.viewPager);

                // A single page has no need for a tab strip.
                if (pageAdapter.getCount() < 2) {
                    binding.tabStrip.setVisibility(View.GONE);
                } else {
                    binding.tabStrip.setVisibility(View.VISIBLE);
                }

                Integer resultPageIndex = tabIndexes.get(initialTab);

                // Opens the first page when the requested tab is not among the season's tabs.
                if (resultPageIndex == null) {
                    binding.viewPager.setCurrentItem(0);
                } else {
                    binding.viewPager.setCurrentItem(resultPageIndex);
                }

                errorExecutor.clear();
                binding.loadingView.setVisibility(View.GONE);

            }, (error) -> {
                errorExecutor.handle(error);

                binding.loadingView.setVisibility(View.GONE);
            }));
    }

    private void logCelebStoreEnter(SeasonHome season) {
        disposables.add(ChannelManager.from(getContext())
                .isFollowing(season.repChannelSeq)
                .takeUntil(lifecycle().ended())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(isJoined -> {
                    new BALog().setSceneId("celeb_store")
                            .setAction(BAAction.SCENE_ENTER)
                            .setClassifier("celeb_store")
                            .putExtra("channel_id", season.repChannelSeq)
                            .putExtra("cp_id", season.code)
                            .putExtra("is_subscriber", isJoined)
                            .send();
                }, throwable -> {
                    LogManager.error(TAG, throwable.getMessage());
                }));
    }

    /**
     * Share Current Season
     */
    public void shareCurrentPage() {
        int position = binding.viewPager.getCurrentItem();
        PagerPage page = pageAdapter.getPage(position);

        // Reads seasonHome before checking it for null, so this must only be called after a season
        // has loaded.
        if ((page == null) || (seasonHome.code == null)) {
            showNetworkError();
            return;
        }

        if (page instanceof ArchiveVliveplusPage) {
            ArchiveVliveplusPage vliveplusPage = (ArchiveVliveplusPage) page;
            ShareDialogHelper helper = new ShareDialogHelper(getActivity(), ShareInterfaceUtil.createSeasonShare(seasonHome.code, vliveplusPage.getSeasonNumber()));
            helper.show();
            return;

        } else if (page instanceof ArchiveStickerPage) {
            ShareDialogHelper helper = new ShareDialogHelper(getActivity(), ShareInterfaceUtil.createStoreStickerShare(seasonHome.code));
            helper.show();
            return;

        } else if (page instanceof ArchiveFanshipPage) {
            ShareDialogHelper helper = new ShareDialogHelper(getActivity(), ShareInterfaceUtil.createStoreFanshipShare(seasonHome.code));
            helper.show();
            return;

        } else if (page instanceof ArchiveStickPage) {
            ShareDialogHelper helper = new ShareDialogHelper(getActivity(), ShareInterfaceUtil.createStoreLightStickShare(seasonHome.code));
            helper.show();
        }
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        if (visible) {
            if (store != null) {
                AnalyticsLogger.screens().logStore(store.name);
            } else if (seasonHome != null) {
                AnalyticsLogger.screens().logStore(seasonHome.name);
            } else {
                // With no name yet, logging waits until loadSeason delivers the season.
                pendingAnalyticsLog = true;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (tabIndexes == null) {
            return;
        }
        Integer pageIndex = tabIndexes.get(Tab.Code.FANSHIP);
        // Bounds are checked against the number of tab codes, which equals the page count since
        // a code is put only for a page that is added.
        if ((pageIndex == null) || (pageIndex < 0) || (pageIndex >= tabIndexes.size())) {
            return;
        }
        PagerPage pagerPage = pageAdapter.getPage(pageIndex);
        if (pagerPage instanceof ArchiveFanshipPage) {
            ArchiveFanshipPage page = (ArchiveFanshipPage) pagerPage;
            page.forwardActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // bundle may carry a serialized Store
        this.store = GsonUtil.fromBundle(getArguments(), Store.class);

        // if no store available, it might contain season Seq, initial Tab
        if (this.store != null) {
            this.storeSeq = store.vstoreSeq;
        } else {
            if (getArguments() != null) {
                this.storeSeq = getArguments().getInt(KEY_STORE_SEQ, -1);
                this.seasonSeq = getArguments().getInt(KEY_SEASON_SEQ, 0);
                // The tab is read back by ordinal, matching createArguments.
                this.initialTab = Tab.Code.values()[getArguments().getInt(KEY_TAB, Tab.Code.VLIVE_PLUS.ordinal())];
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.binding = FragmentArchiveBinding.inflate(inflater, container, false);
        this.binding.setFragment(this);

        if (this.store != null) {
            this.binding.setImage(this.store.image);
            this.binding.setTitle(this.store.name);
        }
        // Created here because loadSeason's handlers use it, and they run only after
        // onViewCreated.
        this.errorExecutor = new UIExceptionExecutor(getChildFragmentManager(), this.binding.rootView);

        return this.binding.getRoot();
    }

    @Override
    public void onDestroy() {
        if (disposables != null) {
            disposables.dispose();
        }

        super.onDestroy();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        initServices();

        // The small delay holds back the first load until after view creation has finished.
        // takeUntil drops it if the fragment ends before then.
        disposeOnDestroy(Observable.timer(10, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .takeUntil(lifecycle().ended())
                .subscribe(aLong -> {
                    loadSeason();
                }, throwable -> {
                    LogManager.error(TAG, throwable.getMessage());
                }));
    }

    @Override
    public void onPrepareSelect() {
        boolean loaded = false;

        // Reloads only if no ArchivePage reports content. Fanship pages are not ArchivePages and
        // so are never counted.
        for (PagerPage page : pageAdapter.getPages()) {
            if (page instanceof ArchivePage) {
                if (((ArchivePage) page).hasContent()) {
                    loaded = true;
                    break;
                }
            }
        }

        if (!loaded) {
            loadSeason();
        }
    }

    public void trackScreen() {
        Screen.onBackPressed(getActivity());
    }

    /**
     * Open the home of the season's representative channel
     */
    public void openChannelHome() {
        if (seasonHome == null) {
            return;
        }

        // 0 means the season has no representative channel to open.
        if (seasonHome.repChannelSeq == 0) {
            return;
        }

        Screen.ChannelHome.pushWithBundle(getActivity(), ChannelHome.createArguments(seasonHome.repChannelSeq));
        AnalyticsLogger.events().logStoreChannelClick(seasonHome.name);
    }
}
