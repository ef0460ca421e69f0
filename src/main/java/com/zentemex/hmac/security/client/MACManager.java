package com.zentemex.hmac.security.client;

import com.zentemex.hmac.security.HmacUtil;
import com.zentemex.hmac.util.Type;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import javax.crypto.Mac;

public class MACManager {

    private static final int POOL_SIZE = 2;
    private static final int DEFAULT_CONNECT_TIMEOUT = 30000;
    private static final int DEFAULT_READ_TIMEOUT = 30000;

    // 1000 * 60 * 10 = 600,000 , 10분
    private static final long DEFAULT_TIME_THRESHOLD = 1000 * 60 * 10;

    private static final String TIME_SERVER_URL = "https://global.apis.example/currentTime";
    private static final String KEY_FILE_PATH = "/NHNAPIGatewayKey.properties";

    private static final long NO_OFFSET = 0L;
    private static Mac mac;
    private static final Object LOCK = new Object();
    private static int connectTimeout = DEFAULT_CONNECT_TIMEOUT;
    private static int readTimeout = DEFAULT_READ_TIMEOUT;
    private static long timeThreshold = DEFAULT_TIME_THRESHOLD;
    private static String timeUrl = TIME_SERVER_URL;
    private static volatile boolean fetchInProgress;
    public  static Future<Long> offsetFuture;
    public static long serverOffset;

    public static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(POOL_SIZE);

    public static String getTimeUrl() {
        return timeUrl;
    }

    public static int getConnectTimeout() {
        return connectTimeout;
    }

    public static int getReadTimeout() {
        return readTimeout;
    }

    public static String readResponse(HttpURLConnection connection, String charset) throws IOException {
        return readBody(connection, charset);
    }

    public static long getTimeThreshold() {
        return timeThreshold;
    }

    public static boolean setFetchInProgress(boolean inProgress) {
        fetchInProgress = inProgress;
        return inProgress;
    }

    private static void updateOffset(long serverTime) {
        long offset = serverTime - System.currentTimeMillis();
        // Only a server clock ahead of or behind local time by more than the threshold is kept.
        // With the 600,000 ms default, 700,000 ahead keeps 700,000, 500,000 ahead gives 0, and
        // 700,000 behind keeps -700,000.
        if (Math.abs(offset) > MACManager.timeThreshold) {
            serverOffset = offset;
        } else {
            serverOffset = NO_OFFSET;
        }
    }

    private static Future<Long> fetchServerTime() {
        // Set before submitting, so a concurrent requestServerTime returns the pending future
        // instead of starting a second fetch.
        fetchInProgress = true;

        try {
            // Stored so requestServerTime can hand the same future to callers while this fetch
            // runs.
            return offsetFuture = EXECUTOR.submit(new Callable<Long>() {
                @Override
                public Long call() throws Exception {

                    HttpURLConnection connection = null;

                    try {
                        // 타임 서버에 Request를 요청한다.
                        connection = (HttpURLConnection) new URL(MACManager.getTimeUrl()).openConnection();
                        connection.setConnectTimeout(getConnectTimeout());
                        connection.setReadTimeout(getReadTimeout());

                        // Response를 처리한다.
                        long serverTime = Long.parseLong(MACManager.readResponse(connection, "UTF-8"));

                        // 서버Offset 저장한다.
                        updateOffset(serverTime);

                        return serverOffset;
                    } finally {
                        // Cleared in finally so a failed connect, read or parse still allows a
                        // later fetch.
                        setFetchInProgress(false);

                        if (connection != null) {
                            connection.disconnect();
                        }
                    }
                }
            });
        } catch (Exception e) {
            // Reached when the executor rejects the task. The flag is reset and callers receive
            // null rather than a future.
            fetchInProgress = false;
            e.printStackTrace();
            return null;
        }
    }

    public static int getConnectTimeoutMillis() {
        return connectTimeout;
    }

    public static long getTimeThresholdMillis() {
        return timeThreshold;
    }

    public static String signWithOffset(String signUrl)throws Exception{

        // Loads the default key file on first use. Once a Mac is set, later init calls keep it.
        if(mac == null) initDefaultMac();

        return HmacUtil.signUrlWithOffset(mac, signUrl, serverOffset);
    }

    public static String signAt(String signUrl, long timestamp)throws Exception{

        if(mac == null) initDefaultMac();

        return HmacUtil.signUrlAt(mac, signUrl, timestamp);
    }

    public static String signWithType(String signUrl, Type type, String secretOrSource)throws Exception{

        // Builds a new Mac on every call, separate from the shared one and its lock.
        return HmacUtil.signUrlWithOffset(type.getMac(secretOrSource), signUrl, serverOffset);
    }

    public static String signWithTypeAt(String signUrl, Type type, String secretOrSource, long timestamp)throws Exception{

        return HmacUtil.signUrlAt(type.getMac(secretOrSource), signUrl, timestamp);
    }

    public static int getReadTimeoutMillis() {
        return readTimeout;
    }

    public static String getTimeServerUrl() {
        return timeUrl;
    }

    public static void initDefaultMac()throws Exception{

        initMac(Type.FILE, KEY_FILE_PATH);
    }

    public static void initMac(Type type, String secretOrSource)throws Exception{

        synchronized (LOCK) {

            // Only the first initialisation takes effect. A later call with another key or source
            // is ignored.
            if(mac == null){
                mac = type.getMac(secretOrSource);
            }
        }
    }

    public static void setConnectTimeout(int timeout) {
        connectTimeout = timeout;
    }

    public static void setTimeThreshold(long threshold) {
        timeThreshold = threshold;
    }

    public static void setReadTimeout(int timeout) {
        readTimeout = timeout;
    }

    public static void setTimeUrl(String url) {
        timeUrl = url;
    }

    public static void setServerTime(long timeMillis) {
        updateOffset(timeMillis);
    }

    public static Future<Long> requestServerTime() {
        // While a fetch runs, the earlier future is returned. This may be null if submission
        // failed.
        if (fetchInProgress) {
            return offsetFuture;
        }

        return fetchServerTime();
    }

    public static Future<Long> configure(int connectTimeout, int readTimeout) {
        // The task reads the timeouts when it opens its connection, so a fetch started here uses
        // these values.
        setConnectTimeout(connectTimeout);
        setReadTimeout(readTimeout);
        return requestServerTime();
    }

    private static String readBody(HttpURLConnection connection, String charset) throws IOException {

        InputStream input = null;

        try {
            input = connection.getInputStream();
            Reader reader = new InputStreamReader(input, charset);

            StringBuffer sb = new StringBuffer();
            char[] buffer = new char[1024];
            for (;;) {
                int read = reader.read(buffer);
                // Reads to end of stream, so the whole response body is returned.
                if (read == -1)
                    break;
                String s = new String(buffer, 0, read);
                sb.append(s);
            }
            return sb.toString();
        } finally {
            try {
                if (input != null)
                    input.close();
            } catch (IOException e) { }
        }
    }
}
