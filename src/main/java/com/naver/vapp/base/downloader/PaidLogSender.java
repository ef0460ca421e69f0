package com.naver.vapp.base.downloader;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.naver.vapp.VApplication;
import com.naver.vapp.shared.api.VApi;
import com.naver.vapp.shared.api.managers.ApiManager;
import com.naver.vapp.shared.api.service.RxPlayback;
import com.naver.vapp.shared.rx.RxSchedulers;
import com.naver.vapp.shared.util.NetworkUtil;

import java.util.ArrayList;

import org.json.JSONArray;

/* <p>
 * 전송 조건까지 확인하고 준비되면 보내면 된다. 로그의 내용물을 상관하지 않는다.
 * 네트워크 상태변화를 감지하고 배치작업을 수행한다.
 * <p>
 * 네트워크 가용확인 -> DB 데이터를 불러온다 -> 전송 -> DB 에서 이전 전송한 레코드를 삭제한다.
 * 네트워크 전송에 실패한 경우 30초 후 네트워크가 가용하면 다시 시도하고, 아니면 네트워크가 가용해질 때 다시 시도한다.
 */
public enum PaidLogSender {
    INSTANCE;

    /**
     * Logs stay in the DB until the server accepts them, so they survive restarts and failed
     * sends.
     */
    private PaidDBManager mDbManager;

    private Handler mHandler;
    private static final int MSG_CHECK_SEND = 0;

    public class PaidLogSendHandler extends Handler {

        public RxPlayback playbackService;
        private boolean mSending;

        public PaidLogSendHandler(Context context, Looper looper) {
            super(looper);
            ApiManager api = ApiManager.from(context);
            playbackService = api.getPlaybackService();
        }

        /**
         * Sends every stored log in one request. Only the logs read here are deleted on success.
         */
        private void sendPendingLogs() {
            if (mSending || !mDbManager.hasLogs()) {
                return;
            }

            final ArrayList<PaidLog> logs = mDbManager.getAllLogs();
            if (logs == null || logs.size() == 0) {
                return;
            }

            final String payload = buildPayload(logs);
            mSending = true;
            playbackService.paidLog(payload)
                    .subscribeOn(RxSchedulers.getComputationScheduler())
                    .observeOn(RxSchedulers.getMainScheduler())
                    .subscribe(response -> onSendSuccess(logs, response),
                            e -> onSendError(e));
        }

        /**
         * Logs inserted while the request was in flight are not in this list, so checkSender is
         * called again to pick them up.
         */
        private void onSendSuccess(final ArrayList<PaidLog> logs, VApi.Response model) throws Exception {
            mSending = false;
            mDbManager.deleteLogs(logs);
            checkSender();
        }

        /**
         * No immediate retry after a failure. It waits 30 seconds, then checks the network.
         */
        private void onSendError(Throwable e) throws Exception {
            mSending = false;
            mHandler.postDelayed(() -> retryWhenNetworkAvailable(), 30 * 1000L);
        }

        private void retryWhenNetworkAvailable() {
            if (NetworkUtil.Companion.getInstance().isNetworkAvailable()) {
                checkSender();
                return;
            }
            // When offline, it waits for a network change. The listener removes itself after the
            // first Available state.
            NetworkUtil.Companion.getInstance().addListener(mNetworkStateChangeListener);
        }

        /**
         * A single log is sent as a bare JSON object. Two or more are sent as a JSON array.
         */
        private String buildPayload(ArrayList<PaidLog> logs) {
            if (logs.size() == 1) {
                return logs.get(0).toJsonString();
            }

            JSONArray jsonArray = new JSONArray();
            for (PaidLog log : logs) {
                jsonArray.put(log.toJson());
            }
            return jsonArray.toString();
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_CHECK_SEND: {
                    sendPendingLogs();
                    break;
                }
            }
        }
    }

    private NetworkUtil.NetworkStateChangeListener mNetworkStateChangeListener = new NetworkUtil.NetworkStateChangeListener() {
        @Override
        public void onNetworkStateChanged(NetworkUtil.NetworkState state) {
            if (state == NetworkUtil.NetworkState.Available) {
                mHandler.post(() -> recheckSender());
                NetworkUtil.Companion.getInstance().removeListener(mNetworkStateChangeListener);
            }
        }

        private void recheckSender() {
            checkSender();
        }
    };

    /**
     * Runs on first use of INSTANCE. Because the handler uses the main looper, every send and
     * retry step happens on the main thread.
     */
    PaidLogSender() {
        Context context = VApplication.getAppContext();
        mDbManager = new PaidDBManager(context);
        mHandler = new PaidLogSendHandler(context, Looper.getMainLooper());

        if (mDbManager.isLegacySchema()) {
            mDbManager.upgradeDatabase();
        }
    }

    /**
     * Cancels any pending check and schedules one 300 ms ahead, so a burst of sendLog calls leads
     * to a single send.
     */
    public void checkSender() {
        mHandler.removeMessages(MSG_CHECK_SEND);
        mHandler.sendEmptyMessageDelayed(MSG_CHECK_SEND, 300); // 0.3초
    }

    /**
     * The log is written to the DB before any send is tried, so a failed send loses nothing.
     */
    public void sendLog(PaidLog item) {
        mDbManager.insertLog(item);
        checkSender();
    }
}
