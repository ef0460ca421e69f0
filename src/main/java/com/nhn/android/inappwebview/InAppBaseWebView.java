/*
 * Extends the Android WebView to serve the app's com.nhn.webkit.WebView contract, adding lifecycle
 * guards, scroll fan-out and repair helpers for the webview database files. Every constructor runs
 * init, which applies default settings and the focus-on-touch listener, wraps the settings and
 * increments a static instance count that destroy decrements once. After destroy sets
 * bIsDestroyed, the navigation, drawing, scrolling and input overrides return early. Scroll,
 * over-scroll and size events go first to one single listener, then to a Vector of registered
 * listeners, before an optional scroll filter rewrites coordinates. Listener setters store their
 * listener on the installed client objects, so setWebViewClient and setWebChromeClient must run
 * before them.
 */
package com.nhn.android.inappwebview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.webkit.WebViewDatabase;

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
import com.nhn.android.inappwebview.listeners.ToolbarHideTrigger;
import com.nhn.android.log.Logger;
import com.nhn.android.system.SystemInfo;
import com.nhn.webkit.HtmlLog;
import com.nhn.webkit.ScreenCaptureListener;
import com.nhn.webkit.WebBackForwardList;
import com.nhn.webkit.WebEngineDataManager;
import com.nhn.webkit.WebSettings;
import com.nhn.webkit.WebViewSettings;

import java.io.File;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

@SuppressLint("NewApi")
public class InAppBaseWebView extends WebView implements ToolbarHideTrigger, com.nhn.webkit.WebView {

    /**
     * Shared by all instances: init adds one and destroy subtracts one, at most once per view
     * because of the bIsDestroyed guard.
     */
    public static int mRefCount;
    /**
     * Set only by setTitleBar; getTitleHeight reports its height only while mIsTitleBarVisible is
     * true.
     */
    private View mTitleBar;
    /**
     * Placeholder with visibility GONE, built in init and passed to setEmbeddedTitleBar when
     * showTitleBar(false) takes the embedded path.
     */
    private View mEmptyTitleBar;

    public boolean bIsFromAddView = false;
    /**
     * Set once by destroy and never cleared; most overrides below check it first and do nothing
     * afterwards.
     */
    public boolean bIsDestroyed = false;
    /**
     * Created once in init; getSettingsEx, by contrast, builds a new wrapper on every call.
     */
    public InAppWebViewSettings mSettings = null;
    /**
     * Held as the platform type but cast to InAppBaseWebViewClient in destroy and the listener
     * setters; setWebViewClient enforces that cast when assigning.
     */
    public WebViewClient mWebViewClient = null;
    /**
     * Cast to InAppWebChromeClient in destroy, onHideCustomView and the listener setters;
     * setWebChromeClient enforces that cast when assigning.
     */
    public WebChromeClient mWebChromeClient = null;
    /**
     * Non-null only while setPageSourceDebug(true) is in effect; getPageSource reads from it.
     */
    public HtmlLog mHtmlLog = null;

    private InAppBaseWebViewScrollFilter mScrollFilter = null;
    private InAppBaseWebViewDrawFilter mDrawFilter = null;
    /**
     * Kept in step with showTitleBar and setTitleBar, and changed only when those calls succeed.
     */
    private boolean mIsTitleBarVisible = false;
    /**
     * Single listener slot, notified before the listeners in mScrollChagnedListeners on every
     * scroll, over-scroll, size and offset callback.
     */
    private OnWebViewScrollChangedListener mScrollChagnedListener = null;
    /**
     * Iterated in insertion order with an iterator. A listener that adds or removes listeners from
     * inside a callback would cause a ConcurrentModificationException.
     */
    private Vector<OnWebViewScrollChangedListener> mScrollChagnedListeners = new Vector<OnWebViewScrollChangedListener>();
    /**
     * Computed at the end of setDefaultWebSettings from the User-Agent's Chrome version; exposed
     * by isCustomJSAlert.
     */
    public boolean mCustomJSAlert = false;

