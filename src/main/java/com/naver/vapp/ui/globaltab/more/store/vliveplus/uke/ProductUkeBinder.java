package com.naver.vapp.ui.globaltab.more.store.vliveplus.uke;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;
import androidx.databinding.ObservableBoolean;
import androidx.fragment.app.FragmentActivity;

import app.analytics.tracking.GaTracker;

import com.naver.support.presenteradapter.ViewModel;
import com.naver.support.presenteradapter.ViewModelConfig;
import com.naver.vapp.R;
import com.naver.vapp.base.AppTimeUtils;
import com.naver.vapp.base.downloader.DownloadCommons;
import com.naver.vapp.base.downloader.DownloadState;
import com.naver.vapp.base.downloader.DownloadUtil;
import com.naver.vapp.base.downloader.VDownloadManager;
import com.naver.vapp.base.downloader.model.DownloadItemModel;
import com.naver.vapp.base.navigation.NavAnimationType;
import com.naver.vapp.base.navigation.NavControllerType;
import com.naver.vapp.base.util.ProductPriceExKt;
import com.naver.vapp.base.widget.ProgressView;
import com.naver.vapp.base.widget.WatchedProgressView;
import com.naver.vapp.base.widget.alertdialog.VDialogHelper;
import com.naver.vapp.model.store.RelatedProduct;
import com.naver.vapp.model.store.SaleStatus;
import com.naver.vapp.shared.util.DeviceInfoUtil;
import com.naver.vapp.shared.util.ListUtils;
import com.naver.vapp.shared.util.StringUtils;
import com.naver.vapp.shared.util.TimeUtils;
import com.naver.vapp.ui.home.HomeActivity;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import io.reactivex.functions.Consumer;

/**
 * Binds a related product row and listens to download events to refresh its download controls in
 * place.
 */
@ViewModelConfig(layoutResId = R.layout.Ch, modelClass = RelatedProduct.class)
public class ProductUkeBinder extends ViewModel<RelatedProduct> implements DownloadCommons.DownloadListener {

    /**
     * True while the watched progress view reports this row's video as playing.
     */
    public ObservableBoolean currentVideoSelected = new ObservableBoolean(false);
    public final Consumer<Long> progressListener = this::updateCurrentSelection;

    private void onPlayClick() {
        updateDownloadViews();
        GaTracker.getEvent().sendDownloadEvent(model.product.getProductId(), model.product.getTitle());
    }

    /**
     * A sequence of -1 means nothing is playing and always clears the selection.
     */
    private void updateCurrentSelection(Long videoSeq) throws Exception {
        if (videoSeq != -1 && videoSeq == model.product.getVideoSeq()) {
            currentVideoSelected.set(true);
        } else {
            currentVideoSelected.set(false);
        }
    }

    /**
     * Data binding entry point; a null view is ignored so missing layout variants do not crash.
     */
    @BindingAdapter("onProgress")
    public static void bindProgressListener(WatchedProgressView watchedProgressView, ProductUkeBinder viewModel) {
        if (watchedProgressView == null) {
            return;
        }

        watchedProgressView.setOnProgressListener(viewModel.progressListener);
    }

    private boolean isDownloadable() {
        return model.product.hasRights() && model.product.hasDownloadRight() && model.product.isVod() && model.product.isWatchable();
    }

    /**
     * True only for products on sale that have price policies and whose currency resolves to
     * VCOIN, compared case-insensitively.
     */
    public boolean hasVcoinPrice() {
        if (model.product.getActualSaleStatus() == SaleStatus.SALE
                && !ListUtils.isEmptyOrNull(model.product.getPricePolicies())
                && ProductPriceExKt.getCurrency(model.product, model.userCoin).equalsIgnoreCase("VCOIN")) {
            return true;
        }

        return false;
    }

    public void removeDownload() {
        VDownloadManager.getInstance().cancelDownload(model.product.getVideoSeq());
        updateDownloadViews();
    }

