package com.nhn.android.neoid.connection;

import android.content.Context;
import android.util.Log;

import com.nhn.android.neoid.NeoIdSdkManager;
import com.nhn.android.neoid.data.NeoIdApiRequestData;
import com.nhn.android.neoid.data.NeoIdApiResponse;
import com.nhn.android.neoid.data.NeoIdApiType;
import com.nhn.android.neoid.data.NeoIdContentParser;
import com.nhn.android.neoid.data.NeoIdDefine;
import com.nhn.android.neoid.data.NeoIdErrorCode;
import com.nhn.android.neoid.data.NeoIdHttpMethod;

import java.net.HttpURLConnection;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

/**
 * Static entry points for the login API calls. Each builds a URL, headers and body through the SDK
 * query generator, sends them, and turns the raw ResponseData into a NeoIdApiResponse tagged with
 * the call's NeoIdApiType.
 */
public class NeoIdLoginConnection extends CommonConnection {

	private static final String TAG = "NeoId|NLConn";

	public static NeoIdApiResponse callFinishUrl(Context context, String url) {
		String api = url;

		return request(context, NeoIdApiType.CALL_FINISH_URL, api);
	}

	/**
	 * Header and body are generated from the same requestList as the URL. Whether a parameter goes
	 * in the query or the body may depend on the method.
	 */
	public static NeoIdApiResponse checkToken(Context context, String clientId, List<NeoIdApiRequestData> requestList, NeoIdHttpMethod method, NeoIdContentParser contentParser) {

		String url = NeoIdSdkManager.getQueryGenerator().generateCheckTokenUrl(context, clientId, requestList, method);
		Map<String, String> requestHeader = NeoIdSdkManager.getQueryGenerator().generateCheckTokenRequestHeader(context, clientId, requestList);
		Map<String, String> params = NeoIdSdkManager.getQueryGenerator().generateCheckTokenRequestBody(context, clientId, requestList); // requestParameterList에 따라서 달라진다..
		return requestWithRequestBodyAndHttpMethod(context, NeoIdApiType.CHECK_TOKEN, url, params, requestHeader, method, contentParser);
	}

	private static NeoIdApiResponse createNeoIdApiResponseByResponseData(ResponseData responseData, NeoIdApiType apiType) {
		return createNeoIdApiResponseByResponseDataWithCustomContentParser(responseData, apiType, null);
	}

	private static NeoIdApiResponse createNeoIdApiResponseByResponseDataWithCustomContentParser(ResponseData responseData, NeoIdApiType apiType, NeoIdContentParser customParser) {

		// The checks run in order and the first match wins. An HTTP 503 or 500 status is tested
		// before the stat, so a failed response with either code is reported as a server error
		// even if its stat is a timeout or connection failure.
		if( responseData.mStat.equals(ResponseData.ResponseDataStat.SUCCESS) == false ) {
			
			// mStatusCode stays -1 when no response was read, so for pure connection failures
			// these two status checks never match and the stat checks below decide.
			if( responseData.mStatusCode == HttpURLConnection.HTTP_UNAVAILABLE ) {
				return new NeoIdApiResponse(apiType, responseData.mUrl, responseData.mContent, NeoIdErrorCode.SERVER_ERROR_TEMPORARILY_UNAVAILABLE);
			}
			else if( responseData.mStatusCode == HttpURLConnection.HTTP_INTERNAL_ERROR ) {
				return new NeoIdApiResponse(apiType, responseData.mUrl, responseData.mContent, NeoIdErrorCode.SERVER_ERROR_SERVER_ERROR);
			}
			else if( responseData.mStat.equals(ResponseData.ResponseDataStat.CONNECTION_TIMEOUT) == true  ||
					 responseData.mStat.equals(ResponseData.ResponseDataStat.CONNECTION_FAIL) == true ) {
				return new NeoIdApiResponse(apiType, responseData.mUrl, responseData.mContent, NeoIdErrorCode.CLIENT_ERROR_CONNECTION_ERROR);
			}
			else if( responseData.mStat.equals(ResponseData.ResponseDataStat.NO_PEER_CERTIFICATE) ) {
				return new NeoIdApiResponse(apiType, responseData.mUrl, responseData.mContent, NeoIdErrorCode.CLIENT_ERROR_CERTIFICATION_ERROR);				
			}
			else {
				// Every other non-SUCCESS stat ends up here, including the SSL exception stats,
				// BUSY, CANCEL, URL_ERROR, EXCEPTION_FAIL and FAIL.
				return new NeoIdApiResponse(apiType, responseData.mUrl, responseData.mContent, NeoIdErrorCode.ERROR_NO_CATAGORIZED);
			}
			
		}
		else {
			
			// Content is parsed only when the stat is SUCCESS. A SUCCESS stat does not depend on
			// the HTTP status, so error pages with other codes still reach the parser.
			try {
				// When the caller passes no parser, the SDK-wide content parser is used.
				if( customParser == null ) {
					return NeoIdSdkManager.getContentParser().parseContent(apiType, responseData);
				}
				else {
					return customParser.parseContent(apiType, responseData);
				}
			} catch (JSONException e) {
				if(NeoIdDefine.DEVELOPER_VERSION)
					Log.d(TAG, "content:" + responseData.mContent);
				
				e.printStackTrace();

				return new NeoIdApiResponse(apiType, responseData.mUrl, responseData.mContent, NeoIdErrorCode.CLIENT_ERROR_PARSING_FAIL);
			}			
		}
		
	}
	
