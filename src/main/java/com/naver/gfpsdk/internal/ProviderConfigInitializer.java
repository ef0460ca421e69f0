package com.naver.gfpsdk.internal;

import android.content.Context;
import android.util.Log;

import com.naver.gfpsdk.provider.ProviderConfiguration;

/**
 * Shared initialize step of the NDA provider configurations. Those providers report
 * NOT_SUPPORT_INITIALIZATION: they render with the SDK's own code and need no third-party SDK set
 * up, so initializing them only records the call.
 */
public final class ProviderConfigInitializer {
    private static final String TAG = "ProviderConfigInitializer";

    private ProviderConfigInitializer() {}

    public static void initialize(ProviderConfiguration configuration, Context context) {
        initializeWithParam(configuration, context, null);
    }

    public static void initialize(ProviderConfiguration configuration, Context context, String param) {
        initializeWithParam(configuration, context, param);
    }

    public static void initializeWithParam(ProviderConfiguration configuration, Context context, String param) {
        ProviderConfiguration.InitializationStatus status = configuration.getCurrentInitializationStatus();
        if (status == ProviderConfiguration.InitializationStatus.NOT_SUPPORT_INITIALIZATION) {
            Log.d(TAG, configuration.getProviderType() + " needs no initialization");
            return;
        }
        Log.d(TAG, configuration.getProviderType() + " initialization status: " + status);
    }
}
