package tv.vlive.ui.home.product;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.naver.logrider.android.ba.BAAction;
import com.naver.logrider.android.ba.BALog;
import com.naver.support.gpop.generated.GpopValue;
import com.naver.support.presenteradapter.PresenterAdapter;
import com.naver.support.util.ListUtils;
import com.naver.vapp.R;
import com.naver.vapp.VApplication;
import com.naver.vapp.alertdialog.VDialogHelper;
import com.naver.vapp.databinding.FragmentProductBinding;
import com.naver.vapp.downloader.DownloadState;
import com.naver.vapp.downloader.VDownloadManager;
import com.naver.vapp.downloader.model.DownloadItemModel;
import com.naver.vapp.model.v.common.RentalVideoModel;
import com.naver.vapp.model.v.common.VideoModel;
import com.naver.vapp.model.v2.store.AdditionProduct;
import com.naver.vapp.model.v2.store.Product;
import com.naver.vapp.model.v2.store.SaleStatus;
import com.naver.vapp.model.v2.store.Ticket;
import com.naver.vapp.model.v2.store.UserCoin;
import com.naver.vapp.network.analytics.google.GAEcommerce;
import com.naver.vapp.ui.common.ActivityUtils;
import com.naver.vapp.ui.common.BaseActivity;
import com.naver.vapp.utils.NetworkUtil;
import com.navercorp.vlive.uisupport.base.RxSchedulers;
import com.navercorp.vlive.uisupport.utils.RxBus;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import com.naver.vapp.shared.V;
import tv.vlive.api.VApi;
import tv.vlive.api.exception.VStoreApiException;
import tv.vlive.application.ApiManager;
import tv.vlive.application.Event;
import tv.vlive.feature.store.Market;
import tv.vlive.log.analytics.AnalyticsLogger;
import tv.vlive.log.ba.constants.BAScreen;
import tv.vlive.log.ba.constants.BAStoreType;
import tv.vlive.log.ba.constants.VlivePlusType;
import tv.vlive.model.vstore.Panel;
import tv.vlive.ui.channelhome.videolist.ChannelVideoListRepository;
import tv.vlive.ui.error.UIExceptionExecutor;
import tv.vlive.ui.home.HomeFragment;
import tv.vlive.ui.home.navigation.Boat;
import tv.vlive.ui.home.navigation.Screen;
import com.naver.vapp.base.uke.legacy.EmptySpace;
import tv.vlive.ui.model.Footer;
import tv.vlive.ui.model.More;
import tv.vlive.ui.model.ProductDescription;
import tv.vlive.ui.model.ProductInfo;
import tv.vlive.ui.model.ProductNotice;
import tv.vlive.ui.model.ProductSticker;
import com.naver.vapp.ui.globaltab.more.store.vliveplus.uke.ProductTitleUkeBinder;
import com.naver.vapp.ui.globaltab.more.store.vliveplus.uke.model.ProductTitle;
import tv.vlive.ui.model.RelatedProduct;
import tv.vlive.ui.model.RelatedTicket;
import tv.vlive.ui.model.TicketInfo;
import tv.vlive.ui.presenter.EmptySpacePresenter;
import tv.vlive.ui.presenter.FooterPresenter;
import com.naver.vapp.base.uke.presenter.MorePresenter;
import tv.vlive.ui.share.ShareDialogHelper;
import tv.vlive.ui.share.ShareInterfaceUtil;
import tv.vlive.ui.support.PaginatedLoader;
import tv.vlive.ui.viewmodel.ProductDescriptionViewModel;
import tv.vlive.ui.viewmodel.ProductInfoViewModel;
import tv.vlive.ui.viewmodel.ProductNoticeViewModel;
import tv.vlive.ui.viewmodel.ProductStickerViewModel;
import tv.vlive.ui.viewmodel.ProductTitleViewModel;
import tv.vlive.ui.viewmodel.ProductViewModel;
import tv.vlive.ui.viewmodel.RentalProductViewModel;
import tv.vlive.ui.viewmodel.TicketInfoViewModel;
import tv.vlive.ui.viewmodel.TicketViewModel;
import com.naver.vapp.shared.util.ToastUtil;
import tv.vlive.util.gson.GsonUtil;