    /**
     * Ready-made listener that this class never installs itself. It opens the URL with ACTION_VIEW
     * and the reported MIME type. If no activity starts, it retries with setData, which drops the
     * type, so any handler of the URL can take it. A second failure is swallowed.
     */
    public final DownloadListener mDefaultDownloadListener = new DownloadListener() {
        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
                long contentLength) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.parse(url), mimetype);
            try {
                getContext().startActivity(intent);
            } catch (Throwable t) {
                t.printStackTrace();
                try {
                    intent.setData(Uri.parse(url));
                    getContext().startActivity(intent);
                } catch (Exception inner) {
                }
            }
        }

    };
    /**
     * Called from onTouchEvent before the platform handles the event. Its return value is ignored,
     * so it can observe touches but cannot consume them.
     */
    public OnTouchListener mTouchListener = null;

    /**
     * String tag exposed through getWebViewTag, kept apart from View.setTag.
     */
    private String tag = null;

    /**
     * Installed by setDefaultListeners. On ACTION_DOWN it takes focus if the view lacks it, and it
     * returns false so the event still reaches onTouchEvent.
     */
    public final OnTouchListener mDefaultOnTouchListener = new OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                if (!v.hasFocus()) {
                    v.requestFocus();
                }
            }
            return false;
        }
    };

    public InAppBaseWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public InAppBaseWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Only this constructor passes the wrapped context to super; init still receives the caller's
     * original context.
     */
    public InAppBaseWebView(Context context) {
        super(lollipopFixedContext(context));
        init(context);
    }

    /**
     * Adds up the lengths of the files directly inside cacheDir/webviewCache without entering
     * subfolders. It returns 0 when the folder is missing, because listFiles then returns null.
     */
    public static long getFileCacheSize(Context context) {
        File cacheDir = new File(context.getApplicationContext().getCacheDir(), "webviewCache");
        long size = 0;
        File[] list = cacheDir.listFiles();
        if (list != null) {
            for (File file : list) {
                size += file.length();
            }
        }
        return size;
    }

    /**
     * Returns true only when the URL starts with "javascript:" at index 0, matching case. Null and
     * empty URLs return false.
     */
    private boolean isJSCommand(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }

        // javascript는 항상 true로 넘겨주야한다.
        if (TextUtils.indexOf(url, "javascript:") == 0) {
            return true;
        }

        // 상기 케이스에 속하지 않으면 false 넘겨줌
        return false;
    }

    /**
     * A successful open returns false; a thrown error or a null handle returns true. Opening with
     * mode 0 creates the file if it is absent, so the check itself has that side effect.
     */
    public static final boolean isWebViewProbablyCorrupt(Context context) {
        try {
            SQLiteDatabase db = context.openOrCreateDatabase("webviewCache.db", 0, null);
            if (db != null) {
                db.close();
                return false;
            }
        } catch (Throwable e) {
            Logger.w("InAppBaseWebView", e);
        }
        return true;
    }

    /**
     * Applies only on API 21 and 22, where it returns a context built from an empty Configuration;
     * every other level gets the context unchanged.
     */
    private static Context lollipopFixedContext(Context appContext) {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP || Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP_MR1) {
            return appContext.createConfigurationContext(new Configuration());
        }
        return appContext;
    }

    /**
     * Only an SQLiteException starts the repair: delete the file, then recreate it if the delete
     * succeeded. It returns false only when that repair throws. Other errors from the first open
     * reach the caller, and a failed delete still returns true.
     */
    public static boolean validateWebViewCacheDb(Context context) {
        try {
            SQLiteDatabase db = context.openOrCreateDatabase("webviewCache.db", 0, null);
            if (db != null)
                db.close();
        } catch (SQLiteException e) {
            try {
                boolean deleted = context.deleteDatabase("webviewCache.db");
                if (deleted) {
                    SQLiteDatabase db = context.openOrCreateDatabase("webviewCache.db", 0, null);
                    if (db != null) {
                        db.close();
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                return false;
            }

        }
        return true;
    }

    /**
     * When SystemInfo.isSupportWebCache is true it returns at once, without checking either file.
     * Otherwise it repairs webview.db the same way as validateWebViewCacheDb and then returns that
     * method's result for the cache database.
     */
    public static boolean validateWebViewDb(Context context) {
        if (SystemInfo.isSupportWebCache()) {
            return true;
        }
        try {
            SQLiteDatabase db = context.openOrCreateDatabase("webview.db", 0, null);
            if (db != null)
                db.close();
        } catch (SQLiteException e) {
            try {
                boolean deleted = context.deleteDatabase("webview.db");
                if (deleted) {
                    SQLiteDatabase db = context.openOrCreateDatabase("webview.db", 0, null);
                    if (db != null) {
                        db.close();
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                return false;
            }
        }
        return validateWebViewCacheDb(context);
    }

    /**
     * Vector allows duplicates, so a listener added twice is called twice, and
     * removeScrollChangeListener removes only its first occurrence.
     */
    @Override
    public void addScrollChangeListener(OnWebViewScrollChangedListener l) {
        mScrollChagnedListeners.add(l);
    }

    public void clearData(int flag) {
        WebViewDatabase.getInstance(getContext());
    }

    @Override
    public void clearPage() {
        if (bIsDestroyed)
            return;

        // Runs the blanking script through super.loadUrl, so the logUrl step in this class's
        // loadUrl is bypassed, and any exception is ignored.
        try {
            super.loadUrl("javascript:document.getElementsByTagName('html')[0].innerHTML = '';");
        } catch (Exception e) {
        }

    }

    /**
     * 페이지에 할당된 메모리를 반환한다.
     */
    public void compactMemory() {
        // Stops loading before releasing animation, child and drawing-cache resources; System.gc
        // only requests a collection.
        stopLoading();
        clearAnimation();
        clearDisappearingChildren();
        destroyDrawingCache();
        System.gc();
    }

    /**
     * Besides returning the offset, every call reports it to the listeners through scrollcomputed,
     * so code that asks for the offset also triggers those callbacks. After destroy it returns 0
     * without notifying anyone.
     */
    @Override
    public int computeVerticalScrollOffset() {
        if (bIsDestroyed)
            return 0;
        int offset = super.computeVerticalScrollOffset();

        if (mScrollChagnedListener != null) {
            mScrollChagnedListener.scrollcomputed(offset);
        }

        if (mScrollChagnedListeners.size() > 0) {
            Iterator<OnWebViewScrollChangedListener> itr = mScrollChagnedListeners.iterator();
            while (itr.hasNext()) {
                OnWebViewScrollChangedListener listener = itr.next();
                listener.scrollcomputed(offset);
            }
        }

        return offset;
    }

    @Override
    public int computeVerticalScrollOffsetFromTrigger() {
        return computeVerticalScrollOffset();
    }

    @Override
    public WebBackForwardList copyBackForwardListEx() {
        return new InAppWebViewCompat.WebBackForwardListEx(super.copyBackForwardList());
    }

    @Override
    public void destroy() {
        if (!bIsDestroyed) {
            bIsDestroyed = true;
            getSettings().setJavaScriptEnabled(false);

            if (mWebViewClient != null) {
                ((InAppBaseWebViewClient) mWebViewClient).finish();
                super.setWebViewClient(null);
                mWebViewClient = null;
            }

            if (mWebChromeClient != null) {
                ((InAppWebChromeClient) mWebChromeClient).finish();
                mWebChromeClient = null;
                super.setWebChromeClient(null);

            }

            super.destroy();
            mRefCount--;
        }
    }

    @Override
    public int findAll(String find) {
        if (!bIsDestroyed) {
            // After the search it tries to turn on the hidden setFindIsUp state by reflection.
            // getMethod finds only public methods, and any failure is ignored, so the match count
            // is still returned.
            int count = super.findAll(find);
            try {
                Method m = WebView.class.getMethod("setFindIsUp", boolean.class);
                m.invoke(this, true);
            } catch (Exception e) {
            }
            return count;
        }
        // After destroy no search runs and the count is 0.
        return 0;
    }

    @Override
    public int getContentHeight() {
        // Returns the vertical scroll range in view pixels rather than the platform's content
        // height.
        return computeVerticalScrollRange();
    }

    @Override
    public com.nhn.webkit.WebView.HitTestResult getHitTestResultEx() {
        return new HitTestResultEx(super.getHitTestResult());
    }

    public InAppWebViewSettings getInAppWebViewSettings() {
        return mSettings;
    }

    @Override
    public int getMaxScroll() {
        // Example: a scroll range of 3000 and a measured height of 1200 give 1800. Content shorter
        // than the view gives a negative value.
        return super.computeVerticalScrollRange() - getMeasuredHeight();
    }

    @Override
    public int getNativeScrollX() {
        return getScrollX();
    }

    @Override
    public int getNativeScrollY() {
        return getScrollY();
    }

    /**
     * Returns null unless page source debugging is on; otherwise it returns whatever HtmlLog
     * currently holds.
     */
    public String getPageSource() {
        String source = null;
        if (mHtmlLog != null) {
            source = mHtmlLog.getHtml();
        }
        return source;
    }

    @Override
    public WebSettings getSettingsEx() {
        return new InAppWebViewSettings(getSettings());
    }

    @Override
    public int getTitleHeight() {
        // Returns 0 when no title bar is set or it is hidden.
        int height = 0;
        if ((mTitleBar != null) && (mIsTitleBarVisible)) {
            height = mTitleBar.getHeight();
        }
        return height;
    }

    @Override
    public String getWebViewTag() {
        return tag;
    }

    @Override
    public void goBack() {
        if (bIsDestroyed)
            return;
        super.goBack();
    }

    @Override
    public void goBackOrForward(int steps) {
        if (bIsDestroyed)
            return;
        super.goBackOrForward(steps);
    }

    @Override
    public void goForward() {
        if (bIsDestroyed)
            return;
        super.goForward();
    }

    @Override
    public void goTop() {
        // Goes through the overridden scrollTo, so an installed scroll filter can rewrite (0, 0).
        scrollTo(0, 0);
    }

    /**
     * User-Agent 의 Chrome 버전이 40 이상이면 true 를 반환한다.
     */
    public boolean hasJSAlertBug() {
        // Works like isChromeOverVersion(40). Example: for "... Chrome/44.0.1 ..." the digits
        // between "Chrome/" and the next dot are "44", which is at least 40, so it returns true. A
        // token at index 0, a missing dot or non-numeric digits return false.
        String uaStr = getSettings().getUserAgentString();
        int pos = uaStr.indexOf("Chrome/");
        if (pos > 0) {
            pos += 7;
            int typerPos = uaStr.indexOf(".", pos);
            if (typerPos > 0) {
                String strVersion = uaStr.substring(pos, typerPos).trim();
                try {
                    int version = Integer.parseInt(strVersion);
                    if (version >= 40) {
                        return true;
                    }
                } catch (Exception e) {
                }
            }
        }

        return false;
    }

    public void init(Context context) {
        // Default settings come first because they compute mCustomJSAlert from the User-Agent. The
        // settings wrapper is made after they are applied. Calling init again would count this
        // view twice in mRefCount.
        setDefaultWebSettings();
        setDefaultListeners();
        mSettings = new InAppWebViewSettings(getSettings());
        mRefCount++;

        mEmptyTitleBar = new View(context);
        mEmptyTitleBar.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        mEmptyTitleBar.setVisibility(View.GONE);
    }

    /**
     * User-Agent 의 Chrome 버전이 주어진 버전 이상인지 확인한다.
     */
    @Override
    public boolean isChromeOverVersion(int version) {
        // Example: for "Chrome/39.0.2171" and version 40, "39" is parsed and is lower, so it
        // returns false. Parse failures also give false.
        String uaStr = getSettings().getUserAgentString();
        int pos = uaStr.indexOf("Chrome/");
        if (pos > 0) {
            pos += 7;
            int typerPos = uaStr.indexOf(".", pos);
            if (typerPos > 0) {
                String strVersion = uaStr.substring(pos, typerPos).trim();
                try {
                    int chromeVersion = Integer.parseInt(strVersion);
                    if (chromeVersion >= version) {
                        return true;
                    }
                } catch (Exception e) {
                }
            }
        }

        return false;
    }

    @Override
    public boolean isCustomJSAlert() {
        return mCustomJSAlert;
    }

    @Override
    public boolean isFromAddView() {
        return bIsFromAddView;
    }

    @Override
    public void loadUrl(String url) {
        // Does nothing after destroy. Otherwise the URL is logged before loading; the overload
        // that takes headers skips logging.
        if (bIsDestroyed)
            return;

        logUrl(url, false);

        super.loadUrl(url);
    }

    /**
     * Writes to a static field shared by all views. Example: logUrl("x", true) stores " x[CLK]".
     * javascript: URLs are not recorded, while null or empty URLs are, as " null[LOD]" or "
     * [LOD]".
     */
    public void logUrl(String url, boolean boolCLK) {
        if (!TextUtils.isEmpty(url)) {
            if (isJSCommand(url))
                return;
        }
        if (boolCLK) {
            WebEngineDataManager.lastUrlLog = " " + url + "[CLK]";
        } else {
            WebEngineDataManager.lastUrlLog = " " + url + "[LOD]";
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The draw filter runs after the page is drawn, so it paints on top of the content.
        if (bIsDestroyed)
            return;
        super.onDraw(canvas);
        if (mDrawFilter != null)
            mDrawFilter.onAfterDraw(canvas);
    }

    @Override
    public void onHideCustomView() {
        if (mWebChromeClient != null) {
            ((InAppWebChromeClient) mWebChromeClient).onHideCustomView();
        }
    }

    @Override
    public void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        if (bIsDestroyed)
            return;
        if (mScrollChagnedListener != null) {
            mScrollChagnedListener.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        }

        if (mScrollChagnedListeners.size() > 0) {
            Iterator<OnWebViewScrollChangedListener> itr = mScrollChagnedListeners.iterator();
            while (itr.hasNext()) {
                OnWebViewScrollChangedListener listener = itr.next();
                listener.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
            }
        }

        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        if (bIsDestroyed)
            return;
        if (mScrollChagnedListener != null) {
            mScrollChagnedListener.onScrollChanged(this, l, t, oldl, oldt);
        }

        if (mScrollChagnedListeners.size() > 0) {
            Iterator<OnWebViewScrollChangedListener> itr = mScrollChagnedListeners.iterator();
            while (itr.hasNext()) {
                OnWebViewScrollChangedListener listener = itr.next();
                listener.onScrollChanged(this, l, t, oldl, oldt);
            }
        }

        if (mScrollFilter != null) {
            l = mScrollFilter.filterX(l);
            t = mScrollFilter.filterY(t);
        }

        super.onScrollChanged(l, t, oldl, oldt);
    }

    @Override
    public void onSizeChanged(int w, int h, int ow, int oh) {
        if (bIsDestroyed)
            return;
        if (mScrollChagnedListener != null) {
            mScrollChagnedListener.onSizeChanged(this, w, h, ow, oh);
        }

        if (mScrollChagnedListeners.size() > 0) {
            Iterator<OnWebViewScrollChangedListener> itr = mScrollChagnedListeners.iterator();
            while (itr.hasNext()) {
                OnWebViewScrollChangedListener listener = itr.next();
                listener.onSizeChanged(this, w, h, ow, oh);
            }
        }

        super.onSizeChanged(w, h, ow, oh);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // After destroy it returns true, consuming the event so nothing reaches the platform.
        if (bIsDestroyed)
            return true;
        if (mTouchListener != null)
            mTouchListener.onTouch(this, event);
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        // Click and long-click report handled after destroy without running any action.
        if (bIsDestroyed)
            return true;
        return super.performClick();
    }

    @Override
    public boolean performLongClick() {
        if (bIsDestroyed)
            return true;
        return super.performLongClick();
    }

    @Override
    public void removeFromParent() {
        // A parent that is not a ViewGroup would throw ClassCastException; with no parent it does
        // nothing.
        ViewGroup parentView = (ViewGroup) getParent();
        if (parentView != null)
            parentView.removeView(this);
    }

    @Override
    public void removeScrollChangeListener(OnWebViewScrollChangedListener l) {
        mScrollChagnedListeners.remove(l);
    }

    @Override
    public WebBackForwardList restoreStateEx(Bundle inState) {
        return new InAppWebViewCompat.WebBackForwardListEx(super.restoreState(inState));
    }

    @Override
    public WebBackForwardList saveStateEx(Bundle outState) {
        return new InAppWebViewCompat.WebBackForwardListEx(super.saveState(outState));
    }

    @Override
    public void scrollTo(int x, int y) {
        if (bIsDestroyed)
            return;
        if (mScrollFilter != null) {
            x = mScrollFilter.filterX(x);
            y = mScrollFilter.filterY(y);
        }
        super.scrollTo(x, y);
    }

    /**
     * 특정 웹 페이지에서 텍스트 선택하게 명령<br>
     * selectText 안될경우 예외처리 추가
     */
    public void selectAndCopyText() {
        // Three fallbacks in order: the selectText method, then emulateShiftHeld, both looked up
        // by reflection, then a synthesized left-shift key-down with zero timestamps sent to this
        // view. No matching key-up is sent.
        try {
            Method selectText = WebView.class.getMethod("selectText");
            selectText.invoke(this);
        } catch (Exception e) {
            try {
                Method emulateShiftHeld = WebView.class.getMethod("emulateShiftHeld");
                emulateShiftHeld.invoke(this);
            } catch (Exception e1) {
                long timeStamp = 0L;
                KeyEvent shiftPressEvent = new KeyEvent(timeStamp, timeStamp, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_SHIFT_LEFT, 0, 0);
                shiftPressEvent.dispatch(this);
            }
        }
    }

    @Override
    public void setChildWebViewInfo(Message resultMsg, int resId, int captionResId, String tabcaption) {
        WebViewTransport transport = (WebViewTransport) resultMsg.obj;
        if (transport != null) {
            setTag(resId);
            setTag(captionResId, tabcaption);
            transport.setWebView(this);
        }
    }

    @Override
    public void setDefaultListeners() {
        setOnTouchListener(mDefaultOnTouchListener);
    }

    @Override
    public void setDefaultUserAgent(String appName) {
        String naverKey = WebViewSettings.getNaverUserAgentKey(getContext(), appName, false, null);
        getSettings().setUserAgentString(getSettings().getUserAgentString() + " " + naverKey);
    }

    @Override
    public void setDefaultWebSettings() {
        android.webkit.WebSettings settings = getSettings();

        settings.setJavaScriptEnabled(true);
        settings.setBuiltInZoomControls(true);
        settings.setSupportZoom(true);

        if (SystemInfo.canPinchZoomOnlyInWebView())
            settings.setDisplayZoomControls(false);

        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSavePassword(false);
        settings.setDefaultTextEncodingName("EUC-KR");
        if (SystemInfo.isPluginSupported())
            settings.setPluginState(android.webkit.WebSettings.PluginState.ON);

        settings.setNeedInitialFocus(false);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setGeolocationEnabled(true);
        settings.setRenderPriority(android.webkit.WebSettings.RenderPriority.HIGH);

        settings.setDatabaseEnabled(true);
        settings.setDatabasePath("/data/data/" + getContext().getPackageName() + "/database");

        if (SystemInfo.isSupportWebCache()) {
            settings.setCacheMode(android.webkit.WebSettings.LOAD_DEFAULT);
            settings.setAppCacheMaxSize(8 * 1024 * 1024);
            settings.setAppCachePath("/data/data/" + getContext().getPackageName() + "/cache");
            settings.setAppCacheEnabled(true);

        } else {
            settings.setAppCacheEnabled(false);
        }
        setVerticalScrollbarOverlay(true);
        setHorizontalScrollbarOverlay(true);

        if (!SystemInfo.isAutoPlayDefault()) {
            settings.setMediaPlaybackRequiresUserGesture(false);
        }
        setOpenMultipleWindows(false, false);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptThirdPartyCookies(this, true);

            WebView.enableSlowWholeDocumentDraw();
        }

        mCustomJSAlert = hasJSAlertBug();
    }

    @Override
    public void setDownloadListener(com.nhn.webkit.DownloadListener listener) {
        super.setDownloadListener(new InAppWebViewCompat.DownloadListenerEx(listener));
    }

    @Override
    public void setDrawFilter(InAppBaseWebViewDrawFilter filter) {
        mDrawFilter = filter;
    }

    public boolean setFileCacheEnabled(boolean enabled) {
        // Calls the static CacheManager.setCacheDisabled by reflection, with a null receiver and
        // the flag inverted. It returns false whenever the class or method cannot be reached or
        // the call fails.
        try {
            Class<?> mClassCacheManager = Class.forName("android.webkit.CacheManager");
            Method MethodSetCacheDisabled = mClassCacheManager.getDeclaredMethod("setCacheDisabled", boolean.class);
            MethodSetCacheDisabled.setAccessible(true);

            MethodSetCacheDisabled.invoke(null, !enabled);
            return true;
        } catch (Throwable t) {
            Logger.e("BrowserCache", "Cache Reflection failed", t);
        }
        return false;
    }

    @Override
    public void setFromAddView(boolean value) {
        bIsFromAddView = value;
    }

    @Override
    public void setManualFocusEnabled(boolean enableManualFocus) {
    }

    @Override
    public void setOnGeoLocationAgreementListener(OnGeoLocationAgreementListener geoLocationAgreementListener) {
        if (mWebChromeClient != null) {
            ((InAppWebChromeClient) mWebChromeClient).mGeoLocationAgreementListener = geoLocationAgreementListener;
        }
    }

    @Override
    public void setOnHttpAuthRequestListener(OnHttpAuthRequestListener httpAuthRequestListener) {
        // Stored on the view client, so it follows the same rule: set the client first.
        if (mWebViewClient != null) {
            ((InAppBaseWebViewClient) mWebViewClient).mHttpAuthRequestListener = httpAuthRequestListener;
        }
    }

    @Override
    public void setOnNaverLoginRequestHandler(OnNaverLoginRequestHandler loginRequestHandler) {
        if (mWebViewClient != null) {
            ((InAppBaseWebViewClient) mWebViewClient).mLoginRequestHandler = loginRequestHandler;
        }
    }

    @Override
    public void setOnPageLoadingListener(OnPageLoadingListener pageLoadingListener) {
        if (mWebViewClient != null) {
            ((InAppBaseWebViewClient) mWebViewClient).mPageLoadingListener = pageLoadingListener;
        }
    }

    @Override
    public void setOnPopupWindowListener(OnPopUpWindowListener popupWindowListener) {
        // Popup, progress, page-info, script-window and video listeners go to the chrome client in
        // the same way.
        if (mWebChromeClient != null) {
            ((InAppWebChromeClient) mWebChromeClient).mPopUpWindowListener = popupWindowListener;
        }
    }

    @Override
    public void setOnProgressChangedListener(OnProgessChangedListener progessChangedListener) {
        if (mWebChromeClient != null) {
            ((InAppWebChromeClient) mWebChromeClient).mProgessChangedListener = progessChangedListener;
        }
    }

    @Override
    public void setOnReceivedPageInfoListener(OnReceivedPageInfoListener receivedPageInfoListener) {
        if (mWebChromeClient != null) {
            ((InAppWebChromeClient) mWebChromeClient).mReceivedPageInfoListener = receivedPageInfoListener;
        }
    }

    @Override
    public void setOnRendererCrashListener(OnRendererCrashListener onRendererCrashListener) {
    }

    @Override
    public void setOnScriptWindowListener(OnScriptWindowListener scriptWindowListener) {
        if (mWebChromeClient != null) {
            ((InAppWebChromeClient) mWebChromeClient).mScriptWindowListener = scriptWindowListener;
        }
    }

    @Override
    public void setOnUrlControlLister(OnFormSubmssionListener listener) {
        if (mWebViewClient != null) {
            ((InAppBaseWebViewClient) mWebViewClient).mUrlControlListener = listener;
        }
    }

    @Override
    public void setOnVideoCustomViewListener(OnVideoCustomViewListener listener) {
        if (mWebChromeClient != null) {
            ((InAppWebChromeClient) mWebChromeClient).mVideoCustomViewListener = listener;
        }
    }

    @Override
    public void setOnVisitedHistoryListener(OnVisitedHistoryListener listener) {
        if (mWebViewClient != null) {
            ((InAppBaseWebViewClient) mWebViewClient).mVisitedHistoryListener = listener;
        }
    }

    @Override
    public void setOpenMultipleWindows(boolean supportMul, boolean autoOpen) {
        android.webkit.WebSettings webSettings = getSettings();
        webSettings.setSupportMultipleWindows(supportMul);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(autoOpen);
    }

    /**
     * 리플렉션으로 페이지 캐시 용량을 2로 설정한다.
     */
    @Override
    public void setPageCache() {
        if (SystemInfo.isFixInKK())
            return;
        try {
            Class<?> cls = Class.forName("android.webkit.WebSettingsClassic");
            try {
                Method method = cls.getMethod("setPageCacheCapacity", int.class);
                method.invoke(getSettings(), 2);
            } catch (Exception e) {
                Logger.write(e);
                return;
            }
            try {
                Method method = cls.getMethod("setProperty", String.class, String.class);
                method.invoke(getSettings(), "use_minimal_memory", "false");
            } catch (Exception e) {
                Logger.write(e);
            }
        } catch (Exception e) {
            try {
                Method method = android.webkit.WebSettings.class.getMethod("setPageCacheCapacity", int.class);
                method.invoke(getSettings(), 2);
            } catch (Exception e1) {
                Logger.write(e1);
            }
        }
    }

    @Override
    public void setPageSourceDebug(boolean enable, boolean bShowLogcat) {
        if (enable) {
            mHtmlLog = new HtmlLog();
            addJavascriptInterface(mHtmlLog, "HTMLOUT");
        } else {
            if (mHtmlLog != null) {
                removeJavascriptInterface("HTMLOUT");
                mHtmlLog = null;
            }
        }
        ((InAppBaseWebViewClient) mWebViewClient).mDebugScript = true;
    }

    @Override
    public void setScrollChangeListener(OnWebViewScrollChangedListener l) {
        mScrollChagnedListener = l;
    }

    @Override
    public void setScrollFilter(InAppBaseWebViewScrollFilter filter) {
        mScrollFilter = filter;
    }

    @Override
    public void setTextZoom(boolean zoomIn) {
        if (!SystemInfo.isSupportedTextZoom())
            return;
        if (zoomIn)
            getSettings().setTextZoom(120);
        else
            getSettings().setTextZoom(100);
    }

    @Override
    public void setTitleBar(View titleBar) {
        if ((titleBar != null) && mTitleBar != titleBar) {
            try {
                if (SystemInfo.isWebViewTitleBarEmbeddedable()) {
                    Method setEmbeddedTitleBar = WebView.class.getMethod("setEmbeddedTitleBar", View.class);
                    setEmbeddedTitleBar.invoke(this, titleBar);
                } else {
                    addView(titleBar);
                }
                mTitleBar = titleBar;
                mIsTitleBarVisible = true;
            } catch (Exception e) {
                Logger.write(e);
            }
        }
    }

    @Override
    public void setToolbarOnTouchListener(OnTouchListener listener) {
        mTouchListener = listener;
    }

    @Override
    public void setWebChromeClient(com.nhn.webkit.WebChromeClient webChromeClient) {
        mWebChromeClient = (InAppWebChromeClient) webChromeClient;
        super.setWebChromeClient((WebChromeClient) webChromeClient);
    }

    @Override
    public void setWebViewClient(com.nhn.webkit.WebViewClient client) {
        mWebViewClient = (InAppBaseWebViewClient) client;
        super.setWebViewClient((WebViewClient) client);
    }

    @Override
    public void setWebViewTag(String tag) {
        this.tag = tag;
    }

    @Override
    public void showTitleBar(boolean show) {
        if (mTitleBar == null) {
            return;
        }
        try {
            if (SystemInfo.isWebViewTitleBarEmbeddedable()) {
                Method setEmbeddedTitleBar = WebView.class.getMethod("setEmbeddedTitleBar", View.class);
                setEmbeddedTitleBar.invoke(this, show ? mTitleBar : mEmptyTitleBar);
            } else {
                mTitleBar.setVisibility(show ? View.VISIBLE : View.GONE);
            }
            mIsTitleBarVisible = show;
        } catch (Exception e) {
            Logger.write(e);
        }
    }

    @Override
    public void loadUrl(String url, Map<String, String> additionalHttpHeaders) {
        if (bIsDestroyed) {
            return;
        }
        super.loadUrl(url, additionalHttpHeaders);
    }

    /**
     * Shields callers from a null platform result: it returns "" for the extra and -1 for the
     * type, which differs from the platform's UNKNOWN_TYPE of 0.
     */
    public class HitTestResultEx implements com.nhn.webkit.WebView.HitTestResult {

        public android.webkit.WebView.HitTestResult result;

        public HitTestResultEx(android.webkit.WebView.HitTestResult result) {
            this.result = result;
        }

        @Override
        public String getExtra() {
            if (result == null)
                return "";
            else
                return result.getExtra();
        }

        @Override
        public int getType() {
            if (result == null)
                return -1;
            else
                return result.getType();
        }

    }

    /**
     * onDraw calls it after every platform draw while it is installed.
     */
    public interface InAppBaseWebViewDrawFilter {
        public void onAfterDraw(Canvas canvas);
    }

    /**
     * Applied to scrollTo targets and to the positions forwarded to the platform in
     * onScrollChanged, but not to the values listeners receive.
     */
    public interface InAppBaseWebViewScrollFilter {
        public int filterX(int x);

        public int filterY(int y);
    }

    @Override
    public void attachView() {

    }

    @Override
    public void captureScreen(final ScreenCaptureListener listener) {

    }

    @Override
    public void detachView() {

    }

    /**
     * Lets callers that hold the interface type reach the underlying View.
     */
    @Override
    public View getThis() {
        return this;
    }

    /**
     * Always returns 0, unlike getTitleHeight, which reports the set title bar's height.
     */
    @Override
    public int getVisibleTitleHeight() {
        return 0;
    }

    @Override
    public void naverWebViewTitleBarHidden(View view) {
    }

    // Title bar callback of the pre-KitKat WebViewClassic, which is no longer in the platform.
    public void onSetEmbeddedTitleBar(View title) {

    }

}
