package com.nhn.android.baseui;

import android.content.res.Resources;

/**
 * Screen facts shared by the Naver in-app UI classes. mWidth and mHeight hold the screen size in
 * pixels once a screen has filled them in; until then they are 0.
 */
public class ScreenInfo {

	public static int mWidth;
	public static int mHeight;

	private ScreenInfo() {}

	/** Converts density-independent pixels to whole pixels for the current display. */
	public static int dp2px(float dp) {
		return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
	}
}
