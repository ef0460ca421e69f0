package com.nhncorp.nstatlog.httpclient;

import android.os.Build;

/**
 * Picks the http client by API level: Apache HttpClient on 8 and below, where HttpURLConnection
 * is unreliable, HttpURLConnection above 8.
 */
public abstract class AndroidConnectorFactory {
    public static HttpConnector create(ConnectionOptions options) {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
            return new ApacheHttpClientConnector(options.getConnectTimeout(), options.getReadTimeout());
        }
        return new JdkHttpUrlConnector(options.getConnectTimeout(), options.getReadTimeout(),
                options.withIsForceKeepAliveOff(), options.isForceChunkStreamMode());
    }
}
