package com.naver.gfpsdk;

import android.annotation.SuppressLint;
import android.app.Application;
import android.location.Location;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.naver.gfpsdk.model.GfpError;
import com.naver.gfpsdk.model.type.GfpBrowserAgent;
import com.naver.gfpsdk.util.CollectionUtils;
import com.naver.gfpsdk.util.CommonUtils;
import com.naver.gfpsdk.util.StringUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class AdManager {

    private static final String LOG_TAG = AdManager.class.getSimpleName();

    @VisibleForTesting
    public static AdManager manager;

    private final Handler handler = new Handler(Looper.getMainLooper());

    @VisibleForTesting
    public AdvertisingIdClient.Info advertisingClientInfo;

    @VisibleForTesting
    public List<AdIdInitializedListener> adIdInitializedListeners = new ArrayList<>();

    @VisibleForTesting
    public String publisherCd;

    @VisibleForTesting
    public long bannerAdRequestTimeout;

    @VisibleForTesting
    public long videoAdRequestTimeout;

    @VisibleForTesting
    public long nativeAdRequestTimeout;

    @VisibleForTesting
    public long unifiedAdRequestTimeout;

    @VisibleForTesting
    public GfpBrowserAgent browserAgent;

    @VisibleForTesting
    public String browserAgentScheme;

    @VisibleForTesting
    public boolean overrideClickHandling;

    @VisibleForTesting
    public final Map<String, String> cookies;

    @VisibleForTesting
    public final String appVersion;

    @VisibleForTesting
    public final String appName;

    @VisibleForTesting
    public final Locale locale;

    @VisibleForTesting
    public final Location location;

    @VisibleForTesting
    public final String userAgent;

    @VisibleForTesting
    public boolean isDebugMode;

    @VisibleForTesting
    public boolean crashReportEnabled;

    @VisibleForTesting
    public boolean isAdIdInitializing;

    @VisibleForTesting
    public boolean isAdIdInitialized;

    @VisibleForTesting
    public AdManager(@NonNull Application application,
              @NonNull GfpSdkConfiguration configuration) {
        GfpLogger.logLevel = configuration.getLogLevel();
        publisherCd = configuration.getPublisherCd();
        bannerAdRequestTimeout = configuration.getBannerAdRequestTimeout();
        videoAdRequestTimeout = configuration.getVideoAdRequestTimeout();
        nativeAdRequestTimeout = configuration.getNativeAdRequestTimeout();
        unifiedAdRequestTimeout = configuration.getUnifiedAdRequestTimeout();
        browserAgent = configuration.getBrowserAgent();
        browserAgentScheme = configuration.getBrowserAgentScheme();
        overrideClickHandling = configuration.isOverrideClickHandling();
        cookies = new HashMap<>();
        appVersion = SdkMetadata.getAppVersion(application);
        appName = application.getApplicationInfo().loadLabel(application.getPackageManager()).toString();
        locale = SdkMetadata.getLocale(application);
        location = SdkMetadata.getLocation(application);
        userAgent = createUserAgent(application);
        // These flags must be set before the thread starts, so setAdIdInitializedListener queues
        // listeners from the first moment.
        isAdIdInitializing = true;
        isAdIdInitialized = false;
        // The advertising ID lookup blocks, so it runs off the main thread. The finally block
        // marks initialization done even when the lookup fails, leaving advertisingClientInfo
        // null.
        new Thread(() -> {
            try {
                advertisingClientInfo = AdvertisingIdClient.getAdvertisingIdInfo(application);
            } catch (IllegalStateException | GooglePlayServicesRepairableException |
                    IOException | GooglePlayServicesNotAvailableException e) {
                GfpLogger.e(LOG_TAG, "initialize ad id failed", e);
            } finally {
                synchronized (AdManager.this) {
                    isAdIdInitializing = false;
                    isAdIdInitialized = true;
                    // Listeners are posted to the main looper, so onInitialized always runs on the
                    // main thread. The list is cleared afterwards so each listener fires once.
                    for (AdIdInitializedListener listener : adIdInitializedListeners) {
                        handler.post(listener::onInitialized);
                    }
                    adIdInitializedListeners.clear();
                }
            }
        }).start();
    }

    @NonNull
    public static AdManager getInstance() {
        // init must run before any call here. Otherwise this throws GfpInitializationException.
        if (manager == null) {
            throw new GfpInitializationException();
        }
        return manager;
    }

    public static void init(@NonNull final Application application,
                            @NonNull final GfpSdkConfiguration configuration) {
        // The manager is assigned before provider and initial API setup, because those paths and
        // the callbacks below read it through getInstance or manager.
        manager = new AdManager(application, configuration);
        AdProviderManager.getInstance().initialize(application, configuration.getProviderOptionsMap());
        new InitialApiOperation(application).execute(new OperationListener<InitialApiResponse>() {
            @Override
            public void failed(GfpError error) {
                GfpLogger.e(LOG_TAG,
                        "initialApiOperation Failed: code[%d] subCode[%s] message[%s]",
                        error.getErrorCode(), error.getErrorSubCode(), error.getErrorMessage());
            }

            @Override
            public void completed(@NonNull InitialApiResponse response) {
                // crashReportEnabled stays false unless the initial API response carries a log
                // config that enables it.
                if (response.getLogConfig() != null) {
                    manager.crashReportEnabled = response.getLogConfig().isCrashReportEnable();
                }

                if (manager.crashReportEnabled) {
                    CrashController.init(application);
                }

                // Providers are initialized with place IDs only when the response lists at least
                // one.
                if (!CollectionUtils.isEmpty(response.getProviders())) {
                    AdProviderManager.getInstance().initializeProviderWithInitPlaceId(application, response.getProviders());
                }
            }
        });
    }

    public void addCookie(@NonNull String key, @NonNull String value) {
        // Blank keys or values are ignored without error, so no empty cookie entries are stored.
        if (StringUtils.isNotBlank(key) && StringUtils.isNotBlank(value)) {
            cookies.put(key, value);
        }
    }

    public void clearCookie() {
        cookies.clear();
    }

    @SuppressLint("ObsoleteSdkInt")
    @VisibleForTesting
    public String createUserAgent(@NonNull Application application) {
        String userAgent = "";
        try {
            // API 17 and later can read the default user agent without creating a WebView. Older
            // versions need a WebView, which must be built on a thread with a looper.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                userAgent = WebSettings.getDefaultUserAgent(application);
            } else {
                WebView webview = new WebView(application);
                userAgent = webview.getSettings().getUserAgentString();
            }
        } catch (Exception e) {
            GfpLogger.w(LOG_TAG, "Unable to get user agent.");
            // If the WebView path throws, the JVM http.agent property is used, defaulting to "".
            // The result is then normalized to ASCII, or "" when null.
            try {
                userAgent = System.getProperty("http.agent", "");
            } catch (Exception s) {
                GfpLogger.w(LOG_TAG, "Unable to get System user agent.");
                userAgent = null;
            }
        }
        return userAgent != null ? CommonUtils.normalizeToAsciiFromText(userAgent) : "";
    }

    @Nullable
    public String getAdId() {
        // This returns null until the background lookup succeeds, and also after a failed lookup.
        if (advertisingClientInfo == null) {
            GfpLogger.e(LOG_TAG, "advertisingClientInfo is null");
            return null;
        }
        return advertisingClientInfo.getId();
    }

    public String getAppName() {
        return appName;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public long getBannerAdRequestTimeout() {
        return bannerAdRequestTimeout;
    }

    public GfpBrowserAgent getBrowserAgent() {
        return browserAgent;
    }

    public String getBrowserAgentScheme() {
        return browserAgentScheme;
    }

    public Map<String, String> getCookies() {
        return cookies;
    }

    @Nullable
    public String getCountry() {
        return locale == null ? null : locale.getCountry();
    }

    @Nullable
    public String getLanguage() {
        return locale == null ? null : locale.getLanguage();
    }

    public Location getLocation() {
        return location;
    }

    public long getNativeAdRequestTimeout() {
        return nativeAdRequestTimeout;
    }

    public String getPublisherCd() {
        return publisherCd;
    }

    @NonNull
    public String getSdkVersion() {
        return "2.3.6";
    }

    public long getUnifiedAdRequestTimeout() {
        return unifiedAdRequestTimeout;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public long getVideoAdRequestTimeout() {
        return videoAdRequestTimeout;
    }

    public boolean isCrashReportEnabled() {
        return crashReportEnabled;
    }

    public boolean isDebugMode() {
        return isDebugMode;
    }

    /**
     * This reports false while the advertising ID is unknown, not a confirmed opt-in.
     */
    public boolean isLimitAdTrackingEnabled() {
        if (advertisingClientInfo == null) {
            GfpLogger.e(LOG_TAG, "advertisingClientInfo is null");
            return false;
        }
        return advertisingClientInfo.isLimitAdTrackingEnabled();
    }

    public boolean isOverrideClickHandling() {
        return overrideClickHandling;
    }

    public void setAdIdInitializedListener(AdIdInitializedListener listener) {
        // While the lookup is pending, the listener is queued. Once it has finished, the listener
        // is posted straight away. If neither flag is set, the listener is dropped.
        synchronized (this) {
            if (isAdIdInitializing) {
                adIdInitializedListeners.add(listener);
            } else if (isAdIdInitialized) {
                handler.post(listener::onInitialized);
            }
        }
    }

    public void setBannerAdRequestTimeout(@IntRange(from = 0L) long bannerAdRequestTimeout) {
        // A negative timeout falls back to 60 * 1000 = 60000 ms instead of being rejected. Zero is
        // kept as given.
        if (bannerAdRequestTimeout < 0L) {
            this.bannerAdRequestTimeout = 60 * 1000L;
        } else {
            this.bannerAdRequestTimeout = bannerAdRequestTimeout;
        }
    }

    /**
     * This replaces all existing cookies rather than merging with them.
     */
    public void setCookies(@NonNull Map<String, String> cookies) {
        clearCookie();
        this.cookies.putAll(cookies);
    }

    public void setNativeAdRequestTimeout(@IntRange(from = 0L) long nativeAdRequestTimeout) {
        if (nativeAdRequestTimeout < 0L) {
            this.nativeAdRequestTimeout = 60 * 1000L;
        } else {
            this.nativeAdRequestTimeout = nativeAdRequestTimeout;
        }
    }

    public void setUnifiedAdRequestTimeout(@IntRange(from = 0L) long unifiedAdRequestTimeout) {
        if (unifiedAdRequestTimeout < 0L) {
            this.unifiedAdRequestTimeout = 60 * 1000L;
        } else {
            this.unifiedAdRequestTimeout = unifiedAdRequestTimeout;
        }
    }

    public void setVideoAdRequestTimeout(@IntRange(from = 0L) long videoAdRequestTimeout) {
        if (videoAdRequestTimeout < 0L) {
            this.videoAdRequestTimeout = 60 * 1000L;
        } else {
            this.videoAdRequestTimeout = videoAdRequestTimeout;
        }
    }

    public interface AdIdInitializedListener {
        void onInitialized();
    }
}
