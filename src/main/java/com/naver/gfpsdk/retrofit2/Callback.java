package com.naver.gfpsdk.retrofit2;

/**
 * Communicates responses and non-HTTP errors from a {@link Call} that was executed asynchronously.
 */
public interface Callback<T> {
    /**
     * Invoked for responses to a {@link Call}.
     */
    void onResponse(Call<T> call, Response<T> response);

    /**
     * Invoked for a received non-HTTP error.
     */
    void onFailure(Call<T> call, Throwable t);
}
