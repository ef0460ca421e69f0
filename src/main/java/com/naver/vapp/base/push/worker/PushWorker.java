package com.naver.vapp.base.push.worker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.naver.vapp.base.push.PushActionFactory;
import com.naver.vapp.base.push.action.PushAction;
import com.naver.vapp.base.push.message.GcmPushMessage;
import com.naver.vapp.shared.V;
import com.naver.vapp.shared.database.PushDaoWrapper;
import com.naver.vapp.shared.database.model.PushEntity;
import com.naver.vapp.shared.log.LogManager;
import com.naver.vapp.shared.manager.PushManager;
import com.naver.vapp.shared.push.PushDeviceUtil;
import com.naver.vapp.shared.push.PushLogger;
import com.naver.vapp.shared.push.PushMessage;

import io.reactivex.internal.functions.Functions;

import java.util.Map;

public class PushWorker extends Worker {

    private static final String TAG = "PushWorker";

    /**
     * Static so duplicate detection spans worker instances in the same process.
     */
    private static String lastMessageBody;
    private static long lastMessageTime;

    public PushWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @Nullable
    private PushMessage createMessage(String pushType, @NonNull Data data) {
        Map<String, Object> map = data.getKeyValueMap();
        PushMessage pushMessage = null;
        if ("GCM".equalsIgnoreCase(pushType)) {
            Bundle bundle = new Bundle();
            for (String key : map.keySet()) {
                // The routing key added by the receiver is stripped so it does not appear in the
                // payload or title.
                if (!key.equals("com.naver.vapp.pushtype")) {
                    // Every Data value is assumed to be a String, as the receiver only puts
                    // strings.
                    bundle.putString(key, (String) map.get(key));
                }
            }
            // The token comes from stored preferences rather than the message.
            pushMessage = new GcmPushMessage(bundle, V.Preference.pushToken.get(V.getContext()));
        }
        return pushMessage;
    }

    @SuppressLint("CheckResult")
    public void handleMessage(Context context, @NonNull PushMessage pushMessage) {
        String messageBody = pushMessage.getTitle();
        PushLogger.log(TAG, "handleMessage messageBody:" + messageBody);
        //check for duplicated messages
        if (!TextUtils.isEmpty(lastMessageBody) && lastMessageBody.compareTo(messageBody) == 0 &&
                System.currentTimeMillis() - lastMessageTime <= 10000L) {
            PushLogger.log(TAG, "DuplicatedMessage");
            return;
        } else {
            lastMessageBody = messageBody;
            lastMessageTime = System.currentTimeMillis();
        }

        //insert push db
        PushEntity pushEntity = new PushEntity(pushMessage);
        // The message is stored before the stage check, so even mismatched-stage pushes are
        // recorded.
        PushDaoWrapper.insertPush(pushEntity)
                .subscribe(Functions.emptyConsumer(), throwable -> PushLogger.logError(TAG, "insert push error:" + throwable.getMessage(), throwable));

        // Dev pushes are only acted on in non-real builds and non-dev pushes only in real builds.
        if ((pushMessage.isDev() && V.Config.isReal()) || (!pushMessage.isDev() && !V.Config.isReal())) {
            LogManager.error(TAG, "Push stage error deviceId:" + PushDeviceUtil.getDeviceId(context) + "tokenId:" + PushManager.from(V.getContext()).getToken());
            return;
        }

        PushLogger.log(TAG, "PushActionFactory.parse");
        PushAction action = PushActionFactory.create(pushMessage);
        PushLogger.log(TAG, "action.doAction:" + action.getClass().getSimpleName());
        action.execute();

        String issueId = pushMessage.getString("issueId");
        // The token check only applies to messages carrying an issueId.
        if (TextUtils.isEmpty(issueId)) {
            return;
        }
        String userPushToken = pushMessage.getLink();
        if (TextUtils.isEmpty(userPushToken)) {
            LogManager.error(TAG, "Push token is null pushId:" + PushDeviceUtil.getDeviceId(context) + " msg:" + pushMessage.getTitle());
        }
    }

    @NonNull
    @Override
    public Result doWork() {
        PushLogger.log(TAG, "doWork()");

        Data data = getInputData();
        String pushType = data.getString("com.naver.vapp.pushtype");
        PushMessage pushMessage = createMessage(pushType, data);
        if (pushMessage != null) {
            handleMessage(getApplicationContext(), pushMessage);
        }

        PushLogger.log(TAG, "doWork result" + Result.success());

        // Always success, so a message that could not be built or handled is not retried.
        return Result.success();
    }
}
