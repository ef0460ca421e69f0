package com.naver.vapp.base.auth;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.naver.support.gpop.generated.GpopValue;
import com.naver.vapp.R;
import com.naver.vapp.VApplication;
import com.naver.vapp.base.widget.alertdialog.VDialogBuilder;
import com.naver.vapp.shared.RxActivity;
import com.naver.vapp.shared.api.VApi;
import com.naver.vapp.shared.api.exception.VApiException;
import com.naver.vapp.shared.auth.LoginLogic;
import com.naver.vapp.shared.auth.NeoIdHelper;
import com.naver.vapp.shared.auth.NeoIdIdProvier;
import com.naver.vapp.shared.log.LogManager;
import com.naver.vapp.model.UserInfoModel;
import com.naver.vapp.shared.manager.LoginManager;
import com.naver.vapp.shared.rx.RxSchedulers;
import com.naver.vapp.ui.login.LoginUtil;
import com.nhn.android.neoid.data.NeoIdApiRequestData;
import com.nhn.android.neoid.data.NeoIdDefine;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.Single;
import io.reactivex.SingleSource;

import java.util.ArrayList;
import java.util.List;

/**
 * Base screen for SNS logins: builds the request parameters, runs login or sign-up with retries
 * and finishes with RESULT_OK, RESULT_CANCELED or RESULT_ERROR.
 */
public abstract class AbsSnsLoginActivity extends RxActivity {
    public static final int RESULT_ERROR = 229;
    private final String logTag = getClass().getSimpleName();
    public ImageView progressView;
    public Handler handler;
    /**
     * Allows one token refresh per failure cycle; reset when an error dialog is shown.
     */
    private boolean tokenRetried = false;
    private CompletableEmitter agreementEmitter = null;

    // Not a member yet: show the service agreement first, then continue with the session key
    private SingleSource<String> resolveNotMemberError(Throwable t) throws Exception {
        if (t instanceof LoginLogic.NotMemberException) {
            final LoginLogic.NotMemberException e = (LoginLogic.NotMemberException) t;
            // Finishes the agreement screen first; sign-up and login with the session key start
            // only after it completes.
            return this.createAgreementCompletable()
                    .andThen(LoginLogic.joinWithSessionKey(this, e.sessionKey, buildBaseRequestData(this)));
        } else {
            return Single.error(t);
        }
    }

    private SingleSource<VApi.Response<UserInfoModel>> loginWithToken(String token) throws Exception {
        return LoginManager.fetchUserWithToken(this, token, AbsSnsLoginActivity.this.getIdProvider());
    }

    private void onLoginSucceeded(VApi.Response r) throws Exception {
        AbsSnsLoginActivity.this.finishCompleted();
    }

    private SingleSource<VApi.Response<UserInfoModel>> loginWithTokenDirect(String token) throws Exception {
        return LoginManager.fetchUserWithToken(this, token, AbsSnsLoginActivity.this.getIdProvider());
    }

    private void onLoginSucceededDirect(VApi.Response r) throws Exception {
        AbsSnsLoginActivity.this.finishCompleted();
    }

    private void startServiceAgreement(CompletableEmitter emitter) throws Exception {
        this.agreementEmitter = emitter;
        // Request code 37 must match the check in onActivityResult.
        this.startActivityForResult(new Intent(this, ServiceAgreementActivity.class), 37);
    }

    // Shows a toast or an error dialog for a failed login
    private void showLoginErrorDialog(final String idpCode, final int errorCode, final String errorMsg) {
        AbsSnsLoginActivity.this.setProgressVisible(false);
        tokenRetried = false;
        // No toast or dialog is shown once the activity is finishing.
        if (isFinishing()) {
            return;
        }
        // Codes 4103 and 4104 end the screen as cancelled with a toast instead of the error
        // dialog.
        if (errorCode == 4103) {
            Toast.makeText(this, R.string.Cr, Toast.LENGTH_SHORT).show();
            AbsSnsLoginActivity.this.finishCancelled();
            return;
        }
        if (errorCode == 4104) {
            Toast.makeText(this, R.string.rh, Toast.LENGTH_SHORT).show();
            AbsSnsLoginActivity.this.finishCancelled();
            return;
        }
        LogManager.d(logTag, "Login failed idp:" + idpCode + " code:" + errorCode + " msg:" + errorMsg);

        // Message text followed by the provider and the code, as "text (idp-code)".
        String msg = String.format("%s (%s-%s)", getString(R.string.mr), idpCode, errorCode);
        new VDialogBuilder(this)
                .setMessage(msg)
                .setPositiveButton(
                        R.string.GA,
                        (dialog, which) -> dialog.dismiss()
                )
                .setCancelable(true)
                .setOnDismissListener(
                        dialog -> AbsSnsLoginActivity.this.finishWithError(idpCode, errorCode, errorMsg, dialog)
                )
                .show();
    }

