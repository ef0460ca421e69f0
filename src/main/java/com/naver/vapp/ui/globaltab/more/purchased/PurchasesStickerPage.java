package com.naver.vapp.ui.globaltab.more.purchased;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.support.zenrorex.ZenroRex;
import com.naver.vapp.R;
import com.naver.vapp.base.extension.NetworkUtilExKt;
import com.naver.vapp.databinding.PurchasesPageListBinding;
import com.naver.vapp.model.store.main.StickerPack;
import com.naver.vapp.model.store.sticker.StickerList;
import com.naver.vapp.model.store.sticker.StickerListProduct;
import com.naver.vapp.shared.api.managers.ApiManager;
import com.naver.vapp.shared.api.service.RxContent;
import com.naver.vapp.shared.util.ListUtils;
import com.naver.vapp.shared.util.NetworkUtil;
import com.naver.vapp.ui.common.More;
import com.naver.vapp.ui.error.NoNetworkException;
import com.naver.vapp.ui.error.UIExceptionExecutor;
import com.naver.vapp.ui.globaltab.more.purchased.listener.OnPurchasesScrollChangedListener;
import com.naver.vapp.ui.globaltab.more.purchased.listener.OnStickerPurchasesListener;
import com.naver.vapp.ui.globaltab.more.purchased.model.NoPurchasesStickerModel;
import com.naver.vapp.ui.globaltab.more.store.sticker.Result;
import com.naver.vapp.ui.globaltab.more.store.sticker.StickerManager;
import com.naver.vapp.ui.uke.support.PaginatedLoader;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Stickers tab: fetches the whole purchased sticker list in a single page and marks the packs that
 * are already downloaded locally.
 */
public class PurchasesStickerPage extends PurchasesPage implements OnStickerPurchasesListener {
    public static final int PAGE_TYPE = 3;
    public StickerListProduct stickerProduct;
    public PaginatedLoader<StickerList> loader;
    public Context context;
    public Disposable loadDisposable;
    public PurchasesPageListBinding binding;
    public OnPurchasesScrollChangedListener scrollListener;
    public Disposable downloadDisposable;
    public RxContent contentService;

    public PurchasesStickerPage(PurchasesFragment fragment,
                                FragmentManager fragmentManager,
                                OnPurchasesScrollChangedListener scrollListener,
                                int pageType) {
        super(fragment, fragmentManager, pageType);

        initSticker(this);
        context = fragment.getContext();
        this.scrollListener = scrollListener;
    }

    /**
     * Unlike the light-stick page, this clears the adapter, so the caller adds the fresh content
     * afterwards; it also needs errorExecutor to be non-null.
     */
    private void finishLoading() {
        loadDisposable = null;
        refreshing = false;
        adapter.clear();
        errorExecutor.dismiss();
        binding.swipeRefreshLayout.setRefreshing(false);
        binding.loadingView.setVisibility(View.GONE);
    }

