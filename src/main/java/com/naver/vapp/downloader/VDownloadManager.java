package com.naver.vapp.downloader;

import com.naver.vapp.base.downloader.StorageManager;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.naver.vapp.VApplication;
import com.naver.vapp.auth.LoginManager;
import com.naver.vapp.downloader.model.DownloadItemModel;
import com.naver.vapp.utils.DeviceInfoUtil;
import com.naver.vapp.utils.LogManager;
import com.naver.vapp.utils.SecurityUtils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Per-user download coordinator. It owns the DB and storage managers for one userSeq and forwards
 * work to DownloadService once it is bound. Listeners are held in a copy-on-write list so
 * callbacks may add or remove listeners while a notification loop runs.
 */
public class VDownloadManager {
    private static final String TAG = VDownloadManager.class.getSimpleName();

    public static final int NOTIFICATION_ID = 3148;
    public static final int SERIES_NOTIFICATION_ID = 3149;

    private static VDownloadManager instance;

    private DownloadService downloadService;
    private boolean isServiceBound;
    private CopyOnWriteArrayList<DownloadCommons.DownloadListener> downloadListeners;
    private int userSeq = 0;
    private DownloadDBManager dbManager;
    private StorageManager storageManager;
    private DownloadItemModel pendingDownloadItem;

    private VDownloadManager(int userSeq) {
        storageManager = new StorageManager();
        this.userSeq = userSeq;
        dbManager = new DownloadDBManager(VApplication.getContext(), this.userSeq);
        downloadListeners = new CopyOnWriteArrayList<>();

        // No service is bound while this constructor runs, so a row still marked as downloading
        // cannot really be in progress. It is moved to ERROR_PAUSED and its ongoing notification
        // is cancelled.
        DownloadItemModel itemModel = dbManager.getDownloadingItem();
        if (itemModel != null) {
            // If the status is downloading, update status
            dbManager.updateState(itemModel, DownloadState.ERROR_PAUSED);
            // Cancel notification about downloading
            NotificationManager notificationManager = (NotificationManager)VApplication.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.cancel(VDownloadManager.NOTIFICATION_ID);
        }
    }

    /**
     * Creates the manager for LoginManager.getUserSeq() on first use only. Later calls return it
     * without checking the user again; getCurrentInstance does that check.
     */
    public static VDownloadManager getInstance() {
        if (null == instance) {
            return getInstance(LoginManager.getUserSeq());
        }
        return instance;
    }

    /**
     * Compares against the stored user seq. When it differs, as after a login or logout, a new
     * manager is built so the DB manager points at that user's data.
     */
    public static VDownloadManager getCurrentInstance() {
        int currentUserSeq = LoginManager.getStoredUserSeq();
        if (null != instance && instance.userSeq == currentUserSeq) {
            return instance;
        }

        // Login/out case
        synchronized(VDownloadManager.class) {
            return instance = new VDownloadManager(currentUserSeq);
        }
    }

    /**
     * The DB and storage managers are handed to the service before the pending item is enqueued,
     * because the service works through them.
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName className, IBinder binder) {
            LogManager.debug(TAG, "onServiceConnected");
            DownloadService.DownloaderServiceBinder downloaderServiceBinder = (DownloadService.DownloaderServiceBinder) binder;
            downloadService = downloaderServiceBinder.getService();
            downloadService.setDBManager(dbManager);
            downloadService.setStorageManager(storageManager);
            isServiceBound = true;
            // This is the item enqueueDownload saved while the service was still unbound.
            enqueueDownload(pendingDownloadItem);
        }

        @Override
        public void onServiceDisconnected(ComponentName className) {
            LogManager.debug(TAG, "onServiceDisconnected");
            downloadService = null;
            isServiceBound = false;
        }
    };

    /**
     * The service is started as well as bound so it can outlive the binding. The binder arrives
     * later in serviceConnection.onServiceConnected.
     */
    private void startDownloadService() {
        LogManager.debug(TAG, "startDownloadService");
        VApplication.getContext().startService(new Intent(VApplication.getContext(), DownloadService.class));
        VApplication.getContext().bindService(
                new Intent(VApplication.getContext(), DownloadService.class),
                serviceConnection, Context.BIND_AUTO_CREATE);
    }

