package com.naver.vapp.downloader;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.BaseExpandableListAdapter;

import com.naver.vapp.R;
import com.naver.vapp.alertdialog.VDialogBuilder;
import com.naver.vapp.alertdialog.VDialogHelper;
import com.naver.vapp.downloader.model.DownloadResolutionChoiceDialog;
import com.naver.vapp.model.v.VResponseModel;
import com.naver.vapp.model.v2.store.Product;
import com.naver.vapp.utils.DeviceInfoUtil;
import com.naver.vapp.utils.NetworkUtil;
import com.naver.vapp.base.util.SecurityUtils;

import java.util.List;
import java.util.Locale;

public class DownloadUtil {

    private final static String RESOLUTION_144P = "144P";
    private final static String RESOLUTION_270P = "270P";

    private final static String RESOLUTION_360P = "360P";
    private final static String RESOLUTION_360P_PLUS = "360P+";
    private final static String RESOLUTION_480P = "480P";
    private final static String RESOLUTION_720P = "720P";
    private final static String RESOLUTION_1080P = "1080P";

    /**
     * Only one of the dialogs here is open at a time. The other show methods return quietly while
     * this is set, and each dismiss listener clears it.
     */
    private static Object currentDialog;

    public static void showVideoDownloadDialog(Activity activity, Product product) {
        // Throws here instead of returning, so callers must check their inputs. A video seq of 0
        // is allowed.
        if (activity == null || product == null || product.getVideoSeq() < 0) {
            throw new IllegalArgumentException("showVideoDownloadDialog activity is null || videoSeq < 0");
        }

        // 이전 버전 상품(비디오)에 대한 구매 불가
        if (!SecurityUtils.isValidAndroidVersion()) {
            VDialogHelper.showResourceMessageDialog(activity, R.string.previous_version_buy_restrict, false);
            return;
        }

        // 루팅 체크
        if (DeviceInfoUtil.isRootedOrEmulator()) {
            showRootingWarning(activity);
            return;
        }

        DownloadResolutionChoiceDialog dialog = new DownloadResolutionChoiceDialog(activity, product);
        // Unlike the other show methods, this one does not check currentDialog first, so it
        // replaces whatever dialog is being tracked.
        currentDialog = dialog;
        dialog.setOnDismissListener(dialog1 -> currentDialog = null);
        dialog.show();
    }

    public static void showContinueDownloadDialog(Context context, int videoSeq, BaseExpandableListAdapter downloadingAdapter) {
        if (currentDialog != null) {
            return;
        }

        if (context == null || videoSeq < 0) {
            throw new IllegalArgumentException("showVideoDownloadDialog activity is null || videoSeq < 0");
        }

        DialogInterface.OnClickListener clickListener = (dialogInterface, which) -> {
            // Assumes the context is an Activity. Any other Context makes this cast fail when a
            // button is pressed.
            Activity activity = (Activity) context;
            if (activity.isFinishing()) {
                dialogInterface.dismiss();
                return;
            }

            if (which == DialogInterface.BUTTON_POSITIVE) {
                // 네트워크 조건 체크
                if (!NetworkUtil.isNetworkAvailable()) {
                    dialogInterface.dismiss();
                    VDialogHelper.showNetworkErrorNoFinishDialog(activity);
                    return;
                }

                // 루팅 체크
                if (DeviceInfoUtil.isRootedOrEmulator()) {
                    showRootingWarning(activity);
                    // Returns without dismissing, so the continue dialog stays open under the
                    // warning.
                    return;
                }

                // 다운로드 재시작
                VDownloadManager.getInstance().resumeDownload(videoSeq);

                if (null != downloadingAdapter) {
                    downloadingAdapter.notifyDataSetChanged();
                }
            }
            dialogInterface.dismiss();
        };

        Dialog dialog = new VDialogBuilder(context)
                .setMessage(R.string.download_continue)
                .setPositiveButton2(R.string.download, clickListener)
                .setNegativeButton(R.string.cancel, clickListener)
                .create();

        currentDialog = dialog;
        dialog.setOnDismissListener(dialog1 -> currentDialog = null);
        dialog.show();
    }

    public static void showCancelQueueDialog(Activity activity, int videoSeq, List<Integer> childSeqList) {
        if (currentDialog != null) {
            return;
        }

        // An empty child list is rejected. The videoSeq itself is not checked here.
        if (activity == null || childSeqList == null || childSeqList.size() < 1) {
            throw new IllegalArgumentException("showVideoDownloadDialog activity is null || videoSeqList.size < 1");
        }

        DialogInterface.OnClickListener clickListener = (dialogInterface, which) -> {
            if (which == DialogInterface.BUTTON_POSITIVE) {
                VDownloadManager.getInstance().cancelDownloadListItem(videoSeq, childSeqList);
            }
            dialogInterface.dismiss();
        };

        Dialog dialog = new VDialogBuilder(activity)
                .setMessage(R.string.download_waiting_cancel)
                .setPositiveButton2(R.string.ok, clickListener)
                .setNegativeButton(R.string.cancel, clickListener)
                .create();

        currentDialog = dialog;
        dialog.setOnDismissListener(dialog1 -> currentDialog = null);
        dialog.show();
    }

