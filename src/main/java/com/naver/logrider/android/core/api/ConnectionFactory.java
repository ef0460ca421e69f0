/*
 * Prepares an HttpURLConnection for a JSON POST, with input and output on and caching off, without
 * connecting it; the caller writes the body and reads the reply.
 */
package com.naver.logrider.android.core.api;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.naver.logrider.android.property.APIProperty;

import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Opens the POST connection a log payload is written into.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public class ConnectionFactory {
    @NonNull
    public static HttpURLConnection createConnection(@NonNull String url) throws Throwable {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod("POST");
        // One value serves both timeouts; for HttpURLConnection, 0 means wait without limit.
        connection.setConnectTimeout(APIProperty.timeoutMillis);
        connection.setReadTimeout(APIProperty.timeoutMillis);
        connection.setDoOutput(true);
        connection.setDoInput(true);
        connection.setUseCaches(false);
        connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        return connection;
    }
}
