package com.naver.vapp.downloader.model;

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
import com.naver.vapp.alertdialog.VDialogBuilder;
import com.naver.vapp.alertdialog.VDialogHelper;
import com.naver.vapp.downloader.DownloadInfoCollector;
import com.naver.vapp.downloader.DownloadUtil;
import com.naver.vapp.downloader.VDownloadManager;
import com.naver.vapp.model.v2.store.Product;
import com.naver.vapp.utils.DeviceInfoUtil;
import com.naver.vapp.utils.DimenCalculator;
import com.naver.vapp.utils.NetworkUtil;

import java.util.List;

import tv.vlive.log.analytics.AnalyticsLogger;

/**
 * 다운로드 해상도 선택 다이얼로그
 */
public class DownloadResolutionChoiceDialog {
    /**
     * Owns the resolution dialog for one product: it fetches the file list with a
     * DownloadInfoCollector, then starts a single download or a multi-video download for the
     * resolution picked.
     */
    private Activity activity;
    private Dialog dialog;
    private ListView listView;
    private ProgressBar progressBar;
    private ResolutionListAdapter adapter;
    private boolean cancelled;
    private Product product;
    private DownloadInfoCollector infoCollector;
    private int selectedPosition;
    private boolean multiSelect;
    private List<Integer> videoSeqs;
    private int downloadId;

    /**
     * Public entry point; multi-select is always off here, so only the single-download path is
     * reachable through this constructor.
     */
    public DownloadResolutionChoiceDialog(Activity activity, Product product) {
        this(activity, product, false);
    }

