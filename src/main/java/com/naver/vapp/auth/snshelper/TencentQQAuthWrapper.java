/*
 * Wraps the Tencent QQ SDK as a lazily created singleton that reports login results through
 * SnsAuthListener codes 0 (success), 1 (error) and -1 (cancel). login hands a still-valid stored
 * session straight to processLogin. Otherwise it puts the caller's listener into the one shared
 * QQListener and starts the SDK login, whose answer comes back only after the hosting activity
 * forwards its result to onActivityResult. Success paths end in processLogin, which loads the
 * session JSON into the SDK and reads the token and openid; failures end in processError. Because
 * the QQListener is shared, a new login replaces the listener of any earlier pending login.
 */
package com.naver.vapp.auth.snshelper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.naver.vapp.VApplication;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

import tv.vlive.util.Logger;

public class TencentQQAuthWrapper implements SnsAuthWrapper {

    public static final String APP_ID = "YOUR_QQ_APP_ID";
    Logger logger = Logger.create(TencentQQAuthWrapper.class);
    private static final String SCOPE = "get_simple_userinfo";

    private Tencent tencent;
    /**
     * Created once in init and reused for every login, so only its inner listener field changes
     * between attempts.
     */
    private QQListener listener;

    /**
     * Adds a settable SnsAuthListener slot to IUiListener, so the callback built once in init can
     * forward to whoever started the latest login.
     */
    private abstract static class QQListener implements IUiListener {
        public void setListener(SnsAuthListener listener) {
            this.listener  = listener;
        }

        public SnsAuthListener listener;
    }

    private void init() {
        // Uses the application context, so the long-lived singleton does not keep an Activity
        // alive.
        tencent = Tencent.createInstance(APP_ID, VApplication.getAppContext());
        listener = new QQListener() {
            @Override
            public void onComplete(Object o) {
                logger.info("IUiListener onComplete");
                // A completion payload that is not a JSONObject is routed to onError(null), which
                // reports error code 4101.
                if (o instanceof JSONObject) {
                    processLogin((JSONObject) o, listener);
                } else {
                    onError(null);
                }
            }

            @Override
            public void onError(UiError uiError) {
                logger.info("IUiListener onError" + uiError);
                if (uiError == null) {
                    processError(4101, "uiError is null", listener);
                } else {
                    processError(uiError.errorCode, uiError.errorMessage, listener);
                }
            }

            @Override
            public void onCancel() {
                logger.info("IUiListener onCancel");
                // A cancel is sent as -1 with a null entity, as the listener contract requires. It
                // is dropped if no login has set a listener yet.
                if (listener != null) {
                    listener.onResult(-1, null);
                }
            }
        };
    }

    /**
     * Any exception from the SDK check is turned into false rather than being thrown to the
     * caller.
     */
    public boolean isSupported(Context context) {
        try {
            return tencent.isQQInstalled(context);
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public void leave(SnsAuthListener listener) {
        logout(listener);
    }

    private TencentQQAuthWrapper() {
        init();
    }

    /**
     * The hosting activity must call this from its own onActivityResult; the SDK parses the data
     * and invokes the shared QQListener. The returned boolean is the SDK's answer.
     */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        logger.info("onActivityResult req:" + requestCode + " res:" + resultCode + " data:" + data);
        return Tencent.onActivityResultData(requestCode, resultCode, data, listener);
    }

    @Override
    public void login(Activity activity, SnsAuthListener listener) {
        logger.info("login");
        // With a valid stored session the result is delivered synchronously, before login returns,
        // and the shared listener slot is left untouched.
        if (tencent.checkSessionValid(APP_ID)) {
            JSONObject json = tencent.loadSession(APP_ID);
            processLogin(json, listener);
        } else {
            this.listener.setListener(listener);
            tencent.login(activity, SCOPE, this.listener);
        }

    }

    @Override
    public void logout(final SnsAuthListener listener) {
        logger.info("logout");
        // Success (0 with a null entity) is reported right after the SDK logout, without waiting
        // for any confirmation.
        tencent.logout(VApplication.getAppContext());
        if (listener != null) {
            listener.onResult(0, null);
        }
    }

    private void processLogin(final JSONObject json, final SnsAuthListener listener) {
        if (listener == null) {
            logger.error("processLogin listener is null");
            return;
        }

        // The getters below read from the session that was just loaded, so this call must come
        // first.
        tencent.initSessionCache(json);

        String token = tencent.getAccessToken();
        tencent.getExpiresIn();
        String userId = tencent.getOpenId();

        // Only the token is checked. The openid is not checked, so a success entity can carry a
        // null userId.
        if (token == null) {
            processError(4099, "accessToken is null", listener);
            return;
        }

        SnsAuthEntity entity = new SnsAuthEntity();
        entity.accessToken = token;
        entity.userId = userId;
        listener.onResult(0, entity);
    }

    private void processError(int errCode, String errMsg, final SnsAuthListener listener) {
        if (listener == null) {
            logger.error("processError listener is null");
            return;
        }
        SnsAuthEntity entity = new SnsAuthEntity();
        entity.errorCode = errCode;
        entity.errorMessage = errMsg;
        listener.onResult(1, entity);
    }

    /**
     * Uses double-checked locking on the volatile field below, so the constructor, and with it
     * init, runs once even if several threads race here.
     */
    public static TencentQQAuthWrapper getInstance() {
        if (instance == null) {
            synchronized (TencentQQAuthWrapper.class) {
                if (instance == null) {
                    instance = new TencentQQAuthWrapper();
                }
            }
        }

        return instance;
    }

    private static volatile TencentQQAuthWrapper instance;
}
