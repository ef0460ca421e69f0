package com.naver.vapp.auth;

/**
 * Intent extra keys, error type labels and result and error codes shared by the login screens.
 */
public class LoginConstant {

    public static final String EXTRA_AUTH_CODE = "com.naver.vapp.loginconstant.EXTRA_AUTH_CODE";
    public static final String EXTRA_RESULT = "com.naver.vapp.loginconstant.EXTRA_RESULT";
    public static final String EXTRA_ERROR_TYPE = "com.naver.vapp.loginconstant.EXTRA_ERROR_TYPE";
    public static final String EXTRA_ERROR_CODE = "com.naver.vapp.loginconstant.EXTRA_ERROR_CODE";
    public static final String EXTRA_ERROR_MESSAGE = "com.naver.vapp.loginconstant.EXTRA_ERROR_MESSAGE";

    public static final String TYPE_NEOID = "neoid";
    public static final String TYPE_V_API = "v_api";

    /** 로그인 토큰 타임아웃 2시간 (ms) */
    public static final int TOKEN_TIMEOUT_MS = 60000 * 120;

    public class SnsAuthResult {
        public static final int RESULT_SUCCESS = 0;
        public static final int RESULT_CANCELED = -1; // 사용자 취소
        public static final int RESULT_FAILED = 1; // 로그인 오류
    }

    /**
     * Client codes start after ERROR_BASE (4096 = 0x1000); flow codes from 4353 (0x1101) stay
     * apart from them.
     */
    public class SnsAuthErrorCode {

        public static final int ERROR_BASE = 4096;
        public static final int ERROR_CLIENT = 4097; // 클라이언트 나 SDK 쪽 오류
        public static final int ERROR_NULL_RESPONSE = 4098; // NeoId에서 SDK를 통해 결과를 받지못함
        public static final int ERROR_SERVER = 4099; // NeoId Server Error
        public static final int ERROR_TEMPORARY = 4100; // NeoId 임시 장애
        public static final int ERROR_UNKNOWN = 4101; // 알수 없는 에러
        public static final int ERROR_TIMEOUT = 4102; // Request Timeout onError

        public static final int ERROR_WRONG_ACCOUNT = 4103; // 존재하지 않는 이메일 (NeoId 로그인 시 이메일에만 해당되는 에러 코드)
        public static final int ERROR_TEMPORARY_LOGIN = 4104; // 일시적인 장애 NeoId 이용 오류(tmp code)

        public static final int ERROR_NOT_MEMBER = 4353; // 미회원
        public static final int ERROR_NEED_RELOGIN = 4354; // 다시 로그인 필요
        public static final int ERROR_NEED_RETRY = 4355; // 재시도 필요
        public static final int ERROR_CANCELLED =4356; // 로그인 취소



    }
}
