package com.naver.logrider.android.core;

import android.util.Log;

import androidx.annotation.WorkerThread;

import com.naver.logrider.android.utils.FileUtils;

import java.io.File;
import java.util.concurrent.locks.Lock;

/**
 * Appends events to the log file as comma-separated JSON text.
 */
public class EventFileStore {
    private static final String TAG = EventFileStore.class.getSimpleName();

    /*
        store event on logFile with lock
     */
    @WorkerThread
    public void storeEvent(Event event) {
        try {
            if (hasInvalidSaveState(event)) {
                return;
            }
            File logFile = new File(LogPathManager.getInstance().getLogFilePath());
            writeEventLocked(logFile, event);
        } catch (Throwable e) {
            LibraryExceptionManager.report(e);
        }
    }

    /**
     * Append and archive share one writeLock hold so a send cannot move the file between them.
     */
    private void writeEventLocked(File logFile, Event event) {
        Lock writeLock = Locker.writeLock;
        writeLock.lock();
        try {
            appendEvent(logFile, event);
            ChunkFileCreator.archiveLogFile(logFile);
        } finally {
            writeLock.unlock();
        }
    }

    private boolean hasInvalidSaveState(Event event) {
        if (event == null) {
            Log.d(TAG, "### save : event parameter is null");
            return true;
        }
        if (FileUtils.isNotFile(LogPathManager.getInstance().getFolderPath())) {
            Log.d(TAG, "### save : invalid log folder path");
            return true;
        }
        if (FileUtils.isNotDirectory(LogPathManager.getInstance().getLogFilePath())) {
            Log.d(TAG, "### save : invalid log file path");
            return true;
        }
        return false;
    }

    private void appendEvent(File logFile, Event event) {
        String eventText = event.toString();
        Log.d(TAG, "### save : " + eventText);
        // The separator is added only when text already exists, so the file never starts with a
        // comma.
        if (!FileUtils.isFileEmpty(logFile)) {
            eventText = Event.FIELD_SEPARATOR + eventText;
        }
        FileUtils.appendText(eventText, logFile, true);
    }
}
