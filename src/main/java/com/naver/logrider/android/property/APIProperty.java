package com.naver.logrider.android.property;

public class APIProperty {
    // 기본값이 되는 값들
    public static String emptyString = "";


    // API 응답 Result Code
    public static String resultCodeKey = "result_code";
    /**
     * Compared against the value read under resultCodeKey in API responses.
     */
    public static int successCode = 1; // 응답값 성공
    public static int failureCode = -1; // 응답값 실패

    // Http Response Code
    public static int httpOkCode = 200; // 정상 전달
    public static int httpForbiddenCode = 403; // 전달되지 않음

    // 네트워크 Timeout 기본값
    public static int timeoutMillis =  30000; // 30 seconds

    public static int defaultFlag = 1;

    public static String errorCodeKey = "errorCode";
    public static String sdkErrorCode = "025";

    /**
     * Mutable global flag with no synchronization; readers on other threads may not see a write
     * promptly.
     */
    public static boolean initialized = false;
}
