package com.naver.vapp.shared.util;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.PowerManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.naver.vapp.shared.V;
import com.naver.vapp.shared.api.conninfo.ConnInfoManager;
import com.naver.vapp.shared.log.LogManager;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

public class DeviceInfoUtil {
    private static final String tag = DeviceInfoUtil.class.getSimpleName();

    private static final int statusBarHeightLdpi = 19;
    private static final int statusBarHeightMdpi = 25;
    private static final int statusBarHeightHdpi = 38;

    private static final int typeRooted = 160;
    private static final int typeEmulator = 161;

    private static final String rootPrefix = "[R]";
    private static final String emulatorPrefix = "[E]";

    private static final String keyFingerprint = "FINGERPRINT";
    private static final String keyModel = "MODEL";
    private static final String keyProduct = "PRODUCT";
    private static final String keyManufacturer = "MANUFACTURER";
    private static final String keyDevice = "DEVICE";
    private static final String keyBrand = "BRAND";

    private static String[] suBinaryPaths = new String[]{
        "/system/app/Superuser.apk",
        "/sbin/su",
        "/system/bin/su",
        "/system/bin/failsafe/su",
        "/system/xbin/su",
        "/system/xbin/bstk/su",
        "/system/sd/xbin/su",
        "/data/local/xbin/su",
        "/data/local/bin/su",
        "/data/local/su"
    };
    /**
     * Shared static state holding the reason for the most recent detection, as a "[R]" or "[E]"
     * prefix plus a value. The check methods reset it, so it reflects only the last call made on
     * any thread.
     */
    private static String detectionReason = "";

    /**
     * 가로방향이면 true, 아니면 false
     */
    /**
     * True on large and extra large screens (screenLayout size LARGE or more).
     */
    public static boolean isLargeScreen(Context context) {
        int size = context.getResources().getConfiguration().screenLayout
                & android.content.res.Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= android.content.res.Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static boolean isLandscape(Context context) {
        int orientation = context.getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            return true;
        }

        return false;
    }

    /**
     * @return Root 또는 에뮬레이터이면 true, 아니면 false
     */
    public static boolean isRootedOrEmulator(Context context) {
        if (isRooted(context) || isEmulator(context)) {
            return true;
        }

        return false;
    }

