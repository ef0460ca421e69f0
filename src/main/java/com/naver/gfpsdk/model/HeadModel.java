/*
 * A Jackson bean for the response header. Fields that are missing stay null, and unknown fields
 * are skipped.
 */
package com.naver.gfpsdk.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * Header of a waterfall response: the response format's version and its description.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class HeadModel implements Serializable {

    private String version;
    private String description;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
