package com.naver.vapp.vstore.common.model.newrelease;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonSetter;
import com.naver.vapp.shared.util.TimeUtils;

import java.util.Date;

@JsonIgnoreProperties(ignoreUnknown = true)
public class VStoreNewReleaseModel {

    public Date latestReleaseTime;

    /**
     * Routes the raw string through DateUtils, so the field holds whatever that parser returns for
     * a malformed or missing value.
     */
    @JsonSetter("latestReleaseTime")
    public void setLatestReleaseTime(String dateString) {
        latestReleaseTime = TimeUtils.parseDate(dateString);
    }
}
