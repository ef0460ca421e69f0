package com.naver.vapp.ui.mediaviewer.download;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Started from notifications with a status extra; unknown or missing status finishes at once.
 */
public class DownloadAlertDialogActivity extends Activity {

    public static final int STATUS_PROGRESS = 0;
    public static final int STATUS_FAIL = 1;

    /**
     * -1 means no status was passed in.
     */
    private int status = -1;
    private DownloadItem downloadItem;

    private void cancelDownload() {
        Intent serviceIntent = new Intent(this, DownloadService.class);
        serviceIntent.setAction(DownloadService.ACTION_DOWNLOAD_CANCEL);
        serviceIntent.putExtra("download_item", downloadItem);
        startService(serviceIntent);
    }

    private void showProgress() {
    }

    private void startDownload() {
        Intent serviceIntent = new Intent(this, DownloadService.class);
        serviceIntent.setAction(DownloadService.ACTION_DOWNLOAD_START);
        serviceIntent.putExtra("download_item", downloadItem);
        startService(serviceIntent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        // The extra keys here must match those used by DownloadNotificationManager and
        // DownloadService.
        status = intent.getIntExtra("download_status", -1);
        downloadItem = intent.getParcelableExtra("download_item");

        switch (status) {
            case STATUS_FAIL:
                showFailure();
                return;
            case STATUS_PROGRESS:
                showProgress();
                return;
        }

        finish();
    }

    private void showFailure() {
    }
}