/**
 * Store detail screen for either a ticket (package) or a single product. When a ticket id is
 * present it takes priority over the product id.
 */
public class ProductFragment extends HomeFragment {
    private static final String PRODUCT_ID_KEY = "PRODUCT_ID";
    private static final String TICKET_ID_KEY = "TICKET_ID";

    private Market market;
    private Disposable requestDisposable;
    private Disposable ticketEventDisposable;
    private Disposable productEventDisposable;
    private Disposable coinEventDisposable;
    private Disposable deviceExceedDisposable;

    private Ticket ticket;
    private Product product;
    private VideoModel firstVideo;
    private PresenterAdapter adapter;
    private FragmentProductBinding binding;
    private PaginatedLoader<VideoModel> videoLoader;

    private String productId = null;
    private String ticketId = null;
    /**
     * Page size for rental playlist paging. It falls back to 15 when the remote value is absent.
     */
    private int pageSize = GpopValue.optional_api2_content_search_video_page_size.getInt(getContext(), 15);
    private List<RentalVideoModel> rentalVideoModels;
    private ChannelVideoListRepository videoListRepository;
    /**
     * Guards sendEcommerceDetail so the GA detail hit goes out at most once per fragment instance,
     * even though loadDetail runs on every resume and on every store event.
     */
    private boolean ecommerceSent = false;
    /**
     * Set when a device-exceed dialog is on screen so repeated DeviceExceed events stack no second
     * dialog. The dialog's button handler resets it.
     */
    private boolean deviceExceedShown = false;
    private UIExceptionExecutor exceptionExecutor;
    private UserCoin userCoin = null;

