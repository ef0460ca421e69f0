package com.nhn.webkit;

import android.content.Context;

import java.lang.reflect.Method;

/**
 * CookieSyncManager is used for sync method in webkit.
 * 
 */

public class CookieSyncManager {
    /**
     * The order must match the engine type codes used to index it.
     */
    public static String[] CLASS_NAMES = {"android.webkit.CookieSyncManager", "labs.naver.higgs.CookieSyncManager"};
    public static String IMPLEMENTATION_CLASS_NAME = CLASS_NAMES[WebEngine.engineType.getTypeCode()];
    public static Object implInstance = null;
    public static CookieSyncManager instance = null;

    /**
     * Each call replaces both the wrapper and the implementation; a failed lookup keeps the
     * previous implInstance.
     */
    public synchronized static CookieSyncManager createInstance(Context context) {
        instance = new CookieSyncManager();
        try {
            Class<?> clazz = Class.forName(IMPLEMENTATION_CLASS_NAME);
            Method m = clazz.getDeclaredMethod("createInstance", Context.class);
            implInstance = m.invoke(clazz, context);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return instance;
    }

    /**
     * Returns null until createInstance has been called.
     */
    public synchronized static CookieSyncManager getInstance() {
        return instance;
    }

    /**
     * Returns null when no implementation exists or the call fails; errors are only printed.
     */
    public static Object invokeMethod(String methodName, Object... params) {
        if (implInstance == null) {
            return null;
        }

        Class<?>[] paramz = null;
        Object result = null;

        try {
            if (params != null) {
                paramz = new Class<?>[params.length];
                for (int i = 0; i < params.length; i++) {
                    // Parameter types come from runtime classes, so primitive or supertype
                    // parameters in the target will not match.
                    paramz[i] = Class.forName(params[i].getClass().getName());
                }
            }

            Class<?> clazz = Class.forName(IMPLEMENTATION_CLASS_NAME);
            Method m = clazz.getDeclaredMethod(methodName, paramz);
            result = m.invoke(implInstance, params);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    // //////////////// Instance method. ////////////////

    public boolean isAvailable() {
        // Becomes true only after createInstance succeeds.
        return implInstance != null;
    }

    public void resetSync() {
        invokeMethod("resetSync");
    }

    public void run() {
        invokeMethod("run");
    }

    public void startSync() {
        invokeMethod("startSync");
    }

    public void stopSync() {
        invokeMethod("stopSync");
    }

    public void sync() {
        invokeMethod("sync");
    }
}
