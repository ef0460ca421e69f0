package com.naver.vapp.network;

import android.os.Handler;
import android.os.Looper;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.naver.vapp.utils.LogManager;
import com.naver.vapp.volley.HttpParams;
import com.naver.vapp.volley.MultipartRequest;

import java.io.File;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

/**
 * <code>StringAPILoader</code>는 application/json request 쓰기 위한 Helper class 입니다.
 * string 응답에 대해서만 지원하고 (최소한으로) batching 을 지원합니다.
 */
public class StringAPILoader {
    /**
     * Requests are batched by method, URL and body: the key ignores headers. While one request is
     * in flight, any later identical call attaches to it and gets its result.
     * All methods must run on the main thread; they throw otherwise.
     */
    private final RequestQueue requestQueue;

    /** Amount of time to wait after first response arrives before delivering all responses. */
    private int deliveryDelayMs = 0;
    /** The callback for when throttled responses are ready. */
    private Runnable deliveryRunnable;

    /** The map of the in-flight requests. */
    private final HashMap<String, BatchedStringRequest> pendingRequests =
            new HashMap<String, BatchedStringRequest>();

    /** The map of completed requests waiting for delivery. */
    private final HashMap<String, BatchedStringRequest> completedRequests =
            new HashMap<String, BatchedStringRequest>();

    /** The handle for the main thread. */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Constructs an instance of the <code>StringAPILoader</code> with the given queue.
     * @param queue The request queue to be used to enqueue the leaf request.
     */
    public StringAPILoader(RequestQueue queue) {
        requestQueue = queue;
    }

    /**
     * Listener interface for the <code>StringAPILoader</code>.
     */
    public interface StringListener extends Response.ErrorListener {
        /**
         * Called with the status code, the response headers and the container holding the response.
         */
        public void onResponse2(int statusCode, Map<String, String> headers, StringContainer container);
    }

    /**
     * A container that is returned to the caller to indicate that a request is pending.
     */
    public class StringContainer {
        /** The most recent response. */
        private String response;

        /** The request URL. */
        private final String url;

        /** The key under which the request is batched. */
        private final String cacheKey;

        /** The listener object, if one was provided. */
        private final StringListener listener;

        /**
         * The response starts as null and is filled only when a successful batch is delivered to a
         * container that has a listener.
         */
        public StringContainer(String response, String requestUri,
                              String cacheKey, StringListener listener) {
            this.response = response;
            this.url = requestUri;
            this.cacheKey = cacheKey;
            this.listener = listener;
        }

        public String getResponse() {
            return this.response;
        }
    }

    public StringContainer putWithParams(String apiCallURL,
                                Map<String,String> headers,
                                HttpParams params,
                                RetryPolicy retryPolicy,
                                StringListener listener, Object tag) {
        return enqueue(Request.Method.PUT, apiCallURL, headers, params, retryPolicy, listener, tag);
    }

    public StringContainer head(
            String apiCallURL,
            Map<String, String> headers,
            RetryPolicy retryPolicy,
            StringListener listener,
            Object tag
    ) {
        return enqueueNoParams(Request.Method.HEAD, apiCallURL, headers, retryPolicy, listener, tag);
    }

    public StringContainer get(
            String apiCallURL,
            Map<String, String> headers,
            RetryPolicy retryPolicy,
            StringListener listener,
            Object tag
    ) {
        return enqueueNoParams(Request.Method.GET, apiCallURL, headers, retryPolicy, listener, tag);
    }

    public StringContainer post(String apiCallURL,
                                Map<String,String> headers,
                                HttpParams params,
                                RetryPolicy retryPolicy,
                                StringListener listener, Object tag) {
        return enqueue(Request.Method.POST, apiCallURL, headers, params, retryPolicy, listener, tag);
    }

