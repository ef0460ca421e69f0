package com.naver.gfpsdk.provider;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.inmobi.sdk.InMobiSdk;
import com.inmobi.sdk.SdkInitializationListener;
import com.naver.gfpsdk.AdManager;
import com.naver.gfpsdk.GfpLogger;

import java.util.ArrayList;
import java.util.List;

/**
 * Process-wide singleton that starts InMobi at most once at a time and queues callers until the
 * result arrives.
 */
public class InMobiInitializer implements SdkInitializationListener {

    private static final String LOG_TAG = InMobiInitializer.class.getSimpleName();

    private static InMobiInitializer instance;

    @VisibleForTesting public boolean isInitialized = false;
    @VisibleForTesting public boolean isInitializing = false;
    @VisibleForTesting public List<InMobiInitializedListener> initializedListeners = new ArrayList<>();

    private InMobiInitializer() {}

    /**
     * Lazy creation without locking; callers are expected on a single thread.
     */
    public static InMobiInitializer getInstance() {
        if (instance == null) {
            instance = new InMobiInitializer();
        }

        return instance;
    }

    public ProviderConfiguration.InitializationStatus getCurrentInitializationStatus() {
        // Initializing is checked first, so a retry after failure reports INITIALIZING, not
        // NOT_INITIALIZE_YET.
        if (isInitializing) {
            return ProviderConfiguration.InitializationStatus.INITIALIZING;
        } else if (isInitialized) {
            return ProviderConfiguration.InitializationStatus.INITIALIZED;
        } else {
            return ProviderConfiguration.InitializationStatus.NOT_INITIALIZE_YET;
        }
    }

    public synchronized void initialize(@NonNull Context context, @NonNull String accountId,
                                        @NonNull InMobiInitializedListener initializedListener) {
        // Once initialized, callers succeed immediately and are never queued.
        if (isInitialized) {
            initializedListener.onInitializeSuccess();
            return;
        }

        initializedListeners.add(initializedListener);

        // Only the first caller starts the SDK; later callers just wait in the listener list.
        if (!isInitializing) {
            isInitializing = true;

            InMobiSdk.init(context, accountId, null, this);

            if (AdManager.getInstance().isDebugMode()) {
                InMobiSdk.setLogLevel(InMobiSdk.LogLevel.DEBUG);
            }
        }
    }

    @Override
    public void onInitializationComplete(@Nullable Error error) {
        // Clearing this lets a later initialize call retry after a failure.
        isInitializing = false;

        if (error != null) {
            isInitialized = false;
            GfpLogger.w(LOG_TAG, "Failed to initialize the InMobi : %s", error.getMessage());
            for (InMobiInitializedListener listener : initializedListeners) {
                listener.onInitializeError(error.getMessage());
            }
        } else {
            isInitialized = true;
            for (InMobiInitializedListener listener : initializedListeners) {
                listener.onInitializeSuccess();
            }
        }

        // Listeners are notified once and then dropped, so no listener hears a second result.
        initializedListeners.clear();
    }

    public interface InMobiInitializedListener {
        void onInitializeError(String message);
        void onInitializeSuccess();
    }
}
