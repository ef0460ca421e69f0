package com.naver.vapp.model.common;

import com.squareup.moshi.Json;

/**
 * Ranking 정보 모델
 */
public class RankingModel<T>  implements ItemModel {
    /**
     * Indexes for the three percentage kinds: play, like and comment.
     */
    public static final int PLAY_PERCENT = 0;
    public static final int LIKE_PERCENT = 1;
    public static final int COMMENT_PERCENT = 2;

    public String countryCode;
    public String periodType;
    public String type; // CHANNEL, VIDEO, PREMIUM
    public String subType;
    @Json(name = "logdate")
    public String rawLogDate;
    public int contentSeq;
    public int rank;
    public double rankPoint;
    public T contentInfo; // CHANNEL, VIDEO 데이타
    public long playCount;

    public double playPercentRatio;

    public long likeCount;
    public double likePercentRatio;
    public long commentCount;

    public double channelActivateMemeberRate;

    public RankingModel() {

    }

    /**
     * Rounds to a whole number with no fraction, e.g. 42.6 becomes "43"; the default locale
     * decides the digits.
     */
    public String getChannelActivateMemberRateToString() {
        return  String.format("%.0f", channelActivateMemeberRate);
    }

    public T getContentInfo() {
        return contentInfo;
    }

    @Override
    public int getItemType() {

        // Ranks 1 to 3 get the large layout and later ranks the small one; any other type gives
        // ITEMTYPE_NO_CONTENT.
        switch(ChartType.parse(type)) {
            case VIDEO:
            case PREMIUM:

                if( rank > 3 ) {
                    return ITEMTYPE_CHART_SMALL_VIDEO;
                }
                else {
                    return ITEMTYPE_CHART_LARGE_VIDEO;
                }
            case CHANNEL:
                return ITEMTYPE_CHART_CHANNEL;
        }

        return ITEMTYPE_NO_CONTENT;

    }
}
