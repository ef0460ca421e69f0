/*
 * Builds a plain-text diagnostic report of carrier, rooting, OS, time settings, network, display,
 * memory, storage, process times, traffic, cookie and StrictMode state as "name : value" lines
 * ending in CRLF. Each section that can throw is wrapped in its own try, so a failure drops only
 * that section's lines. The static members support a support-mode workflow: a lazily created
 * instance, a shared mAppInfo map filled elsewhere, screen capture, copying app files into
 * LOG_PATH, and finish, which removes key files and the whole output folder.
 */
package com.nhn.android.system;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.DhcpInfo;
import android.net.TrafficStats;
import android.os.Build;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.Settings;
import android.text.format.Formatter;
import android.util.DisplayMetrics;
import android.view.View;
import android.webkit.CookieManager;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

@SuppressLint("NewApi")
public class AppDetailReport {

	/**
	 * Appends "true" or "false" as the value.
	 */
	private void addLine(StringBuilder sb, String name, boolean b) {
		sb.append(name).append(" : ").append(b);
		sb.append("\r\n");
	}	
	// Only String values are written; other objects leave the value empty
	private void addLine(StringBuilder sb, String name, Object value) {
		sb.append(name).append(" : ");
		if (value instanceof String) {		
			sb.append((String)value);			
		}
		sb.append("\r\n");
	}

	/**
	 * Reports rooted when launching "su" succeeds, meaning a su binary could be started. Any
	 * exception means false.
	 */
	@SuppressLint("NewApi")
	public boolean isKernelRooting() {
		try {
			Runtime.getRuntime().exec("su");
			return true;
		} catch (Exception e) {
		}
		return false;
	}

