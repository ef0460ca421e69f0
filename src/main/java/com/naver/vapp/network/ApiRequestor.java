package com.naver.vapp.network;

import android.text.TextUtils;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RetryPolicy;
import com.naver.vapp.R;
import com.naver.vapp.VAppPolicy;
import com.naver.vapp.VApplication;
import com.naver.vapp.model.conninfo.ConnInfoManager;
import com.naver.vapp.shared.api.managers.HmacManager;
import com.naver.vapp.utils.LogManager;
import com.naver.vapp.volley.HttpParams;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import com.naver.vapp.shared.V;

/**
 * Every send method runs the same steps: rewrite the URL on stage, sign it if asked, then pass it
 * to VolleyAPIRequestHelper, which returns the URL it was given for use as the request tag.
 */
public abstract class ApiRequestor {

    /**
     * HMAC setup runs once per requestor instance. Any Throwable, errors included, shows a retry
     * toast and goes to the app's fatal-error handler instead of propagating to the subclass.
     */
    public ApiRequestor() {
        try {
            HmacManager.INSTANCE.init();
        } catch (Throwable e) {
            Toast.makeText(VApplication.getContext(), R.string.error_tryagain, Toast.LENGTH_SHORT).show();
            VApplication.handleFatalError();
        }
    }

    protected Object sendRequestPost(
            String apiCallURL,
            boolean requiresSignature,
            Map<String, String> headers,
            HttpParams params, RetryPolicy retryPolicy,
            VolleyAPIRequestHelper.APIHttpRequestListener listener
    ) {
        LogManager.debug("API_ApiRequestor", "ApiRequestor.sendRequestPost - url: " + apiCallURL);
        // The rewrite runs before signing, so the signature is computed over the final host and
        // path, not the original one.
        if (V.Config.isStage()) {
            apiCallURL = rewriteStageUrl(apiCallURL);
        }

        String encryptUrl = apiCallURL;
        // If signing throws, the error is only logged and the unsigned URL is still sent.
        if (requiresSignature) {
            try {
                encryptUrl = encryptUrl(encryptUrl);
                LogManager.debug("API_ApiRequestor", "ApiRequestor.sendRequestPost - encryptUrl: " + encryptUrl);
            } catch (Exception e) {
                LogManager.error("API_ApiRequestor", "ApiRequestor.sendRequestPost - MACManager.getEncryptUrl() error!", e);
            }
        }
        // The returned object is the URL actually sent, possibly signed. It is the tag to pass to
        // VolleyAPIRequestHelper.cancelAll.
        return VolleyAPIRequestHelper.INSTANCE.request(Request.Method.POST, encryptUrl, headers,
                params, retryPolicy, listener);
    }
    protected Object sendRequestGet(
            String apiCallURL,
            boolean requiresSignature,
            Map<String, String> headers,
            RetryPolicy retryPolicy,
            VolleyAPIRequestHelper.APIHttpRequestListener listener
    ) {
        LogManager.debug("API_ApiRequestor", "ApiRequestor.sendRequestGet - url: " + apiCallURL);
        if (V.Config.isStage()) {
            apiCallURL = rewriteStageUrl(apiCallURL);
        }

        String encryptUrl = apiCallURL;
        if (requiresSignature) {
            try {
                encryptUrl = encryptUrl(encryptUrl);
                LogManager.debug("API_ApiRequestor", "ApiRequestor.sendRequestGet - encryptUrl: " + encryptUrl);
            } catch (Exception e) {
                LogManager.error("API_ApiRequestor", "ApiRequestor.sendRequestGet - MACManager.getEncryptUrl() error!", e);
            }
        }
        return VolleyAPIRequestHelper.INSTANCE.request(Request.Method.GET, encryptUrl, headers,
                null, retryPolicy, listener);
    }

