/*
 * Holds one api call's outcome, fixed at construction: api type, request url, raw body, error code
 * and description, and the parsed values. A failure built with the four-argument constructor gets
 * an empty map, so getResponse is not null there.
 */
package com.nhn.android.neoid.data;

import java.util.HashMap;
import java.util.Map;

/** Result of a NeoId api call, handed to NeoIdHandler.run. */
public class NeoIdApiResponse {
    private final NeoIdApiType apiType;
    private final String url;
    private final String content;
    private final NeoIdErrorCode errorCode;
    private final String errorDesc;
    private final Map<String, Object> response;

    /** A failed call: no parsed values, the error's own description. */
    public NeoIdApiResponse(NeoIdApiType apiType, String url, String content, NeoIdErrorCode errorCode) {
        // The description follows the code: CLIENT_ERROR_CONNECTION_ERROR gives "network
        // unavailable", and a null code gives a null description.
        this(apiType, url, content, errorCode, errorCode == null ? null : errorCode.getDesc(), new HashMap<String, Object>());
    }

    public NeoIdApiResponse(NeoIdApiType apiType, String url, String content, NeoIdErrorCode errorCode,
                            String errorDesc, Map<String, Object> response) {
        this.apiType = apiType;
        this.url = url;
        this.content = content;
        this.errorCode = errorCode;
        this.errorDesc = errorDesc;
        // The map is stored as passed, not copied, so later changes by the caller show through
        // getResponse.
        this.response = response;
    }

    public NeoIdApiType getApiType() {
        return apiType;
    }

    public String getUrl() {
        return url;
    }

    public String getContent() {
        return content;
    }

    public NeoIdErrorCode getErrorCode() {
        return errorCode;
    }

    public String getErrorDesc() {
        return errorDesc;
    }

    /** The values of the response body, by key (strings as sent). */
    public Map<String, Object> getResponse() {
        return response;
    }

    @Override
    public String toString() {
        // Url and content are left out, so the raw body is not printed.
        return "NeoIdApiResponse{apiType=" + apiType + ", errorCode=" + errorCode + ", errorDesc=" + errorDesc + ", response=" + response + "}";
    }
}
