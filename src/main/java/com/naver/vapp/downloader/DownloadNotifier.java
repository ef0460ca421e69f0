package com.naver.vapp.downloader;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;

import androidx.core.app.NotificationCompat;

import com.naver.vapp.R;
import com.naver.vapp.VApplication;
import com.naver.vapp.model.v.common.VideoModel;
import com.naver.vapp.ui.common.SplashActivity;
import com.naver.vapp.ui.main.base.BaseTabView;

import tv.vlive.feature.scheme.host.Purchased;
import tv.vlive.push.PushHelperLeftover;

/**
 * Download Progress를 notification으로 보여주기 위한 기능 지원 클래스
 */
public class DownloadNotifier
{
	/**
	 * Notification Progress UI를 위해서 필요한 정보
	 */
	private NotificationManager notificationManager;
	/**
	 * Reused for every update, so progress and text accumulate on one builder.
	 */
	private NotificationCompat.Builder builder;

	/**
	 * 마지막 보고된 Progress값과 다른 값이 설정되어야지만 표시한다.
	 */
	private int lastProgress = 0;
	private String contentText;

	public DownloadNotifier(Context context, VideoModel video)
	{
		notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		builder = createBuilder(context, video);
		builder.setProgress(100, 0, false);
		contentText = context.getString(R.string.downloading);
		builder.setContentText(contentText);
	}

	private PendingIntent createContentIntent()
	{
		Intent notificationIntent = new Intent(VApplication.getAppContext(), SplashActivity.class);
		notificationIntent.setData(Uri.parse(
				"globalv://" + Purchased.class.getSimpleName().toLowerCase() +
				"?tab=" + BaseTabView.TabType.VLIVE_PLUS.toString() +
				"&stamp=" + SystemClock.uptimeMillis()));

		// Request code 0 and only FLAG_IMMUTABLE, so instances share one PendingIntent slot. The
		// stamp in the URI changes per call.
		return PendingIntent.getActivity(VApplication.getAppContext(), 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE);
	}

	public void updateProgress(double percent, long downloadedSize, long totalSize)
	{
		// Fractions are truncated, e.g. 42.9 shows as 42. The notification is only reposted when
		// the integer changes.
		int progress = (int)percent;
		if (lastProgress != progress)
		{
			lastProgress = progress;
			builder.setProgress(100, progress, false);
			String progressText = String.format("%s(%s/%s)", contentText, DownloadUtil.formatFileSize(downloadedSize), DownloadUtil.formatFileSize(totalSize));
			Notification notification = builder.setContentText(progressText).build();
			// Uses one fixed ID for every download, so concurrent tasks overwrite each other's
			// progress notification. cancelNotification must use the same ID.
			notificationManager.notify(3148, notification);
		}
	}

	public Notification buildNotification()
	{
		return builder.build();
	}

	/**
	 * 다운로드 notification을 위한 builder를 생성한다.
	 */
	private NotificationCompat.Builder createBuilder(Context context, VideoModel video)
	{
		NotificationCompat.Builder builder = PushHelperLeftover.createNotificationBuilder(context);
		builder.setContentTitle(video.getTitle());
		builder.setSmallIcon(android.R.drawable.stat_sys_download);
		builder.setContentIntent(createContentIntent());
		return builder;
	}

	public void cancelNotification()
	{
		notificationManager.cancel(3148);
	}
}
