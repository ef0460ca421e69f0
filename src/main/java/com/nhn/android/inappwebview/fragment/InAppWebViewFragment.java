package com.nhn.android.inappwebview.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.nhn.android.inappwebview.listeners.OnPageLoadingListener;
import com.nhn.android.inappwebview.listeners.OnRendererCrashListener;
import com.nhn.android.inappwebview.listeners.OnUserClickListener;
import com.nhn.android.inappwebview.listeners.OnVideoCustomViewListener;
import com.nhn.android.inappwebview.plugins.UriActionRunner;
import com.nhn.android.inappwebview.ui.DefaultLayoutCreater;
import com.nhn.android.inappwebview.ui.DialogManager;
import com.nhn.android.log.Logger;
import com.nhn.android.system.AppActiveChecker;
import com.nhn.android.system.SystemInfo;
import com.nhn.android.webviewcore.R;
import com.nhn.webkit.CookieSyncManager;
import com.nhn.webkit.SslErrorHandler;
import com.nhn.webkit.WebChromeClient;
import com.nhn.webkit.WebEngineDataManager;
import com.nhn.webkit.WebResourceResponseEx;
import com.nhn.webkit.WebServicePlugin;
import com.nhn.webkit.WebView;
import com.nhn.webkit.WebViewTimers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

