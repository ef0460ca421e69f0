package com.naver.vapp.ui.globaltab.discover;

import android.content.Context;

import com.naver.support.presenteradapter.ViewModel;
import com.naver.vapp.R;
import com.naver.vapp.base.uke.viewmodel.OnRankingChannelItemClickListener;
import com.naver.vapp.model.ChannelModel;
import com.naver.vapp.model.common.RankingModel;
import com.naver.vapp.shared.extension.ChannelCode;

import java.text.NumberFormat;

/**
 * Exposes one ranked channel entry for the list layout, with click handling.
 */
@SuppressWarnings("ConstantConditions")
public class RankingChannelViewModel extends ViewModel<RankingModel<ChannelModel>> {

    private OnRankingChannelItemClickListener clickListener;

    public RankingChannelViewModel() {
    }

    public void onItemClick() {
        ChannelCode companion = ChannelCode.INSTANCE;
        // A click is passed on only when the channel sequence converts to a channel code and a
        // listener is set.
        String channelCode = companion.toChannelCode(model.contentInfo.getChannelSeq());
        if (clickListener != null && channelCode != null) {
            clickListener.onItemClick(new DiscoverClickEvent.ChannelClickEvent(channelCode));
        }
    }

    public String getChannelName4() {
        return model.contentInfo.getChannelName();
    }

    public String getFanCountText(Context context) {
        // The fan count is formatted with the default locale's grouping, for example 12345 becomes
        // "12,345" in English locales.
        return NumberFormat.getInstance().format(model.contentInfo.getFanCount()) + " " + context.getString(R.string.Il);
    }

    public String getProfileImageUrl() {
        return model.contentInfo.getProfileImg();
    }

    public String getName() {
        return model.contentInfo.getName();
    }

    public int getRank() {
        return model.rank;
    }

    public int[] getRankDigits() {
        return RankingModelExKt.getRatio(model);
    }

    public String getActivateRateText() {
        return getString(R.string.yd) + " "
               + model.getChannelActivateMemberRateToString() + "%"
                ;
    }

    public void setItemClickListener(OnRankingChannelItemClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
