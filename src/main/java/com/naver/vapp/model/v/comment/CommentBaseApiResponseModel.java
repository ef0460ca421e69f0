package com.naver.vapp.model.v.comment;

import android.text.TextUtils;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.naver.vapp.model.common.ApiResponseModel;
import com.naver.vapp.model.common.JsonModel;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;

/**
 * Comment API envelope; result is built reflectively from typeClz, which therefore needs a public
 * constructor taking a JsonParser.
 */
public class CommentBaseApiResponseModel<T extends JsonModel> extends ApiResponseModel {
    private static final String JSON_CODE = "code";
    private static final String JSON_COUNTRY = "country";
    private static final String JSON_LANGUAGE = "lang";
    private static final String JSON_MESSAGE = "message";
    private static final String JSON_RESULT = "result";
    private static final String JSON_SUCCESS = "success";
    public CommentCode code;
    public String country;
    public String lang;
    public String message;
    public T result;
    public boolean success;
    public Class<T> typeClz;

    /**
     * Server result codes; fromString matches on the numeric value, so every value here must be
     * unique.
     */
    public enum CommentCode {
        SUCCESS(1000),
        INVALID_PARAMETER(2001),
        NO_CONTENT(2003),
        GET_PROFILE_FAILED(2004),
        NOT_LOGIN(3002),
        BLOCKED_USER(3003),
        BLOCKED_USER_AUTO(3004),
        BLOCKED_IP(3005),
        BLOCKED_USER_FOREVER(3006),
        WRITER_ONLY(3007),
        EXPIRED_ACCESS_TOKEN(3996),
        INVALID_TICKET(4001),
        INVALID_OBJECT_ID(4002),
        INVALID_COMMENT(4003),
        DELETED_COMMENT(4004),
        REPORT_ALREADY(5001),
        REPORT_YOURS(5002),
        REPORT_DELETED(5003),
        LIMIT_COUNT(5009),
        PROHIBIT_SCRIBBLES(5010),
        CONTENT_LENGTH_OVERFLOW(5014),
        CONTENT_LENGTH_UNDERFLOW(5015),
        USED_PROHIBIT_WORDS(5020),
        LIMIT_COUNT_NEW(5029),
        IMPOSSIBLE_TRANSLATE(5050),
        READ_ONLY(9000),
        UNKNOWN_ERROR(9999),
        /**
         * Catch-all for blank, non-numeric or unlisted codes; its value is overwritten by
         * fromString.
         */
        UNDEFINED_CODE(Integer.MAX_VALUE);
        
        public int value;

        private CommentCode(int value) {
            this.value = value;
        }

        /**
         * Returns UNDEFINED_CODE for empty or non-numeric input, and never null.
         */
        public static CommentCode fromString(String value) {
            if (!TextUtils.isEmpty(value)) {
                try {
                    int code = Integer.parseInt(value);
                    CommentCode[] tmps = values();
                    for (CommentCode tmp : tmps) {
                        if (tmp.value == code) {
                            return tmp;
                        }
                    }
                    // Enum constants are shared, so this rewrites the value for every holder of
                    // UNDEFINED_CODE; the last unlisted code parsed wins, e.g. parsing "7777" then
                    // "8888" makes earlier results print 8888 too.
                    UNDEFINED_CODE.value = code;
                    return UNDEFINED_CODE;
                } catch (NumberFormatException e) {
                }
            }
            return UNDEFINED_CODE;
        }

        @Override
        public String toString() {
            // Prints the numeric code, so getCode returns e.g. "1000" and not the constant name.
            return Integer.toString(this.value);
        }
    }

    public CommentBaseApiResponseModel() {
        this.success = false;
        this.code = null;
        this.message = null;
        this.lang = null;
        this.country = null;
        this.result = null;
        this.typeClz = null;
    }

    /**
     * Without typeClz set, a "result" object makes loadJson throw when it reaches
     * typeClz.getConstructor.
     */
    public CommentBaseApiResponseModel(Class<T> typeClz) {
        this.success = false;
        this.code = null;
        this.message = null;
        this.lang = null;
        this.country = null;
        this.result = null;
        this.typeClz = null;
        this.typeClz = typeClz;
    }

    @Override
    public boolean isValidFormat() {
        // A body counts as well formed if it carried either a comment code or a gateway error
        // code.
        return this.code != null || this.apigwErrorCode != null;
    }

    @Override
    public boolean isValidContent() {
        if (!isValidFormat() || isError()) {
            return false;
        }
        return true;
    }

