package com.naver.logrider.android.core;

public class EventFileManager {
    public static final String TAG = "EventFileManager";
    private static final Object LOCK = new Object();
    private static EventFileManager instance;
    private EventFileSender sender;
    private EventFileStore store;

    /**
     * Lazily created singleton with double-checked locking on LOCK.
     */
    public static EventFileManager getInstance() {
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    instance = new EventFileManager();
                }
            }
        }
        return instance;
    }

    private EventFileManager() {
        sender = new EventFileSender();
        store = new EventFileStore();
    }

    /**
     * Writes to the log file on the calling thread.
     */
    public void saveEvent(Event event) {
        store.storeEvent(event);
    }

    public void sendFiles() {
        sender.sendLogs();
    }
}
