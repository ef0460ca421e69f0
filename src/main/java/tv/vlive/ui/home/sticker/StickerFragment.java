package tv.vlive.ui.home.sticker;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.logrider.android.ba.BAAction;
import com.naver.logrider.android.ba.BALog;
import com.naver.support.presenteradapter.PresenterAdapter;
import com.naver.support.presenteradapter.ViewModelPresenter;
import com.naver.support.util.ListUtils;
import com.naver.vapp.R;
import com.naver.vapp.alertdialog.VDialogBuilder;
import com.naver.vapp.alertdialog.VDialogHelper;
import com.naver.vapp.databinding.FragmentStickerBinding;
import com.naver.vapp.model.v2.store.ParentAdditionTicket;
import com.naver.vapp.model.v2.store.UserCoin;
import com.naver.vapp.model.v2.v.sticker.StickerPack;
import com.naver.vapp.model.v2.v.sticker.StickerPackList;
import com.naver.vapp.network.analytics.google.GAEcommerce;
import com.naver.vapp.sticker.StickerManager;
import com.naver.vapp.sticker.model.StickerPackDownInfo;
import com.naver.vapp.ui.common.BaseActivity;
import com.naver.vapp.utils.CurrencyUtils;
import com.naver.vapp.utils.DimenCalculator;
import com.naver.vapp.utils.NetworkUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

import tv.vlive.api.VApi;
import tv.vlive.api.exception.ServiceException;
import tv.vlive.api.service.RxContent;
import tv.vlive.application.ApiManager;
import tv.vlive.feature.scheme.host.VStore;
import tv.vlive.feature.store.Market;
import com.naver.vapp.shared.analytics.google.GA;
import tv.vlive.log.analytics.AnalyticsLogger;
import tv.vlive.log.ba.constants.BAStoreType;
import tv.vlive.model.vstore.Sticker;
import tv.vlive.model.vstore.Tab;
import tv.vlive.ui.error.UIExceptionExecutor;
import tv.vlive.ui.home.HomeFragment;
import tv.vlive.ui.home.fanship.detail.FanshipDetailFragment;
import tv.vlive.ui.home.navigation.Boat;
import tv.vlive.ui.home.navigation.Screen;
import tv.vlive.ui.home.product.ProductFragment;
import tv.vlive.ui.home.sticker.model.StickerDescription;
import tv.vlive.ui.home.sticker.model.StickerDescriptionViewModel;
import tv.vlive.ui.home.sticker.model.StickerInfo;
import tv.vlive.ui.home.sticker.model.StickerInfoViewModel;
import tv.vlive.ui.home.sticker.model.StickerRule;
import tv.vlive.ui.home.sticker.model.StickerRuleViewModel;
import com.naver.vapp.base.uke.legacy.EmptySpace;
import tv.vlive.ui.model.Footer;
import tv.vlive.ui.presenter.EmptySpacePresenter;
import tv.vlive.ui.presenter.FooterPresenter;
import tv.vlive.ui.presenter.StickersPresenter;
import tv.vlive.ui.share.ShareDialogHelper;
import tv.vlive.ui.share.ShareInterfaceUtil;
import tv.vlive.ui.widget.HittestRelativeLayout;
import tv.vlive.util.Calc;
import com.naver.vapp.shared.util.ToastUtil;
import tv.vlive.util.gson.GsonUtil;

/**
 * Product page for one sticker pack. It loads the pack by seq or by code, checks purchase rights,
 * and sends the user to StickerDownloadFragment when a download or update is needed.
 */
public class StickerFragment extends HomeFragment {
    public static final String PACK_SEQ_KEY = "PACK_SEQ";
    public static final String PACK_CODE_KEY = "PACK_CODE";

