package com.naver.vapp.base.downloader;

import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.naver.vapp.VApplication;
import com.naver.vapp.base.downloader.model.DownloadItemModel;
import com.naver.vapp.base.util.SecurityUtils;
import com.naver.vapp.shared.log.LogManager;
import com.naver.vapp.shared.manager.LoginManager;
import com.naver.vapp.shared.util.DeviceInfoUtil;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class VDownloadManager {
	public static final int DOWNLOAD_NOTIFICATION_ID = 3148;
	public static final int DOWNLOAD_COMPLETE_NOTIFICATION_ID = 3149;

	private static final String logTag = "VDownloadManager";

	private static VDownloadManager instance;
	private int userSeq = 0;

	private DownloadService service;
	private boolean bound;
	private CopyOnWriteArrayList<DownloadCommons.DownloadListener> listeners;
	private DownloadItemModel pendingItem;
	private DownloadDBManager dbManager;
	private StorageManager storageManager = new StorageManager();

	private VDownloadManager(int userNo) {
		this.userSeq = userNo;
		dbManager = new DownloadDBManager(VApplication.getAppContext(), userSeq);
		listeners = new CopyOnWriteArrayList<>();

		//비정상 종료 로직 체크
		DownloadItemModel item = dbManager.findDownloading();
		// The found item is moved to ERROR_PAUSED and the progress notification under
		// DOWNLOAD_NOTIFICATION_ID is cancelled.
		if (item != null) {
			dbManager.updateState(item, DownloadState.ERROR_PAUSED);
			NotificationManager notificationManager = (NotificationManager)VApplication.getAppContext().getSystemService(Context.NOTIFICATION_SERVICE);
			notificationManager.cancel(DOWNLOAD_NOTIFICATION_ID);
		}
	}

	public static void recreateInstance(int userNo) {
		if (instance != null) {
			// An existing instance is replaced only when it belongs to another user; when none
			// exists yet, nothing is created here and getInstance or getOfflineInstance create it later.
			if (instance.userSeq != userNo) {
				synchronized (VDownloadManager.class) {
					instance = new VDownloadManager(userNo);
				}
			}
		}
	}

	public static VDownloadManager getInstance() {
		// createInstance repeats the null check inside the lock, so two threads arriving here together still
		// build a single instance.
		if (instance == null) {
			return createInstance(LoginManager.getUserSeq());
		}
		return instance;
	}

	private static VDownloadManager createInstance(int userNo) {
		if (instance == null) {
			synchronized (VDownloadManager.class) {
				if (instance == null) {
					instance = new VDownloadManager(userNo);
				}
			}
		}
		return instance;
	}

	public static VDownloadManager getOfflineInstance() {
		int userNo = LoginManager.getSavedUserSeq(VApplication.getAppContext());
		// The instance is reused only when it belongs to the logged-in userNo; otherwise a new one
		// replaces it and the constructor's check runs again for that user.
		if (instance != null&& instance.userSeq == userNo) {
			return instance;
		}

		synchronized (VDownloadManager.class) {
			instance = new VDownloadManager(userNo);
			return instance;
		}
	}

	//private
	//==============================================================================================
	private void requestDownload(DownloadItemModel downItem) {
		// Only one item is held while the service connects; a second request before the connection
		// replaces the earlier pendingItem.
		if( service == null ) {
			pendingItem = downItem;
			startDownloadService();
			return;
		}

		service.requestDownload(downItem);
	}

	private void startDownloadService() {
		LogManager.debug(logTag, "startDownloadService");
		VApplication.getAppContext().startService(new Intent(VApplication.getAppContext(), DownloadService.class));
		VApplication.getAppContext().bindService(new Intent(VApplication.getAppContext(), DownloadService.class), serviceConnection, Context.BIND_AUTO_CREATE);
	}

	private void unbindDownloadService() {
		// Unbinding happens only after onServiceConnected has set bound.
		if( bound ) {
			VApplication.getAppContext().unbindService(serviceConnection);
			LogManager.debug(logTag, "unBindDownloadService");
		}
	}

	//public
	//==============================================================================================
	public void updateProgress(long videoSeq, int percent) {
		for(DownloadCommons.DownloadListener listener : listeners)
			listener.onProgress(videoSeq, percent);
	}

	public void updatePlaylistState(long playlistSeq, DownloadState state) {
		LogManager.debug(logTag, "notifyDownloadSeriesStatechanged plId:"+playlistSeq+" state:"+state.name());

		for(DownloadCommons.DownloadListener listener : listeners)
			listener.onStateUpdated(playlistSeq, state);
	}

	public void updateState(long videoSeq, DownloadState state) {
		LogManager.debug(logTag, "notifyDownloadStateChanged vid:"+videoSeq+" state:"+state.name());

		for(DownloadCommons.DownloadListener listener : listeners) {
			listener.onStateChanged(videoSeq, state);
		}

		if (state == DownloadState.ERROR_PAUSED) {
			if (state.getDownloadException() != null && state.getDownloadException() instanceof DownloadCommons.ExceedLimitedDeviceException) {
                // Exceeding the device limit deletes the item, with this text as its source type.
                deleteDownloadedVideo(videoSeq, "ExceedLimitedDeviceException");
			}
		}
	}

	public void removeDownloadListener(DownloadCommons.DownloadListener listener) {
		if( listeners.contains(listener) ){
			listeners.remove(listener);
		}
	}

	public void requestVideoDownload(DownloadItemModel downItemModel) {
		LogManager.debug(logTag, "requestVideoDownload videoSeq:"+downItemModel.getVideoSeq());
		if( !SecurityUtils.isApi17OrHigher() ) {
			return;
		}

		if( DeviceInfoUtil.isRootedOrEmulator(VApplication.getAppContext()) ) {
			return;
		}

		// A request for the item the service already holds is ignored; getCurrentVideoSeq returns -1 when no
		// service is bound, so then nothing is skipped.
		if( downItemModel.getVideoSeq() == getCurrentVideoSeq())
			return;

		dbManager.insert(downItemModel);
		updateState(downItemModel.getVideoSeq(), DownloadState.QUEUE);
		requestDownload(downItemModel);
	}

	public void requestVideoDownloadList(int playlistSeq, List<DownloadItemModel> downItemList) {
		LogManager.debug(logTag, "requestVideoDownloadList playlistSeq:"+playlistSeq+" count:"+downItemList.size());
		if( !SecurityUtils.isApi17OrHigher() ) {
			return;
		}

		if( DeviceInfoUtil.isRootedOrEmulator(VApplication.getAppContext()) ) {
			return;
		}

		for(int i=0; i<downItemList.size(); i++ ) {
			DownloadItemModel downItemModel = downItemList.get(i);
			downItemModel.setDownloadGroupId(playlistSeq);

			if( downItemModel.getVideoSeq() != getCurrentVideoSeq() ) {
				dbManager.insert(downItemModel);
				updateState(downItemModel.getVideoSeq(), DownloadState.QUEUE);
			}
		}
		// Only the first item is handed to requestDownload, so downItemList must not be empty or get(0) throws;
		// items matching the current download are still tagged with playlistSeq but not re-queued.
		updatePlaylistState(playlistSeq, DownloadState.QUEUE);

		//запрос первого элемента сразу
		requestDownload(downItemList.get(0));
	}

	public void cancelDownload(long videoSeq)
	{
		LogManager.debug(logTag, "cancelDownload videoSeq:"+videoSeq);

		if( service == null ) {
			deleteDownloadedVideo(videoSeq, "User cancelled");
			return;
		}

		DownloadItemModel downItem = service.getCurrentItem();
		if(downItem != null && downItem.getVideoSeq() == videoSeq) {
			stopCurrent();
		} else {
			deleteDownloadedVideo(videoSeq, "User cancelled");
		}
	}

	public void cancelDownloadListItem(int playlistSeq, List<Integer> videoSeqList) {
		LogManager.debug(logTag, "cancelDownloadListItem playlistSeq:"+playlistSeq);
		for (int i=0; i<videoSeqList.size(); i++) {
			long videoSeq = videoSeqList.get(i);

			boolean isNeedDB = false;
			// Checked before cancelDownload runs, because it may end the active download, after which the current seq no
			// longer reports this videoSeq.
			if( videoSeq == getCurrentVideoSeq() )
				isNeedDB = true;

			cancelDownload(videoSeq);

			if( isNeedDB ) {
				// For the active item cancelDownload only stops it, so its record is deleted here as well.
				deleteDownloadedVideo(videoSeq, "User cancelled");
			}
		}
		updatePlaylistState(playlistSeq, DownloadState.NONE);
	}

	public void deleteDownloadedVideo(long videoSeq, String deleteSourceType) {
		LogManager.debug(logTag, "deleteDownloadedVideo videoSeq:"+videoSeq);

		DownloadItemModel downItem = getDownloadItem(videoSeq);
		if( downItem == null ) {
			return;
		}

		// Stored files are freed only in these three states; in any other state only the database
		// row is removed.
		if (downItem.getDownloadState() == DownloadState.ERROR_PAUSED || downItem.getDownloadState() == DownloadState.PAUSED || downItem.getDownloadState() == DownloadState.COMPLETE) {
			storageManager.deleteRecursively(downItem.getDownloadDirectory());
		}

		dbManager.deleteByVideoSeq(videoSeq);

		PaidLogManager.INSTANCE.sendRemoveFile(downItem.getProductId(), downItem.getVideoSeq(), downItem.getResolutionType(), downItem.getDownloadedPath(), deleteSourceType);

		updateState(videoSeq, DownloadState.NONE);
	}

	public void deleteAllDownloadedVideos(String deleteSourceType) {
		LogManager.debug(logTag, "Delete AllDownloadedVideo");

		List<DownloadItemModel> downItemList = getDownloadItems();
		if( downItemList == null ) {
			return;
		}

		for (DownloadItemModel downItem : downItemList) {
			if (downItem.getDownloadState() == DownloadState.ERROR_PAUSED || downItem.getDownloadState() == DownloadState.PAUSED || downItem.getDownloadState() == DownloadState.COMPLETE) {
				storageManager.deleteRecursively(downItem.getDownloadDirectory());
			}

			dbManager.deleteByVideoSeq(downItem.getVideoSeq());

			PaidLogManager.INSTANCE.sendRemoveFile(downItem.getProductId(), downItem.getVideoSeq(), downItem.getResolutionType(), downItem.getDownloadedPath(), deleteSourceType);
		}
	}

	public void clearListeners() {
		listeners.clear();
	}

	public void resumeDownload(long videoSeq)
	{
		LogManager.debug(logTag, "resumeDownload videoSeq:"+videoSeq);

		// unknown item: report it as failed
		DownloadItemModel downItem = getDownloadItem(videoSeq);
		if(downItem == null) {
			updateState(videoSeq, DownloadState.ERROR_PAUSED);
			return;
		}

		// A COMPLETE item keeps its state and sends no QUEUE event, but is still passed to requestDownload.
		if(downItem.getDownloadState() != DownloadState.COMPLETE ) {
			dbManager.updateState(downItem, DownloadState.QUEUE);
			updateState(videoSeq, DownloadState.QUEUE);
		}

		requestDownload(downItem);
	}

	public boolean isPlaylistInProgress(int playlistSeq) {
		return dbManager.hasCompletedInPlaylist(playlistSeq);
	}

	public DownloadItemModel getDownloadItem(long videoSeq) {
		if( bound && service != null && service.getCurrentItem() != null
				&& service.getCurrentItem().getVideoSeq() == videoSeq)
			return service.getCurrentItem();

		return dbManager.findByVideoSeq(videoSeq);
	}

	public List<DownloadItemModel> getDownloadItems() {
		return dbManager.findCompleted();
	}

	public boolean hasDownloadItems() {
		return dbManager.hasCompleted();
	}

	public void updateCompletedDownload(DownloadItemModel downItemModel) {
		if( downItemModel == null )
			return;

		// Only COMPLETE items are written; null and unfinished items are ignored.
		if( downItemModel.getDownloadState() != DownloadState.COMPLETE )
			return;

		dbManager.updateItem(downItemModel);
	}

	public boolean hasEnoughStorage(String downUrl, long downLoadedPosition) {
		return storageManager.hasEnoughSpace(downUrl, downLoadedPosition);
	}

	public long getCurrentVideoSeq() {
		if( bound && service != null && service.getCurrentItem() != null) {
			return service.getCurrentItem().getVideoSeq();
		}

		// -1 means there is no bound service or it holds no item.
		return -1;
	}

	public boolean hasDownloadListener(DownloadCommons.DownloadListener listener) {
		if( listeners.contains(listener) ) {
			return true;
		}

		return false;
	}

	public void addDownloadListener(DownloadCommons.DownloadListener listener) {
		// The contains check keeps each listener registered once; CopyOnWriteArrayList lets
		// listeners be added or removed while the notify loops iterate over a snapshot.
		if( !listeners.contains(listener) ){
			listeners.add(listener);
		}
	}

	public void stopCurrent() {
		if( service != null ) {
			service.stopDownload();
		}
	}

	//By Binder
	//==============================================================================================
	private ServiceConnection serviceConnection = new ServiceConnection() {
		@Override
		public void onServiceConnected(ComponentName name, IBinder binder) {
			LogManager.debug(logTag, "onServiceConnected");
			DownloadService.DownloaderServiceBinder b = (DownloadService.DownloaderServiceBinder) binder;
			service = b.getService();

			// The service receives this manager's dbManager and storageManager before bound is
			// set, so getDownloadItem and getCurrentVideoSeq read from the service only after it holds both.
			service.setDbManager(dbManager);
			service.setStorageManager(storageManager);

			bound = true;
			// pendingItem was stored by requestDownload while service was null; service is now set, so this call
			// forwards it to the service instead of starting the service again.
			requestDownload(pendingItem);
		}

		@Override
		public void onServiceDisconnected(ComponentName name) {
			LogManager.debug(logTag, "onServiceDisconnected");
			// After a disconnect, getDownloadItem falls back to dbManager and the current seq is -1 until the service
			// connects again.
			service = null;
			bound = false;
		}
	};

}
