package com.naver.vapp.model.v;

import android.text.TextUtils;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.naver.vapp.model.common.JsonModel;

import java.io.IOException;

/**
 * JSON의 형태가 VApi proxy 공통 포맷이 아니라, 일정 에러를 제외하고는 유효성 판단 기준이 없는
 * 응답 형태에 대한 모델.
 * <p>
 * JSON의 rtn_cd와 rtn_msg를 code와 message로 사용한다.
 */
public class VAuthRawModel extends VResponseModel {

    private static final String JSON_RTN_CD = "rtn_cd";
    private static final String JSON_RTN_MSG = "rtn_msg";

    @Override
    public boolean isValidContent() {
        // 특별한 유효성 판단 기준 없음.
        // 특정 API별로 별도로 확장할 때 사용한다.
        return super.isValidContent();
    }

    /**
     * The error decision rests on rtn_msg alone: a missing message or any value other than
     * "success", case ignored, is an error whatever rtn_cd says.
     */
    @Override
    public boolean isError() {
        // 에러 판단 기준 : rtn_msg가 success가 아닌 경우
        return message == null || !"success".equalsIgnoreCase(message);
    }

    @Override
    public void loadJson(JsonParser parser) throws IOException {
        if (parser == null) {
            return;
        }

        // Reads only flat fields of one object; any nested value is skipped whole by
        // ignoreUnknownField.
        while (parser.nextToken() != JsonToken.END_OBJECT) {
            String key = parser.getCurrentName();
            if (TextUtils.isEmpty(key)) {
                continue;
            }
            // Moves onto the value, so each branch reads the token that belongs to this key.
            JsonToken jToken = parser.nextToken();

            // code
            if (JSON_RTN_CD.equals(key)) {
                // A non-integer rtn_cd is not kept; it falls to the skip at the end of the loop.
                if (jToken == JsonToken.VALUE_NUMBER_INT) {
                    code = VCode.fromNumber(parser.getIntValue());
                    continue;
                }
            }

            // message
            else if (JSON_RTN_MSG.equals(key)) {
                // A non-string rtn_msg, such as null, is skipped and message stays null, which
                // isError counts as an error.
                if (jToken == JsonToken.VALUE_STRING) {
                    message = parser.getText();
                    continue;
                }
            }

            else if (handleApiGateWayError(key, jToken, parser)) {
                continue;
            }
            JsonModel.ignoreUnknownField(parser, jToken);
        }
    }
}
