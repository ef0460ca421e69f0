package com.naver.vapp.vstore.common.model.common;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Name and sequence of a store; unknown fields are ignored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class VStoreVStoreListModel {
    public String name;
    public int vstoreSeq;
}
