package com.naver.vapp.downloader;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.naver.vapp.VApplication;
import com.naver.vapp.utils.NetworkUtil;
import com.navercorp.vlive.uisupport.base.RxSchedulers;

import java.util.ArrayList;

import org.json.JSONArray;

import tv.vlive.api.service.RxPlayback;
import tv.vlive.application.ApiManager;

/**
 * Singleton that persists logs first and uploads them in batches, so events survive failures and
 * restarts until the server accepts them.
 */
public enum PaidLogSender {
    INSTANCE;

    private static final int MSG_SEND = 0;

    private PaidDBManager dbManager;
    private Handler handler;

    /**
     * Runs on first access to INSTANCE; a stale schema is upgraded before any insert can happen.
     */
    PaidLogSender() {
        Context context = VApplication.getAppContext();
        dbManager = new PaidDBManager(context);
        handler = new PaidLogSendHandler(context, Looper.getMainLooper());

        if (dbManager.isOldSchema()) {
            dbManager.upgradeDatabase();
        }
    }

    /**
     * Debounces sends: any pending send is cancelled and re-posted 300 ms later, so a burst of
     * enqueue calls results in a single upload.
     */
    public void scheduleSend() {
        handler.removeMessages(MSG_SEND);
        handler.sendEmptyMessageDelayed(MSG_SEND, 300);
    }

    public void enqueue(PaidLog log) {
        // The log is written to the database before a send is scheduled, so it is not lost if the
        // upload never happens.
        dbManager.insertLog(log);
        scheduleSend();
    }

    private class PaidLogSendHandler extends Handler {

        RxPlayback playbackService;
        private boolean sending;

        PaidLogSendHandler(Context context, Looper mainLooper) {
            super(mainLooper);
            playbackService = ApiManager.from(context).getPlaybackService();
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_SEND:
                    sendLogs();
                    break;
            }
        }

        private void sendLogs() {
            if (sending || !dbManager.hasLogs()) {
                return;
            }

            // Sends every stored log in one request. Logs inserted while the request is in flight
            // are not in this list and stay queued for the next send.
            ArrayList<PaidLog> paidLogs = dbManager.getAllLogs();
            if (paidLogs == null || paidLogs.size() == 0) {
                return;
            }

            String postData = buildPayload(paidLogs);

            sending = true;
            playbackService.paidLog(postData)
                    .subscribeOn(RxSchedulers.io())
                    .observeOn(RxSchedulers.mainThread())
                    .subscribe(model -> {
                        sending = false;
                        // Deletes only the logs that were sent, then schedules again to pick up
                        // anything queued in the meantime.
                        dbManager.deleteLogs(paidLogs);
                        scheduleSend();
                    }, e -> {
                        sending = false;
                        // After a failure, waits 30 seconds. If the network is up it retries;
                        // otherwise it waits for connectivity through the listener.
                        handler.postDelayed(() -> {
                            if (NetworkUtil.isNetworkAvailable()) {
                                scheduleSend();
                            } else {
                                NetworkUtil.addListener(networkListener);
                            }
                        }, 30 * 1000);
                    });
        }

        private String buildPayload(ArrayList<PaidLog> paidLogs) {
            // A single log is sent as a bare JSON object, and several logs as a JSON array, so the
            // server receives two different shapes.
            if (paidLogs.size() == 1) {
                return paidLogs.get(0).toJsonString();
            }

            JSONArray jsonArray = new JSONArray();
            for (PaidLog paidLog : paidLogs) {
                jsonArray.put(paidLog.toJson());
            }

            return jsonArray.toString();
        }
    }

    // network state change listener
    private NetworkUtil.NetworkStateChangeListener networkListener = new NetworkUtil.NetworkStateChangeListener() {
        @Override
        public void onNetworkStateChanged(NetworkUtil.NetworkState networkState) {
            if (networkState == NetworkUtil.NetworkState.Available) {
                // Posted to the handler so the send runs on the main looper. The listener removes
                // itself, so one reconnect triggers only one retry.
                handler.post(() -> scheduleSend());
                NetworkUtil.removeListener(networkListener);
            }
        }
    };
}
