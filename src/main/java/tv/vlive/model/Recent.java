package tv.vlive.model;

import com.naver.vapp.model.v.common.ChannelModel;
import com.naver.vapp.model.v.common.TagModel;
import com.naver.vapp.model.v.common.VideoModel;
import com.naver.vapp.model.v2.chart.RankingModel;

import java.util.List;

import com.naver.vapp.shared.annotation.Unused;

/**
 * Aggregated home data: banners, rankings and video lists.
 */
public class Recent {
    public static class TagList {
        public List<TagModel> fixedTagList;
        public List<TagModel> trendTagList;
    }

    /**
     * Each of these lists may be null when the response omits it.
     */
    public List<EventBanner> eventBannerList;
    public List<RankingModel<ChannelModel>> channelRankingList;
    public List<RankingModel<VideoModel>> videoRankingList;
    public List<VideoModel> pickedVideoList;
    public List<VideoModel> videoList;
    public List<VideoModel> hotLiveList;
    @Unused
    public TagList tagList;
}
