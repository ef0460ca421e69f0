package tv.vlive.ui.home.account;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.support.presenteradapter.BindingPresenter;
import com.naver.support.presenteradapter.PresenterAdapter;
import com.naver.vapp.R;
import com.naver.vapp.VApplication;
import com.naver.vapp.auth.LoginManager;
import com.naver.vapp.databinding.FragmentBackTitleAccountBinding;
import com.naver.vapp.model.v2.store.CoinUsage;
import com.naver.vapp.model.v2.store.UserCoin;
import com.naver.vapp.model.v2.v.Empty;
import com.naver.vapp.store.VStoreRequester;
import com.naver.vapp.ui.common.ActivityUtils;
import com.naver.vapp.ui.live.tool.ActivityChecker;
import com.naver.vapp.ui.common.BaseActivity;
import com.naver.vapp.utils.DimenCalculator;
import com.naver.vapp.utils.NetworkUtil;
import com.navercorp.vlive.uisupport.base.RxSchedulers;
import com.navercorp.vlive.uisupport.utils.RxBus;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import tv.vlive.api.service.RxContent;
import tv.vlive.application.ApiManager;
import tv.vlive.application.Event;
import tv.vlive.feature.playback.AntiSingletonCompat;
import tv.vlive.feature.store.Market;
import tv.vlive.log.analytics.AnalyticsLogger;
import tv.vlive.model.GiftCoin;
import tv.vlive.model.PurchasesCoin;
import tv.vlive.ui.error.UIExceptionExecutor;
import tv.vlive.ui.home.HomeFragment;
import tv.vlive.ui.home.navigation.ModalActivity;
import tv.vlive.ui.home.navigation.Screen;
import com.naver.vapp.ui.globaltab.more.mycoin.EmptyMyCoinModel;
import com.naver.vapp.base.uke.legacy.EmptySpace;
import tv.vlive.ui.model.Footer;
import tv.vlive.ui.model.More;
import tv.vlive.ui.presenter.EmptySpacePresenter;
import tv.vlive.ui.presenter.FooterPresenter;
import tv.vlive.ui.presenter.MyCoinTabPresenter;
import tv.vlive.ui.support.PaginatedLoader;

/**
 * Shows the signed-in user's coin balance with two history tabs, EARNED (gift and purchased coins)
 * and SPENT (coin usages). The list always starts with a fixed three-row header: spacer, balance,
 * tab bar. Index 3 onward holds the tab's content.
 */
public class MyCoinFragment extends HomeFragment {

    /**
     * Guards refreshCoinAndTab so that only one balance fetch runs at a time.
     */
    private boolean isLoading = false;

    private MyCoinTab.Code tab = MyCoinTab.Code.EARNED;

    private static final String PAGE_CODE = "P008";

    /**
     * Holds the rows fetched for the current tab. The paginated result callbacks append to these
     * lists, so each fresh load replaces the whole list rather than adding to it.
     */
    private static class LoadingContext {
        List<GiftCoin> gifts = new ArrayList<>();
        List<PurchasesCoin> purchases = new ArrayList<>();
        List<CoinUsage> usages = new ArrayList<>();
    }

    private FragmentBackTitleAccountBinding binding;

    private UIExceptionExecutor exceptionExecutor;
    private PresenterAdapter adapter;
    private PaginatedLoader<PurchasesCoin> purchaseLoader;
    private PaginatedLoader<CoinUsage> usageLoader;
    private LoadingContext loadingContext;
    private UserCoin userCoin;
    private MyCoinTabPresenter.Model tabModel;
    private Footer footer;
    private More moreItem;
    private RxContent contentService;
    private Disposable requestDisposable;
    private Disposable tabDisposable;
    private Disposable giftDisposable;
    private Disposable coinEventSubscription;

    private Market market;

