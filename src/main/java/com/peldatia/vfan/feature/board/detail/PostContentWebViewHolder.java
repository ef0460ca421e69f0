package com.peldatia.vfan.feature.board.detail;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.vapp.base.widget.vfan.PostContentWebView;
import com.naver.vapp.R;
import com.naver.vapp.VAppPolicy;
import com.naver.vapp.VApplication;
import com.naver.vapp.base.widget.alertdialog.VDialogBuilder;
import com.naver.vapp.utils.DeviceInfoUtil;
import com.naver.vapp.utils.LogManager;
import com.naver.vapp.utils.VersionUtil;
import com.navercorp.vlive.uisupport.base.RxSchedulers;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

import com.naver.vapp.ui.web.CookieUtil;
import tv.vlive.ui.model.PostContentModel;

/**
 * Layout wrapping the post's WebView; it loads the post URL and resizes itself to the page's
 * measured content height.
 */
public class PostContentWebViewHolder extends LinearLayout {

    private final static String TAG = PostContentWebViewHolder.class.getSimpleName();

    /**
     * Delay before measuring, to let the page settle after a load or translation step.
     */
    public final static int RENDER_DELAY_MS = 300;

    public interface PostContentVideoListener {
        void showCustomView(View view, WebChromeClient.CustomViewCallback callback);
        View getVideoLoadingProgressView();
        void onHideCustomView();
    }

    public interface PostContentWebViewListener {
        String PATH_GO_TO_PROFILE = "goToProfile";

        int MESSAGE_RENDER = 0;
        int MESSAGE_RELAYOUT = 1;

        void onPageLoadStarted();

        void onContentRendered();

        void onLoadError(String url, int errorCode, String message);

        boolean shouldOverrideUrl(WebView view, String url);

        boolean onJsMessage(String message);

        PostContentVideoListener getVideoListener();

        void onImageLongClick(String imageUrl);
    }

    private PostContentWebView webView;

    private PostContentWebViewListener listener;
    /**
     * -1 marks that the current load's start time has not been recorded yet.
     */
    private long pageStartTime = -1;

    public PostContentWebViewHolder(Context context) {
        super(context);
    }

