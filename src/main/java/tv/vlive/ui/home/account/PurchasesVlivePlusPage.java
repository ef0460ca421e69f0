package tv.vlive.ui.home.account;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.support.zenrorex.ZenroRex;
import com.naver.support.util.ListUtils;
import com.naver.vapp.R;
import com.naver.vapp.VApplication;
import com.naver.vapp.auth.LoginManager;
import com.naver.vapp.databinding.PurchasesPageListBinding;
import com.naver.vapp.downloader.DownloadUtil;
import com.naver.vapp.downloader.VDownloadManager;
import com.naver.vapp.downloader.model.DownloadItemModel;
import com.naver.vapp.model.ModelManager;
import com.naver.vapp.model.v.common.VideoModel;
import com.naver.vapp.model.v.init.InitModel;
import com.naver.vapp.model.v2.store.DeviceInfo;
import com.naver.vapp.model.v2.store.ItemPurchase;
import com.naver.vapp.model.v2.store.Product;
import com.naver.vapp.model.v2.store.ProductInventory;
import com.naver.vapp.model.v2.store.Ticket;
import com.naver.vapp.model.v2.store.TicketInventory;
import com.naver.vapp.ui.common.ActivityUtils;
import com.naver.vapp.ui.common.BaseActivity;
import com.naver.vapp.utils.CurrencyUtils;
import com.naver.vapp.utils.LogManager;
import com.naver.vapp.utils.NetworkUtil;
import com.naver.vapp.utils.SecurityUtils;
import com.navercorp.vlive.uisupport.base.RxFragment;
import com.navercorp.vlive.uisupport.base.RxSchedulers;
import com.navercorp.vlive.uisupport.utils.RxBus;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import tv.vlive.api.VApi;
import tv.vlive.api.service.RxContent;
import tv.vlive.application.ApiManager;
import tv.vlive.application.Event;
import tv.vlive.feature.playback.AntiSingletonCompat;
import tv.vlive.log.analytics.AnalyticsLogger;
import tv.vlive.ui.error.NoNetworkException;
import tv.vlive.ui.error.NoPurchasesVlivePlusItemException;
import tv.vlive.ui.error.UIExceptionExecutor;
import com.naver.vapp.ui.common.BoldSpace;
import com.naver.vapp.ui.globaltab.more.purchased.model.ElasticEmpty;
import com.naver.vapp.base.uke.legacy.EmptySpace;
import tv.vlive.ui.model.NoPurchasesVlivePlusModel;
import tv.vlive.ui.model.PurchasesAllDownloadModel;
import com.naver.vapp.ui.common.ThinSpace;
import tv.vlive.ui.model.WrapProduct;
import com.naver.vapp.shared.util.ToastUtil;

/**
 * Purchases page for VLIVE+ items. It lists purchased tickets and products on the all tab and
 * downloaded items on the download tab. The page also listens for its own ticket taps and tab
 * switches.
 */
public class PurchasesVlivePlusPage extends PurchasesPage implements OnVliveTicketListener, OnVliveTicketDownloadTabListener, OnVliveTicketAllOrDownloadTabListener{

    private static final String TAG = "PurchasesVlivePlusPage";

    private PurchasesPageListBinding binding;
    private RxContent contentService;
    private UIExceptionExecutor exceptionExecutor;

    private OnPurchasesScrollChangedListener scrollListener;
    private Disposable deviceCheckSubscription;
    private Disposable loadSubscription;
    private Disposable ticketSubscription;
    private Disposable ticketEventSubscription;
    private Disposable productEventSubscription;

    /**
     * Filled during a load by up to two pages of 100 purchases each. It is cleared when a load
     * starts and again when a load fails.
     */
    private List<ItemPurchase> purchases = new ArrayList<>();
    private List<TicketInventory> ticketInventories;

    private boolean scrollDisabled = false;
    /**
     * Caches the products built for each ticket. A ticket that is collapsed and expanded again
     * reuses the same objects, so removing them by identity still finds them.
     */
    private Map<TicketInventory, List<WrapProduct>> wrapProductsByTicket;
    private Map<TicketInventory, BoldSpace> boldSpacesByTicket;

