package com.naver.vapp.base.auth.snshelper;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.naver.vapp.model.auth.GoogleTokenModel;
import com.naver.vapp.shared.api.VApi;
import com.naver.vapp.shared.api.managers.ApiManager;
import com.naver.vapp.shared.auth.SnsAuthWrapper;
import com.naver.vapp.shared.log.LogManager;
import com.naver.vapp.shared.rx.RxSchedulers;

/**
 * Wraps Google Sign-In. It asks for a server auth code, which the backend exchanges for the token
 * that is returned.
 */
public class GoogleAuthWrapper implements SnsAuthWrapper {
    private static final String logTag = "GoogleAuthWrapper";
    private static volatile GoogleAuthWrapper instance;

    /**
     * This is public so that callers can send results with this request code to
     * handleSignInResult.
     */
    public static final int RC_SIGN_IN = 10001;
    private static final String serverClientId = "YOUR_GOOGLE_SERVER_CLIENT_ID";
    private SnsAuthWrapper.SnsAuthListener authListener;

    public static String getServerClientId() {
        return serverClientId;
    }

    public static GoogleAuthWrapper getInstance() {
        if (instance == null) {
            synchronized (GoogleAuthWrapper.class) {
                if (instance == null) {
                    instance = new GoogleAuthWrapper();
                }
            }
        }
        return instance;
    }

    private GoogleSignInClient buildSignInClient(@NonNull Context context) {
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestServerAuthCode(getServerClientId())
            .build();
        // Passing an Activity when one is available uses the Activity-bound client.
        if (context instanceof Activity) {
            return GoogleSignIn.getClient((Activity) context, gso);
        } else {
            return GoogleSignIn.getClient(context, gso);
        }
    }

    @Override
    public void startLogin(Context context, SnsAuthWrapper.SnsAuthListener listener) {
        // 1. 저장 토큰 없을 경우 체크
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(context);
        // Leaving revokes access, while startConnect only signs out. Both report success without
        // waiting for the Google task to finish.
        if (account != null) {
            // 2. 구글에 접근 끊기
            buildSignInClient(context).revokeAccess();
        }
        // 3. 토큰 null 리턴
        listener.onAuthResult(0, null);
    }

    @Override
    public void startConnect(Context context, SnsAuthWrapper.SnsAuthListener listener) {
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(context);
        if (account != null) {
            buildSignInClient(context).signOut();
        }
        // The listener must be non-null here.
        listener.onAuthResult(0, null);
    }

    @Override
    public void startLoginWithActivity(Activity activity, SnsAuthWrapper.SnsAuthListener listener) {
        // The listener is held until handleSignInResult. Success, failure and cancel each clear
        // it.
        authListener = listener;
        Intent signInIntent = buildSignInClient(activity).getSignInIntent();
        activity.startActivityForResult(signInIntent, RC_SIGN_IN);
    }

    /**
     * A null response or null data is reported as 4099 instead of failing the cast.
     */
    private void handleAuthResponse(final SnsAuthWrapper.SnsAuthListener listener, VApi.AuthResponse response) throws Exception {
        if (response != null && response.data != null) {
            GoogleTokenModel token = (GoogleTokenModel) response.data;
            succeedWithToken(token.getAccessToken(), listener);
        } else {
            failWithStatus(4099, "data is null", listener);
        }
    }

    private void handleAuthError(final SnsAuthWrapper.SnsAuthListener listener, Throwable error) throws Exception {
        failWithStatus(4101, error.getMessage(), listener);
    }

    @SuppressLint("CheckResult")
    private void exchangeAuthCode(Context context, String code, final SnsAuthWrapper.SnsAuthListener listener) {
        // The listener is captured here, so the exchange still reports back after authListener has
        // been cleared.
        ApiManager.from(context)
            .getUserService()
            .getTokenByAuthCode("google", code)
            .subscribeOn(RxSchedulers.getComputationScheduler())
            .observeOn(RxSchedulers.getMainScheduler())
            .subscribe(response -> handleAuthResponse(listener, response),
                error -> handleAuthError(listener, error));
    }

    private void cancelSignIn() {
        // Callers make sure authListener is non-null; handleSignInResult checks it first.
        authListener.onAuthResult(-1, null);
        authListener = null;
    }

    private void failWithStatus(int errorCode, String errorMessage, final SnsAuthWrapper.SnsAuthListener listener) {
        SnsAuthWrapper.SnsAuthEntity entity = new SnsAuthWrapper.SnsAuthEntity();
        entity.errorCode = errorCode;
        entity.errorMessage = errorMessage;

        listener.onAuthResult(1, entity);
        authListener = null;
    }

    private void succeedWithToken(String token, final SnsAuthWrapper.SnsAuthListener listener) {
        SnsAuthWrapper.SnsAuthEntity entity = new SnsAuthWrapper.SnsAuthEntity();
        entity.providerToken = token;
        listener.onAuthResult(0, entity);
        authListener = null;
    }

    public void handleSignInResult(Context context, int resultCode, Intent data) {
        // With no pending login, the result is ignored. This also stops a second delivery for the
        // same login.
        if (authListener == null) {
            return;
        }
        if (resultCode == Activity.RESULT_CANCELED) {
            cancelSignIn();
            return;
        }
        Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);

        try {
            // getResult throws ApiException when sign-in failed. That lands in the catch below as
            // 4101.
            com.google.android.gms.auth.api.signin.GoogleSignInAccount account = task.getResult(ApiException.class);

            String serverAuthCode = account.getServerAuthCode();
            // An account without a server auth code cannot be exchanged, so this is reported as
            // 4099.
            if (TextUtils.isEmpty(serverAuthCode)) {
                failWithStatus(4099, "ServerAuthCode is empty", authListener);
            } else {
                exchangeAuthCode(context, serverAuthCode, authListener);
            }
        } catch (Exception e) {
            LogManager.error(logTag, "signInResult:failed code=" + e.getMessage());
            failWithStatus(4101, e.getMessage(), authListener);
        }
    }
}
