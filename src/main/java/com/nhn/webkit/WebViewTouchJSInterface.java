package com.nhn.webkit;

/**
 * One callback for each touch phase: start, move, end and cancel.
 */
public interface WebViewTouchJSInterface {
	void touchStartEvent();
	void touchMoveEvent();
	void touchEndEvent();
	void touchCancelEvent();
}
