package com.peldatia.vfan.feature.board.list.holder;

import android.view.View;

import com.naver.vapp.shared.VfanPreferences;
import com.peldatia.vfan.feature.board.list.base.FeedViewHolder;
import com.peldatia.vfan.feature.board.list.slice.SimpleSlice;
import com.naver.vapp.R;

@Deprecated
public class ChannelProfileHolder extends FeedViewHolder<SimpleSlice>{

    View dummyBannerView;

    public ChannelProfileHolder(View view) {
        super(view);
        dummyBannerView = view.findViewById(R.id.dummy_banner_view);
    }

    @Override
    public void bind(SimpleSlice simpleSlice) {
        // Banner visibility is read from preferences on every bind, not from the slice.
        dummyBannerView.setVisibility(VfanPreferences.getInstance().isDummyBannerEnabled() ? View.VISIBLE : View.GONE);
    }
}
