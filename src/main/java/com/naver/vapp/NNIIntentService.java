package com.naver.vapp;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.WorkerParameters;

import com.naver.vapp.auth.LoginManager;
import com.naver.vapp.utils.LogManager;
import com.navercorp.npush.PushEventDispatcher;

import com.naver.vapp.shared.V;
import tv.vlive.application.PushManager;
import tv.vlive.push.SyncItem;
import tv.vlive.push.VPushTokenSyncPolicy;

public class NNIIntentService extends PushEventDispatcher {

    private static final String LOG_TAG = "NNIIntentService";

    public NNIIntentService(@NonNull Context context, @NonNull WorkerParameters workerParameters) {
        super(context, workerParameters);
    }

    @Override
    protected void onError(Context context, String errorId) {
        LogManager.error(LOG_TAG, "onError" + " errorId:" + errorId + " pushType:NNI");
    }

    @Override
    protected void onMessage(Context context, Intent intent, String payload) {
        StringBuilder sb = new StringBuilder();
        // A null intent is noted in the log text; missing extras are treated as empty.
        if (intent == null) {
            sb.append("onMessage intent: null");
        }
        String pushType = "NNI";
        sb.append("pushType:" + pushType);
        Bundle extras = intent != null ? intent.getExtras() : null;
        if (extras == null) {
            extras = Bundle.EMPTY;
        }
        // The "message" extra takes priority over the payload argument.
        if(extras.containsKey("message")) {
            payload = extras.getString("message");
            sb.append(" message:" + payload);
        } else if(TextUtils.isEmpty(payload)) {
            // Without a message or payload every extra is logged and the push is dropped.
            StringBuilder keyValue = new StringBuilder();
            for (String key : extras.keySet()) {
                String value = intent.getStringExtra(key);
                keyValue.append("<br>\n").append(key).append(":").append(value);
            }
            LogManager.error(LOG_TAG, "onMessage" + " error:" + keyValue);
            return;
        } else {
            // NNI 발송 시 message 대신 payload로 전달하는 경우도 있음
            sb.append(" payload:" + payload);
        }

        LogManager.debug(LOG_TAG, sb.toString());

        // The payload is handed to PushManager only for a logged-in user; otherwise it is only
        // logged.
        if (LoginManager.isLoggedIn()) {
            PushManager.from(V.getContext())
                .onMessage(new Data.Builder()
                    .putString("nni.key_payload", payload)
                    .putString("com.naver.vapp.pushtype", "NNI")
                    .build());
        }
    }

    @Override
    protected void onRegistered(Context context, String regId) {
        LogManager.debug(LOG_TAG, "onRegistered" + " regId:" + regId + " pushType:NNI");
        LogManager.debug("[PushManager]", "NNI Token = " + regId + " // " + Thread.currentThread().getName());
        final PushManager pushManager = PushManager.from(V.getContext());
        // Sync need is decided on the calling thread, before the main-thread post.
        boolean shouldSync = VPushTokenSyncPolicy.needsTokenSync(pushManager);

        // PushManager callbacks are run on the main thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                pushManager.onRegistered(new SyncItem(regId, shouldSync), 16);
            }
        });
    }

    @Override
    protected void onUnregistered(Context context, String regId) {
        LogManager.debug(LOG_TAG, "onUnregistered" + " regId:" + regId + " pushType:NNI");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                PushManager.from(V.getContext()).onUnregistered();
            }
        });
    }
}
