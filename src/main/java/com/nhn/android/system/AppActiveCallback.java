/*
 * Forwards each activity resume and pause to the registered listeners, and counts started
 * activities to detect when the app enters or leaves the foreground. Together with the screen
 * state, the count drives the calls to AppActiveChecker.sendAction. mIsBG starts false, so the
 * first activity start after construction sends nothing. The activated action follows a stop that
 * brought the count to zero. Callbacks take effect only once this object is registered as the
 * application's lifecycle callbacks.
 */
package com.nhn.android.system;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import java.util.ArrayList;

/**
 * Follows the app's activities to tell foreground from background: mIsBG is true while no
 * activity is started, and mScreenOnFlag is false while the screen is off. Moving between the two
 * sends AppActiveChecker's activated / deactivated actions.
 */
public class AppActiveCallback implements Application.ActivityLifecycleCallbacks {

	public interface ActivityLifeCycleListener {
		void onActivityResumed(Activity activity);

		void onActivityPaused(Activity activity);
	}

	public boolean mIsBG = false;
	public boolean mScreenOnFlag = true;

	private final Context mContext;
	/**
	 * Number of activities started and not yet stopped. For example, A starts (1), B starts (2),
	 * then A stops (1): the app still counts as foreground.
	 */
	private int mStartedCount = 0;
	private final ArrayList<ActivityLifeCycleListener> mListeners = new ArrayList<>();

	public AppActiveCallback(Context context) {
		// The receiver is registered on the application context, so it is not tied to the context
		// passed in.
		mContext = context.getApplicationContext();
		IntentFilter filter = new IntentFilter();
		filter.addAction(Intent.ACTION_SCREEN_ON);
		filter.addAction(Intent.ACTION_SCREEN_OFF);
		mContext.registerReceiver(new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				// Set true on screen-on and false on screen-off; its current value goes with every
				// activated or deactivated action.
				mScreenOnFlag = Intent.ACTION_SCREEN_ON.equals(intent.getAction());
			}
		}, filter);
	}

	public void addActivityListener(ActivityLifeCycleListener l) {
		// Null and duplicate listeners are ignored, so each listener is called at most once per
		// event.
		if (l != null && !mListeners.contains(l)) {
			mListeners.add(l);
		}
	}

	public void removeActivityListener(ActivityLifeCycleListener l) {
		mListeners.remove(l);
	}

	@Override
	public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
	}

	@Override
	public void onActivityStarted(Activity activity) {
		mStartedCount++;
		// This is the return from background: the first start after a stop that left no started
		// activity.
		if (mIsBG) {
			mIsBG = false;
			AppActiveChecker.sendAction(mContext, AppActiveChecker.ACTION_APP_ACTIVATED, mScreenOnFlag, false);
		}
	}

	@Override
	public void onActivityResumed(Activity activity) {
		// Iterating over a copy lets a listener add or remove listeners from inside its callback
		// without a ConcurrentModificationException.
		for (ActivityLifeCycleListener l : new ArrayList<>(mListeners)) {
			l.onActivityResumed(activity);
		}
	}

	@Override
	public void onActivityPaused(Activity activity) {
		for (ActivityLifeCycleListener l : new ArrayList<>(mListeners)) {
			l.onActivityPaused(activity);
		}
	}

	@Override
	public void onActivityStopped(Activity activity) {
		// Keeps the count from going negative when a stop arrives with no counted start, e.g. for
		// an activity started before this callback was registered.
		if (mStartedCount > 0) {
			mStartedCount--;
		}
		// A configuration change such as rotation stops and restarts the activity; skipping it
		// avoids a deactivated/activated pair.
		if (mStartedCount == 0 && !activity.isChangingConfigurations()) {
			mIsBG = true;
			AppActiveChecker.sendAction(mContext, AppActiveChecker.ACTION_APP_DEACTIVATED, mScreenOnFlag, false);
		}
	}

	@Override
	public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
	}

	@Override
	public void onActivityDestroyed(Activity activity) {
	}
}
