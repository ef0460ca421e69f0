package com.nhncorp.nstatlog.httpclient;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.conn.params.ConnPerRouteBean;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.params.HttpParams;

/**
 * Sends GET and POST requests through Apache HttpClient, with both http and https registered on
 * their standard ports.
 */
public class ApacheHttpClientConnector implements HttpConnector {
    private static final int DEFAULT_MAX_TOTAL_CONNECTIONS = 30;
    private static final int DEFAULT_MAX_CONNECTIONS_PER_ROUTE = 10;
    private static final int DEFAULT_HTTP_PORT = 80;
    private static final int DEFULAT_HTTPS_PORT = 443;
    private int connectTimeoutMilsec;
    private int readTimeoutMilsec;

    public ApacheHttpClientConnector(int connectTimeoutMilsec, int readTimeoutMilsec) {
        this.connectTimeoutMilsec = connectTimeoutMilsec;
        this.readTimeoutMilsec = readTimeoutMilsec;
    }

    private HttpClient createHttpClient() {
        SchemeRegistry schemeRegistry = new SchemeRegistry();
        schemeRegistry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), DEFAULT_HTTP_PORT));
        schemeRegistry.register(new Scheme("https", SSLSocketFactory.getSocketFactory(), DEFULAT_HTTPS_PORT));

        HttpParams httpParams = new BasicHttpParams();
        // Caps the pool at 30 connections in total and 10 per host route.
        ConnManagerParams.setMaxTotalConnections(httpParams, DEFAULT_MAX_TOTAL_CONNECTIONS);
        ConnManagerParams.setMaxConnectionsPerRoute(httpParams, new ConnPerRouteBean(DEFAULT_MAX_CONNECTIONS_PER_ROUTE));

        ClientConnectionManager clientConnectionManager = new ThreadSafeClientConnManager(httpParams, schemeRegistry);
        HttpClient httpClient = new DefaultHttpClient(clientConnectionManager, null);
        // Timeouts are set on the client after construction, so they apply to every request this
        // client executes; a value of zero means wait without limit.
        httpClient.getParams().setIntParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, connectTimeoutMilsec);
        httpClient.getParams().setIntParameter(CoreConnectionPNames.SO_TIMEOUT, readTimeoutMilsec);
        return httpClient;
    }

    @Override
    public HttpResponseEntity get(String url) throws IOException {
        HttpGet get = new HttpGet(url);

        // A fresh client and connection pool is built per request; the pool travels with the
        // returned entity, which is expected to release it, so callers must close the entity or
        // connections leak.
        HttpClient httpClient = createHttpClient();
        HttpResponse response = httpClient.execute(get);
        return new ApacheHttpClientResponseEntity(httpClient, response);
    }

    @Override
    public HttpResponseEntity post(String url, Map<String, Object> parameters) throws IOException {
        HttpPost post = new HttpPost(url);
        // A null parameter map sends a POST with no body at all, while an empty map sends an empty
        // form entity.
        if (parameters != null) {
            post.setEntity(buildEntity(parameters));
        }

        HttpClient httpClient = createHttpClient();
        HttpResponse response = httpClient.execute(post);
        return new ApacheHttpClientResponseEntity(httpClient, response);
    }

    private UrlEncodedFormEntity buildEntity(Map<String, Object> parameter) throws UnsupportedEncodingException {
        List<NameValuePair> pairs = new ArrayList<NameValuePair>(10);
        for (Map.Entry<String, Object> each : parameter.entrySet()) {
            // Null values are dropped rather than sent as empty fields, so a key mapped to null is
            // omitted from the form body entirely.
            if (each.getValue() != null) {
                pairs.add(new BasicNameValuePair(each.getKey(), each.getValue().toString()));
            }
        }
        // Values are encoded as UTF-8 form data; for example {"q": "a b"} becomes the body q=a+b.
        return new UrlEncodedFormEntity(pairs, "UTF-8");
    }

    @Override
    public HttpResponseEntity getWithHeaders(String url, Map<String, Object> headers) throws IOException {
        HttpGet get = new HttpGet(url);

        // The headers map must not be null here. setHeader replaces any earlier value with the
        // same name, and null values are skipped.
        for (Map.Entry<String, Object> header : headers.entrySet()) {
            Object value = header.getValue();
            if (value != null) {
                get.setHeader(header.getKey(), value.toString());
            }
        }

        HttpClient httpClient = createHttpClient();
        HttpResponse response = httpClient.execute(get);
        return new ApacheHttpClientResponseEntity(httpClient, response);
    }
}
