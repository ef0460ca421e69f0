package com.naver.vapp.auth;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.vapp.R;
import com.naver.vapp.VApplication;
import com.naver.vapp.alertdialog.VDialogHelper;
import com.naver.vapp.auth.snshelper.SnsAuthFactory;
import com.naver.vapp.auth.snshelper.SnsAuthWrapper;
import com.naver.vapp.downloader.VDownloadManager;
import com.naver.vapp.model.ModelManager;
import com.naver.vapp.model.conninfo.ConnInfoManager;
import com.naver.vapp.model.v.common.AdTermsAgreementStatus;
import com.naver.vapp.model.v.common.AuthChannel;
import com.naver.vapp.model.v.common.ChannelPlusType;
import com.naver.vapp.model.v.common.EmailModel;
import com.naver.vapp.model.v.common.PersonalInfoModel;
import com.naver.vapp.model.v.common.UserInfoModel;
import com.naver.vapp.network.analytics.google.Event;
import com.naver.vapp.network.analytics.google.GAClientManager;
import com.naver.vapp.sticker.StickerManager;
import com.naver.vapp.utils.LocaleUtils;
import com.naver.vapp.utils.LogManager;
import com.naver.vapp.utils.NetworkUtil;
import com.navercorp.vlive.uisupport.base.RxSchedulers;
import com.nhn.android.neoid.NeoIdSdkManager;
import com.nhn.android.neoid.data.NeoIdApiResponse;
import com.nhn.android.neoid.data.NeoIdDefine;
import com.nhn.android.neoid.data.NeoIdErrorCode;
import com.nhn.android.neoid.data.NeoIdTokenState;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.net.HttpCookie;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

import app.preference.PreferenceReset;
import com.naver.vapp.shared.V;
import tv.vlive.api.exception.ApiGatewayException;
import tv.vlive.api.exception.VApiException;
import tv.vlive.application.ApiManager;
import tv.vlive.application.ChannelManager;
import tv.vlive.application.PushManager;
import tv.vlive.feature.gfp.AdHelper;
import tv.vlive.login.LoginActivity;
import tv.vlive.login.LoginDelegateActivity;
import tv.vlive.login.LoginUtil;
import tv.vlive.push.PushHelperLeftover;
import com.naver.vapp.base.log.analytics.TuneManager;

public class LoginManager {

    public static final String logTag = "AUTH_LoginManager";
    private static final String vliveDomain = "vlive.tv";
    private static final String naverDomain = "naver.com";
    private static final String neoCheckCookieName = "NEO_CHK";

    private static CopyOnWriteArrayList<LoginListener> listeners = new CopyOnWriteArrayList<>();
    private static String userId;
    private static String nickname;
    private static String snsType;
    private static String profileImg;
    private static int userSeq = 1;
    private static boolean hasGiftCoin;
    private static String userCode;
    private static String neoIdToken;

    private static PersonalInfoModel personalInfo;

    private static NeoIdIdProvier neoIdProvider;

    private static UserInfoModel userInfo;
    /**
     * value of the NEO_CHK cookie, appended to the session cookie when known.
     */
    private static String neoCheckValue;

    /**
     * session cookie built from the NeoId token, cached until logout
     */
    private static String sessionCookie;

    private static AdTermsAgreementStatus adTermsStatus;

    private static long adTermsAgreeTime;
    private static boolean paidTerms;

    private static List<AuthChannel> inAuthChannels;
    private static List<AuthChannel> userChannelRoles;
    private static boolean emailAuthPopupTarget;

    private static LoginListener pendingListener;

    static {
        // A stored token is kept only when the NeoId SDK reports its state as OK. The provider is
        // read from preferences alongside it, and the block below then discards both unless each
        // one is present.
        if (NeoIdSdkManager.getState() == NeoIdTokenState.OK) {
            neoIdToken = NeoIdSdkManager.getToken();
            neoIdProvider = NeoIdIdProvier.fromName(V.Preference.IdProvider.get(VApplication.getAppContext()));
        }
        // 두 값중에 비어있는 값이 있으면 안되기 때문에 최소한 하나라도 비어있다면 다 리셋 한다.
        if (TextUtils.isEmpty(neoIdToken) || neoIdProvider == null) {
            neoIdToken = null;
            neoIdProvider = null;
        }
    }

    public static void notifyLoginCancelled() {
        notifyListeners(LoginResult.ofType(LoginResult.ResultType.CANCELLED));
    }

    public static AdTermsAgreementStatus getAdTerms() {
        return adTermsStatus;
    }

    public static boolean hasInAuthChannels() {
        return inAuthChannels != null && inAuthChannels.size() > 0;
    }

