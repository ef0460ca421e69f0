package tv.vlive.ui.home.account;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.support.zenrorex.ZenroRex;
import com.naver.support.util.ListUtils;
import com.naver.vapp.R;
import com.naver.vapp.VApplication;
import com.naver.vapp.databinding.FragmentMyFanshipBinding;
import com.naver.vapp.utils.LogManager;
import com.naver.vapp.utils.NetworkUtil;
import com.navercorp.vlive.uisupport.base.RxSchedulers;
import com.navercorp.vlive.uisupport.utils.RxBus;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.Functions;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import tv.vlive.api.VApi;
import tv.vlive.api.service.RxContent;
import tv.vlive.application.ApiManager;
import tv.vlive.application.LocaleManager;
import tv.vlive.log.analytics.AnalyticsLogger;
import tv.vlive.model.MyFanship;
import tv.vlive.model.TermsAgree;
import com.naver.vapp.ui.successive.uke.model.AgreementItem;
import tv.vlive.ui.agreement.TermsType;
import tv.vlive.ui.error.NoFanshipException;
import tv.vlive.ui.error.UIExceptionExecutor;
import tv.vlive.ui.home.HomeFragment;
import tv.vlive.ui.home.delivery.confirm.ConfirmApplicationFragment;
import tv.vlive.ui.home.just.JustSpace;
import tv.vlive.ui.home.navigation.Screen;
import tv.vlive.ui.presenter.uke.CouponPager;
import com.naver.vapp.base.uke.legacy.EmptySpace;
import com.naver.vapp.ui.channeltab.fanshipplus.uke.FanshipCategory;
import tv.vlive.ui.model.FanshipPager;
import tv.vlive.ui.presenter.uke.EmptySpacePresenter;
import tv.vlive.ui.presenter.uke.FanshipCardSlotPresenter;
import tv.vlive.ui.presenter.uke.FanshipCouponSlotPresenter;
import tv.vlive.ui.viewmodel.AgreementViewModel;
import tv.vlive.ui.viewmodel.uke.FanshipBenefitViewModel;
import tv.vlive.ui.viewmodel.uke.FanshipCategoryViewModel;
import tv.vlive.ui.viewmodel.uke.FanshipEventViewModel;
import tv.vlive.ui.viewmodel.uke.FanshipPreSaleTicketViewModel;
import tv.vlive.ui.viewmodel.uke.FanshipWelcomeKitViewModel;

/**
 * Home screen that lists the signed-in user's fanships: a pager to pick channel and product, then
 * sections for that product. It also acts as its own item-touch listener, only so it can dismiss
 * the welcome-kit tooltip on the next touch.
 */
public class MyFanshipFragment extends HomeFragment implements RecyclerView.OnItemTouchListener {
    private static final String TAG = MyFanshipFragment.class.getSimpleName();
    private static final int SPACER_LARGE = 48;
    private static final int SPACER_MEDIUM = 18;
    private static final int SPACER_XLARGE = 30;
    private static final int SPACER_SMALL = 8;
    private static final int DIVIDER_HEIGHT = 1;
    private static final String ARG_CHANNEL_SEQ = "CHANNEL_SEQ";
    public final static String CLICK_POST_EVENT = "CLICK_POST";
    public final static String CLOSE_POST_EVENT = "CLOSE_POST";
    public final static String CLICK_TOOLTIP_EVENT = "CLICK_TOOLTIP";

    private RxContent contentService;
    private ZenroRex adapter;
    private FragmentMyFanshipBinding binding;
    private FanshipContext fanshipContext;
    private UIExceptionExecutor exceptionExecutor;

    private List<MyFanship> fanships = new ArrayList<>();
    private Layout layout;
    private int backgroundColor;
    /**
     * Starts at -1 to mean "no selection"; the lookups below then fall back to the first channel
     * or product and write the chosen seq back here.
     */
    private int channelSeq = -1;
    private int productSeq = -1;
    private MyFanship.Product product = null;
    private MyFanship.ProductPackage productPackage = null;

