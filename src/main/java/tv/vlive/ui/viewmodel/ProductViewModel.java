package tv.vlive.ui.viewmodel;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;
import androidx.databinding.ObservableBoolean;

import com.naver.support.presenteradapter.ViewModel;
import com.naver.support.presenteradapter.ViewModelConfig;
import com.naver.support.util.ListUtils;
import com.naver.vapp.R;
import com.naver.vapp.alertdialog.VDialogHelper;
import com.naver.vapp.downloader.DownloadCommons;
import com.naver.vapp.downloader.DownloadState;
import com.naver.vapp.downloader.DownloadUtil;
import com.naver.vapp.downloader.VDownloadManager;
import com.naver.vapp.downloader.model.DownloadItemModel;
import com.naver.vapp.model.v2.store.SaleStatus;
import com.naver.vapp.utils.DeviceInfoUtil;
import com.naver.vapp.utils.TimeUtils;

import io.reactivex.functions.Consumer;

import tv.vlive.application.Event;
import tv.vlive.log.analytics.AnalyticsLogger;
import tv.vlive.ui.home.navigation.Screen;
import tv.vlive.ui.model.ProductPriceExKt;
import tv.vlive.ui.model.RelatedProduct;
import tv.vlive.ui.widget.ProgressView;
import tv.vlive.ui.widget.WatchedProgressView;

/**
 * Product row that also tracks the download of the product's video. It registers itself as a
 * download listener and is removed again on unbind or when no active download remains.
 */
@ViewModelConfig(layoutResId = R.layout.view_product, modelClass = RelatedProduct.class)
public class ProductViewModel extends ViewModel<RelatedProduct> implements DownloadCommons.DownloadListener {

    public ObservableBoolean selected = new ObservableBoolean(false);

    private boolean isDownloadAllowed() {
        return model.product.hasRights() &&
                model.product.hasDownloadRight() &&
                model.product.isVod() &&
                model.product.isWatchable();
    }

    @SuppressLint("SetTextI18n")
    private void updateDownloadViews() {
        // Views are looked up by id on every update because progress callbacks can arrive often
        // and outside data binding.
        ProgressView progressView = (ProgressView) view.findViewById(R.id.progress_view);
        TextView percentTextView = (TextView) view.findViewById(R.id.percent_text_view);
        LinearLayout downloadLayout = (LinearLayout) view.findViewById(R.id.download_layout);
        ImageView downloadImageView = (ImageView) view.findViewById(R.id.download_image_view);
        ImageView pauseImageView = (ImageView) view.findViewById(R.id.pause_image_view);
        ImageView deleteImageView = (ImageView) view.findViewById(R.id.delete_image_view);
        TextView downloadCompleteTextView = (TextView) view.findViewById(R.id.download_complete_text_view);

        // The complete-text view is not part of this null check, so the layout must always contain
        // it.
        if (
                progressView == null || percentTextView == null
                        || downloadLayout == null || downloadImageView == null
                        || pauseImageView == null || deleteImageView == null) {
            return;
        }

        int percent = 0;
        DownloadItemModel downloadModel = VDownloadManager.getInstance().getDownloadItem(model.product.getVideoSeq());

        if (downloadModel != null) {
            percent = downloadModel.getProgress();
            progressView.setProgressPercent(percent);
            // States are matched with a switch that has no default case, so a new state leaves the
            // text and highlight as they were before.
            switch (downloadModel.getDownloadState()) {
                case QUEUE:
                    percentTextView.setText(getString(R.string.download_wating));
                    progressView.highlight();
                    // The listener is added again while queued; onBind has already registered it
                    // for every bound row.
                    VDownloadManager.getInstance().addDownloadListener(this);
                    break;
                case DOWNLOADING:
                    percentTextView.setText(percent + "%");
                    progressView.unhighlight();
                    break;
                case PAUSED:
                    percentTextView.setText(percent + "%");
                    progressView.highlight();
                    break;
                case ERROR_PAUSED:
                    percentTextView.setText(getContext().getString(R.string.download_error));
                    progressView.highlight();
                    break;
                case NONE:
                    percentTextView.setText("0%");
                    progressView.highlight();
                    break;
                case COMPLETE:
                    // The progress bar is forced to full on completion whatever getProgress
                    // reports, and no longer progress events are needed after this.
                    progressView.setProgressPercent(100);
                    progressView.unhighlight();
                    VDownloadManager.getInstance().removeDownloadListener(this);
                    break;
            }
        } else {
            percentTextView.setText("");
            progressView.setProgressPercent(0);
            progressView.highlight();
            // With no download item there is nothing to follow, so the listener is dropped.
            VDownloadManager.getInstance().removeDownloadListener(this);
        }
        // Visibility and colour come from the getters, which read the download state again on
        // their own.
        percentTextView.setTextColor(getPercentTextColor());
        percentTextView.setVisibility(getPercentVisibility());
        progressView.setVisibility(getPercentVisibility());

        downloadLayout.setVisibility(getDownloadLayoutVisibility());
        downloadImageView.setVisibility(getDownloadImageVisibility());
        downloadImageView.setAlpha(getDownloadAlpha());
        pauseImageView.setVisibility(getPauseImageVisibility());
        deleteImageView.setVisibility(getDeleteVisibility());

        downloadCompleteTextView.setVisibility(getDownloadCompleteVisibility());
        downloadCompleteTextView.setText(getDownloadText());
    }

