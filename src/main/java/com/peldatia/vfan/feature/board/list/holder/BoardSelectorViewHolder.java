package com.peldatia.vfan.feature.board.list.holder;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.naver.vapp.model.vfan.share.Board;
import com.peldatia.vfan.feature.board.list.base.FeedRecyclerAdapter;
import com.peldatia.vfan.feature.board.list.base.FeedViewHolder;
import com.peldatia.vfan.feature.board.list.slice.SimpleSlice;
import com.naver.vapp.R;

public class BoardSelectorViewHolder extends FeedViewHolder<SimpleSlice> {
    TextView productNameView;

    public BoardSelectorViewHolder(View view) {
        super(view);

        ImageView arrowImageView = (ImageView) view.findViewById(R.id.arrow_image_view);
        // The arrow is tinted grey with SRC_ATOP, so only its opaque pixels take the colour.
        arrowImageView.setColorFilter(Color.parseColor("#888888"), PorterDuff.Mode.SRC_ATOP);

        productNameView = (TextView) view.findViewById(R.id.product_name_text_view);
        // This replaces the click listener set by the base constructor, with the same behaviour.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(getAdapterPosition(), v);
                }
            }
        });
    }

    @Override
    public void bind(SimpleSlice simpleSlice) {
        super.bind(simpleSlice);
        // The title comes from the listener's board, not from the slice, and stays unchanged while
        // no listener is set.
        FeedRecyclerAdapter.FeedActionListener listener = this.listener;
        if (null != listener) {
            Board board = listener.getBoard();
            productNameView.setText(board.getTitle());
        }
    }
}
