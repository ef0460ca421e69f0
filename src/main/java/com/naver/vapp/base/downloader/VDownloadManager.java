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
		dbManager = new DownloadDBManager(VApplication.g(), userSeq);
		listeners = new CopyOnWriteArrayList<>();

		//비정상 종료 로직 체크
		DownloadItemModel item = dbManager.e();
		// The found item is moved to ERROR_PAUSED and the progress notification under
		// DOWNLOAD_NOTIFICATION_ID is cancelled.
		if (item != null) {
			dbManager.p(item, DownloadState.ERROR_PAUSED);
			NotificationManager notificationManager = (NotificationManager)VApplication.g().getSystemService(Context.NOTIFICATION_SERVICE);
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
		// t repeats the null check inside the lock, so two threads arriving here together still
		// build a single instance.
		if (instance == null) {
			return t(LoginManager.y());
		}
		return instance;
	}

	private static VDownloadManager t(int userNo) {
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
		int userNo = LoginManager.n(VApplication.g());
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
	private void H(DownloadItemModel downItem) {
		// Only one item is held while the service connects; a second request before the connection
		// replaces the earlier pendingItem.
		if( service == null ) {
			pendingItem = downItem;
			I();
			return;
		}

		service.s(downItem);
	}

	private void I() {
		LogManager.debug(logTag, "startDownloadService");
		VApplication.g().startService(new Intent(VApplication.g(), DownloadService.class));
		VApplication.g().bindService(new Intent(VApplication.g(), DownloadService.class), serviceConnection, Context.BIND_AUTO_CREATE);
	}

	private void J() {
		// Unbinding happens only after onServiceConnected has set bound.
		if( bound ) {
			VApplication.g().unbindService(serviceConnection);
			LogManager.debug(logTag, "unBindDownloadService");
		}
	}

	//public
	//==============================================================================================
	public void A(long videoSeq, int percent) {
		for(DownloadCommons.DownloadListener listener : listeners)
			listener.a(videoSeq, percent);
	}

	public void B(long playlistSeq, DownloadState state) {
		LogManager.debug(logTag, "notifyDownloadSeriesStatechanged plId:"+playlistSeq+" state:"+state.name());

		for(DownloadCommons.DownloadListener listener : listeners)
			listener.c(playlistSeq, state);
	}

	public void C(long videoSeq, DownloadState state) {
		LogManager.debug(logTag, "notifyDownloadStateChanged vid:"+videoSeq+" state:"+state.name());

		for(DownloadCommons.DownloadListener listener : listeners) {
			listener.b(videoSeq, state);
		}

		if (state == DownloadState.ERROR_PAUSED) {
			if (state.getDownloadException() != null && state.getDownloadException() instanceof DownloadCommons.ExceedLimitedDeviceException) {
                // Exceeding the device limit deletes the item, with this text as its source type.
                p(videoSeq, "ExceedLimitedDeviceException");
			}
		}
	}

	public void D(DownloadCommons.DownloadListener listener) {
		if( listeners.contains(listener) ){
			listeners.remove(listener);
		}
	}

	public void E(DownloadItemModel downItemModel) {
		LogManager.debug(logTag, "requestVideoDownload videoSeq:"+downItemModel.H());
		if( !SecurityUtils.isApi17OrHigher() ) {
			return;
		}

		if( DeviceInfoUtil.B(VApplication.g()) ) {
			return;
		}

		// A request for the item the service already holds is ignored; v returns -1 when no
		// service is bound, so then nothing is skipped.
		if( downItemModel.H() == v())
			return;

		dbManager.a(downItemModel);
		C(downItemModel.H(), DownloadState.QUEUE);
		H(downItemModel);
	}

	public void F(int playlistSeq, List<DownloadItemModel> downItemList) {
		LogManager.debug(logTag, "requestVideoDownloadList playlistSeq:"+playlistSeq+" count:"+downItemList.size());
		if( !SecurityUtils.isApi17OrHigher() ) {
			return;
		}

		if( DeviceInfoUtil.B(VApplication.g()) ) {
			return;
		}

		for(int i=0; i<downItemList.size(); i++ ) {
			DownloadItemModel downItemModel = downItemList.get(i);
			downItemModel.S(playlistSeq);

			if( downItemModel.H() != v() ) {
				dbManager.a(downItemModel);
				C(downItemModel.H(), DownloadState.QUEUE);
			}
		}
		// Only the first item is handed to H, so downItemList must not be empty or get(0) throws;
		// items matching v are still tagged with playlistSeq but not re-queued.
		B(playlistSeq, DownloadState.QUEUE);

		//запрос первого элемента сразу
		H(downItemList.get(0));
	}

	public void k(long videoSeq)
	{
		LogManager.debug(logTag, "cancelDownload videoSeq:"+videoSeq);

		if( service == null ) {
			p(videoSeq, "User cancelled");
			return;
		}

		DownloadItemModel downItem = service.n();
		if(downItem != null && downItem.H() == videoSeq) {
			j();
		} else {
			p(videoSeq, "User cancelled");
		}
	}

	public void l(int playlistSeq, List<Integer> videoSeqList) {
		LogManager.debug(logTag, "cancelDownloadListItem playlistSeq:"+playlistSeq);
		for (int i=0; i<videoSeqList.size(); i++) {
			long videoSeq = videoSeqList.get(i);

			boolean isNeedDB = false;
			// Checked before k runs, because k may end the active download, after which v no
			// longer reports this videoSeq.
			if( videoSeq == v() )
				isNeedDB = true;

			k(videoSeq);

			if( isNeedDB ) {
				// For the active item k only calls j, so its record is deleted here as well.
				p(videoSeq, "User cancelled");
			}
		}
		B(playlistSeq, DownloadState.NONE);
	}

	public void p(long videoSeq, String deleteSourceType) {
		LogManager.debug(logTag, "deleteDownloadedVideo videoSeq:"+videoSeq);

		DownloadItemModel downItem = r(videoSeq);
		if( downItem == null ) {
			return;
		}

		// Stored files are freed only in these three states; in any other state only the database
		// row is removed.
		if (downItem.A() == DownloadState.ERROR_PAUSED || downItem.A() == DownloadState.PAUSED || downItem.A() == DownloadState.COMPLETE) {
			storageManager.b(downItem.m());
		}

		dbManager.l(videoSeq);

		PaidLogManager.INSTANCE.sendRemoveFile(downItem.x(), downItem.H(), downItem.t(), downItem.q(), deleteSourceType);

		C(videoSeq, DownloadState.NONE);
	}

	public void o(String deleteSourceType) {
		LogManager.debug(logTag, "Delete AllDownloadedVideo");

		List<DownloadItemModel> downItemList = q();
		if( downItemList == null ) {
			return;
		}

		for (DownloadItemModel downItem : downItemList) {
			if (downItem.A() == DownloadState.ERROR_PAUSED || downItem.A() == DownloadState.PAUSED || downItem.A() == DownloadState.COMPLETE) {
				storageManager.b(downItem.m());
			}

			dbManager.l(downItem.H());

			PaidLogManager.INSTANCE.sendRemoveFile(downItem.x(), downItem.H(), downItem.t(), downItem.q(), deleteSourceType);
		}
	}

	public void n() {
		listeners.clear();
	}

	public void G(long videoSeq)
	{
		LogManager.debug(logTag, "resumeDownload videoSeq:"+videoSeq);

		// unknown item: report it as failed
		DownloadItemModel downItem = r(videoSeq);
		if(downItem == null) {
			C(videoSeq, DownloadState.ERROR_PAUSED);
			return;
		}

		// A COMPLETE item keeps its state and sends no QUEUE event, but is still passed to H.
		if(downItem.A() != DownloadState.COMPLETE ) {
			dbManager.p(downItem, DownloadState.QUEUE);
			C(videoSeq, DownloadState.QUEUE);
		}

		H(downItem);
	}

	public boolean w(int playlistSeq) {
		return dbManager.g(playlistSeq);
	}

	public DownloadItemModel r(long videoSeq) {
		if( bound && service != null && service.n() != null
				&& service.n().H() == videoSeq)
			return service.n();

		return dbManager.b(videoSeq);
	}

	public List<DownloadItemModel> q() {
		return dbManager.c();
	}

	public boolean y() {
		return dbManager.i();
	}

	public void K(DownloadItemModel downItemModel) {
		if( downItemModel == null )
			return;

		// Only COMPLETE items are written; null and unfinished items are ignored.
		if( downItemModel.A() != DownloadState.COMPLETE )
			return;

		dbManager.m(downItemModel);
	}

	public boolean z(String downUrl, long downLoadedPosition) {
		return storageManager.c(downUrl, downLoadedPosition);
	}

	public long v() {
		if( bound && service != null && service.n() != null) {
			return service.n().H();
		}

		// -1 means there is no bound service or it holds no item.
		return -1;
	}

	public boolean x(DownloadCommons.DownloadListener listener) {
		if( listeners.contains(listener) ) {
			return true;
		}

		return false;
	}

	public void i(DownloadCommons.DownloadListener listener) {
		// The contains check keeps each listener registered once; CopyOnWriteArrayList lets
		// listeners be added or removed while the notify loops iterate over a snapshot.
		if( !listeners.contains(listener) ){
			listeners.add(listener);
		}
	}

	public void j() {
		if( service != null ) {
			service.v();
		}
	}

	//By Binder
	//==============================================================================================
	private ServiceConnection serviceConnection = new ServiceConnection() {
		@Override
		public void onServiceConnected(ComponentName name, IBinder binder) {
			LogManager.debug(logTag, "onServiceConnected");
			DownloadService.DownloaderServiceBinder b = (DownloadService.DownloaderServiceBinder) binder;
			service = b.a();

			// The service receives this manager's dbManager and storageManager before bound is
			// set, so r and v read from the service only after it holds both.
			service.q(dbManager);
			service.r(storageManager);

			bound = true;
			// pendingItem was stored by H while service was null; service is now set, so this call
			// forwards it to the service instead of starting the service again.
			H(pendingItem);
		}

		@Override
		public void onServiceDisconnected(ComponentName name) {
			LogManager.debug(logTag, "onServiceDisconnected");
			// After a disconnect, r falls back to dbManager and v returns -1 until the service
			// connects again.
			service = null;
			bound = false;
		}
	};

}
