package com.navercorp.nelo2.android.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.Log;

import com.navercorp.nelo2.android.NeloSendMode;

import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

/**
 * Network common code
 */
public class NetworkUtil {

    private static final String TAG = "[NELO2] NetworkUtils";

    /**
     * These values mirror the ConnectivityManager TYPE_* constants so they can serve as switch
     * labels.
     */
    private static final int TYPE_MOBILE = 0;
    private static final int TYPE_WIFI = 1;
    private static final int TYPE_MOBILE_MMS = 2;
    private static final int TYPE_MOBILE_SUPL = 3;
    private static final int TYPE_MOBILE_DUN = 4;
    private static final int TYPE_MOBILE_HIPRI = 5;
    private static final int TYPE_WIMAX = 6;
    private static final int TYPE_BLUETOOTH = 7;
    private static final int TYPE_DUMMY = 8;
    private static final int TYPE_ETHERNET = 9;

    /**
     * Matching is by prefix of the interface display name; "eth" appears in both lists.
     */
    public static final String[] CELL_INTERFACES = new String[]{"rmnet", "ppp", "pdp", "pnp", "rmnet_sdio", "uwbr", "wimax", "vsnet", "usb", "ccmni", "eth"}; // list of known cellular interfaces
    public static final String[] WIFI_INTERFACES = new String[]{"wlan", "eth", "tiwlan", "athwlan", "ra"}; // list of known 802.11 interfaces

    private static boolean NETWORK_CHECK_TRUE = true;
    private static boolean NETWORK_CHECK_FALSE = false;

    private static boolean WIFI_CHECK_TRUE = true;
    private static boolean WIFI_CHECK_FALSE = false;

    /**
     * SESSION_BASE never sends from here. Any other mode sends on Wi-Fi, and ALL also sends on any
     * connected network.
     */
    public static boolean checkNeloCanSendLog(Context c, NeloSendMode neloSendMode) {
        return checkNeloCanSendLogWithParam(c, neloSendMode, NETWORK_CHECK_TRUE, NETWORK_CHECK_FALSE);
    }

    private static boolean checkNeloCanSendLogWithParam(Context context, NeloSendMode neloSendMode, boolean trueValue, boolean falseValue) {
        if(neloSendMode == NeloSendMode.SESSION_BASE) {
            return false;
        } else {
            if(isWIFIConnected(context)) {
                return true;
            } else {
                if(neloSendMode == NeloSendMode.ALL) {
                    return isNetworkConnectedWithParams(context, trueValue, falseValue);
                } else {
                    return false;
                }
            }
        }
    }

    /**
     * Returns a readable label for the active network, or "No Connection" when the context, the
     * service or the active network is missing.
     */
    public static String getCurrentNetwork(Context context) {
        String retNetworkName = "No Connection";

        if(context == null) {
            Log.w(TAG, "getCurrentNetwork  context is null : " + retNetworkName);
            return retNetworkName;
        }

        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        if(cm == null) {
            Log.w(TAG, "getCurrentNetwork  connectivityManager is null : " + retNetworkName);
            return retNetworkName;
        }
        NetworkInfo networkList = cm.getActiveNetworkInfo();

        if(networkList == null)	{
            Log.w(TAG, "getCurrentNetwork  networlList is null : " + retNetworkName);
            return retNetworkName;
        }

        int netType = networkList.getType();
        // On newer SDKs, Bluetooth and Ethernet get labels. The second switch never overrides them
        // because its cases do not overlap.
        if(Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB_MR2) {
            switch(netType) {
                case TYPE_BLUETOOTH:
                    retNetworkName = "Bluetooth";
                    break;
                case TYPE_ETHERNET:
                    retNetworkName = "Ethernet";
                    break;
                default:
                    break;
            }
        }

        switch(netType) {
            case TYPE_MOBILE_DUN:
            case TYPE_MOBILE_HIPRI:
            case TYPE_MOBILE_MMS:
            case TYPE_MOBILE_SUPL:
            case TYPE_MOBILE:
                retNetworkName = "Cellular";
                break;

            case TYPE_WIFI:
                retNetworkName = "Wi-Fi";
                break;

            case TYPE_WIMAX:
                retNetworkName = "WIMAX";
                break;

            default:
                break;
        }

        return retNetworkName;
    }

