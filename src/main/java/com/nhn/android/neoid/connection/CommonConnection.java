package com.nhn.android.neoid.connection;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.nhn.android.neoid.NeoIdSdkManager;
import com.nhn.android.neoid.connection.ResponseData.ResponseDataStat;
import com.nhn.android.neoid.data.NeoIdDefine;
import com.nhn.android.neoid.data.NeoIdHttpMethod;
import com.nhn.android.neoid.util.CookieUtil;
import com.nhn.android.neoid.util.DeviceAppInfo;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLException;
import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLKeyException;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLProtocolException;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.CoreProtocolPNames;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

/**
 * http 호출 모듈
 */
public class CommonConnection {
	private static final String TAG = "NeoId|CommonConnection";
	private static final NeoIdHttpMethod DEFAULT_HTTP_METHOD = NeoIdHttpMethod.GET;
	/**
	 * 사용자가 요청을 취소했는지 여부
	 */
    public  static boolean mCancel;
    /**
     * A non-null value marks the shared client as in use. The field is cleared when a request
     * finishes or is cancelled.
     */
    public  static DefaultHttpClient mHttpClient = null;
    public  static HttpURLConnection mHttpURLConnection = null;

    /**
     * Uses the same SDK split as the request methods: below M the shared Apache client is shut
     * down, otherwise the shared HttpURLConnection is disconnected. Isolated requests are never
     * cancelled here.
     */
    public static void cancel() {
    	if(Build.VERSION.SDK_INT < Build.VERSION_CODES.M){
    		cancelUnderSDK23();
    	}else{
    		cancelUpperSDK23();
    	}
	}

	public static void cancelUnderSDK23(){
		// The flag is set before shutdown, so a running request returns CANCEL instead of a
		// connection failure.
		mCancel = true;
		if (mHttpClient != null) {
			Log.e(TAG, "httpclient operation canceled (shutdown)");
			mHttpClient.getConnectionManager().shutdown();
			mHttpClient = null;
		}
	}

	public static void cancelUpperSDK23(){
		mCancel = true;
		if (mHttpURLConnection != null) {
			Log.e(TAG, "httpUrlConnection operation canceled (shutdown)");
			mHttpURLConnection.disconnect();
			mHttpURLConnection = null;
		}
	}

	/**
	 * The key is matched case-insensitively but returned as stored, so headerParams.get(key) finds
	 * the entry. For example, "COOKIE" and "Cookie" are both accepted.
	 */
	private static String getCookieKeyName(Map<String, String> headerParams) {
		if (headerParams != null) {
			for (String key : headerParams.keySet()) {
				if ("cookie".equalsIgnoreCase(key)) {
					return key;
				}
			}
		}
		return null;
	}
	
	public static DefaultHttpClient getDefaultHttpClient(Context context) {
		return getDefaultHttpClient(DeviceAppInfo.getUserAgent(context));
	}

	public static HttpURLConnection getDefaultHttpConnection(NeoIdHttpMethod httpMethodType, String urlString,Context context, Map<String, String> headerParams, Map<String, String> requestParams) throws IOException {
		return getDefaultHttpConnection(httpMethodType,urlString,DeviceAppInfo.getUserAgent(context),headerParams,requestParams);
	}

    /**
     * Only the shared client counts. Isolated requests never make this true.
     */
    public static boolean isBusy() {
    	if(Build.VERSION.SDK_INT < Build.VERSION_CODES.M){
    		return isBusyUnderSDK23();
    	}else{
    		return isBusyUpperSDK23();
    	}
    }

	public static boolean isBusyUnderSDK23(){
        return mHttpClient != null;
	}

	public static boolean isBusyUpperSDK23(){
		return mHttpURLConnection != null;
	}

	/**
	 * Returns false both when there is no cookie key and when its value is empty, so an empty
	 * caller cookie does not block the stored cookie.
	 */
	private static boolean isExistCookieHeader(Map<String, String> headerParams) {
		String sCookieKey = getCookieKeyName(headerParams);

		if (TextUtils.isEmpty(sCookieKey)) {
			return false;
		}

		if (!TextUtils.isEmpty(headerParams.get(sCookieKey))) {
			return true;
		}

		return false;
	}
	/**
	 * The loop stops at the first Cookie header that holds the session cookie.
	 */
	private static boolean isExistNeoSesCookieHeaderUnderSDK23(Header[] allHeaders) {
		if (allHeaders != null) {
			for (Header header : allHeaders) {
				String headerKey = header.getName();
				String headerValue = header.getValue();
				if (headerKey.equalsIgnoreCase("cookie")) {
					// This is a substring test on NAME + "=", so the session cookie is found
					// anywhere inside a combined Cookie header.
					if (!TextUtils.isEmpty(headerValue) && headerValue.contains(NeoIdDefine.SESSION_COOKIE_NAME + "=")) {
						return true;
					}
				}
			}
		}
		return false;
	}

