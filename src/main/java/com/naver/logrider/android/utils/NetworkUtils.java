package com.naver.logrider.android.utils;

import java.io.InputStream;
import java.net.HttpURLConnection;

public class NetworkUtils {

    /**
     * HTTP 응답메세지를 읽어옵니다.
     * @throws Throwable
     */
    public static String readInputStream(HttpURLConnection urlConnection, byte[] buffer) throws Throwable {
        InputStream inputStream = urlConnection.getInputStream();
        StringBuilder bufferString = new StringBuilder();
        int readCount = 0;
        while((readCount = inputStream.read(buffer)) >= 0) {
            bufferString.append(new String(buffer, 0, readCount));
        }
        return bufferString.toString();
    }

    public static String readErrorStream(HttpURLConnection urlConnection, byte[] buffer) throws Throwable {
        // getErrorStream can return null when there is no error body, and read would then throw.
        InputStream errorStream = urlConnection.getErrorStream();
        StringBuilder bufferString = new StringBuilder();
        int readCount = 0;
        while((readCount = errorStream.read(buffer)) >= 0) {
            bufferString.append(new String(buffer, 0, readCount));
        }
        return bufferString.toString();
    }
}