    private boolean headerShown = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTrackingName("My_coin");
        // The activity must be a BaseActivity, otherwise this cast throws.
        market = new Market((BaseActivity) getActivity());
        footer = new Footer(Footer.Type.Coin);
        // The footer stays in the list as an anchor for pagination even while it is hidden. Page
        // loads insert rows before it and put it back at the end.
        footer.setHidden(true);
        moreItem = new More();
        loadingContext = new LoadingContext();
    }

    @Override
    @Nullable
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentBackTitleAccountBinding.inflate(inflater, container, false);
        contentService = ApiManager.from(getActivity()).getContentService();
        exceptionExecutor = new UIExceptionExecutor(getChildFragmentManager(), binding.accountErrorFragment);
        // A modal screen that is the only back-stack entry has nothing to go back to, so it shows
        // a close button instead.
        if (getActivity() instanceof ModalActivity && getFragmentManager().getBackStackEntryCount() == 1) {
            binding.titleLayout.backButton.setVisibility(View.GONE);
            binding.titleLayout.closeButton.setVisibility(View.VISIBLE);
        } else {
            binding.titleLayout.backButton.setVisibility(View.VISIBLE);
            binding.titleLayout.closeButton.setVisibility(View.GONE);
        }
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        // Each request is disposed so that its callbacks cannot touch the binding or the adapter
        // after the fragment is gone.
        if (giftDisposable != null && !giftDisposable.isDisposed()) {
            giftDisposable.dispose();
            giftDisposable = null;
        }
        if (requestDisposable != null && !requestDisposable.isDisposed()) {
            requestDisposable.dispose();
            requestDisposable = null;
        }
        if (tabDisposable != null && !tabDisposable.isDisposed()) {
            tabDisposable.dispose();
            tabDisposable = null;
        }
        if (coinEventSubscription != null && !coinEventSubscription.isDisposed()) {
            coinEventSubscription.dispose();
            coinEventSubscription = null;
        }
        super.onDestroy();
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        setUp();
        refreshCoinAndTab();
        new VStoreRequester(getActivity()).queryInapp();
    }

    public void onPageReady() {

    }

    @Override
    public void onVisibilityChanged(boolean isVisible) {

    }

    @Override
    public void onPrepareSelect() {
        // Only one paginated loader may listen to scrolling at a time. Otherwise scrolling one tab
        // would fetch pages for the other tab.
        if (tab == MyCoinTab.Code.EARNED) {
            loadEarned();
            if (usageLoader != null) {
                binding.recyclerView.removeOnScrollListener(usageLoader);
            }
            if (purchaseLoader != null) {
                binding.recyclerView.addOnScrollListener(purchaseLoader);
            }
        } else {
            loadSpent();
            if (usageLoader != null) {
                binding.recyclerView.addOnScrollListener(usageLoader);
            }
            if (purchaseLoader != null) {
                binding.recyclerView.removeOnScrollListener(purchaseLoader);
            }
        }
    }

    public void goBack() {
        Screen.onBackPressed(getActivity());
    }

    /**
     * Loads the first purchase page, then the gift coins, and replaces everything below the
     * header. Gifts come first, sorted newest first, then purchases, then the footer.
     */
    private void loadEarned() {
        // A tab load that is still running is disposed before this one replaces it.
        if (tabDisposable != null && !tabDisposable.isDisposed()) {
            tabDisposable.dispose();
        }
        tabDisposable = NetworkUtil.observeNetworkAvailable()
                .doOnNext(available -> {
                    binding.loadingView.setVisibility(View.VISIBLE);
                    // The loader is reset before each first-page request, so pagination starts
                    // again from offset 0.
                    purchaseLoader.reset();
                })
                .flatMap(requestGift -> purchaseLoader.loadNextPage())
                .doOnNext(purchases -> loadingContext.purchases = purchases)
                .flatMap(purchases -> requestGiftCoins())
                .doOnNext(gifts -> loadingContext.gifts = gifts)
                .subscribe(gifts -> {
                    tabDisposable = null;
                    updateHeader();
                    // The empty-state row appears only when both sources return nothing. Gifts
                    // alone or purchases alone still render as a list.
                    if (loadingContext.purchases.isEmpty() && loadingContext.gifts.isEmpty()) {
                        adapter.addObject(new EmptyMyCoinModel(getString(R.string.coin_charge_empty)));
                    } else {
                        sortGiftCoins(loadingContext.gifts);
                        adapter.addAll(loadingContext.gifts);
                        adapter.addAll(loadingContext.purchases);
                        adapter.addObject(footer);
                    }
                    // With no pending gift coins, the gift-coin state kept by LoginManager is
                    // reset.
                    if (loadingContext.gifts.isEmpty()) {
                        LoginManager.resetGiftCoin();
                    }
                    binding.loadingView.setVisibility(View.GONE);
                    exceptionExecutor.clear();
                }, throwable -> {
                    tabDisposable = null;
                    binding.loadingView.setVisibility(View.GONE);
                    // A NullPointerException is treated as "no data". The full header is rebuilt
                    // and the empty state is shown instead of an error page.
                    if (throwable instanceof NullPointerException) {
                        adapter.clear();
                        adapter.addObject(new EmptySpace(48.0f));
                        if (userCoin != null) {
                            adapter.addObject(userCoin.totalAmount);
                        } else {
                            adapter.addObject(0);
                        }
                        adapter.addObject(tabModel);
                        adapter.addObject(new EmptyMyCoinModel(getString(R.string.coin_charge_empty)));
                        adapter.addObject(footer);
                    }
                    exceptionExecutor.handle(throwable);
                });

        // The purchase loader is attached here as well as in onPrepareSelect. Attaching it again
        // may leave it registered twice.
        if (usageLoader != null) {
            binding.recyclerView.removeOnScrollListener(usageLoader);
        }
        binding.recyclerView.addOnScrollListener(purchaseLoader);
    }

    /**
     * Same flow as loadEarned, but for the usage history. There is only one source, so no gift
     * request is made.
     */
    private void loadSpent() {
        if (tabDisposable != null && !tabDisposable.isDisposed()) {
            tabDisposable.dispose();
        }
        tabDisposable = NetworkUtil.observeNetworkAvailable()
                .doOnNext(available -> {
                    binding.loadingView.setVisibility(View.VISIBLE);
                    usageLoader.reset();
                })
                .flatMap(requestUsage -> usageLoader.loadNextPage())
                .doOnNext(stats -> loadingContext.usages = stats)
                .subscribe(stats -> {
                    tabDisposable = null;
                    updateHeader();
                    if (loadingContext.usages.isEmpty()) {
                        adapter.addObject(new EmptyMyCoinModel(getString(R.string.coin_use_empty)));
                    } else {
                        adapter.addAll(loadingContext.usages);
                        adapter.addObject(footer);
                    }
                    binding.loadingView.setVisibility(View.GONE);
                    exceptionExecutor.clear();
                }, throwable -> {
                    tabDisposable = null;
                    binding.loadingView.setVisibility(View.GONE);
                    // The error view is cleared before the fallback rows are built. handle() below
                    // then decides what to show for the current throwable.
                    exceptionExecutor.clear();
                    if (throwable instanceof NullPointerException) {
                        // Keeps the three header rows and drops only the tab content.
                        adapter.removeAllFromIndex(3);
                        adapter.addObject(new EmptyMyCoinModel(getString(R.string.coin_use_empty)));
                        adapter.addObject(footer);
                    }
                    exceptionExecutor.handle(throwable);
                });

        if (purchaseLoader != null) {
            binding.recyclerView.removeOnScrollListener(purchaseLoader);
        }
        binding.recyclerView.addOnScrollListener(usageLoader);
    }

    public void close() {
        ActivityChecker.finishActivity(getActivity());
    }

    public static Bundle createArguments(MyCoinTab.Code tab) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(TAB_ARG_KEY, tab);
        return bundle;
    }

    /**
     * Fetches all gift coins in one request, filtered by playback region and locale. The results
     * are delivered on the main thread.
     */
    private Observable<List<GiftCoin>> requestGiftCoins() {
        return contentService.requestStoreUserGiftCoin(
                AntiSingletonCompat.getPlaybackRegion(getContext()),
                AntiSingletonCompat.getPlaybackLocale(getContext()))
                .map(response -> response.results)
                .subscribeOn(RxSchedulers.backgroundScheduler())
                .observeOn(RxSchedulers.mainThreadScheduler());
    }

    private static final String TAB_ARG_KEY = "TAB";

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (market != null) {
            market.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void setUp() {
        // Any tab argument other than EARNED falls back to SPENT. With no argument at all, the
        // field default EARNED stays.
        if (getArguments() != null && getArguments().getSerializable(TAB_ARG_KEY) != null) {
            Serializable serializable = getArguments().getSerializable(TAB_ARG_KEY);
            tab = serializable != MyCoinTab.Code.EARNED ? MyCoinTab.Code.SPENT : MyCoinTab.Code.EARNED;
        }

        binding.titleLayout.backButton.setOnClickListener(view -> goBack());
        binding.titleLayout.closeButton.setOnClickListener(view -> goBack());
        binding.titleLayout.titleTextView.setText(getString(R.string.my_coin));

        tabModel = new MyCoinTabPresenter.Model(tab);

        // Each row type is rendered by the presenter registered for its class. Integer rows are
        // the balance, which is why a bare 0 stands in when the balance is unknown.
        adapter = new PresenterAdapter();
        adapter.addPresenter(new EmptySpacePresenter());
        adapter.addPresenter(new BindingPresenter(Integer.class, R.layout.view_mycoin_currentstate, this));
        adapter.addPresenter(new MyCoinTabPresenter(newTab -> {
            onTabChanged(newTab);
        }));
        adapter.addPresenter(new BindingPresenter(GiftCoin.class, R.layout.mycoin_giftcoin_item, this));
        adapter.addPresenter(new BindingPresenter(PurchasesCoin.class, R.layout.mycoin_purchase_item));
        adapter.addPresenter(new BindingPresenter(CoinUsage.class, R.layout.mycoin_usage_item, this));
        adapter.addPresenter(new FooterPresenter(data -> {
            // adds a temporary spacer, scrolls to the end, then removes the spacer again
            EmptySpace emptySpace = new EmptySpace(0.0f);
            adapter.addObject(emptySpace);
            binding.recyclerView.post(() -> {
                binding.recyclerView.scrollToPosition(adapter.getItemCount() - 1);
                binding.recyclerView.post(() -> adapter.removeObject(emptySpace));
            });
        }));
        adapter.addPresenter(new BindingPresenter(EmptyMyCoinModel.class, R.layout.view_mycoin_no_history));
        adapter.addPresenter(new BindingPresenter(More.class, R.layout.view_more));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addOnScrollListener(new TitleScrollListener(binding.titleLayout.titleLayout));
        binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NotNull Rect outRect, @NotNull View view, @NotNull RecyclerView parent, @NotNull RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                // Positions can be stale or -1 during layout and animations, so the row lookup is
                // skipped when it is out of range.
                if (position < 0 || position >= adapter.getItemCount()) {
                    return;
                }
                Object object = adapter.getObject(position);
                if (object instanceof Empty) {
                    return;
                } else if (object instanceof Footer) {
                    outRect.top = DimenCalculator.dpToPxCached(30.0f);
                }
            }
        });
        // Pages hold 10 rows. The second argument, 3, is passed as it stands to PaginatedLoader.
        purchaseLoader = new PaginatedLoader.Builder<PurchasesCoin>(linearLayoutManager, 3)
                .setPageSize(10)
                .setPageFunction(page -> {
                    return contentService.requestStoreUsersOrdersCoin(page.getOffset(), page.pageSize,
                            AntiSingletonCompat.getPlaybackRegion(getContext()),
                            AntiSingletonCompat.getPlaybackLocale(getContext()),
                            true, PAGE_CODE)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .map(response -> response.results);
                })
                .setOnResult(purchases -> {
                    // New rows go directly before the footer, and the footer is re-appended.
                    // Example: with the footer at index 10, the 10 new rows take indices 10 to 19
                    // and the footer moves to 20.
                    loadingContext.purchases.addAll(purchases);
                    int footerPosition = adapter.indexOf(footer);
                    adapter.removeAllFromIndex(footerPosition);
                    adapter.addAll(footerPosition, purchases);
                    adapter.addObject(footer);
                })
                .setBeforeLoad(() -> {
                    // Puts the "more" indicator directly above the footer while a page is loading.
                    int footerPosition = adapter.indexOf(footer);
                    adapter.addObject(footerPosition, moreItem);
                })
                .setAfterLoad(() -> {
                    // Index -1 means the indicator was already removed, for example by a full list
                    // rebuild.
                    int position = adapter.indexOf(moreItem);
                    if (position != -1) {
                        adapter.remove(position);
                    }
                })
                .buildWithPageSize();
        usageLoader = new PaginatedLoader.Builder<CoinUsage>(linearLayoutManager, 3)
                .setPageSize(10)
                .setPageFunction(page -> {
                    return contentService.requestStoreUserUsageCoin(
                            AntiSingletonCompat.getPlaybackRegion(getContext()),
                            AntiSingletonCompat.getPlaybackLocale(getContext()),
                            page.getOffset(), PAGE_CODE).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .map(response -> response.results);
                })
                .setOnResult(usages -> {
                    loadingContext.usages.addAll(usages);
                    int footerPosition = adapter.indexOf(footer);
                    adapter.removeAllFromIndex(footerPosition);
                    adapter.addAll(footerPosition, usages);
                    adapter.addObject(footer);
                })
                .setBeforeLoad(() -> {
                    int footerPosition = adapter.indexOf(footer);
                    adapter.addObject(footerPosition, moreItem);
                })
                .setAfterLoad(() -> {
                    int position = adapter.indexOf(moreItem);
                    if (position != -1) {
                        adapter.remove(position);
                    }
                })
                .buildWithPageSize();

        // A coin event from anywhere in the app triggers a refresh of the balance and of the
        // current tab.
        if (coinEventSubscription != null && !coinEventSubscription.isDisposed()) {
            coinEventSubscription.dispose();
        }
        coinEventSubscription =
                RxBus.get(VApplication.getAppContext())
                        .filter(object -> object instanceof Event.Coin)
                        .cast(Event.Coin.class)
                        .subscribe(this::onCoinEvent);
    }

    /**
     * Builds the three header rows the first time it runs. After that it only updates the balance
     * at index 1 and clears the content from index 3 on. Later code relies on index 3 being the
     * first content row.
     */
    private void updateHeader() {
        if (headerShown) {
            if (userCoin != null) {
                adapter.replaceObject(1, userCoin.totalAmount);
            }
            adapter.removeAllFromIndex(3);
        } else {
            adapter.clear();
            adapter.addObject(new EmptySpace(48.0f));
            if (userCoin != null) {
                adapter.addObject(userCoin.totalAmount);
            } else {
                adapter.addObject(0);
            }
            adapter.addObject(tabModel);
        }
        headerShown = true;
    }

    /**
     * Fetches the balance first, then loads the current tab, so the header shows the new amount.
     */
    private void refreshCoinAndTab() {
        if (isLoading) {
            return;
        }
        isLoading = true;
        binding.loadingView.setVisibility(View.VISIBLE);
        requestDisposable = NetworkUtil.observeNetworkAvailable()
                .flatMap(requestCoin -> market.fetchUserCoin())
                .doOnNext(coin -> userCoin = coin)
                .doOnDispose(() -> isLoading = false)
                .subscribe(coin -> {
                    requestDisposable = null;
                    isLoading = false;
                    exceptionExecutor.clear();
                    binding.loadingView.setVisibility(View.GONE);
                    if (tab == MyCoinTab.Code.EARNED) {
                        loadEarned();
                    } else {
                        loadSpent();
                    }
                }, throwable -> {
                    requestDisposable = null;
                    exceptionExecutor.handle(throwable);
                    binding.loadingView.setVisibility(View.GONE);
                    isLoading = false;
                });
    }

    private void sortGiftCoins(List<GiftCoin> giftCoins) {
        // Sorts in descending order of giftSeq, so the highest sequence comes first. Equal values
        // keep their relative order, because Collections.sort is stable.
        Collections.sort(giftCoins, (left, right) -> {
            if (left.giftSeq == right.giftSeq) {
                return 0;
            }
            return left.giftSeq > right.giftSeq ? -1 : 1;
        });
    }

    private void onTabChanged(MyCoinTab.Code newTab) {
        // Re-selecting the current tab is a no-op, so no duplicate request is made.
        if (tab == newTab) {
            return;
        }
        // The old tab's rows are removed right away, so they do not show while the new tab loads.
        adapter.removeAllFromIndex(3);
        tab = newTab;
        if (newTab == MyCoinTab.Code.EARNED) {
            loadEarned();
            AnalyticsLogger.get().logMyCoinEarnedTab();
        } else if (newTab == MyCoinTab.Code.SPENT) {
            loadSpent();
            AnalyticsLogger.get().logMyCoinSpentTab();
        }
        // Shows the title bar again, since the scroll listener may have shifted it off screen.
        binding.titleLayout.titleLayout.setTranslationY(0);
    }

    private void onCoinEvent(Event.Coin event) {
        // A newer coin event replaces any pending request, so only the latest balance ends up
        // being applied.
        if (requestDisposable != null && !requestDisposable.isDisposed()) {
            requestDisposable.dispose();
            requestDisposable = null;
        }
        binding.loadingView.setVisibility(View.VISIBLE);
        requestDisposable = NetworkUtil.observeNetworkAvailable()
                .flatMap(requestCoin -> market.fetchUserCoin())
                .doOnNext(coin -> userCoin = coin)
                .subscribe(coin -> {
                    requestDisposable = null;
                    exceptionExecutor.clear();
                    binding.loadingView.setVisibility(View.GONE);
                    if (tab == MyCoinTab.Code.EARNED) {
                        loadEarned();
                    } else {
                        loadSpent();
                    }
                }, throwable -> {
                    requestDisposable = null;
                    exceptionExecutor.handle(throwable);
                    binding.loadingView.setVisibility(View.GONE);
                });
    }

    /**
     * Only one gift purchase can run at a time. Taps made while one is in flight are ignored.
     */
    public void buyGiftCoin(GiftCoin giftCoin) {
        if (giftDisposable != null) {
            return;
        }
        binding.loadingView.setVisibility(View.VISIBLE);
        giftDisposable = market.purchaseGiftCoin(giftCoin)
                .subscribe(success -> {
                    giftDisposable = null;
                    binding.loadingView.setVisibility(View.GONE);
                    // The balance is refreshed on success and on failure alike, because the
                    // purchase may have gone through either way.
                    refreshCoinAndTab();
                }, throwable -> {
                    giftDisposable = null;
                    binding.loadingView.setVisibility(View.GONE);
                    refreshCoinAndTab();
                });
    }
}
