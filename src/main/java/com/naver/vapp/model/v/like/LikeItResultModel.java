package com.naver.vapp.model.v.like;

import com.naver.vapp.model.common.JsonModel;

/**
 * Base for like/unlike results; resultStatusCode stays null when the response has no integer
 * status field.
 */
public abstract class LikeItResultModel extends JsonModel {
    protected static final String JSON_RESULT_STATUS_CODE = "resultStatusCode";

    public LikeItResultStatusCode resultStatusCode;

    public enum LikeItResultStatusCode {
        SUCCESS(0),
        UNAUTHORIZED(1001),
        NOT_CONNECTED_LINE(1002),
        NO_LINE_FRIEND(1003),
        INVALID_CONTENT(2001),
        DUPLICATED(2002),
        SUCCESS_UNLIKE_IT(2003),
        FAIL_UNLIKE_IT(2004),
        NOT_LIKED_CONTENT(2005),
        TIMELINE_NOT_CHECK(3001),
        TIMELINE_PUBLIC(3002),
        TIMELINE_PRIVATE(3003),
        SUCCESS_SHARE_TIMELINE(3004),
        GET_CONTENT_ERROR(4001),
        UNKNOWN_ERROR(9999);

        public int code;
        LikeItResultStatusCode(int code) {
            this.code = code;
        }

        /**
         * Codes not in the table map to UNKNOWN_ERROR, whose shared code is overwritten with the
         * received value, so UNKNOWN_ERROR.code reflects the last unknown code seen.
         */
        public static LikeItResultStatusCode fromInteger(int code) {
            for (LikeItResultStatusCode item : LikeItResultStatusCode.values()) {
                if (item.code == code)
                    return item;
            }

            LikeItResultStatusCode unknownErrorCode = LikeItResultStatusCode.UNKNOWN_ERROR;
            unknownErrorCode.code = code;
            return unknownErrorCode;
        }

        @Override
        public String toString() {
            return Integer.toString(code);
        }
    }
}
