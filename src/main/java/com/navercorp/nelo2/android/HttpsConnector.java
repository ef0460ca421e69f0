package com.navercorp.nelo2.android;

import android.annotation.SuppressLint;
import android.net.http.AndroidHttpClient;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.util.Patterns;

import com.navercorp.nelo2.android.exception.Nelo2Exception;
import com.navercorp.nelo2.android.util.IOUtils;
import com.navercorp.nelo2.android.util.LogUtil;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.net.ssl.HttpsURLConnection;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.json.JSONObject;

/**
 * Picks a transport by API level: AndroidHttpClient on 8 and below, HttpsURLConnection above 8.
 */
public class HttpsConnector implements Nelo2Connector {
    private static final String TAG = "[NELO2] HttpsConnector";

    private final String host;

    private boolean debug = false;
    /**
     * Flips to true once, when the delayed closer runs; later close() calls then only log.
     */
    public AtomicBoolean closed = new AtomicBoolean(false);

    private Timer timer = null;
    private TimerTask closer = null;
    /**
     * Delay in milliseconds, 10 * 1000 = 10 seconds, between close() and the actual dispose().
     */
    private int waitClosedTime = 10 * 1000;

    public HttpsURLConnection httpsURLConnection = null;
    public AndroidHttpClient androidHttpClient = null;

    public HttpsConnector(String host) throws Exception {
        this.host = host;
        LogUtil.printDebugLog(debug, TAG, "[HttpsConnector] host : " + host);
        // Daemon timer, so a pending closer never keeps the process alive.
        timer = new Timer(true);
        closed.set(false);
    }

    private boolean checkUrl(String host) {
        if (TextUtils.isEmpty(host)) {
            return false;
        }
        return Patterns.WEB_URL.matcher(convertHttpToHttps(host)).matches();
    }

    private String convertHttpToHttps(String host) {
        return host.replace("http://", "https://");
    }

