package com.naver.vapp.vstore.sticker.activity;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.naver.vapp.R;
import com.naver.vapp.alertdialog.VDialogBuilder;
import com.naver.vapp.alertdialog.VDialogHelper;
import com.naver.vapp.model.v.VResponseModel;
import com.naver.vapp.model.v.common.VideoModel;
import com.naver.vapp.model.v2.store.ParentAdditionTicket;
import com.naver.vapp.model.v2.store.ProductPricePolicy;
import com.naver.vapp.model.v2.store.ProductRight;
import com.naver.vapp.model.v2.store.PurchaseProduct;
import com.naver.vapp.model.v2.v.sticker.StickerLocaleMeta;
import com.naver.vapp.model.v2.v.sticker.StickerPack;
import com.naver.vapp.model.v2.v.sticker.VStoreSticker;
import com.naver.vapp.shared.util.TimeUtils;
import com.naver.vapp.sticker.Result;
import com.naver.vapp.sticker.StickerManager;
import com.naver.vapp.sticker.model.Sticker;
import com.naver.vapp.sticker.model.StickerPackDownInfo;
import com.naver.vapp.store.CoinManager;
import com.naver.vapp.store.OnCoinChangeListener;
import com.naver.vapp.ui.comment.StickerImageView;
import com.naver.vapp.ui.common.BaseActivity;
import com.naver.vapp.ui.common.Navigator;
import com.naver.vapp.base.AppTimeUtils;
import com.naver.vapp.shared.util.CurrencyUtils;
import com.naver.vapp.utils.DeviceInfoUtil;
import com.naver.vapp.utils.DimenCalculator;
import com.naver.vapp.utils.NetworkUtil;
import com.naver.vapp.vstore.common.constant.VStoreTabCode;
import com.naver.vapp.vstore.home.VStoreHomeActivity;
import com.naver.vapp.vstore.search.VStoreSearchActivity;
import com.naver.vapp.vstore.season.VStoreSeasonActivity;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import net.ellerton.japng.android.api.ApngDrawable;
import tv.vlive.api.exception.VApiException;
import tv.vlive.application.ApiManager;
import tv.vlive.feature.scheme.host.VStore;
import tv.vlive.feature.store.Market;
import tv.vlive.log.analytics.AnalyticsLogger;
import tv.vlive.model.vstore.Tab;
import tv.vlive.ui.home.navigation.Screen;
import tv.vlive.ui.share.ShareDialogHelper;
import tv.vlive.ui.share.ShareInterfaceUtil;

/**
 * 스티커 팩에 대한 상세 정보 및 스티커 구매/다운로드 화면
 */
public class StickerDetailActivity extends BaseActivity implements View.OnClickListener, OnCoinChangeListener, StickerGridItemView.StickerGridItemListener {
    private int packSeq = -1;
    private String packCode = null;
    private int myCoin = 0;

    private List<StickerGridItemView> gridItems = null;
    private ViewGroup decorView = null;
    private View previewContainer = null;
    private View progressBar;
    private StickerPack stickerPack;

    // Error
    private View errorContainer;
    private TextView errorMessageText;
    private Button retryButton;
    private Button errorRetryButton;

    private View contentContainer;

    // header
    private StickerImageView representedImage;
    private ImageView animTagImage;
    private View channelNameContainer;
    private TextView channelNameText;

    private TextView stickerNameText;
    private TextView expireDateText;
    private View freeBadge;

    private View coinContainer;
    private View priceContainer;
    private TextView priceText;
    private View bonusBadge;

    private View myCoinLayout;
    private TextView myCoinText;
    private TextView noSaleText;

    private Button downloadButton;

    private LinearLayout stickerGridLayout;

    private ImageButton shareButton;
    private ImageButton storeButton;
    private TextView profitShareText;
    private TextView descriptionText;
    private TextView availableChannelsText;
    private View durationContainer;
    private View scrollArea;

    private boolean finishWhenDownloaded = false;
    private boolean showStore = false;
    private boolean updateAvailable = false;

    private Queue<Integer> pendingStaticPackSeqs = new LinkedList<Integer>();
    private Queue<Integer> pendingAnimPackSeqs = new LinkedList<Integer>();