    private void handleLoginError(Throwable t) {
        if (t instanceof LoginLogic.CancelledException) {
            AbsSnsLoginActivity.this.finishCancelled();

        } else if (t instanceof LoginLogic.NeedReLoginException) {
            LoginLogic.NeoIdException n = (LoginLogic.NeedReLoginException) t;
            // The first token error asks the subclass for a new token; a second one is reported as
            // an error.
            if (!tokenRetried) {
                LogManager.d(logTag, "Login token error idp:" + AbsSnsLoginActivity.this
                        .getIdProvider() + " code:" + n.code + " msg:" + n.message);
                tokenRetried = true;
                onTokenRefreshRequired();
            } else {
                // Token error again after one refresh
                AbsSnsLoginActivity.this.reportLoginError(n.code, "neoid - " + n.message);
            }
        } else if (t instanceof VApiException) {
            reportLoginError(((VApiException) t).getCode(), "v_api - " + t.getMessage());
        } else if (t instanceof LoginLogic.NeoIdException) {
            LoginLogic.NeoIdException n = (LoginLogic.NeoIdException) t;
            // Client-side NeoId errors are reported as 4104, which ends the screen as cancelled
            // with a toast.
            if (n.isClientError()) {
                reportLoginError(4104, "neoid - " + n.code + n.message);
            } else {
                reportLoginError(n.code, "neoid - " + n.message);
            }
        } else {
            // Any unrecognised error is reported as 4101.
            reportLoginError(4101, "Unknown - " + t.getMessage());
        }
    }

    // Callback for handling login success
    private void finishCompleted() {
        AbsSnsLoginActivity.this.setProgressVisible(false);
        AbsSnsLoginActivity.this.setResult(RESULT_OK);
        AbsSnsLoginActivity.this.finish();
    }

    // Request data common to every SNS login
    private List<NeoIdApiRequestData> buildBaseRequestData(Context context) {
        List<NeoIdApiRequestData> requestParams = new ArrayList<NeoIdApiRequestData>();
        requestParams.add(new NeoIdApiRequestData("snsCd",
                this.getIdProvider().getIdpName(), false));
        requestParams.add(new NeoIdApiRequestData("snsClientId",
                this.getClientId(), false));
        return requestParams;
    }

    private void buildAndLogin(
            String token,
            String tokenSecret,
            String userId,
            String authCode,
            String callbackUrl) {
        List<NeoIdApiRequestData> params = this.buildBaseRequestData(this);
        if (token != null) {
            params.add(new NeoIdApiRequestData("snsToken", token, false));
        }
        if (tokenSecret != null) {
            params.add(new NeoIdApiRequestData("snsTokenSecret", tokenSecret, false));
        }
        if (userId != null) {
            params.add(new NeoIdApiRequestData("snsUserId", userId, false));
        }
        // The auth code is sent only together with its callback URL; one without the other is
        // dropped.
        if (authCode != null && callbackUrl != null) {
            params.add(new NeoIdApiRequestData("snsCode", authCode, false));
            params.add(new NeoIdApiRequestData("snsCallbackUrl", callbackUrl, false));
        }
        executeLogin(params);
    }

    // Retries while the configured retry count allows it, raising the NeoId timeout each time
    private boolean shouldRetry(int readyForRetry, Throwable t) {
        // Retries while the attempt index stays at or below the configured count, which defaults
        // to 1. Each retry sets the global NeoId timeout for that attempt.
        if (
                t instanceof LoginLogic.NeedRetryException &&
                        readyForRetry <= GpopValue.optional_network_login_retry.getInt(VApplication.getContext(), 1)
        ) {
            LoginLogic.NeoIdException n = (LoginLogic.NeedRetryException) t;
            LogManager.d(logTag, "Login token error idp:" + this.getIdProvider() + " code:" + n.code + " msg:" + n.message);
            NeoIdDefine.TIMEOUT = NeoIdHelper.getLoginTimeout(this, readyForRetry);
            return true;
        } else {
            return false;
        }
    }

