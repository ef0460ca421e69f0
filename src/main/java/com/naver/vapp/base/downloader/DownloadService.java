package com.naver.vapp.base.downloader;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.naver.vapp.R;
import com.naver.vapp.VApplication;
import com.naver.vapp.base.downloader.model.DownloadItemModel;
import com.naver.vapp.base.push.PushHelperLeftover;
import com.naver.vapp.shared.log.LogManager;
import com.naver.vapp.ui.home.HomeActivity;

import java.util.ArrayList;

/**
 * Runs one DownloadItemTask at a time. Items finished during this run collect in pendingItems for
 * the summary notification.
 */
public class DownloadService extends Service
{
	private static final String TAG = DownloadService.class.getSimpleName();

	private final IBinder binder = new DownloaderServiceBinder();

	// currentTask 접근 동기화용 객체
	private Object lock = new Object();

	// 다운로드가 완료된 항목 목록
	private ArrayList<DownloadItemModel> pendingItems = new ArrayList<>();

	private StorageManager storageManager;
	private DownloadDBManager dbManager;
	private DownloadItemTask currentTask;

	private Handler mainHandler = new Handler(Looper.getMainLooper());

	private DownloadCommons.DownloadListener listener = new DownloadCommons.DownloadListener()
	{
		@Override
		public void onProgress(final long videoSeq, final int value)
		{
			mainHandler.post(new Runnable()
			{
				@Override
				public void run()
				{
					updateProgress(videoSeq, value);
				}
			});
		}

		// This runs on the task's thread. The DB writes happen here, before the handoff, and the
		// state handling is posted to the main thread.
		@Override
		public void onStateChanged(final long videoSeq, final DownloadState state)
		{
			if (LogManager.INSTANCE.isDebugEnabled()) {
				LogManager.log(TAG, "DownloadService stateChange:" + state.name());
			}

			// This reads currentTask without the lock, so a state callback that arrives after
			// currentTask was cleared would fail here.
			DownloadItemModel item = currentTask.getDownloadItem();

			dbManager.updateState(item, state);

			// The downloaded size is saved only on a pause, so the item can resume from that
			// offset.
			if (state == DownloadState.PAUSED || state == DownloadState.ERROR_PAUSED) {
				dbManager.updateDownloadedSize(item.getVideoSeq(), item.getDownloadedSize());
			}

			mainHandler.post(new Runnable()
			{
				@Override
				public void run()
				{
					handleStateChange(videoSeq, state);
				}
			});
		}

		@Override
		public void onStateUpdated(final long videoSeq, final DownloadState state)
		{
			mainHandler.post(new Runnable()
			{
				@Override
				public void run()
				{
					VDownloadManager.getInstance().updatePlaylistState(videoSeq, state);
				}
			});
		}
	};

	private Notification createForegroundNotification()
	{
		NotificationCompat.Builder builder = PushHelperLeftover.createBuilderForChannel(getApplicationContext());
		String title = getString(R.string.download_notification_title);
		builder.setContentTitle(title);

		String message = getString(R.string.download_notification_progress);
		builder.setContentText(message);
		builder.setSmallIcon(android.R.drawable.stat_sys_download);

		builder.setContentIntent(createPendingIntent(3148));

		return builder.build();
	}

	private PendingIntent createPendingIntent(int id)
	{
		Intent notificationIntent = new Intent(VApplication.getContext(), HomeActivity.class);

		return PendingIntent.getActivity(VApplication.getContext(), 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE);
	}

	/**
	 * 다운로드 완료 처리
	 */
	private void onDownloadComplete()
	{
		DownloadItemModel item = currentTask.getDownloadItem();
		pendingItems.add(item);

		dbManager.updateState(item, DownloadState.COMPLETE);

		showQueuedNotification();

		VDownloadManager.getInstance().updateState(item.getVideoSeq(), DownloadState.COMPLETE);

		synchronized (lock) {
			currentTask = null;
		}

		// A playlist counts as COMPLETE only once none of its items are still in progress. A
		// playlistSeq of 0 or less means the item is not in a playlist.
		if (item.getDownloadGroupId() > 0) {
			int groupId = item.getDownloadGroupId();
			if (!VDownloadManager.getInstance().isPlaylistInProgress(groupId)) {
				listener.onStateUpdated(groupId, DownloadState.COMPLETE);
			}
		}

		requestDownload(null);
	}

	private void handleError(DownloadState state)
	{
		DownloadItemModel item = currentTask.getDownloadItem();

		if (state.getDownloadException() != null && state.getDownloadException() instanceof DownloadCommons.ExceedLimitedDeviceException) {
			showNotification((int)item.getVideoSeq(), item.getTitle(), getString(R.string.download_error_device_limit), android.R.drawable.stat_sys_warning);
		} else {
			showNotification((int)item.getVideoSeq(), item.getTitle(), getString(R.string.download_error_paused), android.R.drawable.stat_sys_warning);
		}

		if (item.getDownloadGroupId() > 0 && this.listener != null) {
			listener.onStateUpdated(item.getDownloadGroupId(), state);
		}

		// After an error the whole service stops, and the items left in the queue do not start.
		finishService();
	}