    private void unbindDownloadService() {
        // Guarded because unbindService throws IllegalArgumentException for a connection that is
        // not bound.
        if (isServiceBound) {
            VApplication.getContext().unbindService(serviceConnection);
            LogManager.debug(TAG, "unBindDownloadService");
        }
    }

    /**
     * Replaces an existing instance when the userSeq has changed.
     */
    public static void recreateInstance(int newUserSeq) {
        if (null != instance && instance.userSeq != newUserSeq) {
            synchronized(VDownloadManager.class) {
                instance = new VDownloadManager(newUserSeq);
            }
        }
    }

    private static VDownloadManager getInstance(int newUserSeq) {
        if (instance == null) {
            synchronized(VDownloadManager.class) {
                if (instance == null) {
                    instance = new VDownloadManager(newUserSeq);
                }
            }
        }

        return instance;
    }

    /**
     * While unbound there is only one pending slot. A second call before the connection arrives
     * replaces the earlier item.
     */
    private void enqueueDownload(DownloadItemModel item) {
        if (downloadService == null) {
            pendingDownloadItem = item;
            startDownloadService();
        } else {
            downloadService.startNextDownload(item);
        }
    }

    /**
     * Silently does nothing below API 17 or on a rooted device or emulator. The duplicate check
     * only compares against the item currently downloading, not against queued rows.
     */
    public void requestVideoDownload(DownloadItemModel item) {
        LogManager.debug(TAG, "requestVideoDownload videoSeq:" + item.getVideoSeq());
        if (!SecurityUtils.isApi17OrHigher()) {
            return;
        }
        if (DeviceInfoUtil.isRootedOrEmulator()) {
            return;
        }
        // Protect from insert duplicate item
        if (item.getVideoSeq() == getCurrentDownloadingVideoSeq()) {
            return;
        }
        dbManager.insertItem(item);
        notifyDownloadStateChanged(item.getVideoSeq(), DownloadState.QUEUE);
        enqueueDownload(item);
    }

    /**
     * Every item is tagged with playlistSeq as its group id and inserted, but only the first is
     * passed to enqueueDownload. An empty list throws at get(0) after the QUEUE notification.
     */
    public void requestVideoDownloadList(final int playlistSeq, final List<DownloadItemModel> downloadItemModels) {
        LogManager.debug(TAG, "requestVideoDownloadList playlistSeq:" + playlistSeq + " count:" + downloadItemModels.size());
        if (!SecurityUtils.isApi17OrHigher()) {
            return;
        }
        if (DeviceInfoUtil.isRootedOrEmulator()) {
            return;
        }
        for (int i = 0; i < downloadItemModels.size(); i++) {
            DownloadItemModel item = downloadItemModels.get(i);
            item.setDownloadGroupId(playlistSeq);
            if (item.getVideoSeq() != getCurrentDownloadingVideoSeq()) {
                dbManager.insertItem(item);
                notifyDownloadStateChanged(item.getVideoSeq(), DownloadState.QUEUE);
            }
        }
        notifySeriesStateChanged(playlistSeq, DownloadState.QUEUE);
        enqueueDownload(downloadItemModels.get(0));
    }

    /**
     * Returns -1 when nothing is downloading or the service is unbound. Callers compare it
     * directly with a videoSeq.
     */
    public int getCurrentDownloadingVideoSeq() {
        if (isServiceBound && downloadService != null && downloadService.getCurrentDownloadItem() != null) {
            return downloadService.getCurrentDownloadItem().getVideoSeq();
        }
        return -1;
    }

    public boolean hasDownloadItems() {
        return dbManager.hasCompletedItems();
    }

