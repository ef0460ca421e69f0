package com.nhn.android.neoid;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.nhn.android.neoid.connection.NeoIdLoginConnection;
import com.nhn.android.neoid.connection.generator.NeoIdApiQueryGenerator;
import com.nhn.android.neoid.data.NeoIdApiRequestData;
import com.nhn.android.neoid.data.NeoIdApiResponse;
import com.nhn.android.neoid.data.NeoIdApiType;
import com.nhn.android.neoid.data.NeoIdContentParser;
import com.nhn.android.neoid.data.NeoIdCustomErrorCodeMapper;
import com.nhn.android.neoid.data.NeoIdDefine;
import com.nhn.android.neoid.data.NeoIdHttpMethod;
import com.nhn.android.neoid.data.NeoIdPreferenceManager;
import com.nhn.android.neoid.data.NeoIdTokenState;
import com.nhn.android.neoid.ui.NeoIdInAppBrowserActivity;
import com.nhn.android.neoid.ui.NeoIdTokenLoginActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 사용자 로그인 : 
 * startIdLogin (id/pw 입력 화면) - neoid 서버와 통신 (id/pw 로그인 및 회원가입) - 정보 로드
 * startTokenLogin (SNS등이 연동되어 있어서 token 으로 바로 로그인 가능) - neoid 서버와 통신 - 정보 로드
 * 
 * 사용자 정보 조회 :
 * checkToken - 서버 로그인 체크(SDK 에서는 getState 를 통해 확인) 
 * getProfile - 토큰 정보 확인 및 사용자 정보 조회
 * revokeToken - 로그아웃 (삭제 및 세션 만료)
 * 
 */
public class NeoIdSdkManager {
    private static final String TAG = "NeoId|NeoIdSdk";
    
    private static Context mApplicationContext = null;
    private static NeoIdApiQueryGenerator mQueryGenerator = null;
    private static NeoIdContentParser mContentParser = null;
    /**
     * This is shared by every request. Each public call replaces it, and propagationResult falls
     * back to it when no listener is given.
     */
    private static NeoIdHandler mNeoIdHandler;
    
    /**
     * This class holds only static state and methods, so it is never instantiated.
     */
    private NeoIdSdkManager(){}
    
    /** neoid sdk 버전 조회 */
    public static String getVersion() {
        return "0.1.12";
    }
    
