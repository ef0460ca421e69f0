package com.peldatia.vfan.helper.download;

import android.os.StatFs;

import com.naver.vapp.ui.mediaviewer.listener.CallError;
import com.naver.vapp.ui.mediaviewer.listener.Callback;
import com.naver.vapp.ui.mediaviewer.listener.ProgressListener;
import com.peldatia.vfan.util.Logger;
import com.peldatia.vfan.util.StringUtility;
import com.peldatia.vfan.util.storage.CacheStorageType;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.concurrent.atomic.AtomicBoolean;

import org.apache.commons.io.FileUtils;

/**
 * Downloads a file into the temp directory and then moves it to the save directory.
 */
public class DownloadTask implements Runnable {

    private static final Logger logger = Logger.forTag("DownloadTask");

    public static final int ERROR_DOWNLOAD_FAILED = -1;
    public static final int ERROR_CANCELLED = -2;
    public static final int ERROR_NOT_ENOUGH_SPACE = -3;
    public static final int ERROR_SAVE_PATH = -4;

    private static final int MAX_RETRY_COUNT = 3;

    private String url;
    private String saveDir;
    private String fileName;
    private long minFreeSpace;

    private AtomicBoolean cancelled = new AtomicBoolean(false);

    private Callback<File> callback;
    private ProgressListener progressListener;

    public DownloadTask(String url, String saveDir, String fileName, Callback<File> callback, ProgressListener progressListener) {
        // Default minimum free space is 10 MB on both the temp and the save directory.
        this(url, saveDir, fileName, callback, progressListener, 10 * FileUtils.ONE_MB);
    }

    public DownloadTask(String url, String saveDir, String fileName, Callback<File> callback, ProgressListener progressListener, long minFreeSpaceBytes) {
        this.url = url;
        this.saveDir = saveDir;
        this.fileName = fileName;
        this.callback = callback;
        this.progressListener = progressListener;
        this.minFreeSpace = minFreeSpaceBytes;
    }

    private void reportError(int errCode) {
        logger.logError("File Download Error. errCode[%d]", errCode);
        if (callback != null) {
            callback.onError(new CallError(errCode));
        }
    }

    private boolean ensureSaveDir() {
        //temp directory must be available
        final File cacheDir = CacheStorageType.TEMP.getDirectory();
        // Without a temp directory there is nowhere to stage the download, so the save path counts
        // as unusable.
        if (cacheDir == null) return false;

        //create the save directory if it does not exist
        final File saveDirFile = new File(saveDir);

        try {
            FileUtils.forceMkdir(saveDirFile);
            return true;
        } catch (Exception e) {
            logger.logError("Download SaveFilePath Error:", e);
        }
        return false;
    }

    // true when the temp or the save directory has less free space than required
    private boolean lacksFreeSpace() {
        // Checked before the download starts; the actual file size is not compared.
        if (getAvailableSpace(CacheStorageType.TEMP.getDirectory()) < minFreeSpace) {
            return true;
        }

        if (getAvailableSpace(new File(saveDir)) < minFreeSpace) {
            return true;
        }

        return false;
    }

    public void cancel() {
        cancelled.set(true);
    }

    @Override
    public void run() {
        if (!ensureSaveDir()) {
            reportError(ERROR_SAVE_PATH);
            return;
        }

        if (lacksFreeSpace()) {
            reportError(ERROR_NOT_ENOUGH_SPACE);
            return;
        }

        // Up to 3 attempts; cancel, a malformed URL or a previous file that cannot be deleted end
        // the loop early.
        for (int retryCount = 0; retryCount < MAX_RETRY_COUNT; ++retryCount) {
            if (cancelled.get()) {
                reportError(ERROR_CANCELLED);
                return;
            }

            try {
                notifySuccess(download());
                return;
            } catch (CancelException cancelEx) {
                reportError(ERROR_CANCELLED);
                return;
            } catch (NoneRetriableException e) {
                logger.logError("File MalformedURL Error. retry %d. %s", retryCount, url, e);
                break;
            } catch (MalformedURLException e) {
                logger.logError("File MalformedURL Error. retry %d. %s", retryCount, url, e);
                break;
            } catch (IOException e) { //Network Error
                logger.logError("File Download Network Error. retry %d. %s", retryCount, url, e);
                try {
                    // Only network errors wait 300 ms before the next attempt; other exceptions
                    // retry at once.
                    Thread.sleep(300);
                } catch (InterruptedException e1) {
                }
            } catch (Exception e) {
                logger.logError("File Download Error. retry %d. %s", retryCount, url, e);
            }
        }

        // Reached only after the attempts are used up or a non-retriable error broke the loop.
        reportError(ERROR_DOWNLOAD_FAILED);
    }

