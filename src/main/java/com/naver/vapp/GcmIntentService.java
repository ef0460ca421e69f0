package com.naver.vapp;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.naver.vapp.push.NPushManager;
import com.naver.vapp.setting.VSettings;
import com.naver.vapp.utils.LogManager;
import com.navercorp.npush.GcmBaseIntentService;

/**
 * Relays each push-service callback to NPushManager.INSTANCE, logging it first with the tag
 * "GcmIntentService".
 */
public class GcmIntentService extends GcmBaseIntentService {

    @Override
    protected void onMessage(Context context, Intent intent, String ignored) {
        // The intent is tested for null only to build the log text.
        StringBuilder sbLog = new StringBuilder();
        if (intent == null) {
            sbLog.append("onMessage intent: null");
        } else {
            sbLog.append("onMessage intent:").append(intent.getExtras());
        }
        sbLog.append(" pushType:GCM");
        LogManager.info("GcmIntentService", sbLog.toString());

        // The payload is the nested bundle under "gcm_bundle", not the top-level extras that were
        // logged.
        Bundle bundle = intent.getBundleExtra("gcm_bundle");

        NPushManager.INSTANCE.onPushMessage(context, bundle);
    }

    @Override
    protected void onRegistered(Context context, String regId) {
        // Registration is ignored while push is disabled in settings, so NPushManager never
        // receives a new id in that state.
        if (!VSettings.readPushEnabled()) {
            return;
        }

        LogManager.info("GcmIntentService", "onRegistered regId:" + regId + " pushTypeGCM:");

        NPushManager.INSTANCE.onPushRegistered(regId);
    }

    @Override
    protected void onUnregistered(Context context, String regId) {
        // Unregistration is not gated on the push setting, so it still reaches NPushManager after
        // push is turned off.
        LogManager.info("GcmIntentService", "onUnregistered regId:" + regId + " pushType:GCM");

        NPushManager.INSTANCE.onPushUnregistered(regId);
    }

    @Override
    protected void onError(Context context, String errorId, int retryCount) {
        // Errors are dropped while push is disabled, matching onRegistered.
        if (!VSettings.readPushEnabled()) {
            return;
        }

        LogManager.error("GcmIntentService", "onError errorMsg:" + errorId + " pushType:GCM");

        NPushManager.INSTANCE.onPushError(errorId);
    }
}
