package com.nhncorp.nstatlog.httpclient;

import android.util.Log;

import java.util.Map;

public class HttpGetRequest implements Runnable {

    private final static String DEFAULT_TAG = "HttpGetRequest";
    private final String url;
    private final Map<String, Object> headers;
    private final HttpConnector httpConnector;
    private final String tag;

    /**
     * Uses DEFAULT_TAG as the log tag.
     */
    public HttpGetRequest(String url, Map<String, Object> headers, HttpConnector httpDataLogSender) {
        this(url, headers, httpDataLogSender, DEFAULT_TAG);
    }
    
    public HttpGetRequest(String url, Map<String, Object> headers, HttpConnector httpDataLogSender, String tag) {
        this.url = url;
        this.headers = headers;
        this.httpConnector = httpDataLogSender;
        this.tag = tag;
    }

    @Override
    public void run() {
        HttpResponseEntity httpResponseEntity = null;

        // Every failure is logged and swallowed, so the running thread never sees an exception
        // from a send.
        try {
            HttpLog.logRequest(this.tag, url, headers);
            // headers must not be null, because getWithHeaders iterates it.
            httpResponseEntity = httpConnector.getWithHeaders(url, headers);
            int statusCode = httpResponseEntity.getStatusCode();

            HttpLog.logResponse(this.tag, url, statusCode);
        } catch (Exception e) {
            Log.w(this.tag, "Fail to send request : " + e.getMessage(), e);
        } finally {
            // The entity is null when getWithHeaders threw, and then there is no connection to
            // close.
            if (httpResponseEntity != null) {
                httpResponseEntity.closeConnection();
            }
        }
    }
}
