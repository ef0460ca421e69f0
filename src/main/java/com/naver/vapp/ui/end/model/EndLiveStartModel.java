package com.naver.vapp.ui.end.model;

import android.text.TextUtils;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.naver.vapp.model.common.JsonModel;
import com.naver.vapp.model.v.VResponseModel;

import java.io.IOException;

/**
 * Response for starting a live broadcast. Integer fields stay 0 and strings stay null when missing
 * or of the wrong JSON type.
 */
public class EndLiveStartModel extends VResponseModel {

    private static final String JSON_VIDEO_SEQ = "videoSeq";
    private static final String JSON_REHEARSAL_SEQ = "rehearsalSeq";
    private static final String JSON_PUBLISH_URL = "publishUrl";
    private static final String JSON_LOGIN_ID = "loginId";
    private static final String JSON_LOGIN_PASSWD = "loginPasswd";
    public int videoSeq;
    public int rehearsalSeq;
    public String publishUrl;
    public String loginId;
    public String loginPasswd;

    @Override
    public void parseObjectResult(JsonParser jp) throws IOException {
        if (jp == null) {
            return;
        }
        // Fields must have the expected token type to be stored; anything else is skipped through
        // ignoreUnknownField.
        while (jp.nextToken() != JsonToken.END_OBJECT) {
            String fieldname = jp.getCurrentName();
            if (TextUtils.isEmpty(fieldname)) {
                continue;
            }
            JsonToken jsonToken = jp.nextToken();
            if (JSON_VIDEO_SEQ.equals(fieldname)) {
                if (jsonToken == JsonToken.VALUE_NUMBER_INT) {
                    videoSeq = jp.getIntValue();
                    continue;
                }
            } else if (JSON_REHEARSAL_SEQ.equals(fieldname)) {
                if (jsonToken == JsonToken.VALUE_NUMBER_INT) {
                    rehearsalSeq = jp.getIntValue();
                    continue;
                }
            } else if (JSON_PUBLISH_URL.equals(fieldname)) {
                if (jsonToken == JsonToken.VALUE_STRING) {
                    publishUrl = jp.getText();
                    continue;
                }
            } else if (JSON_LOGIN_ID.equals(fieldname)) {
                if (jsonToken == JsonToken.VALUE_STRING) {
                    loginId = jp.getText();
                    continue;
                }
            } else if (JSON_LOGIN_PASSWD.equals(fieldname)) {
                if (jsonToken == JsonToken.VALUE_STRING) {
                    loginPasswd = jp.getText();
                    continue;
                }
            }
            JsonModel.ignoreUnknownField(jp, jsonToken);
        }
    }

    @Override
    public String toString() {
        // This string includes the login password, so any log that prints the model shows it.
        return "videoSeq:" + videoSeq + "\npublishUrl:" + publishUrl + "\nloginId:" + loginId + "\nloginPasswd:" + loginPasswd;
    }
}