    @Nullable
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentProductBinding.inflate(inflater, container, false);
        exceptionExecutor = new UIExceptionExecutor(getChildFragmentManager(), binding.productErrorFragment);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        // Arguments must be read before initialize(), because the event filters and loadDetail
        // compare against productId and ticketId.
        readArguments();
        initialize();
        setScreen(BAScreen.Product);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        market = new Market((BaseActivity) getActivity());
    }

    /**
     * Every subscription held in a field is disposed here. The purchase and paging streams are
     * released separately through disposeOnDestroy and lifecycle().ended().
     */
    @Override
    public void onDestroy() {
        if (requestDisposable != null) {
            requestDisposable.dispose();
        }
        if (ticketEventDisposable != null) {
            ticketEventDisposable.dispose();
        }
        if (productEventDisposable != null) {
            productEventDisposable.dispose();
        }
        if (coinEventDisposable != null) {
            coinEventDisposable.dispose();
        }
        if (deviceExceedDisposable != null) {
            deviceExceedDisposable.dispose();
        }
        super.onDestroy();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume so that coin balance and purchase state are current after
        // returning from payment or another screen.
        loadDetail();
    }

    /**
     * Forwards purchase results to Market. The base implementation is not called.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (market != null) {
            market.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        if (visible) {
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
        if (visible) {
            AnalyticsLogger.screen().sendProduct(productId, ticketId);
            // The subscription exists only while visible and is disposed when hidden. A visible
            // event while it is already subscribed replaces the field without disposing the
            // earlier subscription.
            deviceExceedDisposable = RxBus.from(V.getContext())
                    .filter(event -> event instanceof Event.DeviceExceed)
                    .filter(event -> !deviceExceedShown)
                    .doOnNext(event -> deviceExceedShown = true)
                    .subscribe(event -> showDeviceExceedDialog());
        }
        if (!visible && deviceExceedDisposable != null) {
            deviceExceedDisposable.dispose();
        }
    }

    @Override
    public void onPrepareSelect() {
        loadDetail();
    }

    public void trackScreen() {
        Screen.onBackPressed(getActivity());
    }

    /**
     * Argument formats are tried in order: Panel.Item (both ids), Ticket (ticket id only), Product
     * (product id only), then plain string extras from newArguments. The first format that parses
     * wins.
     */
    private void readArguments() {
        Panel.Item item = GsonUtil.fromBundle(getArguments(), Panel.Item.class);
        if (item != null) {
            productId = item.productId;
            ticketId = item.packageProductId;
            return;
        }
        Ticket ticket = GsonUtil.fromBundle(getArguments(), Ticket.class);
        if (ticket != null) {
            productId = null;
            ticketId = ticket.ticketId;
            return;
        }
        Product product = GsonUtil.fromBundle(getArguments(), Product.class);
        if (product != null) {
            productId = product.productId;
            ticketId = null;
            return;
        }
        // Throws if the fragment was created with no arguments at all.
        productId = getArguments().getString(PRODUCT_ID_KEY);
        ticketId = getArguments().getString(TICKET_ID_KEY);
    }

    private void initialize() {
        setupAdapter();
        subscribeToEvents();
    }

    private void setupAdapter() {
        adapter = new PresenterAdapter();
        adapter.addPresenter(TicketInfoViewModel.class, this);
        adapter.addPresenter(ProductInfoViewModel.class, this);
        adapter.addPresenter(ProductDescriptionViewModel.class, this);
        adapter.addPresenter(ProductViewModel.class, this);
        adapter.addPresenter(TicketViewModel.class, this);
        adapter.addPresenter(RentalProductViewModel.class, this);
        adapter.addPresenter(ProductNoticeViewModel.class, this);
        adapter.addPresenter(ProductTitleUkeBinder.class);
        adapter.addPresenter(ProductStickerViewModel.class);
        adapter.addPresenter(new EmptySpacePresenter());
        // When the footer triggers auto-scroll, the list jumps to the last item.
        adapter.addPresenter(new FooterPresenter(auto -> {
            binding.recyclerView.scrollToPosition(adapter.getItemCount() - 1);
        }));
        adapter.addPresenter(new MorePresenter());
        // Item animations are disabled because the list is cleared and rebuilt wholesale on every
        // reload.
        binding.recyclerView.setItemAnimator(null);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.setAdapter(adapter);
    }

    private void subscribeToEvents() {
        // The three bus subscriptions live from view creation until onDestroy, so the page reloads
        // on store changes even while hidden.
        ticketEventDisposable = RxBus.from(VApplication.getAppContext())
                .filter(event -> event instanceof Event.Ticket)
                .cast(Event.Ticket.class)
                .subscribe(ticket -> onTicketEvent(ticket));
        productEventDisposable = RxBus.from(VApplication.getAppContext())
                .filter(event -> event instanceof Event.Product)
                .cast(Event.Product.class)
                .subscribe(product -> onProductEvent(product));
        coinEventDisposable = RxBus.from(VApplication.getAppContext())
                .filter(event -> event instanceof Event.Coin)
                .cast(Event.Coin.class)
                .subscribe(coin -> onCoinEvent(coin));
    }

    /**
     * Any coin change reloads, because displayed prices and states depend on userCoin.
     */
    private void onCoinEvent(Event.Coin coin) {
        loadDetail();
    }

    /**
     * Reloads when the event is about this product, or about any product related to the loaded
     * ticket.
     */
    private void onProductEvent(Event.Product productEvent) {
        if (TextUtils.equals(productEvent.productCode, productId)) {
            loadDetail();
        } else if (ticket != null && !ListUtils.isEmpty(ticket.relatedProducts)) {
            for (Product product : ticket.relatedProducts) {
                if (TextUtils.equals(product.productId, productEvent.productCode)) {
                    loadDetail();
                    return;
                }
            }
        }
    }

    private void onTicketEvent(Event.Ticket ticketEvent) {
        if (TextUtils.equals(ticketEvent.ticket, ticketId)) {
            loadDetail();
        }
    }

    private void showDeviceExceedDialog() {
        VDialogHelper.showDeviceManagementConfirmDialog(getContext(), (dialog, which) -> {
            if (which == DialogInterface.BUTTON_POSITIVE) {
                Screen.DeviceSetting.openModalPlain(getContext());
            }
            deviceExceedShown = false;
            dialog.dismiss();
        });
    }

    /**
     * A non-empty ticketId selects ticket mode. A null or empty ticketId falls back to product
     * mode.
     */
    private void loadDetail() {
        if (!TextUtils.isEmpty(ticketId)) {
            loadTicket();
        } else {
            loadProduct();
        }
    }

    /**
     * Any in-flight detail request is cancelled first, so only the latest response renders.
     */
    private void loadProduct() {
        if (requestDisposable != null) {
            requestDisposable.dispose();
        }
        showLoading();
        // The coin balance is fetched before the product so userCoin is set by the time
        // showProduct builds rows. The chain stays open on observeAvailable and reruns each time
        // the network becomes available. It ends at lifecycle event 6.
        requestDisposable = NetworkUtil.observeNetworkAvailable()
                .takeUntil(lifecycle().destroyEvents())
                .flatMap(available -> market.fetchUserCoin())
                .doOnNext(coin -> userCoin = coin)
                .flatMap(coin -> market.getApi().getProduct(productId))
                .map(response -> response.results.get(0))
                .subscribe(product -> showProduct(product),
                        error -> showError(error));
    }

    private void loadTicket() {
        if (requestDisposable != null) {
            requestDisposable.dispose();
        }
        showLoading();
        // Same sequencing as loadProduct, but the ticket is requested after the coin fetch.
        requestDisposable = NetworkUtil.observeNetworkAvailable()
                .takeUntil(lifecycle().destroyEvents())
                .flatMap(available -> market.fetchUserCoin())
                .doOnNext(coin -> userCoin = coin)
                .flatMap(coin -> requestTicket())
                .map(response -> response.results.get(0))
                .subscribe(ticket -> showTicket(ticket),
                        error -> showError(error));
    }

    /**
     * Clears requestDisposable so a later load does not dispose a finished chain.
     */
    private void showError(Throwable throwable) {
        hideLoading();
        requestDisposable = null;
        // 6012: the product is no longer available
        if (throwable instanceof VStoreApiException && ((VStoreApiException) throwable).getCode() == 6012) {
            showProductClosedDialog();
        } else {
            exceptionExecutor.handle(throwable);
        }
    }

    private void showProductClosedDialog() {
        VDialogHelper.showMessageCallbackDialog(getContext(),
                getContext().getString(R.string.product_closed),
                this::trackScreen);
    }

    private void showLoading() {
        binding.loadingView.setVisibility(View.VISIBLE);
    }

    private void hideLoading() {
        binding.loadingView.setVisibility(View.GONE);
    }

    /**
     * Also bound to lifecycle event 6, so the request stops with the outer chain.
     */
    private Observable<VApi.StoreResponse<Ticket>> requestTicket() {
        return market.getApi().getTicket(ticketId)
                .takeUntil(lifecycle().destroyEvents());
    }

    /**
     * A stopped sale shows a dialog and leaves the spinner and the existing rows untouched.
     */
    private void showProduct(Product product) {
        if (product.saleStatus == SaleStatus.STOP) {
            showSaleStoppedDialog();
            return;
        }
        // An identical product skips the rebuild. This keeps scroll position and expanded states
        // across the frequent reloads.
        if (product.equals(this.product)) {
            hideLoading();
            requestDisposable = null;
            return;
        }
        this.product = product;
        // Runs after this.product is assigned, because the GA payload reads that field.
        sendEcommerceDetail();
        adapter.clear();
        adapter.addObject(new ProductInfo(userCoin, product));
        if (!TextUtils.isEmpty(product.notice)) {
            adapter.addObject(new ProductNotice(product.notice));
        }
        adapter.addObject(new ProductDescription(product));
        if (!ListUtils.isEmpty(product.relatedTickets)) {
            adapter.addObject(new ProductTitle(getString(R.string.vliveplus_packages)));
            for (Ticket ticket : product.relatedTickets) {
                adapter.addObject(new RelatedTicket(ticket, userCoin));
            }
        }
        // The product layout order is info, optional notice, description, optional package list,
        // then footer.
        adapter.addObject(new Footer(Footer.Type.Store));
        logProductEnter(product);
        exceptionExecutor.clear();
        hideLoading();
        requestDisposable = null;
    }

    private void showSaleStoppedDialog() {
        VDialogHelper.showProductErrorDialog(requireContext(), (dialog, i) -> {
            dialog.dismiss();
            trackScreen();
        });
    }

    /**
     * The spinner is hidden before the equality check, so an unchanged ticket still ends loading.
     */
    private void showTicket(Ticket ticket) {
        hideLoading();
        requestDisposable = null;

        if (ticket != null && !ticket.equals(this.ticket)) {
            this.ticket = ticket;
            adapter.clear();
            exceptionExecutor.clear();
            adapter.addObject(new TicketInfo(userCoin, ticket));
            if (!TextUtils.isEmpty(ticket.notice)) {
                adapter.addObject(new ProductNotice(ticket.notice));
            }
            adapter.addObject(new ProductDescription(ticket));
            // Rental tickets build the rest of the list from the paginated playlist.
            // addStoreSections appends the stickers, packages and footer once a page comes back
            // empty.
            if (ticket.data.containsRental) {
                updateFooterBackground();
                adapter.addObject(new EmptySpace(20.0F, Color.parseColor("#b3f1f1f4")));
                // The list is reset for the new ticket. setupVideoPaging resets an existing loader
                // so paging restarts from the first page.
                rentalVideoModels = new ArrayList<>();
                setupVideoPaging();
                loadRentalVideos();
            } else {
                if (!ListUtils.isEmpty(ticket.relatedProducts)) {
                    adapter.addObject(new EmptySpace(20.0F, Color.parseColor("#b3f1f1f4")));
                    for (Product product : ticket.relatedProducts) {
                        adapter.addObject(new RelatedProduct(product, userCoin));
                    }
                }
                if (!ListUtils.isEmpty(ticket.additionProducts)) {
                    adapter.addObject(new ProductTitle(getString(R.string.stickers)));
                    List<ProductSticker> stickers = new ArrayList<>();
                    for (AdditionProduct product : ticket.additionProducts) {
                        stickers.add(new ProductSticker(product));
                    }
                    adapter.addAll(stickers);
                    adapter.addObject(new EmptySpace(24.0F, Color.parseColor("#ffffff")));
                }
                if (!ListUtils.isEmpty(ticket.relatedTickets)) {
                    adapter.addObject(new ProductTitle(getString(R.string.vliveplus_packages)));
                    for (Ticket relatedTicket : ticket.relatedTickets) {
                        adapter.addObject(new RelatedTicket(relatedTicket, userCoin));
                    }
                }
                // Called after the last section, because the footer background depends on the
                // final item.
                updateFooterBackground();
                adapter.addObject(new Footer(Footer.Type.Store));
                logTicketEnter(ticket);
            }
        }
    }

    /**
     * The background is white when the last adapter item is a sticker or a ticket, otherwise the
     * #b3f1f1f4 grey. Throws on an empty adapter.
     */
    private void updateFooterBackground() {
        binding.backgroundLayout.setBackgroundColor(isStoreItem(adapter.getObject(adapter.size() - 1))
                ? Color.WHITE
                : ContextCompat.getColor(getContext(), R.color.color_b3f1f1f4)
        );
    }

    private boolean isStoreItem(Object object) {
        return object instanceof ProductSticker
                || object instanceof Ticket;
    }

    private void showNoNetworkToast() {
        ToastUtil.showShortResourceToast(getContext(), R.string.no_network_connection);
    }

    /**
     * Plain string form read by the last branch of readArguments. Either id may be null.
     */
    public static Bundle newArguments(String productId, String ticketId) {
        Bundle bundle = new Bundle();
        bundle.putString(PRODUCT_ID_KEY, productId);
        bundle.putString(TICKET_ID_KEY, ticketId);
        return bundle;
    }

    /**
     * A fully downloaded video plays directly. Otherwise the ticket screen opens for the product.
     */
    public void openProduct(Product product) {
        DownloadItemModel downloadItem = VDownloadManager.getInstance().getDownloadItem(product.getVideoSeq());
        if (downloadItem != null && downloadItem.getDownloadState() == DownloadState.COMPLETE) {
            ActivityUtils.playVideoModel(getActivity(), product.makeVideoModel(), -1);
        } else {
            Boat.Ticket.builder(getActivity())
                    .setScreen(Screen.Product)
                    .addExtra(product)
                    .post();
        }
        AnalyticsLogger.event().clickProduct(Screen.Product.name(), product.productId, product.title);
    }

    public void openTicketProduct(Ticket ticket) {
        if (!NetworkUtil.isNetworkAvailable()) {
            showNoNetworkToast();
            return;
        }
        // A ticket with no related products does nothing. Otherwise the first related product
        // plays.
        if (ListUtils.isEmpty(ticket.relatedProducts)) {
            return;
        }
        playProduct(ticket.relatedProducts.get(0));
    }

    public void openTicket(Ticket ticket) {
        Boat.Ticket.builder(getActivity())
                .setScreen(Screen.Product)
                .addExtra(ticket)
                .post();
        AnalyticsLogger.event().clickTicket(Screen.Product.name(), ticket.ticketId, ticket.title);
    }

    public void openMyCoin() {
        Screen.MyCoin.pushPlain(getActivity());
        AnalyticsLogger.event()
                .clickMyCoin();
    }

    public void playFirstVideo() {
        if (!NetworkUtil.isNetworkAvailable()) {
            showNoNetworkToast();
            return;
        }
        if (firstVideo == null) {
            return;
        }
        ActivityUtils.playVideoModel(getActivity(), firstVideo, -1);
    }

    public void shareContent() {
        if (ticket != null) {
            new ShareDialogHelper(getActivity(), ShareInterfaceUtil.createProductShare(ticket)).show();
            AnalyticsLogger.event()
                    .shareTicket(ticket.ticketId, ticket.title);
        } else if (product != null) {
            new ShareDialogHelper(getActivity(), ShareInterfaceUtil.createVideoShare(product.makeVideoModel())).show();
            AnalyticsLogger.event()
                    .shareProduct(product.productId, product.title);
        }
    }

    public void playProduct(Product product) {
        if (!NetworkUtil.isNetworkAvailable()) {
            showNoNetworkToast();
            return;
        }
        if (product == null) {
            return;
        }

        VideoModel videoModel = product.makeVideoModel();
        ActivityUtils.playVideoModel(getActivity(), videoModel, -1);
    }

    public void playProductVideo(Product product) {
        if (!NetworkUtil.isNetworkAvailable()) {
            showNoNetworkToast();
            return;
        }
        if (product == null) {
            return;
        }

        VideoModel videoModel = product.makeVideoModel();
        ActivityUtils.playVideoModel(getActivity(), videoModel, -1);
    }

    public void purchaseProduct(Product product) {
        if (!NetworkUtil.isNetworkAvailable()) {
            showNoNetworkToast();
            return;
        }
        if (product == null) {
            return;
        }
        showLoading();
        // Reloads on success so the purchased state shows. Errors only hide the spinner.
        disposeOnDestroy(market.purchaseProduct(product)
                .takeUntil(lifecycle().ended())
                .subscribe(available -> {
                    hideLoading();
                    loadDetail();
                }, error -> {
                    hideLoading();
                })
        );
    }

    public void buyTicket(Ticket ticket) {
        if (!NetworkUtil.isNetworkAvailable()) {
            showNoNetworkToast();
            return;
        }
        showLoading();
        // The spinner hides on every result, but only a true result reloads and logs the purchase.
        // Errors are swallowed.
        disposeOnDestroy(market.purchaseTicket(ticket).doOnNext(success -> hideLoading())
                .filter(v -> v)
                .subscribe(success -> {
                    loadDetail();
                    logTicketPurchase(ticket);
                }, Functions.emptyConsumer()));
    }

    public void buyProduct(Product product) {
        if (!NetworkUtil.isNetworkAvailable()) {
            showNoNetworkToast();
            return;
        }
        showLoading();
        disposeOnDestroy(market.purchaseProductAndTickets(product).doOnNext(success -> {
            hideLoading();
        })
                .filter(v -> v)
                .subscribe(success -> {
                    loadDetail();
                    logProductPurchase(product);
                }, Functions.emptyConsumer()));
    }

    /**
     * An empty page means the playlist is exhausted, so the non-rental store sections are appended
     * after the videos. Each video shows as a rental row unless it maps to a related product that
     * is not rental-only, in which case the product itself is shown.
     */
    private void addVideoItems(List<VideoModel> videoList) {
        if (ListUtils.isEmpty(videoList)) {
            addStoreSections();
            return;
        }
        ArrayList<RentalVideoModel> rentalVideoModelsList = new ArrayList<>();
        for (VideoModel videoModel : videoList) {
            Product relatedProduct = findRelatedProduct(videoModel.getProductId());
            RentalVideoModel rentalVideoModel = new RentalVideoModel(videoModel, relatedProduct, userCoin);
            if (relatedProduct == null || relatedProduct.data.rentalYn) {
                adapter.addObject(rentalVideoModel);
            } else {
                adapter.addObject(relatedProduct);
            }
            rentalVideoModelsList.add(rentalVideoModel);
        }
        // Example: with 10 items after adding 3, start is 9 and count is 3.
        int start = adapter.size() - 1;
        adapter.notifyItemRangeInserted(start, rentalVideoModelsList.size());
        rentalVideoModels.addAll(rentalVideoModelsList);
    }

    private void addStoreSections() {
        // Captured before the additions, so the range starts one item before the first new row.
        int start = adapter.size() - 1;
        if (!ListUtils.isEmpty(ticket.additionProducts)) {
            adapter.addObject(new ProductTitle(getString(R.string.stickers)));
            List<ProductSticker> stickers = new ArrayList<>();
            for (AdditionProduct product : ticket.additionProducts) {
                stickers.add(new ProductSticker(product));
            }
            adapter.addAll(stickers);
        }
        if (!ListUtils.isEmpty(ticket.relatedTickets)) {
            adapter.addObject(new ProductTitle(getString(R.string.vliveplus_packages)));
            for (Ticket relatedTicket : ticket.relatedTickets) {
                adapter.addObject(new RelatedTicket(relatedTicket, userCoin));
            }
        }
        adapter.addObject(new Footer(Footer.Type.Store));
        adapter.notifyItemRangeInserted(start, adapter.size() - start);
    }

    private void setupVideoPaging() {
        if (videoLoader != null) {
            videoLoader.reset();
            return;
        }
        if (videoListRepository == null) {
            videoListRepository = new ChannelVideoListRepository(
                    ApiManager.from(getContext()).getContentService());
        }
        // Prefetches when within 5 items of the end. Paging stops when a page comes back empty. A
        // More row is shown during each load and removed afterwards.
        videoLoader = new PaginatedLoader.Builder<VideoModel>(binding.recyclerView.getLayoutManager(), 5)
                .setEndCondition(PaginatedLoader.isEmpty)
                .setPageFunction(page -> videoListRepository
                        .requestVideoList(ticket.data.representPlaylistSeq, page.pageIndex, pageSize, true)
                        .toObservable()
                        .takeUntil(lifecycle().ended())
                        .map(playlist -> {
                            // firstVideo is overwritten by every page and feeds playFirstVideo.
                            firstVideo = playlist.getFirstVideo();
                            return playlist.getVideoList();
                        })
                )
                .setOnResult(this::addVideoItems)
                .setBeforeLoad(() -> adapter.addObject(new More()))
                .setAfterLoad(this::removeMoreItem)
                .buildWithPageSize();
        // Only reached when the loader is first created, so the scroll listener is attached once.
        binding.recyclerView.addOnScrollListener(videoLoader);
    }

    /**
     * Removes only the first More row found.
     */
    private void removeMoreItem() {
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getObject(i) instanceof More) {
                adapter.remove(i);
                break;
            }
        }
    }

    /**
     * Refreshes userCoin before the first page so rental rows price correctly. Work runs on a
     * background thread and results are delivered on the UI thread.
     */
    private void loadRentalVideos() {
        disposeOnDestroy(NetworkUtil.observeNetworkAvailable()
                .flatMap(available -> market.fetchUserCoin())
                .doOnNext(coin -> userCoin = coin)
                .flatMap(coin -> videoLoader.loadNextPage())
                .subscribeOn(RxSchedulers.background())
                .observeOn(RxSchedulers.ui())
                .takeUntil(lifecycle().ended())
                .subscribe(videoModels -> addVideoItems(videoModels),
                        this::showError));
    }

    /**
     * Returns null when there is no ticket or no product id. ticket.relatedProducts is iterated
     * without an empty check.
     */
    private Product findRelatedProduct(String videoProductId) {
        if (ticket == null || TextUtils.isEmpty(videoProductId)) {
            return null;
        }
        for (Product product : ticket.relatedProducts) {
            if (videoProductId.equals(product.productId)) {
                return product;
            }
        }
        return null;
    }

    /**
     * Rows without a related product play directly. Otherwise openProduct decides between playback
     * and purchase.
     */
    public void onRentalVideoClick(RentalVideoModel data) {
        if (data.getProduct() == null) {
            playVideoModel(data.getVideoModel());
        } else {
            openProduct(data.getProduct());
        }
    }

    private void playVideoModel(VideoModel model) {
        if (!NetworkUtil.isNetworkAvailable()) {
            showNoNetworkToast();
            return;
        }
        ActivityUtils.playVideoModel(getActivity(), model, -1);
    }

    private void logProductEnter(Product product) {
        new BALog()
                .setSceneId("store_products")
                .setAction(BAAction.SCENE_ENTER)
                .setClassifier("store_products")
                .putExtra("cp_id", product.cpId)
                .putExtra("product_id", product.productId)
                .putExtra("product_type", BAStoreType.VLIVE_PLUS.name())
                .send();
    }

    private void logTicketEnter(Ticket ticket) {
        new BALog()
                .setSceneId("store_products")
                .setAction(BAAction.SCENE_ENTER)
                .setClassifier("store_products")
                .putExtra("product_id", ticket.ticketId)
                .putExtra("product_type", BAStoreType.VLIVE_PLUS.name())
                .send();
    }

    private void logProductPurchase(Product product) {
        new BALog()
                .setSceneId("store_products")
                .setAction(BAAction.OCCUR)
                .setClassifier("vliveplus_buy")
                .putExtra("product_id", product.productId)
                .putExtra("product_type", VlivePlusType.PRODUCT.name().toLowerCase())
                .send();
    }

    private void logTicketPurchase(Ticket ticket) {
        new BALog()
                .setSceneId("store_products")
                .setAction(BAAction.OCCUR)
                .setClassifier("vliveplus_buy")
                .putExtra("product_id", ticket.ticketId)
                .putExtra("product_type", VlivePlusType.TICKET.name().toLowerCase())
                .send();
    }

    public void openUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        String finalUrl = ActivityUtils.appendUserCodeAndLocale(url);
        ActivityUtils.openWebView(getActivity(), finalUrl);
    }

    /**
     * Analytics fire only when collapsing. Product takes precedence over ticket.
     */
    public void toggleDescription(ProductDescription description) {
        description.expanded = !description.expanded;
        int pos = adapter.indexOf(description);
        adapter.notifyItemChanged(pos);
        if (!description.expanded) {
            if (product != null) {
                AnalyticsLogger.event()
                        .clickProductDescription(product.productId, product.productName);
            } else if (ticket != null) {
                AnalyticsLogger.event().clickTicketDescription(ticket.ticketId, ticket.title);
            }
        }
    }

    public void toggleNotice(ProductNotice notice) {
        notice.expanded = !notice.expanded;
        int pos = adapter.indexOf(notice);
        adapter.notifyItemChanged(pos);
        if (!notice.expanded) {
            if (product != null) {
                AnalyticsLogger.event().clickProductNotice(product.productId, product.productName);
            } else if (ticket != null) {
                AnalyticsLogger.event().clickTicketNotice(ticket.ticketId, ticket.title);
            }
        }
    }

    /**
     * In ticket mode the payload is the ticket plus its related tickets, and its related products
     * as impressions. In product mode it is the product plus its related tickets. Only showProduct
     * calls this, so this.ticket is normally null.
     */
    private void sendEcommerceDetail() {
        if (ecommerceSent) {
            return;
        }

        GAEcommerce ecommerceDetail = GAEcommerce.Detail.screenName("Vliveplus_detail");

        if (this.ticket != null) {
            ecommerceDetail.addTicket(this.ticket);

            if (!ListUtils.isEmpty(this.ticket.relatedTickets)) {
                for (Ticket relatedTicket : this.ticket.relatedTickets) {
                    ecommerceDetail.addTicketProduct(relatedTicket);
                }
            }

            if (!ListUtils.isEmpty(this.ticket.relatedProducts)) {
                for (Product product : this.ticket.relatedProducts) {
                    ecommerceDetail.addImpressionProduct(product);
                }
            }
        } else if (this.product != null) {
            ecommerceDetail.addProduct(this.product);

            if (!ListUtils.isEmpty(this.product.relatedTickets)) {
                for (Ticket ticket : this.product.relatedTickets) {
                    ecommerceDetail.addTicketProduct(ticket);
                }
            }
        }

        ecommerceDetail.send3();
        ecommerceSent = true;
    }
}
