package com.naver.vapp.shared.api.exception;

import com.naver.vapp.shared.api.VApi;

public class VStoreApiException extends ServiceException {
    public final VApi.StoreResponse response;

    public VStoreApiException(int code, String message) {
        // Builds a StoreResponse from the code and message so getCode() and response.status read
        // the same way for both constructors.
        super(3, message, null);
        this.response = new VApi.StoreResponse();
        VApi.StoreResponse.Status status = new VApi.StoreResponse.Status();
        this.response.status = status;
        VApi.StoreResponse storeResponse = this.response;
        storeResponse.status.code = code;
        storeResponse.status.message = message;
    }

    public int getCode() {
        try {
            return this.response.status.code;
        } catch (Exception e) {
            return Integer.MAX_VALUE;
        }
    }

    public VStoreApiException(VApi.StoreResponse storeResponse) {
        // The storeResponse must have a non-null status; the message is read from it before the
        // field is assigned.
        super(3, storeResponse.status.message, null);
        this.response = storeResponse;
    }
}