    /**
     * Returns the first non-loopback IPv4 address on an interface whose name matches the active
     * network kind, Wi-Fi or mobile. Otherwise it falls back to the local host name, and then to
     * "localhost".
     */
    public static String getCurrentNetworkIPAddress(Context context) {
        String ipAddress = "localhost";
        if (context == null) {
            Log.w(TAG, "getCurrentNetworkIPAddress  context is null: " + ipAddress);
            return ipAddress;
        }

        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            Log.w(TAG, "getCurrentNetworkIPAddress  connectivityManager is null: " + ipAddress);
            return ipAddress;
        }

        NetworkInfo connectivityManagerInfo = connectivityManager.getActiveNetworkInfo();

        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface
                    .getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!(inetAddress instanceof Inet6Address) && !inetAddress.isLoopbackAddress()) {
                        if ((connectivityManagerInfo != null)
                                && (connectivityManagerInfo.getTypeName() != null)
                                && (connectivityManagerInfo.getTypeName().equalsIgnoreCase("WIFI"))) {
                            for (String name : WIFI_INTERFACES) {
                                if (intf.getDisplayName().startsWith(name)) {
                                    return inetAddress.getHostAddress();
                                }
                            }
                        } else if ((connectivityManagerInfo != null)
                                && (connectivityManagerInfo.getTypeName() != null)
                                && (connectivityManagerInfo.getTypeName().equalsIgnoreCase("MOBILE"))) {
                            for (String name : CELL_INTERFACES) {
                                if (intf.getDisplayName().startsWith(name)) {
                                    return inetAddress.getHostAddress();
                                }
                            }

                        }
                    }
                }
            }
        } catch (SocketException e) {
            Log.w(TAG, "[getCurrentNetworkIPAddress] SocketException : " + e.toString() + " / message : " + e.getMessage());
        }

        // This fallback is also reached when interfaces were scanned but none matched, or when the
        // active network was neither Wi-Fi nor mobile.
        try {
            ipAddress = InetAddress.getLocalHost().getHostName();
        } catch (Exception e) {
            Log.e(TAG, "[getCurrentNetworkIPAddress] error occur when get HostName : " + e.toString());
        }

        return ipAddress;
    }

    public static boolean isNetworkConnected(Context c) {
        return isNetworkConnectedWithParams(c, NETWORK_CHECK_TRUE, NETWORK_CHECK_FALSE);
    }

    /**
     * Returns trueValue if any of the listed network types reports connected; checking each type
     * covers devices where a cellular subtype is the active one.
     */
    private static  boolean isNetworkConnectedWithParams(Context context, boolean trueValue, boolean falseValue) {
        if(context == null) {
            Log.w(TAG, "isNetworkConnected :  context is null ");
            return falseValue;
        }

        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if(connectivityManager == null) {
            Log.w(TAG, "isNetworkConnected :  connectivityManager is null ");
            return falseValue;
        }

        NetworkInfo mobile = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo mms = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE_MMS);
        NetworkInfo supl = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE_SUPL);
        NetworkInfo dun = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE_DUN);
        NetworkInfo hipri = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE_HIPRI);
        NetworkInfo wimax = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIMAX);
        NetworkInfo bluetooth = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_BLUETOOTH);
        NetworkInfo dummy = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_DUMMY);
        NetworkInfo ethernet = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_ETHERNET);

        if ((mobile != null && mobile.isConnected()) || (wifi != null && wifi.isConnected()) || (mms != null && mms.isConnected())
                || (supl != null && supl.isConnected()) || (dun != null && dun.isConnected())
                || (hipri != null && hipri.isConnected()) || (wimax != null && wimax.isConnected())
                || (bluetooth != null && bluetooth.isConnected()) || (dummy != null && dummy.isConnected())
                || (ethernet != null && ethernet.isConnected())
                ){
            return trueValue;
        } else {
            return falseValue;
        }
    }

    public static boolean isWIFIConnected(Context c) {
        return isWIFIConnectedWithParams(c, WIFI_CHECK_TRUE, WIFI_CHECK_FALSE);
    }

    /**
     * Checks the Wi-Fi network only. Null context or service yields falseValue.
     */
    private static boolean isWIFIConnectedWithParams(Context context, boolean trueValue, boolean falseValue) {
        if(context == null) {
            Log.w(TAG, "isWIFIConnected :  context is null ");
            return falseValue;
        }

        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if(connectivityManager == null) {
            Log.w(TAG, "isWIFIConnected :  connectivityManager is null ");
            return falseValue;
        }

        NetworkInfo wifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if(wifi != null && wifi.isConnected()) {
            return trueValue;
        } else {
            return falseValue;
        }

    }
}
