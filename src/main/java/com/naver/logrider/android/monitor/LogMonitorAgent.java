package com.naver.logrider.android.monitor;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import com.naver.logrider.android.core.Event;

import java.util.List;

/**
 * Static entry points for the on-screen log monitor; every start or stop path first checks the
 * stored enabled flag, so nothing shows unless it was turned on.
 */
public class LogMonitorAgent {

    private static final int OVERLAY_REQUEST_CODE = 7531;
    private static final String TAG = "LogMonitorAgent";

    /**
     * Stores the monitor switch in the app's private preferences; it defaults to off.
     */
    public static class LogMonitorPreference {

        private static final String KEY_MONITOR_ENABLED = "KEY_IS_LOG_MONITOR_ENABLED";
        private static final String PREFS_NAME = "LogRider";

        private static SharedPreferences getPreferences(Application application) {
            return application.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        }

        /**
         * A null application reads as disabled rather than throwing.
         */
        public static boolean isEnabled(Application application) {
            if (application == null) {
                return false;
            }

            SharedPreferences sharedPreferences = getPreferences(application);
            return sharedPreferences.getBoolean(KEY_MONITOR_ENABLED, false);
        }

        public static void setEnabled(Application application, boolean isEnabled) {
            if (application == null) {
                return;
            }

            SharedPreferences.Editor editor = getPreferences(application).edit();
            editor.putBoolean(KEY_MONITOR_ENABLED, isEnabled);
            // commit writes synchronously, so a read straight after this call sees the new value.
            editor.commit();
        }
    }

    public static void addEvent(Event event) {
        LogMonitorRepository.addEvent(event);
    }

    public static void addLine(String line) {
        LogMonitorRepository.addLine(line);
    }

    public static void addLines(List<String> lines) {
        LogMonitorRepository.addLines(lines);
    }

    public static boolean isMonitorEnabled(Application application) {
        return LogMonitorPreference.isEnabled(application);
    }

    public static void setMonitorEnabled(Application application, boolean isEnabled) {
        LogMonitorPreference.setEnabled(application, isEnabled);
    }

    /**
     * Reached from onActivityResult, so it rechecks the overlay permission instead of asking
     * again; a refused permission simply ends here.
     */
    private static void startMonitorService(Activity activity) {
        if (!isMonitorEnabled(activity.getApplication())) {
            return;
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // overlays need no runtime permission before M
        } else if (!Settings.canDrawOverlays(activity.getApplicationContext())) {
            return;
        }

        // Guards against starting a second copy while the service is already running.
        if (LogMonitorUtils.isServiceRunning(activity, LogMonitorService.class.getSimpleName())) {
            return;
        }

        Intent intent = new Intent(activity, LogMonitorService.class);
        activity.startService(intent);
    }

    /**
     * The user's answer to the overlay settings screen arrives here; other request codes are
     * ignored so the host activity can share this callback.
     */
    public static void onActivityResult(Activity activity, int requestCode) {
        if (requestCode == OVERLAY_REQUEST_CODE) {
            startMonitorService(activity);
        }
    }

    public static void startMonitor(Activity activity) {
        if (!isMonitorEnabled(activity.getApplication())) {
            return;
        }

        // From M on, drawing overlays needs the user's grant, which is requested through the
        // settings screen and finished in onActivityResult.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // overlays need no runtime permission before M
        } else if (!Settings.canDrawOverlays(activity.getApplicationContext())) {
            Intent intent = new Intent(
                    Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + activity.getPackageName()));
            activity.startActivityForResult(intent, OVERLAY_REQUEST_CODE);
            // Return now; the service starts only after the result comes back.
            return;
        }

        startMonitorService(activity);
    }

    /**
     * A disabled flag leaves a running service untouched.
     */
    public static void stopMonitor(Activity activity) {
        if (!isMonitorEnabled(activity.getApplication())) {
            return;
        }

        if (LogMonitorUtils.isServiceRunning(activity, LogMonitorService.class.getSimpleName())) {
            Intent intent = new Intent(activity, LogMonitorService.class);
            activity.stopService(intent);
        }
    }
}
