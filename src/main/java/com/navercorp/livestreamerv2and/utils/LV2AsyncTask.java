package com.navercorp.livestreamerv2and.utils;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

public abstract class LV2AsyncTask  {
    public Handler handler;

    /**
     * Background에서 동작할 부분입니다.
     */
    public abstract void runInBackground();

    /**
     * Background task 가 시작되면 호출됩니다.
     */
    public void onTaskStarted() {

    }

    /**
     * Background task가 완료되면 호출됩니다.
     */
    public void onTaskFinished() {

    }

    /**
     * Background task를 실행합니다.
     */
    public void execute() {
        // Runs on the shared thread pool, so several tasks may run at the same time. An AsyncTask
        // can be executed once, so a second execute() on the same instance throws.
        backgroundTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * UI 등을 엑세스하기 위해 Main Thread에서 동작시킵니다.
     */
    public final void runOnMainThread(Runnable runnable) {
        // The Handler is bound to the main Looper, so this posts to the main thread
        // from any calling thread, including the pool thread that runs runInBackground.
        handler = new Handler(Looper.getMainLooper());
        handler.post(runnable);
    }

    @SuppressLint("StaticFieldLeak")
    public AsyncTask<Void, Void, Void> backgroundTask = new AsyncTask<Void, Void, Void>() {
        @Override
        public Void doInBackground(Void... params) {
            runInBackground();
            return null;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            onTaskStarted();
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            onTaskFinished();
        }
    };
}
