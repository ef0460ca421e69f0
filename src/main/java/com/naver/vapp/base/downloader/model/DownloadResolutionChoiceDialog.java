package com.naver.vapp.base.downloader.model;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.naver.vapp.R;
import com.naver.vapp.VApplication;
import com.naver.vapp.base.downloader.DownloadInfoCollector;
import com.naver.vapp.base.downloader.DownloadUtil;
import com.naver.vapp.base.downloader.VDownloadManager;
import com.naver.vapp.base.widget.alertdialog.VDialogBuilder;
import com.naver.vapp.base.widget.alertdialog.VDialogHelper;
import com.naver.vapp.model.store.Product;
import com.naver.vapp.shared.downloader.model.VodDownInfoVideoListModel;
import com.naver.vapp.shared.downloader.model.VodDownInfoVideoListModelKt;
import com.naver.vapp.shared.util.DeviceInfoUtil;
import com.naver.vapp.shared.util.DimenCalculator;
import com.naver.vapp.shared.util.ListUtils;
import com.naver.vapp.shared.util.NetworkUtil;

import java.util.List;

public class DownloadResolutionChoiceDialog {

    private Activity activity;
    private ListView listView;
    private Dialog dialog;
    private ResolutionListAdapter adapter;
    private DownloadInfoCollector infoCollector;
    private boolean cancelled;
    private ProgressBar progressBar;
    private int selectedIndex;
    private Product product;
    private boolean hideSize;
    private List<Integer> selectedPositions;


    /* 최종 다운로드할 그룹 id */
    private int groupId;

    /**
     * The public constructor always uses hideSize false, so the multi-download path is never taken
     * from here.
     */
    public DownloadResolutionChoiceDialog(Activity activity, Long videoSeq) {
        this(activity, videoSeq, false);
    }

    private View createContentView() {
        View layout = LayoutInflater.from(activity).inflate(R.layout.dialog_download_resolution, null);
        listView = (ListView) layout.findViewById(R.id.resolution_list_view);
        progressBar = (ProgressBar) layout.findViewById(R.id.loading_progress);
        adapter = new ResolutionListAdapter(hideSize);
        listView.setAdapter(adapter);
        return layout;
    }

    /**
     * Relies on selectedIndex pointing into the collected list. It stays 0 until the user
     * confirms.
     */
    private String getSelectedResolution() {
        return VodDownInfoVideoListModelKt.getTypeName(infoCollector.getVideoList().get(selectedIndex));
    }

    private void onInfoCollected(final Activity activity, DownloadInfoCollector collector, boolean succeeded) {
        // The collector may finish after the user has cancelled. In that case its result is
        // ignored.
        if (cancelled) {
            return;
        }
        if (succeeded) {
            List<VodDownInfoVideoListModel> videoList = collector.getVideoList();
            if (ListUtils.isEmptyOrNull(videoList)) {
                dialog.dismiss();
                showError(R.string.download_resolution_empty);
                return;
            }
            adapter.setItems(videoList);
            // The first resolution is preselected, so OK always has a checked row.
            listView.setItemChecked(0, true);
            progressBar.setVisibility(View.GONE);

            int deviceHeight = DeviceInfoUtil.getScreenHeightPixels(activity);
            if (deviceHeight <= 0) { return; }
            final int SPACE_BELOW_LIST_PX = DimenCalculator.getScaledDimenPx(this.activity, R.dimen.resolution_list_bottom_space);
            final int dialogListHeight = adapter.getCount() * DimenCalculator.getScaledDimenPx(this.activity, R.dimen.resolution_item_height) + SPACE_BELOW_LIST_PX;
            final int STATUSBAR_HEIGHT_PX = DeviceInfoUtil.getStatusBarHeight(VApplication.getInstance());
            final float DIALOG_NON_LIST_CONTENTS_SIZE = VDialogBuilder.getPaddingMedium() + VDialogBuilder.getTitleAreaHeight() ;
            // If the list plus title, padding and status bar is taller than the screen, the list
            // is shrunk to fit, with an extra 11dp margin.
            if (dialogListHeight + DIALOG_NON_LIST_CONTENTS_SIZE + STATUSBAR_HEIGHT_PX > deviceHeight) {
                ViewGroup.LayoutParams params = listView.getLayoutParams();
                params.height = (int)(deviceHeight - DIALOG_NON_LIST_CONTENTS_SIZE - STATUSBAR_HEIGHT_PX - DimenCalculator.dpToPxCached(11.0f));
                listView.setLayoutParams(params);
            }

        } else {
            dialog.dismiss();
            showError(DownloadUtil.getErrorMessageRes(collector.getErrorCode()));
        }
    }

    private void onCancelled(DialogInterface dialog) {
        dialog.dismiss();
        cancelled = true;
        infoCollector.cancel();
    }

    private void onChoiceClicked(DialogInterface dialog, int which) {
        if (cancelled) {
            return;
        }
        // While the list is still loading, OK does nothing and keeps waiting. Cancel stops the
        // collector.
        if (progressBar.getVisibility() == View.VISIBLE) {
            if (which != DialogInterface.BUTTON_POSITIVE) {
                infoCollector.cancel();
                this.dialog.dismiss();
            }
            return;
        }
        this.dialog.dismiss();
        if (which == DialogInterface.BUTTON_POSITIVE) {
            selectedIndex = listView.getCheckedItemPosition();
            confirmDownload();
        }
    }

