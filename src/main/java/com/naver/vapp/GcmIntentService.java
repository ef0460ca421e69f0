package com.naver.vapp;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.work.Data;

import com.naver.vapp.setting.VSettings;
import com.naver.vapp.utils.LogManager;
import com.navercorp.npush.GcmBaseIntentService;

import tv.vlive.application.PushManager;
import tv.vlive.push.SyncItem;
import tv.vlive.push.VPushTokenSyncPolicy;

/**
 * Relays each push-service callback to PushManager, logging it first with the tag
 * "GcmIntentService".
 */
public class GcmIntentService extends GcmBaseIntentService {

    @Override
    protected void onMessage(Context context, Intent intent, String ignored) {
        // The intent is tested for null to build the log text and to skip relaying an empty callback.
        StringBuilder sbLog = new StringBuilder();
        if (intent == null) {
            sbLog.append("onMessage intent: null");
        } else {
            sbLog.append("onMessage intent:").append(intent.getExtras());
        }
        sbLog.append(" pushType:GCM");
        LogManager.info("GcmIntentService", sbLog.toString());
        if (intent == null) {
            return;
        }

        // The payload is the nested bundle under "gcm_bundle", not the top-level extras that were
        // logged.
        Bundle bundle = intent.getBundleExtra("gcm_bundle");

        Data.Builder data = new Data.Builder().putString("com.naver.vapp.pushtype", "GCM");
        for (String key : bundle.keySet()) {
            data.putString(key, bundle.getString(key));
        }
        PushManager.from(context).onMessage(data.build());
    }

    @Override
    protected void onRegistered(Context context, String regId) {
        // Registration is ignored while push is disabled in settings, so PushManager never
        // receives a new id in that state.
        if (!VSettings.readPushEnabled()) {
            return;
        }

        LogManager.info("GcmIntentService", "onRegistered regId:" + regId + " pushTypeGCM:");

        PushManager pushManager = PushManager.from(context);
        boolean shouldSync = VPushTokenSyncPolicy.needsTokenSync(pushManager);
        // 17 is the Google remote's type; PushManager callbacks run on the main thread.
        new Handler(Looper.getMainLooper()).post(() -> pushManager.onRegistered(new SyncItem(regId, shouldSync), 17));
    }

    @Override
    protected void onUnregistered(Context context, String regId) {
        // Unregistration is not gated on the push setting, so it still reaches PushManager after
        // push is turned off.
        LogManager.info("GcmIntentService", "onUnregistered regId:" + regId + " pushType:GCM");

        new Handler(Looper.getMainLooper()).post(() -> PushManager.from(context).onUnregistered());
    }

    @Override
    protected void onError(Context context, String errorId, int retryCount) {
        // Errors are dropped while push is disabled, matching onRegistered.
        if (!VSettings.readPushEnabled()) {
            return;
        }

        LogManager.error("GcmIntentService", "onError errorMsg:" + errorId + " pushType:GCM");

        new Handler(Looper.getMainLooper()).post(() -> PushManager.from(context).reportErrorAndMaybeStopReset(errorId));
    }
}
