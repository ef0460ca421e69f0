package com.nhncorp.nstatlog;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.os.Build;
import android.provider.Settings.Secure;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 디바이스 상태 정보 클래스
 */
public class ClientInfo {
	/**
	 * Log tag used for warnings and info messages from this class.
	 */
	private static final String TAG = "ClientInfo";

	/**
	 * Device id that some devices report. It is treated as missing so that it falls through to the
	 * next source.
	 */
	private static final String DEVICE_ID_BY_EMULATOR = "000000000000000";

	/**
	 * ANDROID_ID value shared by many devices. It is rejected so that those devices do not all
	 * hash to the same id.
	 */
	private static final String DEVICE_ID_BY_BUG = "9774d56d682e549c";

	/**
	 * Radix used to print the digest, not a length. The MD5 result is rendered as base-16 text.
	 */
	private static final int DEVICE_ID_LENGTH = 16; // hex

	private String deviceModel;
	private String osVersion;

	private String appName;
	private String deviceId;
	private String appVersion;
	private String resolution;
	private String networkOperatorName;

	public ClientInfo() {
	}

	/**
	 * Uses the application label as the app name. The label may be a string resource or a
	 * literal string; see findAppName.
	 */
	public ClientInfo(Context context) {
		this(findAppName(context), context);
	}

	/**
	 * Gathers every value once, at construction. Later changes to network operator or display are
	 * not reflected.
	 */
	public ClientInfo(String appName, Context context) {
		this.appName = appName;
		this.deviceId = getUniqueDeviceId(context);
		this.appVersion = getAppVersion(context);
		this.osVersion = "Android OS " + Build.VERSION.RELEASE;
		deviceModel = Build.MANUFACTURER + " " + Build.MODEL;
		this.resolution = findResolution(context);
		// Requires a telephony system service. The operator name can be an empty string when no
		// network is registered.
		this.networkOperatorName = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getNetworkOperatorName();
	}

	public String getDeviceModel() {
		return deviceModel;
	}

	public String getOsVersion() {
		return osVersion;
	}

	public String getAppName() {
		return appName;
	}

	public String getDeviceId() {
		return deviceId;
	}

	public String getAppVersion() {
		return appVersion;
	}

	/**
	 * Returns the manifest versionName, or null if the own package cannot be resolved.
	 */
	private String getAppVersion(Context context) {
		try {
			String contextName = context.getPackageName();
			PackageManager pm = context.getPackageManager();
			PackageInfo packageInfo = pm.getPackageInfo(contextName, 0);
			return packageInfo.versionName;
		} catch (NameNotFoundException e) {
			Log.w(TAG, e);
		}

		return null;
	}

	/**
	 * Resolves the label through labelRes. A label given as a literal string rather than a
	 * resource has no resource id, so it is read through the package manager.
	 */
	private static String findAppName(Context context) {
		ApplicationInfo info = context.getApplicationInfo();
		int stringID = info.labelRes;
		if (stringID == 0) {
			return context.getPackageManager().getApplicationLabel(info).toString();
		}
		return context.getString(stringID);
	}

	/**
	 * Prefers the telephony device id and falls back to ANDROID_ID. The result is hashed so the
	 * raw identifier never leaves this object. Null when both sources are unavailable.
	 */
	protected String getUniqueDeviceId(Context context) {

		String deviceId = getDeviceIdUnderM(context);
		if (deviceId == null) {
			deviceId = getAndroidId(context, deviceId);
		}

		return digest(deviceId);
	}

	/**
	 * The telephony id is read only when READ_PHONE_STATE is granted and SDK_INT is 22 or lower.
	 * Otherwise this returns null and the caller falls back to ANDROID_ID.
	 */
	private String getDeviceIdUnderM(Context context) {
		PackageManager pm = context.getPackageManager();
		String packageName = context.getPackageName();

		if (pm.checkPermission(Manifest.permission.READ_PHONE_STATE, packageName) != PackageManager.PERMISSION_GRANTED) {
			return null;
		}

		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
			return null;
		}

		Log.i(TAG, "try to get deviceId");
		TelephonyManager telManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		return telManager.getDeviceId();
	}

	/**
	 * The deviceId parameter is not read. The result comes only from Settings.Secure.
	 */
	private String getAndroidId(Context context, String deviceId) {
		Log.i(TAG, "try to get androidId");
		ContentResolver content = context.getContentResolver();
		String androidId = Secure.getString(content, Secure.ANDROID_ID);

		// known invalid ids are treated as missing
		if (DEVICE_ID_BY_EMULATOR.equals(androidId) || DEVICE_ID_BY_BUG.equals(androidId)) {
			return null;
		}

		return androidId;
	}

	/**
	 * Null in gives null out, so a missing id stays missing rather than hashing to a constant.
	 */
	private String digest(String g) {
		if (g == null) {
			return null;
		}

		try {
			MessageDigest messageDigest = MessageDigest.getInstance("MD5");
			messageDigest.update(g.getBytes(), 0, g.length());
			// Signum 1 keeps the value positive. Leading zero nibbles are dropped, so the hex
			// string can be shorter than 32 characters.
			return new BigInteger(1, messageDigest.digest()).toString(DEVICE_ID_LENGTH);
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}

		// Reached only if MD5 is unavailable; the unhashed id is then returned.
		return g;
	}

	private String findResolution(Context context) {
		DisplayMetrics dm = new DisplayMetrics();
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		wm.getDefaultDisplay().getMetrics(dm);
		// Example: a 1080 by 1920 display gives "1080x1920".
		return String.format("%dx%d", dm.widthPixels, dm.heightPixels);
	}

	public String getResolution() {
		return resolution;
	}

	public String getNetworkOperatorName() {
		return networkOperatorName;
	}
}
