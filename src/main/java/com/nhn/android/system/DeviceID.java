package com.nhn.android.system;

import android.content.Context;
import android.provider.Settings;

/**
 * Identifier of this device for logs and reports: the Android ID, or an empty text when the
 * system gives none.
 */
public class DeviceID {

	private DeviceID() {}

	public static String getUniqueDeviceId(Context context) {
		String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		return id != null ? id : "";
	}
}