    @SuppressLint("NewApi")
    private void initHttpsClientFactory() {
        // The client is built once and reused; a failure here leaves it null, so the send below
        // ends in the caught exception path.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
            try {
                if (androidHttpClient == null) {
                    androidHttpClient = AndroidHttpClient.newInstance("Android");
                    HttpParams httpParameters = androidHttpClient.getParams();
                    HttpConnectionParams.setConnectionTimeout(httpParameters, 5 * 1000);
                    HttpConnectionParams.setSoTimeout(httpParameters, 5 * 1000);
                }
            } catch (Exception e) {
                Log.e(TAG, "[initHttpsClientFactory] Exception occur : " + e.getMessage());
            }
        } else {
            // A fresh connection is opened for every send, because each send disconnects it when
            // done.
            try {
                URL url = new URL(host);
                httpsURLConnection = (HttpsURLConnection) url.openConnection();
                httpsURLConnection.setRequestMethod("POST");
                httpsURLConnection.setConnectTimeout(5 * 1000);
                httpsURLConnection.setReadTimeout(5 * 1000);
                httpsURLConnection.setDoOutput(true);
                // Zero picks the default chunk size, so the body length need not be known before
                // writing.
                httpsURLConnection.setChunkedStreamingMode(0);
                httpsURLConnection.setRequestProperty("Accept", "application/json");
                httpsURLConnection.setRequestProperty("Content-type", "application/json");
            } catch (MalformedURLException e) {
                Log.e(TAG, "[initHttpsClientFactory] MalformedURLException occur : " + e.getMessage());
            } catch (IOException e) {
                Log.e(TAG, "[initHttpsClientFactory] IOException occur : " + e.getMessage());
            }
        }
    }

    private int sendMessageByHttps(String urlParameters) {
        // Stays 500 on any exception, so the caller treats a failed send like a server error.
        int responseCode = 500;

        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
            HttpResponse res;
            try {
                HttpPost post = new HttpPost(host);
                post.setEntity(new StringEntity(urlParameters, "UTF-8"));
                post.setHeader("Accept", "application/json");
                post.setHeader("Content-type", "application/json");

                res = androidHttpClient.execute(post);
                // The response body is consumed so the client's connection can be reused for the
                // next post.
                res.getEntity().consumeContent();
                responseCode = res.getStatusLine().getStatusCode();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            OutputStreamWriter outputStreamWriter = null;
            OutputStream outputStream = null;
            BufferedWriter writer = null;
            try {
                outputStream = httpsURLConnection.getOutputStream();
                outputStreamWriter = new OutputStreamWriter(outputStream, "UTF-8");
                writer = new BufferedWriter(outputStreamWriter);
                writer.write(urlParameters);
                writer.flush();
                // Runs after the body is written; getResponseCode() then waits for the server's
                // reply.
                httpsURLConnection.connect();
                responseCode = httpsURLConnection.getResponseCode();
            } catch (IOException e) {
                Log.e(TAG, Thread.currentThread().getName() + "[sendMessageByHttps] IOException occur : " + e.getMessage());
                e.printStackTrace();
            } finally {
                IOUtils.closeQuietly(writer);
                IOUtils.closeQuietly(outputStreamWriter);
                IOUtils.closeQuietly(outputStream);
                // Disconnects every time, even on failure; a later send must reopen through
                // initHttpsClientFactory().
                httpsURLConnection.disconnect();
            }
        }

        return responseCode;
    }


    @SuppressWarnings("rawtypes")
    private String thriftEventToJSONString(NeloEvent event) {
        java.util.HashMap jsonObjectMap = new java.util.HashMap();
        JSONObject json = null;
        try {
            jsonObjectMap.put("projectName", event.getProjectName());
            jsonObjectMap.put("projectVersion", event.getProjectVersion());
            jsonObjectMap.put("sendTime", String.valueOf(event.getSendTime()));
            jsonObjectMap.put("body", event.getBody());
            jsonObjectMap.put("host", event.getHost());
            jsonObjectMap.put("logSource", event.getLogSource());
            jsonObjectMap.put("logType", event.getLogType());

            // Custom fields go in after the fixed keys, so a field with the same name replaces the
            // fixed value.
            for (Map.Entry<String, String> entry : event.getFields().entrySet()) {
                jsonObjectMap.put(entry.getKey(), entry.getValue());
            }

            json = new JSONObject(jsonObjectMap);

            if(event.getNdkDump() != null) {
                // NO_WRAP keeps the encoded dump on one line with no line breaks inside the JSON
                // string.
                String ndkDumpBase64Encoded = Base64.encodeToString(event.getNdkDump(), Base64.NO_WRAP);
                json.put("DmpData", ndkDumpBase64Encoded);
            }

        } catch (Exception e) {
            Log.e(TAG, "[thriftEventToJSONString] error occur : " + e.getMessage());
            jsonObjectMap.clear();
            json = new JSONObject(jsonObjectMap);
        }

        return json.toString();
    }

    @Override
    public synchronized void close() {
        try {
            // A repeated close() before the closer has fired replaces the pending task and
            // restarts the 10-second wait.
            if (!closed.get() && timer != null) {
                LogUtil.printDebugLog(debug, TAG, "[HttpsConnector] close (" + System.currentTimeMillis() + ") called close");

                if (closer != null) {
                    closer.cancel();
                    closer = null;
                }
                closer = new TimerTask() {
                    @Override
                    public void run() {
                        try {
                            // compareAndSet makes sure dispose() runs at most once from the timer.
                            if (closed.compareAndSet(false, true)) {
                                LogUtil.printDebugLog(debug, TAG, "[HttpsConnector] TimerTask run : dispose()");
                                dispose();
                            }
                        } catch (Exception e) {
                            Log.e(TAG, "[HttpsConnector] Close http error occur : " + e.getMessage());
                        }
                    }
                };
                timer.schedule(closer, waitClosedTime);

            } else {
                LogUtil.printDebugLog(debug, TAG, "[HttpsConnector] close (" + System.currentTimeMillis() + ") called close  : already Closed");
            }
        } catch (Exception e) {
            Log.e(TAG, "[HttpsConnector] close occur error : " + e.toString() + " / " + e.getMessage());
            Log.e(TAG, "[HttpsConnector] force close transport");
            // When scheduling fails, resources are released at once with no delay.
            dispose();
        }
    }

    @SuppressLint("NewApi")
    @Override
    public synchronized void dispose() {
        // Only the connection is closed here; on API 8 and below the AndroidHttpClient stays
        // unclosed.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.FROYO) {
            if (httpsURLConnection != null) {
                httpsURLConnection.disconnect();
            }
        }

        if (timer != null) {
            // After this the timer is null, so later close() calls take the already-closed branch.
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public synchronized boolean isOpen() {
        return this.isValid();
    }

    /**
     * True once the transport for this API level has been created, not when a request has
     * succeeded.
     */
    @Override
    public boolean isValid() {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
            if (androidHttpClient != null) {
                return true;
            }
        } else {
            if (httpsURLConnection != null) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void sendMessage(NeloEvent event, boolean quietly) throws Nelo2Exception {
        try {
            LogUtil.printDebugLog(debug, TAG, "[ThriftConnector] sendMessage start");
            // Runs before each send and sets up the transport the send below uses.
            initHttpsClientFactory();
            String urlParameters = thriftEventToJSONString(event);
            int responseCode = sendMessageByHttps(urlParameters);
            // Only 200 counts as success; any other 2xx status is also treated as a failure.
            if (responseCode != 200) {
                if (!quietly) {
                    Log.e(TAG, "[HttpsConnector] sendMessage (" + System.currentTimeMillis() + ") send failed..  Error occur : " + responseCode);
                }
                throw new Nelo2Exception("[HttpsConnector] sendMessage Send failed..   throw Nelo2Exception : Error occur : " + responseCode);
            } else {
                LogUtil.printDebugLog(debug, TAG, "[HttpsConnector] sendMessage (" + System.currentTimeMillis() + ") send succeed..");
            }
        } catch (Exception e) {
            Log.e(TAG, "[HttpsConnector] sendMessage (" + System.currentTimeMillis() + ") send failed..   Exception : " + e.toString() + " / message : " + e.getMessage());
            if (e instanceof Nelo2Exception) {
                throw (Nelo2Exception) e;
            }
            throw new Nelo2Exception("[HttpsConnector] sendMessage Send failed..   throw Nelo2Exception : " + e.toString());
        }
    }
}
