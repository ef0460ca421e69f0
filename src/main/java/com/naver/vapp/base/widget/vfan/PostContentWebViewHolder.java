package com.naver.vapp.base.widget.vfan;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.DialogInterface;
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
import android.webkit.ValueCallback;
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

import com.naver.vapp.R;
import com.naver.vapp.VApplication;
import com.naver.vapp.base.widget.alertdialog.VDialogBuilder;
import com.naver.vapp.shared.VAppPolicy;
import com.naver.vapp.shared.api.managers.HmacManager;
import com.naver.vapp.shared.log.LogManager;
import com.naver.vapp.shared.rx.RxSchedulers;
import com.naver.vapp.shared.util.DeviceInfoUtil;
import com.naver.vapp.shared.util.VersionUtil;
import com.naver.vapp.ui.post.common.model.PostContentModel;
import com.naver.vapp.ui.web.CookieUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

public class PostContentWebViewHolder extends LinearLayout {

    private static final String TAG = PostContentWebViewHolder.class.getSimpleName();

    public static final int RENDER_DELAY_MS = 300;

    private static final int MSG_RENDER_HEIGHT = 0;
    private static final int MSG_FORCE_RENDER = 1;

    public interface PostContentVideoListener {
        View getVideoLoadingProgressView();
        void onHideCustomView();
        void onShowCustomView2(View view, WebChromeClient.CustomViewCallback customViewCallback);
    }

    public interface PostContentWebViewListener {
        int RENDER_STATE_NONE = 0;
        int RENDER_STATE_PENDING = 1;

        String GO_TO_PROFILE_ACTION = "goToProfile";

        PostContentVideoListener getVideoListener();
        boolean onOverrideUrl(WebView view, String url);
        void onLinkSelected(String url);
        void onPageStarted2();
        void onRenderComplete();
        void onLoadError(String errorType, int errorCode, String errorMessage);
        boolean handleJsAlert(String msg);
    }

    private PostContentWebView webView;

    private PostContentModel model;
    private PostContentWebViewListener listener;

    private long pageStartTime = -1;
    private Handler renderHandler = null;

    public PostContentWebViewHolder(Context context) {
        super(context);
    }

