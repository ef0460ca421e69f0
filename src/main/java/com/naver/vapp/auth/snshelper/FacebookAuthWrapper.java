package com.naver.vapp.auth.snshelper;

import android.app.Activity;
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
import com.naver.vapp.utils.LogManager;

import io.reactivex.Observable;

import org.json.JSONObject;

import java.util.Arrays;
import java.util.List;

public class FacebookAuthWrapper implements SnsAuthWrapper {

    private static final String TAG = "FacebookAuthWrapper";
    public static final String FACEBOOK_APP_ID = "YOUR_FACEBOOK_APP_ID";
    private static final List<String> PUBLISH_PERMISSIONS = Arrays.asList("publish_actions");
    private static final List<String> READ_PERMISSIONS = Arrays.asList("public_profile");
    private static volatile FacebookAuthWrapper instance;

    private CallbackManager callbackManager;

    private FacebookAuthWrapper () {
        // The SDK is initialized synchronously at construction and retried once if it still
        // reports uninitialized.
        FacebookSdk.sdkInitialize(VApplication.getContext());

        if (!FacebookSdk.isInitialized()) {
            LogManager.error(TAG, "FacebookSDK initialze failed");
            FacebookSdk.sdkInitialize(VApplication.getContext());
        }
    }

    private AccessToken getCurrentToken() {
        return AccessToken.getCurrentAccessToken();
    }

    public static FacebookAuthWrapper getInstance() {
        if (instance == null) {
            synchronized(FacebookAuthWrapper.class) {
                if(instance == null) {
                    instance = new FacebookAuthWrapper();
                }
            }
        }
        return instance;
    }

    private LoginManager getLoginManager() {
        return LoginManager.getInstance();
    }

    public Observable<Boolean> initializeSdk() {
        LogManager.debug(TAG, "requestFacebookSdkInitialize");

        if (FacebookSdk.isInitialized()) {
            return Observable.just(true);
        }

        // Emits true once the async initialization callback fires; it never completes, so
        // subscribers get one value.
        return Observable.create(emit -> FacebookSdk.sdkInitialize(VApplication.getContext(), () -> emit.onNext(true)));
    }

    private void loginWithFacebook(Activity activity, SnsAuthWrapper.SnsAuthListener listener) {
        // Facebook LoginManager login process.
        callbackManager = CallbackManager.Factory.create();
        // A fresh CallbackManager per login; it is cleared after any outcome so
        // handleActivityResult stops claiming results.
        getLoginManager().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                LogManager.debug(TAG, "onSuccess");
                notifySuccess(loginResult.getAccessToken().getToken(), listener); // success
                callbackManager = null;
            }

            @Override
            public void onCancel() {
                LogManager.debug(TAG, "onCancel");
                // cancel
                listener.onResult(-1, null);
                callbackManager = null;
            }

            @Override
            public void onError(FacebookException error) {
                LogManager.debug(TAG, "onError");
                // A cancellation reported through onError is mapped to the normal cancel path
                // (-1).
                if (error instanceof FacebookOperationCanceledException) {
                    onCancel();
                    return;
                }

                // error
                if (error == null) {
                    notifyFailure(4354, "FacebookException is null", listener);
                } else {
                    notifyFailure(4354, "FacebookException msg:" + error.getMessage(), listener);
                }
                callbackManager = null;
            }
        });

        getLoginManager().logInWithReadPermissions(activity, READ_PERMISSIONS);
    }

    public boolean isSdkInitialized() {
        return FacebookSdk.isInitialized();
    }

    @Override
    public void login(Activity activity, SnsAuthListener listener) {
        LogManager.debug(TAG, "login");
        loginOrFetchToken(activity, listener);
    }

    @Override
    public void leave(SnsAuthListener listener) {
        LogManager.debug(TAG, "leave");
        GraphRequest deletePermRequest = new GraphRequest(AccessToken.getCurrentAccessToken(), "/me/permissions", null, HttpMethod.DELETE, new GraphRequest.Callback() {
            @Override
            public void onCompleted(GraphResponse response) {
                SnsAuthEntity entity = new SnsAuthEntity();
                if (response != null) {
                    try {
                        JSONObject object = response.getJSONObject();
                        // Only an explicit success flag ends in logout; a false flag without an
                        // exception falls through with errorCode still unset.
                        if (object.getBoolean("success")) {
                            logout(listener);
                            return;
                        }
                    } catch (final Exception e) {
                        LogManager.warning(TAG, "FacebookLeave error", e);
                        entity.errorCode = 4099;
                        entity.errorMessage = "FacebookLeave error - msg:" + e.getMessage() + "\nResponse:" + response.getRawResponse();
                    }
                } else {
                    entity.errorCode = 4098;
                    entity.errorMessage = "FacebookLeave returns null";
                }

                if (listener != null) {
                    listener.onResult(1, entity);
                }
            }
        });

        deletePermRequest.executeAsync();
    }

    @Override
    public void logout(SnsAuthListener listener) {
        LogManager.debug(TAG, "logout");
        getLoginManager().logOut();
        if (listener != null) {
            listener.onResult(0, null);
        }
    }

    private void loginOrFetchToken(Activity activity, SnsAuthWrapper.SnsAuthListener listener) {

        AccessToken token = getCurrentToken();
        // An existing unexpired cached token is returned at once, skipping the login UI entirely.
        if (token != null && !token.isExpired()) {
            notifySuccess(token.getToken(), listener);
        } else {
            loginWithFacebook(activity, listener);
        }
    }

    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        LogManager.debug(TAG, "handleOnActivityResult reqCode:" + requestCode + " resule:" + resultCode);

        // Returns false whenever no login is pending, letting other handlers take the result.
        return callbackManager != null && callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    private void notifySuccess(String token, SnsAuthListener listener) {
        LogManager.debug(TAG, "onSuccessFacebook");
        SnsAuthEntity entity = new SnsAuthEntity();
        entity.accessToken = token;

        listener.onResult(0, entity);
    }

    private void notifyFailure(int code, String msg, SnsAuthListener listener) {
        LogManager.warning(TAG, "onFailedFacebookToken code:" + code + " msg:" + msg);
        SnsAuthEntity entity = new SnsAuthEntity();
        entity.errorCode = code;
        entity.errorMessage = msg;
        listener.onResult(1, entity);
    }
}