    private View createContentView() {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_video_download, null);
        listView = view.findViewById(R.id.list);
        progressBar = view.findViewById(R.id.progress_bar);
        adapter = new ResolutionListAdapter(multiSelect);
        listView.setAdapter(adapter);
        return view;
    }

    /**
     * Resolves every video in videoSeqs at the chosen resolution behind a cancellable progress
     * dialog, then checks storage against the summed size before queueing the list.
     */
    private void downloadMultiple() {
        ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setMessage(activity.getString(R.string.download_wating));
        dialog.setIndeterminate(true);
        MultiDownloadTask downloadTask = new MultiDownloadTask(videoSeqs, getSelectedResolution(),
                (task, success) -> {
                    // The task can finish after the chooser or activity is gone; without this
                    // guard error dialogs would be shown on a finishing activity.
                    if (this.dialog == null || activity.isFinishing()) {
                        return;
                    }
                    if (success) {
                        List<DownloadItemModel> items = task.getItems();
                        long size = task.getTotalSize();

                        // Storage is checked once against the total size in the first item's
                        // download directory, so all items are assumed to share that directory.
                        if (VDownloadManager.getInstance().hasEnoughStorage(items.get(0).getDownloadDir(), size)) {
                            VDownloadManager.getInstance().requestVideoDownloadList(downloadId, items);
                        } else {
                            showStorageError();
                        }
                    } else {
                        showError(R.string.error_temporary);
                    }
                    // This dismisses the progress dialog, not the chooser, because the lambda
                    // parameter shadows nothing here and dialog is the local.
                    dialog.dismiss();
                });
        dialog.setOnCancelListener(dialog1 -> {
            downloadTask.cancel();
            dialog1.dismiss();
        });
        dialog.show();
        downloadTask.start();
    }

    /**
     * Size stays 0 when no list entry matches the selected resolution, so the storage check then
     * only needs zero bytes.
     */
    private void downloadSingle() {
        List<VodDownInfoVideoListModel> result = infoCollector.getFileInfoList();
        long size = 0;
        for (VodDownInfoVideoListModel model : result) {
            if (getSelectedResolution().equals(model.getResolution())) {
                size = model.size;
                break;
            }
        }
        DownloadItemModel item = new DownloadItemModel(infoCollector.getVideo(),
                getSelectedResolution());
        if (!VDownloadManager.getInstance().hasEnoughStorage(item.getDownloadDir(), size)) {
            showStorageError();
        } else {
            VDownloadManager.getInstance().requestVideoDownload(item);
        }
    }

    private void startDownload() {
        AnalyticsLogger.event().sendDownloadEvent(product.productId, product.productName);

        // A multi-select dialog with one or no sequence still takes the single path, which reads
        // the collector already loaded for the product.
        if (!multiSelect || videoSeqs.size() <= 1) {
            downloadSingle();
        } else {
            downloadMultiple();
        }
    }

    /**
     * Downloads start at once on Wi-Fi; on other networks the user must confirm first, and with no
     * network only an error is shown.
     */
    private void confirmDownload() {
        if (activity.isFinishing()) {
            return;
        }
        if (NetworkUtil.isWifiConnected()) {
            startDownload();
        } else {
            if (!NetworkUtil.isNetworkAvailable()) {
                VDialogHelper.showNetworkErrorNoFinishDialog(activity);
                return;
            }
            DialogInterface.OnClickListener listener = (dialog, which) -> {
                dialog.dismiss();
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    startDownload();
                }
            };
            new VDialogBuilder(activity).setMessage(R.string.download_alert)
                    .setPositiveButton2(R.string.ok, listener)
                    .setNegativeButton(R.string.cancel, listener)
                    .setOnCancelListener(DialogInterface::dismiss)
                    .show();
        }
    }

    private void showStorageError() {
        if (activity.isFinishing()) {
            return;
        }
        new VDialogBuilder(activity).setMessage(R.string.download_error_storage).setPositiveButton2(
                R.string.ok, (dialog, which) -> dialog.dismiss()).setOnCancelListener(
                DialogInterface::dismiss).show();
    }

    /**
     * Builds the dialog and collector but starts nothing; show() starts the fetch, so the listener
     * may only touch views created by createContentView().
     */
    private DownloadResolutionChoiceDialog(Activity activity, Product product, boolean multi) {
        this.product = product;
        this.activity = activity;
        this.multiSelect = multi;
        int videoSeq = product.getVideoSeq();

        DownloadInfoCollector.DownloadInfoCollectorListener infoCollectorListener = (collector, success) -> {
            // Set by the cancel listener, so a result arriving after the user backed out is
            // dropped instead of updating a dismissed dialog.
            if (cancelled) {
                return;
            }
            if (success) {
                adapter.setItems(collector.getFileInfoList());
                // The first resolution is checked by default, so getSelectedResolution() has a
                // valid position even if the user just taps OK.
                listView.setItemChecked(0, true);
                progressBar.setVisibility(View.GONE);

                int screenHeightPixels = DeviceInfoUtil.getScreenHeightPixels();
                // Without a known screen height the list is left at its natural height.
                if (screenHeightPixels <= 0) {
                    return;
                }
                int contentHeight =
                        (adapter.getCount() * DimenCalculator.getScaledDimensionPx(activity,
                                R.dimen.resolution_itemview_height)) +
                                DimenCalculator.getScaledDimensionPx(activity,
                                        R.dimen.dialog_video_download_padding_bottom);
                int statusHeight = DeviceInfoUtil.getStatusBarHeight(VApplication.getContext());

                // Caps the list so list, buttons, title area and status bar fit on screen; the
                // extra 11dp leaves a margin below the list.
                if (contentHeight + VDialogBuilder.getButtonHeight() +
                        VDialogBuilder.getTitleAreaHeight() + statusHeight > screenHeightPixels) {
                    ViewGroup.LayoutParams layoutParams = listView.getLayoutParams();
                    layoutParams.height =
                            (int) (screenHeightPixels - VDialogBuilder.getButtonHeight() -
                                    VDialogBuilder.getTitleAreaHeight() - statusHeight -
                                    DimenCalculator.dpToPxCached(11.0F));
                    listView.setLayoutParams(layoutParams);
                }
            } else {
                dialog.dismiss();
                showError(DownloadUtil.getErrorMessageRes(collector.getErrorCode()));
            }
        };
        infoCollector = new DownloadInfoCollector(videoSeq, infoCollectorListener);

        DialogInterface.OnCancelListener cancelListener = dialog -> {
            dialog.dismiss();
            cancelled = true;
            infoCollector.cancel();
        };
        DialogInterface.OnClickListener listener = (dialog, which) -> {
            if (cancelled) {
                return;
            }
            // While the list is still loading, OK is ignored and the dialog stays open; Cancel
            // stops the fetch and closes it.
            if (progressBar.getVisibility() == View.VISIBLE) {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    return;
                }
                infoCollector.cancel();
                this.dialog.dismiss();
                return;
            }
            this.dialog.dismiss();
            if (which == DialogInterface.BUTTON_POSITIVE) {
                selectedPosition = listView.getCheckedItemPosition();
                confirmDownload();
            }
        };

        dialog = new VDialogBuilder(activity).setTitle(R.string.resolution)
                .setCustomView(createContentView())
                .setPositiveButton2(R.string.ok, listener)
                .setNegativeButton(R.string.cancel, listener)
                .setOnCancelListener(cancelListener)
                .create();
    }

    /**
     * Reads the collector's current list at selectedPosition, so it must only be called after a
     * successful fetch and with a checked item.
     */
    private String getSelectedResolution() {
        return infoCollector.getFileInfoList().get(selectedPosition).getResolution();
    }

    public void show() {
        dialog.show();
        progressBar.setVisibility(View.VISIBLE);
        infoCollector.start();
    }

    /**
     * A lost connection takes precedence over the given message, and the device error resource
     * gets its own dialog.
     */
    private void showError(int resId) {
        if (activity.isFinishing()) {
            return;
        }
        if (!NetworkUtil.isNetworkAvailable()) {
            VDialogHelper.showNetworkErrorNoFinishDialog(activity);
        } else if (resId == R.string.buy_device_error) {
            VDialogHelper.showDeviceManagementDialog(activity);
        } else {
            new VDialogBuilder(activity).setMessage(resId)
                    .setPositiveButton2(R.string.ok,
                            (dialog, which) -> dialog.dismiss())
                    .show();
        }
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        dialog.setOnDismissListener(onDismissListener);
    }
}
