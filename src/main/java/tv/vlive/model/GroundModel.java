package tv.vlive.model;

import com.naver.vapp.model.v.common.ChannelModel;
import com.naver.vapp.model.v.common.VideoModel;
import com.naver.vapp.model.v2.chart.ChartVideoModel;
import com.naver.vapp.model.v2.chart.RankingModel;

import java.util.List;

/**
 * Ground screen data; any list may be null when the server leaves it out.
 */
public class GroundModel {
    public List<EventBanner> bannerList;
    public List<VideoModel> localLiveList;
    public List<RankingModel<ChartVideoModel>> globalRankingList;
    public List<RankingModel<VideoModel>> localRankingList;
    public List<RankingModel<ChannelModel>> grounderRankingList;

    /**
     * No-argument constructor used by deserialization.
     */
    public GroundModel() {
    }
}
