package com.naver.vapp.ui.globaltab.more.purchased;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.support.zenrorex.ZenroRex;
import com.naver.vapp.R;
import com.naver.vapp.base.downloader.DownloadUtil;
import com.naver.vapp.base.downloader.VDownloadManager;
import com.naver.vapp.base.downloader.model.DownloadItemModel;
import com.naver.vapp.base.extension.NetworkUtilExKt;
import tv.vlive.feature.playback.AntiSingletonCompat;
import tv.vlive.log.analytics.AnalyticsLogger;
import com.naver.vapp.base.util.SecurityUtils;
import com.naver.vapp.databinding.PurchasesPageListBinding;
import com.naver.vapp.model.common.VideoModel;
import com.naver.vapp.model.store.ItemPurchase;
import com.naver.vapp.model.store.Product;
import com.naver.vapp.model.store.ProductInventory;
import com.naver.vapp.model.store.TicketInventory;
import com.naver.vapp.model.store.TicketV2;
import com.naver.vapp.shared.api.VApi;
import com.naver.vapp.shared.api.managers.ApiManager;
import com.naver.vapp.shared.api.managers.InitModel;
import com.naver.vapp.shared.api.managers.ModelManager;
import com.naver.vapp.shared.api.service.RxContent;
import com.naver.vapp.shared.log.LogManager;
import com.naver.vapp.shared.manager.LoginManager;
import com.naver.vapp.shared.rx.RxSchedulers;
import com.naver.vapp.shared.util.CurrencyUtils;
import com.naver.vapp.shared.util.ListUtils;
import com.naver.vapp.shared.util.NetworkUtil;
import com.naver.vapp.shared.util.ToastUtil;
import com.naver.vapp.ui.common.BoldSpace;
import com.naver.vapp.ui.common.ThinSpace;
import com.naver.vapp.ui.error.NoNetworkException;
import com.naver.vapp.ui.error.UIExceptionExecutor;
import com.naver.vapp.ui.globaltab.more.purchased.listener.OnPurchasesScrollChangedListener;
import com.naver.vapp.ui.globaltab.more.purchased.listener.OnVliveTicketAllOrDownloadTabListener;
import com.naver.vapp.ui.globaltab.more.purchased.listener.OnVliveTicketDownloadTabListener;
import com.naver.vapp.ui.globaltab.more.purchased.listener.OnVliveTicketListener;
import com.naver.vapp.ui.globaltab.more.purchased.model.ElasticEmpty;
import com.naver.vapp.ui.globaltab.more.purchased.model.NoPurchasesVlivePlusModel;
import com.naver.vapp.ui.globaltab.more.purchased.model.PurchasesAllDownloadModel;
import com.naver.vapp.ui.globaltab.more.purchased.model.WrapProduct;


