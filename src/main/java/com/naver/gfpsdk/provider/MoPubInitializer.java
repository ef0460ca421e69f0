package com.naver.gfpsdk.provider;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;
import com.mopub.common.SdkInitializationListener;
import com.mopub.common.logging.MoPubLog;
import com.naver.gfpsdk.AdManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Process-wide gate around MoPub.initializeSdk: the SDK is initialized once and every caller that
 * arrives meanwhile is queued.
 */
public class MoPubInitializer implements SdkInitializationListener {

    private static MoPubInitializer instance;

    @VisibleForTesting public boolean isInitializing = false;
    @VisibleForTesting public List<SdkInitializationListener> initializedListeners = new ArrayList<>();

    private MoPubInitializer() {
        // empty
    }

    /**
     * The lazy creation is not synchronized, so getInstance is expected to be called from a single
     * thread.
     */
    public static MoPubInitializer getInstance() {
        if (instance == null) {
            instance = new MoPubInitializer();
        }

        return instance;
    }

    public ProviderConfiguration.InitializationStatus getCurrentInitializationStatus() {
        if (isInitializing) {
            return ProviderConfiguration.InitializationStatus.INITIALIZING;
        } else if (MoPub.isSdkInitialized()) {
            return ProviderConfiguration.InitializationStatus.INITIALIZED;
        } else {
            return ProviderConfiguration.InitializationStatus.NOT_INITIALIZE_YET;
        }
    }

    synchronized public void initialize(@NonNull Context context, @NonNull String adUnit,
                                        @NonNull SdkInitializationListener listener) {

        // Once MoPub reports initialized, the listener runs at once on the caller's thread and is
        // not queued.
        if (MoPub.isSdkInitialized()) {
            listener.onInitializationFinished();
            return;
        }

        initializedListeners.add(listener);
        // A second caller during initialization is only queued; initializeSdk is never started
        // twice.
        if (isInitializing) {
            return;
        }

        isInitializing = true;
        MoPubLog.LogLevel logLevel = AdManager.getInstance().isDebugMode() ? MoPubLog.LogLevel.DEBUG : MoPubLog.getLogLevel();
        // The first caller's ad unit and context configure the SDK for every later adapter; debug
        // mode forces DEBUG logging, otherwise the current level is kept.
        MoPub.initializeSdk(context, new SdkConfiguration.Builder(adUnit).withLogLevel(logLevel).build(), this);
        MoPub.setBrowserAgent(MoPub.BrowserAgent.NATIVE);
    }
    /**
     * Invoked when the SDK has fully initialized and is ready to load ads.
     */
    @Override
    public void onInitializationFinished() {
        // The listener list is cleared after it is drained, so each queued listener is called at
        // most once.
        isInitializing = false;

        for (SdkInitializationListener listener : initializedListeners) {
            listener.onInitializationFinished();
        }
        initializedListeners.clear();
    }
}
