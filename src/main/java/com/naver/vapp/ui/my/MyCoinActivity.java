package com.naver.vapp.ui.my;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.naver.vapp.R;
import com.naver.vapp.customscheme.util.VSchemeWrapper;
import com.naver.vapp.alertdialog.VDialogBuilder;
import com.naver.vapp.alertdialog.VDialogHelper;
import com.naver.vapp.model.ModelResult;
import com.naver.vapp.model.api.ChemiApi;
import com.naver.vapp.model.common.ApiResponseModel;
import com.naver.vapp.model.v.ModelLoadListener;
import com.naver.vapp.model.v.VResponseModel;
import com.naver.vapp.model.v.common.BannerModel;
import com.naver.vapp.model.v.common.BannerModelList;
import com.naver.vapp.model.v2.StoreResponse;
import com.naver.vapp.model.v2.StoreResponseListener;
import com.naver.vapp.model.v2.store.CoinProduct;
import com.naver.vapp.model.v2.store.GiftCoinProduct;
import com.naver.vapp.network.analytics.google.Event;
import com.naver.vapp.network.analytics.google.GAClientManager;
import com.naver.vapp.ui.common.ActivityUtils;
import com.naver.vapp.ui.common.BaseActivity;
import com.naver.vapp.ui.common.SplashActivity;
import com.naver.vapp.ui.common.TabPagerSync;
import com.naver.vapp.ui.main.BannerView;
import com.naver.vapp.ui.main.ChannelTabView;
import com.naver.vapp.ui.main.base.BaseTabView;
import com.naver.vapp.ui.main.imageflow.ImageFlowView;
import com.naver.vapp.base.util.ImageUtil;
import com.naver.vapp.shared.V;
import com.naver.vapp.store.CoinManager;
import com.naver.vapp.store.OnCoinChangeListener;
import com.naver.vapp.utils.DeviceInfoUtil;
import com.naver.vapp.utils.LogManager;
import com.naver.vapp.utils.VersionUtil;

import java.util.List;

import tv.vlive.log.analytics.AnalyticsLogger;
import tv.vlive.ui.home.navigation.Screen;
import tv.vlive.util.HelpUrlUtils;

/**
 * Screen showing the coin balance, a charge/consume history pager and an optional banner strip.
 * The balance text is driven by CoinManager through coinListener, which is registered in onResume
 * and removed in onStop.
 */
public class MyCoinActivity extends BaseActivity {
    private ViewPager pager;
    private ChannelTabView tabView;
    private CoinHistoryPagerAdapter adapter;
    private FrameLayout bannerHolder;
    private TextView balanceText;
    private View chargeButton;
    private View helpButton;

