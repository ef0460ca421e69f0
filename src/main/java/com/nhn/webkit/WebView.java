package com.nhn.webkit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Picture;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Message;
import android.print.PrintDocumentAdapter;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.nhn.android.inappwebview.InAppBaseWebView;
import com.nhn.android.inappwebview.listeners.OnFormSubmssionListener;
import com.nhn.android.inappwebview.listeners.OnGeoLocationAgreementListener;
import com.nhn.android.inappwebview.listeners.OnHttpAuthRequestListener;
import com.nhn.android.inappwebview.listeners.OnNaverLoginRequestHandler;
import com.nhn.android.inappwebview.listeners.OnPageLoadingListener;
import com.nhn.android.inappwebview.listeners.OnPopUpWindowListener;
import com.nhn.android.inappwebview.listeners.OnProgessChangedListener;
import com.nhn.android.inappwebview.listeners.OnReceivedPageInfoListener;
import com.nhn.android.inappwebview.listeners.OnRendererCrashListener;
import com.nhn.android.inappwebview.listeners.OnScriptWindowListener;
import com.nhn.android.inappwebview.listeners.OnVideoCustomViewListener;
import com.nhn.android.inappwebview.listeners.OnVisitedHistoryListener;
import com.nhn.android.inappwebview.listeners.OnWebViewScrollChangedListener;

import java.util.Map;

/**
 * Engine-neutral view interface, so callers work the same whichever engine backs it.
 */
public interface WebView {
	/**
	 * Mirrors the platform hit test: a type code plus an extra string such as a link target.
	 */
	public static interface HitTestResult {
		int getType();

		String getExtra();
	}

	void destroy();
	void addScrollChangeListener(OnWebViewScrollChangedListener listener);
	void addView(View child, int i, int j);
	void removeScrollChangeListener(OnWebViewScrollChangedListener listener);
	void removeView(View child);
	
	void addJavascriptInterface(Object object, String name);
	
	void setOnTouchListener(View.OnTouchListener onTouchListener);
	
	Context getContext();
	
	/**
	 * Compares the backing Chrome version with the given number.
	 */
	boolean isChromeOverVersion(int chromeVersion);

	/**
	 * Takes this package's client and chrome client types, not the platform ones.
	 */
	void setWebViewClient(WebViewClient client);
	void setWebChromeClient(WebChromeClient client);
	void setOnPageLoadingListener(OnPageLoadingListener l);
	void setOnProgressChangedListener(OnProgessChangedListener l);
	void setOnPopupWindowListener(OnPopUpWindowListener l);
	void setOnUrlControlLister(OnFormSubmssionListener l);
	void setOnRendererCrashListener(OnRendererCrashListener l);
	void setOnScriptWindowListener(OnScriptWindowListener l);
	void setOnVisitedHistoryListener(OnVisitedHistoryListener l);
	void setOnNaverLoginRequestHandler(OnNaverLoginRequestHandler l);
	void setOnReceivedPageInfoListener(OnReceivedPageInfoListener l);
	
	void setDownloadListener(DownloadListener l);
	
	boolean isCustomJSAlert();
	
	void setBackgroundColor(int color);
	
	/**
	 * Applies default settings, separate from getSettingsEx which exposes them for change.
	 */
	void setDefaultWebSettings();
	void setPageCache();
	void setPageSourceDebug(boolean flag,boolean isLogDetail);
	void setDefaultUserAgent(String userAgent);
	void setDrawFilter(InAppBaseWebView.InAppBaseWebViewDrawFilter drawFilter);
	void setScrollFilter(InAppBaseWebView.InAppBaseWebViewScrollFilter scrollFilter);
	void setOpenMultipleWindows(boolean maxNickname, boolean maxUrlcount);
	void setOnGeoLocationAgreementListener(OnGeoLocationAgreementListener onGeoLocationAgreementListener);
	void setOnHttpAuthRequestListener(OnHttpAuthRequestListener onHttpAuthRequestListener);
	
	String[] getHttpAuthUsernamePassword(String host, String realm);
	
