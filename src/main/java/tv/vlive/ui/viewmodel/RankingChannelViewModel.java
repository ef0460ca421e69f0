package tv.vlive.ui.viewmodel;

import com.naver.support.presenteradapter.ViewModel;
import com.naver.vapp.R;
import com.naver.vapp.model.v.common.ChannelModel;
import com.naver.vapp.model.v2.chart.RankingModel;

import tv.vlive.ui.channelhome.ChannelHome;
import tv.vlive.ui.home.bo.ChannelBO;
import tv.vlive.ui.home.navigation.Screen;

/**
 * Row in the channel ranking chart.
 */
public class RankingChannelViewModel extends ViewModel<RankingModel<ChannelModel>> {
    public String getProfileImageUrl() {
        return model.contentInfo.getProfileImg();
    }

    public String getName() {
        return model.contentInfo.getName();
    }

    public String getChannelInfo() {
        return ChannelBO.formatFanCountLabel(context, model.contentInfo);
    }

    public int getRank() {
        return model.rank;
    }

    public int[] getRatios() {
        return model.ratios;
    }

    /**
     * The rate string is followed by a percent sign.
     */
    public String getActivateRateText() {
        return getString(R.string.count_visit) + " " +
                model.getChannelActivateMemberRateToString() + "%";
    }

    /**
     * Opens the channel home, tagging "RankingChannel" as the entry source.
     */
    public void execute() {
        Screen.ChannelHome.pushWithBundle(getContext(),
                ChannelHome.createArguments(model.contentInfo.getChannelSeq(), "RankingChannel"));
    }
}
