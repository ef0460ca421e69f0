package com.naver.vapp.downloader;

import android.app.Activity;

import com.naver.vapp.R;
import com.naver.vapp.alertdialog.VDialogHelper;
import com.naver.vapp.downloader.model.DownloadItemModel;
import com.naver.vapp.downloader.model.MultiDownloadTask;
import com.naver.vapp.utils.NetworkUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Whole-playlist download: the videos are queued as one group (the playlist seq) through
 * VDownloadManager, which reports the group's state to its listeners.
 */
public class DownloadActions {

    public static void startAll(final Activity activity, final int groupId, List<Integer> videoSeqs) {
        if (!NetworkUtil.isNetworkAvailable()) {
            VDialogHelper.showNetworkErrorNoFinishDialog(activity);
            return;
        }
        // "" matches no resolution, so each video gets its first listed one (the chooser's default).
        new MultiDownloadTask(new ArrayList<>(videoSeqs), "", (task, success) -> {
            if (activity.isFinishing()) {
                return;
            }
            List<DownloadItemModel> items = task.getItems();
            if (!success || items.isEmpty()) {
                VDialogHelper.showResourceMessageDialog(activity, R.string.error_temporary, false);
            } else if (!VDownloadManager.getInstance().hasEnoughStorage(items.get(0).getDownloadDir(), task.getTotalSize())) {
                VDialogHelper.showResourceMessageDialog(activity, R.string.download_error_storage, false);
            } else {
                VDownloadManager.getInstance().requestVideoDownloadList(groupId, items);
            }
        }).start();
    }

    public static void cancelAll(Activity activity, int groupId, List<Integer> videoSeqs) {
        DownloadUtil.showCancelQueueDialog(activity, groupId, videoSeqs);
    }
}