    /**
     * Picks the package list of the channel that matches channelSeq, falling back to the first
     * fanship. If that happens, channelSeq is overwritten so later sections and the pager agree on
     * the same channel.
     */
    private Function<List<MyFanship>, Observable<List<MyFanship.ProductPackage>>> channelToPackagesFunction =
            (fanships) -> {
        // Returning null from a flatMap function makes RxJava emit a NullPointerException, so an
        // empty list ends up in showError rather than the success branch.
        if (ListUtils.isEmpty(fanships) || ListUtils.isEmpty(fanships.get(0).productPackageList)) {
            return null;
        }
        for (MyFanship fanship : fanships) {
            if (fanship.channelSeq == channelSeq) {
                return Observable.just(fanship.productPackageList);
            }
        }
        channelSeq = fanships.get(0).channelSeq;
        return Observable.just(fanships.get(0).productPackageList);
    };

    /**
     * Finds the package that contains the product with productSeq, falling back to the first
     * package. It stores the match in the productPackage field, which the event and ticket
     * sections read later.
     */
    private Function<List<MyFanship.ProductPackage>, Observable<MyFanship.ProductPackage>> packageToProductFunction =
            (packages) -> {
        if (ListUtils.isEmpty(packages) || ListUtils.isEmpty(packages.get(0).productList)) {
            return null;
        }
        for (MyFanship.ProductPackage productPackage : packages) {
            for (MyFanship.Product product : productPackage.productList) {
                if (product.fanshipProdSeq == productSeq) {
                    MyFanshipFragment.this.productPackage = productPackage;
                    return Observable.just(productPackage);
                }
            }
        }
        MyFanshipFragment.this.productPackage = packages.get(0);
        return Observable.just(packages.get(0));
    };