	public static NeoIdApiResponse getProfile(Context context, String clientId, List<NeoIdApiRequestData> requestList, NeoIdHttpMethod method, NeoIdContentParser contentParser) {

		String url = NeoIdSdkManager.getQueryGenerator().generateGetProfileUrl(context, clientId, requestList, method);
		Map<String, String> requestHeader = NeoIdSdkManager.getQueryGenerator().generateGetProfileRequestHeader(context, clientId, requestList);
		Map<String, String> params = NeoIdSdkManager.getQueryGenerator().generateGetProfileRequestBody(context, clientId, requestList); // requestParameterList에 따라서 달라진다..
		return requestWithRequestBodyAndHttpMethod(context, NeoIdApiType.GET_PROFILE, url, params, requestHeader, method, contentParser);
	}

	public static NeoIdApiResponse guestLogin(Context context, String clientId, List<NeoIdApiRequestData> requestList, NeoIdHttpMethod method, NeoIdContentParser contentParser) {

		String url = NeoIdSdkManager.getQueryGenerator().generateGuestLoginUrl(context, clientId, requestList, method);
		Map<String, String> requestHeader = NeoIdSdkManager.getQueryGenerator().generateGuestLoginRequestHeader(context, clientId, requestList);
		Map<String, String> params = NeoIdSdkManager.getQueryGenerator().generateGuestLoginRequestBody(context, clientId, requestList); // requestParameterList에 따라서 달라진다..
		return requestWithRequestBodyAndHttpMethod(context, NeoIdApiType.GUEST_LOGIN, url, params, requestHeader, method, contentParser);
	}

	public static NeoIdApiResponse idPwApiLogin(Context context, String clientId, List<NeoIdApiRequestData> requestList, NeoIdHttpMethod method, NeoIdContentParser contentParser) {

		String url = NeoIdSdkManager.getQueryGenerator().generateNativeUIIdPasswdLoginUrl(context, clientId, requestList, method);
		Map<String, String> requestHeader = NeoIdSdkManager.getQueryGenerator().generateNativeUIIdPasswdLoginRequestHeader(context, clientId, requestList);
		Map<String, String> params = NeoIdSdkManager.getQueryGenerator().generateNativeUIIdPasswdLoginRequestBody(context, clientId, requestList); // requestParameterList에 따라서 달라진다..
		return requestWithRequestBodyAndHttpMethod(context, NeoIdApiType.IDPW_LOGIN, url, params, requestHeader, method, contentParser);
	}

	public static NeoIdApiResponse join(Context context, String clientId, List<NeoIdApiRequestData> requestList, NeoIdHttpMethod method, NeoIdContentParser contentParser) {

		String url = NeoIdSdkManager.getQueryGenerator().generateJoinUrl(context, clientId, requestList, method);
		Map<String, String> requestHeader = NeoIdSdkManager.getQueryGenerator().generateJoinRequestHeader(context, clientId, requestList);
		Map<String, String> params = NeoIdSdkManager.getQueryGenerator().generateJoinRequestBody(context, clientId, requestList); // requestParameterList에 따라서 달라진다..
		return requestWithRequestBodyAndHttpMethod(context, NeoIdApiType.JOIN, url, params, requestHeader, method, contentParser);
	}

