package com.naver.vapp.auth.snshelper;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.naver.vapp.auth.model.GoogleTokenModel;
import com.naver.vapp.utils.LogManager;
import com.navercorp.vlive.uisupport.base.RxSchedulers;

import io.reactivex.functions.Consumer;

import com.naver.vapp.shared.V;
import tv.vlive.api.VApi;
import tv.vlive.api.service.RxUser;
import tv.vlive.application.ApiManager;

public class GoogleAuthWrapper implements SnsAuthWrapper {

    /**
     * Request code for the sign-in activity; the caller must route that result to
     * handleSignInResult.
     */
    public static final int RC_SIGN_IN = 10001;
    private static final String TAG = "GoogleAuthWrapper";
    private static volatile GoogleAuthWrapper instance;

    private static final String SERVER_CLIENT_ID = "YOUR_GOOGLE_SERVER_CLIENT_ID";

    private SnsAuthListener listener;

    private GoogleSignInClient getClient(Activity activity) {

        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestServerAuthCode(SERVER_CLIENT_ID)
                .build();

        // A null activity falls back to the application context, as in logout and leave.
        if(activity == null) {
            return GoogleSignIn.getClient(V.getContext(), gso);
        }else {
            return GoogleSignIn.getClient(activity, gso);
        }
    }

    public static GoogleAuthWrapper getInstance() {
        if (instance == null) {
            synchronized(GoogleAuthWrapper.class) {
                if(instance == null) {
                    instance = new GoogleAuthWrapper();
                }
            }
        }
        return instance;
    }

    private void notifyCancel() {
        listener.onResult(-1, null);
        listener = null;
    }

    @Override
    public void login(Activity context, SnsAuthListener listener) {
        this.listener = listener;

        GoogleSignInClient client = getClient(context);
        Intent signInIntent = client.getSignInIntent();
        context.startActivityForResult(signInIntent, RC_SIGN_IN);
    }

    @Override
    public void leave(SnsAuthListener listener) {
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(V.getContext());
        if(account != null) {
            // Revoke is only attempted when an account is signed in, but the listener is told
            // success either way, without waiting.
            getClient(null).revokeAccess();
        }
        listener.onResult(0, null);
    }

    @Override
    public void logout(SnsAuthListener listener) {
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(V.getContext());
        if(account != null) {
            getClient(null).signOut();
        }
        listener.onResult(0, null);
    }

    private void notifySuccess(String token, SnsAuthListener listener) {
        SnsAuthEntity entity = new SnsAuthEntity();
        entity.accessToken = token;

        listener.onResult(0, entity);

        this.listener = null;
    }

    public void handleSignInResult(int resultCode, Intent data) {

        // Without a pending listener the result is ignored, so a duplicate or late result cannot
        // report twice.
        if(listener == null) {
            return;
        }

        if(resultCode == Activity.RESULT_CANCELED) {
            notifyCancel();
            return;
        }

        Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
        try {
            // getResult throws ApiException on sign-in failure; it lands in the catch and is
            // reported as 4101.
            GoogleSignInAccount account = task.getResult(ApiException.class);
            String authCode = account.getServerAuthCode();

            if (TextUtils.isEmpty(authCode)) {
                notifyFailure(4099, "ServerAuthCode is empty", listener);
            } else {
                requestAccessToken(authCode, listener);
            }
        } catch (Exception e) {
            // The ApiException status code indicates the detailed failure reason.
            LogManager.warning(TAG, "signInResult:failed code=" + e.getMessage());
            notifyFailure(4101, e.getMessage(), listener);
        }
    }

    private void notifyFailure(int code, String message, SnsAuthListener listener) {
        SnsAuthEntity entity = new SnsAuthEntity();
        entity.errorCode = code;
        entity.errorMessage = message;

        listener.onResult(1, entity);
        this.listener = null;
    }

    @SuppressLint("CheckResult")
    private void requestAccessToken(String authCode, SnsAuthListener listener) {

        // The auth code goes to the backend on the io scheduler; the callbacks run on the main
        // thread.
        ApiManager.get(V.getContext(), RxUser.class).getTokenByAuthCode("google", authCode)
                .subscribeOn(RxSchedulers.io())
                .observeOn(RxSchedulers.mainThread())
                .subscribe(
                        (Consumer<VApi.AuthResponse<GoogleTokenModel>>) response -> {
                            if (response != null) {
                                GoogleTokenModel data = response.data;
                                if (data != null) {
                                    // Success comes only when both the response and its data are
                                    // present; otherwise failure 4099.
                                    notifySuccess(data.getAccessToken(), listener);
                                    return;
                                }
                            }
                            notifyFailure(4099, "data is null", listener);
                        },
                        (Consumer<Throwable>) e -> {
                            notifyFailure(4101, e.getMessage(), listener);
                        }
                );
    }

    public static String getServerClientId() {
        return SERVER_CLIENT_ID;
    }
}
