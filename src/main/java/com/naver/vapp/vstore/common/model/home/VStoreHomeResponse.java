package com.naver.vapp.vstore.common.model.home;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Wrapper for the home call; result is null when the payload has no result key.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class VStoreHomeResponse {
    public String code;
    public String message;
    public VStoreHomeModel result;
}