	public static NeoIdApiResponse mapTokenToGuest(Context context, String clientId, List<NeoIdApiRequestData> requestList, NeoIdHttpMethod method, NeoIdContentParser contentParser) {

		String url = NeoIdSdkManager.getQueryGenerator().generateMapTokenToGuestUrl(context, clientId, requestList, method);
		Map<String, String> requestHeader = NeoIdSdkManager.getQueryGenerator().generateMapTokenToGuestRequestHeader(context, clientId, requestList);
		Map<String, String> params = NeoIdSdkManager.getQueryGenerator().generateMapTokenToGuestRequestBody(context, clientId, requestList); // requestParameterList에 따라서 달라진다..
		return requestWithRequestBodyAndHttpMethod(context, NeoIdApiType.MAP_TOKEN_TO_GUEST, url, params, requestHeader, method, contentParser);
	}

	/**
	 * Sends only the URL, with no header type and no parameters, and parses with the default
	 * parser. callFinishUrl uses this for a URL it receives already built.
	 */
	private static NeoIdApiResponse request(Context context, NeoIdApiType apiType, String api) {
		ResponseData res = CommonConnection.request(context, api, (String)null, (Map<String,String>)null);

		return createNeoIdApiResponseByResponseData(res, apiType);
	}

	/**
	 * Both service-API helpers pass true as the sixth argument and return the raw ResponseData
	 * without mapping it to an error code.
	 */
	public static ResponseData requestServiceApi(Context context, String requestHeaderType, String api, Map<String, String> parameters) {
		return CommonConnection.request(context, requestHeaderType, api, null, parameters, true, NeoIdHttpMethod.GET);
	}	
	
	public static ResponseData requestServicePostMethodApi(Context context, String requestHeaderType, Map<String, String> requestHeaders, String api, Map<String, String> parameters) {
		return CommonConnection.request(context, requestHeaderType, api, requestHeaders, parameters, true, NeoIdHttpMethod.POST);
	}	
	
	/**
	 * Kept only as a pass-through to requestServiceApi, so it sends a GET.
	 */
	@Deprecated
	public static ResponseData requestWithOAuthHeader(Context context, String requestHeaderType, String api, Map<String, String> parameters) {

		return requestServiceApi(context, requestHeaderType, api, parameters);
	}

	/**
	 * Every generated-request API funnels through here. A null customParser falls back to the
	 * default parser.
	 */
	private static NeoIdApiResponse requestWithRequestBodyAndHttpMethod(Context context, NeoIdApiType apiType, String api, Map<String, String> parameters, Map<String, String> requestHeader, NeoIdHttpMethod method, NeoIdContentParser customParser) {
	
		ResponseData res = CommonConnection.requestWithRequestParamAndHttpMethod(context, api, parameters, requestHeader, method);

		return createNeoIdApiResponseByResponseDataWithCustomContentParser(res, apiType, customParser);
	}

	public static NeoIdApiResponse revokeToken(Context context, String clientId, List<NeoIdApiRequestData> requestList, NeoIdHttpMethod method, NeoIdContentParser contentParser) {

		String url = NeoIdSdkManager.getQueryGenerator().generateRevokeTokenUrl(context, clientId, requestList, method);
		Map<String, String> requestHeader = NeoIdSdkManager.getQueryGenerator().generateRevokeTokenRequestHeader(context, clientId, requestList);
		Map<String, String> params = NeoIdSdkManager.getQueryGenerator().generateRevokeTokenRequestBody(context, clientId, requestList); // requestParameterList에 따라서 달라진다..
		return requestWithRequestBodyAndHttpMethod(context, NeoIdApiType.REVOKE_TOKEN, url, params, requestHeader, method, contentParser);
	}

	public static NeoIdApiResponse tokenLogin(Context context, String clientId, List<NeoIdApiRequestData> requestList, NeoIdHttpMethod method, NeoIdContentParser contentParser) {

		String url = NeoIdSdkManager.getQueryGenerator().generateTokenLoginUrl(context, clientId, requestList, method);
		Map<String, String> requestHeader = NeoIdSdkManager.getQueryGenerator().generateTokenLoginRequestHeader(context, clientId, requestList);
		Map<String, String> params = NeoIdSdkManager.getQueryGenerator().generateTokenLoginRequestBody(context, clientId, requestList); // requestParameterList에 따라서 달라진다..
		return requestWithRequestBodyAndHttpMethod(context, NeoIdApiType.TOKEN_LOGIN, url, params, requestHeader, method, contentParser);
	}

}
