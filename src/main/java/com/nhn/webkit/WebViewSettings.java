package com.nhn.webkit;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.Locale;

public class WebViewSettings {
	public static String APPNAME = "search";
	public static final int BROWSER_SERVICE_CODE = 410;

	/**
	 * Example: service "search", from_higgs false, versionName "1.0" gives "NAVER(inapp; search;
	 * 410; 1.0)". A null higgs_version becomes "", and a failed package lookup returns "".
	 */
	public static String getNaverUserAgentKey(Context context, String service, boolean from_higgs, String higgs_version) {
		String ua = "";
		try {
			if (from_higgs) {
				ua = String.format(Locale.US, "NAVER(higgs; %s; %d; %s; %s)",
						service, BROWSER_SERVICE_CODE,
						context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName,
						(higgs_version == null) ? "" : higgs_version);
			} else {
				ua = String.format(Locale.US, "NAVER(inapp; %s; %d; %s)", service, BROWSER_SERVICE_CODE,
						context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
			}

		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return ua;
	}

	/**
	 * Builds the user agent with APPNAME and returns it; nothing is stored or set.
	 */
	public static String setNaverUserAgentKey(Context context) {
		String ua = "";

		try {
			ua = String.format(Locale.US, "NAVER(inapp; %s; %d; %s)", APPNAME, BROWSER_SERVICE_CODE,
					context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return ua;
	}

}