    public StringContainer postWithBody(
            String apiCallURL,
            Map<String, String> headers,
            String bodyStr,
            RetryPolicy retryPolicy,
            StringListener listener,
            Object tag
    ) {
        return enqueueWithBody(Request.Method.POST, apiCallURL, headers, bodyStr, retryPolicy, listener, tag);
    }

    public StringContainer multipart(String apiCallURL, Map<String, String> headers,
                                     String fileFieldName, File file,
                                     final Map<String, String> params, RetryPolicy retryPolicy,
                                     StringListener listener, Object tag) {
        assertMainThread();

        // The key holds the method, URL, file and params; headers play no part in it.
        String cacheKey = cacheKey(Request.Method.POST, apiCallURL, String.valueOf(file) + params);
        StringContainer container = new StringContainer(null, apiCallURL, cacheKey, listener);
        BatchedStringRequest request = pendingRequests.get(cacheKey);
        if (request != null) {
            // An identical request is in flight; attach to it.
            LogManager.debug("API_StringAPILoader", "StringAPILoader: If it is, add this request to the storeList of listeners.");
            // The joining call's headers, file, params, retry policy and tag are not used. Only
            // its listener is kept.
            request.addContainer(container);
            return container;
        }

        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                storeError(cacheKey, error);
            }
        };
        Response.Listener<String> apiLoaderListener = new Response.Listener<String>() {
            @Override
            public void onResponse(int statusCode, Map<String, String> headers, String response) {
                storeResponse(cacheKey, statusCode, headers, response);
                try {
                    if (headers != null) {
                        String cookies = headers.get("Set-Cookie");
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        };
        Request<String> newRequest = new MultipartRequest(
                apiCallURL, errorListener, apiLoaderListener, fileFieldName, file, params) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                if (headers != null) {
                    return headers;
                } else {
                    return super.getHeaders();
                }
            }
        };
        newRequest.setTag(tag);

        if (retryPolicy != null) {
            newRequest.setRetryPolicy(retryPolicy);
        }
        requestQueue.add(newRequest);
        // Registering after add() is fine because callbacks arrive on the main thread, which this
        // code is running on. No response can be stored before the put.
        pendingRequests.put(cacheKey, new BatchedStringRequest(newRequest, container));
        return container;
    }

    /**
     * Helper method to derive the cacheKey for a given request: the method and the requested URI
     * prefixed with "#W#H", then "#B" and the body.
     */
    private static String cacheKey(final int method, final String requestUri, final String body) {
        return new StringBuilder(requestUri.length() + 12)
                .append("#W")
                .append("#H")
                .append(method)
                .append(requestUri)
                .append("#B")
                .append(body)
                .toString();
    }

    /**
     * This is the form-params variant. It is used for both POST and PUT.
     */
    private StringContainer enqueue(
            int method,
            String apiCallURL,
            final Map<String, String> headers,
            final HttpParams params,
            RetryPolicy retryPolicy,
            StringListener listener,
            Object tag
    ) {
        assertMainThread();

        String cacheKey = cacheKey(method, apiCallURL, String.valueOf(params));
        StringContainer container = new StringContainer(null, apiCallURL, cacheKey, listener);
        BatchedStringRequest request = pendingRequests.get(cacheKey);
        if (request != null) {
            // An identical request is in flight; attach to it.
            LogManager.debug("API_StringAPILoader", "StringAPILoader: If it is, add this request to the storeList of listeners.");
            request.addContainer(container);
            return container;
        }

        Response.Listener<String> SLListener = new Response.Listener<String>() {
            @Override
            public void onResponse(int statusCode, Map<String, String> headers, String response) {
                storeResponse(cacheKey, statusCode, headers, response);
                try {
                    if (headers != null) {
                        String cookies = headers.get("Set-Cookie");
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        };
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                storeError(cacheKey, error);
            }
        };
        Request<String> newRequest = new StringRequest(method, apiCallURL, SLListener, errorListener) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                if (headers != null) {
                    return headers;
                } else {
                    return super.getHeaders();
                }
            }

            @Override
            public byte[] getBody() throws AuthFailureError {
                // Null or empty params send no body at all, not an empty encoded form.
                if (params != null && params.size() > 0) {
                    return params.toEncodedBytes(getParamsEncoding());
                }
                return null;
            }
        };
        newRequest.setTag(tag);

        if (retryPolicy != null) {
            newRequest.setRetryPolicy(retryPolicy);
        }
        requestQueue.add(newRequest);
        pendingRequests.put(cacheKey, new BatchedStringRequest(newRequest, container));
        return container;
    }

    private StringContainer enqueueWithBody(
            int method,
            String apiCallURL,
            final Map<String, String> headers,
            final String bodyStr,
            RetryPolicy retryPolicy,
            StringListener listener,
            Object tag
    ) {
        assertMainThread();

        String cacheKey = cacheKey(method, apiCallURL, bodyStr);
        StringContainer container = new StringContainer(null, apiCallURL, cacheKey, listener);
        BatchedStringRequest request = pendingRequests.get(cacheKey);
        if (request != null) {
            // An identical request is in flight; attach to it.
            LogManager.debug("API_StringAPILoader", "StringAPILoader: If it is, add this request to the storeList of listeners.");
            request.addContainer(container);
            return container;
        }

        Response.Listener<String> SLListener = new Response.Listener<String>() {
            @Override
            public void onResponse(int statusCode, Map<String, String> headers, String response) {
                storeResponse(cacheKey, statusCode, headers, response);
                try {
                    if (headers != null) {
                        String cookies = headers.get("Set-Cookie");
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        };
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                storeError(cacheKey, error);
            }
        };
        Request<String> newRequest = new StringRequest(method, apiCallURL, SLListener, errorListener) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                if (headers != null) {
                    return headers;
                } else {
                    return super.getHeaders();
                }
            }

            @Override
            public byte[] getBody() throws AuthFailureError {
                if (bodyStr != null) {
                    // String.getBytes() with no argument uses the platform default charset, which
                    // is UTF-8 on Android.
                    return bodyStr.getBytes();
                }
                // A null body is sent as zero bytes, still labelled application/json.
                return "".getBytes();
            }

            @Override
            public String getBodyContentType() {
                return "application/json";
            }
        };
        newRequest.setTag(tag);

        if (retryPolicy != null) {
            newRequest.setRetryPolicy(retryPolicy);
        }
        requestQueue.add(newRequest);
        pendingRequests.put(cacheKey, new BatchedStringRequest(newRequest, container));
        return container;
    }

    public StringContainer delete(
            String apiCallURL,
            Map<String, String> headers,
            RetryPolicy retryPolicy,
            StringListener listener,
            Object tag
    ) {
        return enqueueNoParams(Request.Method.DELETE, apiCallURL, headers, retryPolicy, listener, tag);
    }

    /**
     * This variant is for methods without a body: GET, HEAD and DELETE.
     */
    public StringContainer enqueueNoParams(
            int method,
            String apiCallURL,
            final Map<String, String> headers,
            RetryPolicy retryPolicy,
            StringListener listener,
            Object tag
    ) {
        assertMainThread();

        String cacheKey = cacheKey(method, apiCallURL, null);
        StringContainer container = new StringContainer(null, apiCallURL, cacheKey, listener);
        BatchedStringRequest request = pendingRequests.get(cacheKey);
        if (request != null) {
            // An identical request is in flight; attach to it.
            LogManager.debug("API_StringAPILoader", "StringAPILoader: If it is, add this request to the storeList of listeners.");
            request.addContainer(container);
            return container;
        }

        Response.Listener<String> SLListener = new Response.Listener<String>() {
            @Override
            public void onResponse(int statusCode, Map<String, String> headers, String response) {
                storeResponse(cacheKey, statusCode, headers, response);
            }
        };
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                storeError(cacheKey, error);
            }
        };

        Request<String> newRequest = new StringRequest(method, apiCallURL, SLListener, errorListener) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                if (headers != null) {
                    return headers;
                } else {
                    return super.getHeaders();
                }
            }
        };
        newRequest.setTag(tag);

        if (retryPolicy != null) {
            newRequest.setRetryPolicy(retryPolicy);
        }
        requestQueue.add(newRequest);
        pendingRequests.put(cacheKey, new BatchedStringRequest(newRequest, container));
        return container;
    }

    /**
     * Called when the request fails.
     */
    private void storeError(String cacheKey, VolleyError error) {
        // Removing the entry first means a second callback for the same key finds nothing and is
        // ignored. It also lets a new call for the URL start a fresh request.
        BatchedStringRequest request = pendingRequests.remove(cacheKey);
        if (request != null) {
            request.setError(error);
            // Error deliveries pass status 0 and null headers. Listeners only use the error.
            scheduleDelivery(cacheKey, 0, null, request);
        }
    }

    /**
     * Holds one network request plus every container that joined it. Either error or responseBody
     * is set when it completes.
     */
    private class BatchedStringRequest {
        /** The request being tracked. */
        private final Request<?> request;
        /** The resulting error. */
        private VolleyError error;
        private String responseBody;
        private int statusCode;
        private Map<String, String> headers;

        /** Containers waiting for the result of this request. */
        private final LinkedList<StringContainer> containers =
                new LinkedList<StringContainer>();

        public BatchedStringRequest(Request<?> request, StringContainer container) {
            this.request = request;
            containers.add(container);
        }

        /**
         * Sets the error of this batch request.
         */
        public void setError(VolleyError error) {
            this.error = error;
        }

        /**
         * Returns the error of this batch request.
         */
        public VolleyError getError() {
            return error;
        }

        public void addContainer(StringContainer container) {
            containers.add(container);
        }
    }

    private void storeResponse(
            String cacheKey,
            int statusCode,
            Map<String, String> headers,
            String responseBody
    ) {
        // As with errors, removing the entry ends batching for this URL, so later calls hit the
        // network again.
        BatchedStringRequest request = pendingRequests.remove(cacheKey);
        if (request != null) {
            request.responseBody = responseBody;
            scheduleDelivery(cacheKey, statusCode, headers, request);
        }
    }

    private void scheduleDelivery(
            final String cacheKey,
            final int statusCode,
            final Map<String, String> headers,
            BatchedStringRequest request
    ) {
        // If a request with the same key completes again before the runnable runs, it replaces the
        // earlier batch. The earlier batch's containers are then never notified.
        request.statusCode = statusCode;
        request.headers = headers;
        completedRequests.put(cacheKey, request);

        // At most one delivery runnable is pending; completions that arrive meanwhile join it. Each
        // batch keeps the statusCode and headers of its own completion.
        if (deliveryRunnable == null) {
            deliveryRunnable = new Runnable() {
                @Override
                public void run() {
                    for (BatchedStringRequest request: completedRequests.values()) {
                        for (StringContainer container: request.containers) {
                            // A container with no listener is skipped, and its response field
                            // stays null.
                            if (container.listener == null) {
                                continue;
                            }
                            if (request.getError() == null) {
                                container.response = request.responseBody;
                                container.listener.onResponse2(request.statusCode, request.headers, container);
                            } else {
                                container.listener.onErrorResponse(request.getError());
                            }
                        }
                    }

                    // Clearing and nulling happen after the loop, so the next completion schedules
                    // a new runnable.
                    completedRequests.clear();
                    deliveryRunnable = null;
                }
            };
            // Post the runnable.
            mainHandler.postDelayed(deliveryRunnable, deliveryDelayMs);
        }
    }

    /**
     * The pending and completed maps and the runnable field are not synchronized. Confining every
     * access to the main thread is what keeps them consistent.
     */
    private void assertMainThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("StringAPILoader must be invoked from the main thread.");
        }
    }
}
