package com.naver.vapp.ui.live.tool;

import android.app.Activity;

public class ActivityChecker {

	/**
	 * Skips the runnable once the activity is finishing, so callbacks do not touch a closing
	 * screen.
	 */
	public static void runIfActive(Activity activity, Runnable runnable) {
		if (activity.isFinishing()) {
			return;
		}

		runnable.run();
	}

	/**
	 * Avoids calling finish() twice on an activity already finishing.
	 */
	public static void finishActivity(Activity activity) {
		if (activity.isFinishing()) {
			return;
		}

		activity.finish();
	}

}
