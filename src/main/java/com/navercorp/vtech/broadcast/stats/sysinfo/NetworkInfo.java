package com.navercorp.vtech.broadcast.stats.sysinfo;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

/**
 * Static helper that classifies the active network. initialize must run first; until then the
 * permission flag stays false and every query reports NONE.
 */
public class NetworkInfo {
    private static final String TAG = NetworkInfo.class.getSimpleName();
    /**
     * Cached once by initialize. A permission granted later is not noticed until initialize runs
     * again.
     */
    private static boolean sIsPermissionGranted = false;

    public enum NetworkStatus {
        LTE,
        MOBILE_3G,
        MOBILE_2G,
        WIFI,
        NOT_FOUND,
        NONE
    }

    public static class NetworkInformation {
        private NetworkStatus networkType;
        private String networkCountry;
        private String broadband;
        private boolean roaming;

        /**
         * The setters are private, so code outside this class changes a NetworkInformation only
         * through these static assign methods.
         */
        public static void assignNetworkType(NetworkInformation retNetInfo, NetworkStatus info) {
            retNetInfo.setNetworkType(info);
        }

        public static void assignNetworkCountry(NetworkInformation retNetInfo, String info) {
            retNetInfo.setNetworkCountry(info);
        }

        public static void assignBroadband(NetworkInformation retNetInfo, String info) {
            retNetInfo.setBroadband(info);
        }

        public static void assignRoaming(NetworkInformation retNetInfo, boolean info) {
            retNetInfo.setRoaming(info);
        }

        public String getNetworkCountry() {
            return networkCountry;
        }

        public String getBroadband() {
            return broadband;
        }

        public NetworkStatus getNetworkType() {
            return networkType;
        }

        public boolean isRoaming() {
            return roaming;
        }

        private void setNetworkType(NetworkStatus networkType) {
            this.networkType = networkType;
        }

        private void setNetworkCountry(String networkCountry) {
            this.networkCountry = networkCountry;
        }

        private void setBroadband(String broadband) {
            this.broadband = broadband;
        }

        private void setRoaming(boolean roaming) {
            this.roaming = roaming;
        }
    }

    /**
     * Only ACCESS_NETWORK_STATE is checked here, even though the collector also queries
     * TelephonyManager.
     */
    public static void initialize(Context applicationContext) {
        sIsPermissionGranted = (ContextCompat.checkSelfPermission(applicationContext, Manifest.permission.ACCESS_NETWORK_STATE)
                == PackageManager.PERMISSION_GRANTED);
    }

    /**
     * Never returns null. Without permission the result carries only NONE, with the country,
     * broadband and roaming fields left at their defaults.
     */
    @NonNull
    public static NetworkInformation getCurrentNetwork(ConnectivityManager connectivityManager, TelephonyManager telephonyManager) {
        NetworkInformation netInfo;
        if (sIsPermissionGranted) {
            netInfo = collectNetworkInfo(connectivityManager, telephonyManager);
        } else {
            netInfo = new NetworkInformation();
            NetworkInformation.assignNetworkType(netInfo, NetworkStatus.NONE);
            Log.w(TAG, "need permission! {ACCESS_NETWORK_STATE}");

        }
        return netInfo;
    }



    @NonNull
    private static NetworkInformation collectNetworkInfo(ConnectivityManager connectivityManager, TelephonyManager telephonyManager) {
        NetworkInformation retNetworkInfo = new NetworkInformation();
        // NONE is set first so every early return, such as a null manager or no active network,
        // still reports a type.
        NetworkInformation.assignNetworkType(retNetworkInfo, NetworkStatus.NONE);

        if (connectivityManager != null && telephonyManager != null) {
            android.net.NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
            if (activeNetwork == null) {
                return retNetworkInfo;
            }

            // Any active type other than Wi-Fi or mobile, such as Ethernet, keeps NONE, yet still
            // gets its country and roaming filled in below.
            if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
                NetworkInformation.assignNetworkType(retNetworkInfo, NetworkStatus.WIFI);
            } else if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {
                classifyMobileNetwork(telephonyManager, retNetworkInfo);

            }
            NetworkInformation.assignNetworkCountry(retNetworkInfo, telephonyManager.getNetworkCountryIso());
            NetworkInformation.assignRoaming(retNetworkInfo, activeNetwork.isRoaming());

            // The operator string is the MCC followed by the MNC. The MCC is always three digits,
            // so substring(3) keeps only the MNC; for example "45005" becomes "05".
            String networkOperator = telephonyManager.getNetworkOperator();
            // An empty operator, as with no SIM, is skipped so substring never sees a string that
            // is too short, and broadband stays null.
            if (!TextUtils.isEmpty(networkOperator)) {
                NetworkInformation.assignBroadband(retNetworkInfo, networkOperator.substring(3));
            }

        }

        return retNetworkInfo;
    }

    private static void classifyMobileNetwork(@NonNull TelephonyManager telephonyManager, @NonNull NetworkInformation retNetworkInfo) {
        int subType;
        try {
            subType = telephonyManager.getNetworkType();
        } catch (SecurityException e) {
            Log.w(TAG, "need permission! {READ_PHONE_STATE}");
            subType = TelephonyManager.NETWORK_TYPE_UNKNOWN;
        }
        switch (subType) {
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                NetworkInformation.assignNetworkType(retNetworkInfo, NetworkStatus.MOBILE_2G);
                break;
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            // Value 15 is written as a literal, with the constant's name kept in the comment
            // beside it.
            case /* NETWORK_TYPE_HSPAP */15:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
                NetworkInformation.assignNetworkType(retNetworkInfo, NetworkStatus.MOBILE_3G);
                break;
            case TelephonyManager.NETWORK_TYPE_LTE:
                NetworkInformation.assignNetworkType(retNetworkInfo, NetworkStatus.LTE);
                break;
            // Any subtype not listed here, including newer ones such as 5G, is reported as
            // NOT_FOUND rather than NONE.
            default:
                NetworkInformation.assignNetworkType(retNetworkInfo, NetworkStatus.NOT_FOUND);
        }
    }
}
