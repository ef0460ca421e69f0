package com.nhn.webkit;

import java.util.Vector;

/**
 * Tracks registered WebViews so timers resume once and pause once the last view is removed.
 */
public class WebViewTimers {

	public enum TimerStatus {
		None,
		Controlled,
	};

	/**
	 * current global status, default None
	 */
	public static TimerStatus globalStatus = TimerStatus.None;

	/**
	 * singleton instance
	 */
	public static WebViewTimers instance = null;

	/**
	 * webview count
	 */
	public int activeCount =0;

	/**
	 * store webviews
	 */
	public Vector<WebView> webViews = new Vector<WebView>();

	/**
	 * timer status
	 */
	public Status status = Status.NONE;

	public static enum Status {
		NONE,
		RUNNING,
		PAUSED;
	}

	public boolean ready = false;

	/**
	 * current webview
	 */
	public WebView currentWebView = null;

	/**
	 * @return WebViewTimers instance
	 */
	public static WebViewTimers getInstance() {
		// Lazily created on first call.
		if (instance == null) {
			instance = new WebViewTimers();
			instance.ready = false;
		}
		return instance;
	}

	/**
	 * Remove all WebViews from Vector of WebView
	 */
	public void clearWebViews() {
		webViews.clear();
	}

	/**
	 * @return boolean
	 */
	public boolean isReady() {
		return ready;
	}

	/**
	 * return webview count
	 * @return int
	 */
	public int getCount() {
		// Returns 0 whenever the vector is empty, whatever activeCount holds.
		if(webViews.size() == 0) {
			return 0;
		}else{
			return activeCount;
		}
	}

	/**
	 * Add WebView to Vector of WebView
	 * @param webView
	 */
	public void addWebView(WebView webView) {
		activeCount++;
		webViews.add(webView);
	}

	/**
	 * When timer resume, mark timer to run and run webViewTmers
	 * @param webView
	 * @return int activeCount
	 */
	public int resume(WebView webView) {

		// Adds the view if absent. resumeTimers runs only on a move out of NONE or PAUSED, so
		// repeat calls while RUNNING do nothing.
		if(!webViews.contains(webView)) {
			addWebView(webView);
		}

		if(webViews.size() == 0) {
			return 0;
		}

		if(status == Status.NONE || status == Status.PAUSED) {
			if(webView == null) {
				webView = webViews.lastElement();
			}
			status = Status.RUNNING;
			webView.resumeTimers();
		}
		return activeCount;
	}

	/**
	 * set current webview
	 * @param webview
	 */
	public void setCurrentWebView(WebView webview) {
		this.currentWebView = webview;
	}

	/**
	 * Remove webview from WebView Vector
	 * @param webView
	 */
	public void removeWebView(WebView webView) {
		webViews.removeElement(webView);

		if(status == Status.RUNNING && webViews.size() == 0 ) {
			webView.pauseTimers();
			status = Status.PAUSED;
		}

		activeCount--;
	}

	/**
	 * True once timers are shared through this instance (ready); fragments then hand their
	 * resume, pause and release here instead of driving timers themselves.
	 */
	public boolean isEnabled() {
		return ready;
	}

	/**
	 * The web view now in front; null once it is destroyed.
	 */
	public void setWebView(WebView webView) {
		setCurrentWebView(webView);
	}

	/**
	 * Pauses the shared timers if they run.
	 */
	public void pause() {
		if (status == Status.RUNNING) {
			WebView webView = currentWebView;
			if (webView == null && webViews.size() > 0) {
				webView = webViews.lastElement();
			}
			if (webView != null) {
				webView.pauseTimers();
				status = Status.PAUSED;
			}
		}
	}

	/**
	 * Drops a destroyed web view; timers pause when it was the last one.
	 */
	public void release(WebView webView) {
		if (webViews.contains(webView)) {
			removeWebView(webView);
		}
	}
}
