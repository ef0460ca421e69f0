package com.naver.logrider.android.core;

public class StoreLogFileJob implements Runnable {
    public static final String TAG = StoreLogFileJob.class.getSimpleName();

    private Event event;

    public StoreLogFileJob(Event event) {
        this.event = event;
    }

    @Override
    public void run() {
        // A null event is dropped quietly.
        if (this.event == null) {
            return;
        }
        EventFileManager.getInstance().saveEvent(event);
    }
}
