package tv.vlive.ui.home.stick;

import com.naver.vapp.ui.globaltab.more.mylightstick.ui.Stick3DViewActivity;
import com.naver.vapp.ui.globaltab.more.store.stick.Stick3dView;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jakewharton.rxbinding2.view.RxView;
import com.naver.logrider.android.ba.BAAction;
import com.naver.logrider.android.ba.BALog;
import com.naver.support.zenrorex.ZenroRex;
import com.naver.support.util.ListUtils;
import com.naver.vapp.R;
import com.naver.vapp.VApplication;
import com.naver.vapp.databinding.FragmentStickBinding;
import com.naver.vapp.model.v2.store.Ticket;
import com.naver.vapp.model.v2.store.TicketSaleStatus;
import com.naver.vapp.model.v2.store.UserCoin;
import com.naver.vapp.ui.common.BaseActivity;
import com.naver.vapp.utils.NetworkUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import tv.vlive.api.service.RxStore;
import tv.vlive.application.ApiManager;
import tv.vlive.application.Event;
import tv.vlive.feature.store.Market;
import tv.vlive.log.analytics.AnalyticsLogger;
import tv.vlive.log.ba.constants.BAStoreType;
import tv.vlive.model.Channelplus;
import tv.vlive.model.Stick;
import tv.vlive.ui.dialog.SimpleDialog;
import tv.vlive.ui.error.NoStickException;
import tv.vlive.ui.error.UIExceptionExecutor;
import tv.vlive.ui.home.HomeFragment;
import tv.vlive.ui.home.navigation.Screen;
import tv.vlive.ui.home.web.WebViewFragment;
import com.naver.vapp.base.uke.legacy.EmptySpace;
import tv.vlive.ui.model.Footer;
import tv.vlive.ui.presenter.EmptySpacePresenter;
import tv.vlive.ui.presenter.FooterPresenter;
import com.naver.vapp.ui.uke.UkeLegacyPresenter;
import tv.vlive.ui.share.ShareDialogHelper;
import tv.vlive.ui.share.ShareInterfaceUtil;
import tv.vlive.ui.viewmodel.StickViewModel;
import tv.vlive.util.HelpUrlUtils;
import com.naver.vapp.ui.globaltab.more.store.stick.NoIfTry;
import com.naver.vapp.shared.util.Rx;
import com.naver.vapp.shared.util.ToastUtil;

/**
 * Detail screen for one light stick: loads it by sequence, then shows an active layout or a
 * purchase layout.
 */
public class StickFragment extends HomeFragment {

    /**
     * Argument key written by createArguments and read in initialize.
     */
    private static final String STICK_SEQ_KEY = "KEY_STICK_SEQ";

    private boolean sceneLogged = false;
    private UserCoin userCoin;
    private Market market;
    private ZenroRex adapter;
    private Layout layout;
    private Stick stick;
    private RxStore rxStore;
    private int stickSeq;
    private Disposable requestDisposable;
    private FragmentStickBinding binding;
    private UIExceptionExecutor exceptionExecutor;

