package com.naver.logrider.android.core;

import android.util.Log;

import androidx.annotation.WorkerThread;

import com.naver.logrider.android.core.api.APIManager;
import com.naver.logrider.android.core.api.APIResult;
import com.naver.logrider.android.property.APIProperty;
import com.naver.logrider.android.utils.CommonUtils;
import com.naver.logrider.android.utils.FileUtils;
import com.naver.logrider.android.utils.NetworkChecker;
import com.naver.logrider.android.utils.NetworkCheckerWrapper;

import java.io.File;
import java.util.List;
import java.util.concurrent.locks.Lock;

/**
 * Moves pending events into the flush file, then uploads chunk files and the flush file.
 */
public class EventFileSender {
    public static final String TAG = EventFileSender.class.getSimpleName();

    private APIManager apiManager = new APIManager();

    /*
        send events log file with file lock
     */
    @WorkerThread
    public void sendLogs() {
        try {
            if (hasInvalidSendState()) {
                return;
            }
            File logFile = new File(LogPathManager.getInstance().getLogFilePath());
            File flushFile = new File(LogPathManager.getInstance().getFlushFilePath());

            moveLogToFlush(logFile, flushFile);
            sendFlushFile();
        } catch (Throwable e) {
            LibraryExceptionManager.report(e);
        }
    }

    /**
     * Each failing check logs and cancels the whole send, so nothing is moved or uploaded.
     */
    private boolean hasInvalidSendState() {
        if (!NetworkCheckerWrapper.getInstance().isNetworkAvailable()) {
            Log.d(TAG, "### send err : invalid network state");
            return true;
        }
        if (!NetworkChecker.isValidUrl(APIProperty.serverUrl)) {
            Log.d(TAG, "### send err : serverUrl is invalid");
            return true;
        }
        // These FileUtils helpers are used as found; the send proceeds only when every check
        // returns false.
        if (FileUtils.isNotFile(LogPathManager.getInstance().getFolderPath())) {
            Log.d(TAG, "### send err : logFolderPath is invalid");
            return true;
        }
        if (FileUtils.isNotDirectory(LogPathManager.getInstance().getLogFilePath())) {
            Log.d(TAG, "### send err : logFilePath is invalid");
            return true;
        }
        if (FileUtils.isNotDirectory(LogPathManager.getInstance().getFlushFilePath())) {
            Log.d(TAG, "### save err : flushLogFilePath is invalid");
            return true;
        }
        return false;
    }

    /**
     * Holds writeLock so no event is appended while the log file is renamed or merged.
     */
    private void moveLogToFlush(File logFile, File flushFile) {
        Lock writeLock = Locker.writeLock;
        writeLock.lock();
        try {
            if (FileUtils.isFileEmpty(logFile)) {
                Log.d(TAG, "### [ Cancel Sending ] Log File is Empty.");
                return;
            }
            // An empty flush file is replaced outright by renaming the log file onto it.
            if (FileUtils.isFileEmpty(flushFile)) {
                FileUtils.deleteFile(flushFile);
                FileUtils.renameFile(logFile, flushFile);
            } else {
                // Otherwise the log text is appended after a comma separator, the log file
                // removed, and the flush file archived into a chunk if it has grown past
                // maxChunkSize.
                FileUtils.moveText(logFile, flushFile, Event.FIELD_SEPARATOR);
                FileUtils.deleteFile(logFile);
                ChunkFileCreator.archiveLogFile(flushFile);
            }
        } finally {
            writeLock.unlock();
        }
    }

    /**
     * flushLock keeps two senders from uploading the same files at once; chunks go first, so older
     * data is sent before the flush file.
     */
    private void sendFlushFile() {
        Lock flushLock = Locker.flushLock;
        flushLock.lock();
        try {
            sendChunkFiles();
            File flushFile = new File(LogPathManager.getInstance().getFlushFilePath());
            if (flushFile.exists()) {
                sendFile(flushFile);
            }
        } finally {
            flushLock.unlock();
        }
    }

    private void sendChunkFiles() {
        List<File> chunkFiles = ChunkFileFinder.listChunkFiles();
        if (CommonUtils.isCollectionEmpty(chunkFiles)) {
            return;
        }
        FileUtils.sortByModifiedTime(chunkFiles);

        for (File chunkFile : chunkFiles) {
            APIResult result = sendFile(chunkFile);
            // Network or unknown errors stop the loop, leaving the rest for a later send; other
            // failures move on to the next chunk.
            if (result == APIResult.NETWORK_ERR || result == APIResult.UNKNOWN_ERR) {
                return;
            }
        }
    }

    /*
        send single file and delete it if result status is success or invalid request
     */
    private APIResult sendFile(File logFile) {
        APIResult result = apiManager.sendFile(logFile);
        switch (result) {
            case INVALID_REQUEST:
                FileUtils.deleteFile(logFile);
                Log.d(TAG, "### delete log, because invalid request");
                break;
            case SUCCESS:
                FileUtils.deleteFile(logFile);
                Log.d(TAG, "### delete success log");
                break;
            default:
        }
        return result;
    }
}
