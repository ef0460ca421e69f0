package com.naver.gfpsdk.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * One tracking entry of a waterfall response's event tracking lists: the URL to call.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class EventTrackingUrlModel implements Serializable {

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