	private static boolean isExistNeoSesCookieHeaderUpperSDK23(Map<String, List<String>> allHeaders) {
		if (allHeaders != null) {

			List<String> cookieValue = allHeaders.get("cookie");
			if(cookieValue != null && !cookieValue.isEmpty()){
				if (cookieValue.contains(NeoIdDefine.SESSION_COOKIE_NAME + "=")) {
					return true;
				}
			}

		}
		return false;
	}
    
	/**
     * request Url을 처리
     * 
     * @param sRequestUrl
     */
    public static ResponseData request(Context context, String sRequestUrl, String userAgent, String xNaverCookie) {
    	Map<String, String> headerParams = new HashMap<>();
		// A null or empty cookie adds no header. This overload always uses GET with the shared
		// client.
		if(xNaverCookie != null && xNaverCookie.length()>0){
			headerParams.put("Cookie", xNaverCookie);
		}


		if(Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
			return requestUnderSDK23(context, sRequestUrl, userAgent, null, headerParams, false, NeoIdHttpMethod.GET);
		}else{
			return requestUpperSDK23(context, sRequestUrl, userAgent, null, headerParams, false, DEFAULT_HTTP_METHOD);
		}
    }

	private static HttpResponse requestGet(final DefaultHttpClient httpClient, String requestUrl, Map<String, String> headerParams, boolean mIsolateClient) throws IOException {
		HttpGet httpget = new HttpGet(requestUrl);
		String headKey = null;
		if(headerParams != null) {
			Iterator<String> iterator = headerParams.keySet().iterator();
			while (iterator.hasNext()) {
				headKey = iterator.next();
				if (!TextUtils.isEmpty(headKey) && !TextUtils.isEmpty(headerParams.get(headKey))) {
					// removeHeaders before setHeader leaves exactly one header per name. Entries
					// with an empty key or value are skipped.
					httpget.removeHeaders(headKey);
					httpget.setHeader(headKey, headerParams.get(headKey));
					if (NeoIdDefine.DEVELOPER_VERSION) {
						Log.d(TAG, "[GET Method] header:key=" + headKey + ",value=" + headerParams.get(headKey));
					}
				}
			}
		}
		// Cookie precedence: a caller-supplied Cookie header wins over the cookie store. If the
		// result still lacks the session cookie, setHeader replaces the whole Cookie header,
		// leaving only the session cookie.
		if (NeoIdDefine.USE_COOKIE_AUTH) {

			//make cookie first
			if (!isExistCookieHeader(headerParams)) {
				String sCookie = CookieUtil.getCookie(requestUrl);
				if (!TextUtils.isEmpty(sCookie)) {
					httpget.setHeader("Cookie", sCookie);
				}
			}
			if (!isExistNeoSesCookieHeaderUnderSDK23(httpget.getAllHeaders())) {
				String sToken = NeoIdSdkManager.getToken();
				if (!TextUtils.isEmpty(sToken)) {
					httpget.setHeader("Cookie", NeoIdDefine.SESSION_COOKIE_NAME + "=" + sToken);
				}
			}
		}

		// When the client is not isolated, httpClient is null and the static shared client is
		// used.
		if (mIsolateClient) {
			return httpClient.execute(httpget);
		} else {
			return mHttpClient.execute(httpget);
		}
	}

