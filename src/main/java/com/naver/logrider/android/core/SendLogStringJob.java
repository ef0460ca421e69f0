package com.naver.logrider.android.core;

import android.util.Log;

import com.naver.logrider.android.core.api.APIManager;
import com.naver.logrider.android.property.APIProperty;
import com.naver.logrider.android.utils.NetworkChecker;
import com.naver.logrider.android.utils.NetworkCheckerWrapper;

/**
 * SendLogStringJob, that runnable class to send original event as string format to server
 */
public class SendLogStringJob implements Runnable {
    private static final String TAG = SendLogStringJob.class.getSimpleName();
    private Event event;

    public SendLogStringJob(Event event) {
        this.event = event;
    }

    @Override
    public void run() {
        if (isSendBlocked()) {
            return;
        }
        APIManager apiManager = new APIManager();
        // event is not null-checked here, so a null event throws.
        apiManager.sendString(event.toString());
    }

    /**
     * Same network and URL checks as the file sender, without the file path checks.
     */
    private boolean isSendBlocked() {
        if (!NetworkCheckerWrapper.getInstance().isNetworkAvailable()) {
            Log.d(TAG, "### send err : invalid network state");
            return true;
        }
        if (!NetworkChecker.isValidUrl(APIProperty.serverUrl)) {
            Log.d(TAG, "### send err : serverUrl is invalid");
            return true;
        }

        return false;
    }
}
