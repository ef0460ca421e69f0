package com.naver.vapp.sticker;

/**
 * Outcome of a download: the data it produced, or the error that stopped it.
 */
public class DownloadResult<T> {
    private final T data;
    private final Exception error;

    public DownloadResult(T data, Exception error) {
        this.data = data;
        this.error = error;
    }

    public T getData() {
        return data;
    }

    public Exception getError() {
        return error;
    }

    public boolean hasError() {
        return error != null;
    }
}
