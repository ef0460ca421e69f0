package com.nhn.android.minibrowser;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.nhn.android.inappwebview.fragment.InAppWebViewFragment;
import com.nhn.android.inappwebview.listeners.OnNaverLoginRequestHandler;
import com.nhn.android.inappwebview.listeners.OnProgessChangedListener;
import com.nhn.android.inappwebview.listeners.OnScriptWindowListener;
import com.nhn.android.log.Logger;
import com.nhn.vapp.WebViewUtils;
import com.nhn.webkit.DownloadListener;
import com.nhn.webkit.WebServicePlugin;
import com.nhn.webkit.WebView;

import java.lang.reflect.Constructor;
import java.util.Vector;

/**
 * Hosts a web view with either a compact toolbar (MINI_TOOLBAR) or none (FULL_SCREEN), configured
 * from the launching Intent through setIntentData.
 */
public class MiniWebViewFragment extends InAppWebViewFragment implements OnProgessChangedListener, OnNaverLoginRequestHandler {
	private static final String TAG = MiniWebViewFragment.class.getSimpleName();
	public static final String ACTION_REQUEST_APK_DOWNLOAD = "com.nhn.android.minibrowser.ACTION_APK_DOWNLOAD";
	public static final String EXTRA_URL_PLUGINS = "url_plugins";
	public static final String EXTRA_CLOSE_OPTION = "close_option";
	public static final int FULL_SCREEN = 1;
	public static final int MINI_TOOLBAR = 0;

	public static final int RESULT_BACK_BUTTON = 1001;
	public static final int RESULT_CLOSE_BUTTON = 1000;

	public ViewGroup mMiniToolbar;
	public int mMode;
	public String mAppID;
	public boolean bDelegateApkDown;
	public int mCloseOption;
	public Vector<WebServicePlugin> mPluginList;
	public ProgressBar mProgressBar;
	public MiniVideoCustomView mVideoCustomView;
	private OnMiniWebBrowserCloseListener onMiniWebBrowserCloseListener;
	private OnUrlInterceptListener urlInterceptListener;
	private MiniWebBrowserToolBar.WebViewShareListener shareListener;

	private OnScriptWindowListener scriptWindowListener;


	public MiniWebViewFragment() {
		mMiniToolbar = null;
		mMode = MINI_TOOLBAR;
		mAppID = null;
		bDelegateApkDown = false;
		mCloseOption = 0;
		mPluginList = new Vector<>();
		mProgressBar = null;
		mVideoCustomView = null;
	}

	/**
	 * Runs when the toolbar posts to this handler. A registered close listener returning true
	 * takes over the close; otherwise the activity finishes with RESULT_CLOSE_BUTTON. If the
	 * fragment is detached, nothing happens.
	 */
	private final Handler mCloseHandler = new Handler(new Handler.Callback() {

		@Override
		public boolean handleMessage(Message msg) {
			Activity activity = getActivity();
			if (activity == null) {
				return false;
			}

			if (onMiniWebBrowserCloseListener != null) {
				if (onMiniWebBrowserCloseListener.onClosed()) {
					return true;
				}
			}

			activity.setResult(RESULT_CLOSE_BUTTON);
			activity.finish();
			return true;
		}
	});

	@Override
	public View getHeadView(View headFrameLayout) {
		// The toolbar is built here, so mMiniToolbar stays null until this runs; the page
		// callbacks below cast it whenever mMode is MINI_TOOLBAR.
		if (mMode == MINI_TOOLBAR) {
			mMiniToolbar = new MiniWebBrowserToolBar(headFrameLayout.getContext());
			((MiniWebBrowserToolBar) mMiniToolbar).mWebView = mWebView;
			((MiniWebBrowserToolBar) mMiniToolbar).mCanOpenBrowser = false;
			((MiniWebBrowserToolBar) mMiniToolbar).updateHistory();
			((MiniWebBrowserToolBar) mMiniToolbar).mHandler = mCloseHandler;
			((MiniWebBrowserToolBar) mMiniToolbar).setShareListener(shareListener);
			return mMiniToolbar;
		} else {
			// In FULL_SCREEN mode the head slot takes whatever the parent class gives for its tail
			// view.
			return super.getTailView(headFrameLayout);
		}
	}

	@Override
	public View getTailView(View headFrameLayout) {
		// No tail view in either mode.
		return null;
	}

