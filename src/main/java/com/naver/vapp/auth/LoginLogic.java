package com.naver.vapp.auth;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import com.naver.vapp.auth.snshelper.SnsAuthFactory;
import com.naver.vapp.auth.snshelper.SnsAuthWrapper;
import com.naver.vapp.utils.LogManager;
import com.navercorp.vlive.uisupport.base.RxSchedulers;
import com.nhn.android.neoid.NeoIdSdkManager;
import com.nhn.android.neoid.data.NeoIdApiRequestData;
import com.nhn.android.neoid.data.NeoIdApiResponse;
import com.nhn.android.neoid.data.NeoIdDefine;
import com.nhn.android.neoid.data.NeoIdErrorCode;
import com.nhn.android.neoid.data.NeoIdHttpMethod;
import com.nhn.android.neoid.data.NeoIdTokenState;

import io.reactivex.Single;
import io.reactivex.SingleOnSubscribe;

import java.util.List;

import kotlin.Unit;

import com.naver.vapp.shared.V;
import tv.vlive.api.VApi;
import tv.vlive.application.ApiManager;

@SuppressLint("HandlerLeak")
 class LoginLogic {

    /**
     * Server-side errors that mean the stored session is unusable and the user must sign in again;
     * a null response never qualifies.
     */
    private static boolean isNeedReLogin(NeoIdApiResponse res) {
        return res != null
            && (res.getErrorCode() == NeoIdErrorCode.SERVER_ERROR_SNS_SPECIFIED
            || res.getErrorCode() == NeoIdErrorCode.SERVER_ERROR_GET_USER_INFO
            || res.getErrorCode() == NeoIdErrorCode.SERVER_ERROR_INVALID_USER);
    }
    /**
     * Client-side certificate or connection failures, which are treated as transient and worth
     * retrying.
     */
    private static boolean isNeedRetry(NeoIdApiResponse res) {
        return res != null
            && (res.getErrorCode() == NeoIdErrorCode.CLIENT_ERROR_CERTIFICATION_ERROR
            || res.getErrorCode() == NeoIdErrorCode.CLIENT_ERROR_CONNECTION_ERROR);
    }

    /**
     * The call itself succeeded but the SDK still reports NEED_LOGIN, which tokenLogin reads as
     * "no account yet" rather than a failure.
     */
    private static boolean isNotLoggedIn(NeoIdApiResponse res) {
        return res != null
            && res.getErrorCode() == NeoIdErrorCode.NONE
            && NeoIdSdkManager.getState() == NeoIdTokenState.NEED_LOGIN;
    }

    /**
     * Success needs all three: no error code, token state OK, and a non-empty token, since the
     * token is what callers receive.
     */
    private static boolean isLoggedIn(NeoIdApiResponse res) {
        return res != null
            && res.getErrorCode() == NeoIdErrorCode.NONE
            && NeoIdSdkManager.getState() == NeoIdTokenState.OK
            && !TextUtils.isEmpty(NeoIdSdkManager.getToken());
    }

    /**
     * Maps a failed response to the exception type callers branch on. Retry is checked before
     * re-login, so a code in both sets would become NeedRetryException.
     */
    private static Throwable createException(NeoIdApiResponse res) {
        Throwable e;
        if (res == null) {
            e = new NeoIdException(4098, "res is null");
        } else if (res.getErrorCode() == null) {
            e = new NeoIdException(4098, "error code is null");
        } else if (isNeedRetry(res)) {
            e = new NeedRetryException(res.getErrorCode().getCode(), res.getErrorCode().getDesc());
        } else if (isNeedReLogin(res)) {
            e = new NeedReLoginException(res.getErrorCode().getCode(), res.getErrorCode().getDesc());
        } else {
            e = new NeoIdException(res.getErrorCode().getCode(), res.getErrorCode().getDesc());
        }
        return e;
    }



    /**
     * Extends Throwable directly, not NeoIdException, so it carries no code and is not caught as a
     * NeoId failure.
     */
    static class CancelledException extends Throwable {}
    /**
     * Carries the session key returned for a user without an account, to be passed to
     * joinWithSessionKey.
     */
    static class NotMemberException extends NeoIdException {
        String sessionKey;
        NotMemberException(String sessionKey) {
            super();
            this.sessionKey = sessionKey;
        }
    }
    static class NeedReLoginException extends NeoIdException {
        NeedReLoginException(String code, String desc) {
            super(code, desc);
        }
    }
    static class NeedRetryException extends NeoIdException {
        NeedRetryException(String code, String desc) {
            super(code, desc);
        }
    }
    static class NeoIdException extends Throwable {
        int code;
        String message;

        /**
         * Compares as strings because the SDK error codes are strings while this class keeps an
         * int.
         */
        boolean isInvalidServiceOrSnsCode() {
            String codeStr = String.valueOf(code);
            return codeStr.equals(NeoIdErrorCode.SERVER_ERROR_INVALID_SERVICE_CD.getCode())
                ||  codeStr.equals(NeoIdErrorCode.SERVER_ERROR_INVALID_SNS_CODE.getCode());
        }

        NeoIdException() {
            this(4101, "unknown");
        }
        /**
         * A non-numeric code leaves code at 0 and folds the raw code into the message so it is not
         * lost.
         */
        NeoIdException(String code, String message) {
            this.message = message;
            try {
                this.code = Integer.parseInt(code);
            } catch (Exception e) {
                this.message = "code:" + code + " msg:" + message;
            }
        }
        NeoIdException(int code, String message) {
            this.code = code;
            this.message = message;
        }
    }

    /**
     * Completes with a LoginResult on every path and never signals an error. An INVALID_USER
     * response still counts as logged out, so the local token is deleted in that case too.
     */
    static Single<LoginResult> logout() {
        return Single.create(emitter ->{
            NeoIdSdkManager.revokeToken(V.getContext(), new MemoryLeakFreeNeoIdHandler() {
                @Override
                public void run(NeoIdApiResponse res) {
                    if (res == null) {
                        LogManager.debug("AUTH_LoginManager", "mNeoIdHandler - res is null");
                        emitter.onSuccess(LoginResult.failure(4098, "neoidApiResponse is null"));
                        return;
                    }
                    if (res.getErrorCode() != NeoIdErrorCode.NONE
                        && res.getErrorCode() != NeoIdErrorCode.SERVER_ERROR_INVALID_USER)  {
                        // The code here is the enum ordinal, not the SDK's own error code string.
                        emitter.onSuccess(LoginResult.failure(res.getErrorCode().ordinal(), res.getErrorDesc()));
                        return;
                    }
                    NeoIdSdkManager.deleteToken();
                    emitter.onSuccess(LoginResult.success());
                }
            });
        });
    }

    /**
     * Always emits a LoginResult; a provider with no wrapper fails with 4101.
     */
    static Single<LoginResult> linkSns(NeoIdIdProvier neoIdIdProvier) {
        return Single.create(emitter -> {
            SnsAuthWrapper snsAuthWrapper = SnsAuthFactory.createAuthWrapper(neoIdIdProvier);
            if (snsAuthWrapper == null) {
                emitter.onSuccess(LoginResult.failure(4101, "SnsAuthWrapper is null"));
                return;
            }
            snsAuthWrapper.logout((resCode, entity) -> {
                if (resCode == 0) {
                    emitter.onSuccess(LoginResult.success());
                } else if (entity != null) {
                    emitter.onSuccess(LoginResult.failure(entity.errorCode, entity.errorMessage));
                } else {
                    emitter.onSuccess(LoginResult.failure(4101, "entity is null"));
                }
            });
        });
    }

    static Single<VApi.Response<Unit>> deleteUser2() {
        return ApiManager.from(V.getContext()).getUserService().deleteUser()
            .subscribeOn(RxSchedulers.backgroundScheduler())
            .observeOn(RxSchedulers.mainThreadScheduler());
    }

    /**
     * This calls leave on the wrapper, not login.
     */
    static Single<LoginResult> loginSns(NeoIdIdProvier neoIdIdProvier) {
        return Single.create(emitter -> {
            SnsAuthWrapper snsAuthWrapper = SnsAuthFactory.createAuthWrapper(neoIdIdProvier);
            if (snsAuthWrapper == null) {
                emitter.onSuccess(LoginResult.failure(4101, "SnsAuthWrapper is null"));
                return;
            }
            snsAuthWrapper.leave((resCode, entity) -> {
                if (resCode == 0) {
                    emitter.onSuccess(LoginResult.success());
                } else if (entity != null) {
                    emitter.onSuccess(LoginResult.failure(entity.errorCode, entity.errorMessage));
                } else {
                    emitter.onSuccess(LoginResult.failure(4101, "entity is null"));
                }
            });
        });
    }

     /**
      * Sets mode to LOGIN_JOIN before subscribing, which mutates the caller's list. Any failure,
      * including a not-logged-in response, goes through createException.
      */
     static Single<String> tokenLoginJoin(List<NeoIdApiRequestData> requestData) {
        NeoIdHelper.setLoginJoinMode(requestData);
        return Single.create((SingleOnSubscribe<String>) emitter ->
            NeoIdSdkManager.tokenLogin(requestData, new MemoryLeakFreeNeoIdHandler() {
                @Override public void run(NeoIdApiResponse res) {
                    if (isLoggedIn(res)) {
                        emitter.onSuccess(NeoIdSdkManager.getToken());
                        return;
                    }
                    emitter.onError(createException(res));
                }
            })).subscribeOn(RxSchedulers.mainThreadScheduler());
    }

    /**
     * Sets mode to LOGIN. Unlike tokenLoginJoin, a NEED_LOGIN result is turned into
     * NotMemberException carrying the server's session key.
     */
    static Single<String> tokenLogin(List<NeoIdApiRequestData> requestData) {
        NeoIdHelper.setLoginMode(requestData);
        return Single.create((SingleOnSubscribe<String>) emitter ->
            NeoIdSdkManager.tokenLogin(requestData, new MemoryLeakFreeNeoIdHandler() {
                @Override public void run(NeoIdApiResponse res) {
                    if (isLoggedIn(res)) {
                        emitter.onSuccess(NeoIdSdkManager.getToken());
                    } else if (isNotLoggedIn(res)) {
                        String sessionKey = (String) res.getResponse().get("sessionKey");
                        emitter.onError(new NotMemberException(sessionKey));
                    } else {
                        emitter.onError(createException(res));
                    }
                }
            })).subscribeOn(RxSchedulers.mainThreadScheduler());
    }

    static Single<String> joinWithSessionKey(Context context, String sessionKey, List<NeoIdApiRequestData> requestData) {
        return Single.create((SingleOnSubscribe<String>) emitter -> {
            // Sets the SDK-wide static timeout, so it also affects any other NeoId call made
            // afterwards.
            NeoIdDefine.TIMEOUT = NeoIdHelper.getTimeout(0);
            // Appends to the caller's list on each subscription, so resubscribing adds another
            // sessionKey entry.
            requestData.add(new NeoIdApiRequestData("sessionKey", sessionKey, false));
            NeoIdSdkManager.join(context, requestData, new MemoryLeakFreeNeoIdHandler() {
                        @Override public void run(NeoIdApiResponse res) {
                            if (isLoggedIn(res)) {
                                emitter.onSuccess(NeoIdSdkManager.getToken());
                                return;
                            }
                            emitter.onError(createException(res));
                        }
                    }, NeoIdHttpMethod.POST);
            })
            .subscribeOn(RxSchedulers.mainThreadScheduler());
    }
}
