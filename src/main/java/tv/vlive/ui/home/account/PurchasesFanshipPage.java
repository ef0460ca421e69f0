package tv.vlive.ui.home.account;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.support.zenrorex.UkeConditionFactory;
import com.naver.support.util.ListUtils;
import com.naver.vapp.R;
import com.naver.vapp.databinding.PurchasesPageListBinding;
import com.naver.vapp.model.v2.store.TicketInventory;
import com.naver.vapp.utils.NetworkUtil;
import com.navercorp.vlive.uisupport.base.RxSchedulers;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import tv.vlive.api.service.RxStore;
import tv.vlive.application.ApiManager;
import tv.vlive.ui.error.NoPurchasesFanshipItemException;
import tv.vlive.ui.error.UIExceptionExecutor;
import com.naver.vapp.base.uke.legacy.EmptySpace;
import tv.vlive.ui.model.FanshipInventory;
import tv.vlive.ui.model.More;
import tv.vlive.ui.model.NoPurchasesFanshipModel;
import tv.vlive.ui.model.PurchaseCategory;
import tv.vlive.ui.model.PurchaseCategoryDivider;
import tv.vlive.ui.support.PaginatedLoader;

/**
 * Lists fanship tickets in two phases: NORMAL and WAIT tickets are paged first, then EXPIRE
 * tickets, under their own category headers.
 */
public class PurchasesFanshipPage extends PurchasesPage {

    private static final int PAGE_SIZE = 30;
    private static final int MAX_RESULTS = 110;

    public static final int FANSHIP_PAGE_TYPE = 0;
    private RxStore storeService;
    private PurchasesPageListBinding binding;

    private List<FanshipInventory> activeInventories;
    private ArrayList<FanshipInventory> expiredInventories;
    private boolean reachedEnd = false;
    private PaginatedLoader<FanshipInventory> loader;

    private Disposable disposable;
    private OnPurchasesScrollChangedListener scrollListener;

    public PurchasesFanshipPage(Context context, FragmentManager fm, OnPurchasesScrollChangedListener scrollListener, int type) {
        super(context, fm, type);
        setupFanship();
        this.scrollListener = scrollListener;
    }

    private static final int DIVIDER_SPACE = 8;
    private static final int CATEGORY_SPACE = 12;
    // once the active list is exhausted, pages are fetched from the expired list
    private boolean expiredPhase = false;

    /**
     * A page shorter than the requested size ends the current phase. The first short page switches
     * to the expired phase without ending; a short page in that phase marks reachedEnd.
     */
    private BiFunction<List<?>, Integer, Boolean> loadMorePredicate = (items, hint) -> {
        if (items.size() < hint) {
            if (expiredPhase) {
                reachedEnd = true;
                return true;
            }
            expiredPhase = true;
        }
        return false;
    };

    private Function<PaginatedLoader.Page, ObservableSource<List<FanshipInventory>>> pageFetcher = (page) -> {
        if (!expiredPhase) {
            // page.size() is used as the offset into the active list; expired pages use the count
            // already loaded instead.
            return storeService.fanshipPurchase(page.size(), page.pageSize, "NORMAL,WAIT")
                    .subscribeOn(RxSchedulers.backgroundScheduler())
                    .observeOn(RxSchedulers.mainThreadScheduler())
                    .flatMap(ticketInventories -> {
                        boolean firstCategory = ListUtils.isEmpty(activeInventories);
                        boolean showCategory = !ListUtils.isEmpty(ticketInventories);
                        // Adds a spacer before each active page, not only the first.
                        adapter.add(new EmptySpace(9.0f));
                        if (firstCategory && showCategory) {
                            adapter.add(new PurchaseCategory(R.string.buylist_title_active, CATEGORY_SPACE, CATEGORY_SPACE));
                        }
                        List<FanshipInventory> result = new ArrayList<>();
                        for (TicketInventory ticketInventory : ticketInventories) {
                            result.add(new FanshipInventory(ticketInventory, false));
                        }
                        activeInventories.addAll(result);
                        return Observable.just(result);
                    });
        }
        return storeService.fanshipPurchase(expiredInventories.size(), page.pageSize, "EXPIRE")
                .subscribeOn(RxSchedulers.backgroundScheduler())
                .observeOn(RxSchedulers.mainThreadScheduler())
                .flatMap(ticketInventories -> {
                    boolean showCategory = !ListUtils.isEmpty(ticketInventories);
                    boolean firstCategory = ListUtils.isEmpty(expiredInventories);
                    boolean noActive = ListUtils.isEmpty(activeInventories);
                    // On the first expired page, the active header is removed if there were no
                    // active items. Otherwise the last active item is flagged and a divider is
                    // added before the expired header.
                    if (firstCategory && showCategory) {
                        if (noActive) {
                            adapter.remove(UkeConditionFactory.ofType(PurchaseCategory.class));
                        } else {
                            int index = adapter.lastIndexOf(FanshipInventory.class);
                            FanshipInventory inventory = (FanshipInventory) adapter.get(index);
                            inventory.available = true;
                            adapter.set(index, inventory);
                            adapter.add(new PurchaseCategoryDivider(DIVIDER_SPACE, DIVIDER_SPACE));
                        }
                        adapter.add(new PurchaseCategory(R.string.expired, CATEGORY_SPACE, CATEGORY_SPACE));
                    }
                    List<FanshipInventory> result = new ArrayList<>();
                    for (TicketInventory ticketInventory : ticketInventories) {
                        result.add(new FanshipInventory(ticketInventory, false));
                    }
                    boolean empty = ListUtils.isEmpty(expiredInventories);
                    // Replaces everything after position 0 with the empty-state model when neither
                    // list produced any items.
                    if (reachedEnd && noActive && empty) {
                        adapter.removeAllMatching((f, p, c) -> p > 0);
                        adapter.add(new NoPurchasesFanshipModel());
                    }
                    expiredInventories.addAll(result);
                    return Observable.just(result);
                });
    };

