package com.nhncorp.nstatlog.util;

public abstract class CookieUtils {
    /**
     * Returns null for a null or empty cookie or a missing key, and "" for a key with no '='. For
     * "a=1; b; c=x=y", key "b" gives "" and key "c" gives "x", because anything after a second '='
     * is dropped. key must not be null.
     */
    public static String findCookieVaule(String cookie, String key) {
        if (cookie == null || cookie.length() <= 0) {
            return null;
        }

        // The separator also eats the whitespace after each ';', so names match without leading
        // spaces.
        String[] params = cookie.split(";\\s*");
        for (int i = 0; i < params.length; i++) {
            String[] param = params[i].split("=");
            if (key.equals(param[0])) {
                if (param.length >= 2) {
                    return param[1];
                } else {
                    return "";
                }
            }
        }
        
        return null;
    }
}
