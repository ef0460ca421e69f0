package com.naver.vapp.shared.auth;

public class LoginConstant {

    public static final String V_API_NAME = "v_api";
    public static final String AUTH_NAME = "Auth";
    public static final String NEOID_NAME = "neoid";

    /**
     * 7200000 ms is 2 hours (2 * 60 * 60 * 1000).
     */
    public static final int SESSION_TIMEOUT_MS = 7200000; //2hour

    /**
     * Intent extra keys, namespaced with the package prefix so they don't collide with other
     * extras in the same Intent.
     */
    public static final String EXTRA_RESULT = "com.naver.vapp.loginconstant.EXTRA_RESULT";
    public static final String EXTRA_AUTH_CODE = "com.naver.vapp.loginconstant.EXTRA_AUTH_CODE";
    public static final String EXTRA_ERROR_CODE = "com.naver.vapp.loginconstant.EXTRA_ERROR_CODE";
    public static final String EXTRA_ERROR_MESSAGE = "com.naver.vapp.loginconstant.EXTRA_ERROR_MESSAGE";
    public static final String EXTRA_ERROR_TYPE = "com.naver.vapp.loginconstant.EXTRA_ERROR_TYPE";

    /**
     * Result values passed to SnsAuthListener.onAuthResult; only RESULT_SUCCESS is treated as
     * success by LoginLogic.
     */
    public class SnsAuthResult {
        public static final int RESULT_SUCCESS = 0;
        public static final int RESULT_FAILED = -1;
        public static final int RESULT_CANCELLED = 1;
    }

    /**
     * Error codes in the 0x1000 range (4096 and up) for the SNS side, and 10000 and up for
     * app-side errors, keeping the two groups apart.
     */
    public class SnsAuthErrorCode {
        public static final int ERROR_SNS_UNKNOWN = 0x1000;
        public static final int ERROR_SNS_INVALID_PARAM = 0x1001;
        public static final int ERROR_SNS_NOT_INSTALLED = 0x1002;
        public static final int ERROR_SNS_NOT_SUPPORTED = 0x1003;
        public static final int ERROR_SNS_AUTH_FAILED = 0x1004;
        public static final int ERROR_SNS_CANCELLED = 0x1005;
        public static final int ERROR_SNS_TOKEN_EXPIRED = 0x1006;
        public static final int ERROR_SNS_NETWORK = 0x1007;
        public static final int ERROR_SNS_SERVER = 0x1008;
        public static final int ERROR_SNS_CLIENT_ID = 0x1101;
        public static final int ERROR_SNS_REDIRECT = 0x1102;
        public static final int ERROR_SNS_SCOPE = 0x1103;
        public static final int ERROR_SNS_STATE = 0x1104;
        public static final int ERROR_APP_UNKNOWN = 10000;
        public static final int ERROR_APP_INVALID = 10001;
    }
}
