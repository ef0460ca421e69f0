/*
 * Writes the slice's post count as plain decimal text into the post_count view and adds no tap or
 * recycle handling of its own.
 */
package com.peldatia.vfan.feature.board.list.holder;

import android.view.View;
import android.widget.TextView;

import com.naver.vapp.R;
import com.peldatia.vfan.feature.board.list.base.FeedViewHolder;
import com.peldatia.vfan.feature.board.list.slice.PostCountSlice;

/**
 * Row with the number of posts of the board.
 */
public class PostCountViewHolder extends FeedViewHolder<PostCountSlice> {
    TextView countView;

    public PostCountViewHolder(View view) {
        super(view);
        countView = (TextView) view.findViewById(R.id.post_count);
    }

    @Override
    public void bind(PostCountSlice slice) {
        super.bind(slice);
        // String.valueOf gives the raw number, so 1234 shows as "1234" with no grouping.
        countView.setText(String.valueOf(slice.getPostCount()));
    }
}
