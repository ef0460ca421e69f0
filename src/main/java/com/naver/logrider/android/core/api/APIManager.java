package com.naver.logrider.android.core.api;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.annotation.WorkerThread;

import com.zentemex.hmac.security.client.MACManager;
import com.zentemex.hmac.util.Type;
import com.naver.logrider.android.core.LibraryExceptionManager;
import com.naver.logrider.android.property.APIProperty;
import com.naver.logrider.android.utils.CommonUtils;
import com.naver.logrider.android.utils.NetworkUtils;

import java.io.File;
import java.net.HttpURLConnection;
import java.util.Map;

/**
 * Sends log payloads to the configured API endpoint and maps each response to an APIResult. Calls
 * block, so they belong on a worker thread.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public class APIManager {

    private static final String LOG_TAG = APIManager.class.getSimpleName();

    /**
     * Writes the request body into a connection that has already been created.
     */
    public interface SendExecutor {
        void execute(@NonNull HttpURLConnection connection) throws Throwable;
    }

    /**
     * Reads the error stream of a failed response. Returns null when it is empty, so callers can
     * pass it on without checking.
     */
    @Nullable
    private String readBody(@NonNull HttpURLConnection connection) throws Throwable {
        String body = NetworkUtils.readErrorStream(connection, new byte[256]);
        if (CommonUtils.isStringEmpty(body)) {
            return null;
        }
        return body;
    }

    /**
     * Reads the normal response stream. Returns null when it is empty.
     */
    @Nullable
    private String readErrorBody(@NonNull HttpURLConnection connection) throws Throwable {
        String body = NetworkUtils.readInputStream(connection, new byte[256]);
        if (CommonUtils.isStringEmpty(body)) {
            return null;
        }
        return body;
    }

    /**
     * Only an integer result code equal to the success or invalid-request code gives a specific
     * result. An empty body, non-JSON, a missing key, a non-numeric code or any other code all
     * give UNKNOWN_ERR.
     */
    @NonNull
    private APIResult parseResult(@NonNull HttpURLConnection connection) throws Throwable {
        String body = readErrorBody(connection);
        if (CommonUtils.isStringEmpty(body)) {
            return APIResult.UNKNOWN_ERR;
        }

        Map<String, String> map = CommonUtils.jsonToStringMap(body);
        if (map == null || map.isEmpty()) {
            return APIResult.UNKNOWN_ERR;
        }

        String resultCodeString = map.get(APIProperty.resultCodeKey);
        if (resultCodeString != null) {
            try {
                int resultCode = Integer.parseInt(resultCodeString);
                if (APIProperty.successCode == resultCode) return APIResult.SUCCESS;
                if (APIProperty.failureCode == resultCode) return APIResult.INVALID_REQUEST;
            } catch (Throwable t) {
                LibraryExceptionManager.report(t);
            }
        }

        return APIResult.UNKNOWN_ERR;
    }

    @WorkerThread
    @NonNull
    private APIResult sendWithRetry(@NonNull SendExecutor sendExecutor, int retryCount) {
        HttpURLConnection connection = null;
        try {
            // When the gateway is used, the URL is signed through MACManager. Otherwise the plain
            // API URL is used.
            boolean useGateway = APIProperty.useGateway;
            String url = useGateway ? MACManager.signWithType(APIProperty.serverUrl, Type.KEY, "YOUR_HMAC_KEY") : APIProperty.serverUrl;
            connection = ConnectionFactory.createConnection(url);
            sendExecutor.execute(connection);

            int statusCode = connection.getResponseCode();
            // A non-OK status is returned as NETWORK_ERR and is never retried.
            if (statusCode != APIProperty.httpOkCode) {
                // Gateway rejected the signed request: resync the clock with the server
                if (statusCode == HttpURLConnection.HTTP_FORBIDDEN
                        && APIProperty.useGateway
                        && GatewayErrorParser.isGatewayError(readBody(connection))) {
                    // This blocks until the time sync finishes, so the next signed request uses
                    // the corrected time. The current attempt still fails.
                    MACManagerHelper.syncServerTime();
                }
                return APIResult.NETWORK_ERR;
            }

            APIResult result = parseResult(connection);

            // Only UNKNOWN_ERR from an OK response is retried. The check is <=, so starting at 0
            // with maxRetryCount 2 allows up to 3 retries, 4 sends in total.
            if (APIResult.UNKNOWN_ERR == result && retryCount <= APIProperty.maxRetryCount) {
                // Each retry runs on a fresh connection. This one is disconnected in finally once
                // the recursive call returns.
                return sendWithRetry(sendExecutor, ++retryCount);
            }

            return result;
        } catch (Throwable t) {
            LibraryExceptionManager.report(t);
            return APIResult.UNKNOWN_ERR;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    @WorkerThread
    @NonNull
    private APIResult sendAndLog(@NonNull SendExecutor sendExecutor, int retryCount) {
        APIResult result = sendWithRetry(sendExecutor, retryCount);
        Log.d(LOG_TAG, "### send : " + result);
        return result;
    }

    @WorkerThread
    @NonNull
    public APIResult sendFile(@NonNull File file) {
        // Both senders start with retryCount 0 and wrap the body in the same header and footer.
        return sendAndLog(connection -> {
            Sender.sendTextFile(connection, file, LogFormatHelper.buildHeader(), LogFormatHelper.buildFooter());
        }, 0);
    }

    @WorkerThread
    @NonNull
    public APIResult sendString(@NonNull String message) {
        return sendAndLog(connection -> {
            Sender.sendString(connection, message, LogFormatHelper.buildHeader(), LogFormatHelper.buildFooter());
        }, 0);
    }
}
