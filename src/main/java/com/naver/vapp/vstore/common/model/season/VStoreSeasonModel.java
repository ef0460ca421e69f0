package com.naver.vapp.vstore.common.model.season;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.naver.vapp.vstore.common.model.common.VStoreOtherSeasonModel;
import com.naver.vapp.vstore.common.model.common.VStorePanelModel;

import java.util.List;

/**
 * One season with its panels and links to the other seasons.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class VStoreSeasonModel {
    public int seasonSeq;
    public int seasonNumber;
    public String name;
    public String image;
    public List<VStorePanelModel> panels;
    public List<VStoreOtherSeasonModel> otherSeasons;
}