    @Override
    public void onBind() {
        VDownloadManager.getInstance().addDownloadListener(this);
        updateDownloadViews();
    }

    @Override
    public void onUnbind() {
        // Stops callbacks from reaching a view that has been recycled for another row.
        VDownloadManager.getInstance().removeDownloadListener(this);
    }

    public int getOnAirVisibility() {
        return TimeUtils.isFutureDateTime(model.product.data.onAirStartAt) ?
                View.VISIBLE : View.GONE;
    }

    /**
     * Products with price policies and products with a download right both show the air date, and
     * all others show "no sale".
     */
    public String getOnAirDateText() {
        if (!ListUtils.isEmpty(model.product.pricePolicies)) {
            return TimeUtils.relativeTimeFromIsoString(model.product.data.onAirStartAt);
        } else if (model.product.hasDownloadRight()) {
            return TimeUtils.relativeTimeFromIsoString(model.product.data.onAirStartAt);
        } else {
            return getString(R.string.no_sale);
        }
    }

    public String getTitle() {
        return model.product.title;
    }

    public String getPriceText() {
        if (ListUtils.isEmpty(model.product.pricePolicies)) {
            return "";
        }
        return ProductPriceExKt.getPriceText(model.product, model.userCoin);
    }

    /**
     * Owned products hide the price even when price policies exist.
     */
    public int getPriceVisibility() {
        if (model.product.hasRights()) {
            return View.GONE;
        }
        return ListUtils.isEmpty(model.product.pricePolicies) ? View.GONE : View.VISIBLE;
    }

    public void onDownloadButtonClick() {
        DownloadUtil.showDeleteDialog((Activity) context, model.product.getVideoSeq(), new Runnable() {
            @Override
            public void run() {
                updateDownloadViews();
                AnalyticsLogger.event().clickProductDownload(model.product.productId, model.product.title);
            }
        });
    }

    public int getDownloadLayoutVisibility() {
        if (isDownloadAllowed()) {
            return View.VISIBLE;
        } else {
            return View.GONE;
        }
    }

    /**
     * The download icon is hidden while the video is downloading or complete, and shown in every
     * other state, including when there is no item.
     */
    public int getDownloadImageVisibility() {
        DownloadItemModel downloadItem =
                VDownloadManager.getInstance().getDownloadItem(model.product.getVideoSeq());
        if (downloadItem == null) {
            return View.VISIBLE;
        }
        if (downloadItem.getDownloadState() == DownloadState.COMPLETE
                || downloadItem.getDownloadState() == DownloadState.DOWNLOADING) {
            return View.GONE;
        } else {
            return View.VISIBLE;
        }
    }

    public int getPauseImageVisibility() {
        DownloadItemModel downloadItem =
                VDownloadManager.getInstance().getDownloadItem(model.product.getVideoSeq());
        if (downloadItem == null) {
            return View.GONE;
        }
        if (downloadItem.getDownloadState() == DownloadState.DOWNLOADING) {
            return View.VISIBLE;
        } else {
            return View.GONE;
        }
    }

    public int getDeleteVisibility() {
        DownloadItemModel downloadItem =
                VDownloadManager.getInstance().getDownloadItem(model.product.getVideoSeq());
        if (downloadItem == null) {
            return View.GONE;
        }
        if (downloadItem.getDownloadState() == DownloadState.COMPLETE
                || downloadItem.getDownloadState() == DownloadState.PAUSED
                || downloadItem.getDownloadState() == DownloadState.ERROR_PAUSED) {
            return View.VISIBLE;
        } else {
            return View.GONE;
        }
    }

