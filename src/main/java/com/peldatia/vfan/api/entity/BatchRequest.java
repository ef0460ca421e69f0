package com.peldatia.vfan.api.entity;

import java.util.HashMap;
import java.util.Map;

/**
 * One call inside a batch request: its URL relative to the batch base, method, headers and body,
 * written as one element of the batch JSON array.
 */
public class BatchRequest {
    private String url;
    private String method;
    private Map<String, String> headers;
    private String body;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public void addHeader(String name, String value) {
        if (headers == null) {
            headers = new HashMap<>();
        }
        headers.put(name, value);
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }
}
