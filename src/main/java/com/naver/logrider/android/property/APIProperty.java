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

    // 로그 수집 서버 주소 (null이면 보내지 않고 저장만 한다)
    public static String serverUrl = null;
    // 게이트웨이를 거칠 때는 HMAC 서명한 주소로 보낸다
    public static boolean useGateway = false;
    // 알 수 없는 응답일 때 다시 보내는 횟수
    public static int maxRetryCount = 2;

    public static String errorCodeKey = "errorCode";
    public static String sdkErrorCode = "025";

    /**
     * Mutable global flag with no synchronization; readers on other threads may not see a write
     * promptly.
     */
    public static boolean initialized = false;
}