    public static boolean isEmailAuthPopupTarget() {
        return emailAuthPopupTarget;
    }

    public static boolean isEmailVerified() {
        return personalInfo != null && personalInfo.isEmailVerified();
    }

    public static boolean hasNoChannels() {
        return !hasInAuthChannels() && !hasUserChannelRoles();
    }

    /**
     * Login state depends only on the in-memory token. Most getters below return null or -1 unless
     * this is true, even when other fields still hold values.
     */
    public static boolean isLoggedIn() {
        return !TextUtils.isEmpty(neoIdToken);
    }

    public static boolean hasUserChannelRoles() {
        return userChannelRoles != null && userChannelRoles.size() > 0;
    }

    public static boolean isAdTermsAgreed() {
        if (adTermsStatus == null) {
            return false;
        }
        if (adTermsStatus == AdTermsAgreementStatus.NOT_AGREE) {
            return false;
        }
        return adTermsStatus == AdTermsAgreementStatus.NONE;
    }

    public static boolean hasServiceChannel() {
        return findServiceChannel() != null;
    }

    public static boolean isPaidTerms() {
        return paidTerms;
    }

    public static boolean isEmailVerifying() {
        return personalInfo != null && personalInfo.isProcessingEmailVerify();
    }

    public static Observable<Boolean> observeLoggedIn() {
        // The emitter completes with true when logged in. Otherwise it errors with VApiException
        // code 3001, unless the subscriber has already disposed.
        return Observable.create(emitter -> {
            if (isLoggedIn()) {
                emitter.onNext(true);
                emitter.onComplete();
            }
            else {
                if (emitter.isDisposed()){
                    return;
                }
                emitter.onError(new VApiException(3001, "login required"));
            }
        });
    }

    // 탈퇴 후 해야할 작업
    private static void resetPreferences() {
        PreferenceReset.resetPreferences(VApplication.getAppContext());
        V.Preference.AccountLeft.set(VApplication.getInstance(), true);
    }

    /**
     * The token and cookies are cleared, and userSeq is set to -1. userInfo, userId, nickname and
     * neoIdProvider keep their values, but the gated getters hide them once the token is null.
     */
    private static void clearLoginState() {
        ChannelManager.from(VApplication.getInstance()).clearCache();
        StickerManager.getInstance().clearData();
        LogManager.setUserId("GUEST");
        neoIdToken = null;
        sessionCookie = null;
        neoCheckValue = null;
        userSeq = -1;
        hasGiftCoin = false;
        adTermsStatus = null;
        adTermsAgreeTime = 0;
        paidTerms = false;
        inAuthChannels = null;
        userChannelRoles = null;
        emailAuthPopupTarget = false;
        personalInfo = null;

        AdHelper.reset();
    }

    public static void resetGiftCoin() {
        hasGiftCoin = false;
    }

    public static Completable refreshPersonalInfo() {
        return Completable.fromSingle(ApiManager.from(V.getContext())
            .getUserService()
            .getAuthenticationInfo(PushHelperLeftover.getDeviceId(), false)
            .doOnSuccess(it -> {
                if (it.result != null) {
                    setPersonalInfo(it.result.getPersonal(), true);
                }
            })
            .subscribeOn(RxSchedulers.backgroundScheduler())
            .observeOn(RxSchedulers.mainThreadScheduler()));
    }

    /** Fetches the personal info, stores it and returns the stored model. */
    public static Single<PersonalInfoModel> requestPersonalInfo(Context context) {
        return ApiManager.from(context)
            .getUserService()
            .getAuthenticationInfo(PushHelperLeftover.getDeviceId(), false)
            .map(it -> {
                setPersonalInfo(it.result != null ? it.result.getPersonal() : null, true);
                return personalInfo;
            })
            .subscribeOn(RxSchedulers.backgroundScheduler())
            .observeOn(RxSchedulers.mainThreadScheduler());
    }

    @NonNull
    public static Completable refreshUser() {
        return Completable.fromSingle(loadUser(false));
    }

