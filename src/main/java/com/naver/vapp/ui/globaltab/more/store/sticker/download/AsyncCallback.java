package com.naver.vapp.ui.globaltab.more.store.sticker.download;

import java.io.File;

/**
 * Callback for one background task; all calls are made on the main thread through the AsyncTask
 * callbacks.
 */
public interface AsyncCallback<T> {

    void onStart();

    void onSuccess(T result);

    void onProgress(int progress);

    void onError(Exception e);

    /**
     * No-op base so callers override only the events they need.
     */
    class BaseCallback implements AsyncCallback<File> {

        @Override
        public void onStart() {

        }

        @Override
        public void onSuccess(File result) {

        }

        @Override
        public void onProgress(int progress) {

        }

        @Override
        public void onError(Exception e) {

        }
    }
}
