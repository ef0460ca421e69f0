package com.naver.vapp.vstore.common.model.common;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.naver.vapp.vstore.common.constant.VStoreTabCode;

/**
 * The code is parsed through VStoreTabCode's JsonProperty names, so a plain "ALL" value is not
 * matched.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class VStoreTabModel {
    public String name;
    public VStoreTabCode code;
}