    /**
     * Pushes download state into the views directly rather than through binding, since it runs
     * from listener callbacks.
     */
    @SuppressLint("SetTextI18n")
    private void updateDownloadViews() {
        final ProgressView progressView = this.view.findViewById(R.id.HK);
        final TextView progressText = this.view.findViewById(R.id.qG);
        final LinearLayout infoLayout = this.view.findViewById(R.id.ci);
        final ImageView ivDownload = this.view.findViewById(R.id.bi);
        final ImageView ivDownloading = this.view.findViewById(R.id.jG);
        final ImageView ivDownloaded = this.view.findViewById(R.id.kg);
        final TextView tvDownloadStatus = this.view.findViewById(R.id.ai);

        // Rows whose layout lacks any of these views skip the update entirely; the status text
        // view is not part of this check.
        if (progressView == null ||
                progressText == null ||
                infoLayout == null ||
                ivDownload == null ||
                ivDownloading == null ||
                ivDownloaded == null) return;

        // A missing item means no download exists; the row resets to zero progress and stops
        // listening.
        DownloadItemModel item = VDownloadManager.getInstance().getDownloadItem(model.product.getVideoSeq());
        if (item != null) {
            int progress = item.getProgressPercent();
            progressView.setProgressPercent(progress);

            // QUEUE registers the listener so later progress arrives; COMPLETE unregisters it
            // since no more updates are expected.
            switch (item.getDownloadState()) {
                case QUEUE:
                    progressText.setText(getString(R.string.Lf));
                    progressView.activate();
                    VDownloadManager.getInstance().addDownloadListener(this);
                    break;
                case DOWNLOADING:
                    progressText.setText(progress + "%");
                    progressView.deactivate();
                    break;
                case PAUSED:
                    progressText.setText(progress + "%");
                    progressView.activate();
                    break;
                case ERROR_PAUSED:
                    progressText.setText(getContext().getString(R.string.xf));
                    progressView.activate();
                    break;
                case NONE:
                    progressText.setText("0%");
                    progressView.activate();
                    break;
                case COMPLETE:
                    // Forced to 100 so a completed item shows full even if the stored progress
                    // lags.
                    progressView.setProgressPercent(100);
                    progressView.deactivate();
                    VDownloadManager.getInstance().removeDownloadListener(this);
                    break;
            }
        } else {
            progressText.setText("");
            progressView.setProgressPercent(0);
            progressView.activate();
            VDownloadManager.getInstance().removeDownloadListener(this);
        }
        // Derived visibilities are applied after the state switch so they read the same item
        // state.
        progressText.setTextColor(getProgressTextColor());
        progressText.setVisibility(getProgressVisibility());
        progressView.setVisibility(getProgressVisibility());
        infoLayout.setVisibility(getInfoLayoutVisibility());
        ivDownload.setVisibility(getNotDownloadingVisibility());
        ivDownload.setAlpha(getDownloadAlpha());
        ivDownloading.setVisibility(getDownloadingIconVisibility());
        ivDownloaded.setVisibility(getDownloadedVisibility());
        tvDownloadStatus.setVisibility(getDownloadButtonVisibility());
        tvDownloadStatus.setText(getDownloadStatusText());
    }

    /**
     * Events for other videos are ignored since the manager broadcasts to every listener.
     */
    @Override
    public void onProgress(long videoSeq, int progress) {
        if (videoSeq != model.product.getVideoSeq()) return;
        updateDownloadViews();
    }

    @Override
    public void onStateChanged(long videoSeq, DownloadState state) {
        if (videoSeq != model.product.getVideoSeq()) return;

        // Hitting the device limit prompts the user before the views refresh.
        if (state.getDownloadException() instanceof DownloadCommons.ExceedLimitedDeviceException) {
            showDownloadLimitDialog();
        }

        updateDownloadViews();
    }

    @Override
    public void onStateUpdated(long playlistSeq, DownloadState state) {}

