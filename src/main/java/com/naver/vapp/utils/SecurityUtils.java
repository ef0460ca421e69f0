package com.naver.vapp.utils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.hardware.display.DisplayManager;
import android.media.MediaRouter;
import android.os.Build;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Display;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.vapp.VApplication;
import com.naver.vapp.auth.LoginManager;
import com.naver.vapp.downloader.VDownloadManager;
import com.naver.vapp.model.conninfo.ConnInfoManager;
import com.naver.vapp.utils.permission.Permission;
import com.naver.vapp.utils.permission.PermissionManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import com.naver.vapp.shared.V;

/**
 * Security related util
 */

public class SecurityUtils {

    private static final String tag = SecurityUtils.class.getSimpleName();

    public static class NotValidVersionException extends Exception {
    }

    public static class SecurityDenialException extends Exception {

        public SecurityDenialException(String message) {
            super(message);
        }

    }

    /**
     * Throws when any display, route or window could let protected content leave the screen. A
     * null or finishing context counts as a pass.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public static void assertSecureDisplay(final Context context)
        throws SecurityDenialException, NotValidVersionException {
        if (context == null) {
            return;
        }

        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            throw new NotValidVersionException();
        }

        DisplayManager dm = (DisplayManager) context.getSystemService(Context.DISPLAY_SERVICE);
        Display[] displays = dm.getDisplays();
        List<Display> displayList = new ArrayList<>(Arrays.asList(displays));
        LogManager.debug(tag, "display, cnt:" + displays.length);

        // Known off-screen pen displays are removed first so they don't trip the insecure-display
        // check.
        removeIgnorableDisplays(displayList);

        Display insecureDisplay = findInsecureDisplay(displayList);
        if (insecureDisplay != null) {
            logInstalledPackages(context);
            throw new SecurityDenialException("NOT SECURED:" + insecureDisplay.getName());
        }

        // Only reached when every remaining display is FLAG_SECURE; presentation displays are
        // still refused.
        Display secondaryDisplay = findSecondaryDisplay(displayList);
        if (secondaryDisplay != null) {
            logInstalledPackages(context);
            throw new SecurityDenialException("Display length:" + displays.length + " " + secondaryDisplay.getName());
        }

        MediaRouter router = (MediaRouter) context.getSystemService(Context.MEDIA_ROUTER_SERVICE);
        int routeCount = router.getRouteCount();
        // Route names are concatenated so the denial message lists every route up to the one with
        // a presentation display.
        String routeName = "";
        for (int i = 0; i < routeCount; ++i) {
            MediaRouter.RouteInfo routeInfo = router.getRouteAt(i);

            LogManager.debug(tag, "route=" + routeInfo.getName());
            routeName += routeInfo.getName();
            // getPresentationDisplay needs API 17, so older devices fail here, but only when at
            // least one route exists.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN) {
                throw new NotValidVersionException();
            }

            android.view.Display display = routeInfo.getPresentationDisplay();
            if (display != null) {
                LogManager.debug(tag, "display=" + display);
                throw new SecurityDenialException("RouteInfo.name=" + routeName + ", Display.name=" + display.getName());
            }
        }

        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            // Activities must set FLAG_SECURE on their window themselves; this check never sets
            // it.
            if ((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) == 0) {
                throw new SecurityDenialException("FLAG_SECURE is invalid");
            }
        }
    }

    public static void enforceSecurity(Context context) throws SecurityDenialException, NotValidVersionException {
        assertSecureDisplay(context);
        checkBlockedProcesses();
    }

    /**
     * Drops displays that are both insecure and a digital pen display; secure displays are always
     * kept.
     */
    private static void removeIgnorableDisplays(@NonNull List<Display> displays) {
        Iterator<Display> iterator = displays.iterator();
        while (iterator.hasNext()) {
            Display display = iterator.next();
            if (!isInsecureDisplay(display)) {
                continue;
            }

            if (isDigitalPenDisplay(display)) {
                iterator.remove();
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private static boolean isDigitalPenDisplay(Display display) {
        try {
            // The name match applies only on API 19–22. Any exception is treated as not a pen
            // display.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
                if (display.getName().equals("Digital Pen off-screen display")) {
                    return true;
                }
            }
        } catch (Exception e) {
        }
        return false;
    }

    private static boolean isInsecureDisplay(@NonNull Display display) {
        return (display.getFlags() & Display.FLAG_SECURE) == 0;
    }

    @Nullable
    private static Display findInsecureDisplay(@NonNull List<Display> displays) {
        for (Display display : displays) {
            if (isInsecureDisplay(display)) {
                return display;
            }
        }
        return null;
    }

    @Nullable
    private static Display findSecondaryDisplay(@NonNull List<Display> displays) {
        for (Display display : displays) {
            if ((display.getFlags() & Display.FLAG_PRESENTATION) != 0) {
                return display;
            }
        }
        return null;
    }

    private static void logInstalledPackages(@NonNull Context context) {
        List<PackageInfo> pkgs = context.getPackageManager().getInstalledPackages(0);
        StringBuilder sb = new StringBuilder();
        for (PackageInfo pi : pkgs) {
            sb.append(pi.packageName);
            sb.append("\n");
        }
        LogManager.debug(tag, "WHOLE PACKAGE NAMES\n" + sb.toString());
    }

    public static String getDeviceName() {
        String deviceName = null;
        try {
            deviceName = Settings.Secure.getString(V.getContext().getContentResolver(), "bluetooth_name");
        } catch (Exception e) {
            LogManager.error("getDeviceName", "contentResolver : " + e.toString());
        }

        if (TextUtils.isEmpty(deviceName)) {
            deviceName = Build.MODEL;
        }

        try {
            deviceName = URLEncoder.encode(deviceName, "UTF-8");
        } catch (Exception e) {
            LogManager.error("getDeviceName", "Encode : " + e.toString());
            deviceName = "Unknown";
        }

        return deviceName;
    }

    public static String getDeviceKey() {
        return getDeviceUuid();
    }

    public static String getDeviceUuid() {
        String uuid = "";

        uuid += Settings.Secure.getString(VApplication.getAppContext().getContentResolver(), Settings.Secure.ANDROID_ID);

        // Both halves come from the same 32-bit hash, the second shifted left 32 bits, so the
        // result has only 32 bits of entropy. A null ANDROID_ID becomes the text "null" through
        // string concatenation.
        UUID deviceUuid = new UUID(uuid.hashCode(), ((long) uuid.hashCode() << 32));

        return deviceUuid.toString();
    }

    public static boolean isPermissionPrefEnabled() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        return V.Preference.PERMISSION_PREF_ENABLED.getOrDefault(V.getContext(), false);
    }

    public static boolean shouldWarnPhonePermission() {
        int permissionPopupType = V.Preference.PERMISSION_POPUP_TYPE.getOrDefault(V.getContext(), 0);
        boolean permissionPrefEnabled = SecurityUtils.isPermissionPrefEnabled();
        boolean shouldWarnCondition = false;
        // No warning is ever given unless the user is logged in and the download list is non-null.
        boolean haveDownloading = LoginManager.isLoggedIn() && VDownloadManager.getInstance().getDownloadItems() != null;
        boolean phoneGranted = PermissionManager.isGranted(VApplication.getAppContext(), Permission.Phone);

        if (permissionPopupType == 0) {
            shouldWarnCondition = true;
        } else if (permissionPrefEnabled) {
            shouldWarnCondition = !phoneGranted;
        }

        // Warns when the stored preference disagrees with the computed condition. Example: popup
        // type 0 and preference false gives true, if downloads exist.
        return haveDownloading && permissionPrefEnabled != shouldWarnCondition;
    }

    public static void setPermissionPrefEnabled(boolean enabled) {
        V.Preference.PERMISSION_PREF_ENABLED.set(V.getContext(), enabled);
    }

    public static boolean isApi17OrHigher() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1;
    }

