package tv.vlive.push.receiver;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.work.Data;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.naver.support.gpop.generated.GpopValue;
import com.naver.vapp.auth.LoginManager;
import com.naver.vapp.utils.TimeUtils;

import java.util.Map;

import com.naver.vapp.shared.V;
import tv.vlive.application.PushManager;
import tv.vlive.database.PushLogManager;
import tv.vlive.push.PushHelperLeftover;

/**
 * Receives FCM messages and forwards them to PushManager as WorkManager Data.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        final Map<String, String> data = remoteMessage.getData();
        // Messages without a data map are dropped, and no receipt log is sent for them.
        if (data == null) {
            return;
        }
        dispatchPushMessage(data);
        // The receipt log is sent even when the user is logged out, even though dispatch skipped
        // the message.
        logPushReceived(data);
    }

    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);
    }

    private void logPushReceived(@NonNull Map<String, String> data) {
        String issueId = data.get("issueId");
        String deviceId = PushHelperLeftover.getDeviceId();
        String pushToken = PushManager.from(V.getContext()).getToken();
        String receivedTimeUTC = TimeUtils.formatIsoTimestamp(System.currentTimeMillis());
        // The remote delay value defaults to 0 seconds when it is not set.
        int delay = GpopValue.optional_etc_andPushReceivedLogPeriodSec.getInt(this, 0);
        new PushLogManager(getApplicationContext())
            .sendPushLog(issueId, deviceId, pushToken, "GCM",
                receivedTimeUTC, null, delay);
    }

    private void dispatchPushMessage(@NonNull Map<String, String> data) {
        Bundle payload = new Bundle();
        Data.Builder workInputBuilder = new Data.Builder();

        for (Map.Entry<String, String> entry : data.entrySet()) {
            payload.putString(entry.getKey(), entry.getValue());
            String key = entry.getKey();
            String value = entry.getValue();
            // Data.Builder entries with a null key or value are skipped; the Bundle built above is
            // never used later.
            if (key != null && value != null) {
                workInputBuilder.putString(key, value);
            }
        }

        // 어떤 타입의 푸쉬를 통해 온건지 알 수 있도록 데이터를 심는다.
        workInputBuilder.putString("com.naver.vapp.pushtype", "GCM");
        Data workInputData = workInputBuilder.build();

        // Messages that arrive while logged out are dropped and never queued.
        if (LoginManager.isLoggedIn()) {
            PushManager.from(V.getContext()).onMessage(workInputData);
        }
    }
}