    public boolean isDownloaded(int videoSeq) {
        DownloadItemModel item = dbManager.getItem(videoSeq);
        return item != null && item.getDownloadState() == DownloadState.COMPLETE;
    }

    public void cancelCurrentDownload() {
        if (downloadService != null) {
            downloadService.stopDownload();
        }
    }

    /**
     * The service's in-memory item comes first because its state and progress are live; the DB row
     * may lag behind.
     */
    public DownloadItemModel getDownloadItem(int videoSeq) {
        if (isServiceBound && downloadService != null && downloadService.getCurrentDownloadItem() != null
                && downloadService.getCurrentDownloadItem().getVideoSeq() == videoSeq) {
            return downloadService.getCurrentDownloadItem();
        }
        return dbManager.getItem(videoSeq);
    }

    /**
     * The item currently downloading is only stopped here. Any other item, or any item while the
     * service is unbound, has its row and files deleted directly.
     */
    public void cancelDownload(int videoSeq) {
        LogManager.debug(TAG, "cancelDownload videoSeq:" + videoSeq);
        if (downloadService == null) {
            deleteDownloadedVideo(videoSeq, "User cancelled");
        } else {
            DownloadItemModel item = downloadService.getCurrentDownloadItem();
            if (null != item && item.getVideoSeq() == videoSeq) {
                cancelCurrentDownload();
            } else {
                deleteDownloadedVideo(videoSeq, "User cancelled");
            }
        }
    }

    public List<DownloadItemModel> getDownloadItems() {
        return dbManager.getCompletedItems();
    }

    /**
     * Same as getDownloadItems(), under the names that the offline and purchase screens read.
     */
    public List<DownloadItemModel> getAllDownloadedVideos() {
        return getDownloadItems();
    }

    public List<DownloadItemModel> getAllDownloadItems() {
        return getDownloadItems();
    }

    /**
     * Listeners see the state first. On an exceeded-device error the video is then deleted, which
     * sends a second NONE notification for the same videoSeq.
     */
    void notifyDownloadStateChanged(final int videoSeq, final DownloadState state) {
        LogManager.debug(TAG, "notifyDownloadStateChanged vid:"+videoSeq+" state:"+state.name());
        for (final DownloadCommons.DownloadListener listener : downloadListeners) {
            listener.onStateChanged(videoSeq, state);
        }
        if (state == DownloadState.ERROR_PAUSED && state.getError() != null
                && state.getError() instanceof DownloadCommons.ExceedLimitedDeviceException) {
            // If exceed License limited device error occurred, remove downloaded video.
            deleteDownloadedVideo(videoSeq, "ExceedLimitedDeviceException");
        }
    }

    /**
     * A missing item is reported as ERROR_PAUSED. A complete item is enqueued without touching its
     * stored state.
     */
    public void resumeDownload(int videoSeq) {
        LogManager.debug(TAG, "resumeDownload videoSeq:" + videoSeq);
        DownloadItemModel item = getDownloadItem(videoSeq);
        if (item == null) {
            notifyDownloadStateChanged(videoSeq, DownloadState.ERROR_PAUSED);
        } else {
            if (item.getDownloadState() != DownloadState.COMPLETE) {
                // Update queue status
                dbManager.updateState(item, DownloadState.QUEUE);
                notifyDownloadStateChanged(videoSeq, DownloadState.QUEUE);
            }
            enqueueDownload(item);
        }
    }

    /**
     * The directory is removed only in paused, error or complete states, but the DB row is deleted
     * in every state. Listeners receive NONE last.
     */
    public void deleteDownloadedVideo(int videoSeq, String reason) {
        LogManager.debug(TAG, "deleteDownloadedVideo videoSeq:" + videoSeq);
        DownloadItemModel item = getDownloadItem(videoSeq);
        if (item == null) {
            return;
        }
        if (item.getDownloadState() == DownloadState.ERROR_PAUSED
                || item.getDownloadState() == DownloadState.PAUSED
                || item.getDownloadState() == DownloadState.COMPLETE) {
            // Items still queued or downloading keep their directory here.
            storageManager.deleteRecursively(item.getDownloadDir());
        }
        dbManager.deleteVideo(videoSeq);
        PaidLogManager.INSTANCE.logRemoveFile(item.getProductId(),
                item.getVideoSeq(),
                item.getResolutionType(),
                item.getDownloadedPath(),
                reason);
        notifyDownloadStateChanged(videoSeq, DownloadState.NONE);
    }

