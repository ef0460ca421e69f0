package com.nhn.android.inappwebview;

import android.view.ViewGroup;
import android.webkit.JavascriptInterface;

import com.nhn.webkit.WebViewTouchJSInterface;

public class InAppWebViewTouchJSInterface implements WebViewTouchJSInterface {

    public ViewGroup mViewParent = null;
    
	/**
	 * The parent may be null, in which case touch events change nothing.
	 */
	public InAppWebViewTouchJSInterface( ViewGroup viewParent )
	{
		mViewParent = viewParent;
	}

	@JavascriptInterface
	public void touchCancelEvent() {
	}

	@JavascriptInterface
	public void touchEndEvent() {
	}

	@JavascriptInterface
	public void touchMoveEvent() {
	}

	/**
	 * Called from page JavaScript; stops the parent from stealing the gesture while the page
	 * handles touches.
	 */
	@JavascriptInterface
	public void touchStartEvent() {
		if( mViewParent != null )
			mViewParent.requestDisallowInterceptTouchEvent(true);
	}
	
}
