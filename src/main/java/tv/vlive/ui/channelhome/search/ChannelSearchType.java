package tv.vlive.ui.channelhome.search;

import android.content.Context;

import androidx.annotation.Keep;

import com.naver.vapp.R;

import com.naver.vapp.shared.analytics.google.GA;

@Keep
public enum ChannelSearchType {
    ONAIR_DESC,
    ONAIR_ASC,
    BY_YEAR,
    PLAY,
    LIKE,
    COMMENT,
    V_EXCLUSIVE,
    FANSHIP,
    VLIVE_PLUS;

    /**
     * This maps the search type to the analytics browse category. Any unmatched value reports
     * Unknown.
     */
    public GA.BrowseVideoType convertGABrowseVideoType() {
        GA.BrowseVideoType type = GA.BrowseVideoType.Unknown;
        switch (this) {
        case ONAIR_DESC:
            type = GA.BrowseVideoType.Newest;
            break;
        case ONAIR_ASC:
            type = GA.BrowseVideoType.Oldest;
            break;
        case BY_YEAR:
            type = GA.BrowseVideoType.ByYear;
            break;
        case PLAY:
            type = GA.BrowseVideoType.MostViews;
            break;
        case LIKE:
            type = GA.BrowseVideoType.MostLikes;
            break;
        case COMMENT:
            type = GA.BrowseVideoType.MostComments;
            break;
        case V_EXCLUSIVE:
            type = GA.BrowseVideoType.VexclusiveLive;
            break;
        case FANSHIP:
            type = GA.BrowseVideoType.Channelplus;
            break;
        case VLIVE_PLUS:
            type = GA.BrowseVideoType.Vliveplus;
            break;
        default:
            break;
        }
        return type;
    }

    /**
     * The result is the subtitle text shown above the results; an unmatched value yields an empty
     * string.
     */
    public String getLabel(Context context) {
        String label = "";
        switch (this) {
        case ONAIR_DESC:
            label = context.getString(R.string.s_ch_browse_newest);
            break;
        case ONAIR_ASC:
            label = context.getString(R.string.s_ch_browse_oldest);
            break;
        case BY_YEAR:
            label = context.getString(R.string.s_ch_browse_byyear);
            break;
        case PLAY:
            label = context.getString(R.string.s_ch_browse_watch);
            break;
        case LIKE:
            label = context.getString(R.string.s_ch_browse_likes);
            break;
        case COMMENT:
            label = context.getString(R.string.s_ch_browse_comments);
            break;
        case V_EXCLUSIVE:
            label = context.getString(R.string.s_ch_browse_exclusive);
            break;
        case FANSHIP:
            label = context.getString(R.string.fanship);
            break;
        case VLIVE_PLUS:
            label = context.getString(R.string.premium);
            break;
        default:
            break;
        }
        return label;
    }
}