    private void executeLogin(List<NeoIdApiRequestData> requestParams) {
        // Resets the global NeoId timeout to the first attempt's value before each new login.
        NeoIdDefine.TIMEOUT = NeoIdHelper.getLoginTimeout(this, 0);
        // With sign-up enabled, a NotMemberException leads through the agreement screen to
        // sign-up; otherwise it reaches handleLoginError as an unknown error.
        if (LoginUtil.isAgreementEnabledForCountry(this)) {
            disposeOnDestroy(
                    LoginLogic.loginWithNeoIdMember(requestParams)
                            .retry(this::shouldRetry)
                            .onErrorResumeNext(this::resolveNotMemberError)
                            .flatMap(this::loginWithToken)
                            .subscribeOn(RxSchedulers.background())
                            .observeOn(RxSchedulers.mainThread())
                            .subscribe(this::onLoginSucceeded, this::handleLoginError)
            );
        } else {
            disposeOnDestroy(
                    LoginLogic.loginWithNeoIdToken(requestParams)
                            .retry(this::shouldRetry)
                            .flatMap(this::loginWithTokenDirect)
                            .subscribeOn(RxSchedulers.background())
                            .observeOn(RxSchedulers.mainThread())
                            .subscribe(this::onLoginSucceededDirect, this::handleLoginError)
            );
        }
    }

    private void finishWithError(
            final String idpCode,
            final int errorCode,
            final String errorMsg,
            DialogInterface dialog) {
        Intent data = new Intent();
        data.putExtra("com.naver.vapp.loginconstant.EXTRA_ERROR_TYPE", idpCode);
        data.putExtra("com.naver.vapp.loginconstant.EXTRA_ERROR_CODE", errorCode);
        data.putExtra("com.naver.vapp.loginconstant.EXTRA_ERROR_MESSAGE", errorMsg);
        setResult(RESULT_ERROR, data);
        finish();
    }

    // Completes when the service agreement screen returns RESULT_OK
    private Completable createAgreementCompletable() {
        return Completable.create(this::startServiceAgreement);
    }

    public abstract NeoIdIdProvier getIdProvider();

    public abstract String getClientId();

    public abstract void onActivityReady();

    public abstract void onTokenRefreshRequired();

    // Callback for handling login cancel
    public void finishCancelled() {
        AbsSnsLoginActivity.this.setProgressVisible(false);
        AbsSnsLoginActivity.this.setResult(RESULT_CANCELED);
        AbsSnsLoginActivity.this.finish();
    }

    public void reportLoginError(int idpCode, String errorMsg) {
        showLoginErrorDialog(
                this.getIdProvider().getIdpName(),
                idpCode,
                errorMsg
        );
    }

    public void loginWithAccessToken(String token) {
        buildAndLogin(token, null, null, null, null);
    }

    public void loginWithTokenSecret(String token, String tokenSecret) {
        buildAndLogin(token, tokenSecret, null, null, null);
    }

    public void loginWithAuthCode(String code, String redirectUri) {
        buildAndLogin(null, null, null, code, redirectUri);
    }

    /**
     * The nonce is sent in the snsToken field.
     */
    public void loginWithUserId(String userId, String nonce) {
        buildAndLogin(nonce, null, userId, null, null);
    }

    // Toggle visibility of a progress view
    public void setProgressVisible(boolean visible) {
        if (progressView != null) {
            progressView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    // Result of the service agreement screen
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 37) {
            if (resultCode == RESULT_OK) {
                // The emitter may already be disposed if the login chain was disposed. It is
                // cleared after either result so a later result does not reach it.
                if (agreementEmitter != null && !agreementEmitter.isDisposed()) {
                    agreementEmitter.onComplete();
                }
            } else {
                if (agreementEmitter != null && !agreementEmitter.isDisposed()) {
                    agreementEmitter.onError(new LoginLogic.CancelledException());
                }
            }
            agreementEmitter = null;
        }
    }

    // Sets views up and calls onActivityReady on the next loop
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (AbsSnsLoginActivity.this.isFinishing()) {
            return;
        }
        AbsSnsLoginActivity.this.setContentView(R.layout.G);

        progressView = (ImageView) findViewById(R.id.xK);

        handler = new Handler();
        // onActivityReady is posted so that it runs after onCreate returns.
        handler.post(this::onActivityReady);
    }

    // Disable animation when finishing Activity
    @Override
    public void overridePendingTransition(int enterAnim, int exitAnim) {
        // Every requested transition is replaced by no animation.
        super.overridePendingTransition(0, 0);
    }
}
