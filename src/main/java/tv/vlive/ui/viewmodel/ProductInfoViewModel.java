package tv.vlive.ui.viewmodel;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.naver.support.presenteradapter.ViewModel;
import com.naver.support.presenteradapter.ViewModelConfig;
import com.naver.vapp.R;
import com.naver.vapp.alertdialog.VDialogHelper;
import com.naver.vapp.downloader.DownloadCommons;
import com.naver.vapp.downloader.DownloadState;
import com.naver.vapp.downloader.DownloadUtil;
import com.naver.vapp.downloader.VDownloadManager;
import com.naver.vapp.downloader.model.DownloadItemModel;
import com.naver.vapp.model.v2.store.Currency;
import com.naver.vapp.model.v2.store.Product;
import com.naver.vapp.utils.DeviceInfoUtil;
import com.naver.vapp.utils.TimeUtils;

import java.text.NumberFormat;

import tv.vlive.application.Event;
import tv.vlive.ui.model.ProductInfo;

/**
 * ProductInfo ViewModel and MVVM Binding class
 */
@ViewModelConfig(layoutResId = R.layout.view_product_product_info, modelClass = ProductInfo.class)
public class ProductInfoViewModel extends ViewModel<ProductInfo> implements DownloadCommons
        .DownloadListener {

    private boolean canDownload() {
        return model.product.hasDownloadRight();
    }

    private boolean canStream() {
        return model.product.hasStreamingRight();
    }

    private boolean isVcoinPriced() {
        return model.onSale;
    }

    private boolean isVodProduct() {
        return model.product.isVod();
    }

    private boolean canWatch() {
        return model.product.isWatchable();
    }

    /**
     * Only the first related coupon is checked; a null or empty list means no redeem coupon.
     */
    private boolean hasRedeemCoupon() {
        if (model.product.relatedCoupons != null && model.product.relatedCoupons.size() > 0) {
            return model.product.relatedCoupons.get(0).hasRedeemCode;
        }
        return false;
    }

    private boolean isRentalActive() {
        return model.product.isOnRental();
    }

    private boolean isRentalFlagged() {
        return model.product.data.rentalYn;
    }

    /**
     * Returns early when any of the views is missing. While downloading, it subscribes to download
     * events; on completion it hides the progress layout and unsubscribes. Alpha is set even when
     * no download item exists.
     */
    private void refreshDownloadState() {
        ImageView download = (ImageView) view.findViewById(R.id.download_image_view);
        TextView progressText = (TextView) view.findViewById(R.id.progress_text_view);
        LinearLayout downloadLayout = (LinearLayout) view.findViewById(R.id.download_progress_layout);
        if (download == null || progressText == null || downloadLayout == null) {
            return;
        }
        DownloadItemModel item = VDownloadManager.getInstance().
                    getDownloadItem(model.product.getVideoSeq());
        if (item != null) {
            DownloadState state = item.getDownloadState();
            switch (state) {
                case DOWNLOADING:
                    progressText.setVisibility(View.VISIBLE);
                    VDownloadManager.getInstance().addDownloadListener(this);
                    break;
                case COMPLETE:
                    downloadLayout.setVisibility(View.GONE);
                    VDownloadManager.getInstance().removeDownloadListener(this);
                    break;
            }
            progressText.setText(getDownloadStatusText());
        }
        download.setAlpha(getDownloadAlpha());
        progressText.setAlpha(getDownloadAlpha());
    }

    public String getPublicEventSubtitle() {
        return model.product.data.publicEventSubtitle;
    }

    public String getPublicEventTitle() {
        return model.product.data.publicEventTitle;
    }

    public String getPublicEventUrl() {
        return model.product.data.publicEventUrl;
    }

    public int getPublicEventVisibility() {
        return !isEntitled() && hasRedeemCoupon() && !isRentalFlagged()
                ? View.VISIBLE : View.GONE;
    }

    @SuppressLint("StringFormatInvalid")
    public String getOpenDateText() {
        // Rental-flagged products use publicOpenAt; others use the on-air start time.
        boolean rentalFlagged = model.product.data.rentalYn;
        String publicOpenAt =
                rentalFlagged
                        ? model.product.data.publicOpenAt
                        : model.product.getOnAirStartAt();

        if (TextUtils.isEmpty(publicOpenAt)) {
            return "";
        }

        String date = TimeUtils.formatDateTime(TimeUtils.parseDate(publicOpenAt));

        if (TextUtils.isEmpty(date)) {
            return "";
        }

        // The rental text formats the parsed date into the free-date string.
        return !isRentalFlagged()
                ? date
                : String.format(getContext().getString(R.string.series_free_date), date);
    }

    public boolean isFreeAccessible() {
        return model.onSale || isRentalFlagged();
    }

    @Override
    public void onStateNotified(int videoSeq, DownloadState state) {

    }

    /**
     * Ignores events for other videos. A device-limit error raises the app-wide event before the
     * views refresh.
     */
    @Override
    public void onStateChanged(int videoSeq, DownloadState state) {
        if (videoSeq != getProduct().getVideoSeq()) {
            return;
        }
        if (state.getError() instanceof DownloadCommons.ExceedLimitedDeviceException) {
            Event.postDeviceExceed();
        }
        refreshDownloadState();
    }

    @Override
    public void onProgress(int videoSeq, int progress) {
        if (videoSeq != getProduct().getVideoSeq()) {
            return;
        }
        refreshDownloadState();
    }

    public boolean isRentalOnly() {
        return isRentalFlagged() && !isRentalActive();
    }

    /**
     * Rooted devices or emulators get a finishing error dialog and no download. Otherwise the
     * listener is added before the dialogs run, so state changes they cause reach this view.
     * Queued items do nothing; downloading asks to cancel; paused asks to continue; a missing item
     * or any other state opens the download dialog.
     */
    public void onDownloadClick() {
        if (DeviceInfoUtil.isRootedOrEmulator()) {
            VDialogHelper.showMessageFinishDialog((Activity) context,
                    getString(R.string.buy_error_rooting) + "\n(" + DeviceInfoUtil.getLastMessage() + ")", false);
            return;
        }

        Activity activity = (Activity) context;
        int videoSeq = getProduct().getVideoSeq();
        VDownloadManager.getInstance().addDownloadListener(this);
        DownloadItemModel item = VDownloadManager.getInstance().getDownloadItem(videoSeq);

        if (item == null) {
            DownloadUtil.showVideoDownloadDialog(activity, model.product);
        } else {
            DownloadState state = item.getDownloadState();
            switch (state) {
                case QUEUE:
                    break;
                case DOWNLOADING:
                    DownloadUtil.showCancelWaitDialog((Context) activity, videoSeq, (BaseExpandableListAdapter) null);
                    break;
                case PAUSED:
                    DownloadUtil.showContinueDownloadDialog(activity, videoSeq, null);
                    break;
                default:
                    DownloadUtil.showVideoDownloadDialog(activity, model.product);
                    break;
            }
        }
    }

    /**
     * Hidden only for entitled products that are neither rental-flagged nor on an active rental.
     */
    public int getPurchaseVisibility() {
        return isEntitled() && !isRentalFlagged() && !isRentalActive() ? View.GONE : View.VISIBLE;
    }

    /**
     * Rental-flagged products are playable only during an active rental; others follow
     * model.hasRights.
     */
    public boolean isPlayable() {
        return isRentalFlagged()
                ? isRentalActive()
                : model.hasRights;
    }

    public int getPriceValue() {
        return model.totalAmount;
    }

    /**
     * Needs an on-sale VCOIN currency, compared ignoring case, and excludes entitled rental
     * products. A null currency throws.
     */
    public boolean canPurchaseWithCoin() {
        return !(isRentalFlagged() && isEntitled()) &&
                model.onSale &&
                model.currency.equalsIgnoreCase(Currency.VCOIN.toString());
    }

    public String getTitle() {
        return model.title;
    }

    public boolean isShareable() {
        return model.future && !isRentalFlagged();
    }

    public String getDiscountText() {
        return model.discountRate > 0 ? NumberFormat.getInstance().format(model.discountRate) + "%" : "";
    }

    /**
     * An active rental always hides the discount; otherwise it shows for on-sale products with a
     * positive rate.
     */
    public int getDiscountVisibility() {
        return isRentalActive() ? View.GONE : isVcoinPriced() && model.discountRate > 0 ? View.VISIBLE : View.GONE;
    }

    public int getRightsVisibility() {
        return isEntitled() && !isRentalFlagged() ? View.VISIBLE : View.GONE;
    }

    /**
     * Paused downloads dim the controls to 0.3 alpha.
     */
    public float getDownloadAlpha() {
        DownloadItemModel item = VDownloadManager.getInstance().getDownloadItem(model.product.getVideoSeq());
        if (item != null && item.getDownloadState() == DownloadState.PAUSED) {
            return 0.3f;
        }
        return 1f;
    }

    /**
     * Downloading and paused show the percent, for example "42%"; error and queued show messages;
     * any other state or no item shows nothing.
     */
    public String getDownloadStatusText() {
        DownloadItemModel item = VDownloadManager.getInstance().getDownloadItem(getProduct().getVideoSeq());
        if (item != null) {
            if (item.getDownloadState() == DownloadState.DOWNLOADING
                    || item.getDownloadState() == DownloadState.PAUSED) {
                return item.getProgress() + "%";
            } else if (item.getDownloadState() == DownloadState.ERROR_PAUSED) {
                return getString(R.string.Product_cardarea_download_error);
            } else if (item.getDownloadState() == DownloadState.QUEUE) {
                return getString(R.string.Product_cardarea_download_waiting);
            }
        }
        return "";
    }

    /**
     * Shows the progress button only for entitled, downloadable, watchable, non-rental VOD
     * products whose download exists and is neither NONE nor COMPLETE.
     */
    public int getDownloadButtonVisibility() {
        if (isRentalFlagged() || !isEntitled() || !canDownload() || !isVodProduct() || !canWatch()) {
            return View.GONE;
        }
        DownloadItemModel item = VDownloadManager.getInstance().getDownloadItem(getProduct().getVideoSeq());
        return item != null && item.getDownloadState() != DownloadState.NONE && item.getDownloadState() != DownloadState.COMPLETE
                ? View.VISIBLE
                : View.GONE;
    }

    /**
     * Same eligibility as the progress button, but visible when no download exists or it is not
     * yet complete.
     */
    public int getDownloadCompleteVisibility() {
        if (isRentalFlagged() || !isEntitled() || !canDownload() || !isVodProduct() || !canWatch()) {
            return View.GONE;
        }
        DownloadItemModel item = VDownloadManager.getInstance().getDownloadItem(getProduct().getVideoSeq());
        return item == null || item.getDownloadState() != DownloadState.COMPLETE
                ? View.VISIBLE
                : View.GONE;
    }

    @Override
    public void onBind() {
        refreshDownloadState();
    }

    /**
     * Unsubscribes so the download manager stops calling an unbound view.
     */
    @Override
    public void onUnbind() {
        VDownloadManager.getInstance().removeDownloadListener(this);
    }

    public boolean canJoinEvent() {
        return model.product.hasJoinEvent();
    }

    public boolean isEntitled() {
        return model.product.hasRights();
    }

    public String getSubtitle() {
        return model.imageUrl;
    }

    public boolean isSelectable() {
        return model.future;
    }

    /**
     * Rental-flagged products are buyable while no rental is active; others follow model.preview.
     */
    public boolean isBuyable() {
        return isRentalFlagged()
                ? !isRentalActive()
                : model.preview;
    }

    public String getFooterText() {
        return model.originalPriceText;
    }

    public int getStreamButtonVisibility() {
        return isEntitled() && canStream() ? View.VISIBLE : View.GONE;
    }

    /**
     * An active rental wins, then on-sale pricing, which is empty when price is negative, then a
     * redeem code, then the not-for-sale text.
     */
    public String getPurchaseLabel() {
        if (isRentalActive()) {
            return context.getString(R.string.product_available);
        } else if (isVcoinPriced()) {
            return model.price < 0
                    ? ""
                    : model.priceText;
        } else if (model.product.relatedCoupons != null && model.product.relatedCoupons.size() > 0 && model.product.relatedCoupons.get(0).hasRedeemCode) {
            return getString(R.string.code_product_store);
        } else {
            return getString(R.string.no_sale);
        }
    }

    public boolean needsPurchase() {
        return isRentalFlagged() || !model.product.hasRights();
    }

    /**
     * Hidden only for unentitled products that have a redeem coupon.
     */
    public int getCouponButtonVisibility() {
        return (!isEntitled() && hasRedeemCoupon()) ? View.GONE : View.VISIBLE;
    }

    public Product getProduct() {
        return model.product;
    }

    public boolean isCoinOnly() {
        return model.onSale && !isRentalFlagged();
    }
}
