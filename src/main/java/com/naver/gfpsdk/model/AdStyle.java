package com.naver.gfpsdk.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * Style of a native ad from the waterfall response; type holds an AdStyleType code such as "BN".
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AdStyle implements Serializable {

    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
