package com.nhn.android.system;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.util.List;

public class PkgRunner {

	/**
	 * Linear search over every installed application.
	 */
	public static boolean isInstalled (Context context, String packageName) {
		PackageManager pm = context.getPackageManager ();
		List<ApplicationInfo> packages = pm.getInstalledApplications (0);

		for (ApplicationInfo packageInfo : packages) {
			if (packageInfo.packageName.equals (packageName)) {
				return true;
			}
		}
		return false;
	}

	public static boolean startPackage (Context context, String packageName, boolean withMarketLink) {

		if (packageName != null) {
			try {
				PackageManager pm = context.getPackageManager ();
				// A launch intent is used when one exists; the store link is tried only when there
				// is none and the package is not installed.
				Intent intent = pm.getLaunchIntentForPackage (packageName);
				if (intent != null) {
					context.startActivity (intent);
					return true;
				} else if (withMarketLink && isInstalled (context, packageName) == false) {
					String packageTag = "market://details?id=" + packageName;
					// A store intent that no app can handle throws, which is swallowed, and the
					// method returns false.
					intent = Intent.parseUri (packageTag, Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity (intent);
					return true;
				}
			} catch (Exception ignore) {
			}
		}
		return false;
	}

}
