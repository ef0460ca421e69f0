package com.naver.vapp.ui.globaltab.more.store.sticker.download;

import android.content.Context;
import android.os.AsyncTask;

import com.naver.vapp.VApplication;

import java.io.File;
import java.io.IOException;

public class AsyncFileDownloader {
    private final static String packDirName = "stickerPack";
    private Context context = VApplication.getContext();

    public AsyncFileDownloader() {
    }

    private File createTempFile(String uId) throws IOException {
        // Same root as DownloadConstant.STICKER_PACK_DIR; temp archives sit in its tmp subfolder,
        // and uId is not used in the name.
        String cacheDirPath = context.getFilesDir().getPath()+File.separator + packDirName + File.separator + "tmp";
        File cacheDir = new File(cacheDirPath);
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        return File.createTempFile("vlive_", ".tmp", cacheDir);
    }

    private File resolveDestination(String uId, File destFile) throws IOException {
        if (destFile != null) {
            return destFile;
        }
        return createTempFile(uId);
    }

    /**
     * Runs on the thread pool so several packs can download in parallel rather than queued one
     * after another.
     */
    private void startDownload(String uId, String src, String checksum, File destFile, AsyncCallback<File> callback) {
        new AsyncExecutor<>()
                .setUid(uId)
                .setSource(src, destFile)
                .setChecksum(checksum)
                .setCallback(callback)
                .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public void download(String uId, String src, String checksum, AsyncCallback<File> callback) {
        downloadTo(uId, src, checksum, null, callback);
    }

    public void downloadTo(String uId, String src, String checksum, File destFile, AsyncCallback<File> callback) {
        try {
            File resolvedDest = resolveDestination(uId, destFile);
            startDownload(uId, src, checksum, resolvedDest, callback);
        } catch (IOException ex) {
            // Failing to create the temp file is reported synchronously on the caller's thread,
            // and callback must not be null.
            callback.onError(ex);
        }
    }
}
