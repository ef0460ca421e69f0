package com.naver.vapp.vstore.common.model.season;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonSetter;
import com.naver.vapp.shared.util.TimeUtils;
import com.naver.vapp.model.v.common.ChannelPlusType;
import com.naver.vapp.vstore.common.model.common.VStoreStickerModel;
import com.naver.vapp.vstore.common.model.common.VStoreTabModel;

import java.util.Date;
import java.util.List;

import tv.vlive.model.Channelplus;

/**
 * Season page payload: tabs, season data, channel-plus entries and stickers.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class VStoreSeasonResultModel {
    public String code;
    public String name;
    public String image;
    public ChannelPlusType repChannelPlusType;
    public int repChannelSeq;
    public Date latestReleaseTime;
    public List<VStoreTabModel> tabs;
    public VStoreSeasonModel season;
    public List<Channelplus.Channel> channelPlus;
    public List<VStoreStickerModel> stickers;

    /**
     * Parses the date string through DateUtils rather than letting Jackson map the field.
     */
    @JsonSetter("latestReleaseTime")
    public void setLatestReleaseTime(String dateString) {
        latestReleaseTime = TimeUtils.parseDate(dateString);
    }

    /**
     * The match is case-insensitive. An unknown or null name falls back to BASIC, so the field is
     * never null once this setter runs.
     */
    @JsonSetter("repChannelPlusType")
    public void setRepChannelPlusType(String name) {
        repChannelPlusType = ChannelPlusType.BASIC;
        for (ChannelPlusType type : ChannelPlusType.values()) {
            if (type.name().equalsIgnoreCase(name)) {
                repChannelPlusType = type;
                break;
            }
        }
    }
}
