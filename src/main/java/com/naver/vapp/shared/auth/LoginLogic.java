package com.naver.vapp.shared.auth;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import com.naver.vapp.auth.MemoryLeakFreeNeoIdHandler;
import com.naver.vapp.shared.api.VApi;
import com.naver.vapp.shared.api.managers.ApiManager;
import com.naver.vapp.shared.log.LogManager;
import com.naver.vapp.shared.rx.RxSchedulers;
import com.nhn.android.neoid.NeoIdSdkManager;
import com.nhn.android.neoid.data.NeoIdApiRequestData;
import com.nhn.android.neoid.data.NeoIdApiResponse;
import com.nhn.android.neoid.data.NeoIdDefine;
import com.nhn.android.neoid.data.NeoIdErrorCode;
import com.nhn.android.neoid.data.NeoIdHttpMethod;
import com.nhn.android.neoid.data.NeoIdTokenState;

import io.reactivex.Single;

import java.util.List;

import kotlin.Unit;

@SuppressLint("HandlerLeak")
public class LoginLogic {
    /**
     * True only when the call itself succeeded but the SDK token state still asks for login;
     * callers treat this as "not a member yet".
     */
    private static boolean isNeedLoginState(NeoIdApiResponse res) {
        if(res != null && res.getErrorCode() == NeoIdErrorCode.NONE
                && NeoIdSdkManager.getState() == NeoIdTokenState.NEED_LOGIN) {
            return true;
        }
        return false;
    }

    /**
     * Requires a clean response, an OK token state and a non-empty token; any one missing counts
     * as failure.
     */
    private static boolean isLoginOk(NeoIdApiResponse res) {
        if(res != null && res.getErrorCode() == NeoIdErrorCode.NONE
                && NeoIdSdkManager.getState() == NeoIdTokenState.OK
                && !TextUtils.isEmpty(NeoIdSdkManager.getToken())) {
            return true;
        }
        return false;
    }

    /**
     * Certificate and connection errors are the only codes mapped to NeedRetryException.
     */
    private static boolean isRetryable(NeoIdApiResponse res) {
        if(res != null && ((res.getErrorCode() == NeoIdErrorCode.CLIENT_ERROR_CERTIFICATION_ERROR)
                || (res.getErrorCode() == NeoIdErrorCode.CLIENT_ERROR_CONNECTION_ERROR))) {
            return true;
        }
        return false;
    }

    /**
     * The NEED_LOGIN state alone is enough here, whatever the error code is.
     */
    private static boolean isReLoginRequired(NeoIdApiResponse res) {
        if(res != null && ((res.getErrorCode() == NeoIdErrorCode.SERVER_ERROR_SNS_SPECIFIED)
                || (res.getErrorCode() == NeoIdErrorCode.SERVER_ERROR_GET_USER_INFO)
                || (res.getErrorCode() == NeoIdErrorCode.SERVER_ERROR_INVALID_USER)
                || NeoIdSdkManager.getState() == NeoIdTokenState.NEED_LOGIN)) {
            return true;
        }
        return false;
    }

    /**
     * Always completes with onSuccess, even on failure, so subscribers must check
     * LoginResult.isSuccess rather than rely on onError.
     */
    public static Single<LoginResult> loginWithSns(final Context context, final SnsAuthWrapper snsAuthManager) {
        return Single.create(emitter -> {
            if (snsAuthManager == null) {
                emitter.onSuccess(LoginResult.failure(LoginConstant.SnsAuthErrorCode.ERROR_SNS_CANCELLED, "SnsAuthWrapper is null"));
                return;
            }

            snsAuthManager.startLogin(context, (result, authEntity) -> {
                if (result == LoginConstant.SnsAuthResult.RESULT_SUCCESS) {
                    emitter.onSuccess(LoginResult.success());

                } else if (authEntity != null) {
                    emitter.onSuccess(LoginResult.failure(authEntity.errorCode, authEntity.errorMessage));

                } else {
                    emitter.onSuccess(LoginResult.failure(LoginConstant.SnsAuthErrorCode.ERROR_SNS_CANCELLED, "entity is null"));
                }
            });
        });
    }

