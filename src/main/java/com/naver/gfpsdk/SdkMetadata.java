package com.naver.gfpsdk;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.naver.gfpsdk.util.CollectionUtils;
import com.naver.gfpsdk.util.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Static helpers that gather device, app and environment values. Most return "unknown" when a
 * value cannot be read.
 */
public class SdkMetadata {
    private static final String LOG_TAG = SdkMetadata.class.getSimpleName();

    private static final String OS = "Android";
    private static final String UNKNOWN = "unknown";
    private static final String ROOT_CHECKING_BINARY_NAME = "su";
    private static final String[] PLACES = {"/sbin/", "/system/bin/", "/system/xbin/", "/data/local/xbin/", "/data/local/bin/", "/system/sd/xbin/", "/system/bin/failsafe/", "/data/local/"};

    private SdkMetadata() { }

    public static String getAppName(@NonNull Application application) {
        return application.getApplicationInfo().loadLabel(application.getPackageManager()).toString();
    }

    public static String getAppVersion(@NonNull Application application) {
        String versionName = UNKNOWN;

        try {
            versionName = application.getPackageManager().getPackageInfo(application.getPackageName(), 0).versionName;
        } catch (Exception e) {
            GfpLogger.v(LOG_TAG, "Failed to retrieve PackageInfo#versionName.");
        }

        return versionName;
    }

    public static String getBundleId(@NonNull Application application) {
        String bundleId = UNKNOWN;

        try {
            bundleId = application.getPackageManager().getPackageInfo(application.getPackageName(), 0).packageName;
        } catch (Exception e) {
            // The message names versionName although this method reads packageName.
            GfpLogger.v(LOG_TAG, "Failed to retrieve PackageInfo#versionName.");
        }

        return bundleId;
    }

    public static String getCarrier(@NonNull Application application) {
        String carrier = UNKNOWN;

        TelephonyManager telephonyManager = (TelephonyManager) application.getSystemService(Context.TELEPHONY_SERVICE);

        if (telephonyManager != null) {
            // An empty operator name is not null, so it passes through as-is.
            carrier = StringUtils.fixNull(telephonyManager.getNetworkOperatorName(), UNKNOWN);
        }

        return carrier;
    }

    public static String getCountry(@NonNull Application application) {
        // The resolved locale is discarded. The country comes from the JVM default Locale, not
        // from the application configuration.
        getLocale(application);
        return StringUtils.fixNull(Locale.getDefault().getCountry(), UNKNOWN);
    }

    public static String getDeviceManufacturer() {
        return Build.MANUFACTURER;
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    public static Locale getLocale(@NonNull Application application) {
        // From API 24 the configuration holds a locale list, and the first entry is the primary
        // one. Earlier versions expose a single locale field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return application.getResources().getConfiguration().getLocales().get(0);
        } else {
            return application.getResources().getConfiguration().locale;
        }
    }

    public static String getLocaleString(@NonNull Application application) {
        // As in getCountry, the result is discarded and Locale.getDefault() is used instead.
        getLocale(application);
        return StringUtils.fixNull(Locale.getDefault().toString(), UNKNOWN);
    }

    @SuppressLint("MissingPermission")
    public static Location getLocation(@NonNull Context context) {
        Location location = null;

        // Both fine and coarse permissions are required. With only coarse granted this returns
        // null.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

            if (locationManager != null) {
                // GPS is preferred when enabled. The result is only the last known fix and may be
                // null or stale.
                if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                } else if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                    location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                }
            }
        }
        return location;
    }

    public static String getOsName() {
        return OS;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getNetworkType(@NonNull Application application) {
        String networkType = UNKNOWN;

        ConnectivityManager connectivityManager = (ConnectivityManager) application.getSystemService(Context.CONNECTIVITY_SERVICE);

        if (connectivityManager != null) {
            // Below API 23 the legacy NetworkInfo type check is used. WiMAX is counted as WIFI.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                //noinspection deprecation
                NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();

                if (activeNetworkInfo != null) {
                    //noinspection deprecation
                    if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI
                            || activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIMAX) {
                        networkType = "WIFI";
                        //noinspection deprecation
                    } else if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                        networkType = "CELLULAR";
                    }
                }
            } else {
                // Any other transport, such as ethernet or VPN alone, stays "unknown".
                Network activeNetwork = connectivityManager.getActiveNetwork();

                if (activeNetwork != null) {
                    NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork);

                    if (networkCapabilities != null) {
                        if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                            networkType = "WIFI";
                        } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                            networkType = "CELLULAR";
                        }
                    }
                }
            }
        }

        return networkType;
    }

    public static String getSdkVersion() {
        return "2.3.6";
    }

    private static List<String> getSystemPath(){
        try {
            // Any failure, for example a null PATH, yields an empty list rather than an exception.
            return StringUtils.split(System.getenv("PATH"), ":");
        } catch (Exception e) {
            return new ArrayList<String>();
        }
    }

    private static boolean hasFile(@NonNull String location) {
        try {
            File f = new File(location);

            // Security or I/O errors are treated as the file not existing.
            return f.exists();
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Build 값(FINGERPRINT, MODEL, BRAND, PRODUCT 등)으로 에뮬레이터 여부를 추정한다.
     */
    public static boolean isProbablyEmulator() {
        String fingerprint = Build.FINGERPRINT;

        // This is a heuristic. The first group matches recent Google emulator images only when all
        // six Build fields agree. The other checks each match on their own.
        return (fingerprint.startsWith("google/sdk_gphone_")
                && fingerprint.endsWith(":user/release-keys")
                && Build.MANUFACTURER.equals("Google")
                && Build.PRODUCT.startsWith("sdk_gphone_")
                && Build.BRAND.equals("google")
                && Build.MODEL.startsWith("sdk_gphone_"))
                || fingerprint.startsWith("generic")
                || fingerprint.startsWith("unknown")
                || Build.MODEL.contains("google_sdk")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for x86")
                || "QC_Reference_Phone".equals(Build.BOARD)
                || Build.MANUFACTURER.contains("Genymotion")
                || Build.HOST.startsWith("Build")
                || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
                || Build.PRODUCT.equals("google_sdk");
    }

    /**
     * 2가지 방식으로 Rooting된 Device인지 체크한다.
     * 1. 'su'라는 바이너리가 존재하는지 검색한다.
     * 2. PATH에 존재하는 경로들에서 'su'라는 바이너리가 존재하는지 검색한다.
     */
    public static boolean isRootAvailable() {
        // Fixed directories are probed first. PLACES entries end in "/", so the binary name is
        // appended directly.
        for (String places : PLACES) {
            if (hasFile(places + ROOT_CHECKING_BINARY_NAME)) {
                return true;
            }
        }

        List<String> systemPath = getSystemPath();

        if (!CollectionUtils.isEmpty(systemPath)) {
            for (String path : systemPath) {
                // PATH entries lack a trailing slash, so one is added. Blank entries are skipped
                // so the root "/su" is not probed.
                if (StringUtils.isNotBlank(path) && hasFile(path + "/" + ROOT_CHECKING_BINARY_NAME)) {
                    return true;
                }
            }
        }

        return false;
    }
}
