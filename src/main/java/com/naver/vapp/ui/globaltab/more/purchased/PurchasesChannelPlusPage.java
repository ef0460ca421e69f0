package com.naver.vapp.ui.globaltab.more.purchased;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.vapp.R;
import com.naver.vapp.base.extension.NetworkUtilExKt;
import tv.vlive.feature.playback.AntiSingletonCompat;
import com.naver.vapp.base.uke.legacy.EmptySpace;
import com.naver.vapp.databinding.PurchasesPageListBinding;
import com.naver.vapp.model.store.ItemPurchase;
import com.naver.vapp.model.store.TicketInventory;
import com.naver.vapp.model.store.TicketSaleType;
import com.naver.vapp.shared.api.managers.ApiManager;
import com.naver.vapp.shared.api.service.RxContent;
import com.naver.vapp.shared.rx.RxSchedulers;
import com.naver.vapp.shared.util.NetworkUtil;
import com.naver.vapp.ui.error.NoNetworkException;
import com.naver.vapp.ui.error.UIExceptionExecutor;
import com.naver.vapp.ui.globaltab.more.purchased.listener.OnPurchasesScrollChangedListener;
import com.naver.vapp.ui.globaltab.more.purchased.model.NoPurchasesMembershipModel;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * Page listing season ticket purchases: valid ones first, then expired ones.
 */
public class PurchasesChannelPlusPage extends PurchasesPage {

    /**
     * Sent as the page id to the scroll listener.
     */
    public final static int NO_ID = -1;

    public List<ItemPurchase> purchases;
    public PurchasesPageListBinding binding;
    public Disposable loadDisposable;
    public Disposable pendingDisposable;
    public OnPurchasesScrollChangedListener scrollListener;

    /**
     * List item that only reserves space at the bottom.
     */
    public static class EmptyBottomModel {

    }

    public Context context;
    public RxContent rxContent;

    /**
     * binding is null until onCreate(). context is set only after buildAdapter() runs.
     */
    public PurchasesChannelPlusPage(PurchasesFragment fragment, FragmentManager fragmentManager, OnPurchasesScrollChangedListener listener, int pageType) {
        super(fragment, fragmentManager, pageType);
        buildAdapter();
        context = fragment.getContext();
        scrollListener = listener;
    }

    /**
     * Needs binding, so it runs only from onCreate().
     */
    private void setupViews() {
        rxContent = ApiManager.from(context).getContentService();
        binding.pageOnlyErrorFragment.setId(R.id.purchases_channel_plus_error_fragment);
        errorExecutor = new UIExceptionExecutor(fragmentManager, binding.pageOnlyErrorFragment);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                scrollListener.onScrolled(NO_ID, recyclerView, dx, dy);
            }
        });

        // Pull-to-refresh starts a load only when the network is available.
        binding.swipeRefreshLayout.setOnRefreshListener(() -> {
            if (!NetworkUtil.getInstance().isNetworkAvailable()) {
                return;
            }
            refreshing = true;
            loadPurchases();
        });
    }

    @Override
    public String getTitle() {
        return context.getString(R.string.ch_plus_eng);
    }

    @Override
    public void onCreate(PurchasesPageListBinding binding) {
        this.binding = binding;
        setupViews();
    }

    private Observable<List<ItemPurchase>> createPurchaseRequest() {
        final String clientId = AntiSingletonCompat.getPlaybackRegion(context);
        final String clientSecret = AntiSingletonCompat.getPlaybackLocale(context);
        // A single request with fixed arguments 0 and 100 and no further paging. Results are
        // delivered on the main thread because the adapter is updated there.
        return rxContent
                .itemPurchase(
                        0,
                        100,
                        clientId,
                        clientSecret,
                        ItemPurchase.PurchaseProductType.TICKET.name(),
                        TicketSaleType.SEASON.name(),
                        true)
                .subscribeOn(RxSchedulers.io())
                .observeOn(RxSchedulers.mainThread())
                .map(response -> response.results);
    }

    /**
     * Only one load runs at a time. This returns while loadDisposable is set; refresh() disposes
     * it first to force a reload.
     */
    private void loadPurchases() {
        if (loadDisposable != null) {
            return;
        }

        loadDisposable = NetworkUtilExKt.requireNetwork(NetworkUtil.getInstance())
                .doOnNext(ignore -> {
                    // The center loading view is skipped while the swipe spinner is already
                    // showing.
                    if (!binding.swipeRefreshLayout.isRefreshing()) {
                        binding.loadingView.setVisibility(View.VISIBLE);
                    }
                })
                .flatMap(ignore -> {
                    return createPurchaseRequest();
                })
                .subscribe(purchases -> {
                    this.purchases = purchases;
                    adapter.clear();
                    // Cleared in both the success and the error path so a later load can start.
                    loadDisposable = null;

                    List<ItemPurchase> validPurchases = new ArrayList<>();
                    List<ItemPurchase> expiredPurchases = new ArrayList<>();

                    // A null or empty result shows the empty-state model instead of a list.
                    if (this.purchases == null || this.purchases.size() == 0) {
                        adapter.add(new NoPurchasesMembershipModel());
                    } else {
                        for (ItemPurchase purchase : this.purchases) {
                            // Each purchase needs at least one ticket inventory, and only the
                            // first one's status decides where the purchase goes.
                            if (purchase.ticketInventory.get(0).ticketInventoryStatus == TicketInventory.Status.EXPIRE) {
                                expiredPurchases.add(purchase);
                            } else {
                                validPurchases.add(purchase);
                            }
                        }
                        // Item order: top space, valid purchases, expired purchases, bottom
                        // spacer.
                        adapter.add(new EmptySpace(18.0F));
                        adapter.addAll(validPurchases);      //채널플러스 이용권 목록
                        adapter.addAll(expiredPurchases);       //이용기간이 지난 채널플러스이용권 목록
                        adapter.add(new EmptyBottomModel()); // 마지막 여백 확보
                    }
                    errorExecutor.dismiss();

                    binding.swipeRefreshLayout.setRefreshing(false);
                    binding.loadingView.setVisibility(View.GONE);
                }, (error) -> {
                    loadDisposable = null;
                    binding.loadingView.setVisibility(View.GONE);
                    binding.swipeRefreshLayout.setRefreshing(false);
                    if (error instanceof NoNetworkException) {
                        // The exception object itself is added as a list item.
                        adapter.add(new NoNetworkException());
                    } else if (error instanceof NullPointerException) {
                        // A NullPointerException is shown as "no purchases".
                        adapter.add(new NoPurchasesMembershipModel());
                    } else {
                        errorExecutor.handleException(error);
                    }
                });
    }

    @Override
    public void onDestory() {
        if (loadDisposable != null) {
            loadDisposable.dispose();
        }
        if (pendingDisposable != null) {
            pendingDisposable.dispose();
        }
        clearErrorExecutor();
    }

    public void clearErrorExecutor() {
        // restoreErrorExecutor() puts the id and the executor back.
        binding.pageOnlyErrorFragment.setId(-1);
        errorExecutor = null;
    }

    public void restoreErrorExecutor() {
        binding.pageOnlyErrorFragment.setId(R.id.purchases_channel_plus_error_fragment);
        errorExecutor = new UIExceptionExecutor(fragmentManager, binding.pageOnlyErrorFragment);
    }

    /**
     * Disposing first so the single-load guard in loadPurchases() does not skip this call.
     */
    public void refresh() {
        if (loadDisposable != null) {
            loadDisposable.dispose();
            loadDisposable = null;
        }

        refreshing = true;
        loadPurchases();
    }
}
