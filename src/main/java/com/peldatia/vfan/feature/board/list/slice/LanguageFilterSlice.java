package com.peldatia.vfan.feature.board.list.slice;

import android.os.Parcel;

import com.peldatia.vfan.entity.Channel;
import com.peldatia.vfan.feature.board.list.FeedViewType;
import com.peldatia.vfan.feature.board.list.PostKeyGenerator;

import tv.vlive.model.LanguageFilter;

/**
 * A feed row holding the language filter for a channel, plus the selected filter index.
 */
public class LanguageFilterSlice implements FeedUsable {

    /**
     * Only the channel is parcelled. The language filter comes back null and selectedIndex comes
     * back 0 after rebuilding.
     */
    private LanguageFilter languageFilter;
    private Channel channel;
    /**
     * Index 0 is the default selection.
     */
    private int selectedIndex = 0;

    protected LanguageFilterSlice(Parcel in) {
        channel = in.readParcelable(Channel.class.getClassLoader());
    }

    public static final Creator<LanguageFilterSlice> CREATOR = new Creator<LanguageFilterSlice>() {
        @Override
        public LanguageFilterSlice createFromParcel(Parcel in) {
            return new LanguageFilterSlice(in);
        }

        @Override
        public LanguageFilterSlice[] newArray(int size) {
            return new LanguageFilterSlice[size];
        }
    };

    public Channel getChannel() {
        return channel;
    }

    public LanguageFilter getLanguageFilter() {
        return languageFilter;
    }

    /**
     * Only one row of this type is in a list, so the key comes from its view type.
     */
    @Override
    public int getKey() {
        return PostKeyGenerator.hashKey(getViewType().name());
    }

    @Override
    public FeedViewType getViewType() {
        return FeedViewType.LANGUAGE_FILTER;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(getChannel(), flags);
    }
}
