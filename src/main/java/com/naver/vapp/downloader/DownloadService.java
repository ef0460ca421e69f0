package com.naver.vapp.downloader;

import com.naver.vapp.base.downloader.StorageManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.naver.vapp.R;
import com.naver.vapp.VApplication;
import com.naver.vapp.downloader.model.DownloadItemModel;
import com.naver.vapp.ui.common.SplashActivity;
import com.naver.vapp.ui.main.base.BaseTabView;
import com.naver.vapp.utils.LogManager;

import java.util.ArrayList;

import tv.vlive.feature.scheme.host.Purchased;
import tv.vlive.push.PushHelperLeftover;

/**
 * Runs one download at a time. Queued items are pulled from the DB one by one, and the service
 * stops itself once the queue is empty. Listener callbacks are moved onto the main thread before
 * the UI logic runs.
 */
public class DownloadService extends Service {
    private static final String TAG = DownloadService.class.getSimpleName();

    private static final int NOTI_REQUEST_CODE_DOWNLOAD = 3148;
    private static final int NOTI_REQUEST_CODE_DOWNLOAD_COMPLETE = 3149;

    private final IBinder binder = new DownloaderServiceBinder();
    private DownloadDBManager dbManager;
    private StorageManager storageManager;

    /**
     * Null when idle. Reads in startDownload and startDownloadTask are not locked, so the
     * check-then-set only holds if those calls come from the main thread.
     */
    private DownloadItemTask currentTask;
    private Object taskLock = new Object();

    // 연속 다운로드 후에 보낼 다운로드 성공 토스트용
    private ArrayList<DownloadItemModel> pendingItems = new ArrayList<>();

    private Handler mainHandler = new Handler(Looper.getMainLooper());

