package com.nhn.webkit;

/*
 * CookieManager manages browser cookies.
 * 
 */

public class CookieManager {
    /**
     * The order must match the engine type codes, which index this array.
     */
    private static String[] CLASS_NAMES = {"android.webkit.CookieManager", "labs.naver.higgs.CookieManager"};

    /**
     * Read once at class load, so a later engine change does not switch the implementation class.
     */
    private static String IMPLEMENTATION_CLASS_NAME = CLASS_NAMES[WebEngine.engineType.getTypeCode()];
    private static Object implInstance = null;

    private static CookieManager instance = null;

    private CookieManager() {
    }

    public static CookieManager getInstance() {
        if (instance == null) {
            instance = new CookieManager();
        }
        // Runs on every call, so implInstance is refreshed each time; on failure it keeps its last
        // value.
        try {
            Class<?> clazz = Class.forName(IMPLEMENTATION_CLASS_NAME);
            java.lang.reflect.Method m = clazz.getDeclaredMethod("getInstance");
            implInstance = m.invoke(clazz);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return instance;
    }

    /**
     * Returns null when no implementation is loaded or the reflective call throws.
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
                    // Lookup uses each argument's runtime class, so the target must declare
                    // exactly those types; a null argument throws inside the try and yields null.
                    paramz[i] = Class.forName(params[i].getClass().getName());
                }
            }

            Class<?> clazz = Class.forName(IMPLEMENTATION_CLASS_NAME);
            java.lang.reflect.Method m = clazz.getDeclaredMethod(methodName, paramz);
            result = m.invoke(implInstance, params);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    // //////////////// Instance method. ////////////////

    public String getCookie(String url) {
        return (String) invokeMethod("getCookie", url);
    }

    public boolean isAvailable() {

        return implInstance != null;
    }

    public void removeAllCookies() {
        invokeMethod("removeAllCookie");
    }

    public void setCookie(String url, String value) {
        invokeMethod("setCookie", url, value);
    }

}
