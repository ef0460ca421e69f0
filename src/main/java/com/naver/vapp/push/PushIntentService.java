package com.naver.vapp.push;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

import com.naver.vapp.push.action.PushActionFactory;
import com.naver.vapp.push.message.GcmPushMessage;
import com.naver.vapp.push.message.NniPushMessage;
import com.naver.vapp.push.message.PushMessage;
import com.naver.vapp.utils.LogManager;

import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import tv.vlive.api.service.RxHttp;
import tv.vlive.application.ApiManager;
import tv.vlive.application.PushManager;
import tv.vlive.database.PushDaoWrapper;
import tv.vlive.database.model.PushEntity;
import tv.vlive.model.ModelMapper;
import tv.vlive.push.PushHelperLeftover;
import tv.vlive.push.remote.NaverRemote;

/**
 * 푸시를 처리하기 위한 서비스
 */
public class PushIntentService extends JobIntentService {
    private static final String TAG = "PushIntentService";

    /**
     * Id and time of the last handled message; static so the 10-second duplicate check holds
     * across every message this service handles in the process.
     */
    private static String lastPushId;
    private static long lastPushTime;

    public static void enqueueWork(Context context, Intent work) {
        // Job id 1000 identifies this service's work queue; every enqueue for this service has to
        // use the same id.
        enqueueWork(context, PushIntentService.class, 1000, work);
    }

    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        if (intent == null) {
            stopSelf();
            return;
        }

        // 푸시메시지를 intent에서 추출한다.
        PushMessage message;
        // Any push type other than "GCM", including a missing one, is read as an NNI message.
        if ("GCM".equals(intent.getStringExtra("com.naver.vapp.pushtype"))) {
            message = (GcmPushMessage) intent.getParcelableExtra("com.naver.vapp.pushmessage");
        } else {
            message = (NniPushMessage) intent.getParcelableExtra("com.naver.vapp.pushmessage");
        }

        if (message == null) {
            stopSelf();
            return;
        }

        Context context = getApplicationContext();
        handlePushMessage(context, message);
    }

    @SuppressLint("CheckResult")
    public void handlePushMessage(Context context, @NonNull PushMessage message) {
        // 동일 메세지는 10초안에 중복 처리되지 않도록 한다.
        String pushId = message.getRawData();

        // A repeat of the last id is dropped only within 10000 ms of it; after that the same id is
        // handled again.
        if (!TextUtils.isEmpty(lastPushId)
                && lastPushId.compareTo(pushId) == 0 && System.currentTimeMillis() - lastPushTime <= 10000) {
            LogManager.debug(TAG, "DuplicatedMessage:" + pushId);
            return;
        }
        // Recorded before the mode check, so a message rejected for the wrong mode still blocks
        // its duplicate for 10 seconds.
        lastPushId = pushId;
        lastPushTime = System.currentTimeMillis();
        // Stored even when the push mode check below rejects the message.
        PushDaoWrapper.insertPush(new PushEntity(message)).subscribe(id -> {}, e -> LogManager.debug(TAG, "insert push error:" + e.getMessage())); // Push DB에 저장한다.

        // 현재 푸시 모드와 푸시 메세지의 모드가 다르면 메세지 처리하지 않는다.
        boolean isGcmPush = PushMessage.GCM_PUSH_TYPE.equals(message.getTypeName());
        boolean isNniPushMode = PushManager.from(context).getRemote() instanceof NaverRemote;
        // A GCM message is handled only in GCM mode and an NNI message only in NNI mode; a
        // mismatch logs the device and token and ends here.
        if ((isGcmPush && isNniPushMode) || (!isGcmPush && !isNniPushMode)) {
            LogManager.error(TAG, "Push stage error deviceId:" + PushHelperLeftover.getDeviceId() + "tokenId:"
                    + PushManager.from(context).getToken());
            stopSelf();
            return;
        }

        // 푸시 메시지에 해당하는 액션을 실행한다.
        PushActionFactory.create(message).show();
        // Only messages with an issueId report back to the server, and only when they carry a
        // token.
        String issueId = message.getString("issueId");
        if (!TextUtils.isEmpty(issueId)) {
            if (!TextUtils.isEmpty(message.getToken2())) {
                PushIssueLog issueLog = new PushIssueLog(message.getTypeName().toLowerCase(Locale.US), message.getToken2());
                String json = ModelMapper.toJson(issueLog);
                if (json == null) {
                    LogManager.debug(TAG, "PushIssueLog error");
                    stopSelf();
                    return;
                }
                RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
                // The service stops whether the report succeeds or fails.
                ApiManager.get(context, RxHttp.class).sendPushIssueId(issueId, body).subscribe(result -> {
                    LogManager.debug(TAG, "PushIssueLog: " + result);
                    stopSelf();
                }, error -> stopSelf());
            } else {
                LogManager.debug(TAG, "Push token is null pushId:" + PushHelperLeftover.getDeviceId() + " msg:"
                        + message.getRawData());
                stopSelf();
            }
        }
    }
}
