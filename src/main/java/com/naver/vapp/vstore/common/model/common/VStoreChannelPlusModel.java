package com.naver.vapp.vstore.common.model.common;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.naver.vapp.vstore.common.model.card.VStoreCardModel;

/**
 * Unknown JSON fields are ignored, so new server fields do not break parsing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class VStoreChannelPlusModel extends VStoreCardModel {
    public int channelSeq;
    public String coverImg;
    public String profileImg;
    public String name;
}
