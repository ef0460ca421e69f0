package com.nhn.android.navernotice;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;

import com.nhn.android.log.Logger;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * Runs GET and POST requests one at a time on its own HandlerThread. Listener callbacks run on
 * that thread, not the caller's.
 */
public class HttpSender {
    private static final boolean DEBUG = false;
    /**
     * Marks "no priority given", so the thread keeps its default priority.
     */
    private static final int INVALID_INT_VALUE = -1;
    private static final String LOG_TAG = "HttpSender";
    private static final String HTTP_HEADER_REFERER = "Referer";
    private static final String HTTP_HEADER_USER_AGENT = "User-Agent";
    private static final int HTTP_CONNECT_TIMEOUT = 10000;
    private static final int HTTP_READ_TIMEOUT = 10000;
    private static final int GET_METHOD = 0;
    private static final int POST_METHOD = 1;

    public interface Listener {
        void onSuccess(String url, InputStream inputStream);
        void onFailure(String url);
    }

    public String threadName;
    private Handler threadHandler;
    private HandlerThread workerThread;
    public int threadPriority;
    public Listener listener;
    private String userAgent;
    private String referer;
    private String cookie;

    public HttpSender(Listener listener, String threadName) {
        this(INVALID_INT_VALUE, listener, threadName);
    }

    public HttpSender(int threadPriority, Listener listener, String threadName) {
        this.threadPriority = threadPriority;
        this.listener = listener;
        this.threadName = threadName;
        startThread();
    }

    private void startThread() {
        workerThread = new HandlerThread(threadName);

        if (threadPriority != INVALID_INT_VALUE) {
            workerThread.setPriority(threadPriority);
        }

        workerThread.start();

        threadHandler = new Handler(workerThread.getLooper()) {
            @Override
            public void handleMessage (Message msg) {
                // Any `what` other than GET_METHOD is read as a POST with a two-element array:
                // URL, then body.
                if (msg.what == GET_METHOD) {
                    doGet((String) msg.obj);
                } else {
                    String[] getScreenURLPostMessages = (String[]) msg.obj;
                    doPost(getScreenURLPostMessages[0], getScreenURLPostMessages[1]);
                }
            }
        };
    }

    public void cancelAllRequests() {
        try {
            threadHandler.removeCallbacksAndMessages(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Queued requests use `what` values GET_METHOD (0) or POST_METHOD (1), so those are the IDs
     * that match here.
     */
    public void cancelRequest(int requestID) {
        try {
            threadHandler.removeMessages(requestID);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private HttpURLConnection openConnection(String messageID) {
        HttpURLConnection urlConnection = null;
        try {
            URL url = new URL(messageID);
            urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setConnectTimeout(HTTP_CONNECT_TIMEOUT);
            urlConnection.setReadTimeout(HTTP_READ_TIMEOUT);
            urlConnection.setDefaultUseCaches(false);
            urlConnection.setUseCaches(false);

            if (userAgent != null) {
                urlConnection.setRequestProperty(HTTP_HEADER_USER_AGENT, userAgent);
            }

            if (referer != null) {
                urlConnection.setRequestProperty(HTTP_HEADER_REFERER, referer);
            }
        } catch (MalformedURLException e) {
            Logger.e(LOG_TAG, e.getMessage(), e);
            return null;
        } catch (IOException e) {
            Logger.e(LOG_TAG, e.getMessage(), e);
            return null;
        } finally {
            // This finally also runs on success, so the returned connection has already had
            // disconnect() called. Later calls reopen it from its stored settings.
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }

        return urlConnection;
    }

    public void requestSendByGetMethod(String messageID) {
        Message.obtain(threadHandler, GET_METHOD, messageID).sendToTarget();
    }

    public void doGet(String messageID) {
        if (messageID == null) {
            return;
        }

        HttpURLConnection urlConnection = openConnection(messageID);
        if (urlConnection == null) {
            if (listener != null) {
                listener.onFailure(messageID);
            }

            return;
        }

        InputStream inputStream = null;

        try {
            // For an error status, getInputStream throws, so the failure goes through the
            // IOException path rather than processResponse.
            inputStream = urlConnection.getInputStream();
            int responseCode = urlConnection.getResponseCode();

            // The stream is closed right after the listener returns, so onSuccess must read it
            // synchronously.
            processResponse(messageID, responseCode, inputStream);
        } catch (IOException e) {
            Logger.e(LOG_TAG, e.getMessage(), e);

            if (listener != null) {
                listener.onFailure(messageID);
            }
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void requestSendByPostMethod(String messageID, String content) {
        String[] postMessage = new String[]{messageID, content};
        Message.obtain(threadHandler, POST_METHOD, postMessage).sendToTarget();
    }

    public void doPost(String messageID, String postContent) {
        if (messageID == null) {
            return;
        }

        HttpURLConnection urlConnection = openConnection(messageID);
        if (urlConnection == null) {
            if (listener != null) {
                listener.onFailure(messageID);
            }

            return;
        }

        InputStream inputStream = null;

        try {
            setPostRequestHeader(urlConnection);
            urlConnection.setDoOutput(true);

            // With a null body, no body is written, but the form Content-Type is still sent.
            if (postContent != null) {
                byte[] messageBytes = postContent.getBytes("UTF-8");
                // The length is in bytes, not characters; for example "a=é" is 4 UTF-8 bytes.
                urlConnection.setFixedLengthStreamingMode(messageBytes.length);
                writePostContent(urlConnection.getOutputStream(), messageBytes);
            }

            inputStream = urlConnection.getInputStream();
            int responseCode = urlConnection.getResponseCode();

            processResponse(messageID, responseCode, inputStream);
        } catch (IOException e) {
            Logger.e(LOG_TAG, e.getMessage(), e);

            if (listener != null) {
                listener.onFailure(messageID);
            }
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void processResponse(String messageID, int responseCode, InputStream inputStream) {
        if (responseCode == HttpURLConnection.HTTP_OK) {
            callBackOnSuccess(messageID, inputStream);
        } else {
            callBackOnFailure(messageID, responseCode);
        }
    }

    private void writePostContent(OutputStream outputStream, byte[] messageBytes) throws IOException {
        BufferedOutputStream dataOutputStream = new BufferedOutputStream(outputStream);
        dataOutputStream.write(messageBytes, 0, messageBytes.length);
        dataOutputStream.flush();
        dataOutputStream.close();
    }

    private void setPostRequestHeader(HttpURLConnection urlConnection) {
        urlConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");

        // Cookie is sent on POST only; GET requests never carry it.
        if (!TextUtils.isEmpty(cookie)) {
            urlConnection.setRequestProperty("Cookie", cookie);
        }
    }

    private void callBackOnSuccess(String url, InputStream inputStream) {
        if (listener != null) {
            listener.onSuccess(url, inputStream);
        }
    }

    private void callBackOnFailure(String url, int responseCode) {
        if (listener != null) {
            listener.onFailure(url);
        }
    }

    /**
     * Queued requests are dropped, and no further requests run after this.
     */
    public void quit() {
        workerThread.quit();
    }

    public void setReferer(String referer) {
        this.referer = referer;
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    public void setCookie(String cookie) {
        this.cookie = cookie;
    }
}
