package com.naver.vapp.base.downloader;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import com.naver.vapp.R;
import com.naver.vapp.VApplication;
import com.naver.vapp.base.push.PushHelperLeftover;
import com.naver.vapp.model.common.VideoModel;
import com.naver.vapp.ui.home.HomeActivity;

/**
 * Shows one ongoing download as a progress notification. It reuses id 3148, so it replaces the
 * service's foreground notification instead of adding a second one.
 */
public class DownloadNotifier
{
	private NotificationManager notificationManager;
	private NotificationCompat.Builder builder;
	private int lastProgress = 0;
	private String statusText;

	public DownloadNotifier(Context context, VideoModel model)
	{
		notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);

		builder = createBuilder(context, model);
		builder.setProgress(100, 0, false);

		statusText = context.getString(R.string.download_notification_progress);
		builder.setContentText(statusText);
	}

	/**
	 * Request code 0 and only FLAG_IMMUTABLE mean every call matches and reuses one existing
	 * PendingIntent that opens HomeActivity.
	 */
	private PendingIntent createContentIntent()
	{
		Intent notificationIntent = new Intent(VApplication.getContext(), HomeActivity.class);

		return PendingIntent.getActivity(VApplication.getContext(), 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE);
	}

	private NotificationCompat.Builder createBuilder(Context context, VideoModel model)
	{
		NotificationCompat.Builder builder = PushHelperLeftover.createBuilderForChannel(context);

		String title = model.getTitle();
		builder.setContentTitle(title);
		builder.setSmallIcon(android.R.drawable.stat_sys_download);

		builder.setContentIntent(createContentIntent());
		return builder;
	}

	public void cancelNotification()
	{
		notificationManager.cancel(3148);
	}

	public Notification getNotification()
	{
		return builder.build();
	}

	/**
	 * Only whole-percent changes repost the notification. If progress moves from 41.2 to 41.9,
	 * both truncate to 41, so the second call returns without notifying.
	 */
	public void updateProgress(double progress, long downloadBytes, long totalBytes)
	{
		// The cast truncates toward zero, so 99.99 shows as 99 until the caller reports 100.
		int intProgress = (int)progress;
		if (lastProgress == intProgress) {
			return;
		}

		lastProgress = intProgress;
		builder.setProgress(100, intProgress, false);
		String text = String.format("%s(%s/%s)", statusText, DownloadUtil.formatSize(downloadBytes), DownloadUtil.formatSize(totalBytes));

		Notification notification = builder.setContentText(text).build();
		notificationManager.notify(3148, notification);
	}
}
