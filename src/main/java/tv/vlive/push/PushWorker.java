package tv.vlive.push;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.naver.vapp.push.PushIssueLog;
import com.naver.vapp.push.action.PushActionFactory;
import com.naver.vapp.push.db.PushDb;
import com.naver.vapp.push.message.GcmPushMessage;
import com.naver.vapp.push.message.NniPushMessage;
import com.naver.vapp.push.message.PushMessage;
import com.naver.vapp.utils.LogManager;

import java.util.Locale;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import com.naver.vapp.shared.V;
import tv.vlive.api.service.RxHttp;
import tv.vlive.application.ApiManager;
import tv.vlive.application.PushManager;
import tv.vlive.util.gson.GsonUtil;

public class PushWorker extends Worker {
    private static final String logTag = "PushWorker";
    /**
     * Static fields hold the last message across worker instances within one process, so dedup
     * does not outlive the process.
     */
    private static String lastMessageId;
    private static long lastMessageTime;

    public PushWorker(@NonNull Context appContext, @NonNull WorkerParameters params) {
        super(appContext, params);
    }

    @SuppressLint("CheckResult")
    public void handleMessage(Context context, @NonNull PushMessage message) {
        String messageId = message.getMessageId();
        // The same id within 10 seconds, 10 * 1000 ms, is dropped; for example, a repeat after 9 s
        // is skipped and one after 11 s is handled.
        if (!TextUtils.isEmpty(lastMessageId) && lastMessageId.compareTo(messageId) == 0 && System.currentTimeMillis() - lastMessageTime <= 10 * 1000) {
            LogManager.debug(logTag, "DuplicatedMessage:" + messageId);
            return;
        }
        lastMessageId = messageId;
        lastMessageTime = System.currentTimeMillis();

        // The message is stored before the stage check, so mismatched messages are still recorded.
        PushDb.getInstance().insert(message.toRecord());

        boolean isStage = message.isStage();
        // A stage message on a real build, or a real message on a stage build, is only logged and
        // no action runs.
        if (isStage && V.Config.isReal()
                || !isStage && !V.Config.isReal()) {
            LogManager.error(logTag, "Push stage error deviceId:" + PushManager.getDeviceId() + "tokenId:" + PushManager.getPublicToken());

            return;
        }

        PushActionFactory.getInstance()
                .create(message)
                .run();

        String issueId = message.getExtra("issueId");
        // Without an issueId there is nothing to report, so the action alone completes the
        // handling.
        if (TextUtils.isEmpty(issueId)) {
            return;
        }
        // send IssueLog
        String publicToken = message.getPublicToken();
        if (TextUtils.isEmpty(publicToken)) {
            LogManager.error(logTag, "Push token is null pushId:" + PushManager.getDeviceId() + " msg:" + message.getMessageId());
            return;
        }
        PushIssueLog pushIssueLog = new PushIssueLog(message.getPushType().toLowerCase(Locale.US), message.getPublicToken());
        String logJson = GsonUtil.toJson(pushIssueLog);
        if (logJson == null) {
            LogManager.debug(logTag, "PushIssueLog error");
            return;
        }
        // The issue log is sent without waiting; doWork has already moved on, and errors are only
        // logged.
        RequestBody requestBody =  RequestBody.create(MediaType.parse("application/json"), logJson);
        ApiManager.get(context, RxHttp.class).sendPushIssueId(issueId, requestBody)
                .subscribe(pushIssueLogResult -> LogManager.debug(logTag, "PushIssueLog: " + pushIssueLogResult),
                        throwable -> LogManager.error(logTag, "send issueId error", throwable));
    }


    @NonNull
    @Override
    public Result doWork() {
        Data inputData = getInputData();
        PushMessage message = createMessage(inputData.getString("com.naver.vapp.pushtype"),inputData);
        handleMessage(getApplicationContext(), message);
        // Success is always returned, so failed handling is never retried by WorkManager.
        return Result.success();
    }

    private PushMessage createMessage(String pushType,@NonNull Data data) {
        PushMessage pushMessage;
        Map<String, Object> map = data.getKeyValueMap();
        if ("GCM".equals(pushType)) {
            Bundle bundle = new Bundle();
            for(String key: map.keySet()) {
                // The push type marker is left out so the rebuilt Bundle holds only the original
                // extras.
                if (!key.equals("com.naver.vapp.pushtype")) {
                    bundle.putString(key, (String) map.get(key));
                }
            }
            pushMessage = new GcmPushMessage(bundle, V.Preference.pushSetting.get(V.getContext()));
        } else {
            String payload = (String) map.get("nni.key_payload");
            pushMessage = new NniPushMessage(payload,V.Preference.pushSetting.get(V.getContext()));
        }
        return pushMessage;
    }
}
