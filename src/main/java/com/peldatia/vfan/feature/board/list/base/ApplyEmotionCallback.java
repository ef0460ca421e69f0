package com.peldatia.vfan.feature.board.list.base;

import com.peldatia.vfan.api.caller.ApiCallbackForUiThread;
import com.peldatia.vfan.api.entity.ApiError;
import com.peldatia.vfan.entity.board.Emotion;
import com.peldatia.vfan.entity.board.Post;
import com.peldatia.vfan.feature.board.list.slice.ReactionSlice;
import com.peldatia.vfan.helper.ToastHelper;
import com.peldatia.vfan.helper.ga.ContentEvent;
import com.peldatia.vfan.helper.ga.GAEventBuilder;
import com.naver.vapp.R;
import com.naver.vapp.VApplication;

/**
 * Result of adding a like. The reaction slice was already shown as liked, so a failure rolls it
 * back.
 */
class ApplyEmotionCallback extends ApiCallbackForUiThread<Emotion> {
    FeedBaseFragment fragment;
    Post post;
    ReactionSlice reactionSlice;
    int position;

    @Override
    public void onSuccess(Emotion result) {
        applyEmotion(result);
    }

    public void applyEmotion(Emotion result) {
        post.setEmotion(result);
        // The local count is raised by one, and the post is then refetched after success for the
        // server's values.
        post.setEmotionCount(post.getEmotionCount() + 1);
        new GAEventBuilder(VApplication.getAppContext()).setDimensionOne(fragment.channel.getChannelSeq())
                .setDimensionThree(post.getPostId())
                .setDimensionTwo(fragment.getBoardType() == 0 ? fragment.channel.getChannelName() : null)
                .setContentEvent(ContentEvent.LIKE)
                .send();
    }

    @Override
    public void onError(ApiError error) {
        ToastHelper.show(R.string.vfan_post_like_failure, 0);
        reactionSlice.setHasEmotion(false);
        // Undoes the optimistic +1 on the slice and redraws that row.
        reactionSlice.setEmotionCount(reactionSlice.getEmotionCount() - 1);
        FeedBaseFragment.notifyItemChangedOf(fragment, position);
    }

    @Override
    public void onPostExecute(boolean success) {
        if (success)
            FeedBaseFragment.fetchPostOf(fragment, post.getPostId());
    }
}
