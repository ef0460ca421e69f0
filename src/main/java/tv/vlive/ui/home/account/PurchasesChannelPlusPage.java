package tv.vlive.ui.home.account;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.vapp.R;
import com.naver.vapp.VApplication;
import com.naver.vapp.databinding.PurchasesPageListBinding;
import com.naver.vapp.model.v2.store.ItemPurchase;
import com.naver.vapp.model.v2.store.TicketInventory;
import com.naver.vapp.model.v2.store.TicketSaleType;
import com.naver.vapp.utils.NetworkUtil;
import com.navercorp.vlive.uisupport.base.RxSchedulers;
import com.navercorp.vlive.uisupport.utils.RxBus;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import tv.vlive.api.service.RxContent;
import tv.vlive.application.ApiManager;
import tv.vlive.application.Event;
import tv.vlive.feature.playback.AntiSingletonCompat;
import tv.vlive.ui.error.NoPurchasesChannelPlusItemException;
import tv.vlive.ui.error.UIExceptionExecutor;
import com.naver.vapp.base.uke.legacy.EmptySpace;
import tv.vlive.ui.model.NoPurchasesMembershipModel;

/**
 * Lists season ticket purchases, with expired items after active ones.
 */
public class PurchasesChannelPlusPage extends PurchasesPage {

    /**
     * The page id reported to the scroll listener; the fanship page uses 0.
     */
    public static final int CHANNEL_PLUS_PAGE_TYPE = -1;

    private RxContent contentService;
    private OnPurchasesScrollChangedListener scrollListener;

    private List<ItemPurchase> purchases;
    private PurchasesPageListBinding binding;
    private Disposable channelPlusDisposable;
    private Disposable purchaseDisposable;

    public PurchasesChannelPlusPage(Context context, FragmentManager fragmentManager,
                                    OnPurchasesScrollChangedListener scrollListener, int type) {
        // initChannelPlus runs before scrollListener is assigned; the listener is used only once
        // scroll callbacks fire.
        super(context, fragmentManager, type);
        buildAdapter();
        this.scrollListener = scrollListener;
    }

    private void initViews() {
        contentService = ApiManager.from(context).getContentService();
        // A distinct id lets each page's UIExceptionExecutor host its error fragment in its own
        // container.
        binding.pageOnlyErrorFragment.setId(R.id.purchases_channel_plus_error_fragment);
        errorExecutor = new UIExceptionExecutor(fragmentManager, binding.pageOnlyErrorFragment);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                scrollListener.onPurchasesScrolled(CHANNEL_PLUS_PAGE_TYPE, recyclerView, dx, dy);
            }
        });
        binding.refreshLayout.attachHeaderView(null, binding.headerView);
        binding.refreshLayout.setOnHeightListener(height -> scrollListener.onPurchasesScrollStateChanged(binding.recyclerView, height));
        binding.refreshLayout.setOnRefreshListener(() -> {
            // Offline pull-to-refresh does nothing, which may leave the refresh spinner showing.
            if (!NetworkUtil.isNetworkAvailable()) {
                return;
            }
            forceReload = true;
            loadPurchases();
        });
        // Reloads when a ChannelPlus event arrives; this subscription is disposed in onDestory.
        channelPlusDisposable = RxBus.observe(VApplication.getContext())
                .filter(event -> event instanceof Event.ChannelPlus)
                .cast(Event.ChannelPlus.class)
                .subscribe(this::onChannelPlusEvent);
    }

    private void loadPurchases() {
        // Skips the request while one is in flight. refresh and onChannelPlusEvent dispose the old
        // one first to force a new load.
        if (purchaseDisposable != null) {
            return;
        }
        // Waits for network availability, and every emission of it triggers another request.
        purchaseDisposable = NetworkUtil.observeNetworkAvailable()
                .doOnNext(x -> {
                    if (!binding.refreshLayout.isRefreshing()) {
                        binding.loadingView.setVisibility(View.VISIBLE);
                    }
                })
                .flatMap(x -> requestPurchases())
                .subscribe(itemPurchases -> {
                    purchases = itemPurchases;
                    adapter.clear();
                    // Cleared on success so the next load is allowed.
                    purchaseDisposable = null;
                    List<ItemPurchase> normalPurchases = new ArrayList<>();
                    List<ItemPurchase> expirePurchases = new ArrayList<>();
                    if (purchases != null && purchases.size() != 0) {
                        for (ItemPurchase purchase : purchases) {
                            // Only the first inventory entry decides whether a purchase counts as
                            // expired, so an empty ticketInventory throws here.
                            if (purchase.ticketInventory.get(0).ticketInventoryStatus == TicketInventory.Status.EXPIRE) {
                                expirePurchases.add(purchase);
                            } else {
                                normalPurchases.add(purchase);
                            }
                        }
                        adapter.add(new EmptySpace(18.0f));
                        adapter.addAll(normalPurchases);
                        adapter.addAll(expirePurchases);
                        adapter.add(new EmptyBottomModel());
                    } else {
                        adapter.add(new NoPurchasesMembershipModel());
                    }
                    errorExecutor.clear();
                    binding.refreshLayout.setRefreshing(false);
                    binding.loadingView.setVisibility(View.GONE);
                }, (error) -> {
                    purchaseDisposable = null;
                    // A null-pointer failure, such as null results, is reported as having no
                    // purchases.
                    if (error instanceof NullPointerException) {
                        error = new NoPurchasesChannelPlusItemException();
                    }
                    binding.loadingView.setVisibility(View.GONE);
                    binding.refreshLayout.setRefreshing(false);
                    errorExecutor.handle(error);
                });
    }

    private Observable<List<ItemPurchase>> requestPurchases() {
        // Fetches only the first 100 season tickets; there is no paging.
        return contentService.itemPurchase(
                0,
                100,
                AntiSingletonCompat.getPlaybackRegion(context),
                AntiSingletonCompat.getPlaybackLocale(context),
                ItemPurchase.PurchaseProductType.TICKET.name(),
                TicketSaleType.SEASON.name(),
                true)
                .subscribeOn(RxSchedulers.backgroundScheduler())
                .observeOn(RxSchedulers.mainThreadScheduler())
                .map(purchaseModelApiResultContentsList -> purchaseModelApiResultContentsList.results);
    }

    public void refresh() {
        if (purchaseDisposable != null) {
            purchaseDisposable.dispose();
            purchaseDisposable = null;
        }
        forceReload = true;
        loadPurchases();
    }

    @Override
    public String getTitle() {
        return context.getString(R.string.ch_plus_eng);
    }

    @Override
    public void onDestory() {
        if (purchaseDisposable != null) {
            purchaseDisposable.dispose();
        }
        if (channelPlusDisposable != null) {
            channelPlusDisposable.dispose();
        }
    }

    @Override
    public void onCreate(PurchasesPageListBinding binding) {
        this.binding = binding;
        initViews();
    }

    private void onChannelPlusEvent(Event.ChannelPlus message) {
        if (purchaseDisposable != null) {
            purchaseDisposable.dispose();
            purchaseDisposable = null;
        }
        if (binding.pageOnlyErrorFragment.getVisibility() == View.VISIBLE) {
            binding.pageOnlyErrorFragment.setVisibility(View.GONE);
        }
        loadPurchases();
    }

    public static class EmptyBottomModel {
    }
}
