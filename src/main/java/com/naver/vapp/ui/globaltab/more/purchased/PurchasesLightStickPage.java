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
import com.naver.vapp.ui.globaltab.more.purchased.model.NoPurchasesLightStickModel;
import com.naver.vapp.ui.globaltab.more.purchased.model.PurchaseCategory;
import com.naver.vapp.ui.globaltab.more.purchased.model.PurchaseCategoryDivider;
import tv.vlive.ui.support.PaginatedLoader;


import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

/**
 * Light stick tab in Purchases Page
 */
public class PurchasesLightStickPage extends PurchasesPage {
    /**
     * Number of tickets requested per page; a page shorter than this is treated as partial by
     * loadMoreChecker.
     */
    public static final int PAGE_SIZE = 30;
    public static final int DIVIDER_SPACE = 8;
    public static final int CATEGORY_SPACE = 12;
    public static final int SPACER_WEIGHT = 2;
    public Context context;
    public RxStore store;
    public Disposable loadDisposable;
    public PurchasesPageListBinding binding;
    public OnPurchasesScrollChangedListener scrollListener;
    public List<TicketInventory> inventories;
    public ArrayList<TicketInventory> expiredInventories;
    public PaginatedLoader<TicketInventory> loader;
    public boolean exhausted = false;
    public boolean partialPageSeen = false;

    /**
     * Last-page check: the first short page only switches fetching from active to expired tickets
     * and keeps paging; the second short page marks the list exhausted. Example with PAGE_SIZE 30:
     * active pages of 30, 30, 12 set partialPageSeen; expired pages of 30, 5 then end paging.
     */
    public BiFunction<List<?>, Integer, Boolean> loadMoreChecker = (objects, page) -> {
        if (objects.size() < page) {
            // A short page seen while partialPageSeen is already set belongs to the expired query,
            // so there is nothing left to fetch.
            if (partialPageSeen) {
                exhausted = true;
                return true;
            } else {
                // Returning false here makes the loader request another page, which pageFetcher
                // now serves from the expired query.
                partialPageSeen = true;
                return false;
            }
        }

        return false;
    };

    // Active tickets are paged first; once a partial page arrives, expired tickets are paged.
    public Function<PaginatedLoader.Page, ObservableSource<List<TicketInventory>>> pageFetcher = page -> {
        if (!partialPageSeen) {
            // Active tickets use the loader's own offset, which counts only active pages because
            // the switch to expired happens right after the first short page.
            return store.fetchLightStickInventories(page.getOffset(), page.pageSize, "NORMAL,WAIT")
                    .subscribeOn(RxSchedulers.io())
                    .observeOn(RxSchedulers.mainThread())
                    .doOnNext(ticketInventories -> {
                        // Checked before addAll, so it is true only for the first active page; the
                        // category header is added once, and only if that page has rows.
                        boolean isFirstLoad = ListUtils.isEmptyOrNull(inventories);
                        boolean isList = !ListUtils.isEmptyOrNull(ticketInventories);
                        // Adds a spacer before each page's rows, even when the page is empty.
                        adapter.add(new EmptySpace(1.0f));
                        if (isFirstLoad && isList) {
                            PurchaseCategory category = new PurchaseCategory(R.string.lightstick_active, CATEGORY_SPACE, CATEGORY_SPACE);
                            adapter.add(category);
                        }
                        inventories.addAll(ticketInventories);
                    });
        } else {
            // Offset comes from the count of expired rows already held, not from the loader's
            // page, since the loader's offset also counts active pages.
            return store.fetchLightStickInventories(expiredInventories.size(), page.pageSize, "EXPIRE")
                    .subscribeOn(RxSchedulers.io())
                    .observeOn(RxSchedulers.mainThread())
                    .doOnNext(ticketInventories -> {
                        boolean isList = !ListUtils.isEmptyOrNull(ticketInventories);
                        boolean isExpiredEmpty = ListUtils.isEmptyOrNull(expiredInventories);
                        boolean isActiveNonEmpty = !ListUtils.isEmptyOrNull(inventories);

                        // Both flags are read before addAll, so the expired header is added once,
                        // on the first non-empty expired page.
                        if (isExpiredEmpty && isList) {
                            if (!isActiveNonEmpty) {
                                // With no active tickets, any category header already in the
                                // adapter is removed, so only the expired header shows.
                                adapter.removeAllOfType(PurchaseCategory.class);
                            } else {
                                // With active tickets above, a divider separates the two sections.
                                adapter.add(new PurchaseCategoryDivider(DIVIDER_SPACE, DIVIDER_SPACE));
                            }
                            PurchaseCategory category = new PurchaseCategory(R.string.expired, CATEGORY_SPACE, CATEGORY_SPACE);
                            adapter.add(category);
                        }
                        expiredInventories.addAll(ticketInventories);

                        // When both lists stay empty after the last page, every item past index 0
                        // is dropped and the empty-state model is shown in their place.
                        if (isEmptyList()) {
                            adapter.removeAllMatching((ukeItem, position, size) -> position > 0);
                            adapter.add(new NoPurchasesLightStickModel());
                        }
                    });
        }
    };


