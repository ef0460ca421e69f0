package com.nhn.android.system;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

/**
 * Tells which app is the home screen launcher.
 */
public class LauncherInfo {

	private LauncherInfo() {}

	/**
	 * Package name of the default home screen app; null when none is set or it cannot be read.
	 */
	public static String getCurrenrHomeScreenLauncher(Context context) {
		Intent intent = new Intent(Intent.ACTION_MAIN);
		intent.addCategory(Intent.CATEGORY_HOME);
		ResolveInfo info = context.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
		if (info == null || info.activityInfo == null) {
			return null;
		}
		return info.activityInfo.packageName;
	}
}