    private File download() throws Exception {
        BufferedOutputStream fos = null;
        BufferedInputStream bis = null;
        HttpURLConnection conn = null;

        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setDoInput(true);

            int responseCode = conn.getResponseCode();
            if (responseCode == HttpURLConnection.HTTP_OK) {
                final int contentLength = conn.getContentLength();
                // Named by current millis, so each attempt writes a fresh temp file; a failed
                // attempt leaves its file behind.
                File tempFile = new File(CacheStorageType.TEMP.getDirectory(), StringUtility.format2("tdn_%s.tmp", new Object[]{System.currentTimeMillis()}));
                fos = new BufferedOutputStream(new FileOutputStream(tempFile));
                bis = new BufferedInputStream(conn.getInputStream());

                byte[] buffer = new byte[4096];
                int readCount;
                int savedCount = 0;
                int prevPercent = -1;

                // Cancel is checked only between reads, so a stalled read delays it.
                while ((readCount = bis.read(buffer)) > 0) {
                    if (cancelled.get()) {
                        FileUtils.deleteQuietly(tempFile);
                        throw new CancelException();
                    }

                    savedCount += readCount;

                    if (this.progressListener != null && contentLength > 0) {
                        // Example: 2 MB saved of 4 MB gives 50. contentLength is -1 when unknown,
                        // and then no progress is reported.
                        int percent = (int) ((float) savedCount / contentLength * 100);
                        // Reports at most once per whole percent to limit notification updates.
                        if (percent > prevPercent) {
                            this.progressListener.onProgress(percent, savedCount, contentLength);
                            prevPercent = percent;
                        }
                    }

                    fos.write(buffer, 0, readCount);
                }

                // write out buffered bytes before the temp file is moved
                fos.flush();

                // The old file at the target path is removed first because moveFile fails when the
                // destination exists.
                deletePreviousFile(tempFile);

                File toFile = new File(saveDir, fileName);
                try {
                    FileUtils.moveFile(tempFile, toFile);
                } finally {
                    // Removes the temp file if the move failed partway; after a successful move it
                    // no longer exists.
                    FileUtils.deleteQuietly(tempFile);
                }

                return toFile;
            } else {
                logger.logInfo("Download Response Status Code: %s", responseCode);
                // Any non-200 status is a plain Exception, which run retries without delay.
                throw new Exception("Response Status Code Error:" + responseCode);
            }

        } finally {
            // Cleanup
            try {
                if (bis != null) {
                    bis.close();
                }
            } catch (Exception e) {
            }
            try {
                if (fos != null) {
                    fos.flush();
                    fos.close();
                }
            } catch (Exception e) {
            }

            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    @SuppressWarnings("deprecation")
    private long getAvailableSpace(File path) {
        StatFs stat = new StatFs(path.getAbsolutePath());
        // Cast to long before multiplying so large volumes do not overflow int.
        return (long) stat.getAvailableBlocks() * stat.getBlockSize();
    }

    private void notifySuccess(File downloadFile) {
        if (callback != null && downloadFile != null) {
            callback.onSuccess(downloadFile);
        }
    }

    private void deletePreviousFile(File downloadedFile) throws NoneRetriableException {
        File prevFile = new File(saveDir, fileName);
        if (prevFile.exists()) {
            boolean prevDeleted = prevFile.delete();
            if (!prevDeleted) {
                FileUtils.deleteQuietly(downloadedFile);
                // Thrown as non-retriable because a retry would hit the same undeletable file.
                throw new NoneRetriableException("Previous savefile can not deleted:" + prevFile.getAbsolutePath());
            }
        }
    }

    private class CancelException extends Exception {
    }

    private class NoneRetriableException extends Exception {
        public NoneRetriableException(String s) {
            super(s);
        }
    }
}