    @SuppressLint("HandlerLeak")
    public static void logout(Context context, LoginListener listener) {
        LogManager.debug(logTag, "logout");
        // When already logged out the listener gets FAILED with code 4097. When there is no
        // network it gets CANCELLED with code 4096, and no server call is made.
        if (!isLoggedIn()) {
            if (listener != null) {
                listener.onLoginResult(new LoginResult(LoginResult.ResultType.FAILED, 4097, null));
            }
            return;
        }
        if (!NetworkUtil.isNetworkAvailable()) {
            if (listener != null) {
                listener.onLoginResult(new LoginResult(LoginResult.ResultType.CANCELLED, 4096, null));
            }
            return;
        }
        // The steps run in order: cancel the current download, log out on the server, unregister
        // push only if logout succeeded, then call linkSns. Local state is cleared only when the
        // whole chain succeeds.
        Single.just(0)
            .doOnSuccess(it -> VDownloadManager.getInstance().cancelCurrentDownload())
            .flatMap(it -> LoginLogic.logout())
            .flatMap(v -> {
                if (!v.isSuccess()) {
                    return Single.error(new LoginResultException(v));
                }
                PushManager.from(V.getContext()).unregister();
                return Single.just(v);
            })
            .flatMap(it -> LoginLogic.linkSns(neoIdProvider))
            .subscribeOn(RxSchedulers.mainThreadScheduler())
            .subscribe(v -> {
                clearLoginState();
                GAClientManager.INSTANCE.sendEvent(new Event("membership", "logout", null, 1L, null, null), true);
                if (listener != null) {
                    listener.onLoginResult(LoginResult.success());
                }
            }, e -> {
                if (listener != null) {
                    // A LoginResultException carries its own result. Any other error becomes a
                    // failure with code 4101.
                    var result = e instanceof LoginResultException ? ((LoginResultException) e).getResult() : null;
                    listener.onLoginResult(result != null ? result : LoginResult.failure(4101, e.getMessage()));
                }
            });
    }

    /**
     * Each listener is called once and then the whole list is emptied, so a listener added here
     * serves a single login attempt. CopyOnWriteArrayList lets listeners be added during the loop
     * without a ConcurrentModificationException. Any listener added during the loop is not called,
     * but the clear() still removes it.
     */
    private static void notifyListeners(LoginResult result) {
        if (listeners.size() > 0) {
            for (LoginListener listener : listeners) {
                listener.onLoginResult(result);
            }
            listeners.clear();
        }
    }

    public static boolean hasAuthChannel(int channelSeq) {
        if (!hasInAuthChannels()) {
            return false;
        }
        List<AuthChannel> channels = getAuthChannels();
        if (channels == null) {
            return false;
        }
        for (AuthChannel channel : channels) {
            if (channel == null) {
                continue;
            }
            if (channel.channelSeq == channelSeq) {
                return true;
            }
        }
        return false;
    }

    public static List<AuthChannel> getAuthChannels() {
        if (!hasInAuthChannels()) {
            return null;
        }
        return inAuthChannels;
    }

    public static String getAuthKey() {
        if (personalInfo == null) {
            return null;
        }
        return personalInfo.authKey;
    }

    public static boolean isAuthenticated() {
        if (personalInfo == null) {
            return false;
        }
        return personalInfo.authenticated;
    }

    /**
     * Returns the session cookie, with the NEO_CHK cookie appended when known.
     * @return the cookie string while logged in, otherwise null
     */
    @Nullable
    public static String getLoginCookie() {
        // The session cookie is built lazily from the token and cached. clearLoginState resets it,
        // so the next login rebuilds it. For example, if neoCheckValue is abc, the result is the
        // session cookie followed by ;NEO_CHK="abc".
        if (!isLoggedIn())
        {
            return null;
        }
        else
        {
            if (sessionCookie == null) {
                sessionCookie = formatSessionCookie(getNeoIdToken());
            }
            if (neoCheckValue == null) {
                return sessionCookie;
            } else {
                return sessionCookie + ";" +
                    neoCheckCookieName + "=\"" + neoCheckValue + "\"";
            }
        }
    }

    public static String getEmailAddress() {
        return personalInfo == null || personalInfo.email == null ?
            null : personalInfo.email.address;
    }

    public static NeoIdIdProvier getNeoIdProvider() {
        return isLoggedIn() ? neoIdProvider : null;
    }

    public static int getStoredUserSeq() {
        return V.Preference.UserSeq.getOrDefault(VApplication.getAppContext(), 0);
    }

    public static String getUserId() {
        return isLoggedIn() ? userId : null;
    }

    public static String getDisplayId() {
        return getNicknameOrDefault(VApplication.getInstance().getString(R.string.no_id));
    }

    // returns the service channel among the user's channel roles, otherwise null
    private static AuthChannel findServiceChannel() {
        // Stage builds and other builds look for different channelSeq values. The first matching
        // role channel is returned.
        if (userChannelRoles != null && userChannelRoles.size() != 0) {
            if (V.Config.isStage()) {
                for (AuthChannel channel : userChannelRoles) {
                    if (channel.channelSeq == 635) {
                        return channel;
                    }
                }
            } else {
                for (AuthChannel channel : userChannelRoles) {
                    if (channel.channelSeq == 356) {
                        return channel;
                    }
                }
            }
        }
        return null;
    }