    public PostContentWebViewHolder(final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);
    }
    public PostContentWebViewHolder(final Context context, @Nullable final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public PostContentWebViewHolder(final Context context, final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setListener(PostContentWebViewListener listener) {
        this.listener = listener;
    }

    /**
     * Reloads unless the same model comes back while its translation is still pending; in that
     * case only the height is measured again.
     */
    public void setModel(PostContentModel model) {
        if (this.model == null || !this.model.equals(model) || !model.isTranslationPending()) {
            this.model = model;

            webView = (PostContentWebView) getChildAt(0);
            setupWebView();
            loadContentUrl();
        } else {
            // same pending model: only re-measure the content height
            renderHandler.sendEmptyMessageDelayed(MSG_RENDER_HEIGHT, RENDER_DELAY_MS);
        }
    }

    public void setPostContentModel(PostContentModel model) {
        this.model = model;
    }

    public static String getLogTag() {
        return TAG;
    }

    /**
     * Static accessors let code outside this class reach the holder's private state.
     */
    public static long getPageStartTime(PostContentWebViewHolder holder) {
        return holder.pageStartTime;
    }

    public static long setPageStartTime(PostContentWebViewHolder holder, long pageStartTime) {
        holder.pageStartTime = pageStartTime;
        return pageStartTime;
    }

    public static PostContentWebViewListener getListener(PostContentWebViewHolder holder) {
        return holder.listener;
    }

    public static PostContentModel getModel(PostContentWebViewHolder holder) {
        return holder.model;
    }

    public static Handler getRenderHandler(PostContentWebViewHolder holder) {
        return holder.renderHandler;
    }

    public static boolean overrideUrlFromHolder(PostContentWebViewHolder holder, WebView webView, String url) {
        return holder.overrideUrl(webView, url);
    }

    private int getDefaultHeight() {
        if (getParent() != null && getParent() instanceof ViewGroup) {
            if (((ViewGroup) getParent()).getHeight() > 0) {
                return ((ViewGroup) getParent()).getHeight();
            }
        }
        return DeviceInfoUtil.getScreenHeightPixels(getContext());
    }

    public static PostContentWebView getWebView(PostContentWebViewHolder holder) {
        return holder.webView;
    }

    public static void handleLongClickLink(PostContentWebViewHolder holder, String url) {
        holder.notifyLinkSelected(url);
    }

    /**
     * Resolves to the content height in device pixels. On KitKat and later the script's result is
     * in CSS pixels and is scaled by screen density, rounding half up. For example, 401 × 2.625 +
     * 0.5 = 1053.125, which becomes 1053. Before KitKat there is no JS result, so the WebView
     * scroll range is read after RENDER_DELAY_MS.
     */
    public static Observable<Integer> evaluateContentHeight(final PostContentWebView webView, final String js) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            return Observable.create(new ObservableOnSubscribe<Integer>() {
                @Override
                public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
                    webView.evaluateJavascript(js, new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {
                            // An empty result emits nothing, so the subscriber gets neither a
                            // height nor an error.
                            if (!TextUtils.isEmpty(value)) {
                                try {
                                    int pageHeight = Integer.parseInt(value);
                                    if (pageHeight > 0) {
                                        emitter.onNext((int) (pageHeight * VApplication.getAppContext().getResources().getDisplayMetrics().density + 0.5));
                                        emitter.onComplete();
                                        return;
                                    }
                                } catch (NumberFormatException ignored) {
                                }
                                // A non-numeric or non-positive result falls back to the WebView's
                                // own scroll range.
                                emitter.onNext(webView.getVerticalScrollRange());
                                emitter.onComplete();
                            }
                        }
                    });
                }
            });
        } else {
            // The timer emits off the main thread, so callers must observe on the main thread
            // before touching the layout.
            return Observable.timer(RENDER_DELAY_MS, TimeUnit.MILLISECONDS).map(new Function<Long, Integer>() {
                @Override
                public Integer apply(Long __) throws Exception {
                    return webView.getVerticalScrollRange();
                }
            });
        }
    }

    private boolean overrideUrl(WebView webView, @NonNull String url) {
        if (listener != null) {
            return listener.onOverrideUrl(webView, url);
        }
        return false;
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setupWebView() {
        this.setupRenderHandler();

        webView.setWebViewClient(new WebViewClient(){
            @Override
            public void onLoadResource(WebView view, String url) {
                LogManager.log(TAG, "onLoadResource - " + url);

                super.onLoadResource(view, url);

                if (TextUtils.isEmpty(url)){
                    return;
                }

                final String host = Uri.parse(url).getHost();
                if (host != null && (host.contains(".vlive.tv"))){
                    if (model.isTranslationPending()) {
                        // while pending, postpone the height update by the last measured loading time
                        renderHandler.removeMessages(MSG_RENDER_HEIGHT);
                        renderHandler.sendEmptyMessageDelayed(MSG_RENDER_HEIGHT, model.getLoadingTimeMs());
                    }
                }
            }

            @Override
            public void onPageCommitVisible(WebView view, String url) {
                LogManager.log(TAG, "onPageCommitVisible - " + url);
                super.onPageCommitVisible(view, url);
                renderHandler.removeMessages(MSG_RENDER_HEIGHT);
                renderHandler.sendEmptyMessage(MSG_RENDER_HEIGHT);

            }

            @Override
            public void onPageFinished(WebView webView, String url) {

                // Measured from the first onPageStarted after loadContentUrl, not from the latest
                // redirect.
                long loadingTime = System.currentTimeMillis() - pageStartTime;
                LogManager.log(TAG, "onPageFinished [" + (int) (loadingTime / 1000) + "] url:" + url);
                super.onPageFinished(webView, url);

                // Kept on the model so that later resource loads can reuse it as the height-update
                // delay.
                model.setLoadingTimeMs((int) loadingTime);

                renderHandler.sendEmptyMessage(MSG_RENDER_HEIGHT);
                // we will enqueue an additional forced render call
                if (loadingTime > RENDER_DELAY_MS) {
                    renderHandler.removeMessages(MSG_FORCE_RENDER);
                    renderHandler.sendEmptyMessageDelayed(MSG_FORCE_RENDER, loadingTime);
                } else {
                    renderHandler.removeMessages(MSG_FORCE_RENDER);
                    renderHandler.sendEmptyMessageDelayed(MSG_FORCE_RENDER, RENDER_DELAY_MS);
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                LogManager.log(TAG, "onPageStarted url:" + url);
                super.onPageStarted(view, url, favicon);
                // Only the first start per load is timed and reported; redirects within the same
                // load do not reset the clock.
                if (pageStartTime == -1) {
                    pageStartTime = System.currentTimeMillis();
                    if (listener != null)
                        listener.onPageStarted2();
                }
            }

            @Override
            public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
                LogManager.log(TAG, "onReceivedError code:" + errorCode + " url:" + failingUrl + " desc:" + description);
                if (listener != null) {
                    listener.onLoadError(failingUrl, errorCode, "onReceivedError:" + description);
                } else {
                    super.onReceivedError(webView, errorCode, description, failingUrl);
                }
            }

            @TargetApi(android.os.Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                LogManager.log(TAG, "onReceivedHttpError webResource:" + request.getUrl() + " resourceError:" + errorResponse.toString());
                String failingUrl = request.getUrl().toString();
                if (listener != null) {
                    listener.onLoadError(failingUrl, errorResponse.getStatusCode(), "onReceivedHttpError:" + errorResponse.getReasonPhrase());
                } else {
                    super.onReceivedHttpError(view, request, errorResponse);
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError sslError) {
                LogManager.log(TAG, "onReceivedSslError sslError:" + sslError.toString());
                String failingUrl = sslError.getUrl();

                if (listener != null) {
                    // With a listener present, the load is cancelled and reported as an error
                    // instead of falling back to default handling.
                    listener.onLoadError(failingUrl, sslError.getPrimaryError(), "onReceivedSslError:" + sslError.getCertificate().toString());
                    handler.cancel();
                } else {
                    super.onReceivedSslError(view, handler, sslError);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogManager.log(TAG, "shouldOverrideUrlLoading url:" + url);
                // On Nougat and later the WebResourceRequest overload does the listener check, so
                // this overload defers to the default to avoid asking twice.
                if(VersionUtil.isAtLeastNougat()) {
                    return super.shouldOverrideUrlLoading(view, url);
                } else {
                    if (overrideUrl(view, url))
                        return true;
                    return super.shouldOverrideUrlLoading(view, url);
                }
            }

            @TargetApi(android.os.Build.VERSION_CODES.M)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError resourceError) {
                LogManager.log(TAG, "onReceivedError webResource:" + request.getUrl() + " resourceError:" + resourceError.toString());
                String failingUrl = request.getUrl().toString();
                if (listener != null) {
                    listener.onLoadError(failingUrl, resourceError.getErrorCode(), "onReceivedError(M):" + resourceError.getDescription().toString());
                } else {
                    super.onReceivedError(view, request, resourceError);
                }
            }


            @TargetApi(android.os.Build.VERSION_CODES.N)
            @Override
            public boolean shouldOverrideUrlLoading(final WebView view, final WebResourceRequest request) {
                LogManager.log(TAG, "shouldOverrideUrlLoading WebResourceRequest:" + request.getUrl());
                if (overrideUrl(view, request.getUrl().toString()))
                    return true;

                return super.shouldOverrideUrlLoading(view, request);
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Nullable
            @Override
            public View getVideoLoadingProgressView() {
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
            public boolean onJsAlert(WebView view, String url, String msg, final JsResult result) {
                LogManager.log(TAG, "onJsAlert url:" + url + " msg:" + msg + " result:");
                // Every handled alert is cancelled, so page script is never left waiting on the
                // dialog.
                if (msg != null) {
                    // The page signals a missing post with this alert; it is reported as load
                    // error code 1 and loading stops.
                    if ("notFound".equals(msg)) {
                        result.cancel();
                        webView.stopLoading();
                        listener.onLoadError(url, 1, "JsAlert:" + msg);
                        return true;
                    }
                    else if ("translated".equals(msg)) {
                        result.cancel();
                        renderHandler.sendEmptyMessageDelayed(MSG_RENDER_HEIGHT, RENDER_DELAY_MS);
                        return true;
                    }
                    else if ("beforeTranslated".equals(msg)) {
                        result.cancel();
                        renderHandler.sendEmptyMessageDelayed(MSG_RENDER_HEIGHT, RENDER_DELAY_MS);
                        return true;
                    }
                    else {
                        result.cancel();
                        // The app dialog is shown only when the listener declines to handle the
                        // message itself.
                        if (!listener.handleJsAlert(msg)) {
                            new VDialogBuilder(getContext()).setMessageWrapper(msg)
                                    .setPositiveButton(R.string.GA, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }).setOnCancelListener(new DialogInterface.OnCancelListener() {
                                @Override
                                public void onCancel(DialogInterface dialog) {
                                    dialog.dismiss();
                                }
                            }).show();
                        }
                        return true;
                    }
                } else {
                    return super.onJsAlert(view, url, msg, result);
                }
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                LogManager.log(TAG, "onProgressChanged:" + newProgress);
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                if (listener.getVideoListener() != null) {
                    listener.getVideoListener().onShowCustomView2(view, callback);
                }
            }

            // The requested orientation is ignored; both overloads go through the same listener
            // path.
            @Override
            public void onShowCustomView(View view, int requestedOrientation, CustomViewCallback callback)
            {
                this.onShowCustomView(view, callback);
            }
        });

        WebSettings ws = webView.getSettings();
        ws.setJavaScriptEnabled(true);
        ws.setBuiltInZoomControls(false);
        ws.setSupportZoom(false);
        ws.setDomStorageEnabled(true);

        ws.setDatabaseEnabled(true);
        ws.setDatabasePath(Environment.getDataDirectory().getAbsolutePath() + "/database");

        ws.setAllowContentAccess(true);
        ws.setUserAgentString(VAppPolicy.INSTANCE.getWebViewUserAgent(getContext()));
        ws.setRenderPriority(WebSettings.RenderPriority.HIGH);
        ws.setCacheMode(WebSettings.LOAD_DEFAULT);

        ws.setAppCacheMaxSize(8 * 1024 * 1024); // 8Mb
        ws.setAppCachePath(Environment.getDataDirectory().getAbsolutePath() + "/cache");
        ws.setAppCacheEnabled(true);

        ws.setUseWideViewPort(true);
        ws.setLoadWithOverviewMode(true);

        // Mixed content mode and slow whole-document draw exist only from Lollipop on.
        if (VersionUtil.isAtLeastLollipop()) {
            ws.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            WebView.enableSlowWholeDocumentDraw();
        }
        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setBackgroundColor(Color.TRANSPARENT);
        webView.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Only image links react to long press; every other hit type keeps the default
                // behaviour.
                if (webView != v) {
                    return false;
                }
                WebView.HitTestResult result = webView.getHitTestResult();
                if (result != null && result.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                    String url = result.getExtra();
                    if (!TextUtils.isEmpty(url)) {
                        handleLongClickLink(PostContentWebViewHolder.this, url);
                        return true;
                    }
                    return false;
                }

                return false;
            }
        });
    }

    /**
     * Resets the holder to a default height, either the parent's laid-out height or else the
     * screen height, then builds the handler that resizes it to the measured content.
     */
    private void setupRenderHandler() {
        // start with the parent's height, or the screen height
        final int layoutHeight = getLayoutParams().height;
        final int defaultHeight = getDefaultHeight();
        if (layoutHeight != defaultHeight) {
            getLayoutParams().height = defaultHeight;
            requestLayout();
        }

        // The handler runs on the WebView's looper so that evaluateJavascript is called from its
        // thread. A WebView that is not yet attached has no handler, so the main looper is used
        // instead.
        Handler handler = webView.getHandler();
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }

        renderHandler = new Handler(handler.getLooper()) {
            @SuppressLint("CheckResult")
            @Override
            public void handleMessage(final Message msg) {
                LogManager.log(TAG, "renderHandler get message what:" + msg.what);
                final int what = msg.what;
                // Reads the second element with class detailView. If it does not exist, the script
                // yields no usable number and the scroll range fallback applies.
                PostContentWebViewHolder.evaluateContentHeight(
                        getWebView(PostContentWebViewHolder.this), "document.getElementsByClassName('detailView')[1].scrollHeight")
                        .observeOn(RxSchedulers.mainThread())
                        .subscribe(new Consumer<Integer>() {
                            @Override
                            public void accept(Integer height) throws Exception {
                                final int currentHeight = PostContentWebViewHolder.this.getLayoutParams().height;
                                LogManager.log(TAG, "renderHandler evalJS curHeight:" + currentHeight + " targetHeight:" + height);
                                // A forced render always applies the height and notifies the
                                // listener, even when the height is unchanged; a plain height
                                // message does so only when the height differs.
                                if (currentHeight != height || what == MSG_FORCE_RENDER) {
                                    PostContentWebViewHolder.this.getLayoutParams().height = height;
                                    PostContentWebViewHolder.this.requestLayout();
                                    // Marks the translation as pending after every render, so a
                                    // later setModel with an equal model only re-measures instead
                                    // of reloading.
                                    model.markTranslationPending();
                                    if (listener != null) listener.onRenderComplete();
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                model.markTranslationPending();
                                if (listener != null) listener.onRenderComplete();
                            }
                        });
            }
        };
    }

    private void loadContentUrl() {
        // Cleared so that the next onPageStarted starts a new timing and notifies the listener
        // again.
        pageStartTime = -1;
        try {
            // The URL is signed before loading, and cookies are synced for that same signed URL.
            String externalUrl = HmacManager.INSTANCE.getEncryptUrl(model.buildWebUrl(getContext()));
            webView.loadUrl(externalUrl);
            CookieUtil.syncCookiesForUrl(getContext(), externalUrl);
        } catch (Exception e) {
            // Any failure while building or loading the URL is reported as a 404 against the
            // unsigned URL.
            if (listener != null) listener.onLoadError(model.buildWebUrl(getContext()), 404, "onReceivedError:" + e.getLocalizedMessage());
        }
    }

    private void notifyLinkSelected(String url) {
        if (listener != null) {
            listener.onLinkSelected(url);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (webView != null)
            webView.onResume();
    }

    @Override
    public void onDetachedFromWindow() {
        // The WebView is paused before the view leaves the window and resumed again on reattach.
        if (webView != null)
            webView.onPause();
        super.onDetachedFromWindow();
    }
}