    /**
     * Only shown when hosted in a Hilt fragment inside HomeActivity, which supplies the navigator
     * for device management.
     */
    private void showDownloadLimitDialog() {
        if (!(context instanceof ViewComponentManager.FragmentContextWrapper)) return;
        Activity activity = ((ViewComponentManager.FragmentContextWrapper) context).fragment.getActivity();
        if (!(activity instanceof HomeActivity)) return;

        HomeActivity homeActivity = (HomeActivity) activity;
        Dialog dialog = VDialogHelper.createListenerDialog(getContext(), (clickedDialog, which) -> {
            // Only the positive button navigates; every button dismisses the dialog.
            if (which == DialogInterface.BUTTON_POSITIVE) {
                homeActivity.navigator.navigateWithType(R.id.manageDevicesFragment, NavControllerType.GLOBAL_TAB);
            }
            clickedDialog.dismiss();
        });

        if (dialog != null) {
            dialog.show();
        }
    }

    public void logImpression() {
        GaTracker.getEvent().sendProductEvent();
    }

    public void onDownloadClick() {
        DownloadUtil.showDeleteDialog(context, model.product.getVideoSeq(), this::onPlayClick);
    }

    /**
     * Rooted or emulated devices get a message with the detection reason and no download action.
     */
    public void onDownloadButtonClick() {
        if (!(this.context instanceof ViewComponentManager.FragmentContextWrapper))
            return;

        FragmentActivity activity = ((ViewComponentManager.FragmentContextWrapper) this.context).fragment.getActivity();
        if (DeviceInfoUtil.isRootedOrEmulator(this.context)) {
            VDialogHelper.showMessageAndMaybeFinish(activity, getString(R.string.Z5) + "\n(" + DeviceInfoUtil.getDetectionReason() + ")", false);
            return;
        }

        int videoSeq = model.product.getVideoSeq();
        // Clearing all listeners first leaves this row as the only one receiving download events.
        VDownloadManager.getInstance().clearListeners();
        VDownloadManager.getInstance().addDownloadListener(this);

        // This local shadows the model field, so the product is reached through this.model below.
        DownloadItemModel model = VDownloadManager.getInstance().getDownloadItem(videoSeq);
        if (model == null) {
            DownloadUtil.showResolutionChoiceDialog(activity, (long) this.model.product.getVideoSeq());
            return;
        }

        // QUEUE does nothing; DOWNLOADING offers removal, PAUSED offers resume, and any other
        // state restarts via resolution choice.
        switch (model.getDownloadState()) {
            case QUEUE:
                break;
            case DOWNLOADING:
                DownloadUtil.showRemoveDownloadDialog(activity, videoSeq, null);
                break;
            case PAUSED:
                DownloadUtil.showResumeDownloadDialog(activity, videoSeq, null);
                break;
            default:
                DownloadUtil.showResolutionChoiceDialog(activity, (long) this.model.product.getVideoSeq());
                break;
        }
    }

    public int getComingSoonVisibility() {
        return model.product.isComingSoonVisible() ? View.VISIBLE : View.GONE;
    }

    /**
     * The downloaded icon also covers paused and error-paused items, not just completed ones.
     */
    public int getDownloadedVisibility() {
        DownloadItemModel item = VDownloadManager.getInstance()
                .getDownloadItem(model.product.getVideoSeq());

        if (item != null && (item.getDownloadState() == DownloadState.COMPLETE || item.getDownloadState() == DownloadState.PAUSED || item.getDownloadState() == DownloadState.ERROR_PAUSED)) {
            return View.VISIBLE;
        }
        return View.GONE;
    }