	void setScrollChangeListener(OnWebViewScrollChangedListener onWebViewScrollChangedListener);
	void setVisibility(int visibility);
	
	
	void attachView();
	void detachView();
	
	void showTitleBar(boolean bool);
	void setTitleBar(View naverWebViewTitleLayout);

	void setTextZoom(boolean percent100);

	/**
	 * Ex-suffixed methods return this package's wrapper types instead of the platform ones.
	 */
	WebSettings getSettingsEx();

	WebBackForwardList copyBackForwardListEx();

	HitTestResult getHitTestResultEx();

	Bitmap getDrawingCache();

	void setDrawingCacheQuality(int drawingCacheQualityLow);

	
	String getWebViewTag();
	
	void setWebViewTag(String tag);
	
	int getTitleHeight();

	int getVisibleTitleHeight();

	PrintDocumentAdapter createPrintDocumentAdapter();

	void onPause();

	void onResume();

	IBinder getWindowToken();

	void saveWebArchive(String filePath);

	android.net.http.SslCertificate getCertificate();

	/**
	 * Parent in the view tree; null while the view is detached.
	 */
	ViewParent getParent();

	void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl);

	int getNativeScrollX();

	int getNativeScrollY();

	/**
	 * This interface is not itself a View, so getThis gives the View to hand to layout and parent
	 * calls.
	 */
	View getThis();

	boolean isFromAddView();

	int getId();

	void setId(int viewId);

	void setFromAddView(boolean isDynamic);

	void resumeTimers();

	void clearPage();

	void pauseTimers();

	int getMaxScroll();

	void setManualFocusEnabled(boolean isEnabled);

	void setOnVideoCustomViewListener(OnVideoCustomViewListener l);

	void naverWebViewTitleBarHidden(View view);

	void onHideCustomView();

	void setChildWebViewInfo(Message message, int mainTabId, int mTabId, String naverWebViewTag);

	Picture capturePicture();

	void clearHistory();

	void setDrawingCacheEnabled(boolean enable);

	int computeVerticalScrollOffsetFromTrigger();

	void freeMemory();

	void postUrl(String url, byte[] mPostData);

	boolean post(Runnable runnable);

	void requestFocusNodeHref(Message hrefMsg);

	void requestImageRef(Message msg);

	void flingScroll(int velocityX, int velocityY);

	void draw(Canvas canvas);

	void clearMatches();

	/**
	 * Restores saved state and returns the wrapped back/forward list.
	 */
	WebBackForwardList restoreStateEx(Bundle savedInstanceState);

	void captureScreen(ScreenCaptureListener screenCaptureListener);

	void goBackOrForward(int amplitude);

	/**
	 * Overload that sends extra request headers; loadUrl(String) sends none.
	 */
	void loadUrl(String loadUrl, Map<String, String> headers);

	void invalidate();

	/**
	 * Keyed tag storage, separate from the single tag held by setTag(Object).
	 */
	void setTag(int i, Object object);

	Object getTag(int i);

	/**
	 * Loads inline data; the first parameter is the content, not a URL.
	 */
	void loadData(String postUrl, String type, String encode);

	void stopLoading();

	void setTag(Object object);

	void removeFromParent();

	int getScrollX();

	int getScrollY();

	void goForward();

	void setDefaultListeners();

	void loadUrl(String url);

	boolean showFindDialog(String findStr, boolean isShowDialog);

	Object getTag();

	void clearView();

	void clearCache(boolean b);

	boolean onTouchEvent(MotionEvent ev);

	void requestLayout();

	int getWidth();

	Bitmap getFavicon();

	void setToolbarOnTouchListener(View.OnTouchListener onTouchListener);

	boolean isShown();

	/**
	 * Writes state into outState and returns the wrapped list.
	 */
	WebBackForwardList saveStateEx(Bundle outState);

	boolean postDelayed(Runnable runnable, long mPostDelay);

	ViewGroup.LayoutParams getLayoutParams();

	void scrollTo(int x, int y);

	void scrollBy(int x, int y);
	
	void goBack();
	
	void goTop();
	
	void reload();

	boolean canGoBack();

	boolean canGoForward();

	String getUrl();

	String getOriginalUrl();

	String getTitle();

}
