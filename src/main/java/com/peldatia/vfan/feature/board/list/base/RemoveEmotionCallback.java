package com.peldatia.vfan.feature.board.list.base;

import com.peldatia.vfan.api.caller.ApiCallbackForUiThread;
import com.peldatia.vfan.api.entity.ApiError;
import com.peldatia.vfan.entity.board.Post;
import com.peldatia.vfan.feature.board.list.slice.ReactionSlice;
import com.peldatia.vfan.helper.ToastHelper;
import com.naver.vapp.R;

/**
 * Result of removing a like. The slice was already shown as unliked, so a failure rolls it back.
 */
class RemoveEmotionCallback extends ApiCallbackForUiThread<Void> {
    FeedBaseFragment fragment;
    Post post;
    ReactionSlice reactionSlice;
    int position;

    @Override
    public void onSuccess(Void result) {
        removeEmotion(result);
    }

    public void removeEmotion(Void result) {
        post.setEmotion(null);
        post.setEmotionCount(post.getEmotionCount() - 1);
    }

    @Override
    public void onError(ApiError error) {
        ToastHelper.show(R.string.vfan_post_like_failure, 0);
        reactionSlice.setHasEmotion(true);
        // Undoes the optimistic -1 on the slice and redraws that row.
        reactionSlice.setEmotionCount(reactionSlice.getEmotionCount() + 1);
        FeedBaseFragment.notifyItemChangedOf(fragment, position);
    }

    @Override
    public void onPostExecute(boolean success) {
        if (success)
            FeedBaseFragment.fetchPostOf(fragment, post.getPostId());
    }
}
