package com.nhncorp.nstatlog.httpclient;

import java.io.IOException;
import java.net.HttpURLConnection;

/**
 * Response of a HttpURLConnection; the request is sent when the status code is first read.
 */
public class JdkUrlConnectionResponseEntity implements HttpResponseEntity {
    private final HttpURLConnection urlConnection;

    public JdkUrlConnectionResponseEntity(HttpURLConnection urlConnection) {
        this.urlConnection = urlConnection;
    }

    @Override
    public int getStatusCode() throws IOException {
        return urlConnection.getResponseCode();
    }

    @Override
    public void closeConnection() {
        urlConnection.disconnect();
    }
}
