package com.naver.vapp.base.auth;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;

import com.naver.vapp.R;
import com.naver.vapp.auth.MemoryLeakFreeNeoIdHandler;
import com.naver.vapp.shared.auth.NeoIdIdProvier;
import com.naver.vapp.shared.auth.SnsAuthWrapper;
import com.naver.vapp.shared.log.LogManager;
import com.nhn.android.neoid.NeoIdSdkManager;
import com.nhn.android.neoid.data.NeoIdApiRequestData;
import com.nhn.android.neoid.data.NeoIdApiResponse;
import com.nhn.android.neoid.data.NeoIdErrorCode;
import com.nhn.android.neoid.data.NeoIdHttpMethod;

import java.util.ArrayList;
import java.util.List;

/**
 * Email and password login through NeoId. It keeps one login pending at a time and reports results
 * through SnsAuthListener.
 */
public class EmailLoginAuthWrapper implements SnsAuthWrapper {
    private static final String TAG = "EmailLoginAuthWrapper";
    private static volatile EmailLoginAuthWrapper instance;
    private Object pendingLogin;

    public static EmailLoginAuthWrapper getInstance() {
        if (instance == null) {
            synchronized (EmailLoginAuthWrapper.class) {
                if (instance == null) {
                    instance = new EmailLoginAuthWrapper();
                }
            }
        }
        return instance;
    }

    // Notifies token; result 0 is success, 1 is failure
    @SuppressLint("CheckResult")
    private void deliverToken(String token, SnsAuthWrapper.SnsAuthListener SnsAuthListener) {
        SnsAuthWrapper.SnsAuthEntity authEntity = new SnsAuthWrapper.SnsAuthEntity();
        authEntity.providerToken = token;
        SnsAuthListener.onAuthResult(0, authEntity);
    }

    public NeoIdIdProvier getIdProvider() {
        return NeoIdIdProvier.EMAIL;
    }

    /**
     * Nothing to authenticate here; succeeds at once without an entity.
     */
    @Override
    public void startLogin(final Context context, final SnsAuthListener listener) {
        listener.onAuthResult(0, null);
    }

    @Override
    public void startConnect(final Context context, final SnsAuthListener listener) {
        listener.onAuthResult(0, null);
    }

    // Tag for logging
    public static String getTag() {
        return TAG;
    }

    // Notifies token
    public static void notifyTokenReceived(EmailLoginAuthWrapper wrapper, String token, SnsAuthWrapper.SnsAuthListener listener) {
        wrapper.deliverToken(token, listener);
    }

    @Override
    public void startLoginWithActivity(final Activity activity, final SnsAuthWrapper.SnsAuthListener listener) {
        // Email login is only done through loginWithEmail
        SnsAuthWrapper.SnsAuthEntity authEntity = new SnsAuthWrapper.SnsAuthEntity();
        // Any login started this way fails with 4356.
        authEntity.errorCode = 4356;
        authEntity.errorMessage = "Invalid email login";
        listener.onAuthResult(1, authEntity);
    }

    public static Object setPendingLogin(EmailLoginAuthWrapper wrapper, Object request) {
        wrapper.pendingLogin = request;
        return request;
    }

    // Email and password login; ignored while another one is pending
    @SuppressLint("HandlerLeak")
    public void loginWithEmail(Activity activity, String emailId, String password, final SnsAuthListener listener) {
        // A second call is dropped silently while one is pending, and its listener is never
        // called.
        if (pendingLogin != null) {
            return;
        }

        // pendingLogin is only used as a busy marker; it is cleared on every path of the handler.
        final Object mLoginRequest = new Object();
        pendingLogin = mLoginRequest;

        List<NeoIdApiRequestData> requestParams = new ArrayList<NeoIdApiRequestData>();
        requestParams.add(new NeoIdApiRequestData("id", emailId, false));
        requestParams.add(new NeoIdApiRequestData("pwd", password, false));

        NeoIdSdkManager.idPwLogin(
                activity,
                requestParams,
                new MemoryLeakFreeNeoIdHandler() {
                    @Override
                    public void run(NeoIdApiResponse res) {

                        // The default of -1 remains if login_status is missing or not a number,
                        // which leads to the generic 4100 failure.
                        String loginStatus = "";
                        int errorCode = -1;
                        if (res == null) {
                            LogManager.error(TAG, "mNeoIdHandler - res is null");
                            SnsAuthWrapper.SnsAuthEntity authEntity = new SnsAuthWrapper.SnsAuthEntity();
                            authEntity.errorCode = 4098;
                            authEntity.errorMessage = "neoid res is null";
                            listener.onAuthResult(1, authEntity);

                            setPendingLogin(EmailLoginAuthWrapper.this, null);
                            return;
                        }

                        try {
                            loginStatus = (String) res.getResponse().get("login_status");
                            errorCode = Integer.valueOf(loginStatus);
                        } catch (Exception e) {
                            LogManager.e(EmailLoginAuthWrapper.getTag(), "mNeoIdHandler - login_status error: ", e);
                        }


                        // Success needs both login_status 0 and no NeoId error code.
                        if (errorCode == 0 && res.getErrorCode() == NeoIdErrorCode.NONE) {
                            String token = NeoIdSdkManager.getToken();
                            notifyTokenReceived(EmailLoginAuthWrapper.this, token, listener);
                        } else if (errorCode == 110 || errorCode == 210 || errorCode == 220) {
                            SnsAuthWrapper.SnsAuthEntity authEntity = new SnsAuthWrapper.SnsAuthEntity();
                            authEntity.errorCode = 4103;
                            authEntity.errorMessage = activity.getString(R.string.Fg);
                            listener.onAuthResult(1, authEntity);
                        } else {
                            SnsAuthWrapper.SnsAuthEntity authEntity = new SnsAuthWrapper.SnsAuthEntity();
                            authEntity.errorCode = 4100;
                            authEntity.errorMessage = activity.getString(R.string.rh);
                            listener.onAuthResult(1, authEntity);
                        }

                        setPendingLogin(EmailLoginAuthWrapper.this, null);
                    }
                },
                NeoIdHttpMethod.POST
        );
    }
}
