package com.peldatia.core.sos.library.model.response;

import android.util.Log;

import com.peldatia.core.sos.library.common.RequestType;
import com.peldatia.core.sos.library.common.ResponseCode;
import com.peldatia.core.sos.library.common.SuspendedException;
import com.peldatia.core.sos.library.core.SOS;
import com.peldatia.core.sos.library.model.Result;

/**
 * 서버 응답에서 호출자가 필요로 하는 데이터만을 담고있는 Entity Class
 */
public class ResponseBody {

    private static final String TAG = ResponseBody.class.getSimpleName();

    /**
     * Starts at -1 so an unset body never matches SUCCESS and fails checkResponse.
     */
    private int responseCode = -1;
    private boolean sos = false;
    private Message message = null;


    /**
     * Throws on any code that is not acceptable for the request type and returns itself, so calls
     * can be chained after parsing.
     */
    public ResponseBody checkResponse(RequestType requestType) throws Exception {

        // The three file errors are checked before the request type, so they raise
        // SuspendedException even for chunk uploads.
        if (responseCode == ResponseCode.FILE_VALIDATION_ERROR.getCode() ||
                responseCode == ResponseCode.FILE_SIZE_LIMIT_ERROR.getCode() ||
                responseCode == ResponseCode.FILE_THUMBNAIL_CREATION_ERROR.getCode()) {
            throw new SuspendedException(responseCode, "|SUSPENDED BY SERVER|");
        }

        switch (requestType) {
            // A chunk upload also accepts CONTINUE, since more chunks may still be expected; every
            // other request type needs exactly SUCCESS.
            case CHUNK_UPLOAD: {
                if (responseCode != ResponseCode.SUCCESS.getCode() &&
                            responseCode != ResponseCode.CONTINUE.getCode()) {
                    throw new IllegalStateException("Incorrect Response Code : " + responseCode);
                }

            } break;
            default:
                if (responseCode != ResponseCode.SUCCESS.getCode()) {
                    throw new IllegalStateException("Incorrect Response Code : " + responseCode);
                }
        }

        return this;
    }

    /**
     * Acts only when the server set the sos flag; otherwise this does nothing.
     */
    public void applyDefaultGeoIpLocation() {
        if (sos) {
            Log.w(TAG, "[SOS : " + sos + "] Setting Default GeoIpLocation...");
            SOS.resetGeoIpLocation();
        }
    }

    /**
     * With no message the Result is returned empty rather than null.
     */
    public Result toResult() {

        Result result = new Result();
        if (message != null) {
            result.setId(message.getId());
            result.setUrl(message.getUrl());
        }

        return result;
    }


    public int getResponseCode() {
        return responseCode;
    }

    public Message getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return responseCode == ResponseCode.SUCCESS.getCode();
    }


    public boolean isSos() {
        return sos;
    }

    /* Setter */
    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    public void setMessage(Message message) {
        this.message = message;
    }

    public void setSos(boolean isSos) {
        this.sos = isSos;
    }

    @Override
    public String toString() {
        return ResponseBody.class.getSimpleName() +
                "[code=" + responseCode + ", sos=" + sos + ", message=" + message + "]";
    }

}
