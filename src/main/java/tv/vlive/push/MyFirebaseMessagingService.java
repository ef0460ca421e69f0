package tv.vlive.push;

import android.os.Bundle;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.naver.vapp.utils.LogManager;

import java.util.Map;

import com.naver.vapp.shared.V;
import tv.vlive.application.PushManager;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        Bundle data = new Bundle();
        Map<String, String> payload = remoteMessage.getData();
        // A null data map ends the handling and nothing is forwarded to PushManager.
        if (payload == null) {
            return;
        }
        for (Map.Entry<String, String> entry : payload.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            data.putString(key, value);
        }
        // The sender is passed as null; every data entry travels as a String in the Bundle.
        PushManager.from(V.getContext()).onMessage(data, null);
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        LogManager.debug("PushManager", "onNewToken :: " + token);
        // Each new token goes straight to PushManager so it can replace the one held before.
        PushManager.from(V.getContext()).onReceiveToken(token);
    }


}