	private static HttpResponse requestPost(final DefaultHttpClient httpClient, String requestUrl, Map<String, String> requestParams, Map<String, String> headerParams, boolean mIsolateClient) throws IOException {
		final HttpPost httpost = new HttpPost(requestUrl);
		String paramKey = null;
		if (requestParams != null) {
			List<NameValuePair> nvps = new ArrayList<>();
			Iterator<String> iterator = requestParams.keySet().iterator();
			while (iterator.hasNext()) {
				paramKey = iterator.next();
				if (!TextUtils.isEmpty(paramKey) && !TextUtils.isEmpty(requestParams.get(paramKey))) {
					nvps.add(new BasicNameValuePair(paramKey, requestParams.get(paramKey)));
					if (NeoIdDefine.DEVELOPER_VERSION) {
						Log.d(TAG, "[POST] parameter:key=" + paramKey + ",value=" + requestParams.get(paramKey));
					}
				}
			}

			// The form entity is attached only if at least one key and value are non-empty, so
			// otherwise the POST has no body.
			if (nvps.size()>0) {
				httpost.setEntity(new UrlEncodedFormEntity(nvps, NeoIdDefine.URL_ENCODING_CHARSET));
			}
		}

		String headKey = null;
		if (headerParams != null) {
			Iterator<String> iterator = headerParams.keySet().iterator();
			while (iterator.hasNext()) {
				headKey = iterator.next();
				if (!TextUtils.isEmpty(headKey) && !TextUtils.isEmpty(headerParams.get(headKey))) {
					httpost.removeHeaders(headKey);
					httpost.setHeader(headKey, headerParams.get(headKey));

					if (NeoIdDefine.DEVELOPER_VERSION) {
						Log.d(TAG, "[POST] header:key=" + headKey + ",value=" + headerParams.get(headKey));
					}
				}
			}
		}

		if (NeoIdDefine.USE_COOKIE_AUTH) {
			if (!isExistCookieHeader(headerParams)) {
				String sCookie = CookieUtil.getCookie(requestUrl);
				if (!TextUtils.isEmpty(sCookie)) {
					httpost.setHeader("Cookie", sCookie);
				}
			}
			if (!isExistNeoSesCookieHeaderUnderSDK23(httpost.getAllHeaders())) {
				String sToken = NeoIdSdkManager.getToken();
				if (!TextUtils.isEmpty(sToken)) {
					httpost.setHeader("Cookie", NeoIdDefine.SESSION_COOKIE_NAME + "=" + sToken);
				}
			}
		}

		if (mIsolateClient) {
			return httpClient.execute(httpost);
		} else {
			return mHttpClient.execute(httpost);
		}
	}

