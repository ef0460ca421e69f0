package com.nhncorp.nstatlog.util;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import java.util.List;

/**
 * Activity 관련 유틸 클래스.
 * 
 */
public class ActivityUtils {
    private static final String TAG = "activityUtils";
    
    /**
     * context의 패키지가 최상단 Activity의 패키지인지 체크하는 메소드.
     * 
     * @param context Context
     * @return context의 패키지가 최상단 Activity의 패키지이면 true, 아니면 false
     */
    public static boolean isPackageOfTopActivity(Context context) {
        // Any unknown along the way (no manager, no name) yields false rather than an exception.
        String topActivityPackageName = getTopActivityPackageName(context);
        if (topActivityPackageName == null) {
            return false;
        }

        String contextPackageName = context.getPackageName();
        if (contextPackageName == null) {
            return false;
        }

        if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(TAG, String.format("top activity package name : %s, context package name : %s", topActivityPackageName, contextPackageName));
        }
        return contextPackageName.equals(topActivityPackageName);
    }

    /**
     * 최상단의 Activity 패키지 이름을 가져오는 메소드.
     * 
     * @param context Context
     * @return 최상단의 Activity 패키지 이름
     */
    public static String getTopActivityPackageName(Context context) {
        // API 21 and up read the running processes; older versions read the running tasks.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? getTopActivityPackageNameOverLollipop(context) : getTopActivityPackageNameUnderLollipop(context);
    }

    /**
     * 롤리팝 이후 버전에서 최상단의 Activity 패키지 이름을 가져오는 메소드
     * @param context Context
     * @return top activity 패키지 이름.
     */
    public static String getTopActivityPackageNameOverLollipop(Context context) {
        ActivityManager manager = getActivityManager(context);
        if (manager == null) {
            return null;
        }
        
        List<ActivityManager.RunningAppProcessInfo> appList = manager.getRunningAppProcesses();
        if (appList == null || appList.size() == 0) {
            return null;
        }
        
        String topActivity = null;
        // Takes the first process with foreground importance and returns its process name, which
        // equals the package name only when the process keeps the default name. Returns null when
        // no process is in the foreground.
        for (ActivityManager.RunningAppProcessInfo activityInfo : appList) {
            if (activityInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                topActivity = activityInfo.processName;
                break;
            }
        }

        return topActivity;
    }

    /**
     * 롤리팝 이전 버전에서 최상단의 Activity 패키지 이름을 가져오는 메소드
     * @param context Context
     * @return top activity 패키지 이름
     */
    public static String getTopActivityPackageNameUnderLollipop(Context context) {
        ComponentName topActivity = getTopActivityUnderLollipop(context);
        if (topActivity == null) {
            return null;
        }
        return topActivity.getPackageName();
    }
    
    public static ComponentName getTopActivityUnderLollipop(Context context) {
        ActivityManager manager = getActivityManager(context);
        if (manager == null) {
            return null;
        }

        // Asking for 1 task returns at most the top task, so index 0 is the one on top.
        List<ActivityManager.RunningTaskInfo> runningTaskInfo = manager.getRunningTasks(1);
        if (runningTaskInfo == null || runningTaskInfo.size() == 0) {
            return null;
        }

        return runningTaskInfo.get(0).topActivity;
    }

    private static ActivityManager getActivityManager(Context context) {
        // Goes through the application context so the lookup does not depend on the caller's own
        // context.
        return (ActivityManager) context.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
    }
}
