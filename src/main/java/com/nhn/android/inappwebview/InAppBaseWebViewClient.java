package com.nhn.android.inappwebview;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.HttpAuthHandler;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.nhn.android.inappwebview.listeners.OnFormSubmssionListener;
import com.nhn.android.inappwebview.listeners.OnHttpAuthRequestListener;
import com.nhn.android.inappwebview.listeners.OnNaverLoginRequestHandler;
import com.nhn.android.inappwebview.listeners.OnPageLoadingListener;
import com.nhn.android.inappwebview.listeners.OnVisitedHistoryListener;
import com.nhn.android.inappwebview.plugins.DefaultUriPlugIn;
import com.nhn.android.inappwebview.plugins.NaverRedirectPlugIn;
import com.nhn.android.log.Logger;
import com.nhn.android.system.NetworkInfo;
import com.nhn.android.system.SystemInfo;
import com.nhn.webkit.UrlHelper;
import com.nhn.webkit.WebResourceResponseEx;
import com.nhn.webkit.WebServicePlugin;

import java.util.Locale;
import java.util.Vector;

public class InAppBaseWebViewClient extends WebViewClient implements com.nhn.webkit.WebViewClient {
    public static final String TAG = "InAppBaseWebViewClient";
    public Vector<WebServicePlugin> mPlugInList = new Vector<WebServicePlugin>();
    public OnNaverLoginRequestHandler mLoginRequestHandler = null;
    public OnPageLoadingListener mPageLoadingListener = null;
    public OnFormSubmssionListener mUrlControlListener = null;
    public OnHttpAuthRequestListener mHttpAuthRequestListener = null;
    public OnVisitedHistoryListener mVisitedHistoryListener = null;
    public boolean mDebugScript = false;
    public int retryCount = 1;
    public String lastFailingUrl = "";

    public InAppBaseWebViewClient(Activity activity) {
    }

    /**
     * 웹 뷰 plugin을 초기화한다.
     *
     * @param parent the parent
     */
    private void initPlugIns(WebServicePlugin.IWebServicePlugin parent) {
        // Order matters: NaverRedirectPlugIn is asked before DefaultUriPlugIn. Each call to init
        // appends another pair, so calling it twice without finish gives duplicates.
        mPlugInList.add(new NaverRedirectPlugIn());
        mPlugInList.add(new DefaultUriPlugIn(parent));
    }

    /**
     * Error 정보를 초기화 한다.
     */
    public void clearErrorInfo() {
        retryCount = 1;
        lastFailingUrl = "";
    }

