package com.naver.vapp.base.auth.snshelper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookOperationCanceledException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.HttpMethod;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.naver.vapp.VApplication;
import com.naver.vapp.shared.auth.SnsAuthWrapper;
import com.naver.vapp.shared.log.LogManager;

import io.reactivex.Observable;

import java.util.Arrays;
import java.util.List;

/**
 * Wraps the Facebook SDK. Results use 0 for success, 1 for error and -1 for cancel.
 */
public class FacebookAuthWrapper implements SnsAuthWrapper {

    private static final String logTag = "FacebookAuthWrapper";
    private static volatile FacebookAuthWrapper instance;
    private CallbackManager callbackManager;

    public static final String appId = "YOUR_FACEBOOK_APP_ID";

    private static final List<String> writePermissions = Arrays.asList("publish_actions");
    private static final List<String> readPermissions = Arrays.asList("public_profile");

    /**
     * If the SDK does not report itself initialized after the first call, initialization is tried
     * once more.
     */
    private FacebookAuthWrapper() {
        FacebookSdk.sdkInitialize(VApplication.getContext());
        if (!FacebookSdk.isInitialized()) {
            LogManager.debug(logTag, "FacebookSDK initialze failed");
            FacebookSdk.sdkInitialize(VApplication.getContext());
        }
    }

    private LoginManager getLoginManager() {
        return LoginManager.getInstance();
    }

    private AccessToken getCurrentAccessToken() {
        return AccessToken.getCurrentAccessToken();
    }

    public boolean isSdkInitialized() {
        return FacebookSdk.isInitialized();
    }

    public Observable<Boolean> requestSdkInitialize() {
        LogManager.info(logTag, "requestFacebookSdkInitialize");
        if (isSdkInitialized()) {
            return Observable.just(true);
        } else {
            // This emits a single true when initialization finishes. It never completes and never
            // signals an error.
            return Observable.create(emitter -> {
                FacebookSdk.sdkInitialize(VApplication.getContext(), () -> emitter.onNext(true));
            });
        }
    }

    public static FacebookAuthWrapper getInstance() {
        if (instance == null) {
            synchronized (FacebookAuthWrapper.class) {
                if (instance == null) {
                    instance = new FacebookAuthWrapper();
                }
            }
        }
        return instance;
    }

    /**
     * The listener must be non-null, because it is called without a check.
     */
    private void failWithError(int errorCode, String errorMessage, SnsAuthListener listener) {
        LogManager.error(logTag, "onFailedFacebookToken code:" + errorCode + " msg:" + errorMessage);

        SnsAuthEntity authEntity = new SnsAuthEntity();
        authEntity.errorCode = errorCode;
        authEntity.errorMessage = errorMessage;
        listener.onAuthResult(1, authEntity);
    }

    private void succeedWithToken(String token, SnsAuthListener listener) {
        LogManager.info(logTag, "onSuccessFacebook");
        SnsAuthEntity entity = new SnsAuthEntity();
        entity.providerToken = token;
        listener.onAuthResult(0, entity);
    }

    private void loginWithToken(Activity activity, final SnsAuthListener listener) {
        AccessToken currToken = getCurrentAccessToken();
        // An existing unexpired access token is reported straight away, with no login screen.
        if (currToken != null && !currToken.isExpired()) {
            succeedWithToken(currToken.getToken(), listener);
        } else {
            // Not yet connected.
            loginWithReadPermissions(activity, listener);
        }
    }

    private void loginWithReadPermissions(final Activity activity, final SnsAuthListener listener) {
        // A fresh CallbackManager is made for each login. Each outcome sets it back to null, so
        // handleActivityResult returns false once the login has finished.
        callbackManager = CallbackManager.Factory.create();
        getLoginManager().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                LogManager.info(logTag, "onSuccess");
                succeedWithToken(loginResult.getAccessToken().getToken(), listener);
                callbackManager = null;
            }

            @Override
            public void onCancel() {
                LogManager.info(logTag, "onCancel");
                listener.onAuthResult(-1, null);
                callbackManager = null;
            }

            @Override
            public void onError(FacebookException error) {
                LogManager.info(logTag, "onError");
                if (error instanceof FacebookOperationCanceledException) {
                    // A cancellation that arrives as an exception goes through onCancel, which
                    // also clears callbackManager.
                    onCancel();
                } else {
                    // instanceof is false for null, so a null error still reaches this branch.
                    if (error == null) {
                        failWithError(4354, "FacebookException is null", listener);
                    } else {
                        failWithError(4354, "FacebookException msg:" + error.getMessage(), listener);
                    }
                    callbackManager = null;
                }
            }
        });
        getLoginManager().logInWithReadPermissions(activity, readPermissions);
    }

    @Override
    public void startLogin(Context context, SnsAuthListener listener) {
        // Leaving takes two steps: first revoke the app's permissions, then log out through
        // startConnect.
        final Context finalContext = context;
        final SnsAuthListener finalListener = listener;
        LogManager.info(logTag, "leave");
        // 1. permissions 해지 요청
        new GraphRequest(AccessToken.getCurrentAccessToken(), "/me/permissions", null, HttpMethod.DELETE, new GraphRequest.Callback() {
            @Override
            public void onCompleted(GraphResponse response) {
                SnsAuthEntity entity = new SnsAuthEntity();

                // 2. 성공시
                if (response != null) {
                    try {
                        // Only success == true goes on to log out. If success is false, the result
                        // falls through and is reported as error 1 with no code set. A missing
                        // JSON body throws and is caught below as 4099.
                        if (response.getJSONObject().getBoolean("success")) {
                            startConnect(finalContext, finalListener);
                            return;
                        }
                    } catch (Exception e) {
                        LogManager.error(logTag, "FacebookLeave error", e);
                        entity.errorCode = 4099;
                        // The raw response is attached to help diagnose replies that cannot be
                        // parsed.
                        entity.errorMessage = "FacebookLeave error - msg:" + e.getMessage() + "\nResponse:" + response.getRawResponse();
                    }
                } else {
                    entity.errorCode = 4098;
                    entity.errorMessage = "FacebookLeave returns null";
                }
                // This runs on every path that did not return, so failures always reach a non-null
                // listener.
                if (finalListener != null) {
                    finalListener.onAuthResult(1, entity);
                }
            }
        }).executeAsync();
    }

    @Override
    public void startConnect(Context context, SnsAuthListener listener) {
        LogManager.info(logTag, "logout");
        // Logging out is local and reports success without waiting for anything.
        getLoginManager().logOut();
        if (listener != null) {
            listener.onAuthResult(0, null);
        }
    }

    @Override
    public void startLoginWithActivity(final Activity activity, final SnsAuthListener listener) {
        LogManager.info(logTag, "login");
        loginWithToken(activity, listener);
    }

    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        LogManager.info(logTag, "handleOnActivityResult reqCode:" + requestCode + " resule:" + resultCode);
        // Results arriving while no login is in progress are not consumed here.
        return callbackManager != null && callbackManager.onActivityResult(requestCode, resultCode, data);
    }
}
