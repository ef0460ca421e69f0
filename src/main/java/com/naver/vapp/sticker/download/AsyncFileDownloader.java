package com.naver.vapp.sticker.download;

import android.content.Context;
import android.os.AsyncTask;

import com.naver.vapp.VApplication;

import java.io.File;
import java.io.IOException;

/**
 * 스티커 다운로드를 진행하는 객체
 * url과 packName을 넘겨주면, pack을 다운로드하여 unzip을 진행
 */
public class AsyncFileDownloader {

    private Context context;

    public AsyncFileDownloader() {
        this.context = VApplication.getContext();
    }

    private void startDownload(String packName, String url, String checksum, File targetFile, AsyncCallback<File> callback) {
        AsyncExecutor<File> executor = new AsyncExecutor<File>();
        executor.setPackName(packName)
                .setUrlAndTarget(url, targetFile)
                .setChecksum(checksum)
                .setCallback(callback)
                .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public void download(String packName, String url, String checksum, AsyncCallback<File> callback) {
        download(packName, url, checksum, null, callback);
    }

    public void download(String packName, String url, String checksum, File targetFile, AsyncCallback<File> callback) {
        File file;

        try {
            file = resolveTargetFile(packName, targetFile);
        } catch (IOException e) {
            // Only temporary file creation can fail here, and the callback is called synchronously
            // on the caller's thread, so callback must not be null.
            callback.onError(e);
            return;
        }

        startDownload(packName, url, checksum, file, callback);
    }

    private File resolveTargetFile(final String packName, File targetFile) throws IOException {
        // A file supplied by the caller is used as is; it is still deleted after it is unzipped.
        if (targetFile != null) {
            return targetFile;
        }

        return createTempDownloadFile(packName);
    }

    private static final String STICKER_PACK_DIR = "stickerPack";

    private File createTempDownloadFile(String packName) throws IOException {
        // The tmp folder sits under the same stickerPack root that unzipPack uses for pack
        // folders.
        File tmpDir = new File(context.getFilesDir().getPath() + File.separator + STICKER_PACK_DIR + File.separator + "tmp");
        if (!tmpDir.exists()) {
            tmpDir.mkdirs();
        }
        // A unique temporary name lets downloads run at the same time without overwriting each
        // other.
        return File.createTempFile("vlive_", ".tmp", tmpDir);
    }
}
