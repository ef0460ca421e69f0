package com.naver.vapp.ui.globaltab.more.purchased;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.vapp.R;
import com.naver.vapp.base.extension.NetworkUtilExKt;
import com.naver.vapp.base.store.RxStore;
import com.naver.vapp.base.uke.legacy.EmptySpace;
import com.naver.vapp.databinding.PurchasesPageListBinding;
import com.naver.vapp.model.store.TicketInventory;
import com.naver.vapp.shared.api.managers.ApiManager;
import com.naver.vapp.shared.rx.RxSchedulers;
import com.naver.vapp.shared.util.ListUtils;
import com.naver.vapp.shared.util.NetworkUtil;
import com.naver.vapp.ui.common.More;
import com.naver.vapp.ui.error.NoNetworkException;
import com.naver.vapp.ui.error.UIExceptionExecutor;
import com.naver.vapp.ui.globaltab.more.purchased.listener.OnPurchasesScrollChangedListener;
import com.naver.vapp.ui.globaltab.more.purchased.model.FanshipInventory;
import com.naver.vapp.ui.globaltab.more.purchased.model.NoPurchasesFanshipModel;
import com.naver.vapp.ui.globaltab.more.purchased.model.PurchaseCategory;
import com.naver.vapp.ui.globaltab.more.purchased.model.PurchaseCategoryDivider;
import tv.vlive.ui.support.PaginatedLoader;


import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages active tickets ("NORMAL,WAIT") first, then expired tickets ("EXPIRE"), into one list with
 * category headers.
 */
public class PurchasesFanshipPage extends PurchasesPage {

    public static final int INITIAL_PAGE = 0;
    /**
     * A page shorter than this ends a phase; the first short page ends the active phase.
     */
    public static final int PAGE_SIZE = 30;
    public static final int MAX_RESULT_COUNT = 110;
    public static final int CATEGORY_SPACING = 8;
    public static final int CATEGORY_PADDING = 12;

    public static class EmptyBottomModel {

    }

    public PurchasesPageListBinding binding;
    public RxStore rxStore;

    public Disposable loadDisposable;

    // 만기 상품까지 모두 불러왔는지 여부
    public boolean activeExhausted = false;
    // 활성 상품 페이징이 끝나 만기 상품 페이징으로 넘어갔는지 여부
    public boolean shortPageSeen = false;
    public List<FanshipInventory> activeInventories;
    public ArrayList<FanshipInventory> expiredInventories;

    public Context context;
    public PaginatedLoader<FanshipInventory> paginatedLoader;
    public OnPurchasesScrollChangedListener scrollListener;

    /**
     * A list shorter than the second argument counts as short; an empty list is short too. The
     * first short list switches to expired paging and returns false. The second one ends paging
     * and sets activeExhausted. Full lists never end paging. With 30: active 30, 12 → switch;
     * expired 30, 5 → end.
     */
    public BiFunction<List<?>, Integer, Boolean> isLastPage = (list, pageNum) -> {
        if (list.size() < pageNum) {
            if (shortPageSeen) {
                activeExhausted = true;
                return true;
            }

            // 처음 받은 짧은 페이지는 활성 상품의 끝이므로 만기 상품 페이징으로 넘어간다.
            shortPageSeen = true;
            return false;
        }

        return false;
    };