    private static final int TAB_ALL = 0;
    public static final int TAB_DOWNLOAD =1;
    private int mode;

    PurchasesVlivePlusPage(Context context, FragmentManager fragmentManager, RxFragment fragment, OnPurchasesScrollChangedListener scrollListener, boolean restricted, int pageType) {
        super(context, fragmentManager, pageType);

        this.setupVlivePlus(this);
        this.setupDownloadTab(this);
        this.setupAllOrDownloadTab(this);
        this.setupVlivePlusProduct(fragment);
        this.scrollListener = scrollListener;
        // A restricted page starts on the download tab. Any other page starts on the all tab.
        this.mode = restricted ? TAB_DOWNLOAD : TAB_ALL;
    }

    /**
     * Emits true only when the first device group returned for this device UUID has at least one
     * device. It emits false when no group comes back.
     */
    private Observable<Boolean> hasRegisteredDevices() {
        return contentService.userDevices(SecurityUtils.getDeviceUuid())
                .subscribeOn(RxSchedulers.io())
                .observeOn(RxSchedulers.mainThread())
                .map(result -> result.results)
                .flatMap(devices -> {
                    if(ListUtils.isEmpty(devices)) {
                        return Observable.just(false);
                    } else {
                        DeviceInfo deviceInfo = devices.get(0);
                        return Observable.just(!ListUtils.isEmpty(deviceInfo.devices));
                    }
                });
    }

    /**
     * Clears the field only when the subscription was still live. A disposed subscription stays
     * referenced until the next purchase replaces it.
     */
    private void disposeTicketSubscription() {
        if(ticketSubscription != null && !ticketSubscription.isDisposed()) {
            ticketSubscription.dispose();
            ticketSubscription = null;
        }
    }