    /**
     * Only SUCCESS, REPORT_ALREADY and REPORT_DELETED count as non-errors; a missing code is
     * treated as an error.
     */
    @Override
    public boolean isError() {
        if (this.code != null) {
            switch (this.code) {
                case SUCCESS:
                case REPORT_ALREADY:
                case REPORT_DELETED:
                    return false;
                default:
                    break;
            }
        }
        return true;
    }

    /**
     * True only for EXPIRED_ACCESS_TOKEN.
     */
    public boolean isAuthError() {
        if (this.code == null || this.code != CommentCode.EXPIRED_ACCESS_TOKEN) {
            return false;
        }
        return true;
    }

    public CommentCode getCommentCode() {
        if (this.code != null) {
            return this.code;
        }
        return null;
    }

    @Override
    public String getCode() {
        // A gateway error takes precedence over the comment code.
        if (isApiGatewayError()) {
            return this.apigwErrorCode.toString();
        }
        if (this.code != null) {
            return this.code.toString();
        }
        return null;
    }

    @Override
    public String getSubCode() {
        return null;
    }

    @Override
    public String getBodyClassName() {
        return null;
    }

    @Override
    public String getMessage() {
        return this.message;
    }

    @Override
    public void loadJson(JsonParser parser) throws IOException {
        if (parser != null) {
            while (parser.nextToken() != JsonToken.END_OBJECT) {
                String name = parser.getCurrentName();
                if (!TextUtils.isEmpty(name)) {
                    JsonToken token = parser.nextToken();
                    if (JSON_SUCCESS.equals(name)) {
                        if (token == JsonToken.VALUE_TRUE || token == JsonToken.VALUE_FALSE) {
                            this.success = parser.getBooleanValue();
                            continue;
                        }
                    } else if (JSON_CODE.equals(name)) {
                        // The code must arrive as a JSON string; a numeric code is skipped, and
                        // code then stays null.
                        if (token == JsonToken.VALUE_STRING) {
                            this.code = CommentCode.fromString(parser.getText());
                            continue;
                        }
                    } else if (JSON_MESSAGE.equals(name)) {
                        if (token == JsonToken.VALUE_STRING) {
                            this.message = parser.getText();
                            continue;
                        }
                    } else if (JSON_LANGUAGE.equals(name)) {
                        if (token == JsonToken.VALUE_STRING) {
                            this.lang = parser.getText();
                            continue;
                        }
                    } else if (JSON_COUNTRY.equals(name)) {
                        if (token == JsonToken.VALUE_STRING) {
                            this.country = parser.getText();
                            continue;
                        }
                    } else if (JSON_RESULT.equals(name)) {
                        if (token == JsonToken.START_OBJECT) {
                            try {
                                // The result constructor consumes the nested object from the same
                                // parser. Reflection failures are only printed, which leaves
                                // result null while parsing goes on.
                                this.result = this.typeClz.getConstructor(new Class[]{JsonParser.class}).newInstance(new Object[]{parser});
                            } catch (InstantiationException e) {
                                e.printStackTrace();
                            } catch (IllegalAccessException e2) {
                                e2.printStackTrace();
                            } catch (InvocationTargetException e3) {
                                e3.printStackTrace();
                            } catch (NoSuchMethodException e4) {
                                e4.printStackTrace();
                            }
                            continue;
                        }
                    } else if (handleApiGateWayError(name, token, parser)) {
                        continue;
                    }
                    // Unknown fields and known fields with an unexpected token type are skipped
                    JsonModel.ignoreUnknownField(parser, token);
                }
            }
        }
    }

    @Override
    public String toString() {
        StringBuilder temp = new StringBuilder("{ ");
        temp.append(JSON_SUCCESS).append(": ").append(this.success).append(", ");
        temp.append(JSON_CODE).append(": ").append(this.code == null ? null : Integer.valueOf(this.code.value)).append(", ");
        temp.append(JSON_MESSAGE).append(": ").append(this.message).append(", ");
        temp.append(JSON_LANGUAGE).append(": ").append(this.lang).append(", ");
        temp.append(JSON_COUNTRY).append(": ").append(this.country).append(", ");
        temp.append(JSON_RESULT).append(": ").append(this.result).append("");
        if (isApiGatewayError()) {
            temp.append(", ").append("error_code: ").append(this.apigwErrorCode.value);
        }
        return temp.append(" }").toString();
    }
}
