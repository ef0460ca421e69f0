package com.naver.vapp.model.requestor;

import com.android.volley.Request;
import com.android.volley.RetryPolicy;
import com.naver.vapp.VAppPolicy;
import com.naver.vapp.auth.LoginManager;
import com.naver.vapp.model.conninfo.ConnInfoManager;
import com.naver.vapp.network.ApiRequestor;
import com.naver.vapp.network.VolleyAPIRequestHelper;
import com.naver.vapp.volley.HttpParams;

import java.util.HashMap;

/**
 * Adds header building and HTTP-method dispatch on top of ApiRequestor; the userAgent and country
 * parameters of the three entry points are accepted but never read.
 */
public class BaseApiRequestor extends ApiRequestor {
	/**
	 * Dispatches form-style requests to a full URL; unsupported methods return null instead of
	 * throwing.
	 */
	protected Object dispatchWithParams(
			int method,
			String userAgent,
			String country,
			boolean supportConnectSessionId,
			boolean attachLoginState,
			String url,
			HttpParams params,
			RetryPolicy retryPolicy,
			VolleyAPIRequestHelper.APIHttpRequestListener listener) {
		// userAgent and country are dropped here; the User-Agent header always comes from
		// VAppPolicy.
		return this.dispatchMethod(method, supportConnectSessionId, attachLoginState, url, params, retryPolicy,
				listener);
	}

	/**
	 * Sends jsonData as the raw request body; only POST is handled, so any other method returns
	 * null and nothing is sent.
	 */
	protected Object dispatchWithBody(
			int method,
			String userAgent,
			String country,
			boolean supportConnectSessionId,
			boolean attachLoginState,
			String url,
			HttpParams params,
			String jsonData,
			RetryPolicy retryPolicy,
			VolleyAPIRequestHelper.APIHttpRequestListener listener) {
		// params is not forwarded, so only the URL query and jsonData reach the server.
		return this.dispatchByMode(method, supportConnectSessionId, attachLoginState, url, jsonData, retryPolicy,
				listener);
	}

	/**
	 * Variant where path1 picks the headers ConnInfoManager adds and path2 is the URL actually
	 * requested.
	 */
	protected Object dispatchWithPaths(
			int method,
			String userAgent,
			String country,
			boolean supportConnectSessionId,
			String path1,
			String path2,
			HttpParams params,
			RetryPolicy retryPolicy,
			VolleyAPIRequestHelper.APIHttpRequestListener listener) {
		// There is no attachLoginState here; auth headers depend only on what
		// ConnInfoManager.addHeaders does for path1.
		return dispatchWithConnInfo(method, supportConnectSessionId, path1, path2, params,
			retryPolicy, listener);
	}

	// only POST is supported for a request with a raw body
	private Object dispatchByMode(int method, boolean supportConnectSessionId, boolean attachLoginState, String url,
			String jsonData, RetryPolicy retryPolicy,
			VolleyAPIRequestHelper.APIHttpRequestListener listener) {
		HashMap<String, String> headerHash = new HashMap<>();

		headerHash.put("User-Agent", VAppPolicy.getUserAgent());

		// Auth headers are added only when the caller asks for them and the user is logged in, so
		// a logged-out request still goes out without them.
		if (attachLoginState) {
			if (LoginManager.isLoggedIn() == true) {
				ConnInfoManager.INSTANCE.addAuthHeaders(headerHash);
			}
		}

		switch (method) {
			case Request.Method.POST:
				return this.sendRequestPostWithBody(url, supportConnectSessionId, headerHash, null, jsonData,
						retryPolicy, listener);
			default:
				return null;
		}
	}

	private Object dispatchMethod(int method, boolean supportConnectSessionId, boolean attachLoginState, String url, HttpParams params,
	                              RetryPolicy retryPolicy, VolleyAPIRequestHelper.APIHttpRequestListener listener) {
		// A new map per request, so headers never leak from one call to the next.
		HashMap<String, String> headerHash = new HashMap<>();

		headerHash.put("User-Agent", VAppPolicy.getUserAgent());

		if (attachLoginState) {
			if (LoginManager.isLoggedIn() == true) {
				ConnInfoManager.INSTANCE.addAuthHeaders(headerHash);
			}
		}

		switch (method) {
			case Request.Method.POST:
				return this.sendRequestPost(url, supportConnectSessionId, headerHash, params, retryPolicy, listener);
			case Request.Method.PUT:
				return this.sendRequestPut(url, supportConnectSessionId, headerHash, params, retryPolicy, listener);
			case Request.Method.GET:
				// GET, DELETE and HEAD ignore params; their data has to be in the URL already.
				return this.sendRequestGet(url, supportConnectSessionId, headerHash, retryPolicy, listener);
			case Request.Method.DELETE:
				return this.sendRequestDelete(url, supportConnectSessionId, headerHash, retryPolicy, listener);
			case Request.Method.HEAD:
				return this.sendRequestHead(url, supportConnectSessionId, headerHash, retryPolicy, listener);
			default:
				return null;
		}
	}

	private Object dispatchWithConnInfo(int method, boolean supportConnectSessionId, String path1, String path2,
	                                    HttpParams params, RetryPolicy retryPolicy,
	                                    VolleyAPIRequestHelper.APIHttpRequestListener listener) {
		HashMap<String, String> headerHash = new HashMap<>();

		headerHash.put("User-Agent", VAppPolicy.getUserAgent());

		ConnInfoManager.INSTANCE.addHeaders(headerHash, path1);

		switch (method) {
			case Request.Method.POST:
				return this.sendRequestPost(path2, supportConnectSessionId, headerHash, params, retryPolicy, listener);
			case Request.Method.PUT:
				return this.sendRequestPut(path2, supportConnectSessionId, headerHash, params, retryPolicy, listener);
			case Request.Method.GET:
				return this.sendRequestGet(path2, supportConnectSessionId, headerHash, retryPolicy, listener);
			case Request.Method.DELETE:
				return this.sendRequestDelete(path2, supportConnectSessionId, headerHash, retryPolicy, listener);
			case Request.Method.HEAD:
				return this.sendRequestHead(path2, supportConnectSessionId, headerHash, retryPolicy, listener);
			default:
				return null;
		}
	}
}
