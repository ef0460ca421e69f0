package tv.vlive.ui.live.fragment.filter.tool.download;

import android.content.Context;
import android.os.AsyncTask;

import java.io.File;
import java.io.IOException;

import tv.vlive.ui.error.FullStorageException;
import tv.vlive.ui.live.fragment.filter.tool.FilterFileSystem;

/**
 * Places a temp file inside the item folder and runs the task on the shared pool, so several
 * downloads run in parallel.
 */
public class AsyncFileDownloader {

    private Context context;

    private String itemId;

    public AsyncFileDownloader(Context context, String itemId) {
        this.context = context;
        this.itemId = itemId;
    }

    private void startExecutor(String url, String checkSum, File destFile, AsyncCallback<File> callback) {
        new AsyncExecutor<File>().configure(itemId, url, checkSum, destFile).setCallback(callback)
                .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public void download(String url, String checkSum, AsyncCallback<File> callback) {
        download(url, checkSum, null, callback);
    }

    public void download(String url, String checkSum, File destFile, AsyncCallback<File> callback) {
        File file;

        try {
            file = resolveFile(destFile);
        } catch (IOException e) {
            // Setup failure is reported synchronously on the caller's thread, before any task
            // starts.
            callback.onError(e);
            return;
        }

        startExecutor(url, checkSum, file, callback);
    }

    private File resolveFile(File file) throws IOException {
        if (file != null) {
            return file;
        }
        return createTempDestination();
    }

    private File createTempDestination() throws IOException {
        File cacheDir = FilterFileSystem.getItemDirectory(context, itemId);
        if (!cacheDir.exists()) cacheDir.mkdirs();
        File outputDir = cacheDir;

        try {
            // The temp name begins with "vlive_" and ends in ".tmp", so it never matches the
            // marker name.
            return File.createTempFile("vlive_", ".tmp", outputDir);
        } catch (IOException e) {
            // Any failure creating the temp file is reported as full storage.
            throw new FullStorageException();
        }
    }
}