	/**
	 * HttpClient를 이용해서 request Url을 처리
	 * 
	 * @param requestUrl
	 * @param userAgent
	 * @return ResponseData
	 */
	public static ResponseData requestUnderSDK23(Context context, String requestUrl, String userAgent,
												 Map<String, String> requestParams, Map<String, String> headerParams, boolean mIsolateClient, NeoIdHttpMethod httpMethodType) {
		ResponseData resultData = new ResponseData(requestUrl);
		List<String> cookies = new ArrayList<>();

		DefaultHttpClient createdClient = null;

		// Checking for a busy shared client and claiming it both happen under the class lock, so
		// only one shared request runs at a time and a second one gets BUSY at once. Isolated
		// requests skip this check and build their own client.
		synchronized (CommonConnection.class) {
			if (!mIsolateClient && mHttpClient != null) {
				resultData.setResultCode(ResponseDataStat.BUSY, "HttpClient already in use.");
				return resultData;
			}

			if (NeoIdDefine.DEVELOPER_VERSION) {
				Log.d(TAG, "request url : " + requestUrl);
			}

			if (requestUrl == null || requestUrl.length() == 0) {
				resultData.setResultCode(ResponseDataStat.URL_ERROR, "strRequestUrl is null");
				return resultData;
			}

			if (mIsolateClient) {
				// 분리 된 httpClient로 동작 할 경우는 해당 HttpClient(param)으로 동작 하도록 적용
				if (userAgent != null && userAgent.length() > 0) {
					createdClient = CommonConnection.getDefaultHttpClient(userAgent);
				} else {
					createdClient = CommonConnection.getDefaultHttpClient(context);
				}
			} else {
				// 기본 httpClient로 동작 할 경우는 전역 HttpClient(mHttpClient)으로 동작 하도록 적용 
				if (userAgent != null && userAgent.length() > 0) {
					mHttpClient = CommonConnection.getDefaultHttpClient(userAgent);
				} else {
					mHttpClient = CommonConnection.getDefaultHttpClient(context);
				}
			}
			// The flag is reset only once the request is set up, so a cancel() issued before this
			// point is lost. The request itself runs outside the lock, which lets cancel() shut
			// the shared client down while it is running.
			mCancel = false;
		}

		HttpResponse httpResponse = null;
		try {
			// A null method means GET. A method that is neither POST nor GET sends nothing and
			// leaves httpResponse null.
			if(httpMethodType == null){
				httpMethodType = DEFAULT_HTTP_METHOD;
			}

			if (NeoIdHttpMethod.POST.equals(httpMethodType)) {
				httpResponse = requestPost(createdClient, requestUrl, requestParams, headerParams, mIsolateClient);
			} else if (NeoIdHttpMethod.GET.equals(httpMethodType)) {
				httpResponse = requestGet(createdClient, requestUrl, headerParams, mIsolateClient);
			}
		} catch (ConnectTimeoutException e) {
			resultData.setResultCode(ResponseDataStat.CONNECTION_TIMEOUT, e.getMessage());
			e.printStackTrace();
		} catch (SSLPeerUnverifiedException e) {
			resultData.setResultCode(ResponseDataStat.NO_PEER_CERTIFICATE, e.getMessage());
			e.printStackTrace();
		} catch (Exception e) {
			resultData.setResultCode(ResponseDataStat.CONNECTION_FAIL, e.getMessage());
			e.printStackTrace();
		}

		if (httpResponse != null) {
			try {
				cookies = CookieUtil.getCookieUnderSDK23(httpResponse);

				resultData.setResponseDataUnderSDK23(httpResponse, cookies);
			} catch (Exception e) {
				resultData.setResultCode(ResponseDataStat.FAIL, "setResponseData() on request() failed :" + e.getMessage());
				e.printStackTrace();
			}
		}

		try {
			// When HttpClient instance is no longer needed, shut down the connection manager to ensure immediate deallocation of all system resources
			if (mIsolateClient) {
				createdClient.getConnectionManager().shutdown();
			} else {
				mHttpClient.getConnectionManager().shutdown();
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Clearing the shared client in finally makes isBusy() false again even if shutdown
			// throws.
			if (!mIsolateClient) mHttpClient = null;
		}

		// The cancel check comes after cleanup and replaces whatever result was built with a fresh
		// CANCEL result. The cookie store is then not updated.
		if (mCancel) {
			resultData = new ResponseData(requestUrl);
			resultData.setResultCode(ResponseDataStat.CANCEL, "User cancel");
			return resultData;
		}

		// When no response arrived, cookies is still the empty list, so setCookie receives an
		// empty list.
		if (NeoIdDefine.USE_COOKIE_AUTH) {
			try {
				CookieUtil.setCookie(requestUrl, cookies);
			} catch (InterruptedException e) {
				resultData.setResultCode(ResponseDataStat.FAIL, "setCookie() failed :" + e.getMessage());
				e.printStackTrace();
			}
		}

		return resultData;
	}


	/**
	 * HttpURLConnection을 이용해서 request Url을 처리
	 *
	 * @param context
	 * @param requestUrl
	 * @param userAgent
	 * @param requestParams
	 * @param headerParams
	 * @param mIsolateClient
	 * @param httpMethodType
	 * @return ResponseData
	 */
	public static ResponseData requestUpperSDK23(Context context, String requestUrl, String userAgent,
												 Map<String, String> requestParams, Map<String, String> headerParams, boolean mIsolateClient, NeoIdHttpMethod httpMethodType) {

		ResponseData resultData = new ResponseData(requestUrl);
		List<String> cookies = new ArrayList<>();
		HttpURLConnection createdClient = null;

		// Unlike the HttpClient path, the connection is built inside the lock, and for POST the
		// body is written there too. On IOException the method returns EXCEPTION_FAIL and leaves
		// mHttpURLConnection null.
		synchronized (CommonConnection.class) {
			if (!mIsolateClient && mHttpURLConnection != null) {
				resultData.setResultCode(ResponseDataStat.BUSY, "HttpURLConnection already in use.");
				return resultData;
			}

			if (NeoIdDefine.DEVELOPER_VERSION) {
				Log.d(TAG, "request url : " + requestUrl);
			}

			if (requestUrl == null || requestUrl.length() == 0) {
				resultData.setResultCode(ResponseDataStat.URL_ERROR, "strRequestUrl is null");
				return resultData;
			}

			try {
				if (mIsolateClient) {
					// 분리 된 httpClient로 동작 할 경우는 해당 HttpClient(param)으로 동작 하도록 적용
					if (userAgent != null && userAgent.length() > 0) {
						createdClient = CommonConnection.getDefaultHttpConnection(httpMethodType,requestUrl,userAgent,headerParams,requestParams);
					} else {
						createdClient = CommonConnection.getDefaultHttpConnection(httpMethodType,requestUrl,context,headerParams,requestParams);
					}
				} else {
					// 기본 httpClient로 동작 할 경우는 전역 HttpClient(mHttpClient)으로 동작 하도록 적용
					if (userAgent != null && userAgent.length() > 0) {
						mHttpURLConnection = CommonConnection.getDefaultHttpConnection(httpMethodType,requestUrl,userAgent,headerParams,requestParams);
					} else {
						mHttpURLConnection = CommonConnection.getDefaultHttpConnection(httpMethodType,requestUrl,context,headerParams,requestParams);
					}
				}
			} catch (IOException e) {
				resultData.setResultCode(ResponseDataStat.EXCEPTION_FAIL,e.getMessage());
				e.printStackTrace();
				return resultData;
			}catch (IllegalStateException e){
				e.printStackTrace();
			}
			mCancel = false;
		}

		try {

			if (mIsolateClient) {
				// getResponseCode() is what makes the request complete, so it has to run before
				// the header fields are read.
				createdClient.getResponseCode();
				cookies = CookieUtil.getCookieUpperSDK23(createdClient.getHeaderFields());
				resultData.setResponseDataUpperSDK23(createdClient,cookies);
			}else{
				mHttpURLConnection.getResponseCode();
				cookies = CookieUtil.getCookieUpperSDK23(mHttpURLConnection.getHeaderFields());
				resultData.setResponseDataUpperSDK23(mHttpURLConnection,cookies);
			}
		}catch (SSLPeerUnverifiedException e) {
			resultData.setResultCode(ResponseDataStat.EXCEPTION_SSL_PEER_UNVERIFIED, "setResponseData() on request() failed: " + e.getMessage());
			e.printStackTrace();
		}catch (SSLProtocolException e){
			resultData.setResultCode(ResponseDataStat.EXCEPTION_SSL_PROTOCOL, "setResponseData() on request() failed: " + e.getMessage());
			e.printStackTrace();
		}catch (SSLKeyException e){
			resultData.setResultCode(ResponseDataStat.EXCEPTION_SSL_KEY, "setResponseData() on request() failed: " + e.getMessage());
			e.printStackTrace();
		}catch (SSLHandshakeException e){
			resultData.setResultCode(ResponseDataStat.EXCEPTION_SSL_HANDSHAKE, "setResponseData() on request() failed: " + e.getMessage());
			e.printStackTrace();
		}catch (SSLException e){
			resultData.setResultCode(ResponseDataStat.EXCEPTION_SSL, "setResponseData() on request() failed: " + e.getMessage());
			e.printStackTrace();
		}catch (IOException e) {
			resultData.setResultCode(ResponseDataStat.CONNECTION_FAIL, "setResponseData() on request() failed: " + e.getMessage());
			e.printStackTrace();
		}

		// When the connection is no longer needed, disconnect it to release its resources
		if (mIsolateClient) {
			createdClient.disconnect();
		} else {
			HttpURLConnection sharedConnection = mHttpURLConnection;
			if (sharedConnection != null) sharedConnection.disconnect();
			mHttpURLConnection = null;
		}

		// The same rule applies here: a cancel replaces the result, and the cookie store is left
		// untouched.
		if (mCancel) {
			resultData = new ResponseData(requestUrl);
			resultData.setResultCode(ResponseDataStat.CANCEL, "User cancel");
			return resultData;
		}

		if (NeoIdDefine.USE_COOKIE_AUTH) {
			try {
				CookieUtil.setCookie(requestUrl, cookies);
			} catch (InterruptedException e) {
				resultData.setResultCode(ResponseDataStat.FAIL, "setCookie() failed :" + e.getMessage());
				e.printStackTrace();
			}
		}

		return resultData;
	}

	/**
	 * Uses the shared client. The null user agent makes the request read it from the context.
	 */
	public static ResponseData requestWithRequestParamAndHttpMethod(Context context, String strRequestUrl, Map<String, String> requestParams, Map<String, String> headerParams, NeoIdHttpMethod httpMethodType) {

		if(Build.VERSION.SDK_INT < Build.VERSION_CODES.M){
			return requestUnderSDK23(context,strRequestUrl,null,requestParams,headerParams,false,httpMethodType);
		}else{
			return requestUpperSDK23(context,strRequestUrl,null,requestParams,headerParams,false,httpMethodType);
		}
	}

	/**
	 * The user agent is stored as an HttpClient parameter, so every request made by this client
	 * sends it.
	 */
	public static DefaultHttpClient getDefaultHttpClient(String userAgent) {
		DefaultHttpClient httpClient = getDefaultHttpClient();

		final HttpParams httpParameters = httpClient.getParams();
		httpParameters.setParameter(CoreProtocolPNames.USER_AGENT, userAgent);

		if (NeoIdDefine.DEVELOPER_VERSION) {
			Log.d(TAG, "user-agent:" + userAgent);
		}

		return httpClient;
	}

	public static HttpURLConnection getDefaultHttpConnection(NeoIdHttpMethod httpMethodType, String urlString, String userAgent, Map<String, String> headerParams, Map<String, String> requestParams) throws IOException {
		// httpMethodType must not be null. Its toString() becomes the request method.
		String sHttpMethodType = httpMethodType.toString();

		URL url = new URL(urlString);

		HttpURLConnection httpConn = (HttpURLConnection) url.openConnection();
		// Caching is turned off, so every call reaches the server.
		httpConn.setDefaultUseCaches(false);
		httpConn.setUseCaches(false);

		// Request Method를 설정합니다.
		httpConn.setRequestMethod(sHttpMethodType);

		// UserAgent를 설정합니다.
		httpConn.setRequestProperty("User-Agent", userAgent);

		// Time out을 설정합니다.
		httpConn.setReadTimeout(NeoIdDefine.TIMEOUT);
		httpConn.setConnectTimeout(NeoIdDefine.TIMEOUT);

		// Response Body 수신을 위한 Data Input Stream을 설정합니다.
		httpConn.setDoInput(true);

		// NeoIdHttpMethod가 Post일 경우에만 Request Body Data
		// Output Stream을 포함합니다.
		if (NeoIdHttpMethod.POST.equals(httpMethodType)) {
			httpConn.setDoOutput(true);
		} else {
			httpConn.setDoOutput(false);
		}

		//네이버 쿠키를 만들기위한 Buffer
		StringBuilder headerCookieBuffer = new StringBuilder();
		// setRequestProperty replaces an earlier value, so all cookie sources are joined with ";"
		// into one buffer and set once. For example, caller cookie "a=1" plus a token gives
		// "a=1;NAME=token", and the stored cookie is skipped because the caller supplied one.
		String headKey = null, headValue=null;
		// HTTP Header를 설정합니다.
		if (headerParams != null) {
			Iterator<String> iterator = headerParams.keySet().iterator();
			while (iterator.hasNext()) {
				headKey = iterator.next();
				headValue = headerParams.get(headKey);

				// Cookie entries are held back from setRequestProperty so they can be merged
				// below.
				if (!TextUtils.isEmpty(headKey) && !TextUtils.isEmpty(headValue) && !headKey.equalsIgnoreCase("cookie")) {
					httpConn.setRequestProperty(headKey, headValue);

					if (NeoIdDefine.DEVELOPER_VERSION) {
						Log.d(TAG, "["+sHttpMethodType+"] header:key=" + headKey + ",value=" + headValue);
					}
				}
				//UnderSDK23에는 HTTPHeader가 단순하게 합쳐져서 들어가게 되나 httpUrlconnection에서는 하나에 하나씩 들어가야한다.
				if (!TextUtils.isEmpty(headKey) && !TextUtils.isEmpty(headValue) && headKey.equalsIgnoreCase("cookie")) {
					if(headerCookieBuffer.length() != 0){
						headerCookieBuffer.append(";");
					}
					headerCookieBuffer.append(headValue);

				}
			}
		}

		if (NeoIdDefine.USE_COOKIE_AUTH) {
			if (!isExistCookieHeader(headerParams)) {
				String sCookie = CookieUtil.getCookie(urlString);
				if (!TextUtils.isEmpty(sCookie)) {
					if(headerCookieBuffer.length() != 0){
						headerCookieBuffer.append(";");
					}
					headerCookieBuffer.append(sCookie);
				}
			}
			// This looks only at request properties already set on the connection, using the
			// lowercase key "cookie".
			if (!isExistNeoSesCookieHeaderUpperSDK23(httpConn.getRequestProperties())) {
				String sToken = NeoIdSdkManager.getToken();
				if (!TextUtils.isEmpty(sToken)) {
					if(headerCookieBuffer.length() != 0){
						headerCookieBuffer.append(";");
					}
					headerCookieBuffer.append(NeoIdDefine.SESSION_COOKIE_NAME + "=" + sToken);
				}
			}
		}


		// The Cookie header is set only if some source contributed a value.
		if(headerCookieBuffer.length() != 0){
			httpConn.setRequestProperty("Cookie",headerCookieBuffer.toString());
		}

		// NeoIdHttpMethod가 Post일 경우, Request Body를 전송합니다.
		if (NeoIdHttpMethod.POST.equals(httpMethodType) && requestParams != null) {
			StringBuilder requestParameterBuffer = new StringBuilder();
			String paramKey=null, paramValue=null;

			boolean bFirst = true;
			Iterator<String> iterator = requestParams.keySet().iterator();
			while (iterator.hasNext()) {
				paramKey = iterator.next();
				paramValue = requestParams.get(paramKey);

				if (!TextUtils.isEmpty(paramKey) && !TextUtils.isEmpty(paramValue)) {
					if (bFirst) {
						bFirst = false;
					} else {
						requestParameterBuffer.append("&");
					}
					requestParameterBuffer.append(URLEncoder.encode(paramKey, NeoIdDefine.URL_ENCODING_CHARSET));
					requestParameterBuffer.append("=");
					requestParameterBuffer.append(URLEncoder.encode(paramValue, NeoIdDefine.URL_ENCODING_CHARSET));
				}
			}

			// Request Body를 전송합니다.
			OutputStream outputStream = httpConn.getOutputStream();
			BufferedWriter writer = new BufferedWriter(
					new OutputStreamWriter(outputStream, NeoIdDefine.URL_ENCODING_CHARSET));
			writer.write(requestParameterBuffer.toString());

			writer.flush();
			writer.close();
			outputStream.close();
		}

		return httpConn;
	}

    /**
     * The map is passed in the headerParams position, so its entries go out as headers, not as a
     * body. GET is always used with the shared client.
     */
    public static ResponseData request(Context context, String sRequestUrl, String userAgent, Map<String, String> requsetParams) {

		if(Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
			return requestUnderSDK23(context, sRequestUrl, userAgent, null, requsetParams, false, NeoIdHttpMethod.GET);
		}else{
			return requestUpperSDK23(context, sRequestUrl, userAgent, null, requsetParams, false, DEFAULT_HTTP_METHOD);
		}
    }

	/**
	 * The same TIMEOUT applies to connecting, to socket reads and to waiting for a connection from
	 * the connection manager.
	 */
	private static DefaultHttpClient getDefaultHttpClient() {
        DefaultHttpClient httpClient = new DefaultHttpClient();
        final HttpParams httpParameters = httpClient.getParams();
        HttpConnectionParams.setConnectionTimeout(httpParameters, NeoIdDefine.TIMEOUT);
        HttpConnectionParams.setSoTimeout(httpParameters, NeoIdDefine.TIMEOUT);
        ConnManagerParams.setTimeout(httpParameters, NeoIdDefine.TIMEOUT);
		return httpClient;
	}

	/**
	 * SDK 버전에 맞는 방식으로 request Url을 처리
	 * 
	 * @param context
	 * @param sRequestUrl
	 * @param requestParams
	 * @param headerParams
	 * @return ResponseData
	 */
	public static ResponseData request(Context context, String sRequestUrl,
                                       String userAgent, Map<String, String> requestParams, Map<String, String> headerParams, boolean mIsolateClient, NeoIdHttpMethod httpMethodType) {

		if(Build.VERSION.SDK_INT < Build.VERSION_CODES.M){
			return requestUnderSDK23(context,sRequestUrl,userAgent,requestParams,headerParams,mIsolateClient,httpMethodType);
		}else{
			return requestUpperSDK23(context,sRequestUrl,userAgent,requestParams,headerParams,mIsolateClient,httpMethodType);
		}
	}
}
