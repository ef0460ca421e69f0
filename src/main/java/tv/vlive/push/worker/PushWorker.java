package tv.vlive.push.worker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.naver.vapp.push.PushIssueLog;
import com.naver.vapp.push.action.PushActionFactory;
import com.naver.vapp.push.message.GcmPushMessage;
import com.naver.vapp.push.message.MiPushMessage;
import com.naver.vapp.push.message.NniPushMessage;
import com.naver.vapp.push.message.PushMessage;
import com.naver.vapp.utils.LogManager;
import com.naver.vapp.utils.NetworkUtil;

import io.reactivex.internal.functions.Functions;

import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import com.naver.vapp.shared.V;
import tv.vlive.api.service.RxHttp;
import tv.vlive.application.ApiManager;
import tv.vlive.application.Event;
import tv.vlive.application.PushManager;
import tv.vlive.database.PushDaoWrapper;
import tv.vlive.database.model.PushEntity;
import tv.vlive.push.PushHelperLeftover;
import tv.vlive.util.gson.GsonUtil;

/**
 * WorkManager job that turns the input Data of one push into a PushMessage, stores it and runs its
 * action on the worker thread.
 */
public class PushWorker extends Worker {

    private static final String TAG = "PushWorker";

    /**
     * Raw body of the last handled push; static, so it is shared by every worker instance in this
     * process and lost when the process dies.
     */
    private static String lastMessageId;

    private static long lastMessageTime;

    public PushWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    /**
     * Drops a repeat of the same raw body within 10 seconds, stores the push, then acts on it only
     * when its stage matches the app build.
     */
    @SuppressLint("CheckResult")
    public void handlePush(Context context, @NonNull PushMessage message) {
        String body = message.getRawData();

        // A message counts as a duplicate only if its whole raw body equals the previous one and
        // it comes within 10000 ms; a different body in between resets the window.
        if(!TextUtils.isEmpty(lastMessageId)
                && lastMessageId.compareTo(body) == 0 && (System.currentTimeMillis() - lastMessageTime) <= 10000) {
            LogManager.debug(TAG, "DuplicatedMessage:" + body);
            return;
        }

        // Recorded before any later check, so even a push rejected for the wrong stage or a
        // missing token still suppresses its own repeat.
        lastMessageId = body;
        lastMessageTime = System.currentTimeMillis();

        PushEntity pushEntity = new PushEntity(message);
        // Stored for every push that is not a duplicate, whatever the stage; an insert failure is
        // only logged and does not stop handling.
        PushDaoWrapper.insertPush(pushEntity)
                .subscribe(Functions.emptyConsumer(),
                        e -> LogManager.debug(TAG, "insert push error:" + e.getMessage(), e));

        boolean isDev = message.isDev();

        // 개발 서버 푸시는 라이브 앱에서, 라이브 푸시는 개발 앱에서 처리하지 않는다
        if ((isDev && !V.Config.isProduction()) || (!isDev && V.Config.isProduction())) {
            PushActionFactory.create(message)
                    .show();

            Event.postPushReceived();

            String issueId = message.getString("issueId");
            // The issue log is sent only when the push carries an issueId; a missing token2 is
            // logged and ends handling after the action has already run.
            if (!TextUtils.isEmpty(issueId)) {
                if (TextUtils.isEmpty(message.getToken2())) {
                    LogManager.error(TAG, "Push token is null pushId:" + PushHelperLeftover.getDeviceId()
                            + " msg:" + message.getRawData());
                    return;
                }

                // Type name is lowercased with Locale.US so locales such as Turkish cannot change
                // the letters.
                PushIssueLog issueLog = new PushIssueLog(message.getTypeName().toLowerCase(Locale.US), message.getToken2());
                String json = GsonUtil.toJson(issueLog);
                if (json == null) {
                    LogManager.debug(TAG, "PushIssueLog error");
                    return;
                }
                RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json);
                // Sent only when the network is up right now; an offline push skips the log for
                // good, with no retry.
                if (NetworkUtil.isNetworkAvailable()) {
                    ApiManager.get(context, RxHttp.class)
                            .sendPushIssueId(issueId, requestBody)
                            .subscribe(rxResponse ->
                                            LogManager.debug(TAG, "PushIssueLog: " + rxResponse),
                                    e -> LogManager.error(TAG, "send issueId error", e));
                }
            }

        } else {
            LogManager.error(TAG, "Push stage error deviceId:" + PushHelperLeftover.getDeviceId()
                    + "tokenId:" + PushManager.from(V.getContext()).getToken());
        }

    }

    /**
     * Always returns success, even when the type is unknown and nothing is parsed, so WorkManager
     * never retries a push.
     */
    @Override
    public @NonNull
    Result doWork() {
        Data data = getInputData();
        PushMessage message = parseMessage(data.getString("com.naver.vapp.pushtype"), data);

        if (message != null) {
            handlePush(getApplicationContext(), message);
        }

        return Result.success();
    }

    /**
     * Returns null for a null or unrecognised type; the type match ignores case.
     */
    @Nullable
    private PushMessage parseMessage(String type, @NonNull Data data) {
        PushMessage message = null;

        Map<String, Object> map = data.getKeyValueMap();
        if ("GCM".equalsIgnoreCase(type)) {
            Bundle bundle = new Bundle();
            Iterator<String> iterator = map.keySet().iterator();
            while (iterator.hasNext()) {
                String key = iterator.next();
                // The type marker key is left out so the GCM message sees only the payload fields.
                if(!key.equals("com.naver.vapp.pushtype")) {
                    // The cast assumes every input value is a String; any other value type would
                    // throw ClassCastException here.
                    String value = (String)map.get(key);
                    bundle.putString(key, value);
                }
            }
            message = new GcmPushMessage(bundle, V.Preference.PUSH_OPTION.get(V.getContext()));
        } else if ("NNI".equalsIgnoreCase(type)) {
            String value = (String) map.get("nni.key_payload");
            message = new NniPushMessage(value,
                    V.Preference.PUSH_OPTION.get(V.getContext()));
        } else if ("MI".equalsIgnoreCase(type)) {
            // MI reads the same "nni.key_payload" key as NNI.
            String value = (String) map.get("nni.key_payload");
            message = new MiPushMessage(value,
                    V.Preference.PUSH_OPTION.get(V.getContext()));
        }

        return message;
    }

}
