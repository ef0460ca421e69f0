/*
 * Tracks whether the app is in the foreground and reports changes as local broadcasts for
 * activation, deactivation and app start. init picks one of two modes: an AppActiveCallback
 * registered for activity lifecycle events, or a set of persisted flags held in an
 * IActivePreference. In flag mode, activities drive the state by calling start, pause, resume and
 * destroy. pause records why the app left and sends a deactivated broadcast, resume clears that
 * flag and sends an activated broadcast, and destroy with zero activities arms the flag that makes
 * the next first start send a started broadcast. Receivers subscribe with registerReceiver and
 * classify intents with the is* helpers.
 */
package com.nhn.android.system;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.PowerManager;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.List;

@SuppressWarnings("deprecation")
@SuppressLint("NewApi")
public class AppActiveChecker {

	/**
	 * Stores three flags: app-check (left because another package came on top), screen-check (left
	 * because the screen turned off) and terminate-check (no managed activities remained). Setters
	 * take a Context for implementations that need one; ActivePreference does not use it.
	 */
	public static interface IActivePreference {
		public boolean init(Context c, String prefname);
		public boolean getAppCheck();
		public void setAppCheck(Context c, boolean v);
		public boolean getScreenCheck();
		public void setScreenCheck(Context c, boolean v);
		public boolean getTerminateCheck();
		public void setTerminateCheck(Context c, boolean v);
	}

	/**
	 * Set only by init when lifecycle callbacks are available, and consulted first by isBGChecked.
	 */
	public static AppActiveCallback mActiveCallback = null;
	/**
	 * When null, resume, pause and start return false, and isBackground falls back to the
	 * callback.
	 */
	public static IActivePreference mActivePreference = null;

	/**
	 * If a preference is set, the top-package check wins even when a callback also exists. With
	 * neither set, the result is false.
	 */
	public static boolean isBackground(Context context) {
		boolean bg = false;
		if (mActivePreference == null && mActiveCallback != null) {
			bg = mActiveCallback.mIsBG;
		} else if (mActivePreference == null) {
			return false;
		}
		else {
			String topPackageName = getTopActivityPackageName(context);
			if (topPackageName ==  null) {
				return false;
			}
			// For example, a top package of another app gives true. A null top package is treated
			// as foreground.
			return topPackageName.equals(context.getPackageName()) == false;
		}
		return bg;
	}

	/**
	 * App-check is tested first, so if both flags are set, only app-check is cleared and
	 * screen-check still fires on the next resume. Returns true whenever a preference exists, even
	 * if nothing was sent.
	 */
	public static boolean resume(Context context) {

		if (mActivePreference == null) {
			return false;
		}

		if (mActivePreference.getAppCheck() == true) {
			// A SCREEN_ON extra of false marks a return from another app. At 64, true marks a
			// return after the screen turned off.
			sendAction(context, ACTION_APP_ACTIVATED, false, false);
			mActivePreference.setAppCheck(context, false);
		} else if (mActivePreference.getScreenCheck() == true) {
			sendAction(context, ACTION_APP_ACTIVATED, true, false);
			mActivePreference.setScreenCheck(context, false);
		}
		return true;
	}

	public static boolean pause(Context context) {

		if (mActivePreference == null) {
			return false;
		}

		// If the top package cannot be found, the method returns without touching any flag.
		String topPackageName = getTopActivityPackageName(context);
		if (topPackageName ==  null) {
			return false;
		}
		
		boolean isSelfPkg = topPackageName.compareTo(context.getPackageName()) == 0;

		if (topPackageName !=  null && isSelfPkg == false) {
			mActivePreference.setAppCheck(context, true);
			sendAction(context, ACTION_APP_DEACTIVATED, false, false);
		} else {
			// Our own package is still on top, so this pause is either a move inside the app or a
			// screen turning off.
			mActivePreference.setAppCheck(context, false);
			
			PowerManager pm = (PowerManager)context.getSystemService(Context.POWER_SERVICE);
			boolean screenOn = pm.isScreenOn();
			
			// A screen-off pause sets screen-check and broadcasts. A pause with the screen on is
			// an in-app transition and sends nothing.
			if (screenOn == false) {
				mActivePreference.setScreenCheck(context, true);
				sendAction(context, ACTION_APP_DEACTIVATED, true, false);
			} else {
				mActivePreference.setScreenCheck(context, false);
			}
		}
		return true;
	}

	public static boolean start(Context context, int activityStartCount, boolean flyingLaunch) {

		if (mActivePreference == null) {
			return false;
		}

		// A count of 1 means the first started activity. Because ActivePreference defaults
		// terminate-check to true, the first launch also qualifies. For example, destroy(context,
		// 0) arms the flag, then start with count 1 clears it and returns true, and a later start
		// with count 2 returns false.
		if (activityStartCount == 1 && mActivePreference.getTerminateCheck()) { 
			
			// The started broadcast is suppressed when app-check is set, but the terminate flag is
			// cleared either way.
			if (mActivePreference.getAppCheck() == false) {
				sendAction(context, ACTION_APP_STARTED, false, false);
			}
			mActivePreference.setTerminateCheck(context, false);
			return true;
		}
		return false;
	}