    protected Object sendRequestHead(
            String apiCallURL,
            boolean requiresSignature,
            Map<String, String> headers,
            RetryPolicy retryPolicy,
            VolleyAPIRequestHelper.APIHttpRequestListener listener
    ) {
        LogManager.debug("API_ApiRequestor", "ApiRequestor.sendRequestHead - url: " + apiCallURL);
        if (V.Config.isStage()) {
            apiCallURL = rewriteStageUrl(apiCallURL);
        }

        String encryptUrl = apiCallURL;
        if (requiresSignature) {
            try {
                encryptUrl = encryptUrl(encryptUrl);
                LogManager.debug("API_ApiRequestor", "ApiRequestor.sendRequestHead - encryptUrl: " + encryptUrl);
            } catch (Exception e) {
                LogManager.error("API_ApiRequestor", "ApiRequestor.sendRequestHead - MACManager.getEncryptUrl() error!", e);
            }
        }
        return VolleyAPIRequestHelper.INSTANCE.request(Request.Method.HEAD, encryptUrl, headers,
                null, retryPolicy, listener);
    }

    /**
     * Any exception from HmacManager propagates. Each caller catches it and falls back to the
     * unsigned URL.
     */
    private static String encryptUrl(String apiURL) throws Exception {
        return HmacManager.INSTANCE.getEncryptUrl(apiURL);
    }

    protected Object sendRequestPostWithBody(
            String apiCallURL,
            boolean requiresSignature,
            Map<String, String> headers,
            HttpParams params,
            String bodyStr, RetryPolicy retryPolicy,
            VolleyAPIRequestHelper.APIHttpRequestListener listener
    ) {
        LogManager.debug("API_ApiRequestor", "ApiRequestor.sendRequestPost - url: " + apiCallURL);
        if (V.Config.isStage()) {
            apiCallURL = rewriteStageUrl(apiCallURL);
        }

        String encryptUrl = apiCallURL;
        if (requiresSignature) {
            try {
                encryptUrl = encryptUrl(encryptUrl);
                LogManager.debug("API_ApiRequestor", "ApiRequestor.sendRequestPost - encryptUrl: " + encryptUrl);
            } catch (Exception e) {
                LogManager.error("API_ApiRequestor", "ApiRequestor.sendRequestPost - MACManager.getEncryptUrl() error!", e);
            }
        }
        // The request body is bodyStr, sent as application/json; null is passed for the params
        // argument here.
        return VolleyAPIRequestHelper.INSTANCE.requestWithBody(Request.Method.POST, encryptUrl, headers,
                null, bodyStr, retryPolicy, listener);
    }

    protected Object sendRequestPut(
            String apiCallURL,
            boolean requiresSignature,
            Map<String, String> headers,
            HttpParams params, RetryPolicy retryPolicy,
            VolleyAPIRequestHelper.APIHttpRequestListener listener
    ) {
        LogManager.debug("API_ApiRequestor", "ApiRequestor.sendRequestPut - url: " + apiCallURL);
        if (V.Config.isStage()) {
            apiCallURL = rewriteStageUrl(apiCallURL);
        }

        String encryptUrl = apiCallURL;
        if (requiresSignature) {
            try {
                encryptUrl = encryptUrl(encryptUrl);
                LogManager.debug("API_ApiRequestor", "ApiRequestor.sendRequestPut - encryptUrl: " + encryptUrl);
            } catch (Exception e) {
                LogManager.error("API_ApiRequestor", "ApiRequestor.sendRequestPut - MACManager.getEncryptUrl() error!", e);
            }
        }
        return VolleyAPIRequestHelper.INSTANCE.request(Request.Method.PUT, encryptUrl, headers,
                params, retryPolicy, listener);
    }

