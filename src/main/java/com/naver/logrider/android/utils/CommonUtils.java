package com.naver.logrider.android.utils;

import com.naver.logrider.android.core.LibraryExceptionManager;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CommonUtils {

    public static boolean isStringEmpty(String value) {
        // 빈값이면 true, 값이 있으면 false
        if(value == null) {
            return true;
        } else {
            return value.isEmpty();
        }
    }

    public static boolean isCollectionEmpty(Collection value) {
        return value == null || value.isEmpty();
    }

    /**
     * Keeps each value as the type the JSON parser inferred, so nested objects stay JSONObject.
     * Never returns null; empty or unparsable input yields an empty map.
     */
    public static Map<String, Object> jsonToObjectMap(String value) {
        Map<String, Object> map = new HashMap<>();
        try {
            if(!isStringEmpty(value)) {
                // 타입을 유추해야하는 파싱
                JSONObject jsonObject = new JSONObject(value);
                Iterator<String> iterator = jsonObject.keys();
                if(iterator != null) {
                    while(iterator.hasNext()) {
                        String key = iterator.next();
                        if(isStringEmpty(key)) {
                            // Empty keys are dropped rather than stored.
                            continue;
                        }
                        map.put(key, jsonObject.get(key));
                    }
                }
            }
        } catch(JSONException e) {
            // A parse failure is reported and leaves the map empty, because parsing throws before
            // any key is copied.
            LibraryExceptionManager.report(e);
        }

        return map;
    }

    /**
     * Like jsonToObjectMap, but every value must be readable through getString.
     */
    public static Map<String, String> jsonToStringMap(String value) {
        Map<String, String> map = new HashMap<>();
        try {
            if(!isStringEmpty(value)) {
                // 문자열로 파싱되는 파싱
                JSONObject jsonObject = new JSONObject(value);
                Iterator<String> iterator = jsonObject.keys();
                if(iterator != null) {
                    while(iterator.hasNext()) {
                        String key = iterator.next();
                        if(isStringEmpty(key)) {
                            continue;
                        }
                        // A failure on one key aborts the loop, so the keys copied before it are
                        // still returned.
                        map.put(key, jsonObject.getString(key));
                    }
                }
            }
        } catch(JSONException e) {
            LibraryExceptionManager.report(e);
        }
        return map;
    }


}
