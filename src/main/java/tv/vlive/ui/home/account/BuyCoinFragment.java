package tv.vlive.ui.home.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.naver.logrider.android.ba.BAAction;
import com.naver.logrider.android.ba.BALog;
import com.naver.support.presenteradapter.BindingPresenter;
import com.naver.support.presenteradapter.PresenterAdapter;
import com.naver.vapp.R;
import com.naver.vapp.VApplication;
import com.naver.vapp.alertdialog.VDialogHelper;
import com.naver.vapp.databinding.FragmentBuycoinBinding;
import com.naver.vapp.store.VStoreRequester;
import com.naver.vapp.ui.common.ActivityUtils;
import com.naver.vapp.ui.common.BaseActivity;
import com.naver.vapp.utils.CurrencyUtils;
import com.naver.vapp.utils.NetworkUtil;
import com.navercorp.vlive.uisupport.utils.RxBus;

import io.reactivex.disposables.Disposable;

import tv.vlive.application.Event;
import tv.vlive.feature.store.Market;
import tv.vlive.ui.error.UIExceptionExecutor;
import tv.vlive.ui.home.HomeFragment;
import tv.vlive.ui.home.navigation.ModalActivity;
import tv.vlive.ui.home.navigation.Screen;
import com.naver.vapp.ui.common.BoldSpace;
import com.naver.vapp.base.uke.legacy.EmptySpace;
import tv.vlive.ui.model.Footer;
import tv.vlive.ui.presenter.EmptySpacePresenter;
import tv.vlive.ui.presenter.FooterPresenter;

/**
 * Coin purchase screen. Rows, in order: 48 spacer, balance, 12 bold spacer, products, 30 spacer,
 * footer, 0 spacer.
 */
public class BuyCoinFragment extends HomeFragment {

  private FragmentBuycoinBinding binding;
  private UIExceptionExecutor exceptionExecutor;
  private Market market;
  private Disposable coinsDisposable;
  private Disposable eventDisposable;
  private PresenterAdapter presenterAdapter;
  private boolean purchasing = false;
  private Disposable purchaseDisposable;

  /**
   * One presenter per row type. The Integer row is the coin balance.
   */
  private void setupAdapter() {
    presenterAdapter = new PresenterAdapter();
    presenterAdapter.addPresenter(
        new BindingPresenter(Integer.class, R.layout.view_buycoin_status, this));
    presenterAdapter.addPresenter(
        new BindingPresenter(BoldSpace.class, R.layout.account_blank_card));
    presenterAdapter.addPresenter(
        new BindingPresenter(Market.CoinProduct.class, R.layout.view_buy_coin, this));
    presenterAdapter.addPresenter(
        new FooterPresenter(isRemoved -> {
              binding.recyclerView
                  .scrollToPosition(presenterAdapter.getItemCount() - 1);
            }
        ));
    presenterAdapter.addPresenter(new EmptySpacePresenter());
    
    LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
    binding.recyclerView.setLayoutManager(layoutManager);
    binding.recyclerView.setAdapter(presenterAdapter);
    binding.recyclerView.addOnScrollListener(new TitleScrollListener(binding.titleLayout));

    // Back and close are both blocked while a purchase runs. Close also sets RESULT_CANCELED.
    binding.backImageView.setOnClickListener(v -> trackScreen());
    binding.closeImageView.setOnClickListener(v -> closeWithResult());

    // Coin events restart loading, so the balance and products are fetched again.
    this.eventDisposable =
        RxBus.from(VApplication.getAppContext())
             .filter(o -> o instanceof Event.Coin)
             .cast(Event.Coin.class)
             .subscribe(coin -> {
                onCoinEvent(coin);
             });
  }

  /**
   * Only one load runs at a time; a non-null coinsDisposable means one is in flight. Callers that
   * need fresh data dispose it first.
   */
  private void loadCoins() {
    if (coinsDisposable != null) {
      return;
    }
    
    binding.loadingView.setVisibility(View.VISIBLE);
    
    // The adapter is cleared before the top rows are added, so repeated network emissions rebuild
    // the list instead of duplicating it. Products are fetched in the default currency after the
    // balance.
    coinsDisposable = NetworkUtil.observeNetworkAvailable()
                                 .flatMap(b -> market.fetchUserCoin())
                                 .doOnNext(coin -> presenterAdapter.clear())
                                 .doOnNext(coin -> presenterAdapter.addObject(new EmptySpace(48)))
                                 .doOnNext(coin -> presenterAdapter.addObject(coin.totalAmount))
                                 .doOnNext(coin -> presenterAdapter.addObject(new BoldSpace(12,
                                     ContextCompat.getColor(getActivity(),
                                         R.color.account_background))))
                                 .flatMap(listCoinProducts -> market
                                     .fetchCoinProducts(CurrencyUtils.getInstance2().getDefaultCurrencyCode()))
                                 .takeUntil(lifecycle().destroyEvents())
                                 .subscribe(listCoinProducts -> {
                                       binding.titleLayout.setTranslationY(0);
                                       presenterAdapter.addAll(listCoinProducts);
                                       presenterAdapter.addObject(new EmptySpace(30));
                                       presenterAdapter.addObject(new Footer(Footer.Type.Coin));
                                       presenterAdapter.addObject(new EmptySpace(0));
                                       // Cleared on both paths so the next loadCoins call can
                                       // start.
                                       coinsDisposable = null;
                                       exceptionExecutor.clear();
                                       binding.loadingView.setVisibility(View.GONE);
                                     },
                                     throwable -> {
                                       coinsDisposable = null;
                                       exceptionExecutor.handle(throwable);
                                       binding.loadingView.setVisibility(View.GONE);
                                     }
                                 );
  }