    /**
     * Null or empty input is returned as is. The whole string is form-encoded, ':' and '/'
     * included, so pass a single query value, not a full URL. For example, "a b/c" becomes
     * "a+b%2Fc".
     */
    public static String encodeUrl(String url) {
        if(TextUtils.isEmpty(url)) return url;
        String result = url;
        try {
            // UTF-8 is a charset every Java platform must support, so the catch branch does not
            // run in practice and the input would be returned unchanged.
            result = URLEncoder.encode(url, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Ignore
        }
        return result;
    }

    protected Object sendRequestDelete(
            String apiCallURL,
            boolean requiresSignature,
            Map<String, String> headers,
            RetryPolicy retryPolicy,
            VolleyAPIRequestHelper.APIHttpRequestListener listener
    ) {
        LogManager.debug("API_ApiRequestor", "ApiRequestor.sendRequestPost - url: " + apiCallURL);
        if (V.Config.isStage()) {
            apiCallURL = rewriteStageUrl(apiCallURL);
        }

        String encryptUrl = apiCallURL;
        if (requiresSignature) {
            try {
                encryptUrl = encryptUrl(encryptUrl);
                LogManager.debug("API_ApiRequestor", "ApiRequestor.sendRequestPost - encryptUrl: " + encryptUrl);
            } catch (Exception e) {
                LogManager.error("API_ApiRequestor", "ApiRequestor.sendRequestPost - MACManager.getEncryptUrl() error!", e);
            }
        }
        return VolleyAPIRequestHelper.INSTANCE.request(Request.Method.DELETE, encryptUrl, headers,
                null, retryPolicy, listener);
    }

    /**
     * Unlike the other send methods, this one builds its own headers. User-Agent is always set,
     * connection info is added only on request, and the form carries the single field "type".
     */
    protected Object sendMultipartRequest(
            String apiCallURL,
            boolean requiresSignature,
            boolean requiresConnTypeInfo,
            String type,
            String fileFieldName, File file,
            RetryPolicy retryPolicy,
            VolleyAPIRequestHelper.APIHttpRequestListener listener
    ) {

        LogManager.debug("API_ApiRequestor", "ApiRequestor.sendMultipartRequest - url: " + apiCallURL);
        if (V.Config.isStage()) {
            apiCallURL = rewriteStageUrl(apiCallURL);
        }

        String encryptUrl = apiCallURL;
        if (requiresSignature) {
            try {
                encryptUrl = encryptUrl(encryptUrl);
                LogManager.debug("API_ApiRequestor", "ApiRequestor.sendRequestPost - encryptUrl: " + encryptUrl);
            } catch (Exception e) {
                LogManager.error("API_ApiRequestor", "ApiRequestor.sendRequestPost - MACManager.getEncryptUrl() error!", e);
            }
        }

        HashMap<String, String> headers = new HashMap<>();
        headers.put("User-Agent", VAppPolicy.getUserAgent());
        if (requiresConnTypeInfo) {
            // 연결 정보 헤더 추가
            ConnInfoManager.INSTANCE.putConnInfo(headers);
        }

        Map<String, String> params = new HashMap<>();
        params.put("type", type);

        return VolleyAPIRequestHelper.INSTANCE.multipartRequest(
                encryptUrl, headers, fileFieldName, file, params, retryPolicy, listener);
    }

    /**
     * Throws IllegalStateException outside stage, so check V.Config.isStage() before calling.
     */
    public static String rewriteStageUrl(String apiCallURL) {
        if (!V.Config.isStage()) {
            throw new IllegalStateException("Only for stage api");
        }

        if (apiCallURL.contains("/globalV2/cbox/v2_neo")) {
            apiCallURL = apiCallURL.replace("stage-api.vlive.tv", "kr.apis.naver.com");
        } else if (apiCallURL.contains("/globalV2/cbox")) {
            apiCallURL = apiCallURL.replace("stage-api.vlive.tv", "kr.apis.naver.com");
        } else if (apiCallURL.contains("http://stage-api.vlive.tv/ping")) {
            apiCallURL = "http://kr.apis.naver.com/ping";
        } else {
            apiCallURL = apiCallURL.replace("/globalV2/globalV/", "/");
        }

        return apiCallURL;
    }
}
