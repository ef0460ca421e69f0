package com.peldatia.vfan.helper.download;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.naver.vapp.ui.mediaviewer.download.DownloadItem;
import com.naver.vapp.ui.mediaviewer.download.DownloadNotificationManager;
import com.naver.vapp.ui.mediaviewer.listener.CallError;
import com.naver.vapp.ui.mediaviewer.listener.Callback;
import com.naver.vapp.ui.mediaviewer.listener.ProgressListener;
import com.peldatia.vfan.util.Logger;
import com.peldatia.vfan.util.StringUtility;

import java.io.File;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs file downloads one at a time and stops itself once no task is left.
 */
public class DownloadService extends Service {

    private static final Logger logger = Logger.forTag("DownloadService");

    public static final String ACTION_DOWNLOAD_START = "com.peldatia.vfan.DownloadService.INTENT_FILTER_ACTION_DOWNLOAD_START";
    public static final String ACTION_DOWNLOAD_CANCEL = "com.peldatia.vfan.DownloadService.INTENT_FILTER_ACTION_DOWNLOAD_CANCEL";

    private HashMap<String, DownloadTask> tasks;
    private ExecutorService executor;

    private DownloadNotificationManager notificationManager;

    @Override
    public void onCreate() {
        super.onCreate();
        this.tasks = new HashMap<>();
        this.notificationManager = new DownloadNotificationManager();
    }

    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
        // A null intent arrives when the system restarts the service; with nothing to resume it
        // only stops if idle.
        if (intent == null) {
            stopIfIdle();
            return START_NOT_STICKY;
        }

        final String actionName = intent.getAction();
        final DownloadItem item = intent.getParcelableExtra("download_item");
        // Intents without an action or a download_item extra are ignored but still fall through to
        // the idle check.
        if (!StringUtility.isEmpty(actionName) && item != null) {
            if (DownloadService.ACTION_DOWNLOAD_START.equals(actionName)) {
                startDownload(item);
            } else if (DownloadService.ACTION_DOWNLOAD_CANCEL.equals(actionName)) {
                cancelTask(item);
            }
        }

        // Runs after every command, so a start whose item was invalid or duplicate stops the
        // service when no other task is running.
        stopIfIdle();
        return START_NOT_STICKY;
    }

    private synchronized void cancelTask(final DownloadItem downloadItem) {
        // Tasks are keyed by URL, so cancel matches by URL only, not by save path or file name.
        final DownloadTask task = tasks.get(downloadItem.getUrl());
        if (task == null) {
            return;
        }

        task.cancel();
        // Removed here rather than in the callback so that a following stopIfIdle can stop the
        // service right away; the task reports ERROR_CANCELLED later through onError.
        tasks.remove(downloadItem.getUrl());
    }

    private ExecutorService getExecutor() {
        // A shut down executor is replaced, so a start after stopIfIdle still gets a live single
        // thread.
        if (executor == null || executor.isShutdown() || executor.isTerminated()) {
            executor = Executors.newSingleThreadExecutor();
        }
        return executor;
    }

    private synchronized void stopIfIdle() {
        // Both the start path and the task callbacks land here, so the service stops as soon as
        // the map empties.
        if (tasks.isEmpty()) {
            if (executor != null) {
                executor.shutdown();
            }

            stopSelf();
        }
    }

    private synchronized void startDownload(final DownloadItem item) {
        if (!item.isValid()) {
            return;
        }

        // A second start for a URL already queued or running is dropped.
        if (tasks.containsKey(item.getUrl())) {
            return;
        }

        final DownloadTask task = new DownloadTask(item.getUrl(), item.getSaveDirectory(), item.getFileName(), new Callback<File>() {

            @Override
            public void onSuccess(File result) {
                notificationManager.showSuccess(item);
                // The callback runs on the executor thread while the map is also changed from
                // onStartCommand.
                synchronized (DownloadService.this) {
                    tasks.remove(item.getUrl());

                    stopIfIdle();
                }
            }

            @Override
            public void onError(CallError error) {
                notificationManager.showFailure(item);
                synchronized (DownloadService.this) {
                    tasks.remove(item.getUrl());

                    stopIfIdle();
                }
            }
        }, new ProgressListener() {

            @Override
            public void onProgress(int percent, long progress, long max) {
                notificationManager.updateProgress(item, percent, progress, max);
            }
        });
        // Registered before submitting so a cancel or stopIfIdle in between sees the task.
        tasks.put(item.getUrl(), task);
        getExecutor().submit(task);

        notificationManager.showProgress(item);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // We don't provide binding, so return null
        return null;
    }
}