	/**
	 * True only for activated intents carrying SCREEN_ON true, which resume sends after a
	 * screen-off pause. All the is* helpers require an intent with a non-null action.
	 */
	public static boolean isScreenOn(Intent intent) {
		if (intent.getAction().compareTo(ACTION_APP_ACTIVATED) == 0
				&& intent.getBooleanExtra(EXTRA_SCREEN_ON, false /* default */)) {
			return true;
		}
		return false;
	}

	/**
	 * Matches the deactivated intent that pause sends on screen off.
	 */
	public static boolean isScreenOff(Intent intent) {
		if (intent.getAction().compareTo(ACTION_APP_DEACTIVATED) == 0
				&& intent.getBooleanExtra(EXTRA_SCREEN_ON, false)) {
			return true;
		}
		return false;
	}

	public static boolean isAppStart(Intent intent) {
		return (intent.getAction().compareTo(ACTION_APP_STARTED) == 0);
	}
	
	/**
	 * True only for activated intents from sendBroadcast.
	 */
	public static boolean isUserBroadcast(Intent intent) {
		if (intent.getAction().compareTo(ACTION_APP_ACTIVATED) == 0
				&& intent.getBooleanExtra(EXTRA_USER_BROADCAST, false)) {
			return true;
		}
		return false;
	}

	
	/**
	 * Matches every activated intent, including user broadcasts.
	 */
	public static boolean isActive(Intent intent) {
		return intent.getAction().compareTo(ACTION_APP_ACTIVATED) == 0;
	}

	public static boolean isDeactive(Intent intent) {
		return intent.getAction().compareTo(ACTION_APP_DEACTIVATED) == 0;
	}

	public static final String ACTION_APP_ACTIVATED = "com.nhn.android.common.APP_ACTIVATED";
	public static final String ACTION_APP_DEACTIVATED   = "com.nhn.android.common.APP_DEACTIVATED";
	public static final String ACTION_APP_STARTED   = "com.nhn.android.common.APP_STARTED";

	public static final String EXTRA_SCREEN_ON = "SCREEN_ON";
	public static final String EXTRA_USER_BROADCAST = "USER_BROADCAST";
	public static final String EXTRA_SRC_TAG = "SRC_TAG";

	public static final String PREF_KEY_ACTIVEAPPCHECK = "keyActiveAppCheck";
	public static final String PREF_KEY_SCREEENON_CHECK  = "keyScreenOffCheck";
	public static final String PREF_KEY_APPTERMINATED_CHECK = "keyAppTerminatedCheck";
	
	/**
	 * The broadcast goes through LocalBroadcastManager, so only receivers registered in this
	 * process with registerReceiver get it.
	 */
	public static void sendAction(Context context, String action, boolean screenOn, boolean userBroadcast) {
		Intent intent = new Intent();
		intent.setAction(action);
		intent.putExtra(EXTRA_SCREEN_ON, screenOn);
		intent.putExtra(EXTRA_USER_BROADCAST, userBroadcast);
		LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
	}

	/**
	 * Sends a manual activation: isUserBroadcast is true for it and isScreenOn is false.
	 */
	public static void sendBroadcast(Context context) {
		sendAction(context, ACTION_APP_ACTIVATED, false, true);
	}
	
	public static boolean isBGChecked() {

		if (mActiveCallback != null) {
			// In callback mode, the app counts as background when the callback says so or its
			// screen-on flag is false.
			return ((mActiveCallback.mIsBG || mActiveCallback.mScreenOnFlag == false) == true);
		}

		if (mActivePreference == null) {
			return false;
		}

		return (mActivePreference.getAppCheck() || mActivePreference.getScreenCheck());
	}
	
	/**
	 * The context must be an Application when lifecycle callbacks are used, or the cast throws.
	 * Otherwise a default preference is installed only if none was set before.
	 */
	@TargetApi(14) //Build.VERSION_CODES.ICE_CREAM_SANDWICH
	public static void init(Context context) {
		if (SystemInfo.useLifeCycleCallbacks()) {
			mActiveCallback = new AppActiveCallback(context);
			((Application)context).registerActivityLifecycleCallbacks(mActiveCallback);
		} else {
			setPreference(context, null);
		}
	}

