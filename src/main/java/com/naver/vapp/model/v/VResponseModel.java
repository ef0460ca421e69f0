package com.naver.vapp.model.v;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.google.gson.JsonElement;
import com.naver.vapp.model.common.ApiResponseModel;
import com.naver.vapp.model.common.JsonModel;

import java.io.IOException;

import tv.vlive.util.gson.Exclude;

/**
 * V앱 API 공통 응답 형식을 가지는 모델을 구성하기 위한 추상 클래스.
 * <p>
 * {@link #loadJson(JsonParser)}를 통해 JSON의 요소들 중 "code" 를 가지는 VCode와
 * "message"에 해당하는 문자열을 가져온다.
 * <p>
 * SUCCESS를 제외한 다른 VCode는 에러로 처리하며, <br>
 * 그 외에도 형식을 준수하지 않은 응답은 에러로 처리하는 {@link #isValidFormat}과
 * {@link #isValidContent}를 가진다.
 * <p>
 * 세부 내용물에 대한 파싱은 해당 API에 대한 응답 클래스에서 처리하도록 하기 위하여
 * 두 개의 추가적인 메소드 {@link #parseArrayResult(JsonParser)} 와
 * {@link #parseObjectResult(JsonParser)}를 가진다. 이 두 메소드는 API 응답의
 * JSON 중 "result" 항목의 값에 따라서 각기 분리되어 호출된다.
 */
public abstract class VResponseModel extends ApiResponseModel {


    /** Code of response model. */
    @Exclude
    @JsonIgnore
    public VCode code;

    /** Message of response model. */
    @Exclude
    @JsonIgnore
    public String message;

    @JsonIgnore
    public static final String JSON_CODE = "code";
    @JsonIgnore
    public static final String JSON_MESSAGE = "message";
    @JsonIgnore
    public static final String JSON_RESULT = "result";

    public VResponseModel() {
    }

