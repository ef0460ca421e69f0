package com.naver.vapp.auth;

import android.annotation.SuppressLint;
import android.app.Activity;

import com.naver.vapp.R;
import com.naver.vapp.auth.snshelper.SnsAuthWrapper;
import com.naver.vapp.utils.LogManager;
import com.nhn.android.neoid.NeoIdSdkManager;
import com.nhn.android.neoid.data.NeoIdApiRequestData;
import com.nhn.android.neoid.data.NeoIdApiResponse;
import com.nhn.android.neoid.data.NeoIdErrorCode;
import com.nhn.android.neoid.data.NeoIdHttpMethod;

import java.util.ArrayList;
import java.util.List;

import tv.vlive.api.exception.VApiException;

import static com.naver.vapp.auth.LoginConstant.SnsAuthErrorCode.ERROR_CANCELLED;
import static com.naver.vapp.auth.LoginConstant.SnsAuthErrorCode.ERROR_NULL_RESPONSE;
import static com.naver.vapp.auth.LoginConstant.SnsAuthErrorCode.ERROR_TEMPORARY;
import static com.naver.vapp.auth.LoginConstant.SnsAuthErrorCode.ERROR_UNKNOWN;
import static com.naver.vapp.auth.LoginConstant.SnsAuthErrorCode.ERROR_WRONG_ACCOUNT;
import static com.naver.vapp.auth.LoginConstant.SnsAuthResult.RESULT_FAILED;
import static com.naver.vapp.auth.LoginConstant.SnsAuthResult.RESULT_SUCCESS;

/**
 * 이메일 로그인 Wrapper
 */

public class EmailLoginAuthWrapper implements SnsAuthWrapper {

    /**
     * Double-checked locking; volatile makes a fully built instance visible to other threads.
     */
    private static volatile EmailLoginAuthWrapper instance = null;
    private static final String TAG = "EmailLoginAuthWrapper";

    private Object pendingRequest;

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

    @Override
    public void leave(SnsAuthListener listener) {
        listener.onResult(RESULT_SUCCESS, null);
    }

    @Override
    public void login(Activity activity, SnsAuthListener listener) {

        SnsAuthEntity snsAuthEntity = new SnsAuthWrapper.SnsAuthEntity();
        snsAuthEntity.errorCode = ERROR_CANCELLED;
        snsAuthEntity.errorMessage = "Invalid email login";
        listener.onResult(RESULT_FAILED, snsAuthEntity);
    }

    @Override
    public void logout(SnsAuthListener listener) {
        listener.onResult(RESULT_SUCCESS, null);
    }

    /**
     * While a request is pending, further calls return at once without calling the listener.
     */
    @SuppressLint("HandlerLeak")
    public void loginWithId(Activity activity, String id, String pwd, SnsAuthListener listener) {
        if (pendingRequest != null) {
            return;
        }

        pendingRequest = new Object();

        List<NeoIdApiRequestData> idpwdRequestData = new ArrayList<>();
        idpwdRequestData.add(new NeoIdApiRequestData("id", id, false));
        idpwdRequestData.add(new NeoIdApiRequestData("pwd", pwd, false));

        NeoIdSdkManager.idPwLogin(activity, idpwdRequestData, new MemoryLeakFreeNeoIdHandler() {
            @Override
            public void run(NeoIdApiResponse res) {
                if (res == null) {
                    LogManager.warning(TAG, "mNeoIdHandler - res is null");
                    SnsAuthEntity snsAuthEntity = new SnsAuthWrapper.SnsAuthEntity();
                    snsAuthEntity.errorCode = ERROR_NULL_RESPONSE;
                    snsAuthEntity.errorMessage = "neoid res is null";
                    listener.onResult(RESULT_FAILED, snsAuthEntity);
                } else {

                    // Stays -1 when login_status is missing or not a number, which leads to the
                    // ERROR_TEMPORARY branch.
                    int loginStatus = -1;
                    try {
                        loginStatus = Integer.valueOf((String) res.getResponse().get("login_status"));
                    } catch (Exception e) {
                        LogManager.error(TAG, "mNeoIdHandler - login_status error: ", e);
                    }

                    if (loginStatus == 0 && res != null && res.getErrorCode() == NeoIdErrorCode.NONE) {
                        String token = NeoIdSdkManager.getToken();
                        loginWithToken(activity, token, listener);
                    } else {
                        // Only statuses 110, 210 and 220 count as wrong account; every other
                        // failure is reported as temporary.
                        if (loginStatus == 110 || loginStatus == 210 || loginStatus == 220) {
                            SnsAuthEntity snsAuthEntity = new SnsAuthWrapper.SnsAuthEntity();
                            snsAuthEntity.errorCode = ERROR_WRONG_ACCOUNT;
                            snsAuthEntity.errorMessage = activity.getString(R.string.empw_invalid_2);
                            listener.onResult(RESULT_FAILED, snsAuthEntity);
                        } else {
                            SnsAuthEntity snsAuthEntity = new SnsAuthWrapper.SnsAuthEntity();
                            snsAuthEntity.errorCode = ERROR_TEMPORARY;
                            snsAuthEntity.errorMessage = activity.getString(R.string.error_temporary);
                            listener.onResult(RESULT_FAILED, snsAuthEntity);
                        }
                    }
                }
                // Cleared only after the response is handled, so a login can start again.
                pendingRequest = null;
            }
        }, NeoIdHttpMethod.POST);
    }

    public NeoIdIdProvier getIdProvider() {
        return NeoIdIdProvier.EMAIL;
    }


    @SuppressLint("CheckResult")
    private void loginWithToken(Activity activity, String token, SnsAuthListener listener) {
        // If the activity is gone, the listener is never called.
        if (activity == null || activity.isFinishing()) {
            return;
        }

        LoginManager.loginWithCookie(token, getIdProvider())
                .subscribe(() -> {
                    listener.onResult(RESULT_SUCCESS, null);
                }, e -> {
                    if (e instanceof VApiException) {
                        SnsAuthEntity snsAuthEntity = new SnsAuthWrapper.SnsAuthEntity();
                        snsAuthEntity.errorCode = ((VApiException) e).getCode();
                        snsAuthEntity.errorMessage = e.getMessage();
                        listener.onResult(RESULT_FAILED, snsAuthEntity);
                    } else {
                        SnsAuthEntity snsAuthEntity = new SnsAuthWrapper.SnsAuthEntity();
                        snsAuthEntity.errorCode = ERROR_UNKNOWN;
                        snsAuthEntity.errorMessage = e.getMessage();
                        listener.onResult(RESULT_FAILED, snsAuthEntity);
                    }
                });
    }
}
