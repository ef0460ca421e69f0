package com.peldatia.vfan.feature.board.detail;

import android.view.View;

import androidx.annotation.Nullable;

import com.peldatia.vfan.entity.board.Post;

/**
 * Callbacks that post detail view holders use to reach the hosting screen and its post.
 */
public interface PostViewHandler {
    boolean isEditable();
    void onUserClick(@Nullable Object u);
    boolean onItemLongClick(int position, View view);
    void onItemChildClick(int position, View view);
    void onItemClick(int position);
    Post getPost();

}
