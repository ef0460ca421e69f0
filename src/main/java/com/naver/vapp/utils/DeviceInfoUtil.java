package com.naver.vapp.utils;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Point;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;
import android.os.PowerManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.naver.vapp.VApplication;
import com.naver.vapp.model.conninfo.ConnInfoManager;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.net.URLEncoder;
import java.util.List;

import com.naver.vapp.shared.V;
import com.naver.vapp.base.util.ExtensionsKt;

/**
 * Static helpers for display size, status and navigation bar metrics, battery settings and root or
 * emulator detection. Several results are cached in static fields on first use and never
 * refreshed, so rotation or a display change is not reflected in them.
 */
public class DeviceInfoUtil {
    private static final String logTag = "DeviceInfoUtil";

    /**
     * dpi 단위 값
     */
    private static final int statusBarHeightLdpi = 19;
    /**
     * Pixel heights used only when the platform has no status_bar_height dimen, picked by exact
     * densityDpi match.
     */
    private static final int statusBarHeightMdpi = 25;
    private static final int statusBarHeightHdpi = 38;

    /**
     * API level numbers kept as literals so comparisons compile against older SDK constants.
     */
    class VERSION_CODE_REF {
        private static final int API_JELLY_BEAN_MR1 = 17;
        private static final int API_JELLY_BEAN_MR2 = 18;
        private static final int API_KITKAT = 19;
    }

    /**
     * Always returns false and is not called within this class.
     */
    private static boolean isMultiWindowUnsupported(Activity activity) {
        return false;
    }

    @SuppressLint("NewApi")
    public static boolean isInMultiWindow(Activity activity) {
        // isInMultiWindowMode only exists from Nougat, so the version check must come before the
        // call.
        return activity != null
                && VersionUtil.isNougatOrAbove()
                && activity.isInMultiWindowMode();
    }