    private void initList() {
        // The id and executor are replaced at line 834 with the fanship ones; only that second
        // setup takes effect.
        binding.pageOnlyErrorFragment.setId(R.id.purchases_light_stick_error_fragment);
        errorExecutor = new UIExceptionExecutor(fragmentManager, binding.pageOnlyErrorFragment);
        LinearLayoutManager manager = new LinearLayoutManager(context);

        loader = new PaginatedLoader.Builder<FanshipInventory>(manager)
                .setPageSize(PAGE_SIZE)
                .setEndCondition(loadMorePredicate)
                .setBeforeLoad(() -> adapter.add(new More()))
                .setPageFunction(pageFetcher)
                .setAfterLoad(() -> adapter.removeLastOfType(More.class))
                .setOnResult(results -> {
                    // At the end, either shows the empty state or flags the last item and adds a
                    // divider and the bottom spacer.
                    adapter.addAll(results);
                    if (reachedEnd) {
                        if (activeInventories.size() == 0 && expiredInventories.size() == 0) {
                            adapter.removeAllMatching((f, p, c) -> p > 0);
                            adapter.add(new NoPurchasesFanshipModel());
                        } else {
                            int index = adapter.lastIndexOf(FanshipInventory.class);
                            FanshipInventory inventory = (FanshipInventory) adapter.get(index);
                            inventory.available = true;
                            adapter.set(index, inventory);
                            adapter.add(new PurchaseCategoryDivider(DIVIDER_SPACE, DIVIDER_SPACE));
                            adapter.add(new EmptyBottomModel());
                        }
                    }
                })
                .buildWithPageSize();

        binding.recyclerView.setLayoutManager(manager);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addOnScrollListener(loader);
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                scrollListener.onPurchasesScrolled(FANSHIP_PAGE_TYPE, recyclerView, dx, dy);
            }
        });

        binding.pageOnlyErrorFragment.setId(R.id.purchases_fanship_error_fragment);
        errorExecutor = new UIExceptionExecutor(fragmentManager, binding.pageOnlyErrorFragment);
        binding.refreshLayout.attachHeaderView(null, binding.headerView);
        binding.refreshLayout.setOnHeightListener(height -> scrollListener.onPurchasesScrollStateChanged(binding.recyclerView, height));
        binding.refreshLayout.setOnRefreshListener(() -> {
            forceReload = true;
            loadPurchases();
        });
    }

    @Override
    public String getTitle() {
        return context.getString(R.string.fanship);
    }

    public void loadPurchases() {
        // Without forceReload, an adapter that already has items is kept as it is.
        if (!forceReload && adapter != null && adapter.getItemCount() > 0) {
            return;
        }
        if (disposable != null || binding == null) {
            return;
        }
        disposable = NetworkUtil.observeNetworkAvailable()
                .doOnNext(a -> {
                    if (!binding.refreshLayout.isRefreshing()) {
                        binding.loadingView.setVisibility(View.VISIBLE);
                    }
                    // Each network-available emission resets both phases, the loader and the
                    // adapter before loading the first page again.
                    activeInventories = new ArrayList<>();
                    expiredInventories = new ArrayList<>();
                    expiredPhase = false;
                    reachedEnd = false;
                    loader.reset();
                    adapter.clear();
                })
                .flatMap(a -> loader.loadNextPage())
                .observeOn(RxSchedulers.mainThreadScheduler())
                .subscribe(result -> {
                    finishRefresh();
                    adapter.addAll(result);
                }, (error) -> {
                    if (error instanceof NullPointerException) {
                        error = new NoPurchasesFanshipItemException();
                    }
                    finishRefresh();
                    errorExecutor.handle(error);
                });
    }

    private void finishRefresh() {
        if (disposable != null) {
            disposable.dispose();
        }
        disposable = null;
        // forceReload is cleared only here, so later calls without a forced reload reuse the list.
        forceReload = false;
        errorExecutor.clear();
        binding.refreshLayout.setRefreshing(false);
        binding.loadingView.setVisibility(View.GONE);
    }

    public void refresh() {
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
        forceReload = true;
        loadPurchases();
    }

    @Override
    public void onDestory() {
        if (disposable != null) {
            disposable.dispose();
        }
        disposable = null;
    }

    @Override
    public void onCreate(PurchasesPageListBinding binding) {
        this.binding = binding;
        storeService = ApiManager.from(context).getStoreService();
        initList();
        // Only the page at position 0 loads as soon as it is created.
        if (tab == 0) {
            loadPurchases();
        }
    }

    public static class EmptyBottomModel {
    }

}