    /**
     * Handles a tap on a gift in the charge history. A gift is claimed only on the latest app
     * version and on a non-rooted device. The tapped view stays disabled from the request until a
     * failure re-enables it, or until the delayed refresh rebuilds the list on success.
     */
    private ChargeHistoryView.OnGiftClickListener giftListener = new ChargeHistoryView.OnGiftClickListener() {
        @Override
        public void onGiftClicked(final View view, final GiftCoinProduct giftCoinProduct) {
            // Old versions are turned away before any network call, so the button is never
            // disabled in this case.
            if (VersionUtil.getVersionCode() < V.Preference.LATEST_VERSION_CODE.get(MyCoinActivity.this)) {
                VDialogHelper.showResourceMessageDialog(MyCoinActivity.this, R.string.previous_versiong_getcoin_restrict, false);
                return;
            }
            // The root info is appended in parentheses under the message so the user sees why the
            // claim was refused.
            if (DeviceInfoUtil.isRootedOrEmulator()) {
                new VDialogBuilder(MyCoinActivity.this)
                        .setMessage(getString(R.string.rooting_getcoin_restrict) + "\n(" + DeviceInfoUtil.getLastMessage() + ")")
                        .setPositiveButton2(R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).show();
                return;
            }

            // Disabling first keeps repeated taps from sending the same giftSeq twice while a
            // request is in flight.
            view.setEnabled(false); // disable button until refresh

            ChemiApi.requestGiftCoin(giftCoinProduct.giftSeq, new StoreResponseListener<CoinProduct>() {
                @Override
                public void onLoadModel(ModelResult response, StoreResponse<CoinProduct> storeResponse) {
                    // The callback can arrive after the activity is closing; showing toasts or
                    // dialogs then is skipped, and the view is left disabled.
                    if (!isFinishing()) {
                        if (response.isSuccess() && !storeResponse.isError()) {
                            CoinManager.INSTANCE.reset();
                            // Only the first result is read; the success path assumes results
                            // holds at least one CoinProduct.
                            String message = String.format(getString(R.string.coin_gift_alert), storeResponse.results.get(0).totalCoinAmount);
                            Toast.makeText(MyCoinActivity.this, message, Toast.LENGTH_SHORT).show();

                            // The history refresh is delayed by 500 ms rather than run at once,
                            // after the toast is shown. If the activity finishes within that
                            // window, the refresh is dropped.
                            pager.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (!isFinishing()) {
                                        refreshTabs();
                                    }
                                }
                            }, 500);

                        } else {
                            // The null checks matter here because the failure branch is also
                            // reached when the transport failed, where storeResponse may be
                            // absent. The expired case is matched through getStoreCode(), while
                            // the login case compares the raw code value.
                            if (null != storeResponse && storeResponse.getStoreCode() == StoreResponse.StoreCode.NO_GIFT_OR_EXPIRED) {
                                new VDialogBuilder(MyCoinActivity.this)
                                        .setMessage(R.string.mycoin_error_gift_expired)
                                        .setNegativeButton(R.string.ok, new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        }).show();
                            } else if (null != storeResponse && storeResponse.code == StoreResponse.StoreCode.LOGIN_REQUIRED.value) {
                                VDialogHelper.showResourceMessageDialog(MyCoinActivity.this, R.string.login_expired, false);
                            } else {
                                new VDialogBuilder(MyCoinActivity.this)
                                        .setMessage(R.string.error_temporary)
                                        .setNegativeButton(R.string.ok, new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        }).show();
                            }
                            // Every failure path re-enables the button, including the
                            // login-required one, so the user can retry after logging in.
                            view.setEnabled(true); // enable again on fail
                        }
                    }
                }
            });
        }
    };

    /**
     * Ignores balance updates that land while the activity is finishing, so the text view is not
     * touched after close.
     */
    private OnCoinChangeListener coinListener = new OnCoinChangeListener() {
        @Override
        public void onCoinChanged(int newBalance) {
            if (!isFinishing()) {
                setBalance(newBalance);
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // BaseActivity may already have called finish() during super.onCreate; bailing out here
        // skips all view lookup and network requests.
        if (isFinishing()) {
            return;
        }
        setContentView(R.layout.activity_mycoin);

        ((TextView) findViewById(R.id.common_bar_tv_title)).setText(R.string.my_coin);

        // assign views
        pager = (ViewPager) findViewById(R.id.pager);
        tabView = (ChannelTabView) findViewById(R.id.pager_tab);
        chargeButton = findViewById(R.id.charge_btn);
        balanceText = (TextView) findViewById(R.id.mycoin_balance);
        helpButton = findViewById(R.id.btn_coin_help);
        bannerHolder = (FrameLayout) findViewById(R.id.mycoin_banner_holder);
        // The banner holder height is forced from a dimen so the layout does not jump when banners
        // load later or are hidden.
        bannerHolder.getLayoutParams().height = getResources().getDimensionPixelSize(R.dimen.mycoin_banner_height);

        // add pager tabs
        final BaseTabView.TabType[] tabTypes = {BaseTabView.TabType.CHARGE_HISTORY, BaseTabView.TabType.CONSUME_HISTORY};
        tabView.init(this, tabTypes);
        tabView.setTabColor(getResources().getColorStateList(R.color.myhome_tab_color));
        adapter = new CoinHistoryPagerAdapter(tabTypes, giftListener);

        // The sync object is created before setAdapter so it observes the pager from the first
        // page onward.
        new TabPagerSync(pager, tabView, new TabPagerSync.PageSyncListener() {
            @Override
            public void onPageChanged(int newPage, int oldPage) {
                LogManager.debug("MyCoinActivity", "onPageChanged new:" + newPage + " old:" + oldPage);
            }
        });
        pager.setAdapter(adapter);

        // INITIALIZE VIEWS
        tabView.setSelectedTab(BaseTabView.TabType.CHARGE_HISTORY);

        // SETUP BUTTON LISTENERS
        chargeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 41 is passed through to the charge screen as given.
                Screen.BuyCoin.openModalWithRequest(MyCoinActivity.this, 41);
            }
        });

        helpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityUtils.openWebPage(MyCoinActivity.this, HelpUrlUtils.getRefundCoinUrl());
            }
        });

        // REFRESH BALANCE
        CoinManager.INSTANCE.reset();

        // REQUEST BANNER
        loadBanners();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isFinishing()) {
            return;
        }
        // REFRESH BALANCE
        CoinManager.INSTANCE.addListener(coinListener);
        CoinManager.INSTANCE.fetchBalance();
        // Only pages the pager currently holds as children are refreshed. Every child is cast to
        // HistoryView, so any other child type here would throw ClassCastException.
        int count = pager.getChildCount();
        for (int i = 0; i < count;i++){
            HistoryView view = (HistoryView) pager.getChildAt(i);
            if (view != null){
                view.refresh(true);
            }
        }
        AnalyticsLogger.trackScreen("my_coin");
    }

    @Override
    protected void onStop() {
        if (coinListener != null) {
            CoinManager.INSTANCE.removeListener(coinListener);
        }
        super.onStop();
    }

    private void loadBanners() {
        // Both callback overloads are funnelled into one handler that casts to BannerModelList. A
        // model of any other runtime type fails that cast.
        ChemiApi.requestCoinBanners(new ModelLoadListener() {
            @Override
            public void onLoadModel(ModelResult result, ApiResponseModel model) {
                onLoadModel(result, (BannerModelList) model);
            }

            @Override
            public void onLoadModel(ModelResult result, VResponseModel model) {
                onLoadModel(result, (BannerModelList) model);
            }

            // common handler for both model types
            public void onLoadModel(ModelResult result, BannerModelList model) {
                LogManager.debug("MyCoinActivity", "BannerInfo onLoadModel result:" + result.name());
                // On failure nothing changes, so the holder keeps its prior state.
                if (result.isSuccess() && !model.isError()) {
                    showBanners(model.bannerList);
                }
            }
        });
    }

    private void showBanners(List<BannerModel> bannerList) {
        // A null or empty list hides the holder entirely and clears old banners, so no empty gap
        // stays at the fixed height.
        if (bannerList == null || bannerList.size() == 0) {
            bannerHolder.removeAllViews();
            bannerHolder.setVisibility(View.GONE);
            return;
        }
        ImageFlowView flow = new ImageFlowView(this, R.layout.view_mycoin_imageflow, R.dimen.mycoin_banner_height, R.drawable.adr_coin_banner_default, ImageUtil.ImageType.BANNER_SMALL, new BannerView.OnBannerListener() {
            @Override
            public void onBannerClicked(BannerModel banner) {
                MyCoinActivity.this.onBannerClicked(banner);
            }

            @Override
            public void onBannerBound(BannerModel bannerModel, View convertView) {

            }
        });

        flow.setBannerList(bannerList);

        // Old content is cleared before adding, so repeated loads leave exactly one flow view.
        bannerHolder.removeAllViews();
        bannerHolder.addView(flow);

        bannerHolder.setVisibility(View.VISIBLE);
    }

    protected void onBannerClicked(BannerModel banner) {
        if (banner != null) {
            GAClientManager.INSTANCE.sendEvent(new Event("coin", "click_banner", String.valueOf(banner.bannerSeq), 0L, null, null), true);
            // If VSchemeWrapper cannot handle the scheme, the URI is handed to SplashActivity and
            // this screen finishes. The click is logged even when the activity is finishing.
            if (!isFinishing() && !VSchemeWrapper.run(banner.scheme, this)) {
                Intent intent = new Intent(this, SplashActivity.class);
                intent.setData(Uri.parse(banner.scheme));
                startActivity(intent);
                finish();
            }
        }
    }


    private void setBalance(int newBalance) {
        balanceText.setText(String.valueOf(newBalance));
    }

    /**
     * Refreshes the balance and the first ChargeHistoryView found among the pager's children only.
     * Consume history is left alone, and if the charge page is not attached, no list is refreshed.
     */
    private void refreshTabs() {
        CoinManager.INSTANCE.fetchBalance();
        for (int i = 0; i < pager.getChildCount(); i++) {
            View childView = pager.getChildAt(i);
            if (childView instanceof ChargeHistoryView) {
                // refresh history
                ((ChargeHistoryView) childView).refresh(true);
                break;
            }
        }
    }
}
