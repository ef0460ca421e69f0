package com.naver.vapp.sticker.download;

import java.io.File;

/**
 * AsyncDownloader 형태에서 작동하는 callback
 */
public interface AsyncCallback<T> {
    /**
     * Callbacks are invoked from onPostExecute and onProgressUpdate, so they run on the UI thread.
     */
    void onStart();

    void onProgress(int progress);

    void onError(Exception error);

    void onComplete(T result);

    /**
     * No-op adapter, so callers override only the events they need.
     */
    public static class BaseCallback implements AsyncCallback<File> {

        @Override
        public void onStart() {
        }

        @Override
        public void onProgress(int progress) {
        }

        @Override
        public void onComplete(File result) {
        }

        @Override
        public void onError(Exception error) {
        }
    }
}