    /**
     * This returns a new single-element list, or null when there is no service channel.
     */
    public static List<AuthChannel> getServiceChannels() {
        AuthChannel channel = findServiceChannel();
        if (channel == null) {
            return null;
        }
        List<AuthChannel> list = new ArrayList<>();
        list.add(channel);
        return list;
    }

    public static EmailModel getEmail() {
        return personalInfo == null ? null : personalInfo.email;
    }

    public static PersonalInfoModel getPersonalInfo() {
        return personalInfo;
    }

    public static String getProfileImage() {
        return isLoggedIn() ? profileImg : null;
    }

    // 유료 결제를 위한 회원 중요 정보 수집 + 제 3자 제공 동의
    public static boolean isPurchasePrivacyAgreed() {
        if (personalInfo == null) {
            return false;
        }
        return personalInfo.purchasePrivacyAgreeFanship;
    }

    public static String getSnsType() {
        return isLoggedIn() ? snsType : null;
    }

    public static String getUserCode() {
        return isLoggedIn() ? userCode : null;
    }

    public static UserInfoModel getUserInfo() {
        return userInfo;
    }

    public static Single<UserInfoModel> fetchUserInfo() {
        return loadUser(true);
    }

    public static int getUserSeq() {
        if (isLoggedIn()) {
            return userSeq;
        }
        return -1;
    }

    public static boolean hasGiftCoinFlag() {
        return hasGiftCoin;
    }

    static void clear() {
        clearLoginState();
    }

    /**
     * Formats an NeoIDSDK session id string into a cookie
     */
    public static String formatSessionCookie(String id) {
        // The id is wrapped in double quotes. For example, id abc gives SESSION_COOKIE_NAME="abc".
        return NeoIdDefine.SESSION_COOKIE_NAME + "=\"" + id + "\"";
    }

    public static AdTermsAgreementStatus getAdTermsStatus() {
        return adTermsStatus;
    }

    public static boolean isInAnyChannel(int channelSeq) {
        return isInUserChannelRoles(channelSeq) || isInAuthChannels(channelSeq);
    }

    public static List<AuthChannel> getAllChannels() {
        final List<AuthChannel> list = new ArrayList<>();
        // Auth channels come first. A role channel is added only if no channel already in the list
        // has the same channelSeq. Duplicates inside inAuthChannels itself are kept.
        if (inAuthChannels != null && inAuthChannels.size() > 0) {
            list.addAll(inAuthChannels);
        }
        if (userChannelRoles != null && userChannelRoles.size() > 0) {
            for (AuthChannel channel : userChannelRoles) {
                boolean contains = false;
                for (AuthChannel owner : list) {
                    if (channel.channelSeq == owner.channelSeq) {
                        contains = true;
                        break;
                    }
                }

                if (!contains) {
                    list.add(channel);
                }
            }
        }
        // Channel-plus channels move to the front. Collections.sort is stable, so the relative
        // order inside each group is kept.
        Collections.sort(list, (first, second) -> {
            if ((first.isChannelPlus() && second.isChannelPlus()) ||
                !first.isChannelPlus() && !second.isChannelPlus()) {
                return 0;
            } else if (first.isChannelPlus()) {
                return -1;
            } else {
                return 1;
            }
        });

        return list;
    }

    /**
     * Only the first cookie in the header is looked at. It is stored only when its domain contains
     * vlive.tv or naver.com and its name is NEO_CHK. The value stays until clearLoginState runs.
     */
    public static void parseNeoCheckCookie(String cookie) {
        if (TextUtils.isEmpty(cookie)) {
            return;
        }
        var cookies = HttpCookie.parse(cookie);
        var cookie1 = cookies != null && cookies.size() > 0 ? cookies.get(0) : null;
        if (cookie1 == null || TextUtils.isEmpty(cookie1.getDomain())) {
            return;
        }
        if (!cookie1.getDomain().contains(vliveDomain) && !cookie1.getDomain().contains(naverDomain)) {
            return;
        }
        if (neoCheckCookieName.equals(cookie1.getName())) {
            neoCheckValue = cookie1.getValue();
        }
    }

    public static void leave(LoginListener listener) {
        LogManager.debug(logTag, "leave");
        if (!NetworkUtil.isNetworkAvailable()) {
            listener.onLoginResult(LoginResult.failure(4096, null));
            return;
        }
        // User deletion comes first, then push unregister, server logout and loginSns.
        // clearLoginState runs before resetPreferences, and only on success.
        LoginLogic.deleteUser2()
            .doOnSuccess(response -> PushManager.from(V.getContext()).unregister())
            .flatMap(v -> LoginLogic.logout())
            .flatMap(v -> LoginLogic.loginSns(neoIdProvider))
            .subscribeOn(RxSchedulers.mainThreadScheduler())
            .subscribe(v -> {
                GAClientManager.INSTANCE.sendEvent(new Event("membership", "quit", null, 1L, null, null), true);
                clearLoginState();
                resetPreferences();
                if (listener != null) {
                    listener.onLoginResult(LoginResult.success());
                }
            }, e -> {
                if (listener != null) {
                    var result = e instanceof LoginResultException ? ((LoginResultException) e).getResult() : null;
                    if (result == null) {
                        result = LoginResult.failure(4101, e.getMessage());
                    }
                    // The original throwable is attached to whichever result is reported.
                    result.withError(e);
                    listener.onLoginResult(result);
                }
            });
    }

