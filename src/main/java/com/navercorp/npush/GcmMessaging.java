package com.navercorp.npush;

import android.content.Context;
import android.content.SharedPreferences;

import com.navercorp.npush.gcm.GcmInstanceHelper;

public class GcmMessaging {

	/**
	 * Preference file for GCM data; private mode limits access to this app.
	 */
	protected static final String PREF_NAME_GCM = "com.nhn.android.gcm";

	/**
	 * <ol>
	 * <li>check google service available on the device</li>
	 * <li>check PERMISSION required.</li>
	 * <li>check RECEIVER ( the RECEIVER must be declared on AndroidManifest)</li>
	 * <li>check SERVICE ( the SERVICE and INTENT_SERVICE must be declared on AndroidManifest)</li>
	 * <li>check properly registered IntentFilter on the manifest.</li>
	 * </ol>
	 * 
	 * @param context
	 * @return if > 0 fail to pass the condition. if 0, successfully done.
	 */
	public static int checkManifest(Context context) {
		int ret = GcmCheckDevice.gcmCheckDevice(context);
		if (ret != GcmCheckDevice.CHECK_SUCCESS) {
			// Any device failure becomes UNSUPPORTED_OPERATION_EXCEPTION; manifest checks run only
			// on a supported device.
			return GcmCheckDevice.UNSUPPORTED_OPERATION_EXCEPTION;
		}
		return GcmCheckDevice.gcmCheckManifest(context);
	}

	/**
	 * Register application with GCM service.
	 * <p>
	 * 
	 * @param context
	 *            application context.
	 * @param senderId
	 *            is the application id issued by GCM.
	 */

	public static void register(Context context, String senderId) {
		GcmInstanceHelper.getGcmTokenInBackground(context, senderId);
	}

	/**
	 * Unregister the application.
	 * <p>
	 * 
	 * @param context
	 *            application context.
	 */
	public static void unregister(Context context) {
		GcmInstanceHelper.deleteGcmTokeInBackground(context);
	}

	/**
	 * Get registered device ID from GCM.
	 * <p>
	 * 
	 * @param context
	 *            application context.
	 */
	public static String getDeviceId(Context context) {
		return GcmInstanceHelper.getGcmRegistrationId(context);
	}

	/**
	 * Search data from preference
	 * <p>
	 * 
	 * @param context
	 *            application context.
	 * @param key
	 *            key value.
	 */
	protected static String getGCMData(Context context, String key) {
		SharedPreferences prefs = context.getSharedPreferences(PREF_NAME_GCM, Context.MODE_PRIVATE);
		// Null when the key was never stored or has been removed.
		return prefs.getString(key, null);
	}

	/**
	 * write data to the preference
	 * <p>
	 * 
	 * @param context
	 *            application context.
	 * @param key
	 *            key value.
	 * @param value
	 *            - persistent value
	 */
	protected static boolean setGCMData(Context context, String key, String value) {
		SharedPreferences prefs = context.getSharedPreferences(PREF_NAME_GCM, Context.MODE_PRIVATE);
		// A null value removes the key instead of storing null; commit writes synchronously and
		// returns whether it succeeded.
		if (value == null) {
			return prefs.edit().remove(key).commit();
		} else {
			return prefs.edit().putString(key, value).commit();
		}
	}
}
