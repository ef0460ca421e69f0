package com.nhn.android.system;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Locale;

@SuppressWarnings("unused")
public class NetworkInfo {

	public static class CarrierInfo {

		public String carrierName = null;
		public boolean isRoaming = false;
		/**
		 * Defaults hold until getCarrierInfo fills the fields from TelephonyManager.
		 */
		public int dataState = TelephonyManager.DATA_DISCONNECTED;

	}

	/**
	 * Checks mobile first, then Wi-Fi, then Bluetooth; the first connected one wins. "NONE" means
	 * no ConnectivityManager, "UNKNOWN" means none of the three is connected.
	 */
	public static String getConnectedNetwork (Context context) throws Exception {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService (Context.CONNECTIVITY_SERVICE);

		String conName = "NONE";
		if (cm != null) {

			android.net.NetworkInfo mobile = cm.getNetworkInfo (ConnectivityManager.TYPE_MOBILE);
			if (mobile != null && mobile.isConnected ()) {
				conName = "MOBILE";
			} else {
				android.net.NetworkInfo wifi = cm.getNetworkInfo (ConnectivityManager.TYPE_WIFI);
				if (wifi != null && wifi.isConnected ()) {
					conName = "WIFI";
				} else {
					android.net.NetworkInfo bt = cm.getNetworkInfo (ConnectivityManager.TYPE_BLUETOOTH);
					if (bt != null && bt.isConnected ()) {
						conName = "BLUETOOTH";
					} else {

						conName = "UNKNOWN";
					}

				}
			}

		}
		return conName;
	}

	public static CarrierInfo getCarrierInfo (Context context) {
		CarrierInfo info = new CarrierInfo ();

		// No null check on the service here, unlike the Wi-Fi helpers.
		TelephonyManager tm = (TelephonyManager) context.getSystemService (Context.TELEPHONY_SERVICE);

		info.carrierName = tm.getNetworkOperatorName ();
		info.isRoaming = tm.isNetworkRoaming ();
		info.dataState = tm.getDataState ();

		return info;
	}

	public static DhcpInfo getDhcpInfo (Context context) {
		WifiManager manager = (WifiManager) context.getSystemService (Context.WIFI_SERVICE);
		if (manager != null) {
			DhcpInfo info = manager.getDhcpInfo ();
			if (info != null) {
				return info;
			}
		}
		return null;
	}

	public static String getWIFIMacAdddress (Context context) {

		// WLAN MAC 어드레스 알아오기
		try {
			WifiManager manager = (WifiManager) context.getSystemService (Context.WIFI_SERVICE);
			WifiInfo info = manager.getConnectionInfo ();
			return info.getMacAddress ();
		} catch (Exception e) {
		}
		return null;
	}

	public static String getWIFIMacAdddress2 (Context context) {
		// This placeholder is replaced by the colon-separated hex digits when the hardware
		// address can be read.
		String address = "00:00:00:00:00:00";
		// WLAN MAC 어드레스 알아오기
		try {
			NetworkInterface netif = NetworkInterface.getByInetAddress (InetAddress.getLocalHost ());
			byte[] nifMacs = netif.getHardwareAddress ();
			String str = "";
			for (int count = 0; count < nifMacs.length; count++)
				str += (count > 0 ? ":" : "") + String.format (Locale.US, "%02X", nifMacs[count]);
			address = str;

		} catch (Exception e) {
			e.printStackTrace ();
		}
		return address;
	}

	public static String getWifiAPName (Context context) {

		WifiManager wifiManager = (WifiManager) context.getSystemService (Context.WIFI_SERVICE);
		if (wifiManager != null) {
			WifiInfo wifiInfo = wifiManager.getConnectionInfo ();

			if (wifiInfo != null) {
				return wifiInfo.getSSID ();
			}
		}
		return null;
	}

	public static boolean isAirplainMode (Context context) {
		// Reads the setting with a default of 0, so a missing value counts as airplane mode off.
		return (Settings.System.getInt (context.getContentResolver (), Settings.System.AIRPLANE_MODE_ON, 0) == 1);
	}

}
