package com.naver.gfpsdk.provider;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Process-wide gate around MobileAds initialization: it runs at most once and queues callers until
 * it completes.
 */
public class DfpInitializer implements OnInitializationCompleteListener {
    public static class InstanceHelper {
        /**
         * Holder class, so the single instance is created lazily when getInstance is first called.
         */
        private static final DfpInitializer INSTANCE = new DfpInitializer();

        private InstanceHelper() {}
    }

    public static DfpInitializer getInstance() {
        return InstanceHelper.INSTANCE;
    }

    public interface DfpInitializedListener {
        void onInitializedCompleted();
    }

    @VisibleForTesting
    public boolean isInitializing;
    @VisibleForTesting
    public boolean isInitialized;
    @VisibleForTesting
    public List<DfpInitializedListener> initializedListeners;

    private DfpInitializer() {
        isInitializing = false;
        isInitialized = false;
        initializedListeners = new ArrayList<>();
    }

    public ProviderConfiguration.InitializationStatus getCurrentInitializationStatus() {
        // INITIALIZING is checked first; the two flags are never both true after completion.
        if (isInitializing) {
            return ProviderConfiguration.InitializationStatus.INITIALIZING;
        }

        if (isInitialized) {
            return ProviderConfiguration.InitializationStatus.INITIALIZED;
        }

        return ProviderConfiguration.InitializationStatus.NOT_INITIALIZE_YET;
    }

    /**
     * These fields are not synchronized, so calls are expected on one thread, the thread that also
     * receives the completion callback.
     */
    public void initialize(@NonNull Context context, @NonNull DfpInitializedListener listener) {
        // While initialization is in progress, later callers are only queued, so
        // MobileAds.initialize is not started a second time.
        if (isInitializing) {
            initializedListeners.add(listener);
            return;
        }

        if (isInitialized) {
            // Once initialized, the callback runs at once on the calling thread.
            listener.onInitializedCompleted();
            return;
        }

        isInitializing = true;
        initializedListeners.add(listener);
        MobileAds.initialize(context, this);
    }

    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus) {
        isInitializing = false;
        isInitialized = true;

        for (DfpInitializedListener initializedListener : initializedListeners) {
            initializedListener.onInitializedCompleted();
        }

        // The list is cleared after notifying, so each listener is called exactly once.
        initializedListeners.clear();
    }
}
