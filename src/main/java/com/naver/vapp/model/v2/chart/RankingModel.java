package com.naver.vapp.model.v2.chart;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonSetter;
import com.google.gson.annotations.JsonAdapter;
import com.naver.vapp.model.v.common.BaseItemModel;
import com.naver.vapp.utils.TimeUtils;

import com.naver.vapp.model.common.ChartType;
import tv.vlive.util.gson.RankingModelTypeAdapterFactory;

/**
 * Gson reads this class through RankingModelTypeAdapterFactory, while the JsonSetter methods serve
 * Jackson.
 */
@JsonAdapter(RankingModelTypeAdapterFactory.class)
public class RankingModel<T> extends BaseItemModel {

    public static final int PLAY_PERCENT = 0;
    public static final int LIKE_PERCENT = 1;
    public static final int COMMENT_PERCENT = 2;
    public long commentCount;
    public String countryCode;
    public int contentSeq;
    public double rankPoint;
    public double sumOfRatio;
    public long likeCount;
    public double channelActivateMemeberRate;
    public String periodType;
    public long playCount;
    public int rank;
    public String type;
    public String subType;
    public String logdate;

    public T contentInfo;

    /**
     * Play and like ratios, indexed by PLAY_PERCENT and LIKE_PERCENT; both start at 1 so an absent
     * value still has a nonzero share.
     */
    public int[] ratios = new int[]{1, 1};

    @JsonSetter("playPercentRatio")
    public void setPlayPercentRatio(double ratio) {
        // sumOfRatio keeps the raw values, while ratios holds the rounded values clamped to at
        // least 1.
        sumOfRatio += ratio;
        // Rounds and clamps to at least 1; for example 0.3 becomes 1 and 62.6 becomes 63.
        int percent = (int) Math.max(1, Math.round(ratio));
        ratios[PLAY_PERCENT] = percent;
        adjustRatio();
    }

    @JsonSetter("likePercentRatio")
    public void setLikePercentRatio(double ratio) {
        sumOfRatio += ratio;
        int percent = (int) Math.max(1, Math.round(ratio));
        ratios[LIKE_PERCENT] = percent;
        adjustRatio();
    }

    /**
     * The item type follows the chart type, and video and premium rows in the top three get their
     * own type.
     */
    @Override
    @JsonIgnore
    public int getItemType() {
        ChartType type = ChartType.parse(this.type);
        switch (type) {
            case CHANNEL:
                return 11;
            case VIDEO:
            case PREMIUM:
                return rank > 3 ? 10 : 9;
            default:
                return 8;
        }
    }

    public T getContentInfo() {
        return contentInfo;
    }

    /**
     * The raw server string is replaced by a localized form when it is set.
     */
    @JsonSetter("logdate")
    public void setLogdate(String logdate) {
        this.logdate = TimeUtils.formatLocalizedDateTime(logdate);
    }

    // Trims the largest ratio so that the play and like ratios add up to at most 100
    private void adjustRatio() {
        // Example: 63 and 40 sum to 103, so 3 comes off the 63, giving 60 and 40. When the two are
        // equal, the first index is the one trimmed.
        int sum = ratios[0] + ratios[1];
        int overPercent = sum - 100;
        if (overPercent > 0) {
            int maxRatio = 0;
            int maxIndex = 0;
            for (int i = 0; i < ratios.length; i++) {
                if (maxRatio < ratios[i]) {
                    maxRatio = ratios[i];
                    maxIndex = i;
                }
            }
            ratios[maxIndex] -= overPercent;
        }
    }

    @JsonIgnore
    public String getChannelActivateMemberRateToString() {
        return String.format("%.0f", channelActivateMemeberRate);
    }
}
