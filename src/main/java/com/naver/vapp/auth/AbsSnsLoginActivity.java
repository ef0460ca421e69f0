package com.naver.vapp.auth;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import com.naver.vapp.R;
import com.naver.vapp.alertdialog.VDialogBuilder;
import com.naver.vapp.auth.LoginConstant.SnsAuthErrorCode;
import com.naver.vapp.debug.DebugSettings;
import com.naver.vapp.model.conninfo.ConnInfoManager;
import com.naver.vapp.ui.common.BaseActivity;
import com.naver.vapp.ui.common.ServiceAgreementActivity;
import com.naver.vapp.utils.LogManager;
import com.navercorp.vlive.uisupport.base.RxSchedulers;
import com.navercorp.vlive.uisupport.utils.RxBus;
import com.nhn.android.neoid.data.NeoIdApiRequestData;
import com.nhn.android.neoid.data.NeoIdDefine;

import io.reactivex.Completable;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import com.naver.vapp.shared.V;
import tv.vlive.api.exception.VApiException;
import tv.vlive.login.LoginUtil;
import tv.vlive.ui.dialog.LoadingView;
import tv.vlive.ui.home.ActivityResultEvent;

/**
 * SNS로그인 추상 액티비티
 */

@SuppressWarnings("Convert2MethodRef")
public abstract class AbsSnsLoginActivity extends BaseActivity {

    public static final int RESULT_LOGIN_ERROR = 229;
    protected Handler handler;

    protected LoadingView loadingView;

    /**
     * Allows just one onLoginRetry after NeedReLoginException; showLoginFailure resets it.
     */
    private boolean retried = false;

    private final String tag = this.getClass().getSimpleName();