    /**
     * Picks the product whose seq matches productSeq within the chosen package, else the first
     * one. The fallback updates productSeq so coupon seqs and the category headers use the product
     * actually shown.
     */
    private Function<MyFanship.ProductPackage, Observable<MyFanship.Product>> productFunction =
            (productPackage) -> {
        if (productPackage == null || ListUtils.isEmpty(productPackage.productList)) {
            return null;
        }

        for (MyFanship.Product product : productPackage.productList) {
            if (product.fanshipProdSeq == productSeq) {
               return Observable.just(product);
            }
        }
        productSeq = productPackage.productList.get(0).fanshipProdSeq;
        return Observable.just(productPackage.productList.get(0));
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ApiManager vapi = ApiManager.from(getContext());
        contentService = vapi.getContentService();
        // Only looked up once, so a fragment that is recreated without being destroyed keeps the
        // same context.
        if (fanshipContext == null) {
            fanshipContext = FanshipContext.get(getContext());
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentMyFanshipBinding.inflate(inflater, container, false);
        // A fixed id lets the child fragment manager find the error container when it adds the
        // error fragment into it.
        binding.accountErrorFragment.setId(R.id.fanship_my_fanship_error_fragment);
        exceptionExecutor = new UIExceptionExecutor(getChildFragmentManager(), binding.accountErrorFragment);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Read here rather than in onCreate so every new view starts from the channel in the
        // arguments. Without it, the view would keep a channel picked in an earlier view.
        channelSeq = getArguments() != null? getArguments().getInt(ARG_CHANNEL_SEQ, -1) : -1;
        setupViews();
        fetchFanships();
    }

    @Override
    public void onPrepareSelect() {
        fetchFanships();
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        // The tooltip is only showing while the current product has a goods delivery whose flag is
        // set. The listener is added on CLICK_TOOLTIP_EVENT and removed here after one touch.
        boolean showingTooltip = product != null
                && product.goodsDelivery != null
                && product.goodsDelivery._showTooltip.get();
        if (showingTooltip && e.getAction() == MotionEvent.ACTION_DOWN) {
            product.goodsDelivery._showTooltip.set(false);
            binding.recyclerView.removeOnItemTouchListener(this);
        }
        // Never consumes the touch, so the first tap both hides the tooltip and still reaches the
        // item under it.
        return false;
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    public static Bundle newArguments(int channelSeq) {
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_CHANNEL_SEQ, channelSeq);
        return bundle;
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        if (visible) {
            AnalyticsLogger.get().myFanship();
        }
    }

    private void setupViews() {
        adapter = new ZenroRex.Builder()
                .addPresenter(JustSpace.presenter())
                .addPresenter(new FanshipCardSlotPresenter())
                .addPresenter(new FanshipCouponSlotPresenter())
                .addPresenter(new EmptySpacePresenter(ContextCompat.getColor(getContext(), R.color.fanship_background_color)))
                .addViewModelOfType(MyFanship.FanEvent.class, R.layout.view_fanship_event, FanshipEventViewModel::new)
                .addViewModelOfType(FanshipCategory.class, R.layout.view_fanship_category, FanshipCategoryViewModel::new)
                .addViewModelOfType(MyFanship.FanshipBenefit.class, R.layout.view_fanship_benefit, FanshipBenefitViewModel::new)
                .addViewModelOfType(MyFanship.GoodsDelivery.class, R.layout.view_fanship_welcome_kit, FanshipWelcomeKitViewModel::new)
                .addViewModelOfType(MyFanship.PreSaleTicket.class, R.layout.view_fanship_pre_sale_ticket, FanshipPreSaleTicketViewModel::new)
                .addViewModelOfType(AgreementItem.class, R.layout.view_fanship_agreement_check, AgreementViewModel::new)
                .build();
        adapter.getPipe().put("entryPoint", getContext().getString(R.string.my_fanship));

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.addOnScrollListener(new TitleScrollListener(binding.title));
        binding.recyclerView.setAdapter(adapter);
        layout = new Layout();

        backgroundColor = ContextCompat.getColor(getContext(), R.color.white_opa05);
        // The no-op listener makes the overlay clickable, so taps on it do not fall through to the
        // list below while it is visible.
        binding.loadingView.setOnClickListener(v -> Functions.emptyConsumer());
        binding.backIcon.setOnClickListener(v -> Screen.onBackPressed(getActivity()));
        binding.titleTextView.setText(getContext().getString(R.string.my_fanship));
        // Moves the list down with the pull-to-refresh header as it grows.
        binding.refreshLayout.setOnHeightListener(v -> binding.recyclerView.setTranslationY(v));
        binding.refreshLayout.attachHeaderView(null, null);
        binding.refreshLayout.setOnRefreshListener(this::fetchFanships);
        subscribeEvents();
    }

    /**
     * Waits for the network, loads all fanships, then rebuilds the whole list. It runs on first
     * view, on tab reselect, on pull-to-refresh, and after a confirmed application.
     */
    private void fetchFanships() {
        disposeOnDestroy(NetworkUtil
                .observeNetworkAvailable()
                .flatMap(v -> contentService.myFanship())
                .subscribeOn(RxSchedulers.backgroundScheduler())
                .observeOn(RxSchedulers.mainThreadScheduler())
                .map(response -> response.result)
                .doOnNext(it -> binding.loadingView.setVisibility(View.VISIBLE))
                .subscribe(list -> {
                    exceptionExecutor.clear();
                    binding.refreshLayout.setRefreshing(false);
                    binding.loadingView.setVisibility(View.GONE);
                    binding.accountErrorFragment.setVisibility(View.GONE);
                    // An empty response is shown as the no-fanship error rather than as an empty
                    // list.
                    if (ListUtils.isEmpty(list)) {
                        showError(new NoFanshipException());
                        return;
                    }
                    fanships = list;
                    // loadProducts on Observable.just runs synchronously, so product and
                    // productPackage are already set when reloadItems builds the sections.
                    loadProducts();
                    layout.reloadItems();
                }, this::showError));
    }

    private void loadProducts() {
        disposeOnDestroy(Observable.just(fanships)
                .flatMap(channelToPackagesFunction)
                .flatMap(packageToProductFunction)
                .flatMap(productFunction)
                .subscribe(product -> {
                            this.product = product;
                            if (product == null) {
                                showError(new NoFanshipException());
                            }
                        }, this::showError));
    }

    private void subscribeEvents() {
        disposeOnDestroy(
                MyFanshipEvent.observeEvents(getContext(), MyFanshipEvent.Fanship.class)
                .subscribe(event -> {
                    // Selecting the product already shown is ignored, so the list is not rebuilt
                    // for nothing.
                    if (productSeq == event.productSeq) {
                        return;
                    }
                    // Both seqs come from the event; the lookup functions then fall back to the
                    // first entry if either is no longer present.
                    channelSeq = event.channelSeq;
                    productSeq = event.productSeq;
                    loadProducts();
                    // refreshItems keeps the pager, so switching a product does not reset the
                    // pager the user is swiping.
                    layout.refreshItems();
                }, error -> LogManager.debug(TAG, "Fail to change fanship / error : " + error.toString())),
                RxBus.observe(VApplication.getAppContext())
                    .filter(event -> event instanceof String && ((String) event).equalsIgnoreCase(CLOSE_POST_EVENT))
                    .subscribe(event -> binding.loadingView.setVisibility(View.GONE), Functions.emptyConsumer()),
                adapter.ofTypeEqualTo(String.class, CLICK_POST_EVENT)
                    .subscribe(event -> binding.loadingView.setVisibility(View.VISIBLE)),
                adapter.ofTypeEqualTo(String.class, CLOSE_POST_EVENT)
                    .subscribe(event -> binding.loadingView.setVisibility(View.GONE)),
                adapter.ofTypeEqualTo(String.class, CLICK_TOOLTIP_EVENT)
                    .subscribe(event -> binding.recyclerView.addOnItemTouchListener(this)),
                RxBus.observe(VApplication.getAppContext())
                        .ofType(ConfirmApplicationFragment.ConfirmApplicationEvent.class)
                        .subscribe(event -> {
                            binding.loadingView.setVisibility(View.GONE);
                            if (event.getResultCode() == Activity.RESULT_OK) {
                                fetchFanships();
                            }
                        }));
    }

    /**
     * Hides the overlay and stops the refresh spinner, so an error never leaves the screen blocked
     * or the spinner still running.
     */
    private void showError(Throwable t) {
        binding.loadingView.setVisibility(View.GONE);
        binding.accountErrorFragment.setVisibility(View.VISIBLE);
        binding.refreshLayout.setRefreshing(false);
        exceptionExecutor.handle(t, true);
    }

    /**
     * Builds the adapter rows. Order matters: refreshItems assumes the top spacer and the pager
     * are always the first two rows.
     */
    private class Layout {
        void addFanshipPager() {
            FanshipPager fanshipPager = new FanshipPager(channelSeq, productSeq, fanships);
            adapter.add(new EmptySpace(SPACER_LARGE));
            adapter.add(fanshipPager);
        }

        void addBenefitItems() {
            if (product == null || ListUtils.isEmpty(product.benefitBadge)) {
                return;
            }
            List<String> badgeList = product.benefitBadge;
            adapter.add(new FanshipCategory(
                    FanshipCategory.CategoryType.BENEFIT, null, channelSeq, productSeq, false));
            // A divider goes between badges only, not after the last one; three badges give five
            // rows.
            for (int i = 0, badgeListSize = badgeList.size(); i < badgeListSize; i++) {
                adapter.add(new MyFanship.FanshipBenefit(badgeList.get(i)));
                if(i != badgeList.size() - 1) {
                    adapter.add(JustSpace.ofSpaceAll(DIVIDER_HEIGHT, backgroundColor, 92, SPACER_MEDIUM));
                }
            }
        }

        void addFanEventItems() {
            if (product == null || ListUtils.isEmpty(product.fanEventApplyList)) {
                return;
            }
            List<MyFanship.FanEvent> FanEventApplyList = product.fanEventApplyList;
            String name = productPackage == null ? null : productPackage.name;
            int fanshipBundleSeq = productPackage == null ? -1 : productPackage.fanshipBundleSeq;
            // The server marks the final page of events with isLast. "More" shows when the last
            // item received is not the final one.
            boolean hasMore = !FanEventApplyList.get(FanEventApplyList.size() - 1).isLast;
            adapter.add(new FanshipCategory(
                    FanshipCategory.CategoryType.EVENT, name, channelSeq, fanshipBundleSeq, hasMore));
            for (int i = 0, size = FanEventApplyList.size(); i < size; i++) {
                FanEventApplyList.get(i).channelSeq = channelSeq;
                // productPackage is dereferenced here without the null check used two lines above.
                // It is always set when product is non-null, because packageToProductFunction
                // assigns it before product is resolved.
                FanEventApplyList.get(i).fanshipType = productPackage.type;
                adapter.add(FanEventApplyList.get(i));
                if(i != FanEventApplyList.size() - 1) {
                    adapter.add(JustSpace.divider(DIVIDER_HEIGHT, backgroundColor, SPACER_MEDIUM));
                }
            }
            adapter.add(new EmptySpace(SPACER_SMALL));
        }

        void addPreSaleTicketItems() {
            if (product == null || ListUtils.isEmpty(product.preSaleTicketList)) {
                return;
            }
            List<MyFanship.PreSaleTicket> preSaleTicketList = product.preSaleTicketList;
            String name = productPackage == null ? null : productPackage.name;
            boolean hasMore = !preSaleTicketList.get(preSaleTicketList.size() - 1).isLast;
            adapter.add(new FanshipCategory(FanshipCategory.CategoryType.PRE_SALE_TICKET,
                    name, channelSeq, productSeq, hasMore));
            for (int i = 0, size = preSaleTicketList.size(); i < size; i++) {
                preSaleTicketList.get(i).channelSeq = channelSeq;
                preSaleTicketList.get(i).fanshipType = productPackage.type;
                adapter.add(preSaleTicketList.get(i));
                if(i != preSaleTicketList.size() - 1) {
                    adapter.add(JustSpace.divider(DIVIDER_HEIGHT, backgroundColor, SPACER_MEDIUM));
                }
            }
            adapter.add(new EmptySpace(SPACER_SMALL));
        }

        void addWelcomeKitItems() {
            // The welcome kit is only shown for products that also have benefit badges.
            if (product == null
                    || ListUtils.isEmpty(product.benefitBadge)
                    || product.goodsDelivery == null) {
                return;
            }
            product.goodsDelivery.channelSeq = channelSeq;
            adapter.add(new FanshipCategory(FanshipCategory.CategoryType
                    .WELCOME_KIT, null, channelSeq, productSeq, false));
            adapter.add(product.goodsDelivery);
            adapter.add(new EmptySpace(SPACER_SMALL));
        }

        void addCouponItems() {
            if (product == null || ListUtils.isEmpty(product.couponList)) {
                return;
            }
            // Gives each coupon a seq unique within the product, for example product 12 with three
            // coupons gives 12_0, 12_1 and 12_2.
            for (int i = 0, size = product.couponList.size(); i < size; i++) {
                product.couponList.get(i).couponSeq = String.format(Locale
                        .getDefault(), "%d_%d", productSeq, i);
            }
            CouponPager couponPager = new CouponPager(product.couponList);
            adapter.add(new FanshipCategory(FanshipCategory.CategoryType
                    .COUPON, product.couponList.size()));
            adapter.add(couponPager);
            adapter.add(new EmptySpace(SPACER_SMALL));
        }

        void addAgreementItems() {
            if (product == null || ListUtils.isEmpty(product.userAgreedTermsList)) {
                return;
            }
            adapter.add(new EmptySpace(SPACER_SMALL));
            List<TermsAgree> userAgreedTermsList = product.userAgreedTermsList;
            int agreementCount = userAgreedTermsList.size();
            for (int i = 0; i < agreementCount; i++) {
                TermsAgree terms = userAgreedTermsList.get(i);
                AgreementItem.AgreementType type = AgreementItem.AgreementType.UNKNOWN;
                if (terms.getType() == TermsType.AGENCY) {
                    type = AgreementItem.AgreementType.AGENCY;
                } else if (terms.getType() == TermsType.TICKET_AGENCY) {
                    type = AgreementItem.AgreementType.TICKET;
                }
                // Terms of any other type are skipped, but a divider is still added after them
                // unless they are last.
                if (type != AgreementItem.AgreementType.UNKNOWN) {
                    // Adds the app language as a lang query parameter to the terms page URL.
                    String url = Uri.parse(terms.getUrl()).buildUpon().appendQueryParameter("lang", LocaleManager.getLanguageCodeForComment()).build().toString();
                    adapter.add(new AgreementItem(type, url, terms.getAgreedAt()));
                }
                if(i != agreementCount - 1) {
                    adapter.add(JustSpace.divider(DIVIDER_HEIGHT, backgroundColor, SPACER_MEDIUM));
                }
            }
            adapter.add(new EmptySpace(SPACER_XLARGE));
        }

        void reloadItems() {
            adapter.clear();
            addFanshipPager();
            addFanEventItems();
            addPreSaleTicketItems();
            addWelcomeKitItems();
            addCouponItems();
            addBenefitItems();
            addAgreementItems();
        }

        void refreshItems() {
            // keeps the top space and the pager, rebuilds everything below them
            adapter.removeAllMatching((item, index, payload) -> index >= 2);
            addFanEventItems();
            addPreSaleTicketItems();
            addWelcomeKitItems();
            addCouponItems();
            addBenefitItems();
            addAgreementItems();
        }
    }
}
