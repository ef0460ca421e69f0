package com.peldatia.vfan.feature.board.detail.holder;

import android.view.View;

import com.peldatia.vfan.feature.board.detail.PostViewHandler;

/**
 * Forwards a click to the handler of the held holder together with its current adapter position; a
 * null handler is ignored.
 */
class VideoViewHolder$1 implements android.view.View.OnClickListener {


    VideoViewHolder holder;

    @Override
    public void onClick(View view) {
        PostViewHandler handler = holder.handler;
        if (handler != null) {
            handler.onItemChildClick(holder.getAdapterPosition(), view);
        }
    }
}
