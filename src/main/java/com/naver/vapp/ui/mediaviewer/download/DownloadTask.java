package com.naver.vapp.ui.mediaviewer.download;

import android.os.StatFs;

import com.naver.vapp.shared.util.CacheStorageType;
import com.naver.vapp.shared.util.StorageFactory;
import com.naver.vapp.shared.util.StringUtility;
import com.naver.vapp.shared.vfan.Logger;
import com.naver.vapp.ui.mediaviewer.listener.CallError;
import com.naver.vapp.ui.mediaviewer.listener.Callback;
import com.naver.vapp.ui.mediaviewer.listener.ProgressListener;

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
 * Runnable that downloads one URL into the cache storage directory, retrying up to MAX_RETRY_COUNT
 * times and reporting exactly one result through the callback.
 */
public class DownloadTask implements Runnable {

    private static final Logger LOG = Logger.forTag("DownloadTask");

    /**
     * 다운로드에 실패하였을 경우의 에러코드
     */
    public static final int ERROR_DOWNLOAD_FAILED = -1;

    /**
     * 다운로드가 취소되었을경우의 에러코드
     */
    public static final int ERROR_CANCELLED = -2;

    /**
     * 저장 공간이 부족할 경우
     */
    public static final int ERROR_INSUFFICIENT_STORAGE = -3;

    /**
     * 저장패스 생성 에러
     */
    public static final int ERROR_SAVE_PATH = -4;

    /**
     * 다운로드수행에 필요한 기본 최소 저장공간.
     */
    private final static long MIN_REQUIRED_STORAGE_UNIT = 10 * 1024 * 1024L;

    /**
     * 다운로드 재시도 회수
     */
    private static final int MAX_RETRY_COUNT = 3;

    /**
     * 다운로드 cancel 을 위한 exception
     */
    public class CancelException extends Exception {
        private CancelException() {
        }
    }

    /**
     * 재시도가 무의미한 경우의 exception
     */
    public class NoneRetriableException extends Exception {
        public NoneRetriableException(String message) {
            super(message);
        }
    }

    /**
     * Both the temp directory and the save directory must have at least this many free bytes
     * before any download starts.
     */
    private long requiredStorageSize;
    private String url;
    private String saveDirPath;
    private String saveFileName;

    private Callback<File> callback;
    private ProgressListener progressListener;

    private AtomicBoolean canceled = new AtomicBoolean(false);

    /**
     * 생성자
     *
     * @param url              다운로드 할 url
     * @param saveFileName     저장될 파일명
     * @param callback         다운로드 성공 또는 실패시 결과콜백
     * @param progressListener 다운로드 진행률 리스너
     */
    public DownloadTask(String url, String saveFileName, Callback<File> callback, ProgressListener progressListener) {
        this(url, saveFileName, callback, progressListener, MIN_REQUIRED_STORAGE_UNIT);
    }

    /**
     * 생성자
     *
     * @param url                 다운로드 할 url
     * @param saveFileName        저장될 파일명
     * @param callback            다운로드 성공 또는 실패시 결과콜백
     * @param progressListener    다운로드 진행률 리스너
     * @param requiredStorageSize 다운로드를 수행하기 위한 필요한 저장 공간. 임시 디렉토리와 저장 디렉토리 중 한 곳이라도
     *                            이 크기보다 여유 공간이 부족할 경우 에러를 발생시킨다.
     */
    public DownloadTask(String url, String saveFileName, Callback<File> callback, ProgressListener progressListener,
                        long requiredStorageSize) {
        this.url = url;
        // The save directory is fixed at construction; callers only choose the file name.
        this.saveDirPath = StorageFactory.getInstance().getCacheStorageDir(null).getPath();
        this.saveFileName = saveFileName;
        this.callback = callback;
        this.progressListener = progressListener;
        this.requiredStorageSize = requiredStorageSize;
    }

    /**
     * Removes an existing file of the same name so the move can succeed; on failure the fresh temp
     * file is deleted too, and retrying would hit the same file again.
     */
    private void deletePreviousFile(File inputFile) throws NoneRetriableException {
        File previousSaveFile = new File(saveDirPath, saveFileName);
        if (previousSaveFile.exists()) {
            if (previousSaveFile.delete() == false) {
                FileUtils.deleteQuietly(inputFile);
                throw new NoneRetriableException(
                        "Previous savefile can not deleted:" + previousSaveFile.getAbsolutePath());
            }
        }
    }