    /**
     * A Sticker model in the arguments takes precedence, then PACK_SEQ_KEY, then PACK_CODE_KEY.
     */
    private int packSeq = -1;       // sticker pack seq, -1 if not given
    private String packCode = null; // sticker pack code, used when no seq is given
    /**
     * Set when the page becomes visible before the pack is loaded, so the product view is tracked
     * once loading finishes.
     */
    private boolean refreshPending = false;
    private boolean detailLogged = false;
    private boolean sceneLogged = false;
    private FragmentStickerBinding binding;
    private PresenterAdapter adapter;
    private StickersPresenter stickersPresenter;

    private Market market;
    private RxContent contentService;
    private StickerPack stickerPack;
    private StickerPackDownInfo packDownInfo;
    private UIExceptionExecutor exceptionExecutor;
    private Disposable loadingDisposable;
    private UserCoin userCoin;

    /**
     * Only a confirmed purchase starts the download and logs the buy. A false result or an error
     * just hides the loading view.
     */
    private void requestPurchaseStatus() {
        showLoading();

        disposeOnDestroy(market
                .purchaseSticker(stickerPack)
                .subscribe(isPurchased -> {
                    hideLoading();

                    if (isPurchased) {
                        startStickerDownload();
                        logBuyAction();
                    }
                }, throwable -> {
                    hideLoading();
                }));
    }

    /**
     * installed means a downloaded pack is older than the server version (see loadProducts), so
     * both an update and a first download count as needed.
     */
    private boolean isDownloadNeeded() {
        return packDownInfo.installed || !packDownInfo.downloaded;
    }

    /**
     * Entry point for the main action button. With no valid right, promotion packs go to the
     * parent ticket dialog and others to purchase. With a right, it downloads only when needed.
     */
    public void trackScreen() {
        if (!NetworkUtil.isNetworkAvailable()) {
            ToastUtil.showShortResourceToast(getContext(), R.string.no_network_connection);
            return;
        }

        if (!hasValidRight()) {
            if (stickerPack.promotionYn) {
                showParentTicketDialog();
            } else {
                requestPurchaseStatus();
            }
            return;
        }

        if (isDownloadNeeded()) {
            startStickerDownload();
        }
    }

    private void showNetworkError() {
        if (NetworkUtil.isNetworkAvailable()) {
            ToastUtil.showShortResourceToast(requireContext(), R.string.error_temporary);
        } else {
            ToastUtil.showShortResourceToast(requireContext(), R.string.error_network);
        }
    }