    private void setupList() {
        contentService = ApiManager.from(context).getContentService();
        stickerProduct = new StickerListProduct();
        // The error container id must be set before the UIExceptionExecutor is bound to it.
        binding.pageOnlyErrorFragment.setId(R.id.purchases_sticker_error_fragment);
        errorExecutor = new UIExceptionExecutor(fragmentManager, binding.pageOnlyErrorFragment);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        // Page size 1 with a single request: the whole sticker list arrives as one page.
        loader = new PaginatedLoader.Builder<StickerList>(layoutManager, 1)
                .setLoadFunction(page -> {
                    return contentService.stickerList()
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .map(response -> response.result.getStickers())
                            .toObservable();
                })
                .setOnNext(stickers -> {
                    // Only the first element of each loaded page is kept, both in stickerProduct
                    // and in the adapter.
                    stickerProduct.getStickers().add(stickers.get(0));
                    adapter.add(stickers.get(0));
                })
                .setOnMoreStart(() -> {
                    adapter.add(new More());
                })
                .setOnMoreEnd(() -> {
                    // Removes the loading row only if it is still the last item; pages added after
                    // it stay in place.
                    int itemCount = adapter.getItemCount();
                    Object model = adapter.get(itemCount - 1);
                    if (model instanceof More) {
                        adapter.remove(itemCount - 1);
                    }
                })
                .build();

        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // pagerIndex 3
                scrollListener.onScrolled(3, recyclerView, dx, dy);
            }
        });

        binding.swipeRefreshLayout.setOnRefreshListener(() -> {
            refreshing = true;
            loadData();
        });
    }

    public void loadData() {
        // Reloads only on refresh or when the adapter is empty.
        if (!refreshing && adapter != null && adapter.getItemCount() > 0) {
            return;
        }

        if (loadDisposable != null || binding == null) {
            return;
        }

        loadDisposable = NetworkUtilExKt.requireNetwork(NetworkUtil.getInstance())
                .doOnNext((isNetworkOn) -> {
                    if (!binding.swipeRefreshLayout.isRefreshing()) {
                        binding.loadingView.setVisibility(View.VISIBLE);
                    }
                    loader.reset();
                })

                .flatMap(aBoolean -> {
                    return loader.loadPage();
                })
                .subscribe(
                        stickers -> {

                            // Replaces the held list, then marks each pack that StickerManager
                            // reports as downloaded, so the rows can show that state.
                            stickerProduct.setStickers(stickers);
                            for (int i = 0; i < stickerProduct.getStickers().size(); i++) {
                                Result<StickerPack> packResult = StickerManager.getInstance().getPackBySeq(stickerProduct.getStickers().get(i).getPackSeq());

                                if (packResult.hasValue() && packResult.getValue().downInfo != null && packResult.getValue().downInfo.downloadYn) {
                                    stickerProduct.getStickers().get(i).setDownloaded(true);
                                }
                            }
                            // Runs after the marking loop so the adapter is cleared and refilled
                            // with the updated items.
                            finishLoading();
                            if (!ListUtils.isEmptyOrNull(stickerProduct.getStickers())) {
                                adapter.addAll(stickerProduct.getStickers());
                            } else {
                                adapter.add(new NoPurchasesStickerModel());
                            }
                        },
                        error -> {
                            finishLoading();
                            if (error instanceof NoNetworkException) {
                                adapter.add(new NoNetworkException());
                            } else if (error instanceof NullPointerException) {
                                adapter.add(new NoPurchasesStickerModel());
                            } else {
                                errorExecutor.handleException(error);
                            }
                        }
                );
    }

    @Override
    public void onCreate(PurchasesPageListBinding binding) {
        this.binding = binding;
        setupList();

        // Loads at once only when the stickers tab (page type 3) is the initial page.
        if (pageType == PAGE_TYPE) {
            loadData();
        }
    }

    public void refresh() {
        if (loadDisposable != null) {
            loadDisposable.dispose();
            loadDisposable = null;
        }
        refreshing = true;
        loadData();
    }

    @Override
    public void onStickerListLoaded(boolean isDeleted, StickerList stickerList) {
        StickerList removeSticker;
        if (isDeleted) {
            removeSticker = new StickerList();
            for (StickerList st : stickerProduct.getStickers()) {
                if (st.getPackSeq() == stickerList.getPackSeq()) {
                    removeSticker = st;
                    break;
                }
            }
            adapter.remove(removeSticker);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public String getTitle() {
        return context.getString(R.string.stickers_eng);
    }

    public void detachErrorView() {
        binding.pageOnlyErrorFragment.setId(-1);
        errorExecutor = null;
    }

    @Override
    public void onDestory() {
        if (loadDisposable != null) {
            loadDisposable.dispose();
        }
        if (downloadDisposable != null) {
            downloadDisposable.dispose();
        }
        detachErrorView();
    }

    public ZenroRex getAdapter() {
        return adapter;
    }

    /**
     * Restores the error container id and executor after detachErrorView, so errors can be shown
     * again.
     */
    public void attachErrorView() {
        binding.pageOnlyErrorFragment.setId(R.id.purchases_sticker_error_fragment);
        errorExecutor = new UIExceptionExecutor(fragmentManager, binding.pageOnlyErrorFragment);
    }
}