    private void onMultiTaskFinished(final ProgressDialog progressDialog, MultiDownloadTask task, boolean succeeded) {
        // The task may finish after the screen closes. Dialogs are not shown on a finishing
        // activity.
        if (dialog == null || activity.isFinishing()) {
            return;
        }
        if (succeeded) {
            final List<DownloadItemModel> items = task.getItems();
            final long totalSize = task.getTotalSize();
            // Storage is checked against the first item's directory using task.getTotalSize().
            if (VDownloadManager.getInstance().hasEnoughStorage(items.get(0).getDownloadDirectory(), totalSize)) {
                VDownloadManager.getInstance().requestVideoDownloadList(groupId, items);
            } else {
                showDownloadFailed();
            }
        } else {
            showError(R.string.download_prepare_error);
        }
        progressDialog.dismiss();
    }

    private void onRetryClicked(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (which == DialogInterface.BUTTON_POSITIVE) {
            startDownload();
        }
    }

    private void startMultiDownload() {
        final ProgressDialog progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage(activity.getString(R.string.download_preparing));
        progressDialog.setIndeterminate(true);
        final MultiDownloadTask task = new MultiDownloadTask(selectedPositions, getSelectedResolution(),
                (task1, succeeded) -> onMultiTaskFinished(progressDialog, task1, succeeded));
        progressDialog.setOnCancelListener(dialog -> {
            task.cancel();
            dialog.dismiss();
        });
        progressDialog.show();
        task.start();
    }

    private void startSingleDownload() {
        // If no list entry matches the selected name, the size stays 0 and the storage check runs
        // with 0 bytes.
        long videoSizeBytes = 0;
        for (VodDownInfoVideoListModel item : infoCollector.getVideoList()) {
            if (getSelectedResolution().equals(VodDownInfoVideoListModelKt.getTypeName(item))) {
                videoSizeBytes = item.getSize();
                break;
            }
        }
        final DownloadItemModel task = new DownloadItemModel(infoCollector.getVideoModel(), getSelectedResolution());
        if (!VDownloadManager.getInstance().hasEnoughStorage(task.getDownloadDirectory(), videoSizeBytes)) {
            showDownloadFailed();
            return;
        }
        VDownloadManager.getInstance().requestVideoDownload(task);
    }

    private void startDownload() {
        // Multi-download is used only when sizes are hidden and more than one position is
        // selected.
        if (hideSize && selectedPositions.size() > 1) {
            startMultiDownload();
        } else {
            startSingleDownload();
        }
    }

    private void showError(int errorMsgResId){
        if (activity.isFinishing()) {
            return;
        }
        // With no network, the generic notify dialog is shown instead of the given error.
        if (!NetworkUtil.Companion.getInstance().isNetworkAvailable()) {
            VDialogHelper.createNotifyDialog(activity);
        } else if (errorMsgResId == R.string.download_unavailable_error) {
            VDialogHelper.createStopPlaybackDialog(activity);
        } else {
            new VDialogBuilder(activity)
                    .setMessageWrapperRes(errorMsgResId)
                    .setPositiveButton(R.string.ok, (dialog, which) -> dialog.dismiss())
                    .show();
        }
    }

    private void confirmDownload() {
        if (activity.isFinishing()) {
            return;
        }
        // Wi-Fi starts the download at once. Mobile data first asks the user. No network shows the
        // notify dialog.
        if (NetworkUtil.Companion.getInstance().isWifiConnected()) {
            startDownload();
        } else if (!NetworkUtil.Companion.getInstance().isNetworkAvailable()) {
            VDialogHelper.createNotifyDialog(activity);
        } else {
            DialogInterface.OnClickListener onClick = (dialog, which) -> onRetryClicked(dialog, which);
            new VDialogBuilder(activity)
                    .setMessageWrapperRes(R.string.download_mobile_data_confirm)
                    .setPositiveButton(R.string.ok, onClick)
                    .setNegativeButton(R.string.cancel, onClick)
                    .setOnCancelListener(DialogInterface::dismiss) // prevents download
                    .show();
        }
    }

    private void showDownloadFailed() {
        if (activity.isFinishing()) {
            return;
        }
        new VDialogBuilder(activity)
                .setMessageWrapperRes(R.string.download_storage_insufficient)
                .setPositiveButton(R.string.ok, (dialog, which) -> dialog.dismiss())
                .setOnCancelListener(DialogInterface::dismiss)
                .show();
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        dialog.setOnDismissListener(onDismissListener);
    }

    /**
     * The collector starts only after the dialog is shown, so its callback always has a visible
     * list and progress bar to update.
     */
    public void show() {
        dialog.show();
        progressBar.setVisibility(View.VISIBLE);
        infoCollector.start();
    }

    private DownloadResolutionChoiceDialog(Activity activity, Long videoSeq, boolean hideSize) {
        this.activity = activity;
        this.hideSize = hideSize;
        DownloadInfoCollector.DownloadInfoCollectorListener onFinish = (collector, succeeded) -> onInfoCollected(activity, collector, succeeded);
        infoCollector = new DownloadInfoCollector(videoSeq, onFinish);
        DialogInterface.OnCancelListener onCancel = this::onCancelled;
        DialogInterface.OnClickListener onClick = this::onChoiceClicked;
        dialog = new VDialogBuilder(activity)
                .setTitleRes(R.string.download_resolution_title)
                .setCustomView(createContentView())
                .setPositiveButton(R.string.ok, onClick)
                .setNegativeButton(R.string.cancel, onClick)
                .setOnCancelListener(onCancel)
                .create();
    }
}
