package com.naver.vapp.shared.manager;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.preference.PreferenceReset;

import com.naver.vapp.model.AdTermsAgreementStatus;
import com.naver.vapp.model.AuthChannel;
import com.naver.vapp.model.EmailModel;
import com.naver.vapp.model.PersonalInfoModel;
import com.naver.vapp.model.UserInfoModel;
import com.naver.vapp.shared.V;
import com.naver.vapp.shared.VR;
import com.naver.vapp.shared.api.VApi;
import com.naver.vapp.shared.api.conninfo.ConnInfoManager;
import com.naver.vapp.shared.api.exception.VApiException;
import com.naver.vapp.shared.api.managers.ApiManager;
import com.naver.vapp.shared.api.managers.ModelManager;
import com.naver.vapp.shared.auth.LoginListener;
import com.naver.vapp.shared.auth.LoginLogic;
import com.naver.vapp.shared.auth.LoginResult;
import com.naver.vapp.shared.auth.LoginResultException;
import com.naver.vapp.shared.auth.NeoIdIdProvier;
import com.naver.vapp.shared.auth.SnsAuthWrapper;
import com.naver.vapp.shared.auth.neoid.VNeoIdCheckToken;
import com.naver.vapp.shared.extension.UserInfoModelExKt;
import com.naver.vapp.shared.log.LogManager;
import com.naver.vapp.shared.push.PushDeviceUtil;
import com.naver.vapp.shared.rx.RxSchedulers;
import com.naver.vapp.shared.util.LocaleUtils;
import com.naver.vapp.shared.util.NetworkUtil;
import com.nhn.android.neoid.NeoIdSdkManager;
import com.nhn.android.neoid.data.NeoIdDefine;
import com.nhn.android.neoid.data.NeoIdTokenState;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.functions.Consumer;

import java.net.HttpCookie;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * NeoID를 통한 로그인을 관리한다.
 * */
public class LoginManager {
    /**
     * All state is static; the single instance exists only to be handed out by getInstance.
     */
    public static final String LOG_TAG = "AUTH_LoginManager";

    @Nullable
    private static UserInfoModel userInfo = null;
    /**
     * Starts at 1 but is set to -1 on logout; callers go through getUserSeq, which gives -1
     * whenever there is no token.
     */
    private static int userSeq = 1;
    private static String userCode = null;
    private static String token = null;
    private static String nickname = null;
    private static String userId = null;

    private static UserInfoModel currentUserInfo = null;
    private static boolean hasGiftCoin = false;

    private static AdTermsAgreementStatus adTermsStatus = null;
    private static List<AuthChannel> inAuthChannels = null;

    private static String snsType;

    private static NeoIdIdProvier idProvider;
    public static PersonalInfoModel personalInfo;

    private static CopyOnWriteArrayList<LoginListener> listeners;

    private static LoginManager INSTANCE = new LoginManager();

    private static final String NEO_CHK_COOKIE_NAME = "NEO_CHK";

    private static String cookieHeader;
    private static String neoChkValue;

    private static long authSeq;
    private static boolean paidTerms;
    private static List<AuthChannel> userChannelRoles;
    private static boolean emailAuthPopupTarget;

    private LoginManager() { }

    /**
     * The SDK token is taken only when its state is OK; the saved provider name must also map to a
     * provider, or both token and provider are cleared so the app is not half logged in.
     */
    public static void restoreNeoIdSession(Context context) {
        // preference의 로그인 여부와 관계 없이 NeoIdSdkManager 에 저장되어 있는 Token 과 preference 의 Provider 로 로그인 상태를 변경한다
        if (NeoIdSdkManager.getState() == NeoIdTokenState.OK) {
            token = NeoIdSdkManager.getToken();
            String providerName = V.Preference.lastLoginIdprovider.get(context);
            idProvider = NeoIdIdProvier.from(providerName);
        }

        // Also runs when the SDK state is not OK, clearing a token whose provider is null.
        if (TextUtils.isEmpty(token) || idProvider == null) {
            token = null;
            idProvider = null;
        }
    }