    /**
     * Priced products and downloadable products both show the on-air date, or null when it is
     * absent; everything else gets a fixed string.
     */
    public String getAirDateText() {
        if (!ListUtils.isEmptyOrNull(model.product.getPricePolicies()) && model.product.getData() != null) {
            if (model.product.getData().onAirStartAt != null) {
                return AppTimeUtils.INSTANCE.formatOnAirDate(getContext(), model.product.getData().onAirStartAt);
            } else {
                return null;
            }
        } else if (model.product.hasDownloadRight() && model.product.getData() != null) {
            if (model.product.getData().onAirStartAt != null) {
                return AppTimeUtils.INSTANCE.formatOnAirDate(getContext(), model.product.getData().onAirStartAt);
            } else {
                return null;
            }
        } else {
            return getString(R.string.fz);

        }
    }

    /**
     * Queued or failed items dim the download icon to 30% to show it is not actionable.
     */
    public float getDownloadAlpha() {
        DownloadItemModel item = VDownloadManager.getInstance()
                .getDownloadItem(model.product.getVideoSeq());
        if (item != null && (item.getDownloadState() == DownloadState.QUEUE || item.getDownloadState() == DownloadState.ERROR_PAUSED)) {
            return 0.3f;
        }

        return 1.0f;
    }

    public int getNotDownloadingVisibility() {
        DownloadItemModel item = VDownloadManager.getInstance()
                .getDownloadItem(model.product.getVideoSeq());
        if (item == null) {
            return View.VISIBLE;
        }

        if (item.getDownloadState() == DownloadState.COMPLETE || item.getDownloadState() == DownloadState.DOWNLOADING) {
            return View.GONE;
        }

        return View.VISIBLE;
    }

    /**
     * Checks run in priority order: completed size first, then explicit non-downloadable, then
     * rights, then in-progress, future start and download right.
     */
    public String getDownloadStatusText() {
        DownloadItemModel item = VDownloadManager.getInstance()
                .getDownloadItem(model.product.getVideoSeq());
        if (item != null && item.getDownloadState() == DownloadState.COMPLETE) {
            return String.format("%s %s", DownloadUtil.formatSize(item.getVideoFileSizeBytes()), getString(R.string.tf));
        }

        // Only an explicit false hides the text here; a null downloadable falls through to the
        // later checks.
        boolean notDownload = model.product.getData() != null
                && model.product.getData().downloadable != null
                && !model.product.getData().downloadable;

        if (notDownload) {
            return "";
        }

        if (!isDownloadable()) {
            return getString(R.string.Kw);
        }

        if (item != null && item.getDownloadState() != DownloadState.NONE) {
            // There isn't status text in those cases
            return "";
        }

        if (model.product.getData() == null
                || TimeUtils.isFutureStart(model.product.getData().onAirStartAt)) {
            // There isn't status text in those cases
            return "";
        }

        if (!model.product.hasDownloadRight()) {
            // There isn't status text in those cases
            return "";
        }
        return getString(R.string.nf);
    }

    /**
     * Mirrors the status text rules; missing product data hides the button.
     */
    public int getDownloadButtonVisibility() {
        DownloadItemModel item = VDownloadManager.getInstance()
                .getDownloadItem(model.product.getVideoSeq());
        if (item != null && item.getDownloadState() == DownloadState.COMPLETE) {
            return View.VISIBLE;
        }

        if ((item != null && item.getDownloadState() != DownloadState.NONE)
                || model.product.getData() == null
                || TimeUtils.isFutureStart(model.product.getData().onAirStartAt)) {
            return View.GONE;
        }

        if (!model.product.hasDownloadRight()) {
            return View.GONE;
        }

        return View.VISIBLE;
    }

    public int getDownloadProgress() {
        DownloadItemModel item = VDownloadManager.getInstance()
                .getDownloadItem(model.product.getVideoSeq());

        // NONE and COMPLETE report 0 so the bar only shows active progress.
        if ((item != null && item.getDownloadState() != DownloadState.NONE && item.getDownloadState() != DownloadState.COMPLETE)) {
            return item.getProgressPercent();
        }

        return 0;
    }

    @Override
    public void onBind() {
        VDownloadManager.getInstance().addDownloadListener(this);
        updateDownloadViews();
    }

    @Override
    public void onUnbind() {
        VDownloadManager.getInstance().removeDownloadListener(this);
    }

