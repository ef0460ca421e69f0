package com.naver.logrider.android.utils;

import android.app.Application;

public class NetworkCheckerWrapper {

    private static final String TAG = "NetworkCheckerWrapper";

    private static NetworkCheckerWrapper instance;

    private static Object lock = new Object();

    private NetworkCheckerWrapper() {}

    /**
     * Double-checked locking, but instance is not volatile, so another thread may see it before
     * construction finishes.
     */
    public static NetworkCheckerWrapper getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new NetworkCheckerWrapper();
                }
            }
        }
        return instance;
    }

    /**
     * Holds the Application until clearApplication is called; checks return false while it is
     * null.
     */
    private Application application = null;

    public void clearApplication() {
        this.application = null;
    }

    public void setApplication(Application application) {
        this.application = application;
    }

    public boolean isNetworkAvailable() {
        if(this.application == null) {
            return false;
        }
        return NetworkChecker.isNetworkAvailable(this.application);
    }
}
