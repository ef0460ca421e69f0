package com.naver.logrider.android.core;

public class SendLogFileJob implements Runnable {
    public static final String TAG = SendLogFileJob.class.getSimpleName();
    private static final int DELAY_MS = 5000;

    /**
     * Waits five seconds first so events saved just before are included.
     */
    @Override
    public void run() {
        sleepQuietly(DELAY_MS);
        EventFileManager.getInstance().sendFiles();
    }

    private void sleepQuietly(long timeMs) {
        try {
            Thread.sleep(timeMs);
        } catch (Throwable e) {
            LibraryExceptionManager.report(e);
        }
    }
}