    public static long getAdTermsAgreementTime() {
        return adTermsAgreeTime;
    }

    @SuppressLint("HandlerLeak")
    private static void checkTokenAndLogin(Context context, LoginListener listener, int retryCount) {
        NeoIdSdkManager.checkToken(context, new MemoryLeakFreeNeoIdHandler() {

            @Override
            @SuppressLint("CheckResult")
            public void run(NeoIdApiResponse res) {
                if (res == null) {
                    LogManager.warning(logTag, "mNeoIdHandler - res is null");
                    fail(4098, "res is null");
                    return;
                }
                LogManager.debug(logTag, "res error desc:" + res.getErrorDesc());
                LogManager.debug(logTag, "res:" + res.getResponse().toString());
                // A non-NONE error code or a non-OK token state is handled here. Unauthorized
                // clears local state and reports LOGOUT_BY_SERVER. User-related errors restart SNS
                // login, and for that the context must be an Activity. Certificate and connection
                // errors retry.
                if (res.getErrorCode() != NeoIdErrorCode.NONE || NeoIdSdkManager.getState() != NeoIdTokenState.OK) {
                    if (res.getErrorCode() == NeoIdErrorCode.SERVER_ERROR_UNAUTHORIZED) {
                        clear();
                        listener.onLoginResult(new LoginResult(LoginResult.ResultType.LOGOUT_BY_SERVER, 0, null));
                    } else if ((res.getErrorCode() == NeoIdErrorCode.SERVER_ERROR_INVALID_USER)
                        || (res.getErrorCode() == NeoIdErrorCode.SERVER_ERROR_SNS_SPECIFIED)
                        || (res.getErrorCode() == NeoIdErrorCode.SERVER_ERROR_GET_USER_INFO)) {
                        LogManager.error(logTag, "Login token error idp:" + getNeoIdProvider() + " code:" + res.getErrorCode() + " msg:" + res.getErrorDesc());
                        // resend to login again
                        startSnsLogin((Activity) context, listener);
                    } else if ((res.getErrorCode() == NeoIdErrorCode.CLIENT_ERROR_CERTIFICATION_ERROR)
                        || (res.getErrorCode() == NeoIdErrorCode.CLIENT_ERROR_CONNECTION_ERROR)){
                        // retryCount starts at 0 from verifyToken. If getLoginRetryCount() returns
                        // 2, checkToken runs at most 3 times before failing.
                        int nextRetryCount = retryCount + 1;
                        if (nextRetryCount <= ConnInfoManager.INSTANCE.getLoginRetryCount()){
                            LogManager.error(logTag, "Login retry idp:" + getNeoIdProvider() + "count:" + nextRetryCount + " code:" + res.getErrorCode() + " msg:" + res.getErrorDesc());
                            checkTokenAndLogin(context, listener, nextRetryCount);
                        }else {
                            // The result code here is the enum ordinal of the NeoId error code,
                            // not a server code.
                            fail(res.getErrorCode().ordinal(), "errorCode:" + res.getErrorCode().name() + " desc:" + res.getErrorDesc());
                        }
                    } else {
                        fail(res.getErrorCode().ordinal(), "errorCode:" + res.getErrorCode().name() + " desc:" + res.getErrorDesc());
                    }
                    return;
                }
                // The token is re-read from the SDK after a successful check, so an empty value
                // still counts as a failure.
                String token = NeoIdSdkManager.getToken();
                if (TextUtils.isEmpty(token)) {
                    fail(4099, "token is empty");
                    return;
                }

                // This keeps a reference to the handler so the method references below reach its
                // private helpers.
                var hdlr = this;

                // reload the current user info with the session cookie
                loadUserWithCookie(token, Objects.requireNonNull(getNeoIdProvider()), true)
                    .subscribe(hdlr::succeed, hdlr::onError);
            }

            private void fail(int resultCode, String errorDesc) {
                fail(resultCode, errorDesc, null);
            }

            private void fail(int resultCode, String errorDesc, Throwable error) {
                listener.onLoginResult(LoginResult.failure(resultCode, errorDesc).withError(error));
            }

            private void succeed() {
                listener.onLoginResult(new LoginResult(LoginResult.ResultType.SUCCESS, 0, null));
            }

            private void onError(Throwable error) {
                if (error instanceof VApiException) {
                    fail(((VApiException) error).getCode(), error.getMessage(), error);
                } else if (error instanceof ApiGatewayException) {
                    // The gateway reports its code as a string. If that string cannot be parsed,
                    // 4101 is used.
                    var codeStr = ((ApiGatewayException) error).getCode();
                    var code = 4101;
                    try {
                        code = Integer.parseInt(codeStr);
                    } catch (Exception ignored) {
                    }
                    fail(code, error.getMessage(), error);
                } else {
                    fail(4101, error.getMessage(), error);
                }
            }

        });
    }

