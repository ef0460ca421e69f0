package tv.vlive.ui.home.account;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.support.zenrorex.ZenroRex;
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
import tv.vlive.ui.error.NoPurchasesLightStickItemException;
import tv.vlive.ui.error.UIExceptionExecutor;
import com.naver.vapp.base.uke.legacy.EmptySpace;
import tv.vlive.ui.model.More;
import tv.vlive.ui.model.NoPurchasesLightStickModel;
import tv.vlive.ui.model.PurchaseCategory;
import tv.vlive.ui.model.PurchaseCategoryDivider;
import tv.vlive.ui.support.PaginatedLoader;

/**
 * Lists light-stick tickets in two phases through one PaginatedLoader: active tickets
 * ("NORMAL,WAIT") first, then expired ones ("EXPIRE").
 */
public class PurchasesLightStickPage extends PurchasesPage {
    private static final int PAGE_SIZE = 30;
    private static final int DIVIDER_MARGIN = 8;
    private static final int CATEGORY_MARGIN = 12;
    public static final int LIGHT_STICK_TAB = PurchasesFragment.TAB_LIGHT_STICK;
    private RxStore storeService;
    private Disposable loadDisposable;
    private PurchasesPageListBinding binding;
    private PaginatedLoader<TicketInventory> pageLoader;

    private List<TicketInventory> activeTickets;
    private ArrayList<TicketInventory> expiredTickets;

    private boolean noTicketsFound = false;

    /**
     * Set by loadMorePredicate after the first short active page. pageRequest reads it to choose
     * which query to send next.
     */
    private boolean activeExhausted = false;

    // A short active page switches to expired tickets; a short expired page ends loading.
    private BiFunction<List<?>, Integer, Boolean> loadMorePredicate = (list, pageSize) -> {
        // Example with PAGE_SIZE 30: active returns 12, so activeExhausted becomes true and
        // loading continues; expired then returns 5, so loading ends. If the active count is an
        // exact multiple of 30, one more empty active page is needed to make the switch.
        if (list.size() < pageSize) {
            if (activeExhausted) {
                // Set whenever both phases have ended, not only when both are empty. The empty
                // view also checks that both lists are empty.
                noTicketsFound = true;
                return true;
            }

            activeExhausted = true;
        }

        return false;
    };

    private Function<PaginatedLoader.Page, ObservableSource<List<TicketInventory>>> pageRequest = request -> {
        Observable<List<TicketInventory>> call;
        if (!activeExhausted) {
            // The active query takes its offset from the loader's page request.
            call = storeService.lightStickPurchase(request.size(), request.pageSize, "NORMAL,WAIT")
                .subscribeOn(RxSchedulers.io())
                .observeOn(RxSchedulers.mainThread())
                .doOnNext(purchases -> {
                    boolean isFirst = ListUtils.isEmpty(activeTickets);
                    boolean isNull = ListUtils.isEmpty(purchases);

                    // Added before every active page, not only the first.
                    adapter.add(new EmptySpace(9));

                    // The "active" header is added only once, with the first non-empty active
                    // page.
                    if (isFirst && !isNull) {
                        adapter.add(new PurchaseCategory(R.string.lightstick_active, CATEGORY_MARGIN,
                                CATEGORY_MARGIN));
                    }

                    activeTickets.addAll(purchases);
                });
        } else {
            // Offset comes from this page's own expired count, so the expired query starts at 0
            // right after the switch.
            call = storeService.lightStickPurchase(expiredTickets.size(), request.pageSize, "EXPIRE")
                    .subscribeOn(RxSchedulers.io())
                    .observeOn(RxSchedulers.mainThread())
                    .doOnNext(purchases -> {
                        boolean isNull = ListUtils.isEmpty(purchases);
                        boolean isFirst = ListUtils.isEmpty(expiredTickets);
                        boolean isActiveNull = ListUtils.isEmpty(activeTickets);

                        // Only with the first non-empty expired page: drops any category header
                        // when there are no active tickets, or adds a divider between the
                        // sections, then adds the "expired" header.
                        if (isFirst && !isNull) {
                            if (isActiveNull) {
                                adapter.remove(UkeConditionFactory.ofClass(PurchaseCategory.class));
                            } else {
                                adapter.add(new PurchaseCategoryDivider(DIVIDER_MARGIN, DIVIDER_MARGIN));
                            }
                            adapter.add(new PurchaseCategory(R.string.expired, CATEGORY_MARGIN,
                                    CATEGORY_MARGIN));
                        }
                        expiredTickets.addAll(purchases);

                        boolean isExpiredNull = ListUtils.isEmpty(expiredTickets);
                        if (noTicketsFound && isActiveNull && isExpiredNull) {
                            // Keeps only the row at position 0 (the leading space) and shows the
                            // empty-state model. The same check runs again in setOnResult.
                            adapter.removeAllMatching((item, position, type) -> position > 0);
                            adapter.add(new NoPurchasesLightStickModel());
                            //no active, no expired
                        }
                    });
        }
        return call;
    };

