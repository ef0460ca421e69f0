package com.naver.vapp.ui.mediaviewer.download;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.naver.vapp.shared.util.StringUtility;
import com.naver.vapp.ui.common.ImageChooserUtil2;
import com.naver.vapp.ui.mediaviewer.listener.CallError;
import com.naver.vapp.ui.mediaviewer.listener.Callback;
import com.naver.vapp.ui.mediaviewer.listener.ProgressListener;

import java.io.File;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.logging.Logger;

/**
 * Runs downloads one at a time on a single thread, keyed by URL, and stops when no task is left.
 */
public class DownloadService extends Service {
    private final static Logger LOGGER = Logger.getLogger(DownloadService.class.getSimpleName());

    public final static String ACTION_DOWNLOAD_START = "com.peldatia.vfan.DownloadService.INTENT_FILTER_ACTION_DOWNLOAD_START";
    public final static String ACTION_DOWNLOAD_CANCEL = "com.peldatia.vfan.DownloadService.INTENT_FILTER_ACTION_DOWNLOAD_CANCEL";

    private DownloadNotificationManager notificationManager;

    private ExecutorService executor;
    /**
     * Callbacks change this map from the executor thread, so it is only touched under the
     * service's lock.
     */
    private HashMap<String, DownloadTask> tasks;

    /**
     * Cancelling an unknown URL does nothing.
     */
    private synchronized void cancelTask(DownloadItem downloadItem) {
        DownloadTask downloadTask = tasks.get(downloadItem.getUrl());
        if (downloadTask == null) {
            return;
        }

        downloadTask.cancel();
        tasks.remove(downloadItem.getUrl());
    }

    /**
     * Stops the executor and the service once the last task is gone.
     */
    private synchronized void stopIfIdle() {
        if (tasks.isEmpty()) {
            if (executor != null) {
                executor.shutdown();
            }

            stopSelf();
        }
    }

    /**
     * Replaces an executor that was shut down by stopIfIdle.
     */
    private ExecutorService getExecutor() {
        if (executor == null || executor.isShutdown() || executor.isTerminated()) {
            executor = Executors.newSingleThreadExecutor();
        }
        return executor;
    }

    private synchronized void startDownload(final DownloadItem downloadItem) {
        if (!downloadItem.isValid()) {
            return;
        }

        // A second request for a URL already running is ignored.
        if (tasks.containsKey(downloadItem.getUrl())) {
            return;
        }

        DownloadTask downloadTask = new DownloadTask(downloadItem.getUrl(), downloadItem.getFileName(), new Callback<File>() {
            @Override
            public void onSuccess(File data) {
                // Lets the media store list the new file.
                ImageChooserUtil2.scanMediaFile(DownloadService.this, Uri.fromFile(data));

                notificationManager.showSuccess(downloadItem);
                synchronized (DownloadService.this) {
                    tasks.remove(downloadItem.getUrl());
                    stopIfIdle();
                }
            }

            @Override
            public void onError(CallError error) {
                notificationManager.showFailure(downloadItem);
                synchronized (DownloadService.this) {
                    tasks.remove(downloadItem.getUrl());
                    stopIfIdle();
                }
            }
        }, new ProgressListener() {
            @Override
            public void onProgress(int downloadPercentage, long downloadedSize, long totalSize) {
                notificationManager.updateProgress(downloadItem, downloadPercentage, downloadedSize, totalSize);
            }
        });

        // Register before submitting so a fast finish finds its own entry to remove.
        tasks.put(downloadItem.getUrl(), downloadTask);
        getExecutor().submit(downloadTask);

        notificationManager.showProgress(downloadItem);
    }

    public DownloadService() {}

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        tasks = new HashMap<>();
        notificationManager = new DownloadNotificationManager();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent arrives when the system restarts the service.
        if (intent == null) {
            stopIfIdle();
            return START_NOT_STICKY;
        }

        String action = intent.getAction();
        DownloadItem downloadItem = intent.getParcelableExtra("download_item");

        if (StringUtility.isEmpty(action) || downloadItem == null) {
            stopIfIdle();
            return START_NOT_STICKY;
        }

        if(ACTION_DOWNLOAD_START.equals(action)) {
            startDownload(downloadItem);
        } else if(ACTION_DOWNLOAD_CANCEL.equals(action)) {
            cancelTask(downloadItem);
        }

        // Runs after every command so a cancel that empties the map also stops the service.
        stopIfIdle();
        return START_NOT_STICKY;
    }
}