    private void setUpViews() {
        ticketInventories = new ArrayList<>();
        contentService = ApiManager.from(context).getContentService();

        binding.pageOnlyErrorFragment.setId(R.id.purchases_vlive_error_fragment);

        exceptionExecutor = new UIExceptionExecutor(fragmentManager, binding.pageOnlyErrorFragment);

        wrapProductsByTicket = new HashMap<>();
        boldSpacesByTicket = new HashMap<>();

        // While scrollDisabled is set, the list refuses vertical scrolling. resetLoadState turns
        // it back off.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                if(scrollDisabled) return false;
                return super.canScrollVertically();
            }
        };

        // The cover is shown during loads to block input. Disabling it keeps it from taking clicks
        // itself.
        binding.blockView.setEnabled(false);

        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                scrollListener.onPurchasesScrolled(1, recyclerView, dx, dy);
            }
        });
        // The item view type is read and then discarded, so this listener has no visible effect.
        binding.recyclerView.setOnClickListener(v -> {
            int adapterPosition = binding.recyclerView.getChildAdapterPosition(v);
            Objects.requireNonNull(binding.recyclerView.getAdapter()).getItemViewType(adapterPosition);
        });
        binding.refreshLayout.attachHeaderView(null, binding.headerView);
        binding.refreshLayout.setOnRefreshListener(()->{
            // The refresh gesture sets forceReload so loadPurchases runs even though the adapter
            // already holds items.
            forceReload = true;
            scrollListener.onPurchasesPageChanged(0);
            loadPurchases();
        });
        binding.refreshLayout.setOnHeightListener(height -> {
            scrollListener.onPurchasesScrollStateChanged(binding.recyclerView,height);
        });

        // A product or ticket event triggers a full reload. Both subscriptions are disposed in
        // onDestory.
        productEventSubscription = RxBus.observe(VApplication.getContext())
                                        .filter((o) -> o instanceof Event.Product)
                                        .cast(Event.Product.class)
                                        .subscribe((product)->onProductEvent(product));
        ticketEventSubscription = RxBus.observe(VApplication.getContext())
                                        .filter((o) -> o instanceof Event.Ticket)
                                        .cast(Event.Ticket.class)
                                        .subscribe((ticket)->onTicketEvent(ticket));
    }

    /**
     * Keeps only the tab header and replaces everything below it with download items. When there
     * are no downloads it adds an ElasticEmpty filler instead.
     */
    private void addDownloadItems() {
        List<DownloadItemModel> downloadItems = VDownloadManager.getInstance().getDownloadItems();
        adapter.removeAllMatching((o, i, i1) -> !(o instanceof PurchasesAllDownloadModel));
        if (!ListUtils.isEmpty(downloadItems)) {
            adapter.addAll(downloadItems);
        } else {
            adapter.add(new ElasticEmpty());
        }
    }

    private void addPurchasesOrEmpty() {
        if (purchases == null || purchases.size() <= 0) {
            adapter.add(new NoPurchasesVlivePlusModel());
        } else {
            addPurchaseItems(purchases);
        }
    }

    /**
     * Loads only when forced or when the adapter is empty, so repeated page selection does not
     * refetch. The steps run in order: network check, device check, then purchase pages at offsets
     * 0 and 100.
     */
    public void loadPurchases() {
        if (forceReload || adapter == null || adapter.getItemCount() <= 0) {
            if (this.binding == null) {
                return;
            }

            // The previous loadSubscription is disposed first, so a refresh never runs two loads
            // that fill the same lists at once.
            if (loadSubscription != null) {
                loadSubscription.dispose();
            }
            loadSubscription = NetworkUtil.observeNetworkAvailable()
                    .doOnNext(networkAvailable -> {
                        binding.blockView.setVisibility(View.VISIBLE);
                        if (!binding.refreshLayout.isRefreshing()) {
                            binding.loadingView.setVisibility(View.VISIBLE);
                        }

                        ticketInventories.clear();
                        purchases.clear();
                    })
                    .flatMap(networkAvailable -> hasRegisteredDevices())
                    .doOnNext(hasDevice -> {
                        // On a device with no registered devices, local downloads are deleted
                        // before the purchase fetch begins.
                        deregisterUnregisteredDownloads(hasDevice);
                    })
                    .flatMap(hasDevice -> fetchPurchasePage(0))
                    .map(purchaseResult -> purchaseResult.results)
                    .doOnNext(items -> {
                        if(items != null && items.size() > 0) {
                            purchases.addAll(items);
                        }
                    })
                    .flatMap(items -> fetchPurchasePage(100))
                    .map(purchaseResult -> purchaseResult.results)
                    .doOnNext(items -> {
                        if(items != null && items.size() > 0) {
                            purchases.addAll(items);
                        }
                    })
                    .subscribe(items -> {
                        // resetLoadState(false) clears the adapter and keeps the fetched purchases
                        // so the list can be rebuilt.
                        resetLoadState(false);
                        adapter.add(new EmptySpace(9));
                        if (mode == TAB_ALL) {
                            adapter.add(new PurchasesAllDownloadModel(true));
                            addPurchasesOrEmpty();
                        } else {
                            adapter.add(new PurchasesAllDownloadModel(false));
                            addDownloadItems();
                        }
                    }, e -> {
                        resetLoadState(true);
                        if(!ListUtils.isEmpty(purchases)) {
                            if (mode == TAB_ALL) {
                                adapter.add(new PurchasesAllDownloadModel(true));
                                addPurchasesOrEmpty();
                            } else {
                                adapter.add(new PurchasesAllDownloadModel(false));
                                addDownloadItems();
                            }
                        } else {
                            // A NullPointerException, for example from missing results, is shown
                            // as the "no purchases" screen.
                            if (e instanceof NullPointerException) {
                                e = new NoPurchasesVlivePlusItemException();
                            }

                            exceptionExecutor.handle(e);
                        }
                    });
        }
    }

    /**
     * Disposes any running load first so two loads never fill purchases at once.
     */
    public void reloadPurchases() {
        if(loadSubscription != null) {
            loadSubscription.dispose();
            loadSubscription = null;
        }
        forceReload = true;
        loadPurchases();
    }

    @Override
    public String getTitle() {
        return context.getString(R.string.premium);
    }

    @Override
    public void onDestory() {
        if (productEventSubscription != null) {
            productEventSubscription.dispose();
        }
        if (ticketEventSubscription != null) {
            ticketEventSubscription.dispose();
        }
        if (loadSubscription != null) {
            loadSubscription.dispose();
        }
        if (deviceCheckSubscription != null) {
            deviceCheckSubscription.dispose();
        }
        if (ticketSubscription != null) {
            ticketSubscription.dispose();
        }
    }

    @Override
    public void onCreate(PurchasesPageListBinding binding) {
        this.binding = binding;
        setUpViews();
        if (tab == 1) {
            loadPurchases();
        }
    }

    /**
     * Each purchase adds at most its first ticket inventory, which is also tracked in
     * ticketInventories. It then adds all its products followed by a ThinSpace.
     */
    private void addPurchaseItems(List<ItemPurchase> purchases) {
        for(ItemPurchase purchase : purchases) {
            if(!ListUtils.isEmpty(purchase.ticketInventory)) {
                adapter.add(purchase.ticketInventory.get(0));
                ticketInventories.add(purchase.ticketInventory.get(0));
            }
            if(!ListUtils.isEmpty(purchase.productInventory)) {
                for (ProductInventory inventory : purchase.productInventory) {
                    WrapProduct wrapProduct = new WrapProduct();
                    wrapProduct.product = inventory.product;
                    // This writes the right's expiry date into the shared product data. Anything
                    // else holding the same product object sees the new date.
                    wrapProduct.product.data.endDate = inventory.rightExpireYmdt;
                    wrapProduct.highlighted = false;
                    adapter.add(wrapProduct);
                }
                adapter.add(new ThinSpace(1));
            }
        }
    }

    /**
     * Deletion runs on the io scheduler. Failures are only logged, so the purchase load goes on
     * either way.
     */
    private void deregisterUnregisteredDownloads(boolean hasDevice) {
        VDownloadManager downloadManager = VDownloadManager.getInstance();
        List<DownloadItemModel> downloads = downloadManager.getDownloadItems();
        if (!hasDevice && !ListUtils.isEmpty(downloads)) {
            String reason = "[Not registered device] user:" + LoginManager.getUserId() + " device:" + SecurityUtils.getDeviceUuid();
            deviceCheckSubscription = Observable.fromIterable(downloads)
                    .doOnNext(item -> downloadManager.deleteDownloadedVideo(item.getVideoSeq(), reason))
                    .subscribeOn(RxSchedulers.io()).subscribe(Functions.emptyConsumer(),
                            e -> LogManager.error(TAG, e.toString()));
        }
    }

    /**
     * Pages are 100 items. A later offset gets an empty result without a network call when fewer
     * than 100 purchases are loaded. For example, with 37 items from offset 0, the fetch at offset
     * 100 is skipped.
     */
    private Observable<VApi.StoreResponse<ItemPurchase>> fetchPurchasePage(int offset) {
        if(offset > 0 && purchases != null && purchases.size() < 100) {
            VApi.StoreResponse<ItemPurchase> response = new VApi.StoreResponse<>();
            response.results = new ArrayList<>();
            return Observable.just(response);
        }

        return contentService.itemPurchase(offset, 100,
                AntiSingletonCompat.getPlaybackRegion(context),
                AntiSingletonCompat.getPlaybackLocale(context),
                null, null, null)
                .subscribeOn(RxSchedulers.io())
                .observeOn(RxSchedulers.mainThread());
    }

    @Override
    public void onTicketPurchased(TicketInventory ticketInventory) {
        ticketSubscription = NetworkUtil.observeNetworkAvailable()
                .flatMap(networkAvailable -> fetchTicketForInventory(ticketInventory))
                .filter(ticket -> {
                    if (mode == TAB_ALL) {
                        return true;
                    }
                    return false;
                })
                .subscribe(ticket -> {
                    attachRelatedProducts(ticket, ticketInventory, adapter);
                }, e -> {
                    disposeTicketSubscription();
                    if(e instanceof NoNetworkException) {
                        ToastUtil.showShortResourceToast(context, R.string.no_network_connection);
                    }
                }, () -> disposeTicketSubscription());
    }

    /**
     * The cached ticket is used only when this exact inventory was listed and its related products
     * are already present. Otherwise the ticket is requested again.
     */
    private Observable<Ticket> fetchTicketForInventory(TicketInventory ticketInventory) {
        int ticketIndex = ticketInventories.indexOf(ticketInventory);
        boolean ticketPurchased = (ticketIndex != -1);
        boolean hasFetched = (ticketPurchased && !ListUtils.isEmpty(ticketInventory.ticket.relatedProducts));
        String ticketId = ticketInventory.ticket.ticketId;
        if(hasFetched) {
            return Observable.just(ticketInventory.ticket);
        } else {
            return requestTicket(ticketId);
        }
    }

    private void resetLoadState(boolean clearAll) {
        if(clearAll) {
            ticketInventories.clear();
            purchases.clear();
        }

        binding.blockView.setVisibility(View.GONE);
        binding.loadingView.setVisibility(View.GONE);
        binding.refreshLayout.setRefreshing(false);
        adapter.clear();
        exceptionExecutor.clear();
        scrollDisabled = false;
        forceReload = false;
    }

    /**
     * Only the first result is used. An empty result list fails the stream with an exception.
     */
    private Observable<Ticket> requestTicket(String ticketId) {
        RxContent contentService = ApiManager.from(context.getApplicationContext()).getContentService();
        String userCountry = ModelManager.INSTANCE.getCountryLanguageSettings().getLocale().getCountry();
        InitModel initModel = ModelManager.INSTANCE.getInitModel();
        String gcc = (initModel == null) ? null : initModel.getGcc();
        return contentService
                .ticket(ticketId, "Y", userCountry, gcc, true, CurrencyUtils.getInstance().getDefaultCurrencyCode())
                .map(result -> result.results.get(0))
                .subscribeOn(RxSchedulers.io())
                .observeOn(RxSchedulers.mainThread());
    }

    /**
     * Inserts, right after the ticket row, a BoldSpace, the related products and the same
     * BoldSpace again. For example, with the ticket at index 4 and 3 products, the space goes at
     * 5, the products at 6 to 8 and the space at 9.
     */
    private void attachRelatedProducts(Ticket ticket, TicketInventory ticketInventory, ZenroRex adapter) {
        int ticketInventoryIndex = adapter.indexOf(ticketInventory);

        // The fetched ticket replaces the inventory's ticket, so the next fetch for it can use the
        // cache.
        ticketInventory.ticket = ticket;

        if(wrapProductsByTicket.get(ticketInventory) == null) {
            List<WrapProduct> wrapProducts = new ArrayList<>();
            for(Product product : ticket.relatedProducts) {
                WrapProduct wrapProduct = new WrapProduct();
                wrapProduct.product = product;
                // Related products take the ticket's end date, not a per-product expiry.
                wrapProduct.product.data.endDate = ticketInventory.ticketEndYmdt;
                wrapProduct.highlighted = true;
                wrapProducts.add(wrapProduct);
            }
            wrapProductsByTicket.put(ticketInventory, wrapProducts);

            boldSpacesByTicket.put(ticketInventory, new BoldSpace(9));

            adapter.add(++ticketInventoryIndex, boldSpacesByTicket.get(ticketInventory));

            adapter.addAll(++ticketInventoryIndex, wrapProducts);
            adapter.add(ticketInventoryIndex + wrapProducts.size(), boldSpacesByTicket.get(ticketInventory));
        } else {
            adapter.add(++ticketInventoryIndex, boldSpacesByTicket.get(ticketInventory));
            adapter.addAll(++ticketInventoryIndex, wrapProductsByTicket.get(ticketInventory));
            adapter.add(ticketInventoryIndex + wrapProductsByTicket.get(ticketInventory).size(), boldSpacesByTicket.get(ticketInventory));
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void setupVlivePlus(OnVliveTicketListener listener) {
        super.setupVlivePlus(listener);
    }

    @Override
    protected void setupVlivePlusProduct(RxFragment fragment) {
        super.setupVlivePlusProduct(fragment);
    }

    @Override
    protected void setupDownloadTab(OnVliveTicketDownloadTabListener listener) {
        super.setupDownloadTab(listener);
    }

    @Override
    protected void setupAllOrDownloadTab(OnVliveTicketAllOrDownloadTabListener listener) {
        super.setupAllOrDownloadTab(listener);
    }

    /**
     * Collapses a ticket by matching on ticketId among the listed inventories. An empty ticketId
     * stops the method without any change.
     */
    @Override
    public void onTicketSelected(TicketInventory ticketInventory) {
        TicketInventory ticketInven = new TicketInventory();
        if (ticketInventory != null && ticketInventory.ticket != null
            && !ListUtils.isEmpty(ticketInventories)) {
            for (int i = 0; i < ticketInventories.size(); i++) {
                if (TextUtils.isEmpty(ticketInventory.ticket.ticketId)) {
                    return;
                }

                if (ticketInventories.get(i).ticket != null) {
                    if (ticketInventories.get(i).ticket.ticketId.equals(ticketInventory.ticket.ticketId)) {
                        ticketInven = ticketInventories.get(i);
                    }
                }
            }
            if (ticketInven.ticket != null && ticketInven.ticket.relatedProducts != null
                && ticketInven.ticket.relatedProducts.size() > 0) {
                for (int i = 0; i < ticketInven.ticket.relatedProducts.size(); i++) {
                    // Each product is removed for as long as it is still present. Both BoldSpace
                    // entries are the same object, so each one needs its own remove call.
                    while (adapter.indexOf(wrapProductsByTicket.get(ticketInven).get(i)) != -1) {
                        adapter.remove(wrapProductsByTicket.get(ticketInven).get(i));
                        if (adapter.indexOf(boldSpacesByTicket.get(ticketInven)) != -1) {
                            adapter.remove(boldSpacesByTicket.get(ticketInven));
                            adapter.remove(boldSpacesByTicket.get(ticketInven));
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onDownloadTabSelected() {
        adapter.notifyDataSetChanged();
    }


    @Override
    public void onTabSelected(int tabType) {
        switch (tabType) {
            case TAB_ALL:
                mode = TAB_ALL;
                // Going back to the all tab rebuilds from the purchases in memory without
                // refetching, then resets the loader.
                adapter.removeAllMatching((o, i1, i2) -> !(o instanceof PurchasesAllDownloadModel));
                addPurchasesOrEmpty();
                vlivePlusPresenter.clearCheckedStates();
                break;
            case TAB_DOWNLOAD:
                mode = TAB_DOWNLOAD;
                addDownloadItems();
                break;
        }
    }

    public void onDownloadItemClick(View view, DownloadItemModel item) {
        VDownloadManager downloadManager = VDownloadManager.getInstance();
        // Tapping the item that is downloading cancels it. Any other item asks for confirmation
        // before it is deleted.
        if (downloadManager.getCurrentDownloadingVideoSeq() == item.getVideoSeq()) {
            downloadManager.cancelCurrentDownload();
        } else {
            DownloadUtil.showDeleteDialog((BaseActivity) context, item.getVideoSeq(), () -> {
                adapter.remove(item);
                addDownloadItems();
                adapter.notifyDataSetChanged();
                AnalyticsLogger.getInstance().logDelete(item.getVideoSeq());
            });
        }
    }

    public void onVideoClick(View view, VideoModel item) {
        ActivityUtils.playVideoModel((BaseActivity)context, item, -1);
    }

    /**
     * Disposes the current load and hides any error screen, then forces a reload.
     */
    private void onProductEvent(Event.Product productEvent) {
        if(loadSubscription != null) {
            loadSubscription.dispose();
            loadSubscription = null;
        }
        if (binding.pageOnlyErrorFragment.getVisibility() == View.VISIBLE) {
            binding.pageOnlyErrorFragment.setVisibility(View.GONE);
        }
        forceReload = true;
        loadPurchases();
    }

    private void onTicketEvent(Event.Ticket ticketEvent) {
        if(loadSubscription != null) {
            loadSubscription.dispose();
            loadSubscription = null;
        }
        if (binding.pageOnlyErrorFragment.getVisibility() == View.VISIBLE) {
            binding.pageOnlyErrorFragment.setVisibility(View.GONE);
        }
        forceReload = true;
        loadPurchases();
    }
}