    public static String getNeoIdToken() {
        return isLoggedIn() ? neoIdToken : null;
    }

    public static String getNicknameOrDefault(String defVal) {
        return (isLoggedIn() && !TextUtils.isEmpty(nickname)) ? nickname : defVal;
    }

    public static String getNickname() {
        return getNicknameOrDefault(null);
    }

    /**
     * Verifies the current session token, only returns SUCCESS when
     * it's still valid.
     */
    public static void verifyToken(Context context, LoginListener listener) {
        // Only a logged-in, online session reaches the token check. The first attempt uses retry
        // count 0.
        if (!isLoggedIn()) {
            listener.onLoginResult(new LoginResult(LoginResult.ResultType.FAILED, 4097, null));
        }
        else if (!NetworkUtil.isNetworkAvailable()) {
            listener.onLoginResult(new LoginResult(LoginResult.ResultType.FAILED, 4096, null));
        }
        else {
            checkTokenAndLogin(context, listener, 0);
        }
    }

    @NonNull
    private static Completable loadUserWithCookie(
        @NonNull String token,
        @NonNull NeoIdIdProvier provider,
        boolean silently)
    {
        return Completable.fromSingle(ApiManager.from(VApplication.getInstance()).getUserService()
            .getUserWithCookie(buildCookieHeader(token), PushHelperLeftover.getDeviceId(), false)
            .map(it -> it.result)
            .doOnSuccess(userInfo -> onLoginSuccess(
                LoginResult.success(), provider, userInfo, silently))
            .observeOn(RxSchedulers.mainThreadScheduler())
            .subscribeOn(RxSchedulers.backgroundScheduler()));
    }

    public static ChannelPlusType getChannelPlusType(int channelSeq) {
        List<AuthChannel> channels = getAuthChannels();
        if (channels == null) {
            return null;
        }
        for (AuthChannel channel : channels) {
            if (channel == null) {
                continue;
            }
            if (channel.channelSeq == channelSeq) {
                return channel.channelPlusType;
            }
        }
        return null;
    }

    @NonNull
    private static Single<UserInfoModel> loadUser(boolean silently) {
        return ApiManager.from(VApplication.getInstance())
            .getUserService()
            .getUser(PushHelperLeftover.getDeviceId(), silently)
            .doOnSuccess(it -> setUserInfo(false, it.result))
            .observeOn(RxSchedulers.mainThreadScheduler())
            .subscribeOn(RxSchedulers.backgroundScheduler())
            .map(it -> it.result);
    }

    public static void loginThen(Activity activity, Runnable func) {
        loginThenOrCancel(activity, func, null);
    }

    /**
     * Any result other than CANCELLED runs func, including FAILED. activity must be non-null when
     * logged out, because it starts LoginActivity.
     */
    public static void loginThenOrCancel(Activity activity, Runnable func, Runnable failFun) {
        if (LoginManager.isLoggedIn()) {
            if (func != null) {
                func.run();
            }
        } else {
            listeners.add(result -> {
                if (LoginResult.ResultType.CANCELLED == result.getType()) {
                    if (failFun != null) {
                        failFun.run();
                    }
                } else if (func != null) {
                    func.run();
                }

                if (!(activity instanceof LoginDelegateActivity)) {
                    // The coin bonus dialog appears only outside LoginDelegateActivity, only after
                    // a login that set the gift coin flag, and only while the activity is still
                    // alive.
                    if (isLoggedIn() && hasGiftCoinFlag())
                        if (activity != null && !activity.isFinishing()) {
                            VDialogHelper.showCoinBonusDialog(activity);
                        }
                }
            });

            Intent intent = new Intent(activity, LoginActivity.class);
            activity.startActivity(intent);
        }
    }

    public static boolean isInAuthChannels(int channelSeq) {
        return findChannel(inAuthChannels, channelSeq) != null;
    }

