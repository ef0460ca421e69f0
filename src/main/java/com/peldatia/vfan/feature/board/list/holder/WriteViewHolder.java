package com.peldatia.vfan.feature.board.list.holder;

import android.view.View;

import com.peldatia.vfan.feature.board.list.base.FeedViewHolder;
import com.peldatia.vfan.feature.board.list.slice.SimpleSlice;

/**
 * "Write a post" row at the top of a feed; a tap on it reaches the list as an item click, which
 * opens the editor.
 */
public class WriteViewHolder extends FeedViewHolder<SimpleSlice> {
    public WriteViewHolder(View view) {
        super(view);
    }
}