    public int getDownloadCompleteVisibility() {
        DownloadItemModel downloadItem =
                VDownloadManager.getInstance().getDownloadItem(model.product.getVideoSeq());
        if (downloadItem != null && downloadItem.getDownloadState() == DownloadState.COMPLETE) {
            return View.VISIBLE;
        }
        // The complete-text view is reused to invite a download when none has started, the video
        // has already aired and a download right exists.
        if ((downloadItem == null || downloadItem.getDownloadState() == DownloadState.NONE)
                && !TimeUtils.isFutureDateTime(model.product.data.onAirStartAt)
                && model.product.hasDownloadRight()) {
            return View.VISIBLE;
        }
        return View.GONE;
    }

    public String getDownloadText() {
        DownloadItemModel downloadItem =
                VDownloadManager.getInstance().getDownloadItem(model.product.getVideoSeq());
        if (downloadItem != null && downloadItem.getDownloadState() == DownloadState.COMPLETE) {
            return String.format("%s %s",
                    downloadItem.getResolutionType(),
                    getString(R.string.download_complete));
        }
        if (isDownloadAllowed()) {
            // The empty string hides the prompt once a download is under way or when the video
            // cannot be downloaded yet.
            if ((downloadItem != null && downloadItem.getDownloadState() != DownloadState.NONE) ||
                    TimeUtils.isFutureDateTime(model.product.data.onAirStartAt)
                    || !model.product.hasDownloadRight()) {
                return "";
            } else {
                return getString(R.string.download_able);
            }
        } else {
            return getString(R.string.my_buylist_vod_preparing);
        }
    }

    public int getDownloadPercent() {
        DownloadItemModel downloadItem =
                VDownloadManager.getInstance().getDownloadItem(model.product.getVideoSeq());
        if (downloadItem != null && downloadItem.getDownloadState() != DownloadState.NONE
                && downloadItem.getDownloadState() != DownloadState.COMPLETE) {
            return downloadItem.getProgress();
        }
        return 0;
    }

    public float getDownloadAlpha() {
        DownloadItemModel downloadItem =
                VDownloadManager.getInstance().getDownloadItem(model.product.getVideoSeq());
        // Queued and failed downloads dim the icon to 30% to show that it is inactive.
        if (downloadItem != null && (downloadItem.getDownloadState() == DownloadState.QUEUE
                || downloadItem.getDownloadState() == DownloadState.ERROR_PAUSED)) {
            return 0.3f;
        }
        return 1.0f;
    }

    public int getPlayTimeVisibility() {
        if (model.product.data.playTime == null) {
            return View.GONE;
        }
        // Integer.valueOf throws NumberFormatException when playTime is not numeric, and a zero or
        // negative duration is hidden.
        if (Integer.valueOf(model.product.data.playTime) <= 0) {
            return View.GONE;
        }
        return View.VISIBLE;
    }

    public String getPlayTimeText() {
        if (model.product.data.playTime == null) {
            return "";
        }
        return TimeUtils.formatDurationSeconds(Integer.parseInt(model.product.data.playTime));
    }

    public String getThumbUrl() {
        return model.product.thumbUrl;
    }

    /**
     * Progress is hidden while queued, whereas the percent text below is hidden for NONE and shown
     * for QUEUE.
     */
    public int getProgressLayoutVisibility() {
        if (!(model.product.hasRights() && model.product.hasDownloadRight()
                && model.product.isVod() && model.product.isWatchable())) {
            return View.GONE;
        }
        //다운 완료, 다운 전 화면에서 progress 를 비노출
        DownloadItemModel downloadItem =
                VDownloadManager.getInstance().getDownloadItem(model.product.getVideoSeq());
        if (downloadItem == null) {
            return View.GONE;
        }
        if (downloadItem.getDownloadState() == DownloadState.COMPLETE
                || downloadItem.getDownloadState() == DownloadState.QUEUE) {
            return View.GONE;
        }
        return View.VISIBLE;
    }

    public int getPercentVisibility() {
        if (!(model.product.hasRights() && model.product.hasDownloadRight()
                && model.product.isVod() && model.product.isWatchable())) {
            return View.GONE;
        }
        //다운 완료, 다운 전 화면에서 progress 를 비노출
        DownloadItemModel downloadItem =
                VDownloadManager.getInstance().getDownloadItem(model.product.getVideoSeq());
        if (downloadItem == null) {
            return View.GONE;
        }
        if (downloadItem.getDownloadState() == DownloadState.NONE
                || downloadItem.getDownloadState() == DownloadState.COMPLETE) {
            return View.GONE;
        }
        return View.VISIBLE;
    }