	public static void destroy(Context context) {
		// Clears both leave flags so a later resume sends no activated broadcast. This runs only
		// on API 19+ and when isBGChecked reports a flag.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && isBGChecked() && mActivePreference != null) {
			mActivePreference.setScreenCheck(context, false);
			mActivePreference.setAppCheck(context, false);
		}
	}

	public static void destroy(Context context,int managedActivityCount) {
		if (mActivePreference == null) {
			return;
		}
		destroy(context);
		// Zero managed activities arms terminate-check for the next start.
		if (managedActivityCount == 0) { 
			mActivePreference.setTerminateCheck(context, true);
		}
	}

	/**
	 * init must run before any getter or setter, because mPreference stays null until then. It
	 * opens a fixed preferences file whatever prefname is.
	 */
	public static class ActivePreference implements IActivePreference {
		public SharedPreferences mPreference =  null;

		public boolean getAppCheck() {
			return mPreference.getBoolean(PREF_KEY_ACTIVEAPPCHECK, false);
		}

		public boolean getScreenCheck() {
			return mPreference.getBoolean(PREF_KEY_SCREEENON_CHECK, false);
		}

		public boolean getTerminateCheck() {
			// The default is true, so the first start after a fresh install counts as an app
			// start.
			return mPreference.getBoolean(PREF_KEY_APPTERMINATED_CHECK, true);
		}

		public void setAppCheck(Context c, boolean v) {
			SharedPreferences.Editor e = mPreference.edit();
			e.putBoolean(PREF_KEY_ACTIVEAPPCHECK, v);
			// commit writes synchronously, so the next read sees the value.
			e.commit();
		}

		public void setScreenCheck(Context c, boolean v) {
			SharedPreferences.Editor e = mPreference.edit();
			e.putBoolean(PREF_KEY_SCREEENON_CHECK, v);
			e.commit();
		}

		public void setTerminateCheck(Context c, boolean v) {
			SharedPreferences.Editor e = mPreference.edit();
			e.putBoolean(PREF_KEY_APPTERMINATED_CHECK, v);
			e.commit();
		}

		@Override
		public boolean init(Context c, String prefname) {
			mPreference = c.getSharedPreferences("keyNaverCommon", 0);
			return false;
		}
	}

	public static String getTopActivityPackageName(Context context) {

		String packageName = null;
		
		ActivityManager manager = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
		if (manager == null) {
			return null;
		}

		// The running-tasks path takes the top activity of the most recent task. The fallback
		// returns the first process marked foreground, which may be our own. Returns null when
		// there is no manager, no tasks or no foreground process.
		if (SystemInfo.canUseRunningTasks()) {
			List<ActivityManager.RunningTaskInfo> taskList = manager.getRunningTasks(1);
			if (taskList == null || taskList.size() == 0) {
				return null;
			}
			ActivityManager.RunningTaskInfo runningTaskInfo = taskList.get(0);	
			return runningTaskInfo.topActivity.getPackageName();
			
		} else {
			// Without task access, the foreground process is taken as the top one
			List<ActivityManager.RunningAppProcessInfo> pids = manager.getRunningAppProcesses();
			if (pids == null) {
				return null;
			}	
			for (ActivityManager.RunningAppProcessInfo info : pids) {
				if (info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
					return info.processName;
				}
			}
		}
		return packageName;
	}

	/**
	 * A non-null pref replaces the current one. Null installs the default only when none is set,
	 * so init does not overwrite a custom preference.
	 */
	public static void setPreference(Context context, IActivePreference pref) {

		if (pref == null) {
			if (mActivePreference == null) {
				mActivePreference = new ActivePreference();
				mActivePreference.init(context, null);
			}
		} else {
			mActivePreference = pref;
		}
	}

	public static boolean checkAppRunning(Context context, String appPackage) {
		
		ActivityManager manager = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);

		List<ActivityManager.RunningAppProcessInfo> pidList = manager.getRunningAppProcesses();
		if (pidList == null) {
			return false;
		}

		// Exact name match, so only a process named exactly as the package counts.
		for (ActivityManager.RunningAppProcessInfo proc : pidList) {
			if (proc.processName.equals(appPackage)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * One receiver is registered for all three actions; unregisterReceiver removes it from all of
	 * them.
	 */
	public static void registerReceiver(Context context, BroadcastReceiver receiver) {
		LocalBroadcastManager.getInstance(context).registerReceiver(receiver, new IntentFilter(ACTION_APP_ACTIVATED));
		LocalBroadcastManager.getInstance(context).registerReceiver(receiver, new IntentFilter(ACTION_APP_DEACTIVATED));
		LocalBroadcastManager.getInstance(context).registerReceiver(receiver, new IntentFilter(ACTION_APP_STARTED));
	}

	public static void unregisterReceiver(Context context, BroadcastReceiver receiver) {
		LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
	}
	
	
	/**
	 * Listeners are kept only in callback mode. In flag mode, add and remove do nothing.
	 */
	public static void addActivityListener(AppActiveCallback.ActivityLifeCycleListener l) {
		if (mActiveCallback != null) {
			mActiveCallback.addActivityListener(l);
		}
	}

	public static void removeActivityListener(AppActiveCallback.ActivityLifeCycleListener l) {
		if (mActiveCallback != null) {
			mActiveCallback.removeActivityListener(l);
		}
	}
}