    public VResponseModel(VCode code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public void loadJson(JsonParser parser) throws IOException {
        if (parser == null) {
            return;
        }
        while (parser.nextToken() != JsonToken.END_OBJECT) {
            String key = parser.getCurrentName();
            if (TextUtils.isEmpty(key)) {
                continue;
            }
            // Every key is followed by a nextToken call, so the parser sits on the value before
            // the branch checks its type.
            JsonToken jToken = parser.nextToken();

            // code
            if (JSON_CODE.equals(key)) {
                // A code sent as a string or a float is not read and the code stays null, so the
                // response fails isValidFormat unless a gateway error code is present.
                if (jToken == JsonToken.VALUE_NUMBER_INT) {
                    code = VCode.fromNumber(parser.getIntValue());
                    continue;
                }
            }

            // message
            else if (JSON_MESSAGE.equals(key)) {
                if (jToken == JsonToken.VALUE_STRING) {
                    message = parser.getText();
                    continue;
                }
            }

            // result
            else if (JSON_RESULT.equals(key)) {
                // Overrides must consume the whole array, ending on its END_ARRAY, or the outer
                // loop would read keys from inside it.
                if (jToken == JsonToken.START_ARRAY) {
                    // 결과가 JSON 배열 형식인 경우, 각각의 API 응답에 해당하는
                    // {@link VResponseModel}에서 처리해야 하는 경우
                    parseArrayResult(parser);
                    continue;
                } else if (jToken == JsonToken.START_OBJECT) {
                    // 결과가 JSON 오브젝트 형식인 경우, 각각의 API 응답에 해당하는
                    // {@link VResponseModel}에서 처리해야 하는 경우
                    parseObjectResult(parser);
                    continue;
                } else if (jToken == JsonToken.VALUE_NULL) {
                    // 결과가 null 값인 경우에는 파싱을 수행하지 않는다.
                    // null 값 자체도 유효한 값.
                    continue;
                }
            }

            else if (handleApiGateWayError(key, jToken, parser)) {
                continue;
            }
            // A known key whose value has the wrong type also reaches here and is skipped.
            JsonModel.ignoreUnknownField(parser, jToken);
        }
    }

    /**
     * A response is well formed when it has either a V code or a gateway error code.
     */
    @Override
    @JsonIgnore
    public boolean isValidFormat() {
        // 유효 코드 : 두개의 에러 코드 중 하나는 있어야 한다.
        return (code != null) || (apigwErrorCode != null);
    }

    @Override
    @JsonIgnore
    public boolean isValidContent() {
        // Content is valid only when the format is valid and isError is false.
        return isValidFormat() && !isError();
    }

    /**
     * ApiGateway error 応答の場合、{@link #apigwErrorCode}の文字列を応答必須コードとして使用する。
     * それではなく、VPX応答コードを使う場合、{@link #code}を返す。
     */
    @Override
    @JsonIgnore
    public String getCode() {
        // A gateway error takes priority over the V code; with neither present this returns null.
        if (isApiGatewayError()) {
            return apigwErrorCode.toString();
        } else if (code != null) {
            return code.toString();
        } else {
            return null;
        }
    }

    @Override
    @JsonIgnore
    public String getMessage() {
        return message;
    }

    @Override
    @JsonIgnore
    public String getBodyClassName() {
        return null;
    }

    @Override
    @JsonIgnore
    public String getSubCode() {
        return null;
    }
    
    /**
     * "result" 값이 JSON 배열인 경우 호출되는 메소드.
     * 기본 구현은 해당 배열을 건너뛴다.
     * 
     * @param parser 배열 시작 위치의 파서
     * @throws IOException
     */
    public void parseArrayResult(JsonParser parser) throws IOException {
        if (parser != null) {
            JsonModel.ignoreUnknownField(parser, parser.getCurrentToken());
        }
    }
    
    /**
     * "result" 값이 JSON 오브젝트인 경우 호출되는 메소드.
     * 기본 구현은 해당 오브젝트를 건너뛴다.
     * 
     * @param parser 오브젝트 시작 위치의 파서
     * @throws IOException
     */
    public void parseObjectResult(JsonParser parser) throws IOException {
        if (parser != null) {
            JsonModel.ignoreUnknownField(parser, parser.getCurrentToken());
        }
    }

    public void parseObjectResult(JsonElement element) throws IOException {
    }

    @Override
    public String toString() {
        // For an undefined code this prints the last value stored by fromNumber, which may come
        // from a later response.
        return "{ code: " + (code == null ? null : code.value)
                + ", message: " + message + " }";
    }

    @JsonIgnore
    public VCode getVCode() {
        return code;
    }

    /**
     * 생성 시 {@link #loadJson(JsonParser)} 메소드를 호출하는 생성자
     * @param jsonParser Jackson 파서
     * @throws IOException {@link #loadJson(JsonParser)} 수행 과정
     */
    public VResponseModel(JsonParser jsonParser) throws IOException {
        // Calls an overridable method from a constructor, so subclass fields are not yet
        // initialised while parsing runs.
        loadJson(jsonParser);
    }

    @JsonIgnore
    public static boolean isError(VResponseModel responseModel) {
        // A null model counts as an error.
        return (responseModel == null) || responseModel.isError();
    }


    @JsonIgnore
    public static boolean isSuccess(VResponseModel responseModel) {
        return !isError(responseModel);
    }

    /**
     * A gateway error, a missing code, or any code other than SUCCESS is an error.
     */
    @Override
    @JsonIgnore
    public boolean isError() {
        // 에러 판단 기준 : 코드가 성공이 아닌 경우
        return isApiGatewayError() || ((code == null) || !code.equals(VCode.SUCCESS));
    }

    public enum VCode {
        /** Success */
        SUCCESS(1000),
        /** invalid param */
        INVALID_PARAM(2001),
        /** 파리미터 누락 */
        INVALID_PARAM_MISSING(2002),
        EXCEED_NICKNAME_LIMIT(2011),
        INVALID_NICKNAME(2012),
        DUPLICATED_UNIQUE_FIELD(2021),
        /** 서비스 사용 권한 없음 */
        NO_PERMISSION(3000),
        /** 로그인이 필요한 서비스 */
        LOGIN_REQUIRED(3001),
        /** 지원하지 않는 api */
        UNSUPPORTED_API(9000),
        /** 퍼브리쉬 포인트 할당 실패 */
        PUBLISH_POINT_ASSIGN_FAIL(9100),
        /** 유효하지 않은 channelSeq */
        INVALID_CHANNEL_SEQ(9101),
        /** 라이브 정보 등록실패 */
        REGISTER_LIVE_SCHEDULE_FAIL(9102),
        /** 녹화정보 등록 실패 */
        START_RECORDING_FAIL(9103),
        /** 데이터 없음 */
        NO_DATA_FOUND(9201),
        NO_FOLLOWSHIP(9202),
        /** Internal Error */
        INTERNAL_ERROR(9999),
        COUNTRY_RESTRICTED(9304),
        RESTRICTED_COUNTRY(9113),
        RECTRICTED_VIDEO(9114),
        /** 잘못 된 Video Seq */
        INVALID_VIDEO_SEQ(9115),
        UPCOIMG_VIDEO(9116),
        NO_RIGHT(9117),
        /** Device 제한 개수 초과 */
        EXCEED_LIMITED_DEVICES(9118),
        /** 미 등록 Device */
        NOT_REGISTERED_DEVICE(9119),
        /** 라이브 사용권한 Device 제한 개수 초과 */
        EXCEED_LIVE_LIMITED_DEVICES(9121),
        /** 정의되지 않은 코드. fromNumber에서 받은 값을 담는다. **/
        UNDEFINED_CODE(Integer.MAX_VALUE);

        public int value;

        private VCode(int value) {
            this.value = value;
        }

        /**
         * An unknown number is written into the one shared UNDEFINED_CODE constant. With 1234
         * received, UNDEFINED_CODE.value becomes 1234 until the next unknown code overwrites it.
         */
        public static VCode fromNumber(int value) {
            for (VCode code : VCode.values()) {
                if (code.value == value) {
                    return code;
                }
            }
            UNDEFINED_CODE.value = value;
            return UNDEFINED_CODE;
        }

        /**
         * Returns the number, not the name, so getCode yields values such as "1000".
         */
        @Override
        public String toString() {
            return Integer.toString(this.value);
        }
    }
}
