package com.naver.vapp.vstore.common.model.search;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Wrapper for the search call; result may be null when absent.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class VStoreSearchResponse {
    public String code;
    public String message;
    public VStoreSearchModel result;
}
