/*
 * Six equal-width image buttons act on the web view in mWebView. Close only signals mHandler and
 * works without a web view. The other buttons need mWebView, then call updateHistory to refresh
 * back/forward and the outside-browser button. The bar does not watch the web view, so callers
 * must call updateHistory after page changes of their own.
 */
package com.nhn.android.minibrowser;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.nhn.android.serviceapi.R;
import com.nhn.webkit.WebView;

/**
 * Compact toolbar of the mini browser: back, forward, reload, share, open in an outside browser
 * (when mCanOpenBrowser) and close. Close posts to mHandler, which decides how the browser ends.
 */
public class MiniWebBrowserToolBar extends LinearLayout implements View.OnClickListener {

	public interface WebViewShareListener {
		void onShare(String shareUrl);
	}

	public WebView mWebView;
	/**
	 * Only updateHistory reads this, so a change shows after the next updateHistory call or button
	 * click.
	 */
	public boolean mCanOpenBrowser = true;
	public Handler mHandler;

	private WebViewShareListener mShareListener;
	private final ImageButton mBackButton;
	private final ImageButton mForwardButton;
	private final ImageButton mReloadButton;
	private final ImageButton mShareButton;
	private final ImageButton mBrowserButton;
	private final ImageButton mCloseButton;

	public MiniWebBrowserToolBar(Context context) {
		this(context, null);
	}

	public MiniWebBrowserToolBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER_VERTICAL);
		mBackButton = addButton(R.drawable.ic_webview_back);
		// Forward reuses the back image, turned 180 degrees to point the other way.
		mForwardButton = addButton(R.drawable.ic_webview_back);
		mForwardButton.setRotation(180f);
		mReloadButton = addButton(android.R.drawable.ic_popup_sync);
		mShareButton = addButton(android.R.drawable.ic_menu_share);
		mBrowserButton = addButton(android.R.drawable.ic_menu_view);
		mCloseButton = addButton(android.R.drawable.ic_menu_close_clear_cancel);
		// Share stays hidden until setShareListener gets a non-null listener.
		mShareButton.setVisibility(GONE);
	}

	private ImageButton addButton(int drawableId) {
		ImageButton button = new ImageButton(getContext());
		button.setImageResource(drawableId);
		button.setBackgroundColor(0);
		button.setOnClickListener(this);
		// Width 0 with weight 1 splits the bar's width equally among the visible buttons; GONE
		// buttons give up their share.
		addView(button, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
		return button;
	}

	public void setShareListener(WebViewShareListener listener) {
		mShareListener = listener;
		mShareButton.setVisibility(listener != null ? VISIBLE : GONE);
	}

	/** Enables back and forward by the web view's history. */
	public void updateHistory() {
		boolean hasWebView = mWebView != null;
		// With no web view both buttons are disabled, and canGoBack is not called on null.
		mBackButton.setEnabled(hasWebView && mWebView.canGoBack());
		mForwardButton.setEnabled(hasWebView && mWebView.canGoForward());
		mBrowserButton.setVisibility(mCanOpenBrowser ? VISIBLE : GONE);
	}

	@Override
	public void onClick(View v) {
		if (v == mCloseButton) {
			if (mHandler != null) {
				// The message's what is 0; with no handler set, a close click does nothing.
				mHandler.sendEmptyMessage(0);
			}
			return;
		}
		if (mWebView == null) {
			return;
		}
		if (v == mBackButton) {
			if (mWebView.canGoBack()) {
				mWebView.goBack();
			}
		} else if (v == mForwardButton) {
			if (mWebView.canGoForward()) {
				mWebView.goForward();
			}
		} else if (v == mReloadButton) {
			mWebView.reload();
		} else if (v == mShareButton) {
			if (mShareListener != null) {
				mShareListener.onShare(mWebView.getUrl());
			}
		} else if (v == mBrowserButton) {
			String url = mWebView.getUrl();
			if (url == null) {
				// With no url there is nothing to open, and this returns before updateHistory.
				return;
			}
			try {
				getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
			} catch (ActivityNotFoundException e) {
				// No installed app handles viewing this url, so the user gets a short message
				// instead of a crash.
				Toast.makeText(getContext(), R.string.minibrowser_toast_msg_not_exist_other_browser, Toast.LENGTH_SHORT).show();
			}
		}
		updateHistory();
	}
}
