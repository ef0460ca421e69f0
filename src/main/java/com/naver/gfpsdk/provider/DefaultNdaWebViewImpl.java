package com.naver.gfpsdk.provider;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.naver.gfpsdk.Gfp;
import com.naver.gfpsdk.GfpLogger;
import com.naver.gfpsdk.model.GfpError;
import com.naver.gfpsdk.provider.mraid.NdaMraidInjection;
import com.naver.gfpsdk.util.StringUtils;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * WebView that renders ad markup, forwards mraid and glad scheme URLs to the listener as commands,
 * opens other navigations as clicks, and reports the first page finish as the ad load.
 */
public final class DefaultNdaWebViewImpl extends WebView implements NdaWebViewBase {

    private static final String LOG_TAG = DefaultNdaWebViewImpl.class.getSimpleName();

    /**
     * Set on a touch release and cleared after each landing, so a navigation only counts as a
     * click when a touch came before it.
     */
    @VisibleForTesting
    public AtomicBoolean userInteractive = new AtomicBoolean(false);
    /**
     * When true, non-command URLs go to the listener's handleClick instead of being opened in an
     * external activity.
     */
    private boolean overrideClickHandling = false;
    @VisibleForTesting
    @Nullable
    public NdaWebViewListener webViewListener;
    @VisibleForTesting
    @Nullable
    public String baseUrl;
    @VisibleForTesting
    public boolean isMraidAd = false;
    /**
     * Guards onPageFinished so onAdLoaded fires at most once per view, even when later navigations
     * finish.
     */
    @VisibleForTesting
    public boolean isPageFinished = false;

    @SuppressLint("SetJavaScriptEnabled")
    public DefaultNdaWebViewImpl(@NonNull Context context) {
        super(context);

        getSettings().setJavaScriptEnabled(true);
        setBackgroundColor(Color.TRANSPARENT);

        restrictDeviceContentAccess();
        disableScrollingAndZoom();
        enableMixedContent();

        setWebChromeClient(new NdaWebChromeClient());
        setWebViewClient(new NdaWebViewClient());
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setOverrideClickHandling(boolean overrideClickHandling) {
        this.overrideClickHandling = overrideClickHandling;
    }

    @Override
    public void setNdaWebViewListener(@NonNull NdaWebViewListener webViewListener) {
        this.webViewListener = webViewListener;
    }

    /**
     * Never returns null: with no listener set, a no-op listener is created and kept, so callers
     * can invoke callbacks without null checks.
     */
    public NdaWebViewListener getNdaWebViewListener() {
        if (webViewListener == null) {
            webViewListener = new NdaWebViewListener() {
                @Override
                public void onAdLoaded() {
                }

                @Override
                public void onAdCommanded(@NonNull Uri uri) {
                }

                @Override
                public void onError(@Nullable GfpError error) {
                }

                @Override
                public void onAdClicked() {
                }

            };
        }

        return webViewListener;
    }

    public AtomicBoolean getUserInteractive() {
        return userInteractive;
    }

    public boolean isMraidAd() {
        return isMraidAd;
    }

    public void setBaseUrl(@Nullable String baseUrl) {
        this.baseUrl = baseUrl;
    }

    @Override
    public void loadAd(@NonNull String adMarkup) {
        // A blank base URL falls back to the server URL, so relative resources and the page origin
        // resolve against that host.
        if (StringUtils.isBlank(baseUrl)) {
            baseUrl = Gfp.Api.getGfpServerUrl();
        }

        loadDataWithBaseURL(baseUrl, adMarkup, "text/html", "UTF-8", null);
    }

    /**
     * This method disables device content access from the WebView.
     * This prevents WebView to access files of the device and web content from other origins.
     */
    @VisibleForTesting
    public void restrictDeviceContentAccess() {
        getSettings().setAllowFileAccess(false);
        getSettings().setAllowContentAccess(false);
        getSettings().setAllowFileAccessFromFileURLs(false);
        getSettings().setAllowUniversalAccessFromFileURLs(false);
    }

    @VisibleForTesting
    public void disableScrollingAndZoom() {
        setVerticalScrollBarEnabled(false);
        setHorizontalScrollBarEnabled(false);
        getSettings().setSupportZoom(false);
        getSettings().setBuiltInZoomControls(false);
    }

    /**
     * Lets an https page load http subresources; before Lollipop the setting does not exist and
     * the call is skipped.
     */
    @VisibleForTesting
    public void enableMixedContent() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only a finished tap counts; down and move events leave the flag as it is.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            userInteractive.set(true);
        }