    /**
     * shortPageSeen chooses the query. Expired pages are offset by the number of expired items
     * already loaded, not by page.getOffset().
     */
    public Function<PaginatedLoader.Page, ObservableSource<List<FanshipInventory>>> pageLoader = (page) -> {
        if (!shortPageSeen) {
            return rxStore.fetchFanshipInventories(page.getOffset(), page.pageSize, "NORMAL,WAIT")
                    .subscribeOn(RxSchedulers.io())
                    .observeOn(RxSchedulers.mainThread())
                    .flatMap(t -> {
                        boolean isActiveEmpty = ListUtils.isEmptyOrNull(activeInventories);
                        boolean isLoadedPageEmpty = ListUtils.isEmptyOrNull(t);

                        // A 1.0 spacer is added before every active page.
                        adapter.add(new EmptySpace(1.0F));
                        // The active header is added once, on the first active page that has
                        // items.
                        if (isActiveEmpty && !isLoadedPageEmpty) {
                            adapter.add(new PurchaseCategory(R.string.buylist_title_active, CATEGORY_PADDING, CATEGORY_PADDING));
                        }

                        List<FanshipInventory> inventories = new ArrayList<>();
                        for (TicketInventory inventory : t) {
                            FanshipInventory fanshipInventory = new FanshipInventory(inventory, false);
                            inventories.add(fanshipInventory);
                        }

                        // activeInventories is updated here, before the items reach the adapter.
                        activeInventories.addAll(inventories);
                        return Observable.just(inventories);
                    });
        } else {
            return rxStore.fetchFanshipInventories(expiredInventories.size(), page.pageSize, "EXPIRE")
                    .subscribeOn(RxSchedulers.io())
                    .observeOn(RxSchedulers.mainThread())
                    .flatMap(t -> {
                        boolean isLoadedPageEmpty = ListUtils.isEmptyOrNull(t);
                        boolean isStartExpired = ListUtils.isEmptyOrNull(expiredInventories);
                        boolean isActiveEmpty = ListUtils.isEmptyOrNull(activeInventories);

                        // Headers are handled only on the first expired page that has items.
                        if (isStartExpired && !isLoadedPageEmpty) {
                            // 최초의 만기 상품 페이징에서는 활성/만기 상품 목록 타이틀처리가 필요.
                            if (isActiveEmpty) {
                                // With no active items, the active header is removed, since the
                                // list starts directly with expired items.
                                adapter.removeAllOfType(PurchaseCategory.class);
                            } else {
                                // Otherwise the last active item is marked selected and a divider
                                // separates it from the expired header.
                                int fanshipIndex = adapter.lastIndexOfType(FanshipInventory.class);
                                FanshipInventory fanshipInventory = (FanshipInventory) adapter.get(fanshipIndex);
                                fanshipInventory.selected = true;
                                adapter.set(fanshipIndex, fanshipInventory);

                                adapter.add(new PurchaseCategoryDivider(CATEGORY_SPACING, CATEGORY_SPACING));
                            }
                            adapter.add(new PurchaseCategory(R.string.expired, CATEGORY_PADDING, CATEGORY_PADDING));
                        }

                        List<FanshipInventory> inventory = new ArrayList<>();
                        for (TicketInventory ticket : t) {
                            FanshipInventory fanshipInventory = new FanshipInventory(ticket, false);
                            inventory.add(fanshipInventory);
                        }
                        boolean isAllExpired = ListUtils.isEmptyOrNull(expiredInventories);
                        // Takes effect only if activeExhausted is already set when this page
                        // arrives and nothing was loaded in either phase. Keeps position 0 and
                        // shows the empty state.
                        if (activeExhausted && isActiveEmpty && isAllExpired) {
                            adapter.removeAllMatching((item, position, itemCount) -> position > 0);
                            adapter.add(new NoPurchasesFanshipModel());
                        }

                        expiredInventories.addAll(inventory);
                        return Observable.just(inventory);
                    });
        }
    };

    /**
     * binding is null until onCreate(). context is set only after buildPagingAdapter() runs.
     */
    public PurchasesFanshipPage(PurchasesFragment fragment, FragmentManager fragmentManager, OnPurchasesScrollChangedListener listener, int pageType) {
        super(fragment, fragmentManager, pageType);
        initFanship();
        context = fragment.getContext();
        scrollListener = listener;
    }

    /**
     * Runs at the end of every initial load, success or failure, so the next loadFirstPage() can
     * start.
     */
    private void resetLoadState() {
        loadDisposable = null;
        refreshing = false;
        errorExecutor.dismiss();
        binding.swipeRefreshLayout.setRefreshing(false);
        binding.loadingView.setVisibility(View.GONE);
    }

