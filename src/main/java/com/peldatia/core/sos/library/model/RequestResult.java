package com.peldatia.core.sos.library.model;

import com.peldatia.core.sos.library.common.RequestType;
import com.peldatia.core.sos.library.model.response.ResponseBody;

/**
 * Pairs a request type with its response body and transfer info; only the request type can be
 * changed after construction.
 */
public class RequestResult {

    private RequestType requestType;

    private ResponseBody responseBody;

    private FileDataTransferInfo fileDataTransferInfo;

    public RequestResult(RequestType requestType, ResponseBody responseBody, FileDataTransferInfo fileDataTransferInfo) {
        this.requestType = requestType;
        this.responseBody = responseBody;
        this.fileDataTransferInfo = fileDataTransferInfo;
    }

    /**
     * Needs a non-null response body; a null one makes this and isSuccessful throw
     * NullPointerException.
     */
    public Result getResult() {
        return responseBody.toResult();
    }

    /**
     * Null for JSON and URL-encoded requests, whose getTransferInfo returns null.
     */
    public FileDataTransferInfo getFileDataTransferInfo() {
        return fileDataTransferInfo;
    }

    public RequestType getRequestType() {
        return requestType;
    }

    public ResponseBody getResponseBody() {
        return responseBody;
    }

    public boolean isSuccessful() {
        return responseBody.isSuccess();
    }

    public void setRequestType(RequestType requestType) {
        this.requestType = requestType;
    }

    @Override
    public String toString() {
        return RequestResult.class.getSimpleName() + "[" +
                "requestType=" + requestType +
                ", responseBody=" + responseBody +
                ", fileDataTransferInfo=" + fileDataTransferInfo +
                "]";
    }

}
