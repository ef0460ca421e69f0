package com.naver.vapp.base.auth.snshelper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.linecorp.linesdk.LineApiError;
import com.linecorp.linesdk.LineApiResponseCode;
import com.linecorp.linesdk.Scope;
import com.linecorp.linesdk.api.LineApiClient;
import com.linecorp.linesdk.api.LineApiClientBuilder;
import com.linecorp.linesdk.auth.LineAuthenticationParams;
import com.linecorp.linesdk.auth.LineLoginApi;
import com.linecorp.linesdk.auth.LineLoginResult;
import com.naver.vapp.VApplication;
import com.naver.vapp.shared.auth.SnsAuthWrapper;

import java.util.Arrays;

/**
 * Wraps LINE login. Every result is posted to the main thread.
 */
public class LineAuthWrapper implements SnsAuthWrapper {

    private static volatile LineAuthWrapper instance;
    public static final String channelId = "YOUR_LINE_CHANNEL_ID";
    private LineApiClient apiClient;
    private SnsAuthListener authListener;

    private void logoutAndNotify(final SnsAuthListener listener) {
        // This runs on the background thread started by startConnect. Only the callback is posted
        // back to the main looper.
        apiClient.logout();

        // callback으로 넘겨줄 토큰이 없다.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onAuthResult(0, null);
            }
        });
    }

    private LineAuthWrapper() {
        // create api client using the builder
        apiClient = new LineApiClientBuilder(VApplication.getContext(), channelId).build();
    }

    public static LineAuthWrapper getInstance() {
        if (instance == null) {
            synchronized (LineAuthWrapper.class) {
                if (instance == null) {
                    instance = new LineAuthWrapper();
                }
            }
        }
        return instance;
    }

    /**
     * authListener is cleared even when the given listener is null, which ends the pending login.
     */
    private void deliverResult(final SnsAuthListener listener, final int snsLoginResult, final SnsAuthEntity authEntity) {
        if (listener != null) {
            listener.onAuthResult(snsLoginResult, authEntity);
        }
        authListener = null;
    }

    private void postResult(final int snsLoginResult, final SnsAuthListener listener, final SnsAuthEntity authEntity) {
        // Delivery always happens on the main thread, whatever thread calls this.
        new Handler(Looper.getMainLooper()).post(() -> {
            deliverResult(listener, snsLoginResult, authEntity);
        });
    }

    @Override
    public void startLogin(Context context, SnsAuthListener listener) {
        startConnect(context, listener);
    }

    @Override
    public void startConnect(Context context, SnsAuthListener listener) {
        // Logout runs on a new thread so that it does not block the caller's thread.
        new Thread(() -> logoutAndNotify(listener)).start();
    }

    @Override
    public void startLoginWithActivity(Activity activity, final SnsAuthListener listener) {
        // for callback
        authListener = listener;

        LineAuthenticationParams params = new LineAuthenticationParams.Builder()
            .scopes(Arrays.asList(Scope.PROFILE))
            .build();
        Intent loginIntent = LineLoginApi.getLoginIntent(VApplication.getContext(), channelId, params);
        // Request code 54 is not checked here. The caller must route only that result to
        // handleLoginResult.
        activity.startActivityForResult(loginIntent, 54);
    }

    public void handleLoginResult(Intent intent) {
        // A missing result intent is treated as a cancel.
        if (intent == null) {
            postResult(-1, authListener, null);
            return;
        }

        LineLoginResult result = LineLoginApi.getLoginResultFromIntent(intent);
        if (result.getResponseCode() == LineApiResponseCode.SUCCESS) {
            // 성공
            String token = null;
            // Any exception while reading the token leaves it null, and a null or empty token
            // falls through to the failure path.
            try {
                token = result.getLineCredential().getAccessToken().getTokenString();
            } catch (Exception ignore) {
            }
            if (!TextUtils.isEmpty(token)) {
                SnsAuthWrapper.SnsAuthEntity authEntity = new SnsAuthWrapper.SnsAuthEntity();
                authEntity.providerToken = token;
                postResult(0, authListener, authEntity);
                return;
            }
        }

        LineLoginResult failResult = LineLoginResult.canceledError();
        // A cancel response code is reported as -1, never as an error.
        if (result.getResponseCode() == LineApiResponseCode.CANCEL) {
            // 취소
            postResult(-1, authListener, null);
        } else {
            // 실패
            LineApiError error = result.getErrorData();
            // A success response with no usable token is reported as error 4099.
            if (result.getResponseCode() == LineApiResponseCode.SUCCESS) {
                SnsAuthEntity authEntity = new SnsAuthEntity();
                authEntity.errorCode = 4099;
                authEntity.errorMessage = "token is null";
                postResult(1, authListener, authEntity);
            } else {
                SnsAuthEntity authEntity = new SnsAuthEntity();
                // Otherwise the HTTP status from the error data becomes the error code.
                authEntity.errorCode = error.getHttpResponseCode();
                authEntity.errorMessage = error.getMessage();
                postResult(1, authListener, authEntity);
            }
        }
    }
}