    public static boolean isInUserChannelRoles(int channelSeq) {
        return findChannel(userChannelRoles, channelSeq) != null;
    }

    /**
     * A null model is replaced by an empty one, so the readers above see defaults instead of null.
     * Unless forceUpdate is set, the authenticated and required auth types from the previous model
     * carry over into the new one.
     */
    private static void setPersonalInfo(
        @Nullable PersonalInfoModel personalInfo,
        boolean forceUpdate)
    {
        // An empty model is stored, never null, after this call.
        if (personalInfo == null) {
            LoginManager.personalInfo = new PersonalInfoModel();
        } else if (LoginManager.personalInfo != null && !forceUpdate) {
            // keep the type values unless we are force updating them
            personalInfo.authenticatedType = LoginManager.personalInfo.authenticatedType;
            personalInfo.requiredAuthType = LoginManager.personalInfo.requiredAuthType;
            LoginManager.personalInfo = personalInfo;
        } else {
            LoginManager.personalInfo = personalInfo;
        }
    }

    private static void onLoginSuccess(
        LoginResult result,
        NeoIdIdProvier provider,
        UserInfoModel userInfo,
        boolean silently)
    {
        // The previous userSeq is read before it is overwritten with the new one.
        int userSeq = V.Preference.UserSeq.get(VApplication.getAppContext());
        V.Preference.UserSeq.set(VApplication.getAppContext(), userInfo.getUserSeq());
        // The provider is persisted so the static initializer can restore it on the next start.
        V.Preference.IdProvider.set(VApplication.getAppContext(), provider.name());
        LoginUtil.removeSavedProvider(V.getContext(), provider.name());

        if (userSeq == -1 || userSeq != userInfo.getUserSeq()) {
            noOp();
        }

        // The token is taken from the SDK, not from the token argument.
        neoIdToken = NeoIdSdkManager.getToken();
        sessionCookie = null;
        neoIdProvider = provider;
        LoginManager.setUserInfo(true, userInfo);
        LogManager.setUserId(String.valueOf(userInfo.getUserSeq()));
        ChannelManager.from(VApplication.getInstance()).clearCache();
        // This must follow setUserInfo, because it reads the userSeq that setUserInfo just stored.
        VDownloadManager.recreateInstance(LoginManager.userSeq);

        if (!silently) {
            TuneManager.trackLogin(String.valueOf(userInfo.getUserSeq()), userInfo.getNickname());
        }

        AdHelper.reset();

        // Listeners are notified on the main looper after all state above is set. Silent logins
        // skip the login event.
        new Handler(Looper.getMainLooper()).post(() -> {
            notifyListeners(result);
            if (!silently) {
                tv.vlive.application.Event.postLogin();
            }
        });
    }

    private static void noOp() {
    }

    /**
     * Push is registered only when registerPush is true, which happens on the login path. loadUser
     * passes false.
     */
    public static void setUserInfo(boolean registerPush, UserInfoModel userInfo) {
        LoginManager.userInfo = userInfo;
        LoginManager.userSeq = userInfo.getUserSeq();
        LoginManager.userCode = userInfo.getUserCode();
        LoginManager.profileImg = userInfo.getProfileImg();
        LoginManager.snsType = userInfo.getSnsType();
        LoginManager.userId = userInfo.getId();
        LoginManager.nickname = userInfo.getNickname();
        LoginManager.hasGiftCoin = userInfo.getHasGiftCoin();
        LoginManager.adTermsStatus = userInfo.getAdTerms();
        LoginManager.adTermsAgreeTime = userInfo.getAdTermsAgreeTime();
        LoginManager.paidTerms = userInfo.getPaidTerms();
        LoginManager.inAuthChannels = userInfo.getInAuthChannel();
        LoginManager.userChannelRoles = userInfo.getUserChannelRoles();
        LoginManager.emailAuthPopupTarget = userInfo.getEmailAuthPopupTarget();
        setPersonalInfo(userInfo.getPersonal(), false);

        if (registerPush) {
            PushManager.from(V.getContext()).register();
        }
    }

    /**
     * A non-forced clear only drops the in-memory token. The SDK token and the stored provider
     * remain, so the static initializer can restore the session on the next start.
     */
    public static void clearToken(boolean forced) {
        if (forced) {
            NeoIdSdkManager.deleteToken();
            V.Preference.IdProvider.clear(VApplication.getAppContext());
            neoIdProvider = null;
        }
        neoIdToken = null;
    }

    static Completable loginWithCookie(
        @NonNull String token,
        @NonNull NeoIdIdProvier provider)
    {
        return loadUserWithCookie(token, provider, false);
    }

    @NonNull
    private static Map<String, String> buildCookieHeader(@NonNull String token) {
        Map<String, String> headers = new HashMap<>(1);
        headers.put("Cookie", formatSessionCookie(token));
        return headers;
    }