    /**
     * Throws when arguments are missing, and onViewCreated turns that into an error dialog. Must
     * run after onCreateView because it uses binding.
     */
    private void initialize() {
        if (getArguments() == null) {
            throw new NullPointerException();
        }
        // Falls back to -1 when the key is absent; the request is still sent with that value.
        stickSeq = getArguments().getInt(STICK_SEQ_KEY, -1);
        rxStore = ApiManager.from(getActivity()).getStoreService();
        market = new Market((BaseActivity) getActivity());
        layout = new Layout();
        adapter = new ZenroRex.Builder()
                .addBindingOfType(StickLine.class, R.layout.view_stick_line)
                .addBindingOfType(Stick3dView.class, R.layout.view_stick_3dview)
                .addBindingOfType(StickNoticeTitle.class, R.layout.view_stick_notice_title)
                .addBindingOfType(StickNoticeLineDot.class, R.layout.view_stick_notice_line_dot)
                .addBindingOfType(StickNoticeLineLink.class, R.layout.view_stick_notice_line_link)
                .addBindingOfType(StickNoticeLineNumber.class, R.layout.view_stick_notice_line_number)
                .addViewModelClassOfType(StickDesc.class, R.layout.view_stick_desc, StickViewModel.class)
                .addViewModelClassOfType(StickTitle.class, R.layout.view_stick_title, StickViewModel.class)
                .addViewModelClassOfType(StickCoin.class, R.layout.view_stick_coin, StickCoinViewModel.class)
                .addViewModelClassOfType(StickActive.class, R.layout.view_stick_active, StickActive.ViewModel.class)
                .addViewModelClassOfType(StickProduct.class, R.layout.view_stick_product, StickProductViewModel.class)
                .addPresenter(new StickPagerPresenter())
                .addPresenter(UkeLegacyPresenter.of(new EmptySpacePresenter()))
                .addPresenter(UkeLegacyPresenter.of(new FooterPresenter(v -> {
                  // The footer's click scrolls the list to its last item.
                  binding.recyclerView.scrollToPosition(adapter.getItemCount() - 1);
                })))
                .build();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
        // All subscriptions end on destroy. A "reload" event from a row starts loadStick again.
        disposeOnDestroy(
            RxView.clicks(binding.backImage).subscribe(v -> trackScreen()),
            RxView.clicks(binding.shareImage).subscribe(v -> share()),
            adapter.ofTypeEqualTo(String.class, "reload").subscribe(o -> loadStick()),
            adapter.ofTypeEqualTo(String.class, "3dview").subscribe(o -> open3DView()),
            adapter.ofType(Stick.Product.class).subscribe(product -> purchaseProduct(product)),
            Event.observe(VApplication.getAppContext(), Event.Coin.class).subscribe(coin -> refreshCoin()));
    }

    /**
     * The adapter is cleared first so a reload never stacks a second layout under the first.
     */
    private void refreshLayout() {
        StickViewModel vm = new StickViewModel(stick);
        adapter.clear();
        if (vm.isUsable()) {
            layout.addActiveLayout();
        } else {
            layout.addProductLayout();
        }
    }

    private void loadStick() {
        // Drops any request still in flight so only the latest response updates the screen.
        if (requestDisposable != null && !requestDisposable.isDisposed()) {
            requestDisposable.dispose();
        }
        // Shows progress, waits for a network, refreshes the coin balance, then loads the stick.
        // The coin is kept for the product rows.
        requestDisposable = Rx.zero()
            .doOnNext(ret -> binding.loadingView.setVisibility(View.VISIBLE))
            .flatMap(one -> NetworkUtil.observeNetworkAvailable())
            .flatMap(available -> market.fetchUserCoin())
            .doOnNext(coin -> userCoin = coin)
            .flatMap(
                ret -> rxStore
                    .lightStick(stickSeq)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .takeUntil(lifecycle().destroyed())
            )
            .doOnNext(response -> {
              // Screen analytics fire only on the first successful load, while stick is still
              // null.
              if (stick == null) {
                AnalyticsLogger.screen().stickDetail(response.result.productId);
              }
            })
            .doOnNext(response -> stick = response.result)
            .doOnNext(response -> {
                // a stick without any ticket on sale cannot be shown
                int saleTicket = 0;
                // Runs after stick is replaced, so the count is for the new response.
                List<Stick.Product> products = stick.products;
                if (products != null) {
                    for(Stick.Product product: products) {
                        Ticket ticket = product.ticket;
                        if (ticket != null) {
                            if (ticket.saleStatus == TicketSaleStatus.SALE) {
                                saleTicket++;
                            }
                        }
                    }
                }
                // Zero on-sale tickets, including a null product list, is reported as
                // NoStickException through the error handler.
                if (saleTicket == 0) {
                    throw new NoStickException();
                }
            })
            .doOnNext(response -> {
              binding.recyclerView.scrollToPosition(0);
              binding.loadingView.setVisibility(View.GONE);
              // Clears an error view left by an earlier failure.
              exceptionExecutor.clear();
              logSceneEnter();
            })
            .doOnError(throwable -> {
              binding.recyclerView.scrollToPosition(0);
              binding.loadingView.setVisibility(View.GONE);
              // The error is shown here, so the subscribe error callback can stay empty.
              exceptionExecutor.handle(throwable);
            })
            .subscribe(response -> refreshLayout(), throwable -> {
              /* no op */
            });
    }

