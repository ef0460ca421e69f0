package com.naver.gfpsdk.provider;

import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.webkit.ValueCallback;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.naver.gfpsdk.AdManager;
import com.naver.gfpsdk.GfpLogger;
import com.naver.gfpsdk.util.CollectionUtils;
import com.naver.gfpsdk.util.Joiner;
import com.naver.gfpsdk.util.NumberUtils;
import com.naver.gfpsdk.util.StringUtils;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Sends SDK events into the ad page through injected JavaScript and parses glad: commands coming
 * back out of it.
 */
public final class NdaJavascriptBridge {

    private static final String LOG_TAG = "NdaJavascriptBridge";

    /**
     * Exposure changes smaller than 0.01 percent are not sent to the page.
     */
    private static final double EPSILON = 1e-2;

    @VisibleForTesting
    public Handler handler = new Handler(Looper.getMainLooper());
    @VisibleForTesting
    @Nullable
    public NdaWebViewBase ndaWebView;
    @VisibleForTesting
    @Nullable
    public NdaJavascriptBridgeListener ndaJavascriptBridgeListener;
    @VisibleForTesting
    @Nullable
    public ViewLocationMonitor viewLocationMonitor;
    private double prevExposedPercentage;

    public NdaJavascriptBridge(@NonNull final NdaWebViewBase ndaWebView, @NonNull final NdaJavascriptBridgeListener listener) {
        this.ndaWebView = ndaWebView;
        this.ndaJavascriptBridgeListener = listener;
    }

    public void destroy() {
        stopViewLocationMonitor();
        if (ndaWebView != null) {
            ndaWebView = null;
        }
    }

    public void handleCommand(@NonNull Uri uri) {
        // Hosts that are not known are ignored. Each case catches its own errors, so a bad command
        // is only logged.
        switch (String.valueOf(uri.getHost())) {
            case "exposureChangeSetting":
                try {
                    String enable = uri.getQueryParameter("enable");
                    if ("true".equalsIgnoreCase(enable)) {
                        startViewLocationMonitor();
                    } else {
                        stopViewLocationMonitor();
                    }
                } catch (Exception e) {
                    GfpLogger.w(LOG_TAG, e.getMessage());
                }
                break;
            case "resize":
                try {
                    String width = uri.getQueryParameter("width");
                    String height= uri.getQueryParameter("height");
                    // Values may be fractional and are truncated. "320.7" becomes 320. A missing
                    // value throws and is logged.
                    ndaJavascriptBridgeListener.onResize(Float.valueOf(width).intValue(), Float.valueOf(height).intValue());
                } catch (Exception e) {
                    GfpLogger.w(LOG_TAG, e.getMessage());
                }
                break;
            case "adMetaChanged":
                try {
                    Map<String, String> params = new HashMap<>();
                    for (String key : uri.getQueryParameterNames()) {
                        // Keys that are blank or have no values are dropped.
                        if (StringUtils.isNotBlank(key) && !CollectionUtils.isEmpty(uri.getQueryParameters(key))) {
                            params.put(key, Joiner.on(",").join(uri.getQueryParameters(key)));
                        }
                    }
                    ndaJavascriptBridgeListener.onAdMetaChanged(params);
                } catch (Exception e) {
                    GfpLogger.w(LOG_TAG, e.getMessage());
                }
                break;
        }
    }

    public void injectJavascript(@NonNull String script, @Nullable ValueCallback<String> onResult) {
        if (ndaWebView == null) {
            GfpLogger.d(LOG_TAG,
                "Attempted to inject Javascript into WebView while was not attached:\n\t" + script);
            return;
        }

        GfpLogger.d(LOG_TAG, "Injecting Javascript into WebView:\n\t" + script);
        // With no web view after destroy, the script is logged and dropped.
        ndaWebView.evaluateJavascript("javascript:" + script, onResult);
    }

    public void notifyExposureChanged(double exposedPercentage) {
        // Locale.US keeps the decimal point as '.', since JS would not parse a comma. 37.25 is
        // sent as 37.3.
        injectJavascript(String.format(Locale.US, "gladmediator.notifyExposureChanged({'exposedPercentage':%.1f})", exposedPercentage), null);
    }

    public void notifyHostMeta(@NonNull String hostMeta) {
        if (StringUtils.isNotBlank(hostMeta)) {
            // hostMeta is put into the script as raw JS and is not quoted.
            injectJavascript(String.format("gladmediator.notifyHostMetaChanged(%s)", hostMeta), null);
        }
    }

    public void notifyRenderedCallback() {
        injectJavascript("gladmediator.notifyRenderedImpression()", s -> {
            // Any result other than "true" means the page has no mediator handler for this event.
            // The legacy sdkInterface callback is called instead.
            if (!"true".equalsIgnoreCase(s)) {
                injectJavascript("window.sdkInterface.renderedCallback()", null);
            }
        });
    }

    public void notifySdkReady() {
        injectJavascript(String.format("gladmediator.notifyReadyEvent({'version':'%s','sdkVersion':'%s','os':'%s','osVersion':'%s'})", "1.0", AdManager.getInstance().getSdkVersion(), "Android", Build.VERSION.RELEASE), s -> {
        });
    }

    public void notifyViewableCallback() {
        injectJavascript("gladmediator.notifyViewableImpression()", s -> {
            if (!"true".equalsIgnoreCase(s)) {
                injectJavascript("window.sdkInterface.viewableCallback()", null);
            }
        });
    }

    public void startViewLocationMonitor() {
        if (ndaWebView != null) {
            // The monitor is reused on repeat enables. Only the listener is replaced.
            if (viewLocationMonitor == null) {
                viewLocationMonitor = new ViewLocationMonitor(ndaWebView.getView(), handler);
            }
            viewLocationMonitor.setOnExposureChangeListener((exposedPercentage, exposedRect) -> {
                if (NumberUtils.equalsDouble(prevExposedPercentage, exposedPercentage, EPSILON))
                    return;
                prevExposedPercentage = exposedPercentage;
                notifyExposureChanged(exposedPercentage);
            });
            viewLocationMonitor.start();
        }
    }

    public void stopViewLocationMonitor() {
        if (viewLocationMonitor != null) {
            viewLocationMonitor.stop();
            // Listeners are cleared before release so the monitor keeps no references back to the
            // bridge.
            viewLocationMonitor.setOnActiveViewListener(null, 0);
            viewLocationMonitor.setOnImpressListener(null);
            viewLocationMonitor = null;
        }
    }
}