    public static boolean isApi16OrHigher() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;
    }

    public static void checkBlockedProcesses() throws SecurityDenialException {
        // Scanning /proc does file I/O, so on the main thread the check is skipped entirely and
        // passes.
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            return;
        }

        String[] blockedProcessNames = ConnInfoManager.INSTANCE.getRecorderList();
        if (blockedProcessNames == null) {
            return;
        }

        String runningName = findRunningProcess(blockedProcessNames);
        if (!TextUtils.isEmpty(runningName)) {
            throw new SecurityDenialException(runningName + " is running");
        }
    }

    /**
     * Scans numeric /proc entries, using cmdline or stat when cmdline is empty. A case-insensitive
     * substring match returns the first matching target name, or null.
     */
    public static String findRunningProcess(String[] targetNames) {
        File procDir = new File("/proc");
        File[] procFiles = procDir.listFiles();
        // listFiles may return null if /proc can't be listed, which would throw here.
        for (File procFile : procFiles) {
            if (!procFile.isDirectory()) {
                continue;
            }

            int pid;
            try {
                pid = Integer.parseInt(procFile.getName());
            } catch (NumberFormatException e) {
                continue;
            }

            String cmdLine = readFileText(String.format("/proc/%d/cmdline", pid));
            if (TextUtils.isEmpty(cmdLine)) {
                cmdLine = readFileText(String.format("/proc/%d/stat", pid));
            }

            if (TextUtils.isEmpty(cmdLine)) {
                continue;
            }

            for (String name : targetNames) {
                if (cmdLine.toLowerCase(Locale.US).contains(name.toLowerCase(Locale.US))) {
                    return name;
                }
            }
        }

        return null;
    }

    /**
     * Lines are joined with "\n", with no trailing newline. Returns null on IOException, which
     * callers treat as empty.
     */
    private static String readFileText(String filePath) {
        BufferedReader bufferedReader = null;
        String result = null;
        try {
            StringBuilder sb = new StringBuilder();
            bufferedReader = new BufferedReader(new FileReader(filePath));
            String line = bufferedReader.readLine();
            String newLine = "";
            while (line != null) {
                sb.append(newLine).append(line);
                newLine = "\n";
                line = bufferedReader.readLine();
            }
            result = sb.toString();
        } catch (IOException e) {
        } finally {
            try {
                if (bufferedReader != null) {
                    bufferedReader.close();
                }
            } catch (IOException e) {
            }
        }
        return result;
    }

}