    /**
     * Writes the user seq and provider to preferences before updating memory. The login flag is
     * passed inverted to applyUserInfo, so push registration happens only when login is false.
     * userInfo must be non-null.
     */
    private static void saveLoginState(Context context,
                                       NeoIdIdProvier provider,
                                       UserInfoModel userInfo,
                                       boolean login) {
        // The value read here is discarded.
        V.Preference.lastUserSeq.get(context);
        V.Preference.lastUserSeq.set(context, userInfo.getUserSeq());
        V.Preference.lastLoginIdprovider.set(context, provider.name());
        saveProviderHistory(context, provider.name());

        LoginManager.token = NeoIdSdkManager.getToken();
        cookieHeader = null;
        idProvider = provider;

        LoginManager.currentUserInfo = userInfo;
        applyUserInfo(!login, userInfo);

        LogManager.setUserId(String.valueOf(userInfo.getUserSeq()));
    }

    /**
     * A null model resets to an empty one rather than null, so the isEmailVerified style getters
     * return false instead of failing.
     */
    private static void setPersonalInfo(@Nullable PersonalInfoModel personalInfo, boolean isAuthChanged) {
        // personal 모델이 null 값으로 들어 오는 경우가 있음
        if (personalInfo == null) {
            LoginManager.personalInfo = new PersonalInfoModel();
            return;
        }
        // The first assignment, or a refresh of authentication info, takes the new model whole.
        if (LoginManager.personalInfo == null || isAuthChanged) {
            LoginManager.personalInfo = personalInfo;
            return;
        }
        // 본인인증 정보를 제외하고 Personal 데이터가 변경 될 때 둘의 내용을 머지한다
        personalInfo.authenticatedType = LoginManager.personalInfo.authenticatedType;
        // Otherwise the identity auth fields are kept from the current model, because this update
        // carries no authoritative auth data.
        personalInfo.requiredAuthType = LoginManager.personalInfo.requiredAuthType;
        LoginManager.personalInfo = personalInfo;
    }

    public static AdTermsAgreementStatus getAdTermsAgreement() {
        return adTermsStatus;
    }

    public static boolean hasUserChannel(long channelSeq) {
        return findChannel(userChannelRoles, channelSeq) != null;
    }

    public static boolean hasChannel(long channelSeq) {
        return hasUserChannel(channelSeq) || hasInAuthChannel(channelSeq);
    }

    public static boolean hasInAuthChannels() {
        return inAuthChannels != null && inAuthChannels.size() > 0;
    }

    public static boolean hasInAuthChannel(long channelSeq) {
        return findChannel(inAuthChannels, channelSeq) != null;
    }

    public static boolean isEmailAuthPopupTarget() {
        return emailAuthPopupTarget;
    }

    public static boolean isEmailVerified() {
        return personalInfo != null && personalInfo.isEmailVerified();
    }

    public static boolean isLoggedIn() {
        return !TextUtils.isEmpty(token);
    }

