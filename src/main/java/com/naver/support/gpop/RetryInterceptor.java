/*
 * Wraps each request in a loop. The loop returns as soon as a response is 2xx or the retries are
 * used up. Otherwise it closes the response or swallows the IOException, then sleeps before the
 * next attempt. Example with retryCount 2, retryDelay 1000 and backoffDelay 500: it waits 1000 ms,
 * then 1500 ms, and then returns the third response, even a non-2xx one.
 */
package com.naver.support.gpop;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Resends a Gpop request that fails or gets a non-2xx answer, up to retryCount more times. The n-th
 * retry waits retryDelay + (n - 1) * backoffDelay milliseconds.
 */
public class RetryInterceptor implements Interceptor {
    private final int retryCount;
    private final long retryDelay;
    private final float backoffDelay;

    public RetryInterceptor(int retryCount, long retryDelay, float backoffDelay) {
        this.retryCount = retryCount;
        this.retryDelay = retryDelay;
        this.backoffDelay = backoffDelay;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        for (int attempt = 0; ; attempt++) {
            try {
                Response response = chain.proceed(request);
                if (response.isSuccessful() || attempt >= retryCount) {
                    return response;
                }
                // Closing the unsuccessful response releases its connection before the resend.
                response.close();
            } catch (IOException e) {
                if (attempt >= retryCount) {
                    throw e;
                }
            }
            try {
                // The float product is truncated to whole milliseconds, so 1 * 500.7 adds 500.
                Thread.sleep(retryDelay + (long) (attempt * backoffDelay));
            } catch (InterruptedException e) {
                // An interrupted wait ends the call as an IOException, which the caller sees as a
                // network failure.
                throw new IOException(e);
            }
        }
    }
}