    /**
     * Only complete items are written back; null or incomplete ones are ignored.
     */
    public void removeCompletedDownload(DownloadItemModel downloadItemModel) {
        if (downloadItemModel == null) return;
        if (downloadItemModel.getDownloadState() != DownloadState.COMPLETE) return;
        dbManager.updateItemValues(downloadItemModel);
        return;
    }

    /**
     * Works only on the list from getCompletedItems, and unlike deleteDownloadedVideo it sends no
     * listener notification per item.
     */
    public void deleteAllDownloadedVideos(String reason) {
        LogManager.debug(TAG, "Delete AllDownloadedVideo");
        List<DownloadItemModel> items = getDownloadItems();
        if (items == null) {
            return;
        }

        for (DownloadItemModel item : items) {
            if (item.getDownloadState() == DownloadState.ERROR_PAUSED
                    || item.getDownloadState() == DownloadState.PAUSED
                    || item.getDownloadState() == DownloadState.COMPLETE) {
                storageManager.deleteRecursively(item.getDownloadDir());
            }
            dbManager.deleteVideo(item.getVideoSeq());
            PaidLogManager.INSTANCE.logRemoveFile(item.getProductId(),
                    item.getVideoSeq(),
                    item.getResolutionType(),
                    item.getDownloadedPath(),
                    reason);
        }
    }

    /**
     * The contains check prevents the same listener from receiving each callback twice.
     */
    public void addDownloadListener(DownloadCommons.DownloadListener listener) {
        if (!downloadListeners.contains(listener)) {
            downloadListeners.add(listener);
        }
    }

    public void removeDownloadListener(DownloadCommons.DownloadListener listener) {
        if (downloadListeners.contains(listener)) {
            downloadListeners.remove(listener);
        }
    }

    public boolean hasDownloadListener(DownloadCommons.DownloadListener listener) {
        return downloadListeners.contains(listener);
    }

    void notifyDownloadProgress(final int videoSeq, final int progress) {
        for (final DownloadCommons.DownloadListener listener : downloadListeners) {
            listener.onProgress(videoSeq, progress);
        }
    }

    void notifySeriesStateChanged(int playlistSeq, DownloadState state) {
        LogManager.debug(TAG, "notifyDownloadSeriesStatechanged plId:"+playlistSeq+" state:"+state.name());
        for (final DownloadCommons.DownloadListener listener : downloadListeners) {
            listener.onStateNotified(playlistSeq, state);
        }
    }

    public boolean hasEnoughStorage(final String targetPath, final long fileSize) {
        return storageManager.hasEnoughSpace(targetPath, fileSize);
    }

    /**
     * Whether the item is current is recorded before cancelDownload, because stopping it changes
     * what getCurrentDownloadingVideoSeq returns.
     */
    public void cancelDownloadListItem(int playlistSeq, List<Integer> videoSeqList) {
        LogManager.debug(TAG, "cancelDownloadListItem playlistSeq:" + playlistSeq);
        for (int i = 0; i < videoSeqList.size(); i++) {
            int videoSeq = videoSeqList.get(i);
            boolean currentCanceled = false;
            if (videoSeq == getCurrentDownloadingVideoSeq()) {
                currentCanceled = true;
            }
            cancelDownload(videoSeq);
            if (currentCanceled) {
                // For the current item, cancelDownload only stops the transfer, so the row and
                // files are removed here.
                deleteDownloadedVideo(videoSeq, "User cancelled");
            }
        }

        notifySeriesStateChanged(playlistSeq, DownloadState.NONE);
    }
    
}