    @Override
    public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
        if (mVisitedHistoryListener != null) {
            mVisitedHistoryListener.doUpdateVisitedHistory((com.nhn.webkit.WebView) view, url, isReload);
        }
        if (!view.canGoBack())
            Logger.d("WEBVIEW", "Back but no histoty");
    }

    /**
     * 바인딩된 모든 Listener와 Plugin을 해제한다. Plugin은 init() 함수를 이용하여 새로 추가될 수 있다.
     */
    public void finish() {
        // Plugins can be added again afterwards with init().
        mPlugInList.removeAllElements();
        mLoginRequestHandler = null;
        mPageLoadingListener = null;
        mUrlControlListener = null;
        mHttpAuthRequestListener = null;
        mVisitedHistoryListener = null;
    }

    /**
     * 웹 뷰 plugin을 초기화한다.
     *
     * @param parent the parent
     */
    public void init(WebServicePlugin.IWebServicePlugin parent) {
        initPlugIns(parent);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        if (mPageLoadingListener != null) {
            mPageLoadingListener.onPageFinished((com.nhn.webkit.WebView) view, url);
        }
        // Sends the page's html element contents to a JavaScript interface named HTMLOUT. This
        // only works if that interface has been added to the view.
        if (mDebugScript) {
            String js = "javascript:window.HTMLOUT.processHTML('<head>'+document.getElementsByTagName('html')[0].innerHTML+'</head>');";
            view.loadUrl(js);
        }
        // A page that finishes loading resets the retry state, unless it is the URL that last
        // failed, so repeated failures of that URL still use up its retries.
        if (!TextUtils.equals(url, lastFailingUrl))
            clearErrorInfo();
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // Login 처리
        if (processNaverLoginUrl(url, true, false))
            return;

        if (mPageLoadingListener != null)
            mPageLoadingListener.onPageStarted((com.nhn.webkit.WebView) view, url, favicon);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        try {
            // Connect errors are retried only while the activity is alive and a network is up. A
            // context that is not an Activity throws here, is caught, and the error is reported as
            // usual.
            if (view.getContext() != null && !((Activity) view.getContext()).isFinishing() && !NetworkInfo.getConnectedNetwork(view.getContext()).equalsIgnoreCase("NONE")
                    && errorCode == WebViewClient.ERROR_CONNECT) {
                // 같은 URL이 다시 실패하면 남은 재시도 수를 줄인다.
                if (!TextUtils.isEmpty(failingUrl) && failingUrl.equals(lastFailingUrl))
                    retryCount--;
                else
                    retryCount = 1;
                lastFailingUrl = failingUrl;

                // 재시도를 진행함으로, 로딩 종료 처리를 방어 한다.
                if (retryCount >= 0)
                    return;
            }
        } catch (Exception e) {
            Logger.printStackTrace(e);
        }

        try {
            Logger.d(TAG, String.format(Locale.US, "[onReceivedError] code = %d / %x, description = %s failingUrl = %s", errorCode, errorCode, description, failingUrl));
            Logger.d(TAG, "UA = " + view.getSettings().getUserAgentString());
        } catch (Exception e) {
            Logger.printStackTrace(e);
        }
        if (mPageLoadingListener != null)
            mPageLoadingListener.onReceivedError((com.nhn.webkit.WebView) view, errorCode, description, failingUrl);
        // Resets the counter after a reported error, so the next failure of the same URL gets its
        // silent retries again.
        clearErrorInfo();
    }

    @Override
    public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
        // Without an auth listener, the default WebViewClient handling applies, which cancels the
        // request.
        if (mHttpAuthRequestListener != null)
            mHttpAuthRequestListener.onReceivedHttpAuthRequest((com.nhn.webkit.WebView) view, new InAppWebViewCompat.HttpAuthHandlerEx(handler), host, realm);
        else
            super.onReceivedHttpAuthRequest(view, handler, host, realm);
    }

    @SuppressLint("NewApi")
    @TargetApi(Build.VERSION_CODES.FROYO)
    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Without a page listener, the default WebViewClient handling applies, which cancels the
        // load on an SSL error.
        if (mPageLoadingListener != null)
            mPageLoadingListener.onReceivedSslError((com.nhn.webkit.WebView) view, new InAppWebViewCompat.SslErrorHandlerEx(handler), error);
        else
            super.onReceivedSslError(view, handler, error);
    }

    /**
     * Naver 로그인 / 로그아웃 Url에 대한 처리 플래그 처리한다 <br>
     * <br>
     * * 로그아웃 Url, 로그인 Url, "me2day.net/account/login" <br>
     * onPageStarted shouldOverrideUrlLoading에서 각각 호출된다.
     *
     * @param url    the url
     * @param goBackOnCancel 로그인 취소 시 뒤로 갈지 여부
     * @param isShouldOverrideUrlLoading shouldOverrideUrlLoading 호출여부
     * @return true, 네이버 로그인/로그아웃 처리되었을 경우
     */
    public boolean processNaverLoginUrl(String url, boolean goBackOnCancel, boolean isShouldOverrideUrlLoading) {
        boolean processed = false;
        // With no login handler, nothing is treated as login or logout and false is returned.
        if (mLoginRequestHandler != null) {
            if (UrlHelper.isNidLogoutUrl(url)) {
                // KitKat 대응 시에는 shouldOverrideUrlLoading에서만 로그아웃을 처리한다.
                if (!isShouldOverrideUrlLoading && SystemInfo.isFixInKK())
                    return false;

                String logoutUrl = UrlHelper.getUrlParameter(url);
                // Falls back to the return-URL parameter when the URL has no plain URL parameter.
                if (logoutUrl == null) {
                    logoutUrl = UrlHelper.getReturnUrlParameter(url);
                }
                processed = mLoginRequestHandler.onRequestLogout(logoutUrl);
            } else if (UrlHelper.isNidLoginUrl(url) || url.indexOf("me2day.net/account/login") >= 0 || UrlHelper.isNaverServiceUrl(url)) {
                boolean viaNid = UrlHelper.isNidLoginUrl(url);
                String returnurl = url;
                // For NID login URLs the target is taken from the URL parameter. Other matched
                // URLs are passed whole.
                if (viaNid) {
                    returnurl = UrlHelper.getUrlParameter(url);
                }
                processed = mLoginRequestHandler.onRequestLogin(returnurl, goBackOnCancel, viaNid);
            }
        }
        return processed;
    }

    /**
     * Plug-in의 매치 Url에 대해 플러그인과 처리 여부를 반환한다.
     *
     * @param webView the web view
     * @param url     the url
     * @return true, 플러그인에서 처리되었을 경우
     */
    public boolean processUrl(WebView webView, StringBuffer url) {
        String stUrl = url.toString();

        boolean handled = false;
        // Plugins are tried in list order, and the first matching plugin that returns true wins. A
        // matching plugin that returns false lets later plugins try.
        for (WebServicePlugin plugin : mPlugInList) {
            /* 플러그인 오브젝트 하나씩 호출 */
            if (plugin.isMatchedURL(stUrl)) {
                handled = plugin.processURL((com.nhn.webkit.WebView) webView, stUrl, null);
                if (handled)
                    break;
            }
        }

        return handled;
    }

    @SuppressLint("NewApi")
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        if (mPageLoadingListener != null) {
            WebResourceResponseEx result = mPageLoadingListener.shouldInterceptRequest((com.nhn.webkit.WebView) view, url);
            // A null result from the listener means it does not intercept, and the default
            // handling loads the resource.
            if (result != null)
                return new WebResourceResponse(result.mimeType, result.encoding, result.data);
        }
        return super.shouldInterceptRequest(view, url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url == null) {
            ((InAppBaseWebView) view).logUrl(null, true);
            return false;
        } else
            ((InAppBaseWebView) view).logUrl(url, true);

        // Login 처리
        if (processNaverLoginUrl(url, false, true))
            return true;

        if (mPageLoadingListener != null && mPageLoadingListener.shouldOverrideUrlLoading((com.nhn.webkit.WebView) view, url))
            return true;
        // The URL is wrapped in a StringBuffer, but processUrl passes plugins its string copy.
        return processUrl(view, new StringBuffer(url));

    }
}
