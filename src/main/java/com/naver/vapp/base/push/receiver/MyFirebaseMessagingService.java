package com.naver.vapp.base.push.receiver;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.work.Data;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.naver.vapp.shared.V;
import com.naver.vapp.shared.manager.LoginManager;
import com.naver.vapp.shared.manager.PushManager;

import java.util.Map;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private void dispatchMessage(@NonNull Map<String, String> messages) {
        // This Bundle is filled but never passed on; only dataBuilder reaches PushManager.
        Bundle bundle = new Bundle();
        Data.Builder dataBuilder = new Data.Builder();
        for (Map.Entry<String, String> entry : messages.entrySet()) {
            bundle.putString(entry.getKey(), entry.getValue());
            String key = entry.getKey();
            String value = entry.getValue();
            // Null keys or values are skipped because Data.Builder entries are the only payload
            // the worker sees.
            if (key != null && value != null) {
                dataBuilder.putString(key, value);
            }
        }

        // The worker selects the message type by this key; it is added after the loop so a payload
        // entry with the same key is overwritten.
        dataBuilder.putString("com.naver.vapp.pushtype", "GCM");
        // Messages arriving while logged out are dropped without being queued.
        if (LoginManager.isLoggedIn()) {
            PushManager.from(V.getContext()).onMessage(dataBuilder.build());
        }
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        Map<String, String> data = remoteMessage.getData();
        // A message with no data map carries nothing to dispatch.
        if (data == null) {
            return;
        }
        dispatchMessage(data);
    }

    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);
    }
}