    /**
     * The request code 39 must match handleActivityResult. Each call replaces any earlier pending
     * listener. If an SNS wrapper exists, its logout finishes before the login screen opens.
     */
    public static void startSnsLogin(Activity activity, LoginListener pendingListener) {
        NeoIdIdProvier provider = getNeoIdProvider();
        LoginManager.pendingListener = pendingListener;
        SnsAuthWrapper wrapper = SnsAuthFactory.createAuthWrapper(getNeoIdProvider());
        if (wrapper != null) {
            wrapper.logout((resultCode, resultMessageEntity) ->
                activity.startActivityForResult(SnsAuthFactory.createLoginIntent(activity, provider), 39));
        } else {
            activity.startActivityForResult(SnsAuthFactory.createLoginIntent(activity, provider), 39);
        }
    }

    public static boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        // The pending listener is cleared after use, so it is called at most once. Result 229
        // reads error extras from data, so data must be non-null in that case. Any result other
        // than 229 or cancel counts as success.
        if (requestCode == 39) {
            if (resultCode == 229) {
                int errorCode = data.getIntExtra("com.naver.vapp.loginconstant.EXTRA_ERROR_CODE", -1);
                String errorMessage = data.getStringExtra("com.naver.vapp.loginconstant.EXTRA_ERROR_MESSAGE");
                if (pendingListener != null) {
                    pendingListener.onLoginResult(new LoginResult(LoginResult.ResultType.FAILED, errorCode, errorMessage));
                    pendingListener = null;
                }
            } else if (resultCode == Activity.RESULT_CANCELED) {
                if (pendingListener != null) {
                    pendingListener.onLoginResult(LoginResult.ofType(LoginResult.ResultType.CANCELLED));
                    pendingListener = null;
                }
            } else {
                if (pendingListener != null) {
                    pendingListener.onLoginResult(LoginResult.success());
                    pendingListener = null;
                }
            }
            return true;
        }
        return false;
    }

    private static AuthChannel findChannel(List<AuthChannel> channels, int channelSeq) {
        if (channels != null) {
            for (AuthChannel channel : channels) {
                if (channel.channelSeq == channelSeq) {
                    return channel;
                }
            }
        }
        return null;
    }

    public static void loginWithId(Activity activity, String email, String password,
                                   LoginListener listener) {
        // The listener goes into the shared list and is called through notifyListeners. If the
        // activity is finishing, nothing is notified and the listener waits in the list for the
        // next notification.
        listeners.add(listener);
        new EmailLoginAuthWrapper()
            .loginWithId(activity, email, password, (resultCode, resultMessageEntity) -> {
            if (activity == null || activity.isFinishing()) {
                return;
            }
            activity.runOnUiThread(() -> {
                if (resultCode == 0) {
                    notifyListeners(LoginResult.success());
                } else {
                    notifyListeners(new LoginResult(LoginResult.ResultType.FAILED,
                        resultMessageEntity.errorCode, resultMessageEntity.errorMessage));
                }
            });
        });
    }

    public static String buildLoginUrl(boolean occupyAuth, boolean showOkBtn) {
        String lang = LocaleUtils.getLanguageCode();
        // The ${0} placeholder is replaced with the language code. For example, with language en
        // and MCC 450, the URL gets ?mcc=450 and, if known, &gcc=... appended.
        String url = ConnInfoManager.INSTANCE.getPersonalPhoneUrl().replace("${0}", lang);
        Uri uri = Uri.parse(url);

        String gcc = null;
        String mcc = null;

        // An MCC that cannot be read or encoded is left null.
        try {
            mcc = ModelManager.INSTANCE.getCountryLanguageSettings().getMcc();
            mcc = URLEncoder.encode(mcc, "UTF-8");
        } catch (Exception ignored) {
        }

        if (ModelManager.INSTANCE.getInitModel() != null) {
            gcc = ModelManager.INSTANCE.getInitModel().getGcc();
        }

        Uri.Builder builder = uri.buildUpon();
        // The mcc parameter is always present, with an empty value when unknown. gcc is added only
        // when it is non-null.
        if (!TextUtils.isEmpty(mcc)) {
            builder.appendQueryParameter("mcc", mcc);
        } else {
            builder.appendQueryParameter("mcc", "");
        }
        if (gcc != null) {
            builder.appendQueryParameter("gcc", gcc);
        }
        if (occupyAuth) {
            builder.appendQueryParameter("occupyAuth", "true");
        }
        if (showOkBtn) {
            builder.appendQueryParameter("showBtnOk", "true");
        }
        return builder.build().toString();
    }

}
