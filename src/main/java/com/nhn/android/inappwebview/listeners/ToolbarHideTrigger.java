package com.nhn.android.inappwebview.listeners;

/**
 * A scrolling view that a hiding toolbar follows: it reports its vertical scroll offset so the
 * toolbar can hide as the page scrolls down and come back as it scrolls up.
 */
public interface ToolbarHideTrigger {
	int computeVerticalScrollOffsetFromTrigger();
}
