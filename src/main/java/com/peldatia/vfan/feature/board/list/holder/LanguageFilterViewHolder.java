package com.peldatia.vfan.feature.board.list.holder;

import android.view.View;
import android.widget.TextView;

import com.naver.vapp.R;
import com.peldatia.vfan.feature.board.list.base.FeedViewHolder;
import com.peldatia.vfan.feature.board.list.slice.LanguageFilterSlice;

/**
 * Row showing the feed's language filter by its label; a tap reaches the list as an item click.
 */
public class LanguageFilterViewHolder extends FeedViewHolder<LanguageFilterSlice> {
    TextView filterButton;

    public LanguageFilterViewHolder(View view) {
        super(view);
        filterButton = (TextView) view.findViewById(R.id.filter_button);
    }

    @Override
    public void bind(LanguageFilterSlice slice) {
        super.bind(slice);
        filterButton.setText(slice.getLanguageFilter() != null ? slice.getLanguageFilter().label : "");
    }
}