    public int getProgressTextColor() {
        DownloadItemModel item = VDownloadManager.getInstance()
                .getDownloadItem(model.product.getVideoSeq());
        // Paused, error-paused and complete use the muted color; queued and downloading use the
        // accent color.
        if (item != null && (item.getDownloadState() == DownloadState.PAUSED
                || item.getDownloadState() == DownloadState.PAUSED
                || item.getDownloadState() == DownloadState.ERROR_PAUSED
                || item.getDownloadState() == DownloadState.COMPLETE)) {
            return Color.parseColor("#66000000");
        }
        return Color.parseColor("#00c6d3");
    }

    public int getResumeVisibility() {
        if (!(model.product.hasRights()
                && model.product.hasDownloadRight()
                && model.product.isVod()
                && model.product.isWatchable())) {
            return View.GONE;
        }

        DownloadItemModel item = VDownloadManager.getInstance()
                .getDownloadItem(model.product.getVideoSeq());

        // Resume is offered for states other than missing, complete or queued.
        if (item == null
                || item.getDownloadState() == DownloadState.COMPLETE
                || item.getDownloadState() == DownloadState.QUEUE) {
            return View.GONE;
        }
        return View.VISIBLE;
    }

    public int getProgressVisibility() {
        if (!(model.product.hasRights()
                && model.product.hasDownloadRight()
                && model.product.isVod()
                && model.product.isWatchable())) {
            return View.GONE;
        }

        DownloadItemModel item = VDownloadManager.getInstance()
                .getDownloadItem(model.product.getVideoSeq());

        // The bar is hidden when nothing has started or the download has finished.
        if (item == null
                || item.getDownloadState() == DownloadState.NONE
                || item.getDownloadState() == DownloadState.COMPLETE) {
            return View.GONE;
        }
        return View.VISIBLE;
    }

    public String getThumbUrl() {
        return model.product.getThumbUrl();
    }

    public int getDownloadingIconVisibility() {
        DownloadItemModel item = VDownloadManager.getInstance()
                .getDownloadItem(model.product.getVideoSeq());
        if (item == null) {
            return View.GONE;
        }

        if (item.getDownloadState() == DownloadState.DOWNLOADING) {
            return View.VISIBLE;
        }
        return View.GONE;
    }

    public int getInfoLayoutVisibility() {
        if (!isDownloadable()) {
            return View.GONE;
        }

        return View.VISIBLE;
    }

    /**
     * playTime is seconds stored as text; a non-numeric value throws NumberFormatException.
     */
    public String getPlayTimeText() {
        if ((model.product.getData() != null)
                && !StringUtils.isEmpty(model.product.getData().playTime)) {
            return TimeUtils.formatDurationSeconds(Integer.parseInt(model.product.getData().playTime));
        }

        return "";
    }

    /**
     * Hidden unless playTime parses to a positive number, so "0" hides it.
     */
    public int getPlayTimeVisibility() {
        if (model.product.getData() != null
                && !StringUtils.isEmpty(model.product.getData().playTime)
        ) {
            int playTime = Integer.valueOf(model.product.getData().playTime).intValue();
            if (playTime > 0) {
                return View.VISIBLE;
            }
        }
        return View.GONE;
    }

    public String getPriceText() {
        if (ListUtils.isEmptyOrNull(this.model.product.getPricePolicies())) {
            return "";
        }
        return ProductPriceExKt.getPriceText(model.product, this.context, model.userCoin);
    }

    /**
     * Purchase shows only for products without rights that are on sale and have price policies.
     */
    public int getPurchaseVisibility() {
        if (!model.product.hasRights()
                && model.product.getActualSaleStatus() == SaleStatus.SALE
                && !ListUtils.isEmptyOrNull(model.product.getPricePolicies())) {
            return View.VISIBLE;
        }

        return View.GONE;
    }

    public String getTitle() {
        return model.product.getTitle();
    }
}