    /** neoid sdk 설정 정보 초기화 */
    public static void init(Context applicationContext) {
        // applicationContext must not be null, because getPackageName is called before anything is
        // stored.
        Log.i(TAG, "neoId SDK | version:" + getVersion() + " | package : " + applicationContext.getPackageName());
        
        NeoIdSdkManager.mApplicationContext = applicationContext;
        
        try {
        	// This must run before CookieSyncManager.getInstance() in injectNeoSesCookie, which
        	// throws if no instance exists. A failure here is only logged.
        	CookieSyncManager.createInstance(applicationContext);
        }catch (Exception e) {
        	e.printStackTrace();
		}
        
        // Every manifest value is read inside one try. The first exception stops the remaining
        // assignments and keeps the ones already made. For example, metaData is null when the app
        // declares no meta-data. mApplicationContext is already set, so getState still moves past
        // NEED_INIT.
        try {
            ApplicationInfo applicationInfo = applicationContext.getPackageManager().getApplicationInfo(applicationContext.getPackageName(), PackageManager.GET_META_DATA);
            NeoIdDefine.NEOID_CLIENT_ID = applicationInfo.metaData.getString("com.nhn.android.neoid.ClientId");
            NeoIdDefine.URL_TOKEN_LOGIN = applicationInfo.metaData.getString("com.nhn.android.neoid.url.tokenLogin");
            NeoIdDefine.URL_GET_PROFILE = applicationInfo.metaData.getString("com.nhn.android.neoid.url.getProfile");
            NeoIdDefine.URL_CHECK_TOKEN = applicationInfo.metaData.getString("com.nhn.android.neoid.url.checkToken");
            NeoIdDefine.URL_REVOKE_TOKEN = applicationInfo.metaData.getString("com.nhn.android.neoid.url.revokeToken");
            NeoIdDefine.URL_ID_LOGIN = applicationInfo.metaData.getString("com.nhn.android.neoid.url.idLogin");
            NeoIdDefine.URL_GUEST_LOGIN = applicationInfo.metaData.getString("com.nhn.android.neoid.url.guestLogin");
            NeoIdDefine.URL_MAP_TOKEN_TO_GUEST = applicationInfo.metaData.getString("com.nhn.android.neoid.url.mapTokenToGuest");
            NeoIdDefine.URL_JOIN = applicationInfo.metaData.getString("com.nhn.android.neoid.url.join");
            // URL 의 끝조건 설정
            NeoIdDefine.URLCOND_FINISH = applicationInfo.metaData.getString("com.nhn.android.neoid.url.finish");
            
            /**
             * id/pw login & join api 설정
             */
            // 웹뷰 허용 URL 조건 추출
            String webviewPermitted = applicationInfo.metaData.getString("com.nhn.android.neoid.url.webviewPermitted");
            // When the key is absent or empty, the previous list is kept. The split does not trim,
            // so "a, b" yields "a" and " b". The resulting list has a fixed size.
            if (!TextUtils.isEmpty(webviewPermitted)) {
                // , 로 분리
                NeoIdDefine.URLCOND_WEBVIEW_PERMITTED = Arrays.asList(webviewPermitted.split(","));
            }
            
            //url.idPwLoginApi
            NeoIdDefine.URL_IDPW_LOGIN_API = applicationInfo.metaData.getString("com.nhn.android.neoid.url.idPwLoginApi");
            NeoIdDefine.URL_JOIN_API = applicationInfo.metaData.getString("com.nhn.android.neoid.url.joinApi");
            
            /**
             * 쿠키 처리를 수동으로 진행할 건지, 
             * webview 의 쿠키인식 쿠키 명, 
             * webview 의 api 호출 성공 확인 쿠키(인식 후 expired 설정됨) 이름을 입력받는다.
             */
            Boolean useCookieAuth = applicationInfo.metaData.getBoolean("com.nhn.android.neoid.useCookieAuth");
            // Bundle.getBoolean returns false for a missing key, so cookie auth stays off unless
            // the manifest sets it.
            NeoIdDefine.USE_COOKIE_AUTH = false;
            if (useCookieAuth != null) {
                NeoIdDefine.USE_COOKIE_AUTH = useCookieAuth;
            }
            
            // TIP : 웹뷰는 해당 쿠키명 기준으로 access token 을 보고 로그인 처리
            String sessionCookieName = applicationInfo.metaData.getString("com.nhn.android.neoid.sessionCookieName");
            // An absent or empty value keeps the cookie name already held in NeoIdDefine.
            if (!TextUtils.isEmpty(sessionCookieName)) {
                NeoIdDefine.SESSION_COOKIE_NAME = sessionCookieName;
                Log.i(TAG, "initializing | session cookie name : " + sessionCookieName);
            }
            
            // 웹뷰 api 호출 성공 확인용 쿠키명
            String checkCookieName = applicationInfo.metaData.getString("com.nhn.android.neoid.checkCookieName");
            // An absent or empty value keeps the check cookie name already held in NeoIdDefine.
            if (!TextUtils.isEmpty(checkCookieName)) {
                NeoIdDefine.CHECK_COOKIE_NAME = checkCookieName;
                Log.i(TAG, "initializing | check cookie name : " + checkCookieName);
            }
            
            String devLog = applicationInfo.metaData.getString("com.nhn.android.neoid.DevLog");
            // This is reset on every init. Only the value "print", in any letter case, turns on
            // the developer logs.
            NeoIdDefine.DEVELOPER_VERSION = false;
            if (devLog != null) {
                if("print".equalsIgnoreCase(devLog)) {
                    NeoIdDefine.DEVELOPER_VERSION = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /** 로그인 여부 확인 */
    public static NeoIdTokenState getState() {
        
        // NEED_INIT means init has never stored a context.
        if (mApplicationContext == null) {
            if (NeoIdDefine.DEVELOPER_VERSION) {
                Log.i(TAG, "need init");
            }
            return NeoIdTokenState.NEED_INIT;
        } else {
            // access token 이 있으면 로그인 상태로 판단
            NeoIdPreferenceManager mPreferenceManager = new NeoIdPreferenceManager(mApplicationContext);
            
            String accessToken = mPreferenceManager.getNeoIdAccessToken();
            // Only a stored, non-empty token is checked here. Whether the server still accepts it
            // is a matter for checkToken.
            if (TextUtils.isEmpty(accessToken)) {
                if (NeoIdDefine.DEVELOPER_VERSION) {
                    Log.i(TAG, "need login");
                }
                return NeoIdTokenState.NEED_LOGIN;
            } else {
                if (NeoIdDefine.DEVELOPER_VERSION) {
                    Log.i(TAG, "state = ok");
                }
                return NeoIdTokenState.OK;
            }
        }
    }
    
    /** access token 조회 */
    public static String getToken() {
        NeoIdPreferenceManager mPreferenceManager = new NeoIdPreferenceManager(mApplicationContext);
        return mPreferenceManager.getNeoIdAccessToken();
    }
    
    /** context 정보 조회 */
    public static Context getContext() {
        return mApplicationContext;
    }
    
    /** 게스트인 경우 저장된 고유번호 정보를 조회 */
    public static String getIdNo(){
        // This returns null when not logged in or not a guest.
        if(isGuest()) {
            NeoIdPreferenceManager mPreferenceManager = new NeoIdPreferenceManager(getContext());
            return mPreferenceManager.getGuestIdNo();
        }
        else return null;
    }
    
    /**
     * 이미 가지고 있는 TOKEN 으로 로그인 요청 (with params)
     * 
     * @param apiRequestDataList
     * @param listener
     */
    public static void tokenLogin(List<NeoIdApiRequestData> apiRequestDataList, NeoIdHandler listener) {
        tokenLogin(apiRequestDataList, listener, NeoIdHttpMethod.GET);
    }
    
    /** 
     * 이미 가지고 있는 TOKEN 으로 로그인 요청 (with params) 
     */
    public static void tokenLogin(List<NeoIdApiRequestData> apiRequestDataList, NeoIdHandler listener,  NeoIdHttpMethod method) {
        mNeoIdHandler = listener;
        NeoIdGetTokenTask mBgTask = new NeoIdGetTokenTask();
        // The handler is passed to the task as well as stored, so this request's result goes to
        // this listener.
        mBgTask.setTokenInfo(NeoIdApiType.TOKEN_LOGIN, mApplicationContext, apiRequestDataList, mNeoIdHandler, method, null);
        mBgTask.execute();
    }
    
    /**
     * 이미 가지고 있는 TOKEN 으로 로그인 요청 (with params) activity 사용(ui 가 필요할때) 
     */
    public static void startTokenLoginActivity(Activity activity, List<NeoIdApiRequestData> apiRequestDataList, NeoIdHandler listener) {
        startTokenLoginActivity(activity, apiRequestDataList, listener, NeoIdHttpMethod.GET);
    }
    
    /** 
     * 이미 가지고 있는 TOKEN 으로 로그인 요청 (with params) activity 사용(ui 가 필요할때) 
     * @param activity
     * @param apiRequestDataList
     * @param listener
     * @param method
     */
    public static void startTokenLoginActivity(Activity activity, List<NeoIdApiRequestData> apiRequestDataList, NeoIdHandler listener, NeoIdHttpMethod method) {
        mNeoIdHandler = listener;
        Intent intent = new Intent(activity, NeoIdTokenLoginActivity.class);
        for (NeoIdApiRequestData data : apiRequestDataList) {
            // Each extra is keyed "neoid_intent_" plus the data key. Entries with the same key
            // overwrite each other, and the last one wins.
            intent.putExtra("neoid_intent_" + data.getKey(), data);
        }
        // The method travels as its string form under a fixed key, next to the per-parameter
        // extras.
        intent.putExtra("neoid_intent_HTTP_METHOD", method.toString());
        activity.startActivity(intent);
    }
    
    /**
     * 아이디/패스워드 입력 화면 로드
     * 
     * @param activity
     * @param listener
     */
    public static void startIdLoginActivity(Activity activity, NeoIdHandler listener) {
        mNeoIdHandler = listener;
        // The configured URL is passed under "url". It is null if the manifest lacks the idLogin
        // key.
        startNeoIdWebviewActivity(activity, NeoIdDefine.URL_ID_LOGIN, null);
    }
    
    /** 게스트(회원가입하지 않은 계정) 정보인지 판단*/
    public static boolean isGuest(){
        boolean guest = false;
        // A guest must both be logged in and have a stored guest id or guest number. Either one is
        // enough.
        if(NeoIdTokenState.OK.equals(NeoIdSdkManager.getState())) {
            NeoIdPreferenceManager mPreferenceManager = new NeoIdPreferenceManager(getContext());
            String guestId = mPreferenceManager.getGuestId();
            String idNo = mPreferenceManager.getGuestIdNo();
            if (!TextUtils.isEmpty(idNo) || !TextUtils.isEmpty(guestId)) {
                guest = true;
            }
        }
        return guest;
    }

    /**
     * 회원가입 화면 로드
     * 
     * @param activity
     * @param listener
     */
    public static void startJoinActivity(Activity activity, NeoIdHandler listener) {
        mNeoIdHandler = listener;
        startNeoIdWebviewActivity(activity, NeoIdDefine.URL_JOIN, null);
    }
    
    /** webview activity 호출 */
    private static void startNeoIdWebviewActivity(Activity activity, String key, String reservedParam) {
        Intent intent = new Intent(activity, NeoIdInAppBrowserActivity.class);
        intent.putExtra("url", key);
        intent.putExtra("content", reservedParam);
        activity.startActivity(intent);
    }
    
    /**
     * 로그아웃 요청
     * 
     * @param context
     * @param listener
     */
    public static void revokeToken(Context context, NeoIdHandler listener){
        revokeToken(context, listener, NeoIdHttpMethod.GET);
    }
    
    /**
     * 로그아웃 요청
     * 
     * @param context
     * @param listener
     * @param method
     */
    public static void revokeToken(Context context, NeoIdHandler listener, NeoIdHttpMethod method) {
        mNeoIdHandler = listener;
        NeoIdCommonAsyncTask mBgTask = new NeoIdCommonAsyncTask(); 
        // The token is read now, on the calling thread, not when the background task runs.
        mBgTask.setTokenInfo(NeoIdApiType.REVOKE_TOKEN, context, getToken(), method, null);
        mBgTask.execute();
    }
    
    /**
     * 사용자 정보 요청
     * 
     * @param context
     * @param listener
     */
    public static void getProfile(Context context, NeoIdHandler listener) {
        getProfile(context, listener, NeoIdHttpMethod.GET);
    }
    
    /**
     * 사용자 정보 요청
     * 
     * @param context
     * @param listener
     * @param method
     */
    public static void getProfile(Context context, NeoIdHandler listener, NeoIdHttpMethod method) {
        mNeoIdHandler = listener;
        NeoIdCommonAsyncTask mBgTask = new NeoIdCommonAsyncTask(); 
        mBgTask.setTokenInfo(NeoIdApiType.GET_PROFILE, context, getToken(), method, null);
        mBgTask.execute();
    }
    
    /**
     * 토큰 유효성 확인
     * 
     * @param context
     * @param listener
     */
    public static void checkToken(Context context, NeoIdHandler listener) {
        checkToken(context, listener, NeoIdHttpMethod.GET);
    }
    
    /**
     * 토큰 유효성 확인
     * 
     * @param context
     * @param listener
     * @param method
     */
    public static void checkToken(Context context, NeoIdHandler listener, NeoIdHttpMethod method) {
        mNeoIdHandler = listener;
        NeoIdCommonAsyncTask mBgTask = new NeoIdCommonAsyncTask(); 
        mBgTask.setTokenInfo(NeoIdApiType.CHECK_TOKEN, context, getToken(), method, null);
        mBgTask.execute();
    }
    
    /**
     * 게스트 로그인 요청
     * 
     * @param context
     * @param reservedParam
     * @param listener
     */
    public static void guestLogin(Context context, List<NeoIdApiRequestData> reservedParam, NeoIdHandler listener) { 
        guestLogin(context, reservedParam, listener, NeoIdHttpMethod.GET);
    }
    
    /**
     * 게스트 로그인 요청
     * 
     * @param context
     * @param reservedParam
     * @param listener
     * @param method
     */
    public static void guestLogin(Context context, List<NeoIdApiRequestData> reservedParam, NeoIdHandler listener, NeoIdHttpMethod method) {
        mNeoIdHandler = listener;
        NeoIdGetTokenTask mBgTask = new NeoIdGetTokenTask();
        mBgTask.setTokenInfo(NeoIdApiType.GUEST_LOGIN, context, reservedParam, listener, method, null);
        mBgTask.execute();
    }
    
    /**
     * sns 게스트 정보와 실제 연동할때 사용
     * 
     * @param context
     * @param reservedParamList
     * @param listener
     */
    public static void mapSnsToken(Context context, List<NeoIdApiRequestData> reservedParamList, NeoIdHandler listener) {
        mapSnsToken(context, reservedParamList, listener, NeoIdHttpMethod.GET);
    }
    
    /**
     * sns 게스트 정보와 실제 연동할때 사용
     * 
     * @param context
     * @param reservedParamList
     * @param listener
     * @param method
     */
    public static void mapSnsToken(Context context, List<NeoIdApiRequestData> reservedParamList
            , NeoIdHandler listener, NeoIdHttpMethod method) {
        mNeoIdHandler = listener;
        NeoIdGetTokenTask mBgTask = new NeoIdGetTokenTask();
        // This appends to the caller's list, so the list must be mutable (a fixed-size list throws
        // UnsupportedOperationException). Reusing the same list adds a second "idNo" and "token"
        // pair. idNo is null unless the current session is a guest.
        reservedParamList.add(new NeoIdApiRequestData("idNo", getIdNo(), false));
        reservedParamList.add(new NeoIdApiRequestData("token", getToken(), false));
        mBgTask.setTokenInfo(NeoIdApiType.MAP_TOKEN_TO_GUEST, context, reservedParamList, listener, method, null);
        mBgTask.execute();
    }

    /**
     * 콜백 리스너 전파
     * 
     * @param listener
     * @param result
     */
    public static void propagationResult(NeoIdApiResponse result, NeoIdHandler listener) {
        // With no listener given, the last stored handler receives the result. If both are null,
        // the result is dropped. obj is null when the task threw or its api type matched no
        // branch.
        if(listener == null) {
            listener = mNeoIdHandler;
        }
        
        if(listener != null) {
            Message resultMessage = new Message();
            // Every result uses what = 0, so handlers tell the results apart only by the response
            // object.
            resultMessage.what = 0;
            resultMessage.obj = result;
            listener.sendMessage(resultMessage);
        }
    
    }
    
    /**
     * webview 에서 호출 받은 finish url 을 java api 호출 하도록 처리
     * 
     * @param context
     * @param url
     * @param listener
     */
    public static void callFinish(Context context, String url, NeoIdHandler listener) {
        if(NeoIdDefine.DEVELOPER_VERSION) {
            Log.i(TAG, "webview finish, call url : " + url);
        }
        
        NeoIdCallFinishTask mFinishTask = new NeoIdCallFinishTask();
        mFinishTask.setInfo(context, url, listener);
        mFinishTask.execute();
    }
    
    /**
     * login api 호출. 
     * 
     * @param context
     * @param reservedParam
     * @param listener
     * @param method
     * @param parser
     */
    public static void idPwLogin(Context context, List<NeoIdApiRequestData> reservedParam, NeoIdHandler listener, NeoIdHttpMethod method, NeoIdContentParser parser) {
        mNeoIdHandler = listener;
        NeoIdGetTokenTask mBgTask = new NeoIdGetTokenTask();
        mBgTask.setTokenInfo(NeoIdApiType.IDPW_LOGIN, context, reservedParam, mNeoIdHandler, method, parser);
        mBgTask.execute();
    }
    
    /**
     * login api 호출. 
     * 
     * @param context
     * @param reservedParam
     * @param listener
     * @param method
     */
    public static void idPwLogin(Context context, List<NeoIdApiRequestData> reservedParam, NeoIdHandler listener, NeoIdHttpMethod method) {
        idPwLogin(context, reservedParam, listener, method, null);
    }
    
    /**
     * 회원가입 api 호출
     * 
     * @param context
     * @param apiParam
     * @param listener
     * @param method
     */
    public static void join(Context context, List<NeoIdApiRequestData> apiParam, NeoIdHandler listener, NeoIdHttpMethod method) {
        mNeoIdHandler = listener;
        NeoIdGetTokenTask mBgTask = new NeoIdGetTokenTask();
        mBgTask.setTokenInfo(NeoIdApiType.JOIN, context, apiParam, mNeoIdHandler, method, null);
        mBgTask.execute();
    }
    
    /**
     * api query 요청 생성기
     */
    public static NeoIdApiQueryGenerator getQueryGenerator() {
        // The generator is created on first use. Setting null through setQueryGenerator makes the
        // next call create a default again.
        if (mQueryGenerator == null) {
            mQueryGenerator = new NeoIdApiQueryGenerator();
        }
        return mQueryGenerator;
    }
    
    /**
     * api query 요청 생성기 변경
     */
    public static void setQueryGenerator(NeoIdApiQueryGenerator queryGenerator) {
        mQueryGenerator = queryGenerator;
    }
    
    /**
     * api contentParser 설정
     */
    public static void setContentParser(NeoIdContentParser contentParser) {
        mContentParser = contentParser;
    }
    
    /**
     * api contentParser 조회
     */
    public static NeoIdContentParser getContentParser() {
        // The parser is created on first use. Setting null brings back a default parser on the
        // next call.
        if(mContentParser == null){
            mContentParser = new NeoIdContentParser();
        }
        return mContentParser;
    }
    
    /** 
     * 에러 코드 변환기 설정
     */
    public static void setErrorCodeMapper(NeoIdCustomErrorCodeMapper customErrorMappr) {
        // The mapper is stored globally in NeoIdDefine, so it applies to every request after this
        // call.
        NeoIdDefine.mErrorCodeMapper = customErrorMappr;
    }
    
    /**
     * neoSes 로그인 쿠키 심어주기
     * @param context
     * @param domain
     * @return 쿠키를 심었으면 true
     */
    public static boolean injectNeoSesCookie(Context context, String domain){
        
        String token = getToken();
        if(TextUtils.isEmpty(token))
            return false;
        
        if(TextUtils.isEmpty(domain))
            return false;
        
        // 쿠키 내용 만들기
        String cookieValue = NeoIdDefine.SESSION_COOKIE_NAME + "=\"" + token + "\"; domain=" + domain + ";";
        
        String injectURL = null;
        if (domain.startsWith(".")) {
            injectURL = "http://any" + domain;
        } else {
            injectURL = "http://" + domain;
        }
        
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setCookie(injectURL, cookieValue);
        
        // 확인용 쿠키 만료 처리
        String setCookie = NeoIdDefine.CHECK_COOKIE_NAME + "=expired;expires=Wed, 02-Jun-1999 00:00:00 GMT;domain=" + domain + ";";
        CookieManager.getInstance().setCookie(injectURL, setCookie);

        if (NeoIdDefine.DEVELOPER_VERSION) {
            Log.i(TAG, "cookie injected to cookieManager! URL:" + injectURL + ", name:" + NeoIdDefine.SESSION_COOKIE_NAME);
            Log.i(TAG, "cookie injected to cookieManager! URL:" + injectURL + ", value:" + setCookie);
        }
        
        // CookieSyncManager.getInstance throws IllegalStateException unless createInstance ran in
        // init. The catch keeps injection from failing in that case.
        try {
            CookieSyncManager.getInstance().sync();
        }catch (Exception e) {
            e.printStackTrace();
        }
        
        // API 21 이상에서는 쿠키 저장소에 바로 반영
            if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ){
            cookieManager.flush();
        }
        
        return true;
    }
    
    /**
     * 토큰 삭제
     * @return boolean
     */
    public static boolean deleteToken(){
        NeoIdPreferenceManager mPreferenceManager = new NeoIdPreferenceManager(mApplicationContext);
        // This short-circuits: if clearing the access token fails, the guest id and number are
        // left as they were. The token is cleared first, so getState reports NEED_LOGIN as soon as
        // that step succeeds.
        return mPreferenceManager.setNeoIdAccessToken("")
                && mPreferenceManager.setGuestId("")
                && mPreferenceManager.setGuestIdNo("");
    }
    
    /**
     * An AsyncTask runs only once, so each request builds a new task. doInBackground returns null
     * when the call throws or the api type is not one of the five handled here. onPostExecute runs
     * on the main thread.
     */
    public static class NeoIdGetTokenTask extends AsyncTask<Void, Void, NeoIdApiResponse> {
        private NeoIdApiType mApiType;
        private Context mContext;
        private List<NeoIdApiRequestData> mRequestDataList;
        private NeoIdHandler mHandler;
        private NeoIdHttpMethod mHttpMethod;
        private NeoIdContentParser mCustomContentParser;
        
        public void setTokenInfo(NeoIdApiType mApiType, Context context, List<NeoIdApiRequestData> mRequestDataList,
            NeoIdHandler mHandler, NeoIdHttpMethod mHttpMethod, NeoIdContentParser customContentParser) {
            this.mApiType = mApiType;
            this.mContext = context;
            this.mRequestDataList = mRequestDataList;
            this.mHandler = mHandler;
            this.mHttpMethod = mHttpMethod;
            this.mCustomContentParser = customContentParser;
        }
        
        @Override
        public NeoIdApiResponse doInBackground(Void... params) {
            NeoIdApiResponse neoIdApiResponse = null;
            try{
                if(NeoIdApiType.TOKEN_LOGIN.equals(mApiType)){
                    neoIdApiResponse = NeoIdLoginConnection.tokenLogin(mContext, NeoIdDefine.NEOID_CLIENT_ID, mRequestDataList, mHttpMethod, mCustomContentParser);
                }else if(NeoIdApiType.GUEST_LOGIN.equals(mApiType)){
                    neoIdApiResponse = NeoIdLoginConnection.guestLogin(mContext, NeoIdDefine.NEOID_CLIENT_ID, mRequestDataList, mHttpMethod, mCustomContentParser);
                }else if(NeoIdApiType.MAP_TOKEN_TO_GUEST.equals(mApiType)) {
                    neoIdApiResponse = NeoIdLoginConnection.mapTokenToGuest(mContext, NeoIdDefine.NEOID_CLIENT_ID, mRequestDataList, mHttpMethod, mCustomContentParser);
                }else if (NeoIdApiType.IDPW_LOGIN.equals(mApiType)) {
                    neoIdApiResponse = NeoIdLoginConnection.idPwApiLogin(mContext, NeoIdDefine.NEOID_CLIENT_ID, mRequestDataList, mHttpMethod, mCustomContentParser);
                }else if (NeoIdApiType.JOIN.equals(mApiType)) {
                    neoIdApiResponse = NeoIdLoginConnection.join(mContext, NeoIdDefine.NEOID_CLIENT_ID, mRequestDataList, mHttpMethod, mCustomContentParser);
                }
            } catch(Exception e){
                e.printStackTrace();
            }
            
            return neoIdApiResponse;
        }
        
        @Override
        public void onPostExecute(NeoIdApiResponse result) {
            super.onPostExecute(result);
            // The listener captured at setup is used. If it is null, propagationResult uses the
            // shared handler.
            propagationResult(result, mHandler);
        }
    }
    
    /**
     * The constructor is private, so only callFinish creates and runs this task.
     */
    public static class NeoIdCallFinishTask extends AsyncTask<Void, Void, NeoIdApiResponse> {
        private Context mContext;
        private String mUrl;
        private NeoIdHandler mHandler;
        
        private NeoIdCallFinishTask() {}
        
        public void setInfo(Context context, final String url, NeoIdHandler handler) {
            this.mContext = context;
            this.mUrl = url;
            this.mHandler = handler;
        }
        
        @Override
        public NeoIdApiResponse doInBackground(Void... params) {
            NeoIdApiResponse serverResponse = null;
            try {
                // Any exception in the finish call is only logged, and the handler then receives a
                // null response.
                serverResponse = NeoIdLoginConnection.callFinishUrl(mContext, mUrl);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return serverResponse;
        }
        
        @Override
        public void onPostExecute(NeoIdApiResponse result) {
            super.onPostExecute(result);
            propagationResult(result, mHandler);
        }
    };
    
    /**
     * The constructor is private. These tasks are created only by revokeToken, getProfile and
     * checkToken.
     */
    public static class NeoIdCommonAsyncTask extends AsyncTask<Void, Void, NeoIdApiResponse> {
        private NeoIdApiType mApiType;
        private String mToken;
        private NeoIdHttpMethod mHttpMethod;
        private Context mContext;
        private NeoIdContentParser mCustomContentParser;
        
        private NeoIdHandler mHandler;
        
        private NeoIdCommonAsyncTask() {
            mHandler = mNeoIdHandler;
        }
        
        public void setTokenInfo(NeoIdApiType mApiType, Context context, String token, NeoIdHttpMethod httpMethod, NeoIdContentParser customContentParser) {
            this.mApiType = mApiType;
            this.mContext = context;
            this.mToken = token;
            this.mHttpMethod = httpMethod;
            this.mCustomContentParser = customContentParser;
        }
        
        @Override
        public NeoIdApiResponse doInBackground(Void... params) {
            NeoIdApiResponse neoidApiResponse = null;
            try{
                List<NeoIdApiRequestData> requestDataList = new ArrayList<NeoIdApiRequestData>();
                // All three APIs receive one parameter, "token". Its value is null or empty when
                // no login is stored.
                requestDataList.add(new NeoIdApiRequestData("token", mToken, false));
                
                if(NeoIdApiType.REVOKE_TOKEN.equals(mApiType)){
                    neoidApiResponse = NeoIdLoginConnection.revokeToken(mContext, NeoIdDefine.NEOID_CLIENT_ID, requestDataList, mHttpMethod, mCustomContentParser);
                }else if(NeoIdApiType.GET_PROFILE.equals(mApiType)){
                    neoidApiResponse = NeoIdLoginConnection.getProfile(mContext, NeoIdDefine.NEOID_CLIENT_ID, requestDataList, mHttpMethod, mCustomContentParser);
                }else if(NeoIdApiType.CHECK_TOKEN.equals(mApiType)){
                    neoidApiResponse = NeoIdLoginConnection.checkToken(mContext, NeoIdDefine.NEOID_CLIENT_ID, requestDataList, mHttpMethod, mCustomContentParser);
                }
            } catch(Exception e){
                e.printStackTrace();
            }
            
            return neoidApiResponse;
        }
        
        @Override
        public void onPostExecute(NeoIdApiResponse result) {
            super.onPostExecute(result);
            // The result goes to the handler that was stored when this task was created. If it is
            // null, propagationResult uses the shared handler.
            propagationResult(result, mHandler);
        }
    }
}