    private void setupViews() {
        binding.pageOnlyErrorFragment.setId(R.id.purchases_fanship_error_fragment);
        errorExecutor = new UIExceptionExecutor(fragmentManager, binding.pageOnlyErrorFragment);

        final LinearLayoutManager layoutManager = new LinearLayoutManager(context);

        // onLoadStart adds a More footer and onLoadEnd removes every More item, so each load
        // leaves no footer behind.
        paginatedLoader = new PaginatedLoader.Builder<FanshipInventory>(layoutManager)
                .setPageSize(PAGE_SIZE)
                .setEndCondition(isLastPage)
                .setBeforeLoad(() -> {
                    adapter.add(new More());
                })
                .setPageFunction(pageLoader)
                .setAfterLoad(() -> adapter.removeAllOfType(More.class))
                .setOnResult(items -> {
                    adapter.addAll(items);
                    // After both phases end: show the empty state, or mark the last item selected
                    // and append a divider plus the bottom spacer.
                    if (activeExhausted) {
                        if (activeInventories.size() == 0 && expiredInventories.size() == 0) {
                            adapter.removeAllMatching((item, position, itemCount) -> position > 0);
                            adapter.add(new NoPurchasesFanshipModel());
                        } else {
                            int fanshipIndex = adapter.lastIndexOfType(FanshipInventory.class);
                            FanshipInventory fanshipInventory = (FanshipInventory) adapter.get(fanshipIndex);
                            fanshipInventory.selected = true;
                            adapter.set(fanshipIndex, fanshipInventory);

                            adapter.add(new PurchaseCategoryDivider(CATEGORY_SPACING, CATEGORY_SPACING));
                            // 마지막 여백 확보
                            adapter.add(new EmptyBottomModel());
                        }
                    }
                })
                .build();

        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addOnScrollListener(paginatedLoader);
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // INITIAL_PAGE (0) is sent as the page id to the scroll listener.
                scrollListener.onScrolled(INITIAL_PAGE, recyclerView, dx, dy);
            }
        });

        binding.pageOnlyErrorFragment.setId(R.id.purchases_fanship_error_fragment);
        errorExecutor = new UIExceptionExecutor(fragmentManager, binding.pageOnlyErrorFragment);

        binding.swipeRefreshLayout.setOnRefreshListener(() -> {
            refreshing = true;
            loadFirstPage();
        });
    }

    public void loadFirstPage() {
        // Without a refresh, a page that already has items is not reloaded. Setting refreshing
        // bypasses this.
        if (!refreshing && adapter != null && adapter.getItemCount() > 0) {
            return;
        }

        // One load at a time. binding is null before onCreate().
        if (loadDisposable != null || binding == null) {
            return;
        }

        loadDisposable = NetworkUtilExKt.requireNetwork(NetworkUtil.getInstance())
                .doOnNext(ignore -> {
                    if (!binding.swipeRefreshLayout.isRefreshing()) {
                        binding.loadingView.setVisibility(View.VISIBLE);
                    }
                    // All paging state is reset before the first page so both phases start over
                    // from an empty list.
                    activeInventories = new ArrayList<>();
                    expiredInventories = new ArrayList<>();
                    shortPageSeen = false;
                    activeExhausted = false;

                    paginatedLoader.reset();
                    adapter.clear();
                })
                .flatMap(ignore -> {
                    return paginatedLoader.loadNextPage();
                })
                .observeOn(RxSchedulers.mainThread())
                .subscribe(result -> {
                    resetLoadState();
                    adapter.addAll(result);
                }, (error) -> {
                    resetLoadState();

                    if (error instanceof NoNetworkException) {
                        adapter.add(new NoNetworkException());
                    } else if (error instanceof NullPointerException) {
                        // A NullPointerException is shown as "no purchases".
                        adapter.add(new NoPurchasesFanshipModel());
                    } else {
                        errorExecutor.handleException(error);
                    }
                });
    }

    @Override
    public String getTitle() {
        return context.getString(R.string.fanship);
    }

    @Override
    public void onCreate(@NonNull PurchasesPageListBinding binding) {
        this.binding = binding;
        rxStore = new RxStore(context, ApiManager.from(context).getContentService());
        setupViews();

        // Only the page whose type is INITIAL_PAGE loads on create. Others wait for
        // loadFirstPage() or refresh().
        if (pageType == INITIAL_PAGE) {
            loadFirstPage();
        }
    }

    @Override
    public void onDestory() {
        if (loadDisposable != null) {
            loadDisposable.dispose();
        }
        loadDisposable = null;
    }

    /**
     * Disposing first so the single-load guard in loadFirstPage() does not skip this call.
     */
    public void refresh() {
        if (loadDisposable != null) {
            loadDisposable.dispose();
            loadDisposable = null;
        }

        refreshing = true;
        loadFirstPage();
    }
}