	private void handlePaused()
	{
		DownloadItemModel item = currentTask.getDownloadItem();
		showNotification((int)item.getVideoSeq(), item.getTitle(), getString(R.string.download_paused), android.R.drawable.stat_sys_download_done);

		if (item.getDownloadGroupId() > 0 && this.listener != null) {
			listener.onStateUpdated(item.getDownloadGroupId(), DownloadState.PAUSED);
		}

		synchronized (lock) {
			currentTask = null;
		}

		// The false flag suppresses the all-complete toast when a pause empties the queue.
		startNextDownload(null, false);
	}

	private void updateProgress(long videoSeq, int value)
	{
		VDownloadManager.getInstance().updateProgress(videoSeq, value);
	}

	private void handleStateChange(long videoSeq, DownloadState state)
	{
		if (state == DownloadState.COMPLETE) {
			onDownloadComplete();
		} else {
			VDownloadManager.getInstance().updateState(videoSeq, state);
			if (state == DownloadState.ERROR_PAUSED) {
				handleError(state);
			} else if (state == DownloadState.PAUSED) {
				handlePaused();
			}
		}
	}

	private void showQueuedNotification()
	{
		int size = pendingItems.size();
		if (size == 0)
			return;

		// The title names the newest finished item and counts the others. With 3 pending items, it
		// shows the last title and 2.
		DownloadItemModel item = pendingItems.get(pendingItems.size() - 1);

		String title;
		if (pendingItems.size() > 1) {
			title = String.format(getString(R.string.download_complete_multiple), item.getTitle(), pendingItems.size() - 1);
		} else {
			title = item.getTitle();
		}

		// Id 3149 keeps one shared completion notification that is replaced on each finish. Error
		// and pause notifications use the video seq, cast to int, as their id.
		showNotification(3149, title, getString(R.string.download_complete), android.R.drawable.stat_sys_download_done);
	}

	private void showNotification(int id, String title, String message, int smallIcon)
	{
		NotificationCompat.Builder builder = PushHelperLeftover.createBuilderForChannel(getApplicationContext());
		builder.setContentTitle(title);
		builder.setContentText(message);

		builder.setSmallIcon(smallIcon);
		builder.setContentIntent(createPendingIntent(id));
		builder.setAutoCancel(true);

		((NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE)).notify(id, builder.build());
	}

	@Nullable
	@Override
	public IBinder onBind(Intent intent)
	{
		return binder;
	}

	public class DownloaderServiceBinder extends Binder
	{
		public DownloadService getService()
		{
			return DownloadService.this;
		}
	}

	public void setDbManager(DownloadDBManager dbManager)
	{
		this.dbManager = dbManager;
	}

	public void setStorageManager(StorageManager storageManager)
	{
		this.storageManager = storageManager;
	}

	/**
	 * 전달된 항목, 없으면 DB의 다음 항목의 다운로드를 시작한다. 더 받을 항목이 없으면 완료 토스트를 표시하고 서비스를 끝낸다.
	 *
	 * @param initialDownloadItem 먼저 받을 항목, 없으면 null
	 */
	public void requestDownload(DownloadItemModel initialDownloadItem)
	{
		startNextDownload(initialDownloadItem, true);
	}

	/**
	 * 현재 다운로드 작업을 취소한다.
	 */
	public void stopDownload()
	{
		if (LogManager.INSTANCE.isDebugEnabled()) {
			LogManager.log(TAG, "stopDownload");
		}

		synchronized (lock) {
			if (currentTask != null) {
				currentTask.cancel();
			}
		}
	}

	/**
	 * @return 현재 다운로드 중인 항목, 없으면 null
	 */
	public DownloadItemModel getCurrentItem()
	{
		if (currentTask != null) {
			return currentTask.getDownloadItem();
		}
		return null;
	}

	/**
	 * This returns early while a task exists, so repeated requests never start a second download.
	 */
	private void startNextDownload(DownloadItemModel userSelectedItem, boolean showCompleteToast)
	{
		if (currentTask != null)
			return;

		// A caller-supplied item takes priority over the DB queue.
		DownloadItemModel item = userSelectedItem != null ? userSelectedItem : dbManager.findNextQueued();

		if (item == null) {
			if (showCompleteToast && pendingItems.size() > 0) {
				Toast.makeText(getApplicationContext(), R.string.download_all_complete, Toast.LENGTH_SHORT).show();
			}

			finishService();
			return;
		}

		startDownload(item);
	}

	private void startDownload(DownloadItemModel item)
	{
		if (currentTask != null) {
			return;
		}

		synchronized (lock) {
			currentTask = new DownloadItemTask(getApplicationContext(), item, storageManager, listener);
		}

		// The service is promoted to the foreground before the task starts, so it keeps running
		// while the download proceeds.
		startForeground(3148, createForegroundNotification());
		this.currentTask.start();
	}

	/**
	 * Stopping the foreground with true also removes the 3148 progress notification.
	 */
	private void finishService()
	{
		synchronized (lock) {
			currentTask = null;
		}
		stopForeground(true);
		stopSelf();
	}
}