    /**
     * Reloads the balance after a coin event and redraws only the coin row, if one is in the list.
     */
    private void refreshCoin() {
      disposeOnDestroy(market.fetchUserCoin()
          .doOnNext(coin -> userCoin = coin)
          .subscribe(coin -> {
            int stickPosition = adapter.indexOfType(StickCoin.class);
            if (stickPosition > -1) {
              adapter.notifyItemChanged(stickPosition);
            }
          }, throwable -> {
            /* no op */
          }));
    }

    /**
     * Checks the network before showing progress, so the offline path leaves progress hidden.
     */
    private void purchaseProduct(Stick.Product product) {
        if (!NetworkUtil.isNetworkAvailable()) {
            ToastUtil.showShortResourceToast(getContext(), R.string.no_network_connection);
            return;
        }
        binding.loadingView.setVisibility(View.VISIBLE);
        // A product with no ticket does nothing, and the progress shown above stays visible.
        NoIfTry.runIfTrue(product.ticket != null, () -> {
            disposeOnDestroy(
              market
                .fetchUserCoin()
                .flatMap(coin -> market.purchaseLightstick(stick, product.ticket))
                .subscribe(purchase -> {
                  binding.loadingView.setVisibility(View.GONE);
                  // A successful purchase reloads the stick so the layout can switch to the active
                  // state.
                  if (purchase) {
                    loadStick();
                    logPurchase();
                  }
                }, Throwable -> {
                  binding.loadingView.setVisibility(View.GONE);
                  exceptionExecutor.handle(Throwable);
                })
            );
        });
    }

    private void openCancellationInfo() {
        String url = HelpUrlUtils.getRefundLightStickUrl();
        Screen.WebView.openModalWithBundle(
            getActivity(),
            WebViewFragment.createTitleArgs(url, getString(R.string.footer_cancellation_info))
        );
    }

    private void logPurchase() {
        BALog b = new BALog().setSceneId("store_products")
                            .setAction(BAAction.OCCUR)
                            .setClassifier("light_stick_buy")
                            .putExtra("product_id", stickSeq);
        // The channel id is sent only when the stick has channels, taken from the first one.
        if (ListUtils.isEmpty(stick.channels)) {
            b.send();
        } else {
            b.putExtra("channel_id", stick.channels.get(0).channelSeq)
             .send();
        }
    }

    private void logSceneEnter() {
        // Logged once per fragment instance, even though reloads call this again.
        if (sceneLogged) {
            return;
        }
        sceneLogged = true;
        BALog b = new BALog().setSceneId("store_products")
                .setAction(BAAction.SCENE_ENTER)
                .setClassifier("store_products")
                .putExtra("product_id", stickSeq)
                .putExtra("product_type", BAStoreType.LIGHT_STICK.name());
        if (ListUtils.isEmpty(stick.channels)) {
            b.send();
        } else {
            b.putExtra("channel_id", stick.channels.get(0).channelSeq)
             .send();
        }
    }

    private void share() {
        // Before the first load succeeds there is nothing to share.
        if (stick == null) {
            showNetworkError();
            return;
        }
        new ShareDialogHelper(getActivity(), ShareInterfaceUtil.createLightStickShare(stick.stickSeq)).show();
        AnalyticsLogger.event().clickShare("StickDetail", stick.productId, stick.title);
    }

    private void open3DView() {
        // Reached only from a row that the 3D-view layout adds, so stick is loaded by then.
        AnalyticsLogger.event().click3dView("StickDetail", stick.productId, stick.title);
        Intent intent = new Intent(getActivity(), Stick3DViewActivity.class);
        intent.putExtra("product_id", stick.productId);
        startActivity(intent);
    }

    private void trackScreen() {
        Screen.onBackPressed(getActivity());
    }

