package com.naver.vapp.ui.channeltab.channelhome.chat.etc;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.naver.vapp.model.comment.CommentModel;

public class CommentItemViewUtil {

    /**
     * convertView is reused when given and must be a CommentItemView. The state is reset to NORMAL
     * before binding, because reused views keep their last state.
     */
    public static View createCommentItemView(CommentModel item, View convertView, ViewGroup parent, boolean isCeleb, boolean channelPlusTalk, CommentListAdapter.OnCommentClickListener listener) {
        if (convertView == null) {
            convertView = new VTalkCommentItemView(parent, channelPlusTalk, isCeleb);
        }
        CommentItemView commentView = (CommentItemView) convertView;
        commentView.setState(CommentItemView.State.NORMAL);
        commentView.setOnCommentClickListener(listener);

        commentView.setCommentModel(item);
        return convertView;
    }

    /**
     * Same reuse rule as above, with the state forced to SENDING.
     */
    public static View createSendingCommentItemView(CommentModel commentModel, View convertView, ViewGroup parent, boolean isCeleb, boolean channelPlusTalk, CommentListAdapter.OnCommentClickListener listener) {
        if (convertView == null) {
            convertView = new CommentSendingItemView(parent, channelPlusTalk, isCeleb);
        }
        CommentItemView commentView = (CommentItemView) convertView;
        commentView.setState(CommentItemView.State.SENDING);
        commentView.setOnCommentClickListener(listener);
        commentView.setCommentModel(commentModel);
        return convertView;
    }

    /**
     * The listener and text color are set only when the view is created, so a reused view keeps
     * its first listener. An IDLE state triggers a load request on every bind.
     */
    public static View createLoadMoreView(View convertView, final ViewGroup parent, LoadMoreView.LoadMoreState loadMoreState, LoadMoreView.OnLoadMoreListener onLoadMoreListener) {
        if (convertView == null) {
            LoadMoreView loadMoreView = new LoadMoreView(parent.getContext());
            convertView = loadMoreView;

            loadMoreView.setOnLoadMoreListener(onLoadMoreListener);
            loadMoreView.setTextColor(Color.BLACK);
        }

        LoadMoreView loadMoreView = (LoadMoreView) convertView;
        loadMoreView.setState(loadMoreState);

        if (loadMoreState == LoadMoreView.LoadMoreState.IDLE) {
            loadMoreView.requestLoadMore();
        }

        return convertView;
    }
}
