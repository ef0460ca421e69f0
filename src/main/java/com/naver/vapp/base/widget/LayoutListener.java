package com.naver.vapp.base.widget;

public interface LayoutListener {
	void onLayoutChanged();

	/**
	 * Listener that does nothing, for callers that need one.
	 */
	public class Empty implements LayoutListener {
		@Override public void onLayoutChanged() {
		}
	}

}
