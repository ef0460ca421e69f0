@file:JvmName("NetworkUtils")

package com.naver.zentemex.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.telephony.TelephonyManager
import com.naver.zentemex.player.ZenteMex
import java.net.InetAddress
import java.net.NetworkInterface
import java.util.regex.Pattern

/**
 * Dotted quad with each octet 0-255; leading zeros such as "010" are accepted. The match is used
 * to tell IPv4 from IPv6.
 */
private val IPV4_PATTERN = Pattern
        .compile("^(25[0-5]|2[0-4]\\d|[0-1]?\\d?\\d)(\\.(25[0-5]|2[0-4]\\d|[0-1]?\\d?\\d)){3}$")

fun isWifiOrCellularConnected(context: Context) =
        isWifiConnected(context = context) || isCellularConnected(context = context)

/**
 * WiMAX is counted as cellular here.
 */
fun isCellularConnected(context: Context) =
        hasConnectedNetworkOfType(context, ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIMAX)

fun isWifiNetworkConnected() = isWifiConnected(context = ZenteMex.installedConfigurationOrThrow.context)

/**
 * Bluetooth is counted as Wi-Fi here.
 */
fun isWifiConnected(context: Context) =
        hasConnectedNetworkOfType(context, ConnectivityManager.TYPE_WIFI, ConnectivityManager.TYPE_BLUETOOTH)

fun isEthernetConnected(context: Context) =
        hasConnectedNetworkOfType(context, ConnectivityManager.TYPE_ETHERNET)

/**
 * True when any listed legacy type reports connected; a null NetworkInfo counts as not connected.
 */
fun hasConnectedNetworkOfType(context: Context, vararg types: Int) =
        (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).let { manager ->
            types.any { manager.getNetworkInfo(it)?.isConnected ?: false }
        }

/**
 * Takes the first non-loopback address of the requested family in interface enumeration order.
 * IPv6 results lose their zone suffix: "fe80::1%wlan0" gives "fe80::1". Any exception gives null.
 */
fun getLocalIpAddress(useIPv4: Boolean = true): String? {
    return try {
        NetworkInterface.getNetworkInterfaces().asSequence().map {
            it.inetAddresses.asSequence()
        }.flatMap {
            it.map {
                it.takeUnless {
                    it.isLoopbackAddress
                }?.hostAddress
            }
        }.filterNotNull().map {
            it.toLowerCaseUs()
        }.firstOrNull {
            IPV4_PATTERN.matcher(it).matches() == useIPv4
        }?.let {
            when (useIPv4) {
                true -> it
                false -> it.substringBefore('%')
            }
        }
    } catch (ignore: Throwable) {
        null
    }
}

/**
 * A hostname triggers a name lookup that may block. Any failure yields null.
 */
fun Uri.getIpAddress(): String? {
    return try {
        InetAddress.getByName(host).hostAddress
    } catch (ignore: Throwable) {
        null
    }
}

fun getNetworkTransport(context: Context): NetworkTransport {
    return try {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
                ?: return NetworkTransport.NONE
        // Transports are tested Wi-Fi, then Ethernet, then cellular, so a network reporting
        // several is classified by the first match.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val capabilities = cm.getNetworkCapabilities(cm.activeNetwork)
                    ?: return NetworkTransport.NONE
            when {
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> NetworkTransport.WIFI
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> NetworkTransport.ETHERNET
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ->
                    getTransportFromSubtype(cm.activeNetworkInfo.subtype) ?: NetworkTransport.CELLULAR
                else -> NetworkTransport.NONE
            }
        } else {
            // Before M only a connected active network counts; anything else is NONE.
            val info = cm.activeNetworkInfo?.takeIf {
                it.isConnected
            } ?: return NetworkTransport.NONE
            when (info.type) {
                ConnectivityManager.TYPE_WIFI -> NetworkTransport.WIFI
                ConnectivityManager.TYPE_MOBILE,
                ConnectivityManager.TYPE_MOBILE_DUN,
                ConnectivityManager.TYPE_MOBILE_HIPRI ->
                    getTransportFromSubtype(info.subtype) ?: NetworkTransport.CELLULAR
                ConnectivityManager.TYPE_ETHERNET -> NetworkTransport.ETHERNET
                else -> NetworkTransport.NONE
            }
        }
    } catch (e: Exception) {
        NetworkTransport.NONE
    }
}

/**
 * Subtypes not listed give null, so callers fall back to CELLULAR. IWLAN maps to WIFI.
 */
fun getTransportFromSubtype(subtype: Int) = when (subtype) {
    TelephonyManager.NETWORK_TYPE_LTE -> NetworkTransport.LTE
    TelephonyManager.NETWORK_TYPE_GPRS,
    TelephonyManager.NETWORK_TYPE_EDGE,
    TelephonyManager.NETWORK_TYPE_UMTS,
    TelephonyManager.NETWORK_TYPE_CDMA,
    TelephonyManager.NETWORK_TYPE_EVDO_0,
    TelephonyManager.NETWORK_TYPE_EVDO_A,
    TelephonyManager.NETWORK_TYPE_1xRTT,
    TelephonyManager.NETWORK_TYPE_HSDPA,
    TelephonyManager.NETWORK_TYPE_HSUPA,
    TelephonyManager.NETWORK_TYPE_HSPA,
    TelephonyManager.NETWORK_TYPE_IDEN,
    TelephonyManager.NETWORK_TYPE_EVDO_B,
    TelephonyManager.NETWORK_TYPE_EHRPD,
    TelephonyManager.NETWORK_TYPE_HSPAP,
    TelephonyManager.NETWORK_TYPE_TD_SCDMA -> NetworkTransport.CELLULAR
    TelephonyManager.NETWORK_TYPE_IWLAN -> NetworkTransport.WIFI
    else -> null
}

fun getTelephonyInfo(context: Context = ZenteMex.installedConfigurationOrThrow.context): TelephonyInfo? {
    val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
            ?: return null
    // MCC is the first three digits of the SIM operator, MNC the rest
    val plmn = telephonyManager.simOperator?.takeIfNotEmpty?.let {
        // "45005" gives mcc "450" and mnc "05". An operator shorter than three characters throws,
        // which is caught so both stay null.
        try {
            it.substring(0, 3) to it.substring(3)
        } catch (ignore: Throwable) {
            null
        }
    }

    return TelephonyInfo(
            isRoaming = telephonyManager.isNetworkRoaming,
            mcc = plmn?.first,
            mnc = plmn?.second,
            networkCountryIso = telephonyManager.networkCountryIso?.takeIfNotEmpty,
            simCountryIso = telephonyManager.simCountryIso?.takeIfNotEmpty)
}
