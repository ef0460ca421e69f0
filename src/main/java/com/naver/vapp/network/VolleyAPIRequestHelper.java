package com.naver.vapp.network;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.http.AndroidHttpClient;
import android.os.Build;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpClientStack;
import com.android.volley.toolbox.HttpStack;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.NoCache;
import com.naver.vapp.auth.LoginManager;
import com.naver.vapp.utils.ApiResponseLogger;
import com.naver.vapp.volley.HttpParams;

import java.io.File;
import java.util.Map;

/**
 * This is a process-wide singleton. requestQueue and stringAPILoader stay null until init(Context)
 * runs, so any request or cancelAll made before then throws NullPointerException.
 */
public enum VolleyAPIRequestHelper {

    INSTANCE;

    public interface APIHttpRequestListener {
        void onResponse(Object tag, int statusCode, String response);
        void onError(Object tag, VolleyError error);
    }

    private RequestQueue requestQueue;
    private StringAPILoader stringAPILoader;
    /**
     * This is the number of network dispatcher threads in the queue.
     */
    private final int threadPoolSize = 4;

    public void init(Context context) {
        requestQueue = createRequestQueue(context);
        stringAPILoader = new StringAPILoader(requestQueue);
    }

    public Object request(
            int method,
            final String apiCallURL,
            final Map<String, String> headers,
            final HttpParams params,
            RetryPolicy retryPolicy,
            final APIHttpRequestListener apiHttpRequestListener) {

        // Response headers reach LoginManager before the caller's listener. The tag given to the
        // caller is the request URL, not a caller-supplied object.
        StringAPILoader.StringListener stringListener = new StringAPILoader.StringListener() {
            @Override
            public void onResponse2(int statusCode, Map<String, String> headers, StringAPILoader.StringContainer container) {
                LoginManager.handleResponseHeaders(headers);
                if (apiHttpRequestListener != null) {
                    apiHttpRequestListener.onResponse(apiCallURL, statusCode, container.getResponse());
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                ApiResponseLogger.logError(apiCallURL, error);
                if (apiHttpRequestListener != null) {
                    apiHttpRequestListener.onError(apiCallURL, error);
                }
            }
        };

        // Any method other than these five sends nothing, but the URL is still returned.
        switch (method) {
            case Request.Method.POST: {
                stringAPILoader.post(apiCallURL, headers, params, retryPolicy, stringListener, apiCallURL);
                break;
            }
            case Request.Method.PUT: {
                stringAPILoader.putWithParams(apiCallURL, headers, params, retryPolicy, stringListener, apiCallURL);
                break;
            }
            case Request.Method.GET: {
                stringAPILoader.get(apiCallURL, headers, retryPolicy, stringListener, apiCallURL);
                break;
            }
            case Request.Method.DELETE: {
                stringAPILoader.delete(apiCallURL, headers, retryPolicy, stringListener, apiCallURL);
                break;
            }
            case Request.Method.HEAD: {
                stringAPILoader.head(apiCallURL, headers, retryPolicy, stringListener, apiCallURL);
                break;
            }
        }

        // The URL is also the Volley tag, so cancelAll(apiCallURL) cancels requests queued with
        // it.
        return apiCallURL;
    }

    public Object requestWithBody(
            int method,
            final String apiCallURL,
            final Map<String, String> headers,
            final HttpParams params,
            String bodyStr, RetryPolicy retryPolicy,
            final APIHttpRequestListener apiHttpRequestListener) {

        StringAPILoader.StringListener stringListener = new StringAPILoader.StringListener() {
            @Override
            public void onResponse2(int statusCode, Map<String, String> headers, StringAPILoader.StringContainer container) {
                LoginManager.handleResponseHeaders(headers);
                if (apiHttpRequestListener != null) {
                    apiHttpRequestListener.onResponse(apiCallURL, statusCode, container.getResponse());
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                ApiResponseLogger.logError(apiCallURL, error);
                if (apiHttpRequestListener != null) {
                    apiHttpRequestListener.onError(apiCallURL, error);
                }
            }
        };

        // Only POST is handled; any other method sends nothing. params are not used on this path.
        switch (method) {
            case Request.Method.POST: {
                stringAPILoader.postWithBody(apiCallURL, headers, bodyStr, retryPolicy, stringListener, apiCallURL);
                break;
            }
        }

        return apiCallURL;
    }

    public Object multipartRequest(
            final String apiCallURL,
            final Map<String, String> headers,
            String fileFieldName,
            File file,
            final Map<String, String> params,
            RetryPolicy retryPolicy,
            final APIHttpRequestListener apiHttpRequestListener) {
        StringAPILoader.StringListener stringListener = new StringAPILoader.StringListener() {
            @Override
            public void onResponse2(int statusCode, Map<String, String> headers, StringAPILoader.StringContainer container) {
                LoginManager.handleResponseHeaders(headers);
                if (apiHttpRequestListener != null) {
                    apiHttpRequestListener.onResponse(apiCallURL, statusCode, container.getResponse());
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                ApiResponseLogger.logError(apiCallURL, error);
                if (apiHttpRequestListener != null) {
                    apiHttpRequestListener.onError(apiCallURL, error);
                }
            }
        };

        stringAPILoader.multipart(apiCallURL, headers, fileFieldName, file, params, retryPolicy, stringListener, apiCallURL);
        return apiCallURL;
    }

    /**
     * Cancels by tag, which here is the exact URL string, signature included when the request was
     * signed.
     */
    public void cancelAll(Object tag) {
        requestQueue.cancelAll(tag);
    }

    private RequestQueue createRequestQueue(Context context) {
        // This fallback User-Agent is used only if the package lookup fails. Either value reaches
        // only the HttpClientStack path.
        String userAgent = "API  Fetcher/0";
        try {
            String packageName = context.getPackageName();
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
            userAgent = packageName + "/" + info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
        }

        HttpStack stack;
        // HurlStack is used on API 9 and later; only older devices get AndroidHttpClient.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            stack = new HurlStack();
        } else {
            stack = new HttpClientStack(AndroidHttpClient.newInstance(userAgent));
        }

        InterceptNetwork network = new InterceptNetwork(stack);
        // NoCache means every request goes to the network. Responses are never served from a
        // Volley disk cache.
        RequestQueue queue = new RequestQueue(
                new NoCache(), network, threadPoolSize);
        // The queue must be started before requests are dispatched. It runs for the process
        // lifetime and is never stopped.
        queue.start();
        return queue;
    }
}
