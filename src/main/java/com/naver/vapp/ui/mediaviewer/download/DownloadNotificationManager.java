package com.naver.vapp.ui.mediaviewer.download;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import com.naver.vapp.VApplication;
import com.naver.vapp.base.push.PushHelperLeftover;
import com.naver.vapp.base.util.PushHelper;
import com.naver.vapp.shared.util.ToastUtil;

/**
 * Shows toasts and notifications for downloads, one notification per URL.
 */
public class DownloadNotificationManager {
    private Context context;
    private NotificationManager notificationManager;

    public DownloadNotificationManager() {
        this.context = VApplication.getAppContext();
        this.notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private PendingIntent createProgressIntent(DownloadItem item) {
        Intent intent = new Intent(context, DownloadAlertDialogActivity.class);
        intent.putExtra("download_status", DownloadAlertDialogActivity.STATUS_PROGRESS);
        intent.putExtra("download_item", item);

        // The URL hash as request code keeps progress intents for different downloads apart.
        return PendingIntent.getActivity(context, getNotificationId(item), intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    private PendingIntent createCancelIntent(DownloadItem item) {
        Intent intent = new Intent(context, DownloadService.class);
        intent.putExtra("download_item", item);
        intent.setAction(DownloadService.ACTION_DOWNLOAD_CANCEL);

        // Request code 0 with FLAG_UPDATE_CURRENT means all cancel intents share one
        // PendingIntent, and the newest item's extras win.
        return PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    private PendingIntent createFailIntent(DownloadItem item) {
        Intent intent = new Intent(context, DownloadAlertDialogActivity.class);
        intent.putExtra("download_status", DownloadAlertDialogActivity.STATUS_FAIL);
        intent.putExtra("download_item", item);

        return PendingIntent.getActivity(context, getNotificationId(item), intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * Two URLs with the same hash share a notification.
     */
    private int getNotificationId(DownloadItem item) {
        return item.getUrl().hashCode();
    }

    private PendingIntent createSuccessIntent(DownloadItem item) {
        // Opens the shared image gallery, not the saved file itself.
        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // Request code 0 is shared by every success intent; FLAG_ONE_SHOT lets it fire once.
        return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
    }

    public void showFailure(DownloadItem item) {
        ToastUtil.postResourceToast(item.getType().getFailResId(), Toast.LENGTH_SHORT);

        NotificationCompat.Builder builder = PushHelperLeftover.createBuilder(context);
        builder.setSmallIcon(PushHelper.getSmallIconResId());
        builder.setTicker(context.getString(item.getType().getFailResId()));
        builder.setContentTitle(context.getString(item.getType().getFailResId()));
        builder.setContentText(null);
        builder.setAutoCancel(true);
        builder.setContentIntent(createFailIntent(item));

        Notification notification = builder.build();

        // Cancel first so the ongoing progress notification is replaced, not merged.
        notificationManager.cancel(getNotificationId(item));
        notificationManager.notify(getNotificationId(item), notification);
    }

    public void showProgress(DownloadItem item) {
        ToastUtil.postResourceToast(item.getType().getProgressResId(), Toast.LENGTH_SHORT);

        NotificationCompat.Builder builder = PushHelperLeftover.createBuilder(context);
        builder.setSmallIcon(PushHelper.getSmallIconResId());
        builder.setTicker(context.getString(item.getType().getProgressResId()));
        builder.setContentTitle(context.getString(item.getType().getProgressResId()));
        builder.setContentText(null);
        builder.setAutoCancel(true);
        builder.setContentIntent(createProgressIntent(item));

        Notification notification = builder.build();

        notificationManager.notify(getNotificationId(item), notification);
    }

    public void showSuccess(DownloadItem item) {
        ToastUtil.postResourceToast(item.getType().getSuccessResId(), Toast.LENGTH_SHORT);

        NotificationCompat.Builder builder = PushHelperLeftover.createBuilder(context);
        builder.setSmallIcon(PushHelper.getSmallIconResId());
        builder.setTicker(context.getString(item.getType().getSuccessResId()));
        builder.setContentTitle(context.getString(item.getType().getSuccessResId()));
        builder.setContentText(null);
        builder.setAutoCancel(true);
        builder.setContentIntent(createSuccessIntent(item));

        Notification notification = builder.build();

        notificationManager.cancel(getNotificationId(item));
        notificationManager.notify(getNotificationId(item), notification);
    }

    /**
     * Builds a new notification on each call with no toast, so it can run on every progress tick.
     */
    public void updateProgress(DownloadItem item, int downloadPercentage, long downloadedSize, long totalSize) {
        NotificationCompat.Builder builder = PushHelperLeftover.createBuilder(context);
        builder.setContentTitle(context.getString(item.getType().getProgressResId()));
        builder.setSmallIcon(PushHelper.getSmallIconResId());
        builder.setTicker(context.getString(item.getType().getProgressResId()));
        builder.setContentIntent(createProgressIntent(item));

        // Percent text only appears when the total size is known.
        if (downloadPercentage >= 0 && totalSize > 0) {
            builder.setContentText(downloadPercentage + "%");
        }

        // Zero or negative percentage shows an indeterminate bar.
        if (downloadPercentage <= 0) {
            builder.setProgress(0, 0, true);
        } else {
            builder.setProgress(100, downloadPercentage, false);
        }

        Notification notification = builder.build();
        notificationManager.notify(getNotificationId(item), notification);
    }
}