    public void startStickerDownload() {
        Boat.Ticket.builder(getActivity()).setScreen(Screen.StickerDownload).addExtra(stickerPack).addExtra(packDownInfo).post();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(market != null){
            market.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void shareSticker() {
        if (stickerPack == null) {
            showNetworkError();
            return;
        }
        ShareDialogHelper shareDialogHelper = new ShareDialogHelper(getActivity(), ShareInterfaceUtil.createStickerShare(stickerPack.packSeq));
        shareDialogHelper.show();

        AnalyticsLogger event = AnalyticsLogger.gaEvent();
        event.sendShare("StickerFragment", stickerPack.productId, stickerPack.packTitle);
    }

    public void navigateBack() {
        Screen.onBackPressed(getActivity());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        /*
         * Create RxContent API service.
         */
        contentService = ApiManager.from(getActivity()).getContentService();

        /*
         * Bind market object.
         */
        market = new Market((BaseActivity) getActivity());

        /*
         * Get product sequence.
         */
        Sticker sticker = GsonUtil.fromBundle(this.getArguments(), Sticker.class);

        // An empty middle branch is intentional: the assignment inside the condition already
        // stored the seq, so packCode is read only when neither a Sticker nor a seq is present.
        if (sticker != null) {
            packSeq = sticker.packSeq;
        } else if ((packSeq = getArguments().getInt(PACK_SEQ_KEY, -1)) != -1) {
        } else {
            packCode = getArguments().getString(PACK_CODE_KEY, null);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentStickerBinding.inflate(inflater, container, false);
        // The binding's fragment variable is the new version's; its back and share clicks go here.
        binding.backImage.setOnClickListener(v -> navigateBack());
        binding.shareImage.setOnClickListener(v -> shareSticker());
        exceptionExecutor = new UIExceptionExecutor(getChildFragmentManager(), binding.stickerErrorLayout);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        setupRecyclerView();
        loadProducts();
    }


    @Override
    public void onPrepareSelect() {
        loadProducts();
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        if (visible) {
            if (stickerPack != null) {
                trackProductView();
            } else {
                refreshPending = true;
            }
            // Watches the local pack state while visible and reloads when it differs from the
            // cached value. The equals check prevents a reload loop from this fragment's own
            // assignment.
            if (stickerPack != null && packDownInfo != null) {
                disposeOnDestroy(StickerManager.getInstance().observeStickerPack(stickerPack.packCode)
                        .subscribe(packDownInfo -> {
                            if (packDownInfo.equals(StickerFragment.this.packDownInfo)) return;
                            StickerFragment.this.packDownInfo = packDownInfo;
                            loadProducts();
                        }, throwable -> {
                        }));
            }
        }
    }

    private void logDetailView() {
        if (!detailLogged && stickerPack != null) {
            GAEcommerce.Detail
                    .screenName("Sticker_detail")
                    .addStickerPack(stickerPack)
                    .send3();
            detailLogged = true;
        }
    }


    private void setupRecyclerView() {
        stickersPresenter = new StickersPresenter();
        adapter = new PresenterAdapter();
        adapter.addPresenter(new ViewModelPresenter(StickerInfo.class, R.layout.view_sticker_info, StickerInfoViewModel.class, this));
        adapter.addPresenter(new ViewModelPresenter(StickerDescription.class, R.layout.view_sticker_description, StickerDescriptionViewModel.class));
        adapter.addPresenter(new ViewModelPresenter(StickerRule.class, R.layout.view_sticker_rule, StickerRuleViewModel.class));
        adapter.addPresenter(new FooterPresenter(v -> binding.recycler.scrollToPosition(adapter.getItemCount() - 1)));
        adapter.addPresenter(new EmptySpacePresenter());
        adapter.addPresenter(stickersPresenter);

        binding.recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recycler.addItemDecoration(new RecyclerView.ItemDecoration() {

            // Pushes the Footer down so it sits at the bottom of a short list. The offset is the
            // space left under the previous item, minus the footer height and that item's margins,
            // but at least 40dp. Example: parent 1000px, previous bottom 600, footer 150, margins
            // 0, so top is 250.
            @Override
            public void getItemOffsets(@NotNull Rect outRect, @NotNull View view, @NotNull RecyclerView parent, @NotNull RecyclerView.State state) {
                int pos = parent.getChildAdapterPosition(view);
                // Skips position 0 and the last item, so only a footer with a previous item and
                // something after it is offset.
                if (pos != RecyclerView.NO_POSITION
                        && pos != adapter.getItemCount() - 1
                        && pos > 0
                        && adapter.getObject(pos) instanceof Footer) {

                    RecyclerView.ViewHolder holder = parent.findViewHolderForAdapterPosition(pos - 1);
                    if (holder != null && holder.itemView != null) {
                        int height = parent.getMeasuredHeight() - holder.itemView.getBottom();  // available height
                        int footerHeight = Calc.measureLayoutHeight(getActivity(), R.layout.view_footer);
                        int minTop = DimenCalculator.dpToPxCached(40.0F);
                        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
                        outRect.left = 0;
                        outRect.right = 0;
                        outRect.top = Math.max(height - footerHeight - params.bottomMargin - params.topMargin, minTop);
                        outRect.bottom = 0;
                    }

                }
            }
        });

        // Animations are turned off because the list is cleared and refilled on every reload.
        binding.recycler.setItemAnimator(null);
        binding.recycler.setAdapter(adapter);
        ((HittestRelativeLayout) binding.getRoot()).setOnDispatchTouchEventListener(ev -> {
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                stickersPresenter.dismissIfActive();
            }
        });
    }

    /**
     * Only the first right is checked. A null or empty list means no right.
     */
    private boolean hasValidRight() {
        return stickerPack.rights != null && stickerPack.rights.size() > 0 && (!stickerPack.rights.get(0).expired);
    }

    private void populateItems() {
        adapter.clear();
        // Order sets the page layout: top spacing, info, description, stickers, rules.
        // loadProducts appends the footer and trailing space afterwards.
        adapter.addObject(new EmptySpace(48));
        adapter.addObject(new StickerInfo(stickerPack, packDownInfo, userCoin));
        adapter.addObject(new StickerDescription(stickerPack));
        adapter.addObject(StickersPresenter.newModel(stickerPack));
        adapter.addObject(new StickerRule());
    }

    /**
     * A non-null loadingDisposable means a load is in progress, so repeated calls are ignored
     * until it ends or fails.
     */
    private void loadProducts() {
        if (loadingDisposable != null) {
            return;
        }
        String currencyCode = CurrencyUtils.getInstance2().getDefaultCurrencyCode();
        adapter.clear();
        showLoading();

        loadingDisposable = NetworkUtil.observeNetworkAvailable()
                .flatMap(aBoolean -> market.fetchUserCoin())
                .doOnNext(userCoin -> StickerFragment.this.userCoin = userCoin)
                .flatMap(userCoin -> {
                    Observable<VApi.Response<StickerPackList>> apiSource;
                    if (packSeq != -1) {
                        apiSource = contentService.stickerProducts(packSeq, currencyCode);
                    } else {
                        if (!TextUtils.isEmpty(packCode)) {
                            apiSource = contentService.stickerProducts(packCode, currencyCode);
                        } else {
                            // Neither a seq nor a non-empty code was given; the error reaches
                            // exceptionExecutor through the subscribe error handler.
                            throw new ServiceException();
                        }
                    }
                    return apiSource.subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .takeUntil(lifecycle().destroyEvents());
                })
                .doOnNext(stickerPackListVResponse -> StickerFragment.this.stickerPack = stickerPackListVResponse.result.stickerPack)
                .doOnNext(stickerPackListVResponse -> {
                    if (refreshPending) {
                        trackProductView();
                        refreshPending = false;
                    }
                })
                .flatMap(response -> StickerManager.getInstance().observeStickerPack(stickerPack.packCode))
                .doOnNext(packDownInfo -> {
                    StickerFragment.this.packDownInfo = packDownInfo;
                    // This overwrites the emitted object's installed flag. It is true only when
                    // the pack is downloaded and its local version is lower than the server
                    // version, for example local 2 against server 3.
                    packDownInfo.installed = packDownInfo.downloaded && packDownInfo.packVersion < stickerPack.packVersion;
                })
                .doOnNext(downloaded -> {
                    if (stickerPack.restrictedCountryYn) {
                        showProductClosedDialog();
                    } else if (!stickerPack.saleYn) {
                        showProductCloseDialog();
                    } else {
                        populateItems();
                    }
                })
                .delay(10, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .takeUntil(lifecycle().destroyEvents())
                .subscribe(stickerPackListVResponse -> {
                    // Closed or restricted packs show a dialog instead of the list, so no footer
                    // is added and nothing is logged.
                    if (stickerPack.restrictedCountryYn || !stickerPack.saleYn) {
                        exceptionExecutor.clear();
                        hideLoading();
                        loadingDisposable = null;
                    } else {
                        adapter.addObject(new Footer(Footer.Type.Store));
                        adapter.addObject(new EmptySpace(0));
                        exceptionExecutor.clear();
                        hideLoading();
                        loadingDisposable = null;
                        logDetailView();
                        logSceneEnter();

                    }
                }, throwable -> {
                    // Every path must reset loadingDisposable, or later loadProducts calls would
                    // be ignored.
                    exceptionExecutor.handle(throwable);
                    hideLoading();
                    loadingDisposable = null;
                });
    }


    private void showParentTicketDialog() {
        List<ParentAdditionTicket> tickets = stickerPack.parentAdditionTickets;

        /*
         * Early exited.
         */
        if (tickets == null ||
                tickets.size() < 1 ||
                getActivity() == null) {
            return;
        }

        /*
         * To fanship handle.
         */
        if (stickerPack.additionType == StickerPack.AdditionType.CHANNEL_PLUS) {
            if (stickerPack.additionInfo != null) {
                VDialogHelper.showRelatedProductDecDialog(getActivity(), () -> {
                    Bundle bundle = FanshipDetailFragment.createArgs(
                            stickerPack.additionInfo.channelSeq
                    );
                    Screen.FanshipDetail.pushWithBundle(getActivity(), bundle);
                }, stickerPack.additionInfo.channelName);
            }
            return;
        }

        /*
         * Otherwise open the parent ticket's product page.
         */
        ParentAdditionTicket ticket = stickerPack.parentAdditionTickets.get(0);
        VDialogHelper.showRelatedProductDialog(getActivity(), () -> {
            Bundle bundle = ProductFragment.newArguments(
                    null, ticket.ticketId
            );
            Screen.Product.pushWithBundle(getActivity(), bundle);
        }, ticket.title);
    }

    private void showLoading() {
        binding.loading.setVisibility(View.VISIBLE);
    }

    private void hideLoading() {
        binding.loading.setVisibility(View.GONE);
    }

    public static Bundle createArgsBySeq(int packSeq) {
        Bundle bundle = new Bundle();
        bundle.putInt(PACK_SEQ_KEY, packSeq);
        return bundle;
    }

    public static Bundle createArgsByCode(String packCode) {
        Bundle bundle = new Bundle();
        bundle.putString(PACK_CODE_KEY, packCode);
        return bundle;
    }

    /**
     * Shown for packs not on sale. The positive button opens the sticker store tab; the negative
     * button or cancelling leaves the page.
     */
    public void showProductCloseDialog() {
        DialogInterface.OnClickListener listener = (dialog, which) -> {
            dialog.dismiss();
            if (which == DialogInterface.BUTTON_POSITIVE) {
                VStore.show(getActivity(), Tab.Code.STICKER);
            } else {
                navigateBack();
            }
        };

        new VDialogBuilder(getActivity())
                .setMessage(R.string.alert_product_close)
                .setPositiveButton2(R.string.go_store, listener)
                .setNegativeButton(R.string.close, listener)
                .setOnCancelListener((DialogInterface.OnCancelListener) dialog -> {
                    dialog.dismiss();
                    navigateBack();
                })
                .show();
    }

    private void showProductClosedDialog() {
        VDialogHelper.showMessageCallbackDialog(getActivity(),
                getString(R.string.product_closed),
                this::navigateBack);
    }

    private void trackProductView() {
        AnalyticsLogger.tracker().trackProductView(stickerPack.productId);
    }

    private void logBuyAction() {
        BALog log = new BALog()
                .setSceneId("store_products")
                .setAction(BAAction.OCCUR)
                .setClassifier("sticker_buy")
                .putExtra("product_id", packSeq != -1 ? packSeq : packCode);
        if (ListUtils.isEmpty(stickerPack.displayChannels)) {
            log.send();
        } else {
            // channel_id is taken from the first display channel only.
            log.putExtra("channel_id", Integer.valueOf(stickerPack.displayChannels.get(0).channelSeq))
                    .send();
        }
    }

    private void logSceneEnter() {
        if (!sceneLogged && stickerPack != null) {
            sceneLogged = true;
            BALog log = new BALog()
                    .setSceneId("store_products")
                    .setAction(BAAction.SCENE_ENTER)
                    .setClassifier("store_products")
                    .putExtra("product_id", packSeq != -1 ? packSeq : packCode)
                    .putExtra("product_type", BAStoreType.STICKER.name());
            if (ListUtils.isEmpty(stickerPack.displayChannels)) {
                log.send();
            } else {
                log.putExtra("channel_id", Integer.valueOf(stickerPack.displayChannels.get(0).channelSeq))
                        .send();
            }
        }
    }

}
