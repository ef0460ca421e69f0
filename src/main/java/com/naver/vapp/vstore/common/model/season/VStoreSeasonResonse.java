package com.naver.vapp.vstore.common.model.season;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Wrapper for the season call.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class VStoreSeasonResonse {
    public String code;
    public String message;
    public VStoreSeasonResultModel result;
}