        return super.onTouchEvent(event);
    }

    @Override
    public void postProcessLandingEvent() {
        // Fires onAdClicked only for a user-initiated landing, then resets the flag so the next
        // automatic redirect is not counted.
        if (userInteractive.get()) {
            getNdaWebViewListener().onAdClicked();
        }

        userInteractive.set(false);
    }

    /**
     * Always returns true, so the WebView itself never navigates; every URL is either a command or
     * handed off as a click.
     */
    @VisibleForTesting
    public boolean performUrlAction(String urlString) {
        Uri uri;

        try {
            uri = Uri.parse(urlString);
        } catch (Exception e) {
            // cannot parse url
            GfpLogger.w(LOG_TAG, "cannot parse url.");
            // An unparseable URL is swallowed: it counts as handled and triggers neither a command
            // nor a click.
            return true;
        }

        NdaWebViewSchemeType schemeType = NdaWebViewSchemeType.valueOfScheme(uri.getScheme());

        if (schemeType == NdaWebViewSchemeType.MRAID_SCHEME || schemeType == NdaWebViewSchemeType.GLAD_SCHEME) {
            // mraid or glad command
            getNdaWebViewListener().onAdCommanded(uri);
        } else {
            adClicked(urlString);
        }

        return true;
    }

    private void adClicked(String urlString) {
        if (overrideClickHandling) {
            // With click handling overridden, the click is only counted when the listener reports
            // that it handled the URL.
            if (getNdaWebViewListener().handleClick(urlString)) {
                postProcessLandingEvent();
            }

            return;
        }

        // The rewritten URL is tried first; if no activity can open it, the unmodified URL is
        // tried once, and only when it differs.
        String replacedUrl = NdaUtils.getReplacedUrl(urlString);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(replacedUrl));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        try {
            getContext().startActivity(intent);
            // Called only after startActivity succeeds, so a failed launch is never reported as a
            // click.
            postProcessLandingEvent();
        } catch (ActivityNotFoundException ignored) {
            if (!replacedUrl.equals(urlString)) {
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlString));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    getContext().startActivity(intent);
                    postProcessLandingEvent();
                } catch (ActivityNotFoundException ignored2) {
                    GfpLogger.w(LOG_TAG, "Failed to perform url action.");
                }
            }
        }
    }

    @Override
    public void evaluateJavascript(@NonNull String script, @Nullable ValueCallback<String> resultCallback) {
        // Before KitKat there is no evaluateJavascript, so the script is loaded as a URL and the
        // result callback is never invoked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            super.evaluateJavascript(script, resultCallback);
        } else {
            loadUrl(script);
        }
    }

    @Override
    public void destroy() {
        // on KitKat the view is only detached from its parent instead of being destroyed
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
            if (getParent() instanceof ViewGroup) {
                ((ViewGroup) getParent()).removeView(this);
            }
        } else {
            super.destroy();
        }

        removeAllViews();
    }

    @VisibleForTesting
    public class NdaWebViewClient extends WebViewClient {
        @Override
        public WebResourceResponse shouldInterceptRequest(@NonNull WebView view, @NonNull String url) {
            // The MRAID script is injected only for the first matching request. Later matches, or
            // a null injection response, fall through to the normal load.
            if (NdaMraidInjection.matchesMraidUrl(url) && !isMraidAd) {
                WebResourceResponse response = NdaMraidInjection.createMraidInjectionResponse(getContext());
                if (response != null) {
                    // Marks the ad as MRAID only once an injection response exists.
                    isMraidAd = true;
                    return response;
                }
            }

            return super.shouldInterceptRequest(view, url);
        }

        @Override
        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        public WebResourceResponse shouldInterceptRequest(@NonNull WebView view, @NonNull WebResourceRequest request) {
            if (NdaMraidInjection.matchesMraidUrl(request.getUrl().toString()) && !isMraidAd) {
                WebResourceResponse response = NdaMraidInjection.createMraidInjectionResponse(getContext());
                if (response != null) {
                    isMraidAd = true;
                    return response;
                }
            }

            return super.shouldInterceptRequest(view, request);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return performUrlAction(url);
        }

        @Override
        @TargetApi(Build.VERSION_CODES.N)
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return performUrlAction(request.getUrl().toString());
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            GfpLogger.w(LOG_TAG, "onReceivedError - code: %d, message: %s", errorCode, description);
        }

        @Override
        @TargetApi(Build.VERSION_CODES.M)
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            GfpLogger.w(LOG_TAG, "onReceivedError - code: %d, message: %s", error.getErrorCode(), error.getDescription());
        }

        @Override
        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            GfpLogger.w(LOG_TAG, "onReceivedHttpError - statusCode: %d", errorResponse.getStatusCode());
        }

        /**
         * Only logs. The handler is neither proceeded nor cancelled here, so the load is left to
         * the default handling.
         */
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            GfpLogger.w(LOG_TAG, "onReceivedSslError - url: %s", error.getUrl());
        }

        /**
         * Fires for every finished load, including redirects and frames, which is why the flag
         * guards it.
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            if (!DefaultNdaWebViewImpl.this.isPageFinished) {
                DefaultNdaWebViewImpl.this.isPageFinished = true;
                getNdaWebViewListener().onAdLoaded();
            }
        }
    }

    @VisibleForTesting
    public class NdaWebChromeClient extends WebChromeClient {
        @VisibleForTesting
        public View customView;
        @VisibleForTesting
        public CustomViewCallback customViewCallback;
        @VisibleForTesting
        public FrameLayout fullScreenContainer;

        @Override
        @Nullable
        public Bitmap getDefaultVideoPoster() {
            // A 1x1 transparent bitmap as the video poster, so no default placeholder image is
            // shown before playback.
            return Bitmap.createBitmap(new int[]{Color.TRANSPARENT}, 1, 1, Bitmap.Config.ARGB_8888);
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            result.confirm();
            return true;
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
            result.confirm();
            return true;
        }

        @Override
        public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
            result.confirm();
            return true;
        }

        @Override
        public boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result) {
            result.confirm();
            return true;
        }

        /**
         * Pop-ups open in a separate WebView that only logs page starts. Navigations inside it do
         * not go through performUrlAction and are not counted as clicks.
         */
        @Override
        public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
            final WebView newWebView = new WebView(getContext());
            newWebView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    GfpLogger.d(LOG_TAG, "onPageStarted - url: %s", url);
                }
            });

            WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
            transport.setWebView(newWebView);
            resultMsg.sendToTarget();
            return true;
        }

        @Override
        public void onShowCustomView(View view, int requestedOrientation, CustomViewCallback callback) {
            super.onShowCustomView(view, callback);
        }

        @Override
        public void onShowCustomView(View view, CustomViewCallback customViewCallback) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                view.setKeepScreenOn(true);
            }
            Context context = view.getContext();

            // Fullscreen content is attached to the window's content root; without one the request
            // is dropped and no state is stored.
            ViewGroup rootView = getRootView().findViewById(android.R.id.content);

            if (rootView == null) {
                GfpLogger.w(LOG_TAG, "Failed to show custom fullscreen view.");
                return;
            }
            // save
            this.customView = view;
            this.customViewCallback = customViewCallback;
            // init
            fullScreenContainer = new FrameLayout(context);
            fullScreenContainer.setBackgroundColor(Color.BLACK);

            // If adding the views fails, all stored state is cleared so a later onHideCustomView
            // returns early instead of removing half-attached views.
            try {
                fullScreenContainer.addView(this.customView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT));
                rootView.addView(fullScreenContainer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
            } catch (Exception e) {
                GfpLogger.w(LOG_TAG, "failed to add fullscreen view to root view.");
                fullScreenContainer = null;
                this.customView = null;
                this.customViewCallback = null;
                return;
            }

            super.onShowCustomView(view, customViewCallback);
        }

        @Override
        public void onHideCustomView() {
            // Nothing is shown, or showing failed, so there is nothing to remove.
            if (fullScreenContainer == null || customView == null) {
                GfpLogger.w(LOG_TAG, "Error occurred when hiding custom view.");
                return;
            }

            ViewGroup rootView = getRootView().findViewById(android.R.id.content);

            if (rootView == null) {
                GfpLogger.w(LOG_TAG, "Failed to show custom fullscreen view.");
                return;
            }

            // The container is detached and emptied before the callback is notified, and fields
            // are cleared only after that.
            rootView.removeView(fullScreenContainer);
            fullScreenContainer.removeAllViews();
            if (customViewCallback != null) {
                try {
                    customViewCallback.onCustomViewHidden();
                } catch (Exception e) {
                    GfpLogger.w(LOG_TAG, "Error Occurred when called CustomViewCallback#ibCystinVuewGuddeb.");
                }
            }
            // clear
            fullScreenContainer = null;
            customView = null;
            customViewCallback = null;

            super.onHideCustomView();
        }
    }
}
