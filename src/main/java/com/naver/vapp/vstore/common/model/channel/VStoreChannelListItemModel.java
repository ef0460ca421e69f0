package com.naver.vapp.vstore.common.model.channel;

import com.fasterxml.jackson.annotation.JsonSetter;
import com.naver.vapp.shared.util.TimeUtils;
import com.naver.vapp.vstore.common.constant.VStoreBadge;

import java.util.Date;
import java.util.List;

public class VStoreChannelListItemModel {
    public List<VStoreBadge> badge;
    public String image;
    public String name;
    public int vstoreSeq;
    public Date latestReleaseTime;

    /**
     * Dates arrive as strings and are converted with DateUtils.parseDate instead of Jackson's own
     * date handling.
     */
    @JsonSetter("latestReleaseTime")
    public void setLatestReleaseTime(String latestReleaseTime) {
        this.latestReleaseTime = TimeUtils.parseDate(latestReleaseTime);
    }
}