    public int getPercentTextColor() {
        DownloadItemModel downloadItem =
                VDownloadManager.getInstance().getDownloadItem(model.product.getVideoSeq());
        if (downloadItem != null && (downloadItem.getDownloadState() == DownloadState.PAUSED
                || downloadItem.getDownloadState() == DownloadState.PAUSED
                || downloadItem.getDownloadState() == DownloadState.ERROR_PAUSED || downloadItem.getDownloadState() == DownloadState.COMPLETE)) {
            return Color.parseColor("#66000000");
        }
        return Color.parseColor("#00c6d3");
    }

    public void startDownload() {
        // Rooted devices and emulators get a dialog instead of a download, with the detection
        // reason appended in parentheses.
        if (DeviceInfoUtil.isRootedOrEmulator()) {
            VDialogHelper.showMessageFinishDialog((Activity) context,
                    getString(R.string.buy_error_rooting) + "\n("
                            + DeviceInfoUtil.getLastMessage() + ")", false);
        } else {
            Activity activity = (Activity) context;
            int videoSeq = model.product.getVideoSeq();

            // The listener is registered before any dialog opens so that the first state change
            // reaches this row.
            VDownloadManager.getInstance().addDownloadListener(this);
            DownloadItemModel downloadItem =
                    VDownloadManager.getInstance().getDownloadItem(videoSeq);
            if (downloadItem == null) {
                DownloadUtil.showVideoDownloadDialog(activity, model.product);
            } else {
                switch (downloadItem.getDownloadState()) {
                    // A queued download needs no action.
                    case QUEUE:
                        break;
                    case PAUSED:
                        DownloadUtil.showContinueDownloadDialog(
                                activity, videoSeq, null);
                        break;
                    case DOWNLOADING:
                        DownloadUtil.showCancelWaitDialog((Context) activity, videoSeq, (BaseExpandableListAdapter) null);
                        break;
                    case COMPLETE:
                    case ERROR_PAUSED:
                    case NONE:
                    default:
                        DownloadUtil.showVideoDownloadDialog(activity, model.product);
                        break;
                }
            }
        }
    }

    @Override
    public void onProgress(int videoSeq, int progress) {
        // Every row receives events for every download, so events for other videos are filtered
        // out here.
        if (videoSeq != model.product.getVideoSeq()) {
            return;
        }
        updateDownloadViews();
    }

    @Override
    public void onStateNotified(int videoSeq, DownloadState state) {
        // ignore
    }

    @Override
    public void onStateChanged(int videoSeq, DownloadState state) {
        if (videoSeq != model.product.getVideoSeq()) {
            return;
        }
        // A device-limit error is broadcast as an app event in addition to refreshing the row.
        if (state.getError() instanceof DownloadCommons.ExceedLimitedDeviceException) {
            Event.postDeviceExceed();
        }
        updateDownloadViews();
    }

    public boolean isPayableWithVcoin() {
        if (model.product.saleStatus == SaleStatus.SALE
                && !ListUtils.isEmpty(model.product.pricePolicies)
                && ProductPriceExKt.getCurrency(model.product, model.userCoin).equalsIgnoreCase("VCOIN")) {
            return true;
        } else {
            return false;
        }
    }

    public void deleteDownload() {
        VDownloadManager.getInstance().cancelDownload(model.product.getVideoSeq());
        updateDownloadViews();
    }

    public final Consumer<Integer> playingConsumer = playingVideoSeq -> {
        // -1 means no video is playing
        if (playingVideoSeq == -1) {
            selected.set(false);
            return;
        }
        int videoSeq = model.product.getVideoSeq();
        // Only the row whose video sequence matches the playing one is selected.
        if (videoSeq == playingVideoSeq.intValue()) {
            selected.set(true);
        } else {
            selected.set(false);
        }
    };

    /**
     * Binding adapter that gives the progress view this row's playing consumer.
     */
    @BindingAdapter("onProgress")
    public static void setOnProgress(WatchedProgressView view, ProductViewModel viewModel) {
        if (view == null) {
            return;
        }
        view.setOnProgressListener(viewModel.playingConsumer);
    }

    public void onMyCoinClick() {
        Screen.MyCoin.pushPlain(context);
        AnalyticsLogger.event().clickMyCoin();
    }

}