    private OnPurchasesScrollChangedListener scrollListener;

    public PurchasesLightStickPage(Context context, FragmentManager fragmentManager, OnPurchasesScrollChangedListener scrollChangedListener, int tabIndex) {
        super(context, fragmentManager, tabIndex);
        // Builds the adapter here so it exists before onCreate attaches it to the RecyclerView.
        setupLightStick();

        scrollListener = scrollChangedListener;
    }

    private void resetLoadState() {
        // Clearing the disposable lets the next loadPurchases pass its guard.
        if (loadDisposable != null) {
            loadDisposable.dispose();
        }
        loadDisposable = null;
        forceReload = false;
        errorExecutor.clear();
        binding.refreshLayout.setRefreshing(false);
        binding.loadingView.setVisibility(View.GONE);
    }

    private void setupList() {
        // All pages inflate the same layout, so each gives its error container a distinct id for
        // UIExceptionExecutor.
        binding.pageOnlyErrorFragment.setId(R.id.purchases_light_stick_error_fragment);
        errorExecutor = new UIExceptionExecutor(fragmentManager, binding.pageOnlyErrorFragment);

        LinearLayoutManager manager = new LinearLayoutManager(context);
        pageLoader = new PaginatedLoader.Builder<TicketInventory>(manager)
                .setPageSize(PAGE_SIZE)
                .setEndCondition(loadMorePredicate)
                .setBeforeLoad(() -> adapter.add(new More()))
                .setPageFunction(pageRequest)
                .setAfterLoad(() -> adapter.removeLastOfType(More.class))
                .setOnResult(items -> {
                    adapter.addAll(items);
                    if (noTicketsFound && activeTickets.size() == 0 && expiredTickets.size() == 0) {
                        // keep only the leading space before showing the empty view
                        adapter.removeAllMatching((item, position, type) -> position > 0);
                        adapter.add(new NoPurchasesLightStickModel());
                    }
                })
                .buildWithPageSize();

        binding.recyclerView.setLayoutManager(manager);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addOnScrollListener(pageLoader);
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                scrollListener.onPurchasesScrolled(LIGHT_STICK_TAB, recyclerView, dx, dy);
            }
        });

        binding.pageOnlyErrorFragment.setId(R.id.purchases_light_stick_error_fragment);
        errorExecutor = new UIExceptionExecutor(fragmentManager, binding.pageOnlyErrorFragment);
        binding.refreshLayout.attachHeaderView(binding.refreshHeader, null);
        binding.refreshLayout.setOnHeightListener(height -> scrollListener.onPurchasesScrollStateChanged(binding.recyclerView, height));
        // Pull-to-refresh sets forceReload so the guard in loadPurchases lets the reload through
        // even though the list has items.
        binding.refreshLayout.setOnRefreshListener(() -> {
            forceReload = true;
            loadPurchases();
        });
    }

    @Override
    public String getTitle() {
        return context.getString(R.string.lightstick);
    }

    public void loadPurchases() {
        // Loads only when forced or the list is empty, no load is in flight, and the page is
        // bound.
        if ((forceReload || adapter == null || adapter.getItemCount() == 0) && loadDisposable == null && binding != null) {
            loadDisposable = NetworkUtil.observeNetworkAvailable()
                    .doOnNext(success -> {
                        if (!binding.refreshLayout.isRefreshing()) {
                            // Avoids showing a second spinner while the pull-to-refresh indicator
                            // is already visible.
                            binding.loadingView.setVisibility(View.VISIBLE);
                        }
                        activeTickets = new ArrayList<>();
                        expiredTickets = new ArrayList<>();
                        activeExhausted = false;
                        noTicketsFound = false;
                        pageLoader.reset();
                        this.adapter.clear();
                    })
                    .flatMap(success -> {
                        return pageLoader.loadNextPage();
                    })
                    .subscribe(tickets -> {
                        resetLoadState();
                        adapter.addAll(tickets);
                    }, error -> {
                       // A NullPointerException is shown as the "no light-stick items" error;
                       // anything else goes to the executor unchanged.
                       Throwable e = error instanceof NullPointerException ? new NoPurchasesLightStickItemException() : error;
                       adapter.clear();
                       resetLoadState();
                       errorExecutor.handle(e);
                    });
        }
    }
    public void refreshPurchases() {
        // Cancels an in-flight load so the guard in loadPurchases does not block the forced
        // reload.
        if (loadDisposable != null) {
            loadDisposable.dispose();
            loadDisposable = null;
        }
        forceReload = true;
        loadPurchases();
    }

    @Override
    public void onDestory() {
        if (loadDisposable != null) {
            loadDisposable.dispose();
        }
        loadDisposable = null;
    }

    @Override
    public void onCreate(PurchasesPageListBinding binding) {
        this.binding = binding;
        storeService = ApiManager.from(context).getStoreService();
        setupList();

        // Only the opening tab loads here; the others load when onPageSelected reaches them.
        if (tab == LIGHT_STICK_TAB) {
            loadPurchases();
        }
    }
}