    /**
     * Returns (0, 0) when no WindowManager is available. The size excludes system decorations such
     * as the navigation bar.
     */
    public static Point getDisplaySize(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) {
            return new Point(0, 0);
        }
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        return size;
    }

    /**
     * Filled lazily from the application context and kept for the process lifetime, so width and
     * height stay those of the orientation at first use.
     */
    private static DisplayMetrics displayMetrics;

    public static int getScreenWidth() {
        ensureMetrics();
        return displayMetrics.widthPixels;
    }

    public static int getScreenWidthDp() {
        ensureMetrics();
        // Pixels divided by density, truncated. For example 1080 px at density 3.0 gives 360 dp.
        return (int) (displayMetrics.widthPixels / displayMetrics.density);
    }

    public static int getBaselineDensityPixels() {
        ensureMetrics();
        // Density times 160. Density 2.625 gives 420.
        return (int) (displayMetrics.density * DisplayMetrics.DENSITY_DEFAULT);
    }

    public static int	getScreenHeightPixels() {
        ensureMetrics();
        return displayMetrics.heightPixels;
    }

    /**
     * 캐시된 디스플레이 전체 사이즈를 반환한다.
     */
    @SuppressLint("NewApi")
    public static Point getActivityRealSize(Activity activity) {
        // The activity is used only if nothing is cached yet; after that every caller gets the
        // same Point instance.
        return getCachedRealSize(activity);
    }

    /**
     * 디스플레이의 전체 size를 계산해 반환한다.
     */
    public static Point getRealDisplaySize(Context context) {
        // Unlike getDisplaySize, this includes the navigation bar area. It returns (0, 0) when
        // there is no WindowManager.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) {
            return new Point(0, 0);
        }
        Display display = wm.getDefaultDisplay();
        Point realSize = new Point();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            display.getRealSize(realSize);
        } else {
            // Below API 17 the hidden raw size methods are used through reflection; if they are
            // not present, it falls back to the size without decorations.
            try {
                Method mGetRawH = Display.class.getMethod("getRawHeight"); // API 17 미만에서 하단네비게이션의 높이도 포함된 디스플레이 전체 높이 조회
                Method mGetRawW = Display.class.getMethod("getRawWidth"); // API 17 미만에서 하단네비게이션의 높이도 포함된 디스플레이 전체 너비 조회

                realSize.x = (Integer) mGetRawW.invoke(display); // 전체너비
                realSize.y = (Integer) mGetRawH.invoke(display); // 전체높이
            } catch (Exception e) {
                display.getSize(realSize);
            }
        }
        return realSize;
    }

    /**
     * DisplayMetrics 를 기반으로 디스플레이 Height 정보 반환
     */
    public static int getMetricsHeight(Context context) {
        // Throws a NullPointerException if the window service is unavailable, unlike
        // getDisplaySize.
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        return displayMetrics.heightPixels;
    }

    /**
     * DisplayMetrics 를 기반으로 디스플레이 Width 정보 반환
     */
    public static int getMetricsWidth(Context context) {
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        return displayMetrics.widthPixels;
    }

    /**
     * Caches shared by all callers. The lock guards writes only; the reads in
     * hasNavigationBarCached are not synchronized.
     */
    private static boolean hasNavigationBar = false;
    private static boolean navigationBarChecked = false;
    private static Point cachedRealSize;
    private static Object lock = new Object();

    /**
     * A null context falls back to the current context. The first result is cached forever,
     * including a (0, 0) from a missing WindowManager.
     */
    public static Point getCachedRealSize(Context context) {
        if (null == cachedRealSize) {
            cachedRealSize = getRealDisplaySize((null == context) ? VApplication.getCurrentContext() : context);
        }
        return cachedRealSize;
    }

    /**
     * IWindowManager 의 hasNavigationBar 를 리플렉션으로 조회해 하단 네비게이션바 여부를 캐시하고 반환하는 메서드
     */
    @SuppressLint("PrivateApi")
    public static boolean hasNavigationBarCached() {
        // After the first check the cached value is returned, even when the reflection failed and
        // left false.
        if (navigationBarChecked) {
            return hasNavigationBar;
        }

        // API 11 미만은 하단 네비게이션바 없으므로 false 반환
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            // Returns without setting navigationBarChecked, so this branch is reevaluated on each
            // call.
            return false;
        }

        // Looks up the window service binder through hidden platform classes. Any failure leaves
        // hasNavigationBar false.
        try {
            Class serviceManagerClass = Class.forName("android.os.ServiceManager");
            Method getServiceMethod = serviceManagerClass.getDeclaredMethod("getService", String.class);
            Object windowManagerService = getServiceMethod.invoke(null, "window");
            Class stub = Class.forName("android.view.IWindowManager$Stub");
            Method asInterfaceMethod = stub.getDeclaredMethod("asInterface", IBinder.class);
            Object windowManagerObj = asInterfaceMethod.invoke(null, (IBinder) windowManagerService);
            Class windowManagerClass = windowManagerObj.getClass();
            Method hasNavigationBarMethod = windowManagerClass.getDeclaredMethod("hasNavigationBar");
            synchronized (lock) {
                hasNavigationBar = (boolean) hasNavigationBarMethod.invoke(windowManagerObj);
            }
        } catch (Exception e) {
            // ignore
        }

        synchronized (lock) {
            navigationBarChecked = true;
        }
        return hasNavigationBar;
    }


    /**
     * 상단 상태바 높이 정보 반환
     */
    @TargetApi(Build.VERSION_CODES.M)
    public static int getStatusBarHeight(@NonNull Context context) {
        // Insets are read only when the decor view is attached; before that getRootWindowInsets
        // has nothing to return, so resources are used instead.
        if (V.Config.USE_WINDOW_INSETS) {
            Activity activity = ExtensionsKt.findActivity(context);

            if (activity != null && activity.getWindow().getDecorView().isAttachedToWindow()) {
                return activity.getWindow().getDecorView().getRootWindowInsets().getSystemWindowInsetTop();
            }
        }
        return getStatusBarHeightFromResources(context);
    }

    private static int getStatusBarHeightFromResources(Context context) {
        int statusBarHeight = 0;
        // The status_bar_height dimen of the android package; an id of 0 means it was not found.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
        } else {
            // 리소스가 없으면 화면 밀도별 기본값 사용
            // ..ldpi:120, ..mdpi:160, ..hdpi:240
            DisplayMetrics dm = new DisplayMetrics();
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            windowManager.getDefaultDisplay().getMetrics(dm);
            switch (dm.densityDpi) {
                case DisplayMetrics.DENSITY_LOW:
                    statusBarHeight = statusBarHeightLdpi;
                    break;
                case DisplayMetrics.DENSITY_MEDIUM:
                    statusBarHeight = statusBarHeightMdpi;
                    break;
                case DisplayMetrics.DENSITY_HIGH:
                    statusBarHeight = statusBarHeightHdpi;
                    break;
                default:
                    // Densities other than low, medium and high use 25 dp, converted through the
                    // cached dp-to-px table.
                    statusBarHeight = DimenCalculator.dpToPxCached(25.0f);
            }
        }
        return statusBarHeight;
    }

    /**
     * 순수 화면 높이 반환 메서드
     */
    public static int getDisplayHeight() {
        // Returns Integer.MAX_VALUE only if the cached size is null. The variable holds the height
        // despite its name.
        int width = Integer.MAX_VALUE;
        Point realSize = getActivityRealSize(null);
        if (realSize != null) {
            width = realSize.y;
        }
        return width;
    }

    /**
     * 순수 화면 너비 반환 메서드
     */
    public static int getDisplayWidth() {
        // Integer.MAX_VALUE when no size is available, otherwise the cached full width.
        int width = Integer.MAX_VALUE;
        Point realSize = getActivityRealSize(null);
        if (realSize != null) {
            width = realSize.x;
        }
        return width;
    }

    /**
     * Only these two levels produce a message; any other level leaves lastMessage unchanged but
     * still logs it.
     */
    private static int LEVEL_RECOVERABLE = 0x000000a0;
    private static int LEVEL_ERROR = 0x000000a1;

    private static String PREFIX_RECOVERABLE = "[R]";
    private static String PREFIX_ERROR = "[E]";
    /**
     * Shared by all checks, and each check clears it first, so it describes only the most recent
     * positive detection.
     */
    private static String lastMessage = "";

    private static void resetLastMessage() {
        lastMessage = "";
    }

    private static void logLastMessage() {
        if (TextUtils.isEmpty(lastMessage)) {
            return;
        }
        LogManager.log(LogManager.LogType.INFO, logTag, "[PAID_SECURITY]" + lastMessage);
    }

    /**
     * Stores the prefixed message, for example "[E]" plus the fingerprint, and logs it
     * immediately.
     */
    private static void setLastMessage(int level, String message) {
        if (level == LEVEL_RECOVERABLE) {
            lastMessage = PREFIX_RECOVERABLE + message;
        } else if (level == LEVEL_ERROR) {
            lastMessage = PREFIX_ERROR + message;
        }
        logLastMessage();
    }

    public static String getLastMessage() {
        return lastMessage;
    }


    /**
     * Root is checked first; the emulator check runs only when no root sign is found, and it
     * resets lastMessage.
     */
    public static boolean isRootedOrEmulator() {
        return isRooted() || isRunningOnEmulator();
    }

    private static final String FINGERPRINT_KEY = "FINGERPRINT";
    private static final String MODEL_KEY = "MODEL";
    private static final String PRODUCT_KEY = "PRODUCT";
    private static final String MANUFACTURER_KEY = "MANUFACTURER";
    private static final String DEVICE_KEY = "DEVICE";
    private static final String BRAND_KEY = "BRAND";

    /**
     * 에뮬레이터 여부 체크
     */
    public static boolean isRunningOnEmulator() {
        resetLastMessage();
        // Checks run in order and the first match decides; its value becomes lastMessage at error
        // level.
        if (Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.startsWith("unknown")) {
            setLastMessage(LEVEL_ERROR, Build.FINGERPRINT);
            return true;
        }
        if (Build.MODEL.contains("google_sdk")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for x86")) {
            setLastMessage(LEVEL_ERROR, Build.MODEL);
            return true;
        }
        if (Build.MANUFACTURER.contains("Genymotion")
                || Build.MANUFACTURER.contains("chromium")) {
            setLastMessage(LEVEL_ERROR, Build.MANUFACTURER);
            return true;
        }
        if (Build.PRODUCT.equals("sdk")
                || Build.PRODUCT.equals("google_sdk")
                || Build.PRODUCT.equals("sdk_x86")
                || Build.PRODUCT.equals("vbox86p")) {
            setLastMessage(LEVEL_ERROR, Build.PRODUCT);
            return true;
        }
        if (Build.BRAND.contains("chromium")) {
            setLastMessage(LEVEL_ERROR, Build.BRAND);
            return true;
        }
        if (Build.DEVICE.startsWith("ghost") && Build.PRODUCT.startsWith("ghost")) {
            setLastMessage(LEVEL_ERROR, Build.DEVICE);
            return true;
        }
        if (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic")) {
            setLastMessage(LEVEL_ERROR, Build.DEVICE);
            return true;
        }
        // Server-provided specs are checked last. matchesAnyBuildSpec resets lastMessage itself.
        if (matchesAnyBuildSpec(ConnInfoManager.INSTANCE.getEmulatorFingerprints())) {
            return true;
        }
        return false;
    }

    /**
     * 루팅 기기 여부 체크
     *
     * @return 루팅 기기 예측이 되면 true
     */
    public static boolean isRooted() {

        // 바이너리 검색
        String[] paths = {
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

        // rootBinaries is filled but not read; the check uses the path strings.
        File[] rootBinaries = new File[paths.length];

        for (int i = 0; i < paths.length; i++) {
            rootBinaries[i] = new File(paths[i]);
        }

        // anyFileExists resets lastMessage and records the first existing path.
        if (anyFileExists(paths)) {
            return true;
        }

        // get build tags
        String tags = Build.TAGS;
        // check tags for test keys
        if (tags != null && tags.contains("test-keys")) {
            setLastMessage(LEVEL_RECOVERABLE, "test-keys");
            return true;
        }

        // 루팅 앱 검색
        try {
            // A failure while listing installed applications is logged, and the data-path check
            // below still runs.
            PackageManager packageManager = VApplication.getAppContext().getPackageManager();
            List<ApplicationInfo> list = packageManager.getInstalledApplications(PackageManager.GET_META_DATA);

            for (String pkgName : ConnInfoManager.INSTANCE.getRootPackageNames()) {
                for (ApplicationInfo appInfo : list) {
                    if (TextUtils.equals(pkgName, appInfo.packageName)) {
                        String appName = "";
                        try {
                            // The label falls back to the package name if it cannot be loaded.
                            appName = packageManager.getApplicationLabel(appInfo).toString();
                        } catch (Exception e) {
                            appName = appInfo.packageName;
                        }
                        setLastMessage(LEVEL_RECOVERABLE, appName);
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            LogManager.error(logTag, "앱 목록이 너무 많음");
        }

        // 루팅 파일 검색
        String[] paths2 = ConnInfoManager.INSTANCE.getRootFilePaths();

        // A null list means no data paths to check, so the device counts as not rooted.
        if (paths2 == null) {
            return false;
        }

        String[] paths3 = new String[paths2.length];
        // For example a package name p becomes /data/data/p/ under the data directory.
        String prefix = Environment.getDataDirectory().getAbsolutePath() + "/data/";
        for (int index = 0; index < paths2.length; index++) {
            paths3[index] = prefix + paths2[index] + "/";
        }
        if (anyFileExists(paths3)) {
            return true;
        }

        return false;
    }

    /**
     * Null or empty spec lists never match. Any one matching spec is enough.
     */
    private static boolean matchesAnyBuildSpec(String[] buildSpecs) {
        resetLastMessage();
        if (buildSpecs == null || buildSpecs.length < 1) {
            return false;
        }
        for (String spec : buildSpecs) {
            if (matchesBuildSpec(spec)) {
                return true;
            }
        }
        return false;
    }

    /**
     * A spec is pairs like "MODEL=x&BRAND=y"; all of them must match. A pair without exactly one
     * '=' makes the whole spec fail.
     */
    private static boolean matchesBuildSpec(String buildIdentifier) {
        resetLastMessage();
        if (TextUtils.isEmpty(buildIdentifier)) {
            return false;
        }
        String[] keyValues = buildIdentifier.split("&");
        if (keyValues == null) {
            return false;
        }
        for (String spec : keyValues) {
            String[] keyAndValue = spec.split("=");
            if (keyAndValue == null || keyAndValue.length != 2) {
                return false;
            }
            if (!matchesBuildProperty(keyAndValue[0], keyAndValue[1])) {
                return false;
            }
        }
        return true;
    }

    /**
     * Substring match against the Build field named by key.
     */
    private static boolean matchesBuildProperty(String key, String buildIdentifier) {
        switch (key) {
            case FINGERPRINT_KEY:
                if (Build.FINGERPRINT.contains(buildIdentifier)) {
                    setLastMessage(LEVEL_ERROR, buildIdentifier);
                    return true;
                }
                break;
            case MODEL_KEY:
                if (Build.MODEL.contains(buildIdentifier)) {
                    setLastMessage(LEVEL_ERROR, buildIdentifier);
                    return true;
                }
                break;
            case PRODUCT_KEY:
                if (Build.PRODUCT.contains(buildIdentifier)) {
                    setLastMessage(LEVEL_ERROR, buildIdentifier);
                    return true;
                }
                break;
            case MANUFACTURER_KEY:
                if (Build.MANUFACTURER.contains(buildIdentifier)) {
                    setLastMessage(LEVEL_ERROR, buildIdentifier);
                    return true;
                }
                break;
            case DEVICE_KEY:
                if (Build.DEVICE.contains(buildIdentifier)) {
                    setLastMessage(LEVEL_ERROR, buildIdentifier);
                    return true;
                }
                break;
            case BRAND_KEY:
                if (Build.BRAND.contains(buildIdentifier)) {
                    setLastMessage(LEVEL_ERROR, buildIdentifier);
                    return true;
                }
                break;
            // An unrecognised key counts as a match, so a spec containing only unknown keys always
            // matches.
            default:
                // 알 수 없는 키는 일치하는 것으로 처리
                setLastMessage(LEVEL_ERROR, buildIdentifier);
                return true;
        }
        return false;
    }

    /**
     * Empty paths are skipped. The first existing path is stored as a recoverable message.
     */
    private static boolean anyFileExists(String[] paths) {
        resetLastMessage();
        int index = 0;
        for (String path : paths) {
            if (!TextUtils.isEmpty(path)) {
                File file = new File(paths[index]);
                if (true == file.exists()) {
                    setLastMessage(LEVEL_RECOVERABLE, file.getPath());
                    return true;
                }
            }
            index++;
        }
        return false;
    }

    @SuppressLint("InlinedApi")
    public static boolean isAlwaysFinishActivities(Context context) {
        int ret = 0;
        // Below API 17 the setting is in Settings.System; later it is in Settings.Global. A
        // missing value counts as 0.
        if (Build.VERSION.SDK_INT < VERSION_CODE_REF.API_JELLY_BEAN_MR1) {
            ret = Settings.System.getInt(context.getContentResolver(), Settings.System.ALWAYS_FINISH_ACTIVITIES, 0);
        } else {
            ret = Settings.Global.getInt(context.getContentResolver(), Settings.Global.ALWAYS_FINISH_ACTIVITIES, 0);
        }

        return (1 == ret) ? true : false;
    }

    @SuppressLint("InlinedApi")
    public static void openIgnoreBatteryOptimizationSettings(Context context) {
        if (VersionUtil.isMarshmallowOrLater()) {
            // Starting this activity requires an Activity context, or else the
            // FLAG_ACTIVITY_NEW_TASK flag on the intent.
            context.startActivity(new Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS));
        } else {
            // Below M, release builds silently do nothing, while other builds throw so that misuse
            // is noticed.
            if (V.Build.RELEASE) {
                return;
            }
            throw new RuntimeException("M 이상에서만 동작하여야 함");
        }
    }

    @SuppressLint("NewApi")
    public static boolean isIgnoringBatteryOptimizations(Context context) {
        if (!VersionUtil.isMarshmallowOrLater()) {
            return false;
        }

        final PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // Returns true when the app is exempt from battery optimisation; a null PowerManager gives
        // false.
        if (pm != null && pm.isIgnoringBatteryOptimizations(context.getPackageName())) {
            return true;
        }

        return false;
    }

    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        return manufacturer + " " + model;
    }

    public static String getEncodedDeviceName() {
        String encodedDeviceName = null;
        try {
            // Example: "Samsung SM-G960N" becomes "Samsung+SM-G960N". Returns null if encoding
            // fails.
            encodedDeviceName = URLEncoder.encode(getDeviceName(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return encodedDeviceName;
    }

    public static int getLargerScreenDimension(Context context) {
        Point deviceRealSize = getRealDisplaySize(context);
        return Math.max(deviceRealSize.x, deviceRealSize.y);
    }

    /**
     * 화면의 대각선 length가 몇 인치 인지 계산
     */
    public static double getScreenDiagonalInches(Activity activity) {
        // Uses the cached real size, which may have been taken in a different orientation. This is
        // harmless here because the squares are summed.
        Point point = getActivityRealSize(activity);
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        float dpiX, dpiY;
        dpiX = dm.xdpi;
        dpiY = dm.ydpi;
        int width = point.x;
        int height = point.y;
        // Despite the names these are inches: pixels divided by pixels per inch. For example
        // 1080/420 and 2220/420 give about 5.9.
        float widthDpi = width / dpiX;
        float heightDpi = height / dpiY;
        return Math.sqrt(widthDpi * widthDpi + heightDpi * heightDpi);
    }

    public static int getNavigationBarHeight(Context context) {
        Point size = getDisplaySize(context);
        Point realDisplaySize = getRealDisplaySize(context);

        // A narrower app area means the bar is on the side, for example in landscape, so no bottom
        // height is reported.
        if (size.x < realDisplaySize.x) return 0;

        if (size.y < realDisplaySize.y) {
            return realDisplaySize.y - size.y;
        }

        return 0;
    }

    public static boolean isLandscape(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * Buckets are defined by upper bounds on densityDpi: up to 240, up to 320, then everything
     * higher.
     */
    public enum DisplayDensity {
        HDPI,       //  240 DPI 이하
        XHDPI,      //  320 DPI 이하
        OVER_XHDPI
    }

    /**
     * HDPI 이하, XHDPI, 그외 3가지 밀도 상태 반환
     * @param context 화면 크기를 구해야하는 컨텍스트
     * @return DisplayDensity 화면 밀도 enum 정보
     */
    public static DisplayDensity getDisplayDensity(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(dm);

        if (dm.densityDpi <= DisplayMetrics.DENSITY_HIGH) { // 240
            return DisplayDensity.HDPI;
        }

        if (dm.densityDpi <= DisplayMetrics.DENSITY_XHIGH) { // 320
            return DisplayDensity.XHDPI;
        }

        return DisplayDensity.OVER_XHDPI;
    }

    /**
     * Not synchronised; concurrent first calls may both assign, which gives the same metrics.
     */
    private static void ensureMetrics() {
        if (displayMetrics == null) {
            displayMetrics = VApplication.getAppContext().getResources().getDisplayMetrics();
        }
    }
}