    public PostContentWebViewHolder(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PostContentWebViewHolder(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(21)
    public PostContentWebViewHolder(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Uses the parent's height once it is laid out, otherwise the display height.
     */
    private int getDefaultHeight() {
        if (getParent() != null && getParent() instanceof ViewGroup
                && ((ViewGroup) getParent()).getHeight() > 0) {
            return ((ViewGroup) getParent()).getHeight();
        }
        return DeviceInfoUtil.getDisplayHeight();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (webView != null) {
            webView.onResume();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (webView != null) {
            webView.onPause();
        }
        super.onDetachedFromWindow();
    }

    public void setListener(PostContentWebViewListener listener) {
        this.listener = listener;
    }

    private PostContentModel model;

    public void setModel(PostContentModel model) {
        // Re-binding an equal model that already loaded only re-measures, without reloading the
        // page.
        if (this.model != null && this.model.equals(model)) {
            if (model.isLoaded()) {
                renderHandler.sendEmptyMessageDelayed(PostContentWebViewListener.MESSAGE_RENDER, RENDER_DELAY_MS);
                return;
            }
        }
        this.model = model;
        // Expects a PostContentWebView as the first child.
        webView = (PostContentWebView) getChildAt(0);
        initWebView();
        load();
    }

    public void setPostContentModel(PostContentModel postContentModel) {
        this.model = postContentModel;
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {

        initRenderHandler();

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onLoadResource(WebView view, String url) {
                LogManager.debug(TAG, "onLoadResource - " + url);
                super.onLoadResource(view, url);

                if (TextUtils.isEmpty(url)) {
                    return;
                }

                Uri prefixUri = Uri.parse(url);
                String host = prefixUri.getHost();
                // Resources whose host contains this text push the pending measure back by the
                // model's stored value.
                if (host != null && host.contains(".vlive.tv")) {
                    if (model.isLoaded()) {
                        renderHandler.removeMessages(PostContentWebViewListener.MESSAGE_RENDER);
                        // The delay is the model's height field, which onPageFinished fills with
                        // the page load time in ms.
                        renderHandler.sendEmptyMessageDelayed(PostContentWebViewListener.MESSAGE_RENDER, model.getHeight());
                    }
                }

            }

            @Override
            public void onPageCommitVisible(WebView view, String url) {
                LogManager.debug(TAG, "onPageCommitVisible - " + url);
                super.onPageCommitVisible(view, url);
                // First visible content triggers an immediate measure, replacing any pending one.
                renderHandler.removeMessages(PostContentWebViewListener.MESSAGE_RENDER);
                renderHandler.sendEmptyMessage(PostContentWebViewListener.MESSAGE_RENDER);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                long now = System.currentTimeMillis();
                long pageLoadTime = now - pageStartTime;

                LogManager.debug(TAG, "onPageFinished [" + (int) (pageLoadTime / 1000) + "] url:" + url);

                super.onPageFinished(view, url);
                // Only the post's own URL counts; subresources and redirects to other URLs are
                // ignored.
                if (model.buildUrl().equals(url)) {
                    // Stores the load time, in ms, in the height field and reuses it later as a
                    // delay.
                    model.setHeight((int) pageLoadTime);
                    renderHandler.sendEmptyMessage(PostContentWebViewListener.MESSAGE_RENDER);
                    // A relayout follows after as long as the load took, but at least
                    // RENDER_DELAY_MS; e.g. 1200 ms gives 1200, 100 ms gives 300.
                    if (pageLoadTime > RENDER_DELAY_MS) {
                        renderHandler.removeMessages(PostContentWebViewListener.MESSAGE_RELAYOUT);
                        renderHandler.sendEmptyMessageDelayed(PostContentWebViewListener.MESSAGE_RELAYOUT, pageLoadTime);
                    } else {
                        renderHandler.removeMessages(PostContentWebViewListener.MESSAGE_RELAYOUT);
                        renderHandler.sendEmptyMessageDelayed(PostContentWebViewListener.MESSAGE_RELAYOUT, RENDER_DELAY_MS);
                    }
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                LogManager.debug(TAG, "onPageStarted url:" + url);

                super.onPageStarted(view, url, favicon);
                // Only the first start of the post URL per load() is timed and reported.
                if (pageStartTime == -1 && model.buildUrl().equals(url)) {
                    pageStartTime = System.currentTimeMillis();
                    if (listener != null) {
                        listener.onPageLoadStarted();
                    }
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                LogManager.debug(TAG, "onReceivedError code:" + errorCode + " url:" + failingUrl + " desc:" + description);

                // Errors on the post URL go to the listener; other URLs get the default handling.
                if (model.buildUrl().equals(failingUrl) && listener != null) {
                    listener.onLoadError(failingUrl, errorCode, "onReceivedError:" + description);
                } else {
                    super.onReceivedError(view, errorCode, description, failingUrl);
                }
            }

            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest webResource, WebResourceResponse errorResponse) {

                LogManager.debug(TAG, "onReceivedHttpError webResource:" + webResource.getUrl() + " resourceError:" + errorResponse.toString());
                String url = webResource.getUrl().toString();

                if (model.buildUrl().equals(url) && listener != null) {
                    listener.onLoadError(url, errorResponse.getStatusCode(), "onReceivedHttpError:" + errorResponse.getReasonPhrase());
                } else {
                    super.onReceivedHttpError(view, webResource, errorResponse);
                }
            }

            @Override
            @TargetApi(Build.VERSION_CODES.M)
            public void onReceivedError(WebView view, WebResourceRequest webResource, WebResourceError errorResponse) {

                LogManager.debug(TAG, "onReceivedError webResource:" + webResource.getUrl() + " resourceError:" + errorResponse.toString());
                String url = webResource.getUrl().toString();

                if (model.buildUrl().equals(url) && listener != null) {
                    listener.onLoadError(url, errorResponse.getErrorCode(), "onReceivedError(M):" + errorResponse.getDescription().toString());
                } else {
                    super.onReceivedError(view, webResource, errorResponse);
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                LogManager.debug(TAG, "onReceivedSslError sslError:" + error.toString());
                String url = error.getUrl();

                // For the post URL the load is cancelled after reporting; others use the default
                // handling.
                if (model.buildUrl().equals(url) && listener != null) {
                    listener.onLoadError(url, error.getPrimaryError(), "onReceivedSslError:" + error.getCertificate().toString());
                    handler.cancel();
                } else {
                    super.onReceivedSslError(view, handler, error);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                LogManager.debug(TAG, "shouldOverrideUrlLoading url:" + url);

                // newer devices are handled by the WebResourceRequest variant
                if (VersionUtil.isNougatOrAbove()) {
                    return super.shouldOverrideUrlLoading(webView, url);
                } else
                    if (handleUrlOverride(webView, url)) {
                        return true;
                    }

                return super.shouldOverrideUrlLoading(webView, url);
            }

            @TargetApi(Build.VERSION_CODES.N)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                LogManager.debug(TAG, "shouldOverrideUrlLoading WebResourceRequest:" + request.getUrl());

                if (handleUrlOverride(view, request.getUrl().toString())) {
                    return true;
                }

                return super.shouldOverrideUrlLoading(view, request);
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            @Nullable
            public View getVideoLoadingProgressView() {
                // These chrome callbacks dereference listener, so it must be set before video or
                // alerts occur.
                if (listener.getVideoListener() != null) {
                    return listener.getVideoListener().getVideoLoadingProgressView();
                } else {
                    return super.getVideoLoadingProgressView();
                }
            }

            @Override
            public void onHideCustomView() {
                if (listener.getVideoListener() != null) {
                    listener.getVideoListener().onHideCustomView();
                }
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {

                LogManager.debug(TAG, "onJsAlert url:" + url + " msg:" + message + " result:");
                if (message != null) {
                    // The page uses alert messages as signals: "notFound" stops the load and
                    // reports error code 1.
                    if ("notFound".equals(message)) {
                        result.cancel();
                        webView.stopLoading();
                        listener.onLoadError(url, 1, "JsAlert:" + message);
                    } else {
                        // Translation signals trigger a re-measure instead of showing anything.
                        if ("translated".equals(message)) {
                            result.cancel();
                            renderHandler.sendEmptyMessageDelayed(PostContentWebViewListener.MESSAGE_RENDER, RENDER_DELAY_MS);
                            return true;
                        } else if ("beforeTranslated".equals(message)) {
                            result.cancel();
                            renderHandler.sendEmptyMessageDelayed(PostContentWebViewListener.MESSAGE_RENDER, RENDER_DELAY_MS);
                            return true;
                        }
                        result.cancel();
                        // Any other message is shown in a dialog unless the listener consumes it.
                        if (!listener.onJsMessage(message)) {
                            new VDialogBuilder(getContext())
                                    .setMessage((CharSequence) message)
                                    .setPositiveButton(R.string.ok, (dialog, which) -> {
                                        dialog.dismiss();
                                    })
                                    .setOnCancelListener(dialog -> {
                                        dialog.dismiss();
                                    })
                                    .show();
                        }
                    }
                    return true;
                }
                return super.onJsAlert(view, url, message, result);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                LogManager.debug(TAG, "onProgressChanged:" + newProgress);
                super.onProgressChanged(view, newProgress);
            }


            @Override
            public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
                if (listener.getVideoListener() != null) {
                    listener.getVideoListener().showCustomView(view, callback);
                }
            }

            // the orientation is ignored; delegates to the two-argument variant
            @Override
            public void onShowCustomView(View view, int requestedOrientation, CustomViewCallback callback) {
                onShowCustomView(view, callback);
            }
        });

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setBuiltInZoomControls(false);
        settings.setSupportZoom(false);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setDatabasePath(Environment.getDataDirectory().getAbsolutePath() + "/database");
        settings.setAllowContentAccess(true);
        settings.setUserAgentString(VAppPolicy.getWebUserAgent());
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);

        // 8 MB: 8 * 1024 * 1024 bytes.
        settings.setAppCacheMaxSize(8 * 1024 * 1024);
        settings.setAppCachePath(Environment.getDataDirectory().getAbsolutePath() + "/cache");
        settings.setAppCacheEnabled(true);

        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);

        if (VersionUtil.isLollipopOrAbove()) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            WebView.enableSlowWholeDocumentDraw();
        }

        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setBackgroundColor(Color.TRANSPARENT);

        // long-pressing a linked image notifies the listener
        webView.setOnLongClickListener(new OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                // Ignores long clicks that did not come from this WebView.
                if (webView != v) {
                    return false;
                }

                WebView.HitTestResult hitTestResult = webView.getHitTestResult();
                // Only images inside links are reported, and only with a non-empty URL.
                if (hitTestResult != null && hitTestResult.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                    String imageUrl = hitTestResult.getExtra();
                    if (!TextUtils.isEmpty(imageUrl)) {
                        notifyImageLongClick(imageUrl);
                        return true;
                    }
                }

                return false;
            }
        });
    }

    private Handler renderHandler = null;

    private void initRenderHandler() {
        {
            // Starts at the default height so the holder has a size before the page is measured.
            int curHeight = getLayoutParams().height;
            int targetHeight = getDefaultHeight();
            if (curHeight != targetHeight) {
                getLayoutParams().height = targetHeight;
                requestLayout();
            }
        }

        // Posts on the WebView's looper when attached, otherwise on the main looper.
        Handler handler = webView.getHandler();
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        renderHandler = new Handler(handler.getLooper()) {

            @SuppressLint("CheckResult")
            @Override
            public void handleMessage(Message msg) {
                LogManager.debug(TAG, "renderHandler get message what:" + msg.what);
                final int what = msg.what;
                // Measures the second element with class detailView, in CSS pixels.
                evaluateScrollHeight(webView, "document.getElementsByClassName('detailView')[1].scrollHeight").observeOn(RxSchedulers.mainThreadScheduler()).subscribe(scrollHeight -> {
                    int curHeight = getLayoutParams().height;
                    LogManager.debug(TAG, "renderHandler evalJS curHeight:" + curHeight + " targetHeight:" + scrollHeight);
                    // Resizes when the height changed; a relayout message always resizes and
                    // re-notifies.
                    if (curHeight != scrollHeight || what == PostContentWebViewListener.MESSAGE_RELAYOUT) {
                        getLayoutParams().height = scrollHeight;
                        requestLayout();
                        // Marks the model loaded so a later setModel with an equal model skips
                        // reloading.
                        model.markLoaded();
                        if (listener != null) {
                            listener.onContentRendered();
                        }
                    }
                });
            }
        };
    }

    static Observable<Integer> evaluateScrollHeight(PostContentWebView webView, String js) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            return Observable.create(emitter -> {
                webView.evaluateJavascript(js, value -> {
                    // An empty result emits nothing, so the subscriber never fires.
                    if (!TextUtils.isEmpty(value)) {
                        try {
                            int scrollHeight = Integer.parseInt(value);

                            if (scrollHeight > 0) {
                                float density = VApplication.getAppContext().getResources().getDisplayMetrics().density;
                                // Convert CSS pixels to device pixels
                                int targetHeight = (int) (scrollHeight * density + 0.5);
                                emitter.onNext(targetHeight);
                                emitter.onComplete();
                                return;
                            }
                        } catch (NumberFormatException e) {
                            // fall back to the view's own range
                        }
                        // Zero, negative or non-numeric results use the WebView's vertical range
                        // instead.
                        emitter.onNext(webView.getVerticalScrollRange());
                        emitter.onComplete();
                    }
                });
            });
        } else {
            // Before KitKat there is no JS evaluation, so it just waits 300 ms and reads the
            // range.
            return Observable.timer(300, TimeUnit.MILLISECONDS).map(interval -> webView.getVerticalScrollRange());
        }
    }

    private void load() {
        // Resets so onPageStarted times this new load.
        pageStartTime = -1;
        String url = model.buildUrl();
        // Cookies are set for the URL before it is loaded so the first request carries them.
        CookieUtil.syncCookiesForUrl(getContext(), url);
        webView.loadUrl(url);
    }

    private void notifyImageLongClick(String imageUrl) {
        if (listener != null) {
            listener.onImageLongClick(imageUrl);
        }
    }

    private boolean handleUrlOverride(WebView webView, @NonNull String url) {
        if (listener != null) {
            return listener.shouldOverrideUrl(webView, url);
        } else {
            return false;
        }
    }
}