    public class DownloaderServiceBinder extends Binder {
        DownloadService getService() {
            return DownloadService.this;
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /**
     * public
     **/
    public DownloadItemModel getCurrentDownloadItem() {
        if (null != currentTask) {
            return currentTask.getItemModel();
        }

        return null;
    }

    public void stopDownload() {
        if (LogManager.DEBUG_ENABLED) {
            LogManager.debug(TAG, "stopDownload");
        }

        synchronized (taskLock) {
            if (null != currentTask) {
                currentTask.cancel();
            }
        }
    }

    /**
     * A null item means "take the next queued item from the DB". If nothing is queued and
     * something already finished, a completion toast is shown.
     */
    public void startNextDownload(DownloadItemModel item) {
        // 수동으로 다운로드 받는 경우, 토스트 노출
        startDownload(item, true);
    }

    /**
     * Does nothing while a task is running. With no item given and none queued, the service stops
     * itself. isManual only decides whether the completion toast is shown.
     */
    private void startDownload(DownloadItemModel item, boolean isManual) {
        // 진행중인 다운로드 체크
        if (null != currentTask) {
            return;
        }

        // DB에서 PENDING 대기중인 아이템 조회
        if (null == item) {
            item = dbManager.getQueuedItem();
        }

        // 쌓여있는 다운로드 아이템이 없다면 다운 로드 정지
        if (null == item) {
            // 수동 다운로드 이면서, pending 항목이 있으면 다운로드 완료 토스트 노출
            if (isManual && pendingItems.size() > 0) {
                Toast.makeText(getApplicationContext(), R.string.download_complete_toast, Toast.LENGTH_SHORT).show();
            }

            stopDownloadService();
            return;
        }

        startDownloadTask(item);
    }

    /**** internal ****/
    private void startDownloadTask(DownloadItemModel item) {
        // 새 태스크 실행
        if (null != currentTask) {
            return;
        }

        // The task is set under the lock so stopDownload cannot see a half-published task. start()
        // is called later, outside the lock.
        synchronized (taskLock) {
            // 현재 다운로드 중인 태스크 등록
            currentTask = new DownloadItemTask(getApplicationContext(), item, storageManager, downloadListener);
        }

        Notification noti = createForegroundNotification();
        // 포그라운드 서비스로 전환
        startForeground(NOTI_REQUEST_CODE_DOWNLOAD, noti);

        // 다운로드 태스크 작업 실행
        currentTask.start();
    }

    // 중지
    private void stopDownloadService() {
        // Clears the task before stopping foreground and calling stopSelf. A late call to
        // stopDownload then has nothing to cancel.
        synchronized (taskLock) {
            currentTask = null;
        }

        // 포그라운드 서비스 종료
        stopForeground(true);

        stopSelf();
    }

    public void setStorageManager(StorageManager storageManager) {
        this.storageManager = storageManager;
    }

    public void setDBManager(DownloadDBManager dbManager) {
        this.dbManager = dbManager;
    }

    private Notification createForegroundNotification() {
        NotificationCompat.Builder builder = PushHelperLeftover.createNotificationBuilder(getApplicationContext());

        builder.setContentTitle(getString(R.string.marketing_agree_title));
        builder.setContentText(getString(R.string.downloading));
        builder.setSmallIcon(android.R.drawable.stat_sys_download);
        builder.setContentIntent(createContentIntent(NOTI_REQUEST_CODE_DOWNLOAD));

        return builder.build();
    }

    /**** Listener ****/
    private DownloadCommons.DownloadListener downloadListener = new DownloadCommons.DownloadListener() {
        @Override
        public void onProgress(final int downloadId, final int progress) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    DownloadService.this.onProgress(downloadId, progress);
                }
            });
        }

        @Override
        public void onStateNotified(final int downloadId, final DownloadState state) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    VDownloadManager.getInstance().notifySeriesStateChanged(downloadId, state);
                }
            });
        }

        @Override
        public void onStateChanged(final int downloadId, final DownloadState state) {
            if (LogManager.DEBUG_ENABLED) {
                LogManager.debug(TAG, "DownloadService stateChange:" + state.name());
            }

            // Runs on the task's calling thread, not the main one, and needs currentTask to still
            // be set. The DB write happens here, before the post, so the state is saved even if
            // the service stops first.
            DownloadItemModel item = currentTask.getItemModel();

            // DB 업데이트
            dbManager.updateState(item, state);
            // The byte count is saved only on a pause, so a later resume can continue from the
            // saved size.
            if (state == DownloadState.PAUSED || state == DownloadState.ERROR_PAUSED) {
                // 일시정지 시 진행 정보 기록
                dbManager.updateDownloadedSize(item.getVideoSeq(), item.getDownloadedSize());
            }

            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    DownloadService.this.onStateChanged(downloadId, state);
                }
            });
        }
    };

    // 다운로드 상태 변화에 따른 로직 처리
    private void onStateChanged(int downloadId, DownloadState state) {
        // Runs on the main thread. COMPLETE goes its own way and is broadcast from
        // completeCurrentDownload. Every other state is broadcast first and then handled.
        if (state == DownloadState.COMPLETE) {
            // 다운로드 완료
            completeCurrentDownload();
        } else {
            // 상태변화 브로드 캐스트
            VDownloadManager.getInstance().notifyDownloadStateChanged(downloadId, state);
            if (state == DownloadState.DOWNLOADING) {
                // 다운로드 진행
            } else if (state == DownloadState.ERROR_PAUSED) {
                // 다운로드 실패
                onDownloadError(state);
            } else if (state == DownloadState.PAUSED) {
                // 다운로드 일시정지 / 중지
                pauseCurrentDownload();
            }
        }
    }

    // 다운로드 진행 업데이트
    private void onProgress(int downloadId, int progress) {
        // 상태변화 브로드 캐스트
        VDownloadManager.getInstance().notifyDownloadProgress(downloadId, progress);
    }

    // 다운로드 에러
    private void onDownloadError(DownloadState state) {
        DownloadItemModel item = currentTask.getItemModel();

        // 에러 노티 (디바이스 초과 에러 케이스 처리)
        if (state.getError() != null && state.getError() instanceof DownloadCommons.ExceedLimitedDeviceException) {
            showNotification(item.getVideoSeq(), item.getTitle(), getString(R.string.download_device_error), android.R.drawable.stat_sys_warning);
        } else {
            showNotification(item.getVideoSeq(), item.getTitle(), getString(R.string.download_error), android.R.drawable.stat_sys_warning);
        }
        // 상태 변화 브로드 캐스트
        DownloadCommons.DownloadListener downloadListener = this.downloadListener;
        // Only items with a positive group id report a group-level state. The id used is the group
        // id, not the video seq.
        if (item.getDownloadGroupId() > 0 && downloadListener != null) {
            downloadListener.onStateNotified(item.getDownloadGroupId(), state);
        }

        // 서비스 중단
        stopDownloadService();
    }

    // 완성된 다운로드 처리
    private void completeCurrentDownload() {
        DownloadItemModel item = currentTask.getItemModel();

        // 완료목록 저장
        pendingItems.add(item);

        // DB 저장
        dbManager.updateItem(item);

        // 완료 노티 표시
        showCompletionNotification();

        // 상태 변화 브로드 캐스트
        VDownloadManager.getInstance().notifyDownloadStateChanged(item.getVideoSeq(), DownloadState.COMPLETE);

        // Must be cleared before startNextDownload, because startDownload returns early while a
        // task is set.
        synchronized (taskLock) {
            currentTask = null;
        }

        // 동시 다운로드 모두 완료시 전체상태 완료 브로드 캐스트
        if (item.getDownloadGroupId() > 0) {
            int groupId = item.getDownloadGroupId();
            // The group counts as COMPLETE only once no other item in it is still downloading.
            if (!dbManager.hasIncompleteItemInGroup(groupId)) {
                downloadListener.onStateNotified(groupId, DownloadState.COMPLETE);
            }
        }

        // 자동으로 다음 아이템 실행
        startNextDownload(null);
    }

    // 현재 다운로드중 중지(일시정지)
    private void pauseCurrentDownload() {
        DownloadItemModel item = currentTask.getItemModel();

        // 노티피케이션
        showNotification(item.getVideoSeq(), item.getTitle(), getString(R.string.notibar_download_pause), android.R.drawable.stat_sys_download_done);

        // 상태 변화 브로드 캐스트
        if (item.getDownloadGroupId() > 0 && downloadListener != null) {
            downloadListener.onStateNotified(item.getDownloadGroupId(), DownloadState.PAUSED);
        }

        synchronized (taskLock) {
            currentTask = null;
        }

        // 연속다운로드 대기목록이 있다면 다음 다운로드 실행
        startDownload(null, false);
    }

    /**** notification ****/

    // 완료 노티 처리
    private void showCompletionNotification() {
        if (pendingItems.size() == 0) {
            return;
        }

        // Shows the newest item. With more than one, the title also carries the count of the
        // others, e.g. 3 finished gives the newest title and 2.
        DownloadItemModel item = pendingItems.get(pendingItems.size() - 1);

        String title = item.getTitle();
        if (pendingItems.size() > 1) {
            title = String.format(getString(R.string.coin_list), item.getTitle(), pendingItems.size() - 1);
        }

        // Uses one fixed id, so each completion replaces the earlier completion notification
        // instead of stacking.
        showNotification(NOTI_REQUEST_CODE_DOWNLOAD_COMPLETE, title, getString(R.string.notibar_download_complete), android.R.drawable.stat_sys_download_done);
    }

    // 노티 선택 시 구매 목록 탭으로 이동하는 딥링크 인텐트
    private PendingIntent createContentIntent(int notiRequestCode) {
        Intent intent = new Intent(VApplication.getContext(), SplashActivity.class);
        intent.putExtra("NOTIFICATION_ID", notiRequestCode);

        StringBuilder deepLinkBuilder = new StringBuilder();
        deepLinkBuilder.append("globalv://");
        deepLinkBuilder.append(Purchased.class.getSimpleName().toLowerCase());
        deepLinkBuilder.append("?");

        deepLinkBuilder.append("tab");
        deepLinkBuilder.append("=");
        deepLinkBuilder.append(BaseTabView.TabType.VLIVE_PLUS.toString());

        if (notiRequestCode == NOTI_REQUEST_CODE_DOWNLOAD_COMPLETE) {
            deepLinkBuilder.append("&");
            deepLinkBuilder.append("tab_downloaded");
            deepLinkBuilder.append("=");
            deepLinkBuilder.append("true");
        }

        deepLinkBuilder.append("&");
        deepLinkBuilder.append("stamp");
        deepLinkBuilder.append("=");
        // The uptime stamp makes each deep link URI different, so separate notifications do not
        // resolve to the same intent data.
        deepLinkBuilder.append(SystemClock.uptimeMillis());

        intent.setData(Uri.parse(deepLinkBuilder.toString()));

        // Request code 0 and only FLAG_IMMUTABLE are used for every notification. The intents
        // differ only by their data URI.
        return PendingIntent.getActivity(VApplication.getContext(), 0, intent, PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * The id passed in is both the notification id and the deep link selector. Per-item
     * notifications pass the video seq, so a later notification for the same video replaces the
     * earlier one.
     */
    private void showNotification(int notiRequestCode, String title, String text, int icon) {
        NotificationCompat.Builder mBuilder = PushHelperLeftover.createNotificationBuilder(getApplicationContext());

        mBuilder.setContentTitle(title);
        mBuilder.setContentText(text);
        mBuilder.setSmallIcon(icon);
        mBuilder.setContentIntent(createContentIntent(notiRequestCode));
        mBuilder.setAutoCancel(true);

        NotificationManager mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        mNotificationManager.notify(notiRequestCode, mBuilder.build());
    }
}