	@Override
	public void onCreatedWebViewLayout(ViewGroup webViewLayout, WebView webView) {
		super.onCreatedWebViewLayout(webViewLayout, webView);

		if (mAppID != null) {
			// Only called when the Intent carried "appID"; otherwise the web view keeps its own
			// default user agent.
			webView.setDefaultUserAgent(mAppID);
		}

		webView.setDownloadListener(new DownloadListener() {
			@Override
			public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
				// APK downloads go to a local broadcast only when the Intent carried
				// EXTRA_SERVICE; every other download goes to an external viewer.
				if (mimetype != null && mimetype.contains("application/vnd.android.package-archive") && bDelegateApkDown) {
					Intent intent = new Intent();
					intent.setAction(ACTION_REQUEST_APK_DOWNLOAD);
					intent.putExtra("url", url);
					try {
						boolean success = LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
						if (!success) {
							Logger.d("MiniWeb", "failed to download");
						}
					} catch (Exception e) {
						e.printStackTrace();
						return;
					}
				} else {
					// try with the mime type first, then with the url alone
					Intent intent = new Intent(Intent.ACTION_VIEW);
					intent.setDataAndType(Uri.parse(url), mimetype);
					try {
						startActivity(intent);
					} catch (Throwable e) {
						e.printStackTrace();
						try {
							// Second try with the URL alone, since setData clears the MIME type,
							// for when no app accepts the type given.
							intent.setData(Uri.parse(url));
							startActivity(intent);
						} catch (Exception ne) {
						}
					}
				}
			}
		});

		webView.setOnProgressChangedListener(this);
		webView.setOnNaverLoginRequestHandler(this);

		// Created per web view, so a new layout replaces the previous video view.
		mVideoCustomView = new MiniVideoCustomView(webView, this);
		setVideoCustomViewListener(mVideoCustomView);

		// Must be set through setScriptWindowListener before the layout is created, or the web
		// view never receives it.
		if (scriptWindowListener != null) {
			webView.setOnScriptWindowListener(scriptWindowListener);
		}

		WebViewUtils.enableLongClickCopy(webView);
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		if (mMode == MINI_TOOLBAR) {
			((MiniWebBrowserToolBar) mMiniToolbar).updateHistory();
		}
		// mProgressBar is never assigned in this class and must be set before any page loads.
		mProgressBar.setVisibility(View.GONE);
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap pFavicon) {
		super.onPageStarted(view, url, pFavicon);
		if (mMode == MINI_TOOLBAR) {
			((MiniWebBrowserToolBar) mMiniToolbar).updateHistory();
		}
		mProgressBar.setVisibility(View.VISIBLE);
	}

	@Override
	public void onProgressChanged(WebView pView, int pProgress) {
		mProgressBar.setProgress(pProgress);
	}

	public void setIntentData(Intent intent) {
		// Unknown or missing "mode" values fall back to MINI_TOOLBAR.
		mMode = intent.getIntExtra("mode", MINI_TOOLBAR);
		if (intent.getStringExtra("EXTRA_SERVICE") != null) {
			bDelegateApkDown = true;
		}
		mAppID = intent.getStringExtra("appID");

		// setting plugin
		String[] plugins = intent.getStringArrayExtra(EXTRA_URL_PLUGINS);
		if (plugins != null) {
			// Each name must be a WebServicePlugin subclass with a constructor taking
			// IWebServicePlugin. The first failure stops the loop, so plugins listed after it are
			// not loaded, while those already added stay.
			try {
				for (String cls : plugins) {
					Class<?> pluginClass = Class.forName(cls);
					Constructor<?> constructor = pluginClass.getConstructor(WebServicePlugin.IWebServicePlugin.class);
					WebServicePlugin instance = (WebServicePlugin) constructor.newInstance(this);
					mPluginList.add(instance);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		// close option
		mCloseOption = intent.getIntExtra(EXTRA_CLOSE_OPTION, 0);
	}

	public void setOnMiniWebBrowserCloseListener(OnMiniWebBrowserCloseListener listener) {
		this.onMiniWebBrowserCloseListener = listener;
	}

	public void setOnUrlInterceptListener(OnUrlInterceptListener listener) {
		urlInterceptListener = listener;
	}

	public void setScriptWindowListener(OnScriptWindowListener scriptWindowListener) {
		this.scriptWindowListener = scriptWindowListener;
	}

	public void setWebViewShareListener(MiniWebBrowserToolBar.WebViewShareListener listener) {
		shareListener = listener;
	}

	@Override
	public boolean onRequestLogin(String currentUrl, boolean isAutoLogin, boolean bnidArgs) {
		return false;
	}

	@Override
	public boolean onRequestLogout(String currentUrl) {
		return false;
	}
	
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		Log.e(TAG, "url : " + url);
		// Order of precedence: the external intercept listener, then the first plugin whose URL
		// matches, then the parent class.
		if (urlInterceptListener != null) {
			if (urlInterceptListener.shouldOverrideUrlLoading(url)) {
				return true;
			}
		}
		for (int i = 0; i < mPluginList.size(); i++)
			if (mPluginList.get(i).isMatchedURL(url)) {
				mPluginList.get(i).processURL(view, url, null);
				return true;
			}
		return super.shouldOverrideUrlLoading(view, url);
	}

	public interface OnMiniWebBrowserCloseListener {
		public boolean onClosed();
	}

	public interface OnUrlInterceptListener {
		public boolean shouldOverrideUrlLoading(String url);
	}

}
