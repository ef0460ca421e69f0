package com.peldatia.vfan.feature.board.list.holder;

import android.view.View;
import android.widget.TextView;

import com.naver.vapp.R;
import com.peldatia.vfan.feature.board.list.base.FeedViewHolder;
import com.peldatia.vfan.feature.board.list.slice.TranslateSlice;

/**
 * "See translation" row of a feed post; a tap reaches the list as an item click of the translate
 * view, which opens the post translated.
 */
public class TranslateViewHolder extends FeedViewHolder<TranslateSlice> {
    TextView translateTextView;

    public TranslateViewHolder(View view) {
        super(view);
        translateTextView = (TextView) view.findViewById(R.id.translate);
        translateTextView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(getAdapterPosition(), v);
            }
        });
    }

    @Override
    public void bind(TranslateSlice slice) {
        super.bind(slice);
        translateTextView.setVisibility(slice.isTranslatable() ? View.VISIBLE : View.GONE);
        translateTextView.setText(slice.isTranslated() ? R.string.vfan_post_body_view_origin : R.string.vfan_post_body_view_translate);
    }
}