import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class PurchasesVlivePlusPage extends PurchasesPage implements OnVliveTicketListener, OnVliveTicketDownloadTabListener, OnVliveTicketAllOrDownloadTabListener {
    public static final int DEFAULT_TAB_MODE = 1;
    public static final String TAG = PurchasesVlivePlusPage.class.getSimpleName();
    public Context context;
    public RxContent contentService;
    public PurchasesPageListBinding binding;
    public OnPurchasesScrollChangedListener scrollListener;
    public Disposable firstLoadDisposable;
    public Disposable pendingDisposable;
    public Disposable loadDisposable;
    public Disposable downloadDisposable;
    public Disposable ticketDisposable;
    public UIExceptionExecutor exceptionExecutor;
    public List<ItemPurchase> purchases = new ArrayList<>();

    /**
     * vlive plus product
     **/
    public List<TicketInventory> ticketInventories;
    public Map<TicketInventory, List<WrapProduct>> wrapProductsByInventory;
    public Map<TicketInventory, BoldSpace> boldSpacesByInventory;

    public boolean scrollLocked = false;
    public int displayMode;

    public PurchasesVlivePlusPage(
            PurchasesFragment fragment,
            FragmentManager fm,
            OnPurchasesScrollChangedListener scrollListener,
            boolean shouldDefaultTab,
            int pageType) {
        super(fragment, fm, pageType);
        initVlivePlus(this);
        initDownload(this);
        initAllOrDownload(this);
        initVlivePlusProduct(fragment);

        context = fragment.getContext();
        this.scrollListener = scrollListener;
        // One shows the download tab first and zero shows the All tab; onTabSelected later
        // switches between them.
        this.displayMode = shouldDefaultTab ? DEFAULT_TAB_MODE : 0;
    }

    @Override
    public void initAllOrDownload(OnVliveTicketAllOrDownloadTabListener listener) {
        super.initAllOrDownload(listener);
    }

    @Override
    public void initDownload(OnVliveTicketDownloadTabListener listener) {
        super.initDownload(listener);
    }

    @Override
    public void initVlivePlus(OnVliveTicketListener listener) {
        super.initVlivePlus(listener);
    }

    @Override
    public void initVlivePlusProduct(PurchasesFragment fragment) {
        super.initVlivePlusProduct(fragment);
    }

    @Override
    public void onDestory() {
        if (firstLoadDisposable != null) {
            firstLoadDisposable.dispose();
        }
        if (pendingDisposable != null) {
            pendingDisposable.dispose();
        }
        if (loadDisposable != null) {
            loadDisposable.dispose();
        }
        if (downloadDisposable != null) {
            downloadDisposable.dispose();
        }
        if (ticketDisposable != null) {
            ticketDisposable.dispose();
        }
        clearErrorView();
    }

    public void clearErrorView() {
        // Clearing the id frees it, so another page can take the same error container id while
        // this one is destroyed; restoreErrorView puts it back.
        binding.pageOnlyErrorFragment.setId(-1);
        exceptionExecutor = null;
    }

    public void restoreErrorView() {
        binding.pageOnlyErrorFragment.setId(R.id.purchases_vlive_error_fragment);
        // A new executor is needed because clearErrorView set it to null, and resetState calls
        // dismiss on it without a null check.
        exceptionExecutor = new UIExceptionExecutor(fragmentManager, binding.pageOnlyErrorFragment);
    }

    @Override
    public void onCreate(PurchasesPageListBinding binding) {
        this.binding = binding;
        initViews();

        // Only a page of type 1 loads when its views are created; other types start the load
        // through loadContent or reloadContent later.
        if (pageType == 1) {
            loadContent();
        }
    }

    private void initViews() {
        ticketInventories = new ArrayList<>();
        contentService = ApiManager.from(context).getContentService();

        binding.pageOnlyErrorFragment.setId(R.id.purchases_vlive_error_fragment);
        exceptionExecutor = new UIExceptionExecutor(fragmentManager, binding.pageOnlyErrorFragment);

        /**
         * vlive plus products
         */
        wrapProductsByInventory = new HashMap<>();
        boldSpacesByInventory = new HashMap<>();

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                // The lock stops the user from scrolling the list; resetState releases it after
                // every load.
                if (isScrollLocked()) {
                    return false;
                } else {
                    return super.canScrollVertically();
                }
            }
        };

        binding.blockView.setEnabled(false);
        binding.recyclerView.setLayoutManager(mLayoutManager);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                scrollListener.onScrolled(1, recyclerView, dx, dy);
            }
        });
        binding.recyclerView.setOnClickListener(view -> {
            int position = binding.recyclerView.getChildAdapterPosition(view);
            Objects.requireNonNull(binding.recyclerView.getAdapter()).getItemViewType(position);
        });

        binding.swipeRefreshLayout.setOnRefreshListener(() -> {
            refreshing = true;
            // Notifies the scroll listener with page 0 before reloading so the surrounding header
            // is reset while the list rebuilds.
            scrollListener.onPageSelected2(0);
            loadContent();
        });
    }

    private boolean isScrollLocked() {
        return scrollLocked;
    }

    public void loadContent() {
        // Loads only when a refresh was requested or the adapter is still empty, so returning to a
        // filled page does not hit the network again.
        if (refreshing || (adapter == null || adapter.getItemCount() <= 0)) {
            // Before onCreate runs, binding is null and nothing is loaded; onCreate calls this
            // again once the views exist.
            if (binding != null) {
                initLoadContentObservableSet();
            }
        }
    }

    private void initLoadContentObservableSet() {
        if (loadDisposable != null) {
            loadDisposable.dispose();
        }
        loadDisposable = NetworkUtilExKt.observeNetwork(NetworkUtil.getInstance())
                .doOnNext(networkStatus -> {
                    binding.blockView.setVisibility(View.VISIBLE);
                    if (!binding.swipeRefreshLayout.isRefreshing()) {
                        binding.loadingView.setVisibility(View.VISIBLE);
                    }
                    // Both lists are emptied on each network emission so a reconnect or refresh
                    // does not append duplicates to the previous load.
                    ticketInventories.clear();
                    purchases.clear();
                })
                .flatMap(networkStatus -> fetchUserDevices())
                .doOnNext(this::checkDeviceRegistration)
                .flatMap(b -> fetchItemPurchases(0))
                .map(result -> result.results)
                .doOnNext(itemPurchases -> {
                    if (itemPurchases != null && itemPurchases.size() > 0) {
                        purchases.addAll(itemPurchases);
                    }
                })
                .flatMap(itemPurchases -> fetchItemPurchases(100))
                .map(result -> result.results)
                .doOnNext(itemPurchases -> {
                    if (itemPurchases != null && itemPurchases.size() > 0) {
                        purchases.addAll(itemPurchases);
                    }
                })
                .subscribe(result -> {
                    resetState(false);
                    if (displayMode == 0) {
                        adapter.add(new PurchasesAllDownloadModel(true));
                        showPurchases();
                    } else {
                        adapter.add(new PurchasesAllDownloadModel(false));
                        loadDownloadItems();
                    }
                }, throwable -> {
                    // On error the lists are cleared first, so the check below only finds
                    // purchases that were added by a later stage of the chain.
                    resetState(true);
                    if (!ListUtils.isEmptyOrNull(purchases)) {
                        if (displayMode == 0) {
                            adapter.add(new PurchasesAllDownloadModel(true));
                            showPurchases();
                        } else {
                            adapter.add(new PurchasesAllDownloadModel(false));
                            loadDownloadItems();
                        }
                        return;
                    }

                    if (throwable instanceof NoNetworkException) {
                        adapter.add(new NoNetworkException());
                    } else if (throwable instanceof NullPointerException) {
                        adapter.add(new NoPurchasesVlivePlusModel());
                    } else {
                        exceptionExecutor.handleException(throwable);
                    }
                });
    }

    private void loadDownloadItems() {
        List<DownloadItemModel> items = VDownloadManager.getInstance().getDownloadItems();
        // Everything except the tab header model is removed, so switching tabs keeps the header at
        // the top.
        adapter.removeAllMatching((object, position, size) -> !(object instanceof PurchasesAllDownloadModel));

        if (!ListUtils.isEmptyOrNull(items)) {
            adapter.addAll(items);
        } else {
            adapter.add(new ElasticEmpty());
        }
    }

    private Observable<VApi.StoreResponse<ItemPurchase>> fetchItemPurchases(int offset) {
        // The second page request at offset 100 only goes out when the first page filled all 100
        // slots; with fewer, an empty result is returned locally, so at most 200 purchases are
        // ever loaded.
        if (offset > 0 && purchases != null && purchases.size() < 100) {
            VApi.StoreResponse<ItemPurchase> storeResponse = new VApi.StoreResponse<>();
            storeResponse.results = new ArrayList<>();
            return Observable.just(storeResponse);
        }

        return contentService.itemPurchase(offset, 100, AntiSingletonCompat.getPlaybackRegion(context),
                AntiSingletonCompat.getGcc(context), null, null, null)
                .subscribeOn(RxSchedulers.io())
                .observeOn(RxSchedulers.mainThread());
    }

    private Observable<TicketV2> fetchTicketV2(String ticketId) {
        RxContent contentService = ApiManager.from(context.getApplicationContext()).getContentService();
        String ccc = ModelManager.INSTANCE.getCountryLanguageSettings().getLocaleString();

        InitModel initModel = ModelManager.INSTANCE.getInitModel();
        String gcc = null;
        if (initModel != null) {
            gcc = initModel.getGcc();
        }

        return contentService.ticket(ticketId, "Y", ccc, gcc, true,
                CurrencyUtils.getInstance(context).getDefaultCurrencyCode())
                .map(result -> result.results.get(0))
                .subscribeOn(RxSchedulers.io())
                .observeOn(RxSchedulers.mainThread());
    }

    private Observable<Boolean> fetchUserDevices() {
        return contentService.userDevices(SecurityUtils.getDeviceId())
                .subscribeOn(RxSchedulers.io())
                .observeOn(RxSchedulers.mainThread())
                .map(deviceInfoStoreResponse -> deviceInfoStoreResponse.results)
                .flatMap(deviceInfos -> {
                    // An empty device list is treated as not registered; otherwise registration
                    // depends on whether the first entry lists any devices.
                    if (ListUtils.isEmptyOrNull(deviceInfos)) {
                        return Observable.just(false);
                    }
                    return Observable.just(!ListUtils.isEmptyOrNull(deviceInfos.get(0).devices));
                });
    }

    private void showPurchases() {
        if (purchases != null && purchases.size() > 0) {
            addPurchaseContent(purchases);
        } else {
            adapter.add(new NoPurchasesVlivePlusModel());
        }
    }

    private void addPurchaseContent(List<ItemPurchase> purchases) {
        for (ItemPurchase itemPurchase : purchases) {
            if (!ListUtils.isEmptyOrNull(itemPurchase.ticketInventory)) {
                adapter.add(itemPurchase.ticketInventory.get(0));
                ticketInventories.add(itemPurchase.ticketInventory.get(0));
            }

            if (!ListUtils.isEmptyOrNull(itemPurchase.productInventory)) {
                for (ProductInventory pi : itemPurchase.productInventory) {
                    WrapProduct wrapProduct = new WrapProduct();
                    wrapProduct.storeProduct = pi.product;
                    // Product end dates come from the rights expiry of each inventory; this
                    // changes the shared Product object.
                    wrapProduct.storeProduct.getData().endDate = pi.rightExpireYmdt;
                    wrapProduct.ticketProduct = false;
                    adapter.add(wrapProduct);
                }

                // The thin space comes after each group of products, and only when the purchase
                // has at least one product.
                adapter.add(new ThinSpace(1));
            }
        }
    }

    private void checkDeviceRegistration(boolean registered) {
        VDownloadManager vDownloadManager = VDownloadManager.getInstance();
        List<DownloadItemModel> items = vDownloadManager.getDownloadItems();

        if (!registered && !ListUtils.isEmptyOrNull(items)) {
            String userNo = LoginManager.getUserId();
            String deviceId = SecurityUtils.getDeviceId();
            String reason_message = "[Not registered device] user:" + userNo + " device:" + deviceId;

            downloadDisposable = Observable.fromIterable(items)
                    .doOnNext(item -> vDownloadManager.deleteDownloadedVideo(item.getVideoSeq(), reason_message))
                    .subscribeOn(RxSchedulers.io())
                    .subscribe(Functions.emptyConsumer(), throwable -> {
                        LogManager.d(TAG, throwable.toString());
                    });
        }
    }

    private void resetState(boolean isError) {
        if (isError) {
            ticketInventories.clear();
            purchases.clear();
        }

        binding.blockView.setVisibility(View.GONE);
        binding.loadingView.setVisibility(View.GONE);
        binding.swipeRefreshLayout.setRefreshing(false);
        // Every result rebuilds the list from scratch; the callers then add the tab header model
        // before the content.
        adapter.clear();
        // Throws if the page was destroyed before the load finished, because clearErrorView sets
        // exceptionExecutor to null.
        exceptionExecutor.dismiss();
        scrollLocked = false;
        refreshing = false;
    }

    public void reloadContent() {
        // The running load is disposed first so two network observers never fill the same lists at
        // once.
        if (loadDisposable != null) {
            loadDisposable.dispose();
            loadDisposable = null;
        }
        refreshing = true;

        loadContent();
    }

    public void onVideoItemClick(View view, VideoModel videoModel) {
        fragment.openVideo(videoModel);
    }

    private Observable<TicketV2> resolveTicket(TicketInventory ticket) {
        // The ticket is only reused when it is already listed and its related products are
        // present; otherwise it is fetched again with related products included.
        boolean hasCache = ticketInventories.indexOf(ticket) != -1 && !ListUtils.isEmptyOrNull(ticket.ticket.getRelatedProducts());

        if (hasCache) {
            return Observable.just(ticket.ticket);
        }

        return fetchTicketV2(ticket.ticket.getTicketId());
    }

    private void expandTicketProducts(TicketV2 ticket, TicketInventory ticketInventory, ZenroRex adapter) {
        // The position is read before inserting, so the layout becomes ticket, space, products,
        // space. Example with the ticket at 4 and 3 products: space at 5, products at 6 to 8,
        // closing space at 9.
        int ticketPosition = adapter.indexOf(ticketInventory);
        ticketInventory.ticket = ticket;

        // The wrapped products and the space are built once per inventory and kept, so expanding
        // again reinserts the same objects and later removal can find them by identity.
        if (wrapProductsByInventory.get(ticketInventory) == null) {
            List<Product> products = ticket.getRelatedProducts();
            List<WrapProduct> wrapProducts = new ArrayList<>();

            for (Product product : products) {
                WrapProduct wrapProduct = new WrapProduct();
                wrapProduct.storeProduct = product;
                // This writes the ticket end date into the shared Product data, so every view
                // holding that product shows this date.
                wrapProduct.storeProduct.getData().endDate = ticketInventory.ticketEndYmdt;
                wrapProduct.ticketProduct = true;
                wrapProducts.add(wrapProduct);
            }

            wrapProductsByInventory.put(ticketInventory, wrapProducts);
            // The same BoldSpace instance goes both above and below the products, so removing it
            // twice takes out both copies.
            boldSpacesByInventory.put(ticketInventory, new BoldSpace(9f));

            adapter.add(ticketPosition + 1, boldSpacesByInventory.get(ticketInventory));
            adapter.addAll(ticketPosition + 2, wrapProducts);
            adapter.add((ticketPosition + 2) + wrapProducts.size(), boldSpacesByInventory.get(ticketInventory));
        } else {
            adapter.add(ticketPosition + 1, boldSpacesByInventory.get(ticketInventory));
            adapter.addAll(ticketPosition + 2, wrapProductsByInventory.get(ticketInventory));
            adapter.add((ticketPosition + 2) + wrapProductsByInventory.get(ticketInventory).size(),
                    boldSpacesByInventory.get(ticketInventory));
        }

        adapter.notifyDataSetChanged();
    }

    @Override
    public void onTicketSelected(TicketInventory ticket) {
        // A blank inventory is the fallback, so when no id matches, the ticket check below fails
        // and nothing is removed.
        TicketInventory clickedTicket = new TicketInventory();

        if (ticket != null && ticket.ticket != null && !ListUtils.isEmptyOrNull(ticketInventories)) {
            for (int position = 0; position < ticketInventories.size(); position++) {
                // A selected ticket with no id stops the whole method, so nothing is collapsed.
                if (TextUtils.isEmpty(ticket.ticket.getTicketId())) {
                    return;
                }
                if (ticketInventories.get(position).ticket != null && ticketInventories.get(position).ticket.getTicketId()
                        .equals(ticket.ticket.getTicketId())) {
                    clickedTicket = ticketInventories.get(position);
                }
            }

            // remove the expanded products and their surrounding spaces
            if (clickedTicket.ticket != null && clickedTicket.ticket.getRelatedProducts() != null
                    && clickedTicket.ticket.getRelatedProducts().size() > 0) {
                for (int position = 0; position < clickedTicket.ticket.getRelatedProducts().size(); position++) {
                    // Removal is by identity and repeats while the object is still present, so
                    // products added by more than one expansion are all removed.
                    while (adapter.indexOf(wrapProductsByInventory.get(clickedTicket).get(position)) != -1) {
                        adapter.remove(wrapProductsByInventory.get(clickedTicket).get(position));
                        // Both spaces are removed together, once for each pair, matching the two
                        // inserts made in expandTicketProducts.
                        if (adapter.indexOf(boldSpacesByInventory.get(clickedTicket)) != -1) {
                            adapter.remove(boldSpacesByInventory.get(clickedTicket));
                            adapter.remove(boldSpacesByInventory.get(clickedTicket));
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onTicketDownloadRequested(TicketInventory ticket) {
        ticketDisposable = NetworkUtilExKt.observeNetwork(NetworkUtil.getInstance())
                .flatMap(status -> resolveTicket(ticket))
                .filter(status -> displayMode == 0)
                .subscribe(v -> expandTicketProducts(v, ticket, this.adapter), throwable -> {
                    disposeTicketDisposable();
                    if (throwable instanceof NoNetworkException) {
                        ToastUtil.show(context, R.string.no_network_connection);
                    }
                }, this::disposeTicketDisposable);
    }

    private void disposeTicketDisposable() {
        if (ticketDisposable != null && !ticketDisposable.isDisposed()) {
            ticketDisposable.dispose();
            ticketDisposable = null;
        }
    }

    public void onDownloadItemClick(View view, DownloadItemModel model) {
        // Tapping the item that is currently downloading only stops that download; any other item
        // is deleted.
        if (VDownloadManager.getInstance().getCurrentVideoSeq() == model.getVideoSeq()) {
            VDownloadManager.getInstance().stopCurrent();
            return;
        }

        // The list is only rebuilt after the delete has finished, so the download manager no
        // longer includes the removed item.
        DownloadUtil.showDeleteDialog(context, model.getVideoSeq(), () -> {
            adapter.remove(model);
            loadDownloadItems();
            adapter.notifyDataSetChanged();
            AnalyticsLogger.getInstance().logDelete(model.getVideoSeq());
        });
    }

    @Override
    public void onDownloadTabSelected() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onTabSelected(int position) {
        switch (position) {
            case 0:
                displayMode = 0;
                adapter.removeAllMatching((object, position1, size) -> !(object instanceof PurchasesAllDownloadModel));
                showPurchases();
                vlivePlusPresenter.clearSelection();
                break;
            case 1:
                displayMode = DEFAULT_TAB_MODE;
                loadDownloadItems();
                break;
            default:
                break;
        }
    }

    @Override
    public String getTitle() {
        return context.getString(R.string.premium);
    }
}