    /**
     * Same result contract as loginWithSns, but drives startConnect.
     */
    public static Single<LoginResult> connectSns(final Context context, final SnsAuthWrapper snsAuthManager) {
        return Single.create(emitter -> {
            if (snsAuthManager == null) {
                emitter.onSuccess(LoginResult.failure(LoginConstant.SnsAuthErrorCode.ERROR_SNS_CANCELLED, "SnsAuthWrapper is null"));
                return;
            }

            snsAuthManager.startConnect(context, (result, authEntity) -> {
                if (result == LoginConstant.SnsAuthResult.RESULT_SUCCESS) {
                    emitter.onSuccess(LoginResult.success());

                } else if (authEntity != null) {
                    emitter.onSuccess(LoginResult.failure(authEntity.errorCode, authEntity.errorMessage));

                } else {
                    emitter.onSuccess(LoginResult.failure(LoginConstant.SnsAuthErrorCode.ERROR_SNS_CANCELLED, "entity is null"));
                }
            });
        });
    }

    /**
     * Success also covers SERVER_ERROR_INVALID_USER; in both cases the local token is deleted
     * before success is emitted.
     */
    public static Single<LoginResult> revokeLogin(final Context context) {
        return Single.create(emitter -> NeoIdSdkManager.revokeToken(context, new MemoryLeakFreeNeoIdHandler() {
            @Override
            public void run(final NeoIdApiResponse neoidApiResponse) {
                if (neoidApiResponse == null) {
                    LogManager.error("AUTH_LoginManager", "mNeoIdHandler - res is null");
                    emitter.onSuccess(LoginResult.failure(LoginConstant.SnsAuthErrorCode.ERROR_SNS_NOT_INSTALLED, "neoidApiResponse is null"));
                    return;
                }

                if (neoidApiResponse.getErrorCode() != NeoIdErrorCode.NONE && //성공.
                        neoidApiResponse.getErrorCode() != NeoIdErrorCode.SERVER_ERROR_INVALID_USER) { //서버에는 revoke 실패. 근데 성공 처리해준다.
                    // The failure code is the enum ordinal, not the SDK's string code, so it
                    // shifts if the enum order changes.
                    emitter.onSuccess(LoginResult.failure(neoidApiResponse.getErrorCode().ordinal(), neoidApiResponse.getErrorDesc()));
                    return;
                }

                NeoIdSdkManager.deleteToken();
                emitter.onSuccess(LoginResult.success());
            }

        }));
    }

    public static boolean isLoginSuccess(NeoIdApiResponse res) {
        return isLoginOk(res);
    }

    public static boolean isNotMember(NeoIdApiResponse res) {
        return isNeedLoginState(res);
    }

    public static Throwable toLoginError(NeoIdApiResponse res) {
        return toLoginException(res);
    }

    /**
     * Subscribes on the computation scheduler and observes on the main scheduler.
     */
    public static Single<VApi.Response<Unit>> deleteUser2(Context context) {
        return ApiManager.from(context).getUserService()
                .deleteUser()
                .subscribeOn(RxSchedulers.getComputationScheduler())
                .observeOn(RxSchedulers.getMainScheduler());
    }

    /**
     * Mutates the caller's list by appending the sessionKey entry, and sets the global
     * NeoIdDefine.TIMEOUT to the first-attempt value.
     */
    public static Single<String> joinWithSessionKey(Context context, String sessionKey, List<NeoIdApiRequestData> dataList) {
        return Single.<String>create(emitter -> {
            NeoIdDefine.TIMEOUT = NeoIdHelper.getLoginTimeout(context, 0);
            dataList.add(new NeoIdApiRequestData("sessionKey", sessionKey, false));
            NeoIdSdkManager.join(context, dataList, new MemoryLeakFreeNeoIdHandler() {
                @Override
                public void run(NeoIdApiResponse res) {
                    if (LoginLogic.isLoginSuccess(res)) {
                        emitter.onSuccess(NeoIdSdkManager.getToken());
                    } else {
                        emitter.onError(toLoginError(res));
                    }
                }
            }, NeoIdHttpMethod.POST);
        })
                .subscribeOn(RxSchedulers.getMainScheduler());
    }

    /**
     * The mode is set on the caller's list at call time, not at subscribe time, so a later mode
     * change before subscription wins.
     */
    public static Single<String> loginWithNeoIdMember(List<NeoIdApiRequestData> dataList) {
        NeoIdHelper.setLoginMode(dataList);

        return Single.<String>create(emitter -> {
            NeoIdSdkManager.tokenLogin(dataList, new MemoryLeakFreeNeoIdHandler() {
                @Override
                public void run(NeoIdApiResponse res) {
                    if (LoginLogic.isLoginSuccess(res)) {
                        emitter.onSuccess(NeoIdSdkManager.getToken());

                    } else if (LoginLogic.isNotMember(res)) {
                        // The not-member path reads the sessionKey from the response so it can
                        // later be passed to joinWithSessionKey.
                        final String sessionKey = (String) res.getResponse().get("sessionKey");
                        emitter.onError(new NotMemberException(sessionKey));

                    } else {
                        emitter.onError(toLoginError(res));
                    }
                }
            });
        })
                .subscribeOn(RxSchedulers.getMainScheduler());
    }

