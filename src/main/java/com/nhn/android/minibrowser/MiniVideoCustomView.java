/*
 * Handles the web view's full-screen video hooks. onShowCustomView puts the supplied view in a
 * black holder over the activity's decor view and hides the web view. onHideCustomView removes the
 * holder, restores the saved orientation and the web view, and notifies the stored callback.
 * mCustomView records whether a video is showing, so show and hide calls pair up.
 */
package com.nhn.android.minibrowser;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import com.nhn.android.inappwebview.listeners.OnVideoCustomViewListener;
import com.nhn.webkit.WebChromeClient;
import com.nhn.webkit.WebView;

/**
 * Shows a page's full-screen video view over the hosting activity's content, and puts the page
 * back when the video view is closed.
 */
public class MiniVideoCustomView implements OnVideoCustomViewListener {

	private final WebView mWebView;
	private final Fragment mFragment;
	private FrameLayout mFullscreenHolder;
	private View mCustomView;
	private WebChromeClient.CustomViewCallback mCallback;
	private int mOriginalOrientation;

	public MiniVideoCustomView(WebView webView, Fragment fragment) {
		mWebView = webView;
		mFragment = fragment;
	}

	@Override
	public boolean onShowCustomView(View view, WebChromeClient.CustomViewCallback customViewCallback) {
		// Without an attached activity there is no window to cover, so it reports false.
		Activity activity = mFragment.getActivity();
		if (activity == null) {
			return false;
		}
		// Only one custom view at a time: a second request is dismissed through its own callback
		// but still reported as handled.
		if (mCustomView != null) {
			customViewCallback.onCustomViewHidden();
			return true;
		}
		// Saved before any change so onHideCustomView can restore it, including after the
		// three-argument overload changes it.
		mOriginalOrientation = activity.getRequestedOrientation();
		ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
		mFullscreenHolder = new FrameLayout(activity);
		mFullscreenHolder.setBackgroundColor(Color.BLACK);
		mFullscreenHolder.addView(view, new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		decor.addView(mFullscreenHolder, new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		mCustomView = view;
		mCallback = customViewCallback;
		// The web view is hidden rather than removed, so it stays in its layout behind the holder.
		mWebView.getThis().setVisibility(View.INVISIBLE);
		return true;
	}

	@Override
	public boolean onShowCustomView(View view, WebChromeClient.CustomViewCallback callback, int requestedOrientation) {
		boolean shown = onShowCustomView(view, callback);
		Activity activity = mFragment.getActivity();
		// Applied only after the show, so the saved orientation is the one from before this
		// change; a false result leaves orientation untouched.
		if (shown && activity != null) {
			activity.setRequestedOrientation(requestedOrientation);
		}
		return shown;
	}

	@Override
	public boolean onHideCustomView() {
		if (mCustomView == null) {
			return false;
		}
		Activity activity = mFragment.getActivity();
		// Without an activity the holder and orientation are left alone, but the fields are still
		// cleared and the callback still runs.
		if (activity != null) {
			((ViewGroup) activity.getWindow().getDecorView()).removeView(mFullscreenHolder);
			activity.setRequestedOrientation(mOriginalOrientation);
		}
		mFullscreenHolder = null;
		mCustomView = null;
		mWebView.getThis().setVisibility(View.VISIBLE);
		// Cleared after use so the callback fires only once per shown view.
		if (mCallback != null) {
			mCallback.onCustomViewHidden();
			mCallback = null;
		}
		return true;
	}

	@Override
	public Bitmap getDefaultVideoPoster() {
		return null;
	}

	@Override
	public View getVideoLoadingProgressView() {
		// Builds a new indeterminate spinner on each call, using the web view's context.
		ProgressBar progressBar = new ProgressBar(mWebView.getThis().getContext());
		progressBar.setIndeterminate(true);
		return progressBar;
	}

	@Override
	public boolean isShowing() {
		return mCustomView != null;
	}
}
