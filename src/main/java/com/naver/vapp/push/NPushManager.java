package com.naver.vapp.push;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.naver.vapp.VApplication;
import com.naver.vapp.push.message.GcmPushMessage;
import com.naver.vapp.push.message.NniPushMessage;
import com.naver.vapp.ui.common.BaseActivity;
import com.naver.vapp.utils.LogManager;
import com.naver.vapp.utils.NetworkUtil;
import com.navercorp.npush.GcmMessaging;
import com.navercorp.npush.NNIMessaging;
import com.navercorp.npush.gcm.GcmInstanceHelper;

import java.util.List;

/**
 * NPush 모듈의 모듈과의 인터페이스, 등록/해제요청/결과처리를 담당.
 */
public enum NPushManager {
    /**
     * Singleton wrapping the GCM and NNI push libraries. The registration outcome arrives later
     * through onPushRegistered, onPushUnregistered or onPushError.
     */
    INSTANCE;

    private static final String logTag = "Push_"
            + NPushManager.class.getSimpleName();
    private Context context;
    private String registrationId;
    private int pushType;
    private NPushRequestListener registerListener;
    private NPushRequestListener unregisterListener;

    /**
     * The application context is taken once here, because enum construction happens when the class
     * is first used.
     */
    private NPushManager() {

        context = VApplication.getAppContext();
    }

    /**
     * 푸시등록 요청(onResult가 리턴).
     *
     * @param listener NPush Library 등록결과 리턴
     */
    public void register(NPushRequestListener listener) {

        // The listener must not be null here, unlike in unregister. An existing token means the
        // request ends immediately with true.
        if (isRegistered()) {
            listener.onResult(true);

            LogManager.info(logTag, "registerPushToNNILibrary - already registered");
            return;
        }

        if (!NetworkUtil.isNetworkAvailable()) {
            listener.onResult(false);
            return;
        }

        // Registration needs at least one live BaseActivity. With none, it fails without
        // contacting the push service.
        final List<BaseActivity> sActivityList = BaseActivity.getActivities();
        if (sActivityList == null || sActivityList.size() == 0) {
            listener.onResult(false);
            return;
        }

        PushUtil.markRequestTime();

        // Kept until the async callback. A new register overwrites any listener still waiting,
        // which will then never be called.
        registerListener = listener;

        pushType = PushUtil.getNotificationType(context);

        // Type 17 uses GCM and every other type uses NNI. The same values come back from
        // getPushType.
        if (pushType == 17) {
            try {
                GcmMessaging.register(context, "YOUR_GCM_SENDER_ID");
            } catch (Exception e) {
                //  등록 중 Exception 방어코드 처리
                LogManager.warning(logTag, "GcmMessaging exception: " + e.getMessage(), e);

                PushUtil.resetPushCount(pushType);
                if (registerListener != null) {
                    registerListener.onResult(false);
                    registerListener = null;
                }
            }
        } else {
            // NNIMessaging reports failure through its return value. An exception is treated the
            // same as a false return.
            boolean result = false;
            try {
                result = NNIMessaging.register(context, "YOUR_NNI_SERVICE_ID");
            } catch (Exception e) {
                //  등록 중 Exception 방어코드 처리
                LogManager.warning(logTag, "NniMessaging exception: " + e.getMessage(), e);
            }

            if (!result) {
                LogManager.error(logTag, "initPushService - register failed");

                PushUtil.resetPushCount(pushType);
                if (registerListener != null) {
                    registerListener.onResult(false);
                    registerListener = null;
                }
                return;
            }
        }
    }

    /**
     * 등록해제 요청(onResult가 리턴).
     *
     * @param listener 해제결과 리턴
     */
    public void unregister(NPushRequestListener listener) {
        if (!isRegistered()) {
            if (listener != null) {
                listener.onResult(false);
            }
            return;
        }

        LogManager.info(logTag, "unRegisterPushService");
        unregisterListener = listener;

        if (getPushType() == 17) {
            GcmMessaging.unregister(context);
        } else {
            NNIMessaging.unregister(context);
        }
    }

    public String getRegistrationId() {
        return registrationId;
    }

    /**
     * Before registration this returns the requested type. Afterwards the type comes from the
     * token prefix: "nni." means 16, anything else means 17.
     */
    public int getPushType() {
        if (!isRegistered()) {
            return pushType;
        }

        if (registrationId.startsWith("nni.")) {
            return 16;
        } else {
            return 17;
        }
    }