    /**
     * Same as loginWithNeoIdMember but sends LOGIN_JOIN mode and has no not-member branch.
     */
    public static Single<String> loginWithNeoIdToken(List<NeoIdApiRequestData> dataList) {
        NeoIdHelper.setLoginJoinMode(dataList);

        return Single.<String>create(emitter -> {
            NeoIdSdkManager.tokenLogin(dataList, new MemoryLeakFreeNeoIdHandler() {
                @Override
                public void run(NeoIdApiResponse res) {
                    if (LoginLogic.isLoginSuccess(res)) {
                        emitter.onSuccess(NeoIdSdkManager.getToken());
                    } else {
                        emitter.onError(toLoginError(res));
                    }
                }
            });
        })
                .subscribeOn(RxSchedulers.getMainScheduler());
    }

    /**
     * Order matters: the retryable check runs before the re-login check, so a certificate error in
     * the NEED_LOGIN state still yields NeedRetryException.
     */
    private static Throwable toLoginException(NeoIdApiResponse res) {
        if (res == null) {
            return new NeoIdException(LoginConstant.SnsAuthErrorCode.ERROR_SNS_NOT_INSTALLED, "res is null");
        }

        if (isRetryable(res)) {
            return new NeedRetryException(res.getErrorCode().getCode(), res.getErrorCode().getDesc());

        } else if (LoginLogic.isReLoginRequired(res)) {
            // Re-login can be triggered by token state alone, so the error code may be null here.
            if (res.getErrorCode() == null) {
                return new NeedReLoginException();
            } else {
                return new NeedReLoginException(res.getErrorCode().getCode(), res.getErrorCode().getDesc());
            }

        } else {
            if (res.getErrorCode() == null) {
                return new NeoIdException(LoginConstant.SnsAuthErrorCode.ERROR_SNS_NOT_INSTALLED, "error code is null");
            }
            return new NeoIdException(res.getErrorCode().getCode(), res.getErrorCode().getDesc());
        }
    }

    public static class NeoIdException extends Throwable {
        public int code;
        public String message;
        /** The SDK's code as given, before parsing (the SDK's codes are strings). */
        private String codeName;

        public NeoIdException() {
            this(LoginConstant.SnsAuthErrorCode.ERROR_SNS_CANCELLED, "unknown");
        }

        /**
         * A non-numeric code leaves code at 0 and folds the raw code into message instead.
         */
        public NeoIdException(String code, String message) {
            this.message = message;
            this.codeName = code;
            try {
                this.code = Integer.parseInt(code);
            } catch (Exception e) {
                this.message = "code:" + code + " msg:" + message;
            }
        }

        public NeoIdException(int code, String message) {
            this.code = code;
            this.message = message;
        }

        /**
         * Compares the numeric code as a string against the SDK's string codes.
         */
        public boolean isInvalidService() {
            final String c = String.valueOf(code);
            return c.equals(NeoIdErrorCode.SERVER_ERROR_INVALID_SERVICE_CD.getCode())
                    || c.equals(NeoIdErrorCode.SERVER_ERROR_INVALID_SNS_CODE.getCode())
                    ;
        }

        /**
         * True when the SDK reported a client-side error (connection, certificate, parsing).
         */
        public boolean isClientError() {
            return codeName != null
                    && NeoIdErrorCode.fromCode(codeName).name().startsWith("CLIENT_ERROR_");
        }
    }

    public static class CancelledException extends Throwable {}

    public static class NotMemberException extends NeoIdException {

        public String sessionKey;

        /**
         * Uses the no-arg constructor, so code is ERROR_SNS_CANCELLED and message is "unknown".
         */
        public NotMemberException(String sessionKey) {
            this.sessionKey = sessionKey;
        }
    }

    public static class NeedRetryException extends NeoIdException {

        public NeedRetryException(String code, String message) {
            super(code, message);
        }
    }

    public static class NeedReLoginException extends NeoIdException {
        public static final String DEFAULT_CODE = "-1";
        public static final String DEFAULT_MESSAGE = "Unknown";

        /**
         * "-1" parses cleanly, so code becomes -1.
         */
        public NeedReLoginException() {
            this(DEFAULT_CODE, DEFAULT_MESSAGE);
        }

        public NeedReLoginException(String code, String message) {
            super(code, message);
        }
    }
}
