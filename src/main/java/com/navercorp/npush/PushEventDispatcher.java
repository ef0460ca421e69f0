package com.navercorp.npush;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.navercorp.nni.NNILogger;

/**
 * nPush 서버에서 오는 Intent를 처리하는 Worker
 */
public abstract class PushEventDispatcher extends Worker {

    public final static String DEFAULT_INTENT_SERVICE_CLASS_NAME = ".NNIIntentService";

    public final static String EXTRA_INTENT_URI_SCHEME = "intent.uri.scheme";

    public PushEventDispatcher(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    /**
     * The whole intent is carried in one string through its intent: URI form, because WorkManager
     * Data accepts only simple values.
     */
    public static Data getData(Intent intent){
        return new Data.Builder()
                .putString(EXTRA_INTENT_URI_SCHEME, intent.toUri(Intent.URI_INTENT_SCHEME))
                .build();
    }

    @Nullable
    private Intent getIntent(Data data){
        Intent intent = null;
        try {
            String uriScheme = data.getString(EXTRA_INTENT_URI_SCHEME);
            // A missing or unparsable URI makes this return null, and doWork then reports failure.
            intent = Intent.parseUri(uriScheme, Intent.URI_INTENT_SCHEME);
        } catch (Exception e) {
            NNILogger.debug(PushEventDispatcher.class.getSimpleName() + ", error message = " + e.getMessage());
        }

        return intent;
    }

    /**
     * Returns the first non-null extra among "message", "payload", "msg" and "content", in that
     * order. A null intent, or one with none of these keys, yields null.
     */
    static String getPayloadMessage(Intent intent) {
        String msg = null;
        if (intent != null) {
            msg = intent.getStringExtra("message");

            if (msg == null)
                msg = intent.getStringExtra("payload");

            if (msg == null)
                msg = intent.getStringExtra("msg");

            if (msg == null)
                msg = intent.getStringExtra("content");
        }

        return msg;
    }

    @NonNull
    @Override
    public Result doWork() {
        try {
            final Context context = getApplicationContext();
            final Data data = getInputData();
            Intent intent = getIntent(data);
            if(intent == null){
                return Result.failure();
            }

            final String action = intent.getAction();

            NNILogger.i("onHandleWork action:" + action);

            // An intent without an action throws here; the catch returns failure.
            if (action.equals("com.nhn.nni.intent.REGISTRATION")) {
                boolean unregistered = intent.getBooleanExtra("isUnregistered", false);
                if (!unregistered) {

                    NNILogger.debug(PushEventDispatcher.class.getSimpleName() + ".REGISTERED()" + data.toString());

                    String targetId = intent.getStringExtra("targetId");

                    onRegistered(context, targetId);
                    // The target id is stored only after onRegistered returns, so an exception
                    // thrown by the callback leaves the previous id in place and the work fails.
                    NNIMessaging.setData(context, NNIMessaging.PREF_NNI_TARGET_ID, targetId);

                } else {

                    NNILogger.debug(PushEventDispatcher.class.getSimpleName() + ".UNREGISTERED()" + intent.getExtras());

                    // The stored id is cleared before onUnregistered runs.
                    NNIMessaging.setData(context, NNIMessaging.PREF_NNI_TARGET_ID, null);
                    onUnregistered(context, intent.getStringExtra("targetId"));
                }

            } else if (action.equals("com.nhn.nni.intent.RECEIVE")) {
                // The acknowledgement is sent before onMessage, so it goes out even when the
                // callback fails.
                responseBroadCastEvent(context, intent);
                onMessage(context, intent, getPayloadMessage(intent));

            } else if (action.equals("com.nhn.nni.intent.EVENT")) {
                final String event = intent.getStringExtra("event");
                // onEvent runs only when the "event" extra is present.
                if (null != event) {
                    onEvent(context, intent);
                }
            } else {
                //check id registered well on nni server

                final boolean isEvent = intent.getBooleanExtra("event", false);

                // Other actions trigger a keep-alive check only when the boolean "event" extra is
                // true.
                if (isEvent) {
                    NNILogger.debug("[BaseIntentService] NNI Other Event");
                    String senderId = NNIMessaging.getData(context, NNIMessaging.PREF_NNI_SERVICE_NAME);
                    String targetId = NNIMessaging.getData(context, NNIMessaging.PREF_NNI_TARGET_ID);
                    NNIMessaging.Messaging.requestCheckKeepAlive(context, senderId, targetId);
                }
            }
        } catch (Exception e) {
            NNILogger.error("[BaseIntentService] ", e);
            // Any exception, including one from a subclass callback, ends the work with failure
            // rather than a retry.
            return Result.failure();
        }

        return Result.success();
    }

    /**
     * <b>Override 하지 마시오.</b>
     *
     * 수신한 이벤트에 대한 응답을 서비스로 전달한다.
     */
    protected void responseBroadCastEvent(Context context, Intent intent) {
        // The REGISTER action is reused to acknowledge the event, with a fixed "serviceid" of
        // "nniclient_self" and request code 5.
        Intent resultIntent = new Intent("com.nhn.nni.intent.REGISTER");
        resultIntent.putExtra("app", PendingIntent.getBroadcast(context, 0, new Intent(), PendingIntent.FLAG_IMMUTABLE));
        resultIntent.putExtra("serviceid", "nniclient_self");
        resultIntent.putExtra("requestCode", 5);
        resultIntent.putExtra("serviceId", intent.getStringExtra("serviceId"));
        resultIntent.putExtra("eventId", intent.getStringExtra("eventId"));
        resultIntent.setPackage(context.getPackageName());
        NNIMessaging.startServiceCompat(context, resultIntent);
    }

    /**
     * nPush 서버와 연결에 성공했을 때 호출되는 callback.
     *
     * @param context
     *            implementation 하는 객체의 context
     * @param targetId
     *            nPush 서버에서 발급한 ID
     */
    protected abstract void onRegistered(Context context, String targetId);

    /**
     * nPush 서버와 연결이 끊겼을 때 호출되는 callback.
     *
     * @param context
     *            implementation 하는 객체의 context
     * @param targetId
     *            nPush 서버에서 발급받은 ID
     */
    protected abstract void onUnregistered(Context context, String targetId);

    /**
     * 데이터를 수신했을때 호출되는 callback.
     *
     * @param context
     *            implementation 하는 객체의 context
     * @param intent
     *            NNI 서버에서 수신한 intent
     * @param msg
     *            파싱(parsing)된 메시지
     */
    protected abstract void onMessage(Context context, Intent intent, String msg);

    /**
     * 데이터를 삭제했을 때 호출되는 callback.
     *
     * @param context
     *            implementation 하는 객체의 context
     */
    protected void onDeletedMessages(Context context, int total) {
    }

    /**
     * 기타 이벤트 처리.
     *
     * @param context
     *            implementation 하는 객체의 context
     * @param intent
     *            NNI 서버에서 수신한 intent
     */
    protected void onEvent(Context context, Intent intent) {}
    /**
     * 에러가 발생 했을 때 호출되는 callback.
     *
     * @param context
     *            implementation 하는 객체의 context
     * @param error
     *            error message
     */
    protected abstract void onError(Context context, String error);

}