    public static void showCancelWaitDialog(Context context, int videoSeq, BaseExpandableListAdapter downloadingAdapter) {
        if (currentDialog != null) {
            return;
        }

        if (context == null || videoSeq < 0) {
            throw new IllegalArgumentException("showVideoDownloadDialog activity is null || videoSeq < 0");
        }

        DialogInterface.OnClickListener clickListener = (dialogInterface, which) -> {
            if (which == DialogInterface.BUTTON_POSITIVE) {
                VDownloadManager.getInstance().cancelDownload(videoSeq);

                if (null != downloadingAdapter) {
                    downloadingAdapter.notifyDataSetChanged();
                }
            }
            dialogInterface.dismiss();
        };

        Dialog dialog = new VDialogBuilder(context)
                .setMessage(R.string.download_waiting_cancel)
                .setPositiveButton2(R.string.ok, clickListener)
                .setNegativeButton(R.string.cancel, clickListener)
                .create();

        currentDialog = dialog;
        dialog.setOnDismissListener(dialog1 -> currentDialog = null);
        dialog.show();
    }

    public static void showDeleteDialog(Activity activity, int videoSeq, Runnable doAfterDelete) {
        if (currentDialog != null) {
            return;
        }

        if (activity == null || videoSeq < 0) {
            throw new IllegalArgumentException("showVideoDownloadDialog activity is null || videoSeq < 0");
        }

        DialogInterface.OnClickListener clickListener = (dialogInterface, which) -> {
            if (which == DialogInterface.BUTTON_POSITIVE) {
                // The string is the reason passed to the manager for this deletion.
                VDownloadManager.getInstance().deleteDownloadedVideo(videoSeq, "User deleted");
                if (null != doAfterDelete) {
                    doAfterDelete.run();
                }
            }
            dialogInterface.dismiss();
        };

        Dialog dialog = new VDialogBuilder(activity)
                .setMessage(R.string.downloaded_delete)
                .setPositiveButton2(R.string.delete, clickListener)
                .setNegativeButton(R.string.cancel, clickListener)
                .create();

        currentDialog = dialog;
        dialog.setOnDismissListener(dialog1 -> currentDialog = null);
        dialog.show();
    }

    /**
     * 0 gives "0" with no unit. Up to and including exactly 1 GiB the value is in MB, e.g. 1536
     * KiB gives "1.50MB". Above that it is in GB. Locale.US keeps the decimal point a dot.
     */
    public static String formatFileSize(long size) {
        String value;
        if (size == 0) {
            value = "0";
        } else if (size > 1024L * 1024L * 1024L) {
            value = String.format(Locale.US, "%.2fGB", (double) size / (1024L * 1024L * 1024L));
        } else {
            value = String.format(Locale.US, "%.2fMB", (double) size / (1024 * 1024));
        }
        return value;
    }

    /**
     * Codes not listed here, and null, fall back to the temporary error message.
     */
    public static int getErrorMessageRes(VResponseModel.VCode errorType) {
        if (errorType == VResponseModel.VCode.UNDEFINED_CODE) {
            return R.string.error_temporary;
        } else if (errorType == VResponseModel.VCode.RESTRICTED_COUNTRY) {
            return R.string.error_closed_video;
        } else if (errorType == VResponseModel.VCode.RECTRICTED_VIDEO
                || errorType == VResponseModel.VCode.INVALID_VIDEO_SEQ) {
            return R.string.video_error_closed;
        } else if (errorType == VResponseModel.VCode.UPCOIMG_VIDEO) {
            return R.string.live_end_no_series;
        } else if (errorType == VResponseModel.VCode.NO_RIGHT) {
            return R.string.buy_guide;
        } else if (errorType == VResponseModel.VCode.EXCEED_LIMITED_DEVICES || errorType == VResponseModel.VCode.NOT_REGISTERED_DEVICE) {
            return R.string.buy_device_error;
        } else if (errorType == VResponseModel.VCode.EXCEED_LIVE_LIMITED_DEVICES) {
            return R.string.buy_device_error_play;
        }
        return R.string.error_temporary;
    }

    /**
     * Matching is exact and case-sensitive, so "720p" gets the fallback. A null resolution throws.
     */
    public static int getResolutionIconRes(String resolution) {
        if (resolution.equals(RESOLUTION_144P)) {
            return R.drawable.series_144p_icon;
        } else if (resolution.equals(RESOLUTION_270P)) {
            return R.drawable.series_270p_icon;
        } else if (resolution.equals(RESOLUTION_360P) || resolution.equals(RESOLUTION_360P_PLUS)) {
            return R.drawable.series_360p_icon;
        } else if (resolution.equals(RESOLUTION_480P)) {
            return R.drawable.series_480p_icon;
        } else if (resolution.equals(RESOLUTION_720P)) {
            return R.drawable.series_720p_icon;
        } else if (resolution.equals(RESOLUTION_1080P)) {
            return R.drawable.series_fullhd_icon;
        }
        // Unknown labels get the 144P icon.
        return R.drawable.series_144p_icon;
    }

    private static void showRootingWarning(Activity activity) {
        new VDialogBuilder(activity)
                .setMessage(activity.getString(R.string.buy_error_rooting) + "\n" + "(" + DeviceInfoUtil.getLastMessage() + ")")
                .setPositiveButton2(R.string.ok, (dialog, which) -> dialog.dismiss()).show();
    }
}