    public boolean isRegistered() {
        return !TextUtils.isEmpty(getRegistrationId());
    }

    public void onPushError(String errorId) {

        LogManager.error(logTag, "onPushError errorID:" + errorId);

        // The token is dropped, so isRegistered becomes false after any push error.
        if (registrationId != null) {
            registrationId = null;
        }

        // Runs on the caller's thread. The listeners are called later on the main thread and
        // cleared, so each one fires at most once.
        PushUtil.resetPushCount(pushType);

        // 콜백을 UI Thread 로 전환함
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (registerListener != null) {
                    registerListener.onResult(false);
                    registerListener = null;
                }

                if (unregisterListener != null) {
                    unregisterListener.onResult(false);
                    unregisterListener = null;
                }
            }
        });
    }

    public void onPushNNIMessage(Context context, String payload) {

        LogManager.info(logTag, "onPushNNIMessage payload:" + payload);

        // Uses the cached token if present, and otherwise asks the library. This way a message can
        // still be attributed before onPushRegistered has run.
        String myRegistrationId = registrationId;
        if (TextUtils.isEmpty(myRegistrationId)) {
            myRegistrationId = NNIMessaging.getDeviceId(context);
        }

        NniPushMessage pushMessage = new NniPushMessage(payload, myRegistrationId);
        Intent intent = new Intent(context, PushIntentService.class);
        intent.putExtra("com.naver.vapp.pushmessage", pushMessage);
        intent.putExtra("com.naver.vapp.pushtype", pushMessage.getPushType());
        context.startService(intent);
    }

    public void onPushMessage(Context context, Bundle bundle) {

        LogManager.info(logTag, "onPushMessage bundle:" + bundle);

        String myRegistrationId = registrationId;
        if (TextUtils.isEmpty(myRegistrationId)) {
            myRegistrationId = GcmInstanceHelper.getGcmRegistrationId(context);
        }

        GcmPushMessage pushMessage = new GcmPushMessage(bundle, myRegistrationId);

        Intent intent = new Intent(context, PushIntentService.class);
        intent.putExtra("com.naver.vapp.pushmessage", pushMessage);
        intent.putExtra("com.naver.vapp.pushtype", pushMessage.getPushType());
        context.startService(intent);
    }

    /**
     * 푸시서버로부터 푸시등록요청 결과 (NPushManager.register를 호출하면 최종 리턴됨).
     *
     * @param registrationId 등록된 registration id
     */
    public void onPushRegistered(String registrationId) {
        LogManager.info(logTag, "onPushRegistered registrationId:" + registrationId);

        // A different new token means the server registration is stale. A first registration,
        // where the old token is null, does not reset it.
        if (this.registrationId != null && !this.registrationId.equals(registrationId)) {
            APIServerPushManager.INSTANCE.resetRegistered();
        }

        this.registrationId = registrationId;

        // 콜백을 UI Thread 로 전환함
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (registerListener != null) {
                    // Reads the field when the posted task runs, not the argument, so a later
                    // update wins. An empty token is reported as failure.
                    if (!TextUtils.isEmpty(NPushManager.this.registrationId)) {
                        PushUtil.rollbackPushCount(pushType);
                        registerListener.onResult(true);
                    } else {
                        registerListener.onResult(false);
                    }
                    registerListener = null;
                }
            }
        });
    }

    /**
     * 푸시서버로부터 푸시등록해지 요청 결과 (NPushManager.unregister를 호출하면 최종 결과가 리턴됨).
     *
     * @param registrationId 해지된 registration id
     */
    public void onPushUnregistered(String registrationId) {
        LogManager.info(logTag, "onPushUnregistered registrationId:" + registrationId);

        if (this.registrationId != null && !this.registrationId.equals(registrationId)) {
            LogManager.warning(logTag, "onPushUnRegistered tokenId error "
                    + "ori:" + this.registrationId + " new:" + registrationId);
        }

        // The token is cleared even if the ids do not match. The mismatch is only logged.
        this.registrationId = null;

        // 콜백을 UI Thread 로 전환함
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (unregisterListener != null) {
                    unregisterListener.onResult(true);
                    unregisterListener = null;
                }
            }
        });
    }

    public interface NPushRequestListener {
        void onResult(boolean result);
    }
}