	public String createReport(Context context) {
		StringBuilder sb = new StringBuilder();

		NetworkInfo.CarrierInfo carrierInfo = NetworkInfo.getCarrierInfo(context);
		addLine(sb, "Carrier", carrierInfo.carrierName);
		addLine(sb, "Roaming", carrierInfo.isRoaming);
		addLine(sb, "AirPlanMode", NetworkInfo.isAirplainMode(context));
		addLine(sb, "Rooting ", isKernelRooting() ? "YES" : "NO");

		addLine(sb, "OS", 
				String.format(Locale.US, "%s; %s; %s - %s", Build.MODEL,
						Build.VERSION.CODENAME, Build.VERSION.RELEASE,
						Build.MANUFACTURER));

		addLine(sb, "LCS DeviceID", DeviceID.getUniqueDeviceId(context));

		addLine(sb, "Launcher", LauncherInfo.getCurrenrHomeScreenLauncher(context));

		addLine(sb, "Locale", Locale.getDefault());

		// API 17+ reads Settings.Global and older versions read Settings.System. A value of 1
		// prints YES. A missing setting is caught and both lines are skipped.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
			try {
				int autoTimezone = Settings.Global.getInt(context.getContentResolver(), Settings.Global.AUTO_TIME_ZONE);
				int autoTime = Settings.Global.getInt(context.getContentResolver(), Settings.Global.AUTO_TIME);
				addLine(sb, "AutoTimeZone", autoTimezone == 1 ? "YES" : "NO");
				addLine(sb, "AutoTime", autoTime == 1 ? "YES" : "NO");		
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			try {
				int autoTimezone = Settings.System.getInt(context.getContentResolver(), Settings.System.AUTO_TIME_ZONE);
				int autoTime = Settings.System.getInt(context.getContentResolver(), Settings.System.AUTO_TIME);
				addLine(sb, "AutoTimeZone", autoTimezone == 1 ? "YES" : "NO");
				addLine(sb, "AutoTime", autoTime == 1 ? "YES" : "NO");		
			} catch (Settings.SettingNotFoundException e) {
				e.printStackTrace();
			}
		}

		try {
			String linkType = NetworkInfo.getConnectedNetwork(context);
			addLine(sb, "LinkType", linkType);

			// A null link type throws here and falls into the catch, dropping the network lines.
			if (linkType.equals("WIFI")) {
				addLine(sb, "WIFI AP", NetworkInfo.getWifiAPName(context));
				DhcpInfo dhcp =  NetworkInfo.getDhcpInfo(context);
				if (dhcp != null) {
					// formatIpAddress turns the int address from DHCP into dotted form.
					addLine(sb, "IP Address", Formatter.formatIpAddress(dhcp.ipAddress));
					addLine(sb, "Gateway", Formatter.formatIpAddress(dhcp.gateway));
					addLine(sb, "Netmask", Formatter.formatIpAddress(dhcp.netmask));	
					addLine(sb, "DNS1", Formatter.formatIpAddress(dhcp.dns1));
					addLine(sb, "Lease Time", dhcp.leaseDuration);
				}
			} else if (linkType.equals("MOBILE")) {

			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		// For example: "1080 x 1920 [density= 3.000000,densityDpi= 480]", since %f prints six
		// decimals.
		addLine(sb, "Display", 
				String.format(Locale.US, "%d x %d [density= %f,densityDpi= %d]", 
						dm.widthPixels, dm.heightPixels, dm.density, dm.densityDpi));		

		addLine(sb, "Memory(Free/Busy)/Tot", 
				String.format(Locale.US, "(%d/%d)/%d",
						StorageInfo.getBusyMemory(), StorageInfo.getFreeMemory(), StorageInfo.getTotalMemory()));

		addLine(sb, "Internal Storage", 
				StorageInfo.getFree(context, Environment.getRootDirectory()) + "/" +
				StorageInfo.getTotal(context, Environment.getRootDirectory()));

		addLine(sb, "Data Storage", 
				StorageInfo.getFree(context, Environment.getDataDirectory()) + "/" +
				StorageInfo.getTotal(context, Environment.getDataDirectory()));

		// The SD card line appears only when StorageInfo reports storage present.
		if (StorageInfo.hasStorage(false)) {
			addLine(sb, "SDCard", 
					Formatter.formatFileSize(context, StorageInfo.getSDCardFree()) + "/" +
					Formatter.formatFileSize(context, StorageInfo.getSDCardTot()));
		}

		// "WebUA" must be put into mAppInfo by other code; without it the line is omitted.
		String webViewUA = mAppInfo.get("WebUA");
		if (webViewUA != null) {
			addLine(sb, "Webview UA", webViewUA);
		}

		{

			SharedPreferences prefs = context.getSharedPreferences((String)null, 0);

			SimpleDateFormat sdfDetail = new SimpleDateFormat("yyyyMMdd hhmmss");
			long sTimeMs, sMainTimeMs;
			try {
				// Missing keys default to 0, which formats as the epoch start in the device time
				// zone.
				sTimeMs = prefs.getLong("prefProcessStartTime", 0);
				String sTimeDate = sdfDetail.format(new Date(sTimeMs));

				addLine(sb, "App Process STime", sTimeDate);
				sMainTimeMs = prefs.getLong("keyActiveAppStartTime", 0);
				String sMainTimeDate = sdfDetail.format(new Date(sMainTimeMs));			
				addLine(sb, "Main STime", sMainTimeDate);
			} catch (Exception e) {
			}
		}

		// Mobile bytes over total bytes since boot. TrafficStats returns -1 where unsupported.
		addLine(sb, "Mobile Rx",
				String.format(Locale.US, "%d/%d", 
						TrafficStats.getMobileRxBytes(), TrafficStats.getTotalRxBytes()));

		addLine(sb, "Mobile Tx",
				String.format(Locale.US, "%d/%d",
						TrafficStats.getMobileTxBytes(), TrafficStats.getTotalTxBytes()));

		// The line is added only if the WebView cookie store holds cookies for that domain.
		String naverCookie = CookieManager.getInstance().getCookie("naver.com");
		if (naverCookie != null) {
			addLine(sb, "Naver Cookie", naverCookie);
		}

		// Reference comparison: true only when the current policy is the LAX constant itself.
		addLine(sb, "StrictMode VmPolicy", StrictMode.getVmPolicy() ==  StrictMode.VmPolicy.LAX);

		addLine(sb, "StrcitMode ThreadPolicy", StrictMode.getThreadPolicy() == StrictMode.ThreadPolicy.LAX);

		return sb.toString();
	}

	/**
	 * Shared across callers; createReport reads only the "WebUA" key.
	 */
	public static Map<String, String> mAppInfo = new HashMap<String, String>();
	
	/**
	 * LOG_PATH lies inside this folder, so deleting it in finish also removes copied logs.
	 */
	public static File DEFAULT_PATH = new File(Environment
			.getExternalStorageDirectory().getAbsolutePath()
			+ "/napp_cs/");

	public static File LOG_PATH = new File(Environment
			.getExternalStorageDirectory().getAbsolutePath()
			+ "/napp_cs/log/");

	public static AppDetailReport mInstance = null;
	public static String mServer = "";
	public static String mEmail = "";

	/**
	 * Cleared by finish.
	 */
	public static boolean mIsReportMode = false;

	public static boolean captureScreenToFile(View v) {
		return FileUtils.captureToFile(v, 100);
	}

	public static AppDetailReport getInstance() {
		
		if (mInstance == null) {
			mInstance = new AppDetailReport();
		}
		return mInstance;
	}

	/**
	 * Deletes the key file from the storage root, Download and a named subfolder, wherever it
	 * exists.
	 */
	public static void deleteKeyFile() {
		String paths[] = {
				Environment.getExternalStorageDirectory().getAbsolutePath() + "/",
				Environment.getExternalStorageDirectory().getAbsolutePath()
						+ "/Download/",
				Environment.getExternalStorageDirectory().getAbsolutePath()
						+ "/Naver/" };
		for (String path : paths) {
			File file = new File(path, "naverapp.cskey");
			if (file.exists()) {
				file.delete();
			}
		}
	}

	/**
	 * Toast needs a thread with a Looper, normally the main thread. Deletion failures are only
	 * printed.
	 */
	public static void finish(Context context) {
		Toast.makeText(context, "C/S Mode finished ...", Toast.LENGTH_LONG)
				.show();
		mIsReportMode = false;
		deleteKeyFile();
		try {
			FileUtils.delete(DEFAULT_PATH);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	static public boolean post(Context context, String server, String title) {
		return false;
	}

	/**
	 * Copies the database folder at a fixed path, then the external files folder, into LOG_PATH.
	 * Each copy catches its own IOException, so a failure in the first copy does not skip the
	 * second.
	 */
	static public void copyFiles(Context context) {
		try {
			FileUtils.copyDir(new File(
					"/data/data/com.nhn.android.search/databases"), LOG_PATH);
		} catch (IOException e) {
			e.printStackTrace();
		}
		try {
			FileUtils.copyDir(context.getExternalFilesDir(null), LOG_PATH);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