  /**
   * Cancels a running load so the reload reflects the event.
   */
  private void onCoinEvent(Event.Coin coin) {
    if (coinsDisposable != null) {
      coinsDisposable.dispose();
      coinsDisposable = null;
    }
    loadCoins();
  }

  /**
   * Leaving during a purchase shows a notice instead.
   */
  private void trackScreen() {
    if (purchasing) {
      VDialogHelper.showResourceMessageDialog(getActivity(), R.string.coin_buying_app_end, false);
    } else {
      Screen.onBackPressed(getActivity());
    }
  }
  
  private void closeWithResult() {
    if (purchasing) {
      VDialogHelper.showResourceMessageDialog(getActivity(), R.string.coin_buying_app_end, false);
    } else {
      getActivity().setResult(Activity.RESULT_CANCELED);
      Screen.onBackPressed(getActivity());
    }
  }
  
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Store results go to Market; market is null until onCreate.
    if (market != null) {
      market.onActivityResult(requestCode, resultCode, data);
    }
  }

  @Override
  public void onVisibilityChanged(boolean becomeVisible) {

  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    market = new Market((BaseActivity)getActivity());
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    binding = FragmentBuycoinBinding.inflate(inflater, container, false);
    
    // Close is shown only when this fragment is the sole back-stack entry of a modal host;
    // otherwise back is shown.
    if (getActivity() instanceof ModalActivity && getFragmentManager().getBackStackEntryCount() == 1) {
      binding.backImageView.setVisibility(View.GONE);
      binding.closeImageView.setVisibility(View.VISIBLE);
    } else {
      binding.backImageView.setVisibility(View.VISIBLE);
      binding.closeImageView.setVisibility(View.GONE);
    }
    exceptionExecutor = new UIExceptionExecutor(getChildFragmentManager(), binding.buycoinErrorFragment);

    return binding.getRoot();
  }

  @Override
  public void onDestroy() {
    // Disposes all three subscriptions before the fragment is torn down.
    if(coinsDisposable != null && !coinsDisposable.isDisposed()){
      coinsDisposable.dispose();
    }

    if(eventDisposable != null && !eventDisposable.isDisposed()){
      eventDisposable.dispose();
    }

    if (purchaseDisposable != null && !purchaseDisposable.isDisposed()) {
      purchaseDisposable.dispose();
    }
    super.onDestroy();
  }

  @Override
  public void onResume() {
    super.onResume();
    // Retries only when the last load ended in an error.
    if (exceptionExecutor.getException() != null) {
      loadCoins();
    }
  
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    setupAdapter();
    loadCoins();
    
    new VStoreRequester(getActivity()).queryInapp();
  }

  @Override
  public boolean handleBackPress() {
    if (purchasing) {
      VDialogHelper.showResourceMessageDialog(getActivity(), R.string.coin_buying_app_end, false);
      return true;
    } else {
      return super.handleBackPress();
    }
  }

  @Override
  public void onPrepareSelect() {
    if (coinsDisposable != null) {
      coinsDisposable.dispose();
      coinsDisposable = null;
    }
    loadCoins();
  }

  public void onHelpClick(View view) {
    ActivityUtils.openSupportPage(getActivity());
  }

  private void logPurchase(int coin) {
    new BALog().setSceneId("mypage")
                   .setAction(BAAction.OCCUR)
                   .setClassifier("coin_buy")
                   .putExtra("coin_unit", coin)
                   .send();
  }

  /**
   * Guards against a second purchase. The list is disabled and loading shown until the first
   * result arrives.
   */
  public void purchaseCoin(Market.CoinProduct coin) {
    if (purchasing) {
      return;
    }
  
    purchasing = true;
    binding.recyclerView.setEnabled(false);
  
    binding.loadingView.setVisibility(View.VISIBLE);
    purchaseDisposable = market.purchaseCoin(coin)
                               .doOnNext(b -> {
                                 binding.recyclerView.setEnabled(true);
                                 binding.loadingView.setVisibility(View.GONE);
                               }).subscribe(
            result -> {
              purchaseDisposable = null;
              purchasing = false;
              if (result) {
                logPurchase(coin.coin.totalCoinAmount);
                if (getActivity() instanceof ModalActivity) {
                  // -1 is Activity.RESULT_OK, so a modal host closes reporting success. Otherwise,
                  // or when the purchase fails, the balance is reloaded.
                  getActivity().setResult(-1);
                  Screen.onBackPressed(getActivity());
                } else {
                  loadCoins();
                }
              } else {
                loadCoins();
              }
            },
            throwable -> {
              purchaseDisposable = null;
              purchasing = false;
              binding.recyclerView.setEnabled(true);
              binding.loadingView.setVisibility(View.GONE);
            }
        );
  }
}
