package com.peldatia.vfan.feature.board.list.holder;

import android.view.View;
import android.widget.TextView;

import com.peldatia.vfan.feature.board.list.base.FeedViewHolder;
import com.peldatia.vfan.feature.board.list.slice.EmptySlice;
import com.naver.vapp.R;

public class EmptyViewHolder extends FeedViewHolder<EmptySlice> {

    TextView guideTextView;

    public EmptyViewHolder(View view) {
        super(view);
        guideTextView = (TextView) view.findViewById(R.id.guide_text_view);
    }

    @Override
    public void bind(EmptySlice emptySlice) {
        // Only the guide text changes between binds.
        guideTextView.setText(emptySlice.getGuideText());
    }
}