    /**
     * Only NONE counts as agreed; null, NOT_AGREE and any other status count as not agreed.
     */
    public static boolean isAdTermsAgreed() {
        if (adTermsStatus == null) {
            return false;
        } else if (adTermsStatus == AdTermsAgreementStatus.NOT_AGREE) {
            return false;
        } else if (adTermsStatus == AdTermsAgreementStatus.NONE) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isPaidTerms() {
        return paidTerms;
    }

    public static boolean isProcessingEmailVerify() {
        return personalInfo != null && personalInfo.isProcessingEmailVerify();
    }

    /**
     * Fails fast with 4097 when there is no token and with 4096 when the network is down, before
     * any request; the retry counter starts at 0.
     */
    public static void checkToken(Context context, final LoginListener callback) {
        if (!isLoggedIn()) {
            callback.onResult(new LoginResult(LoginResult.ResultType.FAILED, 4097, null));
            return;
        }

        if (!NetworkUtil.getInstance().isNetworkAvailable()) {
            callback.onResult(new LoginResult(LoginResult.ResultType.FAILED, 4096, null));
            return;
        }

        checkTokenWithRetry(context, callback, getIdProvider(), 0);
    }

    private static void checkTokenWithRetry(Context context, final LoginListener callback, NeoIdIdProvier idProvider, int retryCount) {
        VNeoIdCheckToken exchanger = new VNeoIdCheckToken(context, retryCount, idProvider);
        // Exchanges the token, then reloads the user with the new one and saves the login state.
        // The callback runs on the main scheduler.
        exchanger.requestToken()
                .flatMap(s -> requestUserWithCookie(context, s, idProvider, true))
                .observeOn(RxSchedulers.getMainScheduler())
                .subscribe(new Consumer<VApi.Response<UserInfoModel>>() {
                    @Override
                    public void accept(VApi.Response<UserInfoModel> userInfoModelResponse) {
                        callback.onResult(new LoginResult(LoginResult.ResultType.SUCCESS, 0, null));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        LogManager.logError("Auth", "checkTokenImpl error:" + throwable.getMessage(), throwable);

                        // These codes mean the server no longer accepts the session, so the SDK
                        // token and local state are wiped and the callback reports a server
                        // logout. Other NeoId codes are passed through as failures.
                        if (throwable instanceof VNeoIdCheckToken.NeoIdException) {
                            VNeoIdCheckToken.NeoIdException e = (VNeoIdCheckToken.NeoIdException) throwable;
                            switch (e.getCode()) {
                                case 4097:
                                case 4103:
                                case 10000:
                                case 10001:
                                    NeoIdSdkManager.deleteToken();
                                    LoginManager.clearLoginState(context);
                                    callback.onResult(LoginResult.ofType(LoginResult.ResultType.LOGOUT_BY_SERVER));
                                    return;
                                default:
                                    callback.onResult(LoginResult.failure(e.getCode(), e.getMessage()));
                                    return;
                            }
                        }

                        if (throwable instanceof VApiException) {
                            VApiException e = (VApiException) throwable;
                            callback.onResult(LoginResult.failure(e.getCode(), e.getMessage()));
                            return;
                        }

                        // Errors that are neither NeoId nor API errors map to 4101 with the
                        // throwable's message.
                        callback.onResult(LoginResult.failure(4101, throwable.getMessage()));
                    }
                });
    }

    @Nullable
    private static AuthChannel findChannel(List<AuthChannel> channels, long channelSeq) {
        if (channels != null) {
            for (AuthChannel authChannel : channels) {
                if (authChannel.channelSeq == channelSeq) {
                    return authChannel;
                }
            }
        }
        return null;
    }

    public static String getToken() {
        // Only returns a token while it is non-empty.
        return isLoggedIn() ? token : null;
    }

    public static AdTermsAgreementStatus getAdTermsStatus() {
        return adTermsStatus;
    }

    public static long getAuthSeq() {
        return authSeq;
    }

    public static String getAuthKey() {
        return personalInfo == null ? null : personalInfo.authKey;
    }

    public static boolean isAuthenticated() {
        // False when no personal info is loaded.
        return personalInfo == null ? false : personalInfo.authenticated;
    }

    /**
     * 탈퇴 API를 호출 한다.
     *
     * @param context  현재 Activity의 context
     * @param wrapper  SNS별 기기 연결을 해제하는데 필요한 정보를 담는다.
     * @param callback 결과 콜백
     */
    @Deprecated
    public static void leave(Context context, SnsAuthWrapper wrapper, final LoginListener callback) {
        LogManager.debug(LOG_TAG, "leave");
        if (!NetworkUtil.Companion.getInstance().isNetworkAvailable()) {
            callback.onResult(LoginResult.failure(4096, null));
            return;
        }

        // The order is: delete the account, unregister push, revoke the login, then sign in with
        // SNS. Local state and preferences are cleared only after every step succeeds.
        LoginLogic.deleteUser2(context)
                .doOnSuccess(response -> {
                    //탈퇴 성공후 
                    PushManager manager = PushManager.from(context);
                    manager.unregister();
                })
                .flatMap(o -> LoginLogic.revokeLogin(context))
                .flatMap(o -> LoginLogic.loginWithSns(context, wrapper))
                .subscribeOn(RxSchedulers.getMainScheduler())
                .subscribe(o -> {
                    clearLoginState(context);
                    resetPreferences(context);
                    // The callback may be null; errors are then dropped silently.
                    if (callback != null) {
                        callback.onResult(LoginResult.success());
                    }
                }, e -> {
                    if (callback != null) {
                        LoginResult result = null;
                        if (e instanceof LoginResultException) {
                            result = ((LoginResultException) e).getResult();
                        }

                        if (result == null) {
                            // A failure that carries no LoginResult becomes 4101; the original
                            // error is attached to the result.
                            result = LoginResult.failure(4101, e.getMessage());
                        }

                        result.withError(e);
                        callback.onResult(result);
                    }
                });
    }

    /**
     * The session cookie is built once per login and cached. The NEO_CHK value, if one was
     * captured, is appended quoted, for example SESSION="t";NEO_CHK="v". clearLoginState drops
     * both.
     */
    public static String getCookie() {
        if (!isLoggedIn()) {
            return null;
        }
        if (cookieHeader == null) {
            cookieHeader = buildSessionCookie(getToken());
        }

        if (neoChkValue == null) {
            return cookieHeader;
        }

        return cookieHeader + ";" + NEO_CHK_COOKIE_NAME + "=\"" + neoChkValue + "\"";
    }

    public static Observable<Boolean> requireLogin() {
        // Emits true and completes when logged in, otherwise errors with 3001 unless already
        // disposed.
        return Observable.create(e -> {
            if (isLoggedIn()) {
                e.onNext(true);
                e.onComplete();
            } else {
                if (e.isDisposed()) {
                    return;
                }
                e.onError(new VApiException(3001, "login required"));
            }
        });
    }

    @NonNull
    private static Map<String, String> buildCookieMap(@NonNull String token) {
        Map<String, String> map = new HashMap<>(1);
        map.put("Cookie", buildSessionCookie(token));
        return map;
    }

    /**
     * 로그아웃을 수행한다.
     */
    @Deprecated
    public static void logout(Context context, SnsAuthWrapper wrapper, final LoginListener callback) {
        LogManager.debug(LOG_TAG, "logout");
        // Reports 4097 as FAILED when not logged in, but 4096 as CANCELLED when offline.
        if (!isLoggedIn()) {
            if (callback != null) {
                callback.onResult(new LoginResult(LoginResult.ResultType.FAILED, 4097, null));
            }
            return;
        }
        if (!NetworkUtil.Companion.getInstance().isNetworkAvailable()) {
            if (callback != null) {
                callback.onResult(new LoginResult(LoginResult.ResultType.CANCELLED, 4096, null));
            }
            return;
        }

        LoginLogic.revokeLogin(context)
                .flatMap(loginResult -> {
                    // A revoke that completes without success is turned into an error so that
                    // later steps are skipped.
                    if (!loginResult.isSuccess()) {
                        return Single.error(new LoginResultException(loginResult));
                    }

                    // A push unregister failure must not block logout, so it is ignored.
                    try {
                        PushManager manager = PushManager.from(context);
                        manager.unregister();
                    } catch (Exception ignored) {
                    }

                    return Single.just(loginResult);
                })
                .flatMap(o -> LoginLogic.connectSns(context, wrapper))
                .subscribeOn(RxSchedulers.getMainScheduler())
                .subscribe(result -> {
                    // State is cleared only after revoke and SNS disconnect both succeed; on error
                    // the user stays logged in locally.
                    clearLoginState(context);
                    if (callback != null) {
                        callback.onResult(LoginResult.success());
                    }
                }, error -> {
                    if (callback != null) {
                        LoginResult result = null;
                        if (error instanceof LoginResultException) {
                            result = ((LoginResultException) error).getResult();
                        }

                        if (result == null) {
                            result = LoginResult.failure(4101, error.getMessage());
                        }

                        callback.onResult(result);
                    }
                });
    }

    public static String getEmailAddress() {
        if (personalInfo != null && personalInfo.email != null) {
            return personalInfo.email.address;
        }
        return null;
    }

    /**
     * The token is wrapped in double quotes, for example token abc gives NAME="abc".
     */
    public static String buildSessionCookie(String token) {
        return NeoIdDefine.SESSION_COOKIE_NAME + "=\"" + token + "\"";
    }

    /**
     * 로그인 한 유저의 IdPrivider를 가져 온다. (email이 로그인 하지 않은 경우에도 default로 설정됨
     *
     * @return Login Type
     */
    @NonNull
    public static NeoIdIdProvier getIdProvider() {
        // Falls back to EMAIL when logged out, so this never returns null for that case. When
        // logged in it returns the stored provider, which restoreNeoIdSession keeps non-null
        // alongside a token.
        return isLoggedIn() ? idProvider : NeoIdIdProvier.EMAIL;
    }

    public static void parseNeoChkCookie(String cookieString) {
        if (TextUtils.isEmpty(cookieString)) {
            return;
        }

        // Only the first cookie in the string is examined. Its domain must contain one of the two
        // suffixes and its name must be NEO_CHK before the value is stored.
        List<HttpCookie> cookies = HttpCookie.parse(cookieString);
        HttpCookie cookie = cookies != null && cookies.size() > 0 ? cookies.get(0) : null;

        if (cookie == null || TextUtils.isEmpty(cookie.getDomain())) {
            return;
        } else if (!cookie.getDomain().contains(".video.example") && !cookie.getDomain().contains(".portal.example")) {
            return;
        } else if (NEO_CHK_COOKIE_NAME.equals(cookie.getName())) {
            neoChkValue = cookie.getValue();
        }
    }

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    private static void resetPreferences(Context context) {
        PreferenceReset.resetPreferences(context);
        // Set after the reset so the tutorial is not shown again after leaving.
        V.Preference.homeTutorialPassed.set(context, true);
    }

    public static int getSavedUserSeq(Context context) {
        return V.Preference.lastUserSeq.getOrDefault(context, 0);
    }

    /**
     * userInfo, userCode, nickname, userId and snsType are not cleared here; their getters hide
     * them through the isLoggedIn check instead. idProvider is also left as is.
     */
    private static void clearLoginState(final Context context) {
        LogManager.setUserId("GUEST");
        token = null;
        cookieHeader = null;
        neoChkValue = null;
        userSeq = -1;
        hasGiftCoin = false;
        adTermsStatus = null;
        authSeq = 0;
        paidTerms = false;
        inAuthChannels = null;
        userChannelRoles = null;
        emailAuthPopupTarget = false;

        personalInfo = null;
    }

    public static String getUserId() {
        return isLoggedIn() ? userId : null;
    }

    /**
     * Replaces every cached field from the model. Personal info is merged so the current auth
     * fields survive. Push registers only when login is true.
     */
    private static void applyUserInfo(boolean login, UserInfoModel userInfo) {
        LoginManager.userInfo = userInfo;
        userSeq = userInfo.getUserSeq();
        userCode = userInfo.getUserCode();
        snsType = userInfo.getSnsType();
        userId = userInfo.getId();
        nickname = userInfo.getNickname();
        hasGiftCoin = userInfo.getHasGiftCoin();
        adTermsStatus = userInfo.getAdTerms();
        // authSeq holds the ad terms agreement time in milliseconds, not a sequence.
        authSeq = UserInfoModelExKt.adTermsAgreeTime(userInfo);
        paidTerms = userInfo.getPaidTerms();
        inAuthChannels = userInfo.getInAuthChannel();
        userChannelRoles = userInfo.getUserChannelRoles();
        emailAuthPopupTarget = userInfo.getEmailAuthPopupTarget();

        setPersonalInfo(userInfo.getPersonal(), false);

        if (login) {
            PushManager pushManager = PushManager.from(V.getContext());
            pushManager.register();
        }
    }

    /**
     * The signed-in user's info, or null when logged out.
     */
    public static UserInfoModel getUserInfo() {
        return isLoggedIn() ? userInfo : null;
    }

    public static String getNickname() {
        if (isLoggedIn() && !TextUtils.isEmpty(nickname)) {
            return nickname;
        }
        // Falls back to a localized no-name string when logged out or when the nickname is empty.
        return V.getContext().getString(VR.string.noName);
    }

    public static Single<PersonalInfoModel> fetchAuthenticationInfo(Context context) {
        Single<VApi.Response<UserInfoModel>> request = ApiManager.from(context)
                .getUserService()
                .getAuthenticationInfo(PushDeviceUtil.getDeviceId(context), false);
        // Updates only the nickname and personal info, taking the auth fields from the response.
        // userInfo is not checked for null here, unlike refreshAuthenticationInfo.
        return request.doOnSuccess(userInfoModelResponse -> {
            UserInfoModel userInfo = userInfoModelResponse.result;
            nickname = userInfo.getNickname();
            setPersonalInfo(userInfo.getPersonal(), true);
        })
                .map(response -> getPersonalInfo())
                .subscribeOn(RxSchedulers.getComputationScheduler())
                .observeOn(RxSchedulers.getMainScheduler());
    }

    public static EmailModel getEmail() {
        return personalInfo == null ? null : personalInfo.email;
    }

    public static Single<VApi.Response<UserInfoModel>> fetchUserWithToken(Context context, @NonNull String token, @NonNull NeoIdIdProvier tp) {
        return requestUserWithCookie(context, token, tp, false);
    }

    public static PersonalInfoModel getPersonalInfo() {
        return personalInfo;
    }

    /**
     * The token goes in an explicit Cookie header rather than the stored session, so it can be
     * checked before it is saved. On success the login state is persisted as a side effect.
     */
    private static Single<VApi.Response<UserInfoModel>> requestUserWithCookie(Context context, String token, NeoIdIdProvier tp, boolean login) {
        Single<VApi.Response<UserInfoModel>> single = ApiManager.from(context)
                .getUserService()
                .getUserWithCookie(buildCookieMap(token), PushDeviceUtil.getDeviceId(context), false);
        return single
                .doOnSuccess(userInfoModelResponse -> saveLoginState(context, tp, userInfoModelResponse.result, login))
                .subscribeOn(RxSchedulers.getComputationScheduler())
                .observeOn(RxSchedulers.getMainScheduler());
    }

    public static boolean isPurchasePrivacyAgreed() {
        return personalInfo == null ? false : personalInfo.purchasePrivacyAgreeFanship;
    }

    @NonNull
    private static Single<UserInfoModel> requestUser(Context context, boolean withChannelInfo) {
        Single<VApi.Response<UserInfoModel>> singleResponse = ApiManager.from(context.getApplicationContext())
                .getUserService()
                .getUser(PushDeviceUtil.getDeviceId(context), withChannelInfo);
        // The result is applied with login false, so this path never registers push.
        return singleResponse
                .doOnSuccess(userInfoModelResponse -> applyUserInfo(false, userInfoModelResponse.result))
                .observeOn(RxSchedulers.getMainScheduler())
                .subscribeOn(RxSchedulers.getComputationScheduler())
                .map(userInfoModelResponse -> userInfoModelResponse.result);
    }

    @Nullable
    public static List<NeoIdIdProvier> getSavedProviders(Context context) {
        String provider = V.Preference.recentLoginSns.get(context);
        if (TextUtils.isEmpty(provider)) {
            return null;
        }

        // Providers are stored most recent first, joined by ##, for example "LINE##EMAIL". Names
        // that no longer map to a provider are skipped, so the list may be empty.
        String[] tokens = provider.split("##");
        if (tokens.length == 0) {
            return null;
        }

        List<NeoIdIdProvier> savedProviders =
                new ArrayList<>(tokens.length);
        for (String token : tokens) {
            if (NeoIdIdProvier.from(token) != null) {
                savedProviders.add(NeoIdIdProvier.from(token));
            }
        }
        return savedProviders;
    }

    public static void resetGiftCoin() {
        hasGiftCoin = false;
    }

    public static String buildEditPhoneNumberUrl(boolean occupyAuth, boolean showBtnOk, Context context) {
        String lang = LocaleUtils.getNormalizedLanguage();

        String url = ConnInfoManager.getInstance().getEtcEditPhoneNumberUrl(context).replace("${0}", lang);

        Uri editPhoneNumberUri = Uri.parse(url);

        String country = null;
        String mobileCountryCode = null;
        try {
            country = ModelManager.INSTANCE.getCountryLanguageSettings().getMobileCountryCode();
            // A missing or unencodable country leaves mcc empty rather than aborting the URL.
            mobileCountryCode = URLEncoder.encode(country, "UTF-8");
        } catch (Exception e) {
            //no op 
        }

        String gcc = null;
        if (ModelManager.INSTANCE.getInitModel() != null) {
            gcc = ModelManager.INSTANCE.getInitModel().getGcc();
        }

        Uri.Builder builder = editPhoneNumberUri.buildUpon();
        // mcc 파라미터는 항상 넣어야 하므로 값이 없으면 빈 문자열로 넣어 보낸다.
        if (!TextUtils.isEmpty(mobileCountryCode)) {
            builder.appendQueryParameter("mcc", mobileCountryCode);
        } else {
            builder.appendQueryParameter("mcc", "");
        }
        if (gcc != null) {
            builder.appendQueryParameter("gcc", gcc);
        }

        if (occupyAuth) {
            builder.appendQueryParameter("occupyAuth", "true");
        }
        if (showBtnOk) {
            builder.appendQueryParameter("showBtnOk", "true");
        }

        return builder.build().toString();
    }

    /**
     * Moves the provider to the front without duplicating it. For example, with EMAIL##LINE saved,
     * LINE gives LINE##EMAIL. Unknown names are ignored.
     */
    public static void saveProviderHistory(Context context, String lastProvider) {
        NeoIdIdProvier newLoginSns = NeoIdIdProvier.from(lastProvider);
        if (newLoginSns == null) {
            return;
        }
        List<NeoIdIdProvier> providers = getSavedProviders(context);
        if (providers == null) {
            // Nothing usable is saved yet, so the raw name is written as the whole history.
            V.Preference.recentLoginSns.set(context, lastProvider);
            return;
        }
        providers.remove(newLoginSns);

        StringBuilder builder = new StringBuilder();
        builder.append(newLoginSns.name());
        if (providers.size() > 0) {
            for (NeoIdIdProvier i : providers) {
                builder.append("##");
                builder.append(i.name());
            }
        }
        V.Preference.recentLoginSns.set(context, builder.toString());
    }

    public static String getSnsType() {
        return isLoggedIn() ? snsType : null;
    }

    public static Single<VApi.Response<UserInfoModel>> refreshAuthenticationInfo(Context context) {
        Single<VApi.Response<UserInfoModel>> request = ApiManager.from(context)
                .getUserService()
                .getAuthenticationInfo(PushDeviceUtil.getDeviceId(context), false);
        return request.doOnSuccess(userInfoModelResponse -> {
            // A null result skips the update but is still emitted to the subscriber.
            if (userInfoModelResponse.result != null) {
                setPersonalInfo(userInfoModelResponse.result.getPersonal(), true);
            }
        })
                .subscribeOn(RxSchedulers.getComputationScheduler())
                .observeOn(RxSchedulers.getMainScheduler());
    }

    public static String getUserCode() {
        return isLoggedIn() ? userCode : null;
    }

    @NonNull
    public static Single<UserInfoModel> fetchUser(Context context) {
        return requestUser(context, false);
    }

    /**
     * Behaves the same as fetchUser; both request the user without channel info.
     */
    public static Single<UserInfoModel> reloadUser(Context context) {
        return requestUser(context, false);
    }

    public static int getUserSeq() {
        return (isLoggedIn()) ? userSeq : -1;
    }

    public static boolean hasGiftCoin() {
        return hasGiftCoin;
    }



}
