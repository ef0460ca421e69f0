package com.naver.vapp.auth.snshelper;

import android.app.Activity;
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

import java.util.Arrays;

public class LineAuthWrapper implements SnsAuthWrapper {

    public static final String CHANNEL_ID = "YOUR_LINE_CHANNEL_ID";
    private SnsAuthListener listener;
    private static volatile LineAuthWrapper instance = null;
    private LineApiClient apiClient;

    private LineAuthWrapper () {
        apiClient = new LineApiClientBuilder(VApplication.getContext(), CHANNEL_ID).build();
    }

    public static LineAuthWrapper getInstance() {
        if (instance == null) {
            synchronized(LineAuthWrapper.class) {
                if(instance == null) {
                    instance = new LineAuthWrapper();
                }
            }
        }
        return instance;
    }

    @Override
    public void logout(SnsAuthListener listener) {
        new Thread(() -> {
            // The revoke call runs off the main thread; the listener is still notified on the main
            // thread afterwards.
            apiClient.logout();
            new Handler(Looper.getMainLooper()).post(() -> {
                if(listener != null) {
                    listener.onResult(0, null);
                }
            });
        }).start();
    }

    @Override
    public void leave(SnsAuthListener listener) {
        logout(listener);
    }

    public void handleLoginResult(Intent data) {
        // Missing result data is treated as a cancel.
        if (data == null) {
            notifyResult(-1, listener, null);
            return;
        }

        LineLoginResult result = LineLoginApi.getLoginResultFromIntent(data);
        if (result.getResponseCode() == LineApiResponseCode.SUCCESS) {
            String token = null;
            try {
                // Any exception while pulling the token leaves it null, which falls into the
                // failure path below.
                token = result.getLineCredential().getAccessToken().getTokenString();
            } catch (Exception e) { }

            if (!TextUtils.isEmpty(token)) {
                SnsAuthEntity entity = new SnsAuthEntity();
                entity.accessToken = token;
                notifyResult(0, listener, entity);
                return;
            }
        }

        LineLoginResult cancel = LineLoginResult.canceledError();
        // A SUCCESS response with an empty token reaches here and is reported as 4099 "token is
        // null".
        if (result.getResponseCode() == LineApiResponseCode.CANCEL) {
            notifyResult(-1, listener, null);
        } else {
            LineApiError error = result.getErrorData();
            if (result.getResponseCode() == LineApiResponseCode.SUCCESS) {
                SnsAuthEntity entity = new SnsAuthEntity();
                entity.errorCode = 4099;
                entity.errorMessage = "token is null";
                notifyResult(1, listener, entity);
            } else {
                SnsAuthEntity entity = new SnsAuthEntity();
                entity.errorCode = error.getHttpResponseCode();
                entity.errorMessage = error.getMessage();
                notifyResult(1, listener, entity);
            }
        }
    }

    @Override
    public void login(Activity context, SnsAuthListener listener) {
        this.listener = listener;

        LineAuthenticationParams params = new LineAuthenticationParams.Builder()
                .scopes(Arrays.asList(Scope.PROFILE))
                .build();
        Intent intent = LineLoginApi.getLoginIntent(VApplication.getContext(), CHANNEL_ID, params);
        // Request code 54 identifies the LINE login result for the caller.
        context.startActivityForResult(intent, 54);
    }

    private void notifyResult(int resultCode, SnsAuthListener callback, SnsAuthEntity entity) {
        // Results are always posted to the main thread, and the pending listener is cleared after
        // delivery.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null) {
                callback.onResult(resultCode, entity);
            }
            listener = null;
        });
    }
}
