package com.nhncorp.nstatlog.httpclient;

import android.util.Log;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;

import java.io.IOException;

/**
 * Response of an Apache HttpClient request. Closing it consumes the body and shuts down the
 * client's connection pool, which was built for this one request.
 */
public class ApacheHttpClientResponseEntity implements HttpResponseEntity {
    private static final String TAG = "ApacheHttpClientResponseEntity";

    private final HttpClient httpClient;
    private final HttpResponse response;

    public ApacheHttpClientResponseEntity(HttpClient httpClient, HttpResponse response) {
        this.httpClient = httpClient;
        this.response = response;
    }

    @Override
    public int getStatusCode() {
        return response.getStatusLine().getStatusCode();
    }

    @Override
    public void closeConnection() {
        try {
            HttpEntity entity = response.getEntity();
            if (entity != null) {
                entity.consumeContent();
            }
        } catch (IOException e) {
            Log.w(TAG, e);
        } finally {
            httpClient.getConnectionManager().shutdown();
        }
    }
}