    /**
     * Check if the device is rooted.
     *
     * @return <code>true</code> if the device is rooted, <code>false</code> otherwise.
     */
    public static boolean isRooted(Context context) {
        // suBinary
        File[] paths = new File[suBinaryPaths.length];
        for (int i = 0; i < suBinaryPaths.length; ++i) {
            paths[i] = new File(suBinaryPaths[i]);
        }

        if (hasRootFile(suBinaryPaths)) {
            return true;
        }

        // test-keys
        String tags = Build.TAGS;
        if (tags != null && tags.contains("test-keys")) {
            recordDetection(typeRooted, "test-keys");
            return true;
        }

        // root app
        try {
            PackageManager packageManager = context.getApplicationContext().getPackageManager();
            final List<ApplicationInfo> packages = packageManager.getInstalledApplications(PackageManager.GET_META_DATA);
            for (String rootPackage : ConnInfoManager.getInstance().getRootPackageNames(context)) {
                for (ApplicationInfo packageInfo : packages) {
                    if (TextUtils.equals(rootPackage, packageInfo.packageName)) {
                        String appName;
                        // Falls back to the package name if the label cannot be read.
                        try {
                            appName = packageManager.getApplicationLabel(packageInfo).toString();
                        } catch (Exception e) {
                            appName = packageInfo.packageName;
                        }

                        recordDetection(typeRooted, appName);
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            LogManager.d(tag, "앱 목록이 너무 많음");
        }

        // data directory 아래의 경로만 검사함
        String[] rootFiles = ConnInfoManager.getInstance().getRootFilePaths(context);
        // No configured paths means no more checks, so the result is not rooted.
        if (rootFiles == null) {
            return false;
        }

        String[] rootFiles2 = new String[rootFiles.length];
        // For example, with data directory "/data" and entry "x", the path checked is
        // "/data/data/x/".
        String root = Environment.getDataDirectory().getAbsolutePath() + "/data/";

        for (int i = 0; i < rootFiles.length; i++) {
            rootFiles2[i] = root + rootFiles[i] + "/";
        }

        if (hasRootFile(rootFiles2)) {
            return true;
        }

        return false;
    }

    private static void logDetectionReason() {
        if (TextUtils.isEmpty(detectionReason)) {
            return;
        }
        LogManager.log(LogManager.LogType.INFO, tag, "[PAID_SECURITY]" + detectionReason);
    }

    /**
     * Unknown types leave detectionReason unchanged, but it is logged again anyway. Logging is
     * skipped while the reason is empty.
     */
    private static void recordDetection(int type, String value) {
        switch (type) {
            case typeRooted:
                detectionReason = rootPrefix + value;
                break;
            case typeEmulator:
                detectionReason = emulatorPrefix + value;
                break;
        }
        logDetectionReason();
    }

    /**
     * Below N this throws in non-release builds and silently does nothing in release builds.
     */
    public static void openBackgroundDataSettings(Context context) {
        if (!VersionUtil.isAtLeastNougat()) {
            if (!V.Build.isRelease) {
                throw new RuntimeException("N 이상에서만 동작하여야 함");
            }
            return;
        }

        Intent intent = new Intent(Settings.ACTION_IGNORE_BACKGROUND_DATA_RESTRICTIONS_SETTINGS);
        Uri uri = Uri.parse("package:com.naver.vapp");
        intent.setData(uri);
        context.startActivity(intent);
    }

    /**
     * M(6.0)이상 부터 배터리 최적화 기능 방지해 주는 설정 요청하는 Activity로 연결해 준다.
     */
    @SuppressLint("InlinedApi")
    public static void requestIgnoreBatteryOptimizations(Context context) {
        // Below M this throws in non-release builds and silently does nothing in release builds.
        if (!VersionUtil.isAtLeastMarshmallow()) {
            if (!V.Build.isRelease) {
                throw new RuntimeException("M 이상에서만 동작하여야 함");
            }
            return;
        }
        Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
        Uri uri = Uri.parse("package:com.naver.vapp");
        intent.setData(uri);

        context.startActivity(intent);
    }

    /**
     * Format is "KEY=value&KEY=value", for example "MODEL=sdk&BRAND=generic". Every pair must
     * match, with contains() against the Build field. A pair without exactly one '=' fails the
     * whole fingerprint. Empty or null input returns false.
     */
    private static boolean matchesFingerprint(String fingerprintFormat) {

        resetDetectionReason();
        if (TextUtils.isEmpty(fingerprintFormat)) {
            return false;
        }

        String[] fingerPrintData = fingerprintFormat.split("&");
        if (fingerPrintData == null) {
            return false;
        }

        for (String data : fingerPrintData) {
            String[] groupData = data.split("=");

            if (groupData == null || 2 != groupData.length) {
                return false;
            }

            String groupKey = groupData[0];
            String groupValue = groupData[1];

            if (matchesBuildProperty(groupKey, groupValue) == false) {
                return false;
            }
        }

        return true;
    }

    /**
     * True on the first fingerprint that fully matches. A null or empty array returns false. Each
     * matchesFingerprint call clears detectionReason again, so only the matching fingerprint's
     * values remain.
     */
    private static boolean matchesAnyFingerprint(String[] fingerprints) {

        resetDetectionReason();
        if (fingerprints == null || fingerprints.length < 1) {
            return false;
        }

        for (String fingerprint : fingerprints) {
            if (matchesFingerprint(fingerprint) == true) {
                return true;
            }
        }

        return false;
    }

    /**
     * An unrecognised key leaves isSave true, so it counts as a match. Every matching key
     * overwrites detectionReason through recordDetection, so after a full match it holds the value
     * of the last pair checked.
     */
    private static boolean matchesBuildProperty(String key, String value) {
        boolean isSave = true;

        switch (key) {
            case keyFingerprint:
                if (false == Build.FINGERPRINT.contains(value)) {
                    isSave = false;
                }
                break;
            case keyModel:
                if (false == Build.MODEL.contains(value)) {
                    isSave = false;
                }
                break;
            case keyProduct:
                if (false == Build.PRODUCT.contains(value)) {
                    isSave = false;
                }
                break;
            case keyManufacturer:
                if (false == Build.MANUFACTURER.contains(value)) {
                    isSave = false;
                }
                break;
            case keyDevice:
                if (false == Build.DEVICE.contains(value)) {
                    isSave = false;
                }
                break;
            case keyBrand:
                if (false == Build.BRAND.contains(value)) {
                    isSave = false;
                }
                break;

            default:
                break;
        }

        if (isSave) {
            recordDetection(typeEmulator, value);
        }

        return isSave;
    }

    /**
     * Skips null or empty entries. The index i advances on every path, including skips, so data[i]
     * always equals value. Clears detectionReason first, so a miss leaves it empty; the first
     * existing path is recorded and ends the scan.
     */
    private static boolean hasRootFile(String[] data) {
        resetDetectionReason();
        String saveFile = "";

        int i = 0;
        for (String value : data) {
            if (TextUtils.isEmpty(value)) {
                i++;
                continue;
            }

            saveFile = data[i];
            File objetFile = new File(saveFile);
            if (true == objetFile.exists()) {
                recordDetection(typeRooted, objetFile.getPath());
                return true;
            }
            i++;
        }

        return false;
    }

    /**
     * Unwraps ContextWrapper layers until an Activity is found. Returns null for an application or
     * other non-Activity context.
     */
    private static Activity findActivity(Context context) {
        Context currentCtx = context;
        while (currentCtx instanceof ContextWrapper) {
            if (currentCtx instanceof Activity) {
                return (Activity) currentCtx;
            }

            currentCtx = ((ContextWrapper) currentCtx).getBaseContext();
        }

        return null;
    }

    public static Point getScreenSize(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) {
            return new Point(0, 0);
        }

        Display display = wm.getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);

        return point;
    }

    /**
     * At or below 240dpi the result is HDPI, up to 320dpi it is XHDPI, and above that OVER_XHDPI.
     */
    public static DisplayDensity getDisplayDensity(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        display.getMetrics(metrics);

        int densityDpi = metrics.densityDpi;

        if (densityDpi <= DisplayMetrics.DENSITY_HIGH) {
            return DisplayDensity.HDPI;
        } else if (densityDpi <= DisplayMetrics.DENSITY_XHIGH) {
            return DisplayDensity.XHDPI;
        }

        return DisplayDensity.OVER_XHDPI;
    }

    public static int getScreenHeightPixels(Context context) {
        try {
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            return metrics.heightPixels;
        } catch (Exception e) {
            return 0;
        }
    }

    public static int getLongerSide(Context context){
        Point displaySize = getRealScreenSize(context);
        return Math.max(displaySize.x, displaySize.y);
    }

    public static String getDeviceName() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    public static int getScreenWidthPixels(Context context) {
        try {
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            return displayMetrics.widthPixels;
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Pixels divided by density, truncated. For example 1080 / 2.625 = 411dp. Any failure returns
     * 0.
     */
    public static int getScreenWidthDp(Context context) {
        try {
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            float screenWidth = displayMetrics.widthPixels;
            float density = displayMetrics.density;


            return (int) (screenWidth / density);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Returns null if encoding fails. Spaces in the name become '+'.
     */
    public static String getEncodedDeviceName() {
        String encodedDeviceName = null;
        try {
            encodedDeviceName = URLEncoder.encode(DeviceInfoUtil.getDeviceName(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return encodedDeviceName;
    }

    public static String getDetectionReason() {
        return detectionReason;
    }

    /**
     * If the usable width is narrower than the real width, the bar is taken to sit at the side and
     * 0 is returned. Otherwise the height is the gap between real and usable height; for example
     * 2340 - 2214 = 126.
     */
    public static int getNavigationBarHeight(Context context) {
        Point screenSize = DeviceInfoUtil.getScreenSize(context);
        Point realScreenSize = DeviceInfoUtil.getRealScreenSize(context);
        if( screenSize.x < realScreenSize.x ) {
            return 0;
        }

        return screenSize.y < realScreenSize.y ? realScreenSize.y - screenSize.y : 0;
    }

    public static Point getRealScreenSize(Context context){
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) {
            return new Point(0, 0);
        }

        Display display = wm.getDefaultDisplay();
        Point point = new Point();
        display.getRealSize(point);

        return point;
    }

    public static int getScreenHeight(Context context) {
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        return outMetrics.heightPixels;
    }

    public static int getScreenWidth(Context context) {
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        return outMetrics.widthPixels;
    }

    /**
     * Window insets are read only when the Activity's decor view is attached, because insets are
     * unavailable before that. Otherwise, or with no Activity, the value comes from resources.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public static int getStatusBarHeight(@NonNull Context context) {
        if (V.Config.marshmallowOrAboveX) {
            Activity activity = findActivity(context);
            if (activity != null && activity.getWindow().getDecorView().isAttachedToWindow()) {
                return activity.getWindow().getDecorView().getRootWindowInsets().getSystemWindowInsetTop();
            }
        }

        return getStatusBarHeightFromResources(context);
    }

    /**
     * getIdentifier returns 0 when the system dimen is absent. Only then are the fixed per-density
     * pixel values used, with 25dp for any other density.
     */
    private static int getStatusBarHeightFromResources(Context context) {
        int heightResource = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (heightResource > 0) {
            return context.getResources().getDimensionPixelSize(heightResource);
        }

        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        display.getMetrics(metrics);

        int densityDpi = metrics.densityDpi;
        switch (densityDpi) {
            case DisplayMetrics.DENSITY_LOW:
                return statusBarHeightLdpi;

            case DisplayMetrics.DENSITY_MEDIUM:
                return statusBarHeightMdpi;

            case DisplayMetrics.DENSITY_HIGH:
                return statusBarHeightHdpi;

            default:
                return DimenCalculator.dpToPxCached(25);
        }
    }

    private static void resetDetectionReason() {
        detectionReason = "";
    }

    /**
     * 설정 -> 데이터 사용 -> 고급 -> 배경 데이터 제한
     */
    public static boolean isBackgroundDataRestricted(Context context) {
        // Below N background restriction cannot be set, so the result is false. Any error also
        // gives false.
        if (!VersionUtil.isAtLeastNougat()) {
            return false;
        }
        try {
            ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            return connMgr.getRestrictBackgroundStatus() == ConnectivityManager.RESTRICT_BACKGROUND_STATUS_ENABLED;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * M 이상에서 이 앱이 배터리 최적화 대상이면 true, 아니면 false
     */
    @SuppressLint("NewApi")
    public static boolean isBatteryOptimizationEnabled(Context context) {
        if (!VersionUtil.isAtLeastMarshmallow()) {
            return false;
        }
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        return powerManager != null && !powerManager.isIgnoringBatteryOptimizations(context.getPackageName());
    }

    /**
     * 개발자 옵션의 액티비티 소멸 옵션(always_finish_activities)이 켜져 있으면 true, 아니면 false
     */
    @SuppressLint("InlinedApi")
    public static boolean isAlwaysFinishActivitiesEnabled(Context context) {
        // Before API 17 the setting lives in Settings.System, afterwards in Settings.Global. A
        // missing value reads as 0, meaning off.
        int value;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            value = Settings.System.getInt(context.getContentResolver(), Settings.System.ALWAYS_FINISH_ACTIVITIES, 0);
        } else {
            value = Settings.Global.getInt(context.getContentResolver(), Settings.Global.ALWAYS_FINISH_ACTIVITIES, 0);
        }
        return value == 1;
    }

    /**
     * 에뮬레이터 판단.
     *
     * @return Emulator면 true, 아니면 false
     */
    public static boolean isEmulator(Context context) {

        // Each fixed Build check below records the value that matched. The server-supplied
        // fingerprints are only consulted when none of the fixed checks hit.
        resetDetectionReason();

        String fingerprint = Build.FINGERPRINT;
        if (fingerprint.startsWith("generic") || fingerprint.startsWith("unknown")) {
            recordDetection(typeEmulator, fingerprint);
            return true;
        }

        String model = Build.MODEL;
        if (model.contains("google_sdk") || model.contains("Emulator") || model.contains("Android SDK built for x86")) {
            recordDetection(typeEmulator, model);
            return true;
        }

        String manufacturer = Build.MANUFACTURER;
        if (manufacturer.contains("Genymotion") || manufacturer.contains("chromium")) {
            recordDetection(typeEmulator, manufacturer);
            return true;
        }

        String product = Build.PRODUCT;
        if (product.equals("sdk") || product.equals("google_sdk") || product.equals("sdk_x86") || product.equals("vbox86p")) {
            recordDetection(typeEmulator, product);
            return true;
        }

        String brand = Build.BRAND;
        if (brand.contains("chromium")) {
            recordDetection(typeEmulator, brand);
            return true;
        }

        String device = Build.DEVICE;
        // A "ghost" device only counts when the product is also "ghost". A "generic" device only
        // counts when the brand is also "generic".
        if ((device.startsWith("ghost") && product.startsWith("ghost")) || (brand.startsWith("generic") && device.startsWith("generic"))) {
            recordDetection(typeEmulator, device);
            return true;
        }

        if (matchesAnyFingerprint(ConnInfoManager.getInstance().getEmulatorFingerprints(context))) {
            return true;
        }

        return false;
    }

    /**
     * 스플릿 모드를 사용중인지 여부
     *
     * @return true: 분할 모드, false: 전체 화면 모드
     */
    @SuppressLint("NewApi")
    public static boolean isInMultiWindow(Activity activity) {
        // A null activity or a device below N is treated as full screen.
        if (activity == null || !VersionUtil.isAtLeastNougat()) {
            return false;
        }

        return activity.isInMultiWindowMode();
    }

    public enum DisplayDensity {
        HDPI,
        XHDPI,
        OVER_XHDPI
    }
}