    /**
     * Chooses the message by whether the device is offline now.
     */
    private void showNetworkError() {
        if (NetworkUtil.isNetworkAvailable()) {
            ToastUtil.showShortResourceToast(requireContext(), R.string.error_temporary);
        } else {
            ToastUtil.showShortResourceToast(requireContext(), R.string.error_network);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
      // Purchase results go to market; it is null when initialize has not run.
      if (market != null) {
        market.onActivityResult(requestCode, resultCode, data);
      }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState) {
        binding = FragmentStickBinding.inflate(inflater, container, false);
        // Errors are drawn inside the binding's error container.
        exceptionExecutor = new UIExceptionExecutor(getChildFragmentManager(), binding.stickErrorFragment);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        // The request is not tied to disposeOnDestroy, so it is disposed here.
        if (requestDisposable != null && !requestDisposable.isDisposed()) {
            requestDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        try {
            initialize();
        } catch (Exception e) {
          // Any setup failure shows a dialog and then goes back instead of loading.
          disposeOnDestroy(SimpleDialog.builder(getActivity())
              .setMessage(R.string.error_temporary)
              .show()
              .subscribe(aBoolean -> Screen.onBackPressed(getActivity())));
          return;
        }
        loadStick();
    }

    @Override
    public void onPrepareSelect() {
        loadStick();
    }

    /**
     * Builds the arguments that initialize expects.
     */
    public static Bundle createArguments(int stickSeq) {
        Bundle args = new Bundle();
        args.putInt(STICK_SEQ_KEY, stickSeq);
        return args;
    }

    /**
     * Builds the rows in display order; every layout ends with addContent.
     */
    private class Layout {

        void addContent() {
            adapter.add(new EmptySpace(15.5f));
            adapter.add(new StickCoin(market));
            adapter.add(new EmptySpace(24f));
            adapter.add(new StickDesc(stick));
            adapter.add(new EmptySpace(24f));
            adapter.add(new StickNoticeTitle());
            adapter.add(
                new StickNoticeLineDot(getString(R.string.lightstick_note_desc1)));
            adapter.add(
                new StickNoticeLineDot(getString(R.string.lightstick_note_desc2)));
            adapter.add(
                new StickNoticeLineDot(getString(R.string.lightstick_note_desc3)));
            adapter.add(
                new StickNoticeLineDot(getString(R.string.lightstick_note_desc4)));
            // The grey spacers frame the numbered notes as one block.
            adapter.add(new EmptySpace(5f, Color.parseColor("#f5f5f7")));
            adapter.add(new StickNoticeLineNumber(1, getString(R.string.lightstick_note_desc5)));
            adapter.add(new StickNoticeLineNumber(2, getString(R.string.lightstick_note_desc6)));
            adapter.add(new StickNoticeLineNumber(3, getString(R.string.lightstick_note_desc7)));
            adapter.add(new EmptySpace(7f, Color.parseColor("#f5f5f7")));
            adapter.add(new StickNoticeLineDot(getString(R.string.lightstick_note_minor)));
            adapter.add(new EmptySpace(5f, Color.parseColor("#f5f5f7")));
            adapter.add(new StickNoticeLineLink(getString(R.string.lightstick_note_link),
                () -> openCancellationInfo()));
            adapter.add(new EmptySpace(30f, Color.parseColor("#f5f5f7")));
            adapter.add(new Footer(Footer.Type.Store));
            // Zero-height trailing item.
            adapter.add(new EmptySpace(0f));
        }

        void addProductLayout() {
            addHeader();
            adapter.add(new EmptySpace(24f));
            adapter.add(new StickLine());
            addProducts();
            addContent();
        }

        void addProducts() {
            // Only tickets for the Android platform get a row. Assumes products is non-null, which
            // the load check ensures.
            for (int i = 0; i < stick.products.size(); i++) {
                Stick.Product product = stick.products.get(i);
                if (product.ticket != null
                        && product.ticket.platformType == Channelplus.Item.Platform.Android) {
                    adapter.add(new EmptySpace(8f, Color.parseColor("#f1f1f4")));
                    adapter.add(new EmptySpace(20f));
                    adapter.add(new StickProduct(stick, product, userCoin));
                    adapter.add(new EmptySpace(20f));
                }
            }
            // Closing divider, added even when no product rows were added.
            adapter.add(new EmptySpace(8f, Color.parseColor("#f1f1f4")));
        }

        void addHeader() {
            adapter.add(new EmptySpace(44f));
            adapter.add(new StickPager(stick));
            adapter.add(new EmptySpace(20f));
            adapter.add(new StickTitle(stick));
        }

        /**
         * Like the product layout, but adds the 3D view and the active message above the products.
         */
        void addActiveLayout() {
            addHeader();
            adapter.add(new EmptySpace(20f));
            adapter.add(new Stick3dView());
            adapter.add(new EmptySpace(14f));
            adapter.add(new StickActive());
            adapter.add(new EmptySpace(14f));
            addProducts();
            addContent();
        }
    }
}
