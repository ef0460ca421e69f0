package com.naver.logrider.android.core.api;

import com.naver.logrider.android.core.LibraryExceptionManager;
import com.naver.logrider.android.utils.CommonUtils;

import java.util.Map;

/**
 * Recognises the gateway's JSON error body, which has errorCode "025".
 */
public class GatewayErrorParser {

    private static String ERROR_CODE_KEY = "errorCode";
    private static String GATEWAY_ERROR_CODE = "025";

    /**
     * Null, malformed or unrelated messages give false and never throw.
     */
    public static boolean isGatewayError(String message) {
        try {
            Map<String, String> map = CommonUtils.jsonToStringMap(message);
            if (map == null) {
                return false;
            }

            String errorCode = map.get(ERROR_CODE_KEY);
            if (errorCode == null) {
                return false;
            }

            return GATEWAY_ERROR_CODE.contentEquals(errorCode);
        } catch (Throwable t) {
            LibraryExceptionManager.report(t);
        }
        return false;
    }
}
