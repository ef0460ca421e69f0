package com.nhncorp.nstatlog.httpclient;

import com.nhncorp.nstatlog.util.EncodeUtils;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URL;
import java.util.Map;

/**
 * JDK의 HttpURLConnection을 이용하여 http 요청을 하는 클래스이다.
 */
public class JdkHttpUrlConnector implements HttpConnector {
    private int connectTimeout;
    private int readTimeout;
    private boolean forceChunkStreamMode;
    
    /**
     * A chunk size of 0 lets HttpURLConnection choose its default chunk length.
     */
    private static final int DEFAULT_CHUNK_SIZE = 0; // 0으로 설정할 경우 디폴트 값으로 설정됨
    private int chunkSize = DEFAULT_CHUNK_SIZE;
    
    public JdkHttpUrlConnector(int connectTimeout, int readTimeout) {
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
    }
    
    /**
     * forceKeepAliveOff is not stored; it acts right away.
     */
    public JdkHttpUrlConnector(int connectTimeout, int readTimeout, boolean forceKeepAliveOff, boolean forceChunkStreamMode) {
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
        this.forceChunkStreamMode = forceChunkStreamMode;
        if (forceKeepAliveOff) {
            // This is a JVM-wide system property, so it affects every HttpURLConnection in the
            // process and is never set back.
            System.setProperty("http.keepAlive", "false");
        }
    }
    
    @Override
    public HttpResponseEntity get(String url) throws IOException {
        URL urlObject = new URL(url);
        HttpURLConnection urlConnection = (HttpURLConnection) urlObject.openConnection();
        
        return get(urlConnection);
    }

    private HttpResponseEntity get(HttpURLConnection urlConnection) throws ProtocolException {
        urlConnection.setRequestMethod("GET");
        urlConnection.setConnectTimeout(connectTimeout);
        urlConnection.setReadTimeout(readTimeout);
        // GET follows redirects; POST below does not.
        urlConnection.setInstanceFollowRedirects(true);
        
        setChunkedStreamMode(urlConnection);
        
        return new JdkUrlConnectionResponseEntity(urlConnection);
    }

    @Override
    public HttpResponseEntity post(String url, Map<String, Object> params) throws IOException {
        URL urlObject = new URL(url);
        HttpURLConnection urlConnection = (HttpURLConnection) urlObject.openConnection();
     
        // Output must be enabled before getOutputStream is called, or the body cannot be written.
        urlConnection.setDoOutput(true);
        urlConnection.setRequestMethod("POST");
        urlConnection.setRequestProperty("Content-Type","application/x-www-form-urlencoded");
        urlConnection.setConnectTimeout(connectTimeout);
        urlConnection.setReadTimeout(readTimeout);
        urlConnection.setInstanceFollowRedirects(false);
        
        setChunkedStreamMode(urlConnection);

        if (params != null) {
            String encodedParams = encodeString(params);

            // getBytes() uses the platform default charset; the form is ASCII after URL encoding.
            byte[] requestData = encodedParams.getBytes();
            copy(requestData, urlConnection.getOutputStream());
        }

        return new JdkUrlConnectionResponseEntity(urlConnection);
    }

    /**
     * Always closes out, even when write fails; a close error is ignored so any write error is the
     * one that propagates.
     */
    public static void copy(byte[] in, OutputStream out) throws IOException {
        try {
            out.write(in);
        } finally {
            try {
                out.close();
            } catch (IOException ex) {
                // ignore
            }
        }
    }

    /**
     * Only applies when forced; otherwise the connection picks its own body framing.
     */
    private void setChunkedStreamMode(HttpURLConnection urlConnection) {
        if (forceChunkStreamMode) {
            urlConnection.setChunkedStreamingMode(chunkSize);
        }
    }

    /**
     * Entries with null values are skipped. Each pair ends with '&', so the result has a trailing
     * '&' (empty for an empty map), and pair order follows the map's iteration order.
     */
    private String encodeString(Map<String,Object> params) {
        StringBuilder builder = new StringBuilder(256);
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            Object value = entry.getValue();
            if (value == null) continue;
            
            String key = EncodeUtils.encodeUtf8(entry.getKey());
            String enValue = EncodeUtils.encodeUtf8(value.toString());

            builder.append(key).append("=").append(enValue).append("&");
        }

        return builder.toString();
    }

    @Override
    public HttpResponseEntity getWithHeaders(String url, Map<String, Object> headers) throws IOException {
        URL urlObject = new URL(url);
        HttpURLConnection urlConnection = (HttpURLConnection) urlObject.openConnection();
        
        // Headers are set before get() fixes the method and timeouts; null values are left out,
        // and a null map throws.
        for(Map.Entry<String, Object> entry : headers.entrySet()) {
            Object value = entry.getValue();
            if (value != null) {
                urlConnection.setRequestProperty(entry.getKey(), value.toString());
            }
        }
        
        return get(urlConnection);
    }
}