    /**
     * Streams the response into a hidden temp file, then moves it over the target, so a partial
     * download never replaces the saved file.
     */
    private File downloadFile() throws Exception {
        BufferedInputStream in = null;
        BufferedOutputStream out = null;
        HttpURLConnection connection = null;

        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setDoInput(true);

            int statusCode = connection.getResponseCode();
            if (statusCode == HttpURLConnection.HTTP_OK) {
                // May be -1 when the server sends no length; progress is then not reported.
                int totalLength = connection.getContentLength();
                // in 임시파일이 저장될 장소
                File tmpFile = new File(new File(saveDirPath),
                        StringUtility.formatOrTemplate(".tdn_%s.tmp", System.currentTimeMillis()));
                out = new BufferedOutputStream(new FileOutputStream(tmpFile));
                in = new BufferedInputStream(connection.getInputStream());

                // Cancellation is checked once per 4096-byte chunk, so cancel takes effect between
                // reads, not mid-read.
                byte[] buffer = new byte[4096];
                int len = 0;
                // int counters cap progress tracking at about 2 GB.
                int readSoFar = 0;
                int lastProgress = -1;

                //input stream 에서 모두 읽은 후 out stream을 flush한다
                while ((len = in.read(buffer)) > 0) {
                    if (canceled.get()) {
                        FileUtils.deleteQuietly(tmpFile);
                        throw new CancelException();
                    }
                    readSoFar += len;
                    if (progressListener != null && totalLength > 0) {
                        // Example: 1,500,000 of 3,000,000 bytes gives 50; only rises are reported,
                        // so each percent is sent at most once.
                        int progress = (int) (((float) readSoFar / totalLength) * 100.f);
                        if (progress > lastProgress) {
                            lastProgress = progress;
                            progressListener.onProgress(lastProgress, readSoFar, totalLength);
                        }
                    }
                    out.write(buffer, 0, len);
                }

                out.close();
                out = null;

                // Runs only after the whole body was read, so the old file survives a failed or
                // cancelled download.
                deletePreviousFile(tmpFile);

                File saveFile = new File(saveDirPath, saveFileName);
                try {
                    FileUtils.moveFile(tmpFile, saveFile);
                } finally {
                    // Deleting again covers a failed move; after a successful move the temp path
                    // no longer exists.
                    FileUtils.deleteQuietly(tmpFile);
                }
                return saveFile;
            } else {
                LOG.logDebugFormatted("Download Response Status Code: %s", statusCode);
                throw new Exception("Response Status Code Error:" + statusCode);
            }
        } finally {
            if (in != null)
                try {
                    in.close();
                } catch (Exception ignored) {
                }
            if (out != null) {
                try {
                    // Reached only when the download did not complete normally, and any
                    // error here is swallowed.
                    out.flush();
                    out.close();
                } catch (Exception ignored) {
                }
            }
            if (connection != null)
                connection.disconnect();
        }
    }

    private long getAvailableStorage(File dir) {
        StatFs stat = new StatFs(dir.getAbsolutePath());
        // Casts to long before multiplying so large block counts do not overflow int.
        return (long) stat.getAvailableBlocks() * (long) stat.getBlockSize();
    }

    private boolean ensureSaveDirectory() {
        // The temp directory is needed later by the free-space check, so a null one is treated as
        // a path error.
        if (CacheStorageType.TEMP.getDir() == null) {
            return false;
        }
        File saveDir = new File(saveDirPath);
        try {
            FileUtils.forceMkdir(saveDir);
            return true;
        } catch (Exception e) {
            LOG.errorWithThrowable("Download SaveFilePath Error:", e);
            return false;
        }
    }

    /**
     * 저장 공간이 부족할 경우
     */
    private boolean isStorageInsufficient() {
        //임시디렉토리,저장위치 디렉토리 두공간 중 하나라도 여유 공간이 주어진 크기 미만일경우 insufficient.
        if (getAvailableStorage(CacheStorageType.TEMP.getDir()) < requiredStorageSize) {
            return true;
        }
        if (getAvailableStorage(new File(saveDirPath)) < requiredStorageSize) {
            return true;
        }
        return false;
    }

    private void notifyError(int errcode) {
        LOG.errorFormatted("File Download Error. errCode[%d]", errcode);
        if (callback != null) {
            callback.onError(new CallError(errcode));
        }
    }

    private void notifySuccess(File saveFile) {
        if (callback != null && saveFile != null) {
            callback.onSuccess(saveFile);
        }
    }

    public void cancel() {
        canceled.set(true);
    }

    @Override
    public void run() {

        // 저장 디렉토리 생성
        if (!ensureSaveDirectory()) {
            notifyError(ERROR_SAVE_PATH);
            return;
        }

        if (isStorageInsufficient()) {
            notifyError(ERROR_INSUFFICIENT_STORAGE);
            return;
        }

        // A cancel set between attempts is caught here; one set during a read is caught inside
        // downloadFile.
        for (int i = 0; i < MAX_RETRY_COUNT; i++) {
            if (canceled.get() == true) {
                notifyError(ERROR_CANCELLED);
                return;
            }
            try {
                File saveFile = downloadFile();
                notifySuccess(saveFile);
                return;
            } catch (CancelException e) {
                notifyError(ERROR_CANCELLED);
                return;
            } catch (NoneRetriableException e) {
                // A save file that cannot be deleted ends the loop at once, since another attempt
                // would fail the same way.
                LOG.errorFormatted("File MalformedURL Error. retry %d. %s", i, url, e);
                break;
            } catch (MalformedURLException e) {
                LOG.errorFormatted("File MalformedURL Error. retry %d. %s", i, url, e);
                break;
            } catch (IOException e) {
                //실패하였을때 잠깐 쉬었다가 재시도한다.
                LOG.errorFormatted("File Download Network Error. retry %d. %s", i, url, e);
                // Only I/O errors wait 300 ms before the next attempt; other errors retry
                // immediately.
                try {
                    Thread.sleep(300);
                } catch (InterruptedException ignored) {
                }
            } catch (Exception e) {
                LOG.errorFormatted("File Download Error. retry %d. %s", i, url, e);
            }
        }
        // Reached after all attempts fail or a non-retriable error breaks the loop.
        notifyError(ERROR_DOWNLOAD_FAILED);
    }
}