    private int representedAnimCount = 0;
    private int previewAnimCount = 0;
    private StickerImageView previewImage = null;
    private View previewProgress = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sticker_detail);

        Intent intent = getIntent();
        packSeq = intent.getIntExtra("INTENT_EXTRA_PACK_SEQ", -1);
        packCode = intent.getStringExtra("INTENT_EXTRA_PACK_CODE");

        finishWhenDownloaded = intent.getBooleanExtra("INTENT_EXTRA_FINISH_WHEN_DOWNLOADED", false);

        // getCallingActivity is non-null only when this screen was started for a result. The store
        // shortcut is hidden when the caller is already a store screen, matched by a substring of
        // the simple class name. It stays hidden (false) when there is no caller.
        ComponentName componentName = getCallingActivity();
        if (componentName != null) {
            String className = componentName.getShortClassName();

            if (!TextUtils.isEmpty(className) && (className.contains(VStoreHomeActivity.class.getSimpleName()) || className.contains(VStoreSearchActivity.class.getSimpleName()) || className.contains(VStoreSeasonActivity.class.getSimpleName()))) {
                showStore = false;
            } else {
                showStore = true;
            }
        }

        // Balance updates arrive through onBalanceChanged and set myCoin, which hasEnoughCoin
        // compares against. The listener is removed in onDestroy. showPromotion also removes it so
        // that the coin label keeps its product text.
        CoinManager.INSTANCE.addListener(this);
        initViews();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reloads on every onStart so that rights bought elsewhere, such as through the coin shop
        // or ticket screens, are reflected when returning.
        loadStickerPack();
        AnalyticsLogger.trackScreen("vstore_sticker");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (gridItems != null) {
            gridItems.clear();
            gridItems = null;
        }
        CoinManager.INSTANCE.removeListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 160 is the request code this screen checks for the download result. When opened to
        // finish after download, the pack identifiers are handed back to the caller. Otherwise
        // only the button state changes.
        if (160 == requestCode && resultCode == Activity.RESULT_OK) {
            if (finishWhenDownloaded) {
                Intent intent = new Intent();
                intent.putExtra("INTENT_EXTRA_PACK_SEQ", packSeq);
                intent.putExtra("INTENT_EXTRA_PACK_CODE", packCode);
                setResult(Activity.RESULT_OK, intent);
                finish();
            } else {
                downloadButton.setEnabled(false);
                if (updateAvailable) {
                    downloadButton.setText(R.string.update_completed);
                }
                else {
                    downloadButton.setText(R.string.download_complete);
                }
            }
        }
    }

    private void initViews() {
        stickerGridLayout = (LinearLayout) findViewById(R.id.grid_items_layout);
        contentContainer = findViewById(R.id.container_sticker_detail_content);
        representedImage = (StickerImageView) findViewById(R.id.iv_sticker_detail_represented_img);
        animTagImage = (ImageView) findViewById(R.id.iv_sticker_detail_anim_tag);
        channelNameContainer = findViewById(R.id.container_sticker_detail_channel_name);
        channelNameText = (TextView) findViewById(R.id.tv_sticker_detail_channel_name);
        stickerNameText = (TextView) findViewById(R.id.tv_sticker_detail_sticker_name);
        priceText = (TextView) findViewById(R.id.tv_sticker_detail_price);
        myCoinText = (TextView) findViewById(R.id.tv_sticker_detail_mycoin);
        progressBar = findViewById(R.id.pb_sticker_detail_progress_bar);
        myCoinLayout = findViewById(R.id.mycoin_layout);
        downloadButton = (Button) findViewById(R.id.download_button);
        shareButton = (ImageButton) findViewById(R.id.btn_sticker_detail_share);
        shareButton.setOnClickListener(this);
        shareButton.setEnabled(false);
        storeButton = (ImageButton) findViewById(R.id.btn_sticker_detail_store);
        storeButton.setOnClickListener(this);
        storeButton.setVisibility(showStore ? View.VISIBLE : View.GONE);
        descriptionText = (TextView) findViewById(R.id.tv_sticker_detail_sticker_desc);
        durationContainer = findViewById(R.id.container_sticker_detail_duration);
        profitShareText = (TextView) findViewById(R.id.tv_sticker_detail_profit_share);
        availableChannelsText = (TextView) findViewById(R.id.tv_sticker_detail_available_channels);
        errorContainer = findViewById(R.id.container_sticker_detail_error);
        errorMessageText = (TextView) findViewById(R.id.tv_error_msg);
        retryButton = (Button) findViewById(R.id.btn_retry);
        errorRetryButton = (Button) errorContainer.findViewById(R.id.btn_retry);

        expireDateText = (TextView) findViewById(R.id.tv_sticker_detail_expire_date);
        freeBadge = findViewById(R.id.tv_sticker_detail_free_badge);
        coinContainer = findViewById(R.id.container_sticker_detail_coin);
        noSaleText = (TextView) findViewById(R.id.tv_sticker_detail_no_sale);
        priceContainer = findViewById(R.id.container_sticker_detail_price);
        bonusBadge = findViewById(R.id.bonus_badge);

        decorView = (ViewGroup) getWindow().getDecorView();
        previewContainer = LayoutInflater.from(this).inflate(R.layout.view_sticker_detail_preview, decorView, false);
        previewImage = (StickerImageView) previewContainer.findViewById(R.id.iv_sticker_detail_preview);
        previewProgress = previewContainer.findViewById(R.id.progress);
        previewImage.setDefaultImage(android.R.color.transparent);

        errorRetryButton.setOnClickListener(this);

        scrollArea = findViewById(R.id.container_sticker_detail_scroll_area);
        scrollArea.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                hidePreviewIfShown();
                return false;
            }
        });
    }

    /**
     * Validation order matters. A missing pack, a rooted device, and a missing price policy are
     * each rejected before any coin check. Only the first price policy is ever used.
     */
    private void onBuyClicked() {
        if (null == stickerPack) {
            VDialogHelper.showTemporaryErrorDialog(this, false);
        } else if (DeviceInfoUtil.isRooted()) {
            VDialogHelper.showMessageFinishDialog(this, getString(R.string.buy_error_rooting) + "\n(" + DeviceInfoUtil.getLastMessage() + ")", false);
        } else if (null == stickerPack.pricePolicies || stickerPack.pricePolicies.size() < 1) {
            VDialogHelper.showTemporaryErrorDialog(this, false);
        } else {
            final ProductPricePolicy policy = stickerPack.pricePolicies.get(0);

            if (!hasEnoughCoin(policy.policyPrice)) {
                VDialogHelper.showCustomChoiceDialog(this, R.string.coin_not_enough, R.string.coin_charge, R.string.later, () -> Screen.MyCoin.openModalPlain(this), null).show();
            } else if (policy.policyPrice == 0) {
                purchasePolicy(stickerPack, policy, new Runnable() {
                    @Override
                    public void run() {
                        Navigator.openStickerDownload(StickerDetailActivity.this, stickerPack);
                    }
                });
            } else {
                new VDialogBuilder(this).setMessage(String.format(getString(R.string.paid_service_terms_agree), stickerPack.packTitle, (int) policy.policyPrice))
                        .setSubMessage(getString(R.string.available_channels) + " : " + stickerPack.getAvailableChannels())
                        .setPositiveButton2(R.string.buy_short, (dialog, which) -> {
                    dialog.dismiss();
                    purchasePolicy(stickerPack, policy, null);
                }).setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss()).show();
            }
        }
    }

    /**
     * On success, the first granted right is appended locally before reloading, so the pack counts
     * as owned at once. The reload then replaces stickerPack with server data.
     */
    private void purchasePolicy(final StickerPack stickerPack, final ProductPricePolicy policy, final Runnable onSuccess) {
        progressBar.setVisibility(View.VISIBLE);
        new Market(this).getApi().orderProductWithPolicy(stickerPack.productId, policy, false).subscribe(response -> {
                progressBar.setVisibility(View.GONE);
                if (response.results != null && response.results.size() > 0) {
                    // Only the first purchased product is examined. A result without rights is
                    // treated as a failure even though the request succeeded.
                    PurchaseProduct product = response.results.get(0).purchaseProducts.get(0);
                    if (null == product || null == product.rights || product.rights.size() < 1) {
                        VDialogHelper.showTemporaryErrorDialog(StickerDetailActivity.this, false);
                        return;
                    }

                    ProductRight right = new ProductRight();
                    right.rightType = product.rights.get(0);

                    if (null == StickerDetailActivity.this.stickerPack.rights) {
                        StickerDetailActivity.this.stickerPack.rights = new ArrayList<ProductRight>();
                    }

                    StickerDetailActivity.this.stickerPack.rights.add(right);

                    loadStickerPack();

                    if (onSuccess == null) {
                        VDialogHelper.showMessageCallbackDialog(StickerDetailActivity.this, getString(R.string.buy_complete_stickers), new Runnable() {
                            @Override
                            public void run() {
                                setLoadingState(false);
                                Navigator.openStickerDownload(StickerDetailActivity.this, StickerDetailActivity.this.stickerPack);
                            }
                        });
                    } else {
                        onSuccess.run();
                    }
                } else {
                    // 구매 실패
                    VDialogHelper.showTemporaryErrorDialog(StickerDetailActivity.this, false);
                }
        }, throwable -> {
            progressBar.setVisibility(View.GONE);
            VDialogHelper.showTemporaryErrorDialog(StickerDetailActivity.this, false);
        });
    }

    private boolean hasEnoughCoin(float price) {
        return myCoin >= price;
    }

    /**
     * Lays out stickerCount cells, four per row. Indices passed to the items are 1-based. For
     * example, 10 stickers give rows of 4, 4 and 2 with two spacers, and the last cell is index
     * 10.
     */
    private void buildStickerGrid() {
        if (null == stickerPack) {
            showErrorMessage(R.string.error_temporary);
            return;
        }

        gridItems = new ArrayList<StickerGridItemView>();
        stickerGridLayout.removeAllViews();
        StickerGridItemView rowView = null;
        // The grid and row list are rebuilt from scratch on every load, so a reload never
        // duplicates rows.
        for (int packRow = 0; packRow < stickerPack.stickerCount; packRow++) {
            // four stickers per row, separated by a 16dp spacer
            int pos = packRow % 4;
            if (pos == 0) {
                if (packRow > 0) {
                    View v = new View(this);
                    v.setBackgroundColor(Color.TRANSPARENT);
                    v.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DimenCalculator.dpToPx(16.0f)));
                    stickerGridLayout.addView(v);
                }
                rowView = new StickerGridItemView(this);
                rowView.setListener(this);
                gridItems.add(rowView);
                stickerGridLayout.addView(rowView);
            }
            rowView.setSticker(pos, createStickerItem(stickerPack, packRow + 1));
        }
    }

    /**
     * Balance is always requested again. Only when loading has finished is the cached value
     * dropped first, so a purchase shows the new amount.
     */
    private void setLoadingState(boolean isLoading) {
        if (!isLoading) {
            CoinManager.INSTANCE.reset();
        }

        CoinManager.INSTANCE.fetchBalance();
    }

    private void loadStickerPack() {
        if (!NetworkUtil.isNetworkAvailable()) {
            showError();
            return;
        }

        progressBar.setVisibility(View.VISIBLE);
        setLoadingState(true);

        // A positive or zero seq takes priority over the code. After a successful load both are
        // replaced by the server's values, so later reloads use the seq.
        if (packSeq > -1) {
            ApiManager.from(this).getContentService().stickerProducts(packSeq, CurrencyUtils.getInstance(this).getDefaultCurrencyCode())
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(response -> {
                    // Responses that arrive after finish are ignored so that no views of a closing
                    // screen are touched.
                    if (!isFinishing()) {
                        progressBar.setVisibility(View.GONE);
                        if (response.result != null && response.result.stickerPack != null) {
                            stickerPack = response.result.stickerPack;
                            packSeq = stickerPack.packSeq;
                            packCode = stickerPack.packCode;

                            buildStickerGrid();
                            bindStickerPack();
                        } else {
                            showErrorMessage(R.string.error_temporary);
                        }
                    }
            }, this::onStickerProductsError);
        } else if (!TextUtils.isEmpty(packCode)) {
            ApiManager.from(this).getContentService().stickerProducts(packCode, CurrencyUtils.getInstance(this).getDefaultCurrencyCode())
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(response -> {
                    if (!isFinishing()) {
                        progressBar.setVisibility(View.GONE);

                        if (response.result != null && response.result.stickerPack != null) {
                            stickerPack = response.result.stickerPack;
                            packSeq = stickerPack.packSeq;
                            packCode = stickerPack.packCode;

                            buildStickerGrid();
                            bindStickerPack();
                        } else {
                            showErrorMessage(R.string.error_temporary);
                        }
                    }
            }, this::onStickerProductsError);
        } else {
            showErrorMessage(R.string.error_temporary);
        }
    }

    private void onStickerProductsError(Throwable throwable) {
        if (!isFinishing()) {
            progressBar.setVisibility(View.GONE);
            if (throwable instanceof VApiException && ((VApiException) throwable).getCode() == VResponseModel.VCode.RESTRICTED_COUNTRY.value) {
                showRestrictedCountry();
            } else {
                showErrorMessage(R.string.error_temporary);
            }
        }
    }

    private Sticker createStickerItem(StickerPack pack, int packRow) {
        Sticker item = Sticker.create(packRow, pack.packSeq, pack.packCode);
        item.animated = pack.animationYn;
        return item;
    }

    /**
     * Decides which single state is shown. The order is: incomplete data, restricted country, not
     * for sale without a live first right, promotion, and finally normal content. Note that the
     * not-for-sale check looks only at the first right.
     */
    private void bindStickerPack() {
        retryButton.setOnClickListener(this);

        if ((null == stickerPack) || (null == stickerPack.stickerLocaleMeta) || (null == stickerPack.vStoreStickers) || stickerPack.vStoreStickers.size() < 1) {
            showErrorMessage(R.string.error_temporary);
        } else if (stickerPack.restrictedCountryYn) {
            showRestrictedCountry();
        } else if (!stickerPack.saleYn && (null == stickerPack.rights || stickerPack.rights.size() < 1 || stickerPack.rights.get(0).expired)) {
            showPurchaseRequired();
        } else if (stickerPack.promotionYn) {
            showPromotion();
        } else {
            bindPackInfo();
            // Normal packs use a 1 dp top gap for the duration row, while promotions use 8 dp
            // below the bonus badge. Both paths set it because the view is reused across reloads.
            durationContainer.setPadding(durationContainer.getPaddingLeft(), DimenCalculator.dpToPx(1.0f), durationContainer.getPaddingRight(), durationContainer.getPaddingBottom());
            bindDownloadButton();
            showContent();
        }
    }

    private void bindPackInfo() {
        final StickerLocaleMeta info = stickerPack.stickerLocaleMeta;
        final VStoreSticker channel = stickerPack.vStoreStickers.get(0);

        representedImage.setUrl(stickerPack.representedImageUrl, stickerPack.animationYn, false);
        representedImage.setAnimationExtListener(new ApngDrawable.AnimationListener() {
            @Override
            public void onAnimationStart(ApngDrawable animationDrawable) {
                representedAnimCount++;
            }

            @Override
            public void onAnimationEnd(ApngDrawable animationDrawable) {
                // Plays the header image at most twice on its own. Tapping it resets the counter,
                // which gives two more plays.
                if (representedAnimCount < 2) {
                    representedImage.post(new Runnable() {
                        @Override
                        public void run() {
                            representedImage.playAnimation(true);
                        }
                    });
                }
            }

            @Override
            public void onAnimationRepeat(ApngDrawable animationDrawable) {
            }
        });
        representedImage.setOnClickListener(this);
        animTagImage.setVisibility(stickerPack.animationYn ? View.VISIBLE : View.INVISIBLE);

        channelNameText.setText(channel.name);
        channelNameContainer.setOnClickListener(this);

        stickerNameText.setText(info.STICKER_TITLE);
        bindExpireDate();
        bindPrice();

        myCoinLayout.setOnClickListener(this);

        profitShareText.setVisibility(stickerPack.noticeYn ? View.VISIBLE : View.GONE);
        descriptionText.setText(info.STICKER_DESC);
        availableChannelsText.setText(getString(R.string.available_channels) + " : " + stickerPack.getAvailableChannels());
        shareButton.setEnabled(true);
    }

    private void bindPrice() {
        int price = 0;
        if (stickerPack.pricePolicies != null && stickerPack.pricePolicies.size() > 0) {
            ProductPricePolicy policy = stickerPack.pricePolicies.get(0);
            price = (int) policy.policyPrice;
        }

        // The free badge is shown only for non-promotion packs with price 0, including packs that
        // have no price policy at all.
        if (!stickerPack.promotionYn && price == 0) {
            showFreeBadge();
        }

        // Price and buy text are shown when there is no right or the first right has expired.
        // Otherwise a bought or available label replaces the price.
        if ((null == stickerPack.rights || stickerPack.rights.size() <= 0) || stickerPack.rights.get(0).expired) {
            noSaleText.setVisibility(View.GONE);
            priceContainer.setVisibility(View.VISIBLE);
            priceText.setText(String.valueOf(price));
            if (price == 0) {
                downloadButton.setText(R.string.download);
            } else {
                downloadButton.setText(R.string.buy_stickers);
            }
        } else {
            noSaleText.setVisibility(View.VISIBLE);
            if (stickerPack.promotionYn) {
                noSaleText.setText(R.string.product_available);
            } else {
                noSaleText.setText(R.string.buy_complete);
            }
            priceContainer.setVisibility(View.GONE);
        }
    }

    /**
     * The first unexpired right wins, and it shows either unlimited or an end date. Without one, a
     * normal pack shows the policy period and a promotion shows its ticket's period. The
     * non-promotion branch shows nothing when the pack has no price policy.
     */
    private void bindExpireDate() {
        if ((!(stickerPack.rights == null || stickerPack.rights.size() <= 0))) {
            for (ProductRight right : stickerPack.rights) {
                if (!right.expired) {
                    String text = right.isInfinite ? getString(R.string.unlimited) : "~ " + TimeUtils.formatExpireDate(right.useExpireYmdt);
                    expireDateText.setText(text);
                    return;
                }
            }
        }

        if (!stickerPack.promotionYn) {
            if (stickerPack.pricePolicies != null && stickerPack.pricePolicies.size() > 0) {
                ProductPricePolicy policy = stickerPack.pricePolicies.get(0);
                expireDateText.setText(AppTimeUtils.INSTANCE.formatPeriod(policy.periodUnit == null ? null : com.naver.vapp.model.store.PeriodUnit.valueOf(policy.periodUnit.name()), policy.periodAmount));
            }
        } else if (null != stickerPack.parentAdditionTickets && stickerPack.parentAdditionTickets.size() >= 1) {
            final ParentAdditionTicket ticket = stickerPack.parentAdditionTickets.get(0);
            expireDateText.setText(AppTimeUtils.INSTANCE.formatPeriod(ticket.additionPeriodUnit == null ? null : com.naver.vapp.model.store.PeriodUnit.valueOf(ticket.additionPeriodUnit.name()), ticket.additionPeriodAmount));
        }
    }

    /**
     * Any unexpired right, not just the first one, counts as owned. An owned pack asks the
     * download manager for its local state, which decides between download, update and a disabled
     * complete button.
     */
    private void bindDownloadButton() {
        boolean hasRight = false;
        if ((stickerPack.rights != null && stickerPack.rights.size() > 0)) {
            for (ProductRight right : stickerPack.rights) {
                if (!right.expired) {
                    hasRight = true;
                    break;
                }
            }
        }

        if (hasRight) {
            StickerManager.getInstance().requestStickerPackByKey(stickerPack.packCode, new StickerManager.Callback<com.naver.vapp.sticker.model.StickerPack>() {

                @Override
                public void onResult(Result<com.naver.vapp.sticker.model.StickerPack> result) {
                    if (result.isEmpty()) {
                        showErrorMessage(R.string.error_temporary);
                    } else {
                        downloadButton.setVisibility(View.VISIBLE);
                        // When there is no local state, the pack is treated as never downloaded.
                        if (!result.hasValue() || result.getValue().downloadInfo == null) {
                            downloadButton.setEnabled(true);
                            downloadButton.setText(R.string.download);
                            downloadButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    onDownloadClicked();
                                }
                            });
                        } else {
                            StickerPackDownInfo item = result.getValue().downloadInfo;
                            if (item.downloaded && item.packVersion < stickerPack.packVersion) {
                                updateAvailable = true;
                                downloadButton.setEnabled(true);
                                downloadButton.setText(R.string.update);
                                downloadButton.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        openStickerManager(true);
                                    }
                                });
                            } else if (!item.downloaded) {
                                updateAvailable = false;
                                downloadButton.setEnabled(true);
                                downloadButton.setText(R.string.download);
                                downloadButton.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        onDownloadClicked();
                                    }
                                });
                            } else {
                                updateAvailable = false;
                                downloadButton.setEnabled(false);
                                downloadButton.setText(R.string.download_complete);
                                downloadButton.setOnClickListener(null);
                            }
                        }
                    }
                }
            });
        } else {
            // Packs that are not owned always show the button. A promotion leads to its ticket
            // product. Other packs buy or download through onBuyClicked, with the label depending
            // on the first policy's price.
            downloadButton.setVisibility(View.VISIBLE);
            downloadButton.setEnabled(true);
            downloadButton.setText(R.string.buy_stickers);

            if (stickerPack.promotionYn) {
                downloadButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        hidePreviewIfShown();
                        // A promotion without tickets leaves the button inert.
                        if (null == stickerPack.parentAdditionTickets || stickerPack.parentAdditionTickets.size() < 1) {
                            return;
                        }
                        final ParentAdditionTicket ticket = stickerPack.parentAdditionTickets.get(0);
                        VDialogHelper.showRelatedProductDialog(StickerDetailActivity.this, new Runnable() {
                            @Override
                            public void run() {
                                Navigator.openProductDetail(StickerDetailActivity.this, "", ticket.ticketId, VideoModel.StoreProductType.TICKET);
                            }
                        }, ticket.title);
                    }
                });
            } else {
                ProductPricePolicy policy = (null == stickerPack.pricePolicies || stickerPack.pricePolicies.size() <= 0) ? null : stickerPack.pricePolicies.get(0);
                int price = null == policy ? 0 : (int) policy.policyPrice;
                if (price == 0) {
                    downloadButton.setText(R.string.download);
                } else {
                    downloadButton.setText(R.string.buy_stickers);
                }
                downloadButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        hidePreviewIfShown();
                        onBuyClicked();
                    }
                });
            }
        }
    }

    private void showFreeBadge() {
        coinContainer.setVisibility(View.GONE);
        freeBadge.setVisibility(View.VISIBLE);
    }

    private void showPromotion() {
        bindPackInfo();

        bonusBadge.setVisibility(View.VISIBLE);
        durationContainer.setPadding(durationContainer.getPaddingLeft(), DimenCalculator.dpToPx(8.0f), durationContainer.getPaddingRight(), durationContainer.getPaddingBottom());

        CoinManager.INSTANCE.removeListener(this);
        myCoinText.setText(R.string.go_products);
        noSaleText.setVisibility(View.VISIBLE);
        priceContainer.setVisibility(View.GONE);

        bindDownloadButton();
        showContent();
    }

    private void showContent() {
        contentContainer.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        errorContainer.setVisibility(View.GONE);
    }

    private void showPurchaseRequired() {
        errorContainer.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        contentContainer.setVisibility(View.GONE);

        VDialogHelper.showProductClosedDialog(StickerDetailActivity.this);
    }

    private void showRestrictedCountry() {
        errorContainer.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        contentContainer.setVisibility(View.GONE);
        VDialogHelper.showMessageFinishDialog(this, getString(R.string.product_closed), true);
    }

    private void showError() {
        shareButton.setEnabled(false);
        errorContainer.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        contentContainer.setVisibility(View.GONE);
    }

    private void showErrorMessage(int reason) {
        showError();
        errorMessageText.setText(reason);
    }

    private void onDownloadClicked() {
        openStickerManager(false);
    }

    private void openStickerManager(boolean isForUpdate) {
        hidePreviewIfShown();

        Navigator.startStickerDownload(this, stickerPack, isForUpdate);
    }

    @Override
    public void onClick(View v) {
        hidePreviewIfShown();
        switch (v.getId()) {
            case R.id.btn_sticker_detail_store:
                VStore.show(StickerDetailActivity.this, Tab.Code.STICKER);
                break;
            case R.id.btn_sticker_detail_share:
                if(null != stickerPack) {
                    ShareDialogHelper shareDialog = new ShareDialogHelper(StickerDetailActivity.this, ShareInterfaceUtil.createStickerShare(stickerPack.packSeq));
                    shareDialog.show();
                }
                break;
            case R.id.iv_sticker_detail_represented_img:
                representedAnimCount = 0;
                representedImage.playAnimation(true);
                break;
            case R.id.container_sticker_detail_channel_name:
                if (null != stickerPack && null != stickerPack.vStoreStickers && stickerPack.vStoreStickers.size() >= 1) {
                    int vstoreSeq = stickerPack.vStoreStickers.get(0).vstoreSeq;
                    Navigator.openVStoreChannel(this, VStoreTabCode.Sticker, vstoreSeq, 0);
                }
                break;
            case R.id.mycoin_layout:
                // Reaching this case needs a bound pack, because the listener is attached only in
                // bindPackInfo. A promotion links to its ticket, and other packs link to the coin
                // shop.
                if (stickerPack.promotionYn) {
                    if (null != stickerPack.parentAdditionTickets && stickerPack.parentAdditionTickets.size() >= 1) {
                        ParentAdditionTicket ticket = stickerPack.parentAdditionTickets.get(0);
                        Navigator.openProductDetail(this, "", ticket.ticketId, VideoModel.StoreProductType.TICKET);
                    }
                } else {
                    Screen.MyCoin.openModalPlain(this);
                }
                break;
            // Both retry buttons share this id, so either one reloads the pack.
            case R.id.btn_retry:
                loadStickerPack();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCoinChanged(int current) {
        // The cached balance is what onBuyClicked checks. It stays 0 until the first callback, so
        // a paid purchase attempted earlier is refused.
        myCoin = current;
        myCoinText.setText(getString(R.string.my_coin) + " : " + String.valueOf(current));
    }

    @Override
    public void onStickerSelected(View view, Sticker item) {
        previewAnimCount = 0;
        previewImage.setUrl(item.getUrl(), item.animated, false);
        previewImage.setAnimationExtListener(new ApngDrawable.AnimationListener() {
            @Override
            public void onAnimationStart(ApngDrawable animationDrawable) {
                previewAnimCount++;
                previewProgress.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationEnd(ApngDrawable animationDrawable) {
                previewProgress.setVisibility(View.GONE);
                // Limits the preview to two plays. When an animation ends with fewer than two
                // starts it is replayed, otherwise the preview is removed. The replay is posted
                // rather than called inside the end callback.
                if (previewAnimCount < 2) {
                    previewImage.post(new Runnable() {
                        @Override
                        public void run() {
                            previewImage.playAnimation(true);
                        }
                    });
                } else {
                    clearPreview();
                }
            }

            @Override
            public void onAnimationRepeat(ApngDrawable animationDrawable) {

            }
        });

        // The preview is a single view reused on the decor view, so it is attached only when not
        // already shown. Adding a view that already has a parent would throw.
        if (previewContainer.getParent() == null) {
            decorView.addView(previewContainer);
        }

        // Centres the preview over the tapped cell in window coordinates. For example, a cell at
        // left 100 and right 300 gives targetX 200. A preview 240 px wide is then shifted to x 80.
        Rect beforeFrame = new Rect();
        view.getGlobalVisibleRect(beforeFrame);
        final int targetX = (beforeFrame.left + beforeFrame.right) / 2;
        final int targetY = (beforeFrame.top + beforeFrame.bottom) / 2;

        ViewGroup.LayoutParams params = previewImage.getLayoutParams();
        // This relies on the layout params holding fixed pixel sizes. MATCH_PARENT or WRAP_CONTENT
        // are negative constants and would give a wrong offset.
        int w = params.width / 2;
        int h = params.height / 2;

        previewImage.setTranslationX(targetX - w);
        previewImage.setTranslationY(targetY - h);

        ViewGroup.LayoutParams progressParams = previewProgress.getLayoutParams();
        int progressWidth = progressParams.width / 2;
        int progressHeight = progressParams.height / 2;

        previewProgress.setTranslationX(targetX - progressWidth);
        previewProgress.setTranslationY(targetY - progressHeight);

        // gridItems is non-null here only after buildStickerGrid has run, which is true once a
        // pack has loaded and its cells can be tapped.
        for (StickerGridItemView gridItem : gridItems) {
            gridItem.onPreviewShown();
        }

        // The entry must be enqueued before the task is posted, because every posted task polls
        // exactly one entry. Adding without posting, or posting without adding, would
        // desynchronise the count and either hide a current preview or never hide one.
        if (item.animated) {
            pendingAnimPackSeqs.add(item.packSeq);
            previewImage.postDelayed(new ProgressShowTask(), 2000L);
        } else {
            pendingStaticPackSeqs.add(item.packSeq);
            previewImage.postDelayed(new PreviewHideTask(), 3000L);
        }
    }

    /**
     * Called from every click and scroll touch, so it must be cheap when nothing is shown. The
     * actual removal goes through runOnUiThread.
     */
    private void hidePreviewIfShown() {
        if (previewContainer.getParent() != null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    clearPreview();
                }
            });
        }
    }

    private void clearPreview() {
        // Loading a null URL releases the current preview image before detaching, so the next
        // selection starts from an empty view.
        previewImage.setUrl(null, true, false);
        decorView.removeView(previewContainer);

        // gridItems is null before the first successful load and after onDestroy, which this may
        // run after because of delayed tasks.
        if (gridItems != null) {
            for (StickerGridItemView gridItem : gridItems) {
                gridItem.onPreviewHidden();
            }
        }
    }

    /**
     * Shows the preview spinner only for the most recent animated tap. Each tap enqueues one pack
     * seq and posts one task 2 s later, and each task dequeues one entry. A task that still sees a
     * later entry queued leaves the spinner to that later task, so rapid taps such as three within
     * 2 s produce one spinner check instead of three.
     */
    private class ProgressShowTask implements Runnable {
        @Override
        public void run() {
            if (isFinishing()) {
                return;
            }

            Integer value = pendingAnimPackSeqs.poll();
            if (value == null) {
                return;
            }

            if (pendingAnimPackSeqs.peek() != null) {
                return;
            }

            if (previewImage.getDrawable() == null) {
                previewProgress.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Auto-hides a static preview 3 s after the latest tap. The queue counts outstanding taps as
     * ProgressShowTask does, so an earlier tap's timer cannot close a preview opened by a newer
     * tap. Only the task whose poll empties the queue may clear it.
     */
    private class PreviewHideTask implements Runnable {
        @Override
        public void run() {
            if (isFinishing()) {
                return;
            }

            Integer value = pendingStaticPackSeqs.poll();
            if (value == null) {
                return;
            }

            if (pendingStaticPackSeqs.peek() != null) {
                return;
            }

            if (previewImage.isShown()) {
                clearPreview();
            }
        }
    }
}