@SuppressLint("NewApi")
public class InAppWebViewFragment extends Fragment implements OnPageLoadingListener, DefaultLayoutCreater.ViewAdapter,
		WebServicePlugin.IWebServicePlugin {
	public static final String TAG = "InAppWebViewFragment";
	public static boolean sUseWebViewTimerControl = true;

	public Vector<WebServicePlugin> mPlugInList = new Vector<WebServicePlugin>();

	public View mRootView = null;
	public WebView mWebView = null;
	public WebChromeClient mWebChromeClient = null;
	public boolean mWebViewTimerResumed = false;
	public boolean mWebViewTimerManually = false;
	public boolean mActivityInPause = false;
	public boolean mPageLoading = false;
	public String mRefererUrl = null;
	public boolean mNeededToReloadOnResume = false;
	public boolean mIsCacheClear = false;
	public DefaultLayoutCreater mLayoutCreater = null;
	
	private boolean isReloadForceForHiggs = false;
	
	public boolean mCallingWebViewCycle = true;

	public UrlLoadingRunnable mUrlLoadRunnable;

	public static ArrayList<InAppWebViewFragment> webviewFragments = new ArrayList<InAppWebViewFragment>();

	/**
	 * The stack holds one entry per fragment. Before a new fragment is pushed, the current top one
	 * is detached, so only the top fragment keeps a live WebView in its layout.
	 */
	public static void addWebViewFragment(InAppWebViewFragment fActivity) {
		if (!webviewFragments.contains(fActivity)) {
			detachWebViewInFragment();
			webviewFragments.add(fActivity);
		}
	}

	/**
	 * Popping a fragment re-attaches the one that becomes the new top.
	 */
	public static void deleteWebViewFragment(InAppWebViewFragment fActivity) {
		if (webviewFragments.contains(fActivity)) {
			webviewFragments.remove(fActivity);
			attachWebViewInFragment();
		}
	}

	public static void detachWebViewInFragment() {
		int mSize = webviewFragments.size();
		InAppWebViewFragment lastFrag = null;
		if (mSize > 0) {
			lastFrag = webviewFragments.get(mSize - 1);
			if (lastFrag != null) {
				lastFrag.detachWebView();
			}
		}
	}

	public static void attachWebViewInFragment() {
		int size = webviewFragments.size();
		InAppWebViewFragment lastFragment = null;
		if (size > 0) {
			lastFragment = webviewFragments.get(size - 1);
			if (lastFragment != null) {
				lastFragment.attachWebView();
			}
		}
	}

	/**
	 * Once timers have been put under control, the control cannot be turned off again. Turning it
	 * on is always accepted.
	 */
	public static void enableWebViewTimerControl(boolean enable) {
		if (enable == false) {
			if (WebViewTimers.globalStatus == WebViewTimers.TimerStatus.Controlled) {
				Log.e("WebViewTimerControll",
						"WebView has been controlled already. You can't disable webview timer control.");
				return;
			}
		}
		sUseWebViewTimerControl = enable;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Registered before super.onCreate, so the previous top fragment is detached first.
		if (isWebViewForKitkat()) {
			addWebViewFragment(this);
		}
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		Context c = null;
		// Without a container, the activity is used as the context.
		if (container == null) {
			c = getActivity();
		} else {
			c = container.getContext();
		}

		try {
			mWebView = WebViewFactory.create(c);

		} catch (Exception e) {

			// remove this fragment and finish activity
			Logger.e("WebView create exception:", e.toString());
			Toast.makeText(c, R.string.error_temporary, Toast.LENGTH_SHORT).show();
			FragmentManager fm = getFragmentManager();
			Activity thisActivity = getActivity();
			if (fm != null) {
				fm.beginTransaction().remove(this).commit();
			}
			if (thisActivity != null) {
				thisActivity.onBackPressed();
			}
			return null;
		}
		WebViewTimers.getInstance().setWebView(mWebView);
		this.initWebViewClient();
		mLayoutCreater = new DefaultLayoutCreater();
		mRootView = mLayoutCreater.createView(c, mWebView, this);
		mRootView.setFitsSystemWindows(true);
		
		this.onCreatedWebViewLayout((ViewGroup) mRootView, mWebView);
		return mRootView;

	}

	/**
	 * True only when the SystemInfo checks match and the host activity is one of the two named
	 * classes. Before onAttach, getActivity() is null and this returns false.
	 */
	private boolean isWebViewForKitkat() {
		if (SystemInfo.isFixInKK() && !SystemInfo.isNaverWebView()) {
			FragmentActivity fa = getActivity();
			if (fa != null) {
				if ("SlideWindowActivity".equals(fa.getClass().getSimpleName()) || "InAppBrowserActivity".equals(fa.getClass().getSimpleName())) {
					return true;
				}
			}
		}
		return false;
	}

	private void reloadForceForHiggs(WebView webView) {
	    if (webView != null) {
	        webView.reload();
	        isReloadForceForHiggs = false;
	    }
    }
	
	/**
	 * Swaps the snapshot image back for the real WebView. If the snapshot has no parent, the
	 * WebView is added to the layout body instead. getParent() is checked first so the view is
	 * never added twice. Exceptions are swallowed, so a failed swap leaves the layout as it was.
	 */
	public void attachWebView() {
		if (mWebView != null) {
			if (isWebViewForKitkat()) {
				try {
					if (dummyWebViewImage != null) {
						ViewGroup afterVG = (ViewGroup) dummyWebViewImage.getParent();
						if (afterVG != null) {
							if (mWebView.getParent() == null) {
								afterVG.addView(mWebView.getThis());
							}
							afterVG.removeView(dummyWebViewImage);
							dummyWebViewImage = null;
							afterVG.invalidate();
						} else {
							dummyWebViewImage = null;
							if (mLayoutCreater != null) {
								if (mWebView.getParent() == null) {
									mLayoutCreater.bodyView.addView(mWebView.getThis());
									mLayoutCreater.bodyView.invalidate();
								}
							}
						}
					} else {
						if (mLayoutCreater != null) {
							if (mWebView.getParent() == null) {
								mLayoutCreater.bodyView.addView(mWebView.getThis());
								mLayoutCreater.bodyView.invalidate();
							}
						}
					}
				} catch (Exception e) {
				}
			}
		}
	}

	/**
	 * Puts a bitmap snapshot over the WebView. The WebView itself is removed only while the
	 * activity is paused; otherwise the snapshot just covers it.
	 */
	public void detachWebView() {
		if (mWebView != null) {
			if (isWebViewForKitkat()) {
				ViewGroup viewGroup = (ViewGroup) mWebView.getParent();
				if (viewGroup != null) {
					this.webViewCaptureForKitkat(viewGroup);
					if (mActivityInPause) {
						if (mWebView != null) {
							viewGroup.removeView(mWebView.getThis());
						}
					}
				}
			}
		}
	}

	public ImageView dummyWebViewImage = null;

	/**
	 * The bitmap is sized to the parent's current bounds. With a zero width or height,
	 * createBitmap throws, the exception is swallowed, and no snapshot is made.
	 */
	public void webViewCaptureForKitkat(ViewGroup webView) {
		try {
			Bitmap bitmap = Bitmap.createBitmap(webView.getWidth(), webView.getHeight(), Bitmap.Config.RGB_565);
			Canvas canvas = new Canvas(bitmap);

			webView.draw(canvas);

			dummyWebViewImage = new ImageView(getActivity());
			dummyWebViewImage.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
			dummyWebViewImage.setImageBitmap(bitmap);

			webView.addView(dummyWebViewImage);
		} catch (Exception e) {

		}
	}

	public View getRootView() {
		return mRootView;
	}

	public WebView getWebView() {
		return mWebView;
	}

	public void initWebViewClient() {
		mWebView.setWebViewClient(WebViewFactory.createWebViewClient(this));
		mWebChromeClient = WebViewFactory.createWebChromeClient(getActivity());
		mWebChromeClient.initChooseListener(this);
		mWebView.setWebChromeClient(mWebChromeClient);
		mWebView.setOnPageLoadingListener(this);
		if (SystemInfo.isNaverWebView()) {
			mWebView.setOnRendererCrashListener(mRendererCrashListener);
		}
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		if (SystemInfo.isNaverWebView()) {
			CookieSyncManager.getInstance().sync();
		}
	}

	@Override
	public void onLoadResource(WebView view, String url) {
	}

	@Override
	public void onReceivedError(final WebView view, int errorCode, String description, final String failingUrl) {
		// getActivity() is dereferenced here, so this assumes the fragment is still attached.
		if (getActivity().isFinishing()) {
			Logger.d("InappWebView", "Activity is already finished.");
			return;
		}
		if ((this.isDetached()) || (this.isRemoving())) {
			return;
		}
		if (SystemInfo.isNaverWebView()){
			return ;
		}
		// Only the codes listed in isNetworkError show the retry dialog. When reload-on-error is
		// off, the page is blanked first. A host lookup failure adds the "?nerror" query.
		if (isNetworkError(errorCode)) {
			if (!WebEngineDataManager.isReloadOnErrorEnabled()) {
				String errQuery = (errorCode == WebViewClient.ERROR_HOST_LOOKUP ? "?nerror" : "");
				view.loadUrl("about:blank" + errQuery);
			}
			AlertDialog.Builder b = DialogManager.createNetworkErrorDialog(getActivity(), mRetryListener, errorCode, description,
					failingUrl);
			if (b != null) {
				b.show();
			}
		}
	}

	/**
	 * Retry either reloads, or steps back in history when reload-on-error is off. With no history
	 * left, the activity finishes.
	 */
	public DialogInterface.OnClickListener mRetryListener = new DialogInterface.OnClickListener() {
		@Override
		public void onClick(DialogInterface dialog, int which) {
			try {
				if (getActivity() == null || isDetached() || isRemoving()) {
					return;
				}
				if (getActivity().isFinishing()) {
					Logger.d("InappWebView", "Activity is already finished.");
					return;
				}
				if (WebEngineDataManager.isReloadOnErrorEnabled()) {
					mWebView.reload();
				} else {
					if (mWebView != null && mWebView.canGoBack()) {
						mWebView.goBack();
						if (mUserClickListener != null) {
							mUserClickListener.onClick(mWebView.getThis(), which, "network.retry");
						}
					} else {
						getActivity().finish();
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};
	
	/**
	 * Every SSL error cancels the load. No certificate is ever accepted.
	 */
	@Override
	public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
		if (handler != null) {
			handler.cancel();
		}
	}

	public void loadURL(String url) {
		mWebView.stopLoading();

		StringBuffer bUrl = new StringBuffer(url);

		if (processUrl(bUrl) == false) {
			if (!UriActionRunner.isLoadableUriByWebView(url)) {
				if (UriActionRunner.launchByDefaultUri(getActivity(), url)) {
					return;
				}

				if (UriActionRunner.launchByUnknowUri(getActivity(), url)) {
					return;
				}
			}

			// The Referer header is sent once and then cleared, so later loads go without it.
			if (mRefererUrl == null) {
				mWebView.loadUrl(bUrl.toString());
			} else {
				Map<String, String> additionalHttpHeaders = new HashMap<String, String>();
				additionalHttpHeaders.put("Referer", mRefererUrl);
				mWebView.loadUrl(bUrl.toString(), additionalHttpHeaders);
				mRefererUrl = null;
			}
		}
	}

	/**
	 * Offers the URL to each matching plugin in list order. Returns true as soon as one plugin
	 * handles it, and later plugins never see it. Any match, handled or not, marks the page for a
	 * reload on the next onResume.
	 */
	public boolean processUrl(StringBuffer bUrl) {
		boolean ret = false;
		String url = bUrl.toString();
		for (WebServicePlugin plugin : mPlugInList) {
			if (plugin.isMatchedURL(url)) {
				mNeededToReloadOnResume = true;
				// A plugin with code 1006 stops the scan before its processURL runs, so the result
				// stays false and the URL goes on to the normal loading path below.
				// mNeededToReloadOnResume is already set at that point.
				if (plugin.getPlugInCode() == 1006) {
					break;
				}
				ret = plugin.processURL(mWebView, url, null);
				if (ret) {
					break;
				}
			}
		}
		return ret;
	}

	// this function is to notify the usage to the WebViewTimers.
	public void resumeWebViewTimersIfPaused() {

		if (mWebViewTimerManually) {
			return;
		}
		
		if ( ! sUseWebViewTimerControl) {
			return;
		}
		
		if (! mWebViewTimerResumed) {
			mWebViewTimerResumed = true;
			WebViewTimers.globalStatus = WebViewTimers.TimerStatus.Controlled;
			sUseWebViewTimerControl = true;
			mWebView.resumeTimers();
		}
	}

	/**
	 * Unless forced, timers pause only when no page is loading and the activity is paused. Note
	 * that && binds tighter than ||.
	 */
	public void pauseWebViewTimersIfResumed(boolean forced) {

		if (mWebViewTimerManually) {
			return;
		}

		if ( ! sUseWebViewTimerControl) {
			return;
		}
		
		if (mWebViewTimerResumed) {
			// pause timers only when in forced call or
			// not loading page and this is in background.
			if (forced  || ! mPageLoading && mActivityInPause) {
				mWebViewTimerResumed = false;
				WebViewTimers.globalStatus = WebViewTimers.TimerStatus.Controlled;
				sUseWebViewTimerControl = true;
				mWebView.pauseTimers();
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		if (mWebView == null) {
			return;
		}

		if (mCallingWebViewCycle) {
			mWebView.onResume();
		}
		mActivityInPause = false;
		// A WebViewTimers instance that is enabled takes over the timers, and this fragment's own
		// resume/pause bookkeeping is bypassed.
		if (WebViewTimers.getInstance().isEnabled()) {
			WebViewTimers.getInstance().resume(mWebView);
		} else {
			resumeWebViewTimersIfPaused();
		}

		// Set by processUrl when a plugin matched, so the page reflects whatever the plugin did
		// while this fragment was away.
		if (mNeededToReloadOnResume) {
			mWebView.reload();

			mNeededToReloadOnResume = false;

		}
		
		// A reload deferred by the renderer-crash listener while paused runs here.
		if (SystemInfo.isNaverWebView()) {
	        if (isReloadForceForHiggs) {
	            reloadForceForHiggs(mWebView);
	        }
        }
	}

	@Override
	public void onLowMemory() {
		// Memory is freed only while resumed.
		if (mWebView != null && isResumed()) {
			mWebView.freeMemory();
		}
		super.onLowMemory();
	}

	@Override
	public void onPause() {
		if (mWebView == null) {
			super.onPause();
			return;
		}
		// Leaves any fullscreen custom view before pausing, so it does not stay open in the
		// background.
		mWebView.onHideCustomView();

		mActivityInPause = true;
		if (WebViewTimers.getInstance().isEnabled()) {
			WebViewTimers.getInstance().pause();
		} else {
			pauseWebViewTimersIfResumed(false);
		}

		if (mCallingWebViewCycle) {
			mWebView.onPause();
		}

		super.onPause();
	}

	@Override
	public void onDestroy() {
		// Stops any pending posted load, because the WebView is destroyed below.
		if (mUrlLoadRunnable != null) {
			mUrlLoadRunnable.stop();
		}
		if (mWebView != null) {
			if (!mWebViewTimerManually) {
				mWebView.stopLoading();
			}
			mWebView.removeFromParent();
			// Timers are released or force-paused before destroy(), and the shared timer holder
			// drops its reference afterwards.
			if (WebViewTimers.getInstance().isEnabled()) {
				WebViewTimers.getInstance().release(mWebView);
			} else {
				pauseWebViewTimersIfResumed(true);
			}
			if (mIsCacheClear) {
				mWebView.clearCache(false);
			}
			mWebView.destroy();
			WebViewTimers.getInstance().setWebView(null);
		}

		if (dummyWebViewImage != null) {
			ViewGroup afterVG = (ViewGroup) dummyWebViewImage.getParent();
			if (afterVG != null) {
				afterVG.removeView(dummyWebViewImage);
				dummyWebViewImage = null;
			} else {
				dummyWebViewImage = null;
			}
		}

		if (isWebViewForKitkat()) {
			deleteWebViewFragment(this);
		}

		for (WebServicePlugin plugin : mPlugInList) {
			plugin.finish();
		}
		super.onDestroy();
	}

	@Override
	public Activity getParentActivity() {
		return this.getActivity();
	}

	@Override
	public void startActivityForResultOnFr(Intent aIntent, int requestCode) {
		startActivityForResult(aIntent, requestCode);
	}

	public OnUserClickListener mUserClickListener;

	@Override
	public View getHeadView(View content) {
		return null;
	}

	public void onCreatedWebViewLayout(ViewGroup rootview, WebView webview) {
	}

	@Override
	public View getTailView(View content) {
		return null;
	}

	@Override
	public View getBodyView(View content, WebView webview) {
		return null;
	}

	@Override
	public View getLeftButton() {
		return null;
	}

	@Override
	public View getRightButton() {
		return null;
	}

	@Override
	public View getOverayHeadView() {
		return null;
	}

	@Override
	public View getOverayTailView() {
		return null;
	}

	@Override
	public WebResourceResponseEx shouldInterceptRequest(WebView view, String url) {
		return null;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		return false;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The chrome client sees every result. Plugins are then offered it in order until one
		// claims it.
		mWebChromeClient.activityResult(requestCode, resultCode, data);

		for (WebServicePlugin plugin : mPlugInList) {
			if (plugin.fireActivityResult(mWebView, requestCode, resultCode, data)) {
				break;
			}
		}
	}
	
	/**
	 * Returns true when the back press was consumed. Closing a fullscreen video takes priority
	 * over history navigation.
	 */
	public boolean onBackKeyPressed() {
		boolean ret = false;
		if (mVideoCustomViewListener != null && mVideoCustomViewListener.isShowing()) {
			mVideoCustomViewListener.onHideCustomView();
			ret = true;
		} else if (mWebView.canGoBack()) {
			mWebView.goBack();
			ret = true;
		}
		return ret;
	}

	/**
	 * When both url and postData are non-empty, the POST goes to the raw url, not the
	 * plugin-processed buffer, and no Referer is sent. postData is encoded with the platform
	 * default charset.
	 */
	public void postURL(String url, String postData) {
		mWebView.stopLoading();
		
		StringBuffer bUrl = new StringBuffer(url);
		
		if (processUrl(bUrl) == false) {
			if (!UriActionRunner.isLoadableUriByWebView(url)) {
				if (UriActionRunner.launchByDefaultUri(getActivity(), url)) {
					return;
				}
				
				if (UriActionRunner.launchByUnknowUri(getActivity(), url)) {
					return;
				}
			}
				
				if(!TextUtils.isEmpty(url) && !TextUtils.isEmpty(postData)) {
					mWebView.postUrl(url,postData.getBytes());
				} else	if (mRefererUrl == null) {
				mWebView.loadUrl(bUrl.toString());
			} else {
				Map<String, String> additionalHttpHeaders = new HashMap<String, String>();
				additionalHttpHeaders.put("Referer", mRefererUrl);
				mWebView.loadUrl(bUrl.toString(), additionalHttpHeaders);
				mRefererUrl = null;
			}
		}
	}

	/**
	 * Posted loader. Once stop() has run, run() does nothing, so a delayed post after onDestroy
	 * never touches the destroyed WebView.
	 */
	public class UrlLoadingRunnable implements Runnable {

		public String mUrl;
		public boolean mRun = true;

		public UrlLoadingRunnable(String url) {
			mUrl = url;
		}

		@Override
		public void run() {
			if (mRun) {
				loadURL(mUrl);
			}
		}

		public void stop() {
			mRun = false;
		}
	}

	private OnRendererCrashListener mRendererCrashListener = new OnRendererCrashListener() {

		// After a renderer crash, reload at once if in the foreground; otherwise the reload is
		// deferred to onResume. Crash dump files are deleted only when the app is in the
		// background.
		@Override
		public void onRendererCrash(boolean isOOMKillProtected) {
			FragmentActivity activity = getActivity();
			if (mWebView != null && activity != null) {
				if (!mActivityInPause) {
				    reloadForceForHiggs(mWebView);
				} else {
				    isReloadForceForHiggs = true;
				}

				if (AppActiveChecker.isBackground(activity)) {
					Logger.d("InAppWebViewFragment", "background : true");
					RendererCrashManager.deleteAll(RendererCrashManager.getDumpFileList(getActivity()));
				}
			}
		}
	};

	public boolean isVideoCustomViewShowing() {
		return mVideoCustomViewListener != null && mVideoCustomViewListener.isShowing();
	}

	public OnVideoCustomViewListener mVideoCustomViewListener = null;

	public void setVideoCustomViewListener(OnVideoCustomViewListener listener) {
		mVideoCustomViewListener = listener;
		if (mWebView != null) {
			mWebView.setOnVideoCustomViewListener(listener);
		}
	}

	public static boolean isNetworkError(int errorCode) {
		return errorCode == WebViewClient.ERROR_CONNECT || errorCode == WebViewClient.ERROR_BAD_URL
				|| errorCode == WebViewClient.ERROR_FILE_NOT_FOUND
				|| errorCode == WebViewClient.ERROR_UNSUPPORTED_SCHEME || errorCode == WebViewClient.ERROR_TIMEOUT
				|| errorCode == WebViewClient.ERROR_HOST_LOOKUP;
	}
}