    public PurchasesLightStickPage(PurchasesFragment fragment,
                                   FragmentManager fragmentManager,
                                   OnPurchasesScrollChangedListener scrollListener,
                                   int pageType) {
        super(fragment, fragmentManager, pageType);

        initLightStick();
        context = fragment.getContext();
        this.scrollListener = scrollListener;
    }

    /**
     * Shared by the success and error paths: releases the load guard and hides both refresh and
     * loading indicators.
     */
    private void finishLoading() {
        loadDisposable = null;
        refreshing = false;
        // errorExecutor stays null if no FragmentManager was given or after detachErrorView.
        if (errorExecutor != null) {
            errorExecutor.dismiss();
        }
        binding.swipeRefreshLayout.setRefreshing(false);
        binding.loadingView.setVisibility(View.GONE);
    }

    private void setupList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        loader = new PaginatedLoader.Builder<TicketInventory>(layoutManager)
                .setPageSize(PAGE_SIZE)
                .setEndCondition(loadMoreChecker)
                .setBeforeLoad(() -> adapter.add(new More()))
                .setPageFunction(pageFetcher)
                .setAfterLoad(() -> adapter.removeAllOfType(More.class))
                .setOnResult(items -> {
                    // Repeats the empty-state swap because onPageLoaded runs after the page
                    // source, and loading further pages must not append rows to an empty state.
                    if (isEmptyList()) {
                        adapter.removeAllMatching((ukeItem, position, size) -> position > 0);
                        adapter.add(new NoPurchasesLightStickModel());
                    } else {
                        adapter.addAll(items);
                    }
                })
                .build();

        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addOnScrollListener(loader);
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // pagerIndex 2
                scrollListener.onScrolled(2, recyclerView, dx, dy);
            }
        });

        // Gives this page's error container its own view id, so the UIExceptionExecutor built
        // below targets this page and not a sibling page that shares the layout.
        binding.pageOnlyErrorFragment.setId(R.id.noMyLightStickItemExceptionFragment);
        if (fragmentManager != null) {
            errorExecutor = new UIExceptionExecutor(fragmentManager, binding.pageOnlyErrorFragment);
        }

        binding.swipeRefreshLayout.setOnRefreshListener(() -> {
            refreshing = true;
            loadData();
        });
    }

    /**
     * True only once paging has ended with no active and no expired tickets; before that, an empty
     * list may just mean loading has not finished.
     */
    private boolean isEmptyList() {
        boolean isEmptyListForList = ListUtils.isEmptyOrNull(inventories);
        boolean isEmptyListForExpired = ListUtils.isEmptyOrNull(expiredInventories);

        return exhausted && isEmptyListForList && isEmptyListForExpired;
    }

    public void loadData() {
        // Skips reloading a page that already shows items unless a refresh was requested.
        if (!refreshing && adapter != null && adapter.getItemCount() > 0) {
            return;
        }

        // loadDisposable is the in-flight guard; binding is null until onCreate runs.
        if (loadDisposable != null || binding == null) {
            return;
        }
        loadDisposable = NetworkUtilExKt.requireNetwork(NetworkUtil.getInstance())
                .doOnNext((isNetworkOn) -> {
                    if (!binding.swipeRefreshLayout.isRefreshing()) {
                        binding.loadingView.setVisibility(View.VISIBLE);
                    }
                    inventories = new ArrayList<>();
                    expiredInventories = new ArrayList<>();
                    partialPageSeen = false;
                    loader.reset();
                    adapter.clear();
                })
                .flatMap(aBoolean -> loader.loadNextPage())
                .subscribe(
                        ticketInventories -> {
                            finishLoading();
                            adapter.addAll(ticketInventories);
                        },
                        error -> {
                            finishLoading();
                            // A NullPointerException is shown as the empty-purchases state rather
                            // than as an error screen.
                            if (error instanceof NoNetworkException) {
                                adapter.add(new NoNetworkException());
                            } else if (error instanceof NullPointerException) {
                                adapter.add(new NoPurchasesLightStickModel());
                            } else {
                                errorExecutor.handleException(error);
                            }
                        }
                );
    }

    @Override
    public void onCreate(PurchasesPageListBinding binding) {
        this.binding = binding;
        store = new RxStore(context, ApiManager.from(context).getContentService());
        setupList();

        // Loads at once only when this page was created as the selected one (page type 2).
        if (pageType == 2) {
            loadData();
        }
    }

    public void refresh() {
        // Cancels a running load first; otherwise the loadDisposable guard in loadData would block
        // the new load.
        if (loadDisposable != null) {
            loadDisposable.dispose();
            loadDisposable = null;
        }
        refreshing = true;
        loadData();
    }

    @Override
    public String getTitle() {
        return context.getString(R.string.lightstick);
    }

    public void detachErrorView() {
        // Resets the container id so another page can take over the shared error fragment id.
        binding.pageOnlyErrorFragment.setId(-1);
        errorExecutor = null;
    }

    @Override
    public void onDestory() {
        if (loadDisposable != null) {
            loadDisposable.dispose();
        }
        loadDisposable = null;
        detachErrorView();
    }

}
