package com.naver.gfpsdk;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.annotation.VisibleForTesting;

import com.naver.gfpsdk.provider.GfpBannerAdAdapter;
import com.naver.gfpsdk.provider.GfpCombinedAdAdapter;
import com.naver.gfpsdk.provider.GfpNativeAdAdapter;
import com.naver.gfpsdk.provider.GfpNativeSimpleAdAdapter;
import com.naver.gfpsdk.provider.GfpProviderOptions;
import com.naver.gfpsdk.provider.GfpVideoAdAdapter;
import com.naver.gfpsdk.provider.Provider;
import com.naver.gfpsdk.provider.ProviderConfiguration;
import com.naver.gfpsdk.provider.ProviderType;
import com.naver.gfpsdk.util.StringUtils;

import java.util.EnumMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Process-wide registry of provider configurations, adapter classes, options and extra parameters.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class AdProviderManager {
    private static final String LOG_TAG = AdProviderManager.class.getSimpleName();
    public static final String FAN_BIDDER_TOKEN_KEY = "FAN_BIDDER_TOKEN";

    @VisibleForTesting
    public static AdProviderManager instance;

    @VisibleForTesting
    public final EnumMap<ProviderType, GfpProviderOptions> providerOptionsMap = new EnumMap<>(ProviderType.class);
    @VisibleForTesting
    public final Set<ProviderConfiguration> providerConfigurations = new HashSet<>();
    @VisibleForTesting
    public final Set<Class<? extends GfpBannerAdAdapter>> bannerAdapterClasses = new HashSet<>();
    @VisibleForTesting
    public final Set<Class<? extends GfpVideoAdAdapter>> videoAdapterClasses = new HashSet<>();
    @VisibleForTesting
    public final Set<Class<? extends GfpNativeAdAdapter>> nativeAdapterClasses = new HashSet<>();
    @VisibleForTesting
    public final Set<Class<? extends GfpCombinedAdAdapter>> combinedAdapterClasses = new HashSet<>();
    @VisibleForTesting
    public final Set<Class<? extends GfpNativeSimpleAdAdapter>> nativeSimpleAdapterClasses = new HashSet<>();
    @VisibleForTesting
    public final Bundle extraParameters = new Bundle();

    @VisibleForTesting
    public AdProviderManager() {
    }

    /**
     * Lazy singleton without synchronization; concurrent first calls may create separate
     * instances.
     */
    public static AdProviderManager getInstance() {
        if (instance == null) {
            instance = new AdProviderManager();
        }
        return instance;
    }

    /**
     * add provider's extra parameter to bundle.
     *
     * @param key   key of provider's extra parameter
     * @param value value of provider's extra parameter
     */
    public final void addExtraParameter(@NonNull String key, @NonNull String value) {
        extraParameters.putString(key, value);
    }

    /**
     * Linear scan that returns the first configuration matching the type, or null if none matches.
     */
    public final ProviderConfiguration findProviderConfigurationByProviderType(@NonNull ProviderType providerType) {
        for (ProviderConfiguration providerConfiguration : providerConfigurations) {
            if (providerConfiguration.getProviderType() == providerType) {
                return providerConfiguration;
            }
        }

        return null;
    }

    /**
     * find provider options object by provider type in {@link ProviderType}
     *
     * @param providerType provider type
     * @return provider options if found, null otherwise
     */
    @Nullable
    public final GfpProviderOptions findProviderOptionsByProviderType(@NonNull ProviderType providerType) {
        return providerOptionsMap.get(providerType);
    }

    public Set<Class<? extends GfpBannerAdAdapter>> getBannerAdAdapters() {
        return bannerAdapterClasses;
    }

    public Set<Class<? extends GfpCombinedAdAdapter>> getCombinedAdAdapters() {
        return combinedAdapterClasses;
    }

    /**
     * return bundle that binds parameters which come from provider.
     *
     * @return bundle
     */
    public Bundle getExtraParameters() {
        return extraParameters;
    }

    public Set<Class<? extends GfpNativeAdAdapter>> getNativeAdAdapters() {
        return nativeAdapterClasses;
    }

    public Set<Class<? extends GfpNativeSimpleAdAdapter>> getNativeSimpleAdAdapters() {
        return nativeSimpleAdapterClasses;
    }

    public Set<Class<? extends GfpVideoAdAdapter>> getVideoAdAdapters() {
        return videoAdapterClasses;
    }

    /**
     * initialize adapter manager
     *
     * @param context            application context
     * @param providerOptionsMap provider options map
     */
    public void initialize(@NonNull Context context, @NonNull EnumMap<ProviderType, GfpProviderOptions> providerOptionsMap) {
        // Order matters: configurations must be loaded before the adapter sets, which are all
        // derived from providerConfigurations.
        setProviderOptionsMap(providerOptionsMap);
        setProviderConfigurations();
        setBannerAdAdapters();
        setVideoAdAdapters();
        setNativeAdAdapters();
        setCombinedAdAdapters();
        setNativeSimpleAdAdapters();

        // Providers are initialized only after AdManager reports the ad ID is ready, presumably so
        // providers see it.
        AdManager.getInstance().setAdIdInitializedListener(() -> initializeProvider(context));
    }

    @VisibleForTesting
    public void initializeProvider(@NonNull Context context) {
        for (ProviderConfiguration providerConfiguration : providerConfigurations) {
            providerConfiguration.initialize(context);
        }
    }

    /**
     * A bad entry, such as an unknown type name where valueOf throws, is logged and skipped so the
     * remaining providers still initialize.
     */
    public void initializeProviderWithInitPlaceId(@NonNull Context context, @NonNull List<InitialApiResponse.Provider> providers) {
        for (InitialApiResponse.Provider provider : providers) {
            try {
                if (StringUtils.isNotBlank(provider.getType()) && StringUtils.isNotBlank(provider.getInitPlaceId())) {
                    ProviderConfiguration providerConfiguration = findProviderConfigurationByProviderType(ProviderType.valueOf(provider.getType()));
                    if (providerConfiguration != null) {
                        providerConfiguration.initialize(context, provider.getInitPlaceId());
                    }
                }
            } catch (Exception e) {
                GfpLogger.w(LOG_TAG, e.getMessage());
            }
        }
    }

    @VisibleForTesting
    public void setBannerAdAdapters() {
        for (ProviderConfiguration providerConfiguration : providerConfigurations) {
            Class bannerAdAdapter = providerConfiguration.getBannerAdAdapter();
            if (bannerAdAdapter != null) {
                try {
                    // Classes without the Provider annotation are rejected with a warning. Linkage
                    // or assertion errors, for example from a missing provider library, are logged
                    // instead of thrown.
                    Provider provider = (Provider) bannerAdAdapter.getAnnotation(Provider.class);
                    if (provider == null) {
                        GfpLogger.w(LOG_TAG, bannerAdAdapter.getSimpleName() + "(Banner adapter) has no provider annotation.");
                    } else {
                        bannerAdapterClasses.add(bannerAdAdapter);
                    }
                } catch (IncompatibleClassChangeError | AssertionError e) {
                    GfpLogger.w(LOG_TAG, e.getMessage());
                }
            }
        }
    }

    @VisibleForTesting
    public void setCombinedAdAdapters() {
        for (ProviderConfiguration providerConfiguration : providerConfigurations) {
            Class combinedAdAdapter = providerConfiguration.getCombinedAdAdapter();
            if (combinedAdAdapter != null) {
                try {
                    Provider provider = (Provider) combinedAdAdapter.getAnnotation(Provider.class);
                    if (provider == null) {
                        GfpLogger.w(LOG_TAG, combinedAdAdapter.getSimpleName() + "(CombinedAdapter) has no provider annotation.");
                    } else {
                        combinedAdapterClasses.add(combinedAdAdapter);
                    }
                } catch (IncompatibleClassChangeError | AssertionError e) {
                    GfpLogger.w(LOG_TAG, e.getMessage());
                }
            }
        }
    }

    @VisibleForTesting
    public void setNativeAdAdapters() {
        for (ProviderConfiguration providerConfiguration : providerConfigurations) {
            Class nativeAdAdapter = providerConfiguration.getNativeAdAdapter();
            if (nativeAdAdapter != null) {
                try {
                    Provider provider = (Provider) nativeAdAdapter.getAnnotation(Provider.class);
                    if (provider == null) {
                        GfpLogger.w(LOG_TAG, nativeAdAdapter.getSimpleName() + "(NativeAdapter) has no provider annotation.");
                    } else {
                        nativeAdapterClasses.add(nativeAdAdapter);
                    }
                } catch (IncompatibleClassChangeError | AssertionError e) {
                    GfpLogger.w(LOG_TAG, e.getMessage());
                }
            }
        }
    }

    @VisibleForTesting
    public void setNativeSimpleAdAdapters() {
        for (ProviderConfiguration providerConfiguration : providerConfigurations) {
            Class nativeAdAdapter = providerConfiguration.getNativeSimpleAdAdapter();
            if (nativeAdAdapter != null) {
                try {
                    Provider provider = (Provider) nativeAdAdapter.getAnnotation(Provider.class);
                    if (provider == null) {
                        GfpLogger.w(LOG_TAG, nativeAdAdapter.getSimpleName() + "(CombinedAdapter) has no provider annotation.");
                    } else {
                        nativeSimpleAdapterClasses.add(nativeAdAdapter);
                    }
                } catch (IncompatibleClassChangeError | AssertionError e) {
                    GfpLogger.w(LOG_TAG, e.getMessage());
                }
            }
        }
    }

    @VisibleForTesting
    public void setProviderConfigurations() {
        // Rebuilt from scratch each time; any class that fails to load or instantiate is skipped
        // with a warning.
        providerConfigurations.clear();
        for (String className : AvailableProviderConfiguration.getClassNamesSet()) {
            try {
                Class clazz = Class.forName(className);
                ProviderConfiguration providerConfiguration = (ProviderConfiguration) clazz.newInstance();
                providerConfigurations.add(providerConfiguration);
            } catch (Exception e) {
                GfpLogger.w(LOG_TAG, "Failed to instantiate a ProviderConfiguration.");
            }
        }
    }

    @VisibleForTesting
    public void setProviderOptionsMap(@NonNull EnumMap<ProviderType, GfpProviderOptions> providerOptionsMap) {
        // Replaces the previous options entirely rather than merging them.
        this.providerOptionsMap.clear();
        this.providerOptionsMap.putAll(providerOptionsMap);
    }

    @VisibleForTesting
    public void setVideoAdAdapters() {
        for (ProviderConfiguration providerConfiguration : providerConfigurations) {
            Class videoAdAdapter = providerConfiguration.getVideoAdAdapter();
            if (videoAdAdapter != null) {
                try {
                    Provider provider = (Provider) videoAdAdapter.getAnnotation(Provider.class);
                    if (provider == null) {
                        GfpLogger.w(LOG_TAG, videoAdAdapter.getSimpleName() + "(VideoAdapter) has no provider annotation.");
                    } else {
                        videoAdapterClasses.add(providerConfiguration.getVideoAdAdapter());
                    }
                } catch (IncompatibleClassChangeError | AssertionError e) {
                    GfpLogger.w(LOG_TAG, e.getMessage());
                }
            }
        }
    }
}
