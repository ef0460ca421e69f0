package tv.vlive.api.core;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface CommentCode {

    /**
     * Integer.MAX_VALUE marks a missing code.
     */
    int UNDEFINED_CODE = 2147483647;
    /**
     * 1000 is the only success code; 2xxx are request errors, 3xxx user or auth state, 4xxx target
     * state, 5xxx content rules, 9xxx server state.
     */
    int SUCCESS = 1000;

    int INVALID_PARAMETER = 2001;
    int GET_PROFILE_FAILED = 2004;
    int NO_CONTENT = 2003;

    int NOT_LOGIN = 3002;
    int BLOCKED_USER = 3003;
    int BLOCKED_USER_AUTO = 3004;
    int BLOCKED_IP = 3005;
    int BLOCKED_USER_FOREVER = 3006;
    int WRITER_ONLY = 3007;
    int EXPIRED_ACCESS_TOKEN = 3996;

    int INVALID_TICKET = 4001;
    int INVALID_OBJECT_ID = 4002;
    int INVALID_COMMENT = 4003;
    int DELETED_COMMENT = 4004;

    int REPORT_ALREADY = 5001;
    int REPORT_YOURS = 5002;
    int REPORT_DELETED = 5003;
    int LIMIT_COUNT = 5009;
    int LIMIT_COUNT_NEW = 5029;
    int PROHIBIT_SCRIBBLES = 5010;
    int CONTENT_LENGTH_OVERFLOW = 5014;
    int CONTENT_LENGTH_UNDERFLOW = 5015;
    int USED_PROHIBIT_WORDS = 5020;

    int IMPOSSIBLE_TRANSLATE = 5050;

    int READ_ONLY = 9000;
    int UNKNOWN_ERROR = 9999;

}