    protected void setLoadingVisible(boolean visible) {
        if (loadingView != null) {
            loadingView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * ID Provider
     * @return {@link NeoIdIdProvier}
     */
    public abstract NeoIdIdProvier getIdProvider();

    protected abstract void onLoginStart();

    protected abstract void onLoginRetry();

    /**
     * Always passes 0, 0, so every transition for this screen runs without animation.
     */
    @Override
    public void overridePendingTransition(int animEnter, int animExit) {
        super.overridePendingTransition(0, 0);
    }

    /**
     * Results are posted to RxBus instead of handled here; startServiceAgreement waits for request
     * code 37 on that bus.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        RxBus.from(this).send(new ActivityResultEvent(requestCode, resultCode, data));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Leaves out layout and login start when the activity is already finishing during
        // creation.
        if (isFinishing()) {
            return;
        }

        setContentView(R.layout.activity_abssnslogin);
        loadingView = findViewById(R.id.loading_view);

        handler = new Handler();

        // Posted, not called directly, so onLoginStart runs after onCreate has returned.
        handler.post(this::onLoginStart);
    }

    /**
     * 로그인 취소를 위한 메서드
     */
    protected void finishWithCancel() {
        setLoadingVisible(false);
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    /**
     * neoid용 requestData build
     * @return List<NeoIdApiRequestData>
     */
    private List<NeoIdApiRequestData> buildRequestData() {
        List<NeoIdApiRequestData> requestTokenPairs = new ArrayList<>();
        requestTokenPairs.add(new NeoIdApiRequestData("snsCd", getIdProvider().getName(), false));
        requestTokenPairs.add(new NeoIdApiRequestData("snsClientId", onLogout(), false));
        if (V.Config.isDebug() && DebugSettings.isDevNextServer()) {
            requestTokenPairs.add(new NeoIdApiRequestData("apigw-routing-key", "next_release", false));
        }
        return requestTokenPairs;
    }

    public abstract String onLogout();

    /**
     * 로그인/회원가입을 처리
     */
    protected void loginWithToken(String token, String secret) {
        requestLogin(token, secret, null, null, null);
    }

    protected void loginWithSecret(String secret) {
        requestLogin(secret, null, null, null, null);
    }
    protected void loginWithCode(String authCode, String callbackUrl) {
        requestLogin(null, null, null, authCode, callbackUrl);
    }
    /**
     * The email is sent as the snsToken value and the user id as snsUserId.
     */
    protected void loginWithUserId(String userId, String email) {
        requestLogin(email, null, userId, null, null);
    }

    /**
     * 서비스 약관 화면 호출 및 결과값 처리
     */
    private Completable startServiceAgreement() {

        return Completable.create((CompletableOnSubscribe) emitter -> {

            Disposable disposable = RxBus.from(this)
                    .filter(e -> e instanceof ActivityResultEvent && ((ActivityResultEvent) e).getRequestCode() == 37)
                    .cast(ActivityResultEvent.class)
                    .subscribeOn(RxSchedulers.mainThreadScheduler())
                    .subscribe(result -> {
                        if (result.getResultCode() == Activity.RESULT_OK) {
                            emitter.onComplete();
                        } else {
                            emitter.onError(new LoginLogic.CancelledException());
                        }
                    });

            disposeOnDestroy(disposable);

            startActivityForResult(new Intent(this, ServiceAgreementActivity.class), 37);
        });
    }

    private void requestLogin(String token, String secret, String snsUserId, String authCode, String callbackUrl) {
        List<NeoIdApiRequestData> requestTokenPairs = buildRequestData();
        if (token != null) {
            requestTokenPairs.add(new NeoIdApiRequestData("snsToken", token, false));
        }
        if (secret != null) {
            requestTokenPairs.add(new NeoIdApiRequestData("snsTokenSecret", secret, false));
        }
        if (snsUserId != null) {
            requestTokenPairs.add(new NeoIdApiRequestData("snsUserId", snsUserId, false));
        }
        // Code and callback URL are added only together; if either one is null, neither is sent.
        if (authCode != null && callbackUrl != null) {
            requestTokenPairs.add(new NeoIdApiRequestData("snsCode", authCode, false));
            requestTokenPairs.add(new NeoIdApiRequestData("snsCallbackUrl", callbackUrl, false));
        }
        requestLoginWithData(requestTokenPairs);
    }

    /**
     * 로그인 실패시 실패 처리 메서드.
     * @param code VApi에서 정의된 코드값(4000번대) or NeoId에서 정의된 코드값
     * @param message
     */
    protected void handleLoginFailure(int code, String message) {
        showLoginFailure(getIdProvider().getName(), code, message);
    }

    /**
     * 토큰로그인 요청 후 받아온 쿠키를 이용해 로그인
     * @param reqData 토큰 요청 데이터 리스트
     */
    private void requestLoginWithData(List<NeoIdApiRequestData> reqData) {
        // The timeout resets to its attempt-0 value before each chain; shouldRetry raises it by
        // retry count.
        NeoIdDefine.TIMEOUT = NeoIdHelper.getTimeout(0);

        // With agreement disabled, tokenLoginJoin handles join itself; otherwise a
        // NotMemberException opens the agreement screen and then joins with that exception's
        // session key.
        if (!LoginUtil.isAgreementEnabled(this)) {
            disposeOnDestroy(
                    LoginLogic.tokenLoginJoin(reqData)
                            .retry((retryCount, throwable) -> shouldRetry((int) retryCount, throwable))
                            .flatMapCompletable(loginResult -> LoginManager.loginWithCookie(loginResult, getIdProvider()))
                            .subscribeOn(RxSchedulers.backgroundScheduler())
                            .observeOn(RxSchedulers.mainThreadScheduler())
                            .subscribe(this::finishWithSuccess, this::handleLoginError)
            );

            return;
        }

        // 서비스 약관이 필요한 경우 tokenLogin 진행, 미회원 처리 별도
        disposeOnDestroy(
                LoginLogic.tokenLogin(reqData)
                        .retry((retryCount, throwable) -> shouldRetry((int) retryCount, throwable))
                        .onErrorResumeNext(throwable -> {
                            if (throwable instanceof LoginLogic.NotMemberException) {
                                return startServiceAgreement()
                                        .andThen(LoginLogic.joinWithSessionKey(this, ((LoginLogic.NotMemberException) throwable).sessionKey, buildRequestData()));
                            } else {
                                // Any other error passes on unchanged to handleLoginError.
                                return Single.error(throwable);
                            }
                        })
                        .flatMapCompletable(loginResult -> LoginManager.loginWithCookie(loginResult, getIdProvider()))
                        .subscribeOn(RxSchedulers.backgroundScheduler())
                        .observeOn(RxSchedulers.mainThreadScheduler())
                        .subscribe(this::finishWithSuccess, this::handleLoginError)
        );
    }

    private void finishWithSuccess() {
        setLoadingVisible(false);
        setResult(Activity.RESULT_OK);
        finish();
    }

    /**
     * tokenLogin 오류시 판단 기준에 따라 retry 처리 (about {@link LoginLogic.NeedRetryException}
     */
    private boolean shouldRetry(int retryCount, Throwable e) {
        if (e instanceof LoginLogic.NeedRetryException && retryCount <= ConnInfoManager.INSTANCE.getLoginRetryCount()) {
            LoginLogic.NeoIdException exception = (LoginLogic.NeedRetryException) e;
            LogManager.error(tag, "Login token error idp:" + getIdProvider() + " code:" + exception.code + " msg:" + exception.message);
            NeoIdDefine.TIMEOUT = NeoIdHelper.getTimeout(retryCount);
            return true;
        }
        return false;
    }

    /**
     * 로그인 과정에서 request 실패시 errorCode에 따른 처리
     */
    private void handleLoginError(Throwable e) {
        if (e instanceof LoginLogic.CancelledException) {
            finishWithCancel();
            return;
        } else if (e instanceof LoginLogic.NeedReLoginException) {
            // 재로그인이 필요한 경우 한번은 다시 Sns 토큰을 가져와서 로그인한다
            LoginLogic.NeoIdException exception = (LoginLogic.NeoIdException) e;
            if (!retried) {
                LogManager.error(tag, "Login token error idp:" + getIdProvider() + " code:" + exception.code + " msg:" + exception.message);
                retried = true;
                onLoginRetry();
                return;
            } else {
                // 그래도 실패하면 유저에게 에러처리
                handleLoginFailure(exception.code, LoginConstant.TYPE_NEOID + " - " + exception.message);
                return;
            }
        } else if (e instanceof VApiException) {
            // VApi에서 에러
            handleLoginFailure(((VApiException) e).getCode(), LoginConstant.TYPE_V_API + " - " + e.getMessage());
            return;
        } else if (e instanceof LoginLogic.NeoIdException) {
            LoginLogic.NeoIdException exception = (LoginLogic.NeoIdException) e;

            // Invalid service or SNS codes show as the temporary-login toast, not the error
            // dialog.
            if (exception.isInvalidServiceOrSnsCode()) {
                handleLoginFailure(SnsAuthErrorCode.ERROR_TEMPORARY_LOGIN, LoginConstant.TYPE_NEOID + " - " + exception.code + exception.message);
                return;
            } else {
                handleLoginFailure(exception.code, LoginConstant.TYPE_NEOID + " - " + exception.message);
            }
            return;
        } else {
            // 그 외에 에러는 Unknown 처리
            handleLoginFailure(SnsAuthErrorCode.ERROR_UNKNOWN, "Unknown - " + e.getMessage());
            return;
        }
    }

    /**
     * 다이얼로그를 통한 alert 후 abssnslogin activity 종료
     * @param type idp (UI로 출력 표시)
     * @param code 에러 코드 (UI로 출력 표시)
     * @param message 에러 메시지 (log로 출력 표시)
     */
    private void showLoginFailure(String type, int code, String message) {
        setLoadingVisible(false);
        retried = false;

        if (isFinishing()) {
            return;
        }

        if (code == SnsAuthErrorCode.ERROR_WRONG_ACCOUNT) {
            // 존재하지 않는 이메일인 경우 토스트로 안내 처리
            Toast.makeText(this, R.string.login_wrong_accout, Toast.LENGTH_SHORT).show();
            finishWithCancel();
            return;
        } else if (code == SnsAuthErrorCode.ERROR_TEMPORARY_LOGIN) {
            Toast.makeText(this, R.string.error_temporary, Toast.LENGTH_SHORT).show();
            finishWithCancel();
            return;
        }

        LogManager.error(tag, "Login failed idp:" + type + " code:" + code + " msg:" + message);

        String format = getString(R.string.login_failed);
        // For example, type "neoid" and code 4101 give "<login_failed> (neoid-4101)".
        String msg = String.format("%s (%s-%s)", format, type, code);

        VDialogBuilder builder = new VDialogBuilder(this);
        builder.setMessage(msg)
                .setPositiveButton2(R.string.ok, (dialog, which) -> dialog.dismiss())
                .setCancelable(true)
                .setOnDismissListener((DialogInterface.OnDismissListener) dialog -> {
                    Intent intent = new Intent();
                    intent.putExtra(LoginConstant.EXTRA_ERROR_TYPE, type);
                    intent.putExtra(LoginConstant.EXTRA_ERROR_CODE, code);
                    intent.putExtra(LoginConstant.EXTRA_ERROR_MESSAGE, message);
                    setResult(RESULT_LOGIN_ERROR, intent);
                    finish();
                })
                .show();
    }
}
