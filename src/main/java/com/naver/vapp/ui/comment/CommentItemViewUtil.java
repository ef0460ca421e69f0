package com.naver.vapp.ui.comment;

import android.view.View;
import android.view.ViewGroup;

import com.naver.vapp.model.v.comment.CommentModel;
import com.naver.vapp.ui.widget.LoadMoreView;

/**
 * Builds or reuses list rows; a convert view is reused only if it matches the wanted type.
 */
public class CommentItemViewUtil {
    /**
     * Load More view 를 받음. null 이면 새로 만든다.
     */
    public static View bindLoadMoreView(View itemView, final ViewGroup container, LoadMoreView.LoadMoreState state, LoadMoreView.OnLoadMoreListener
            loadMoreListener) {
        // Listener and text color are set only when the view is created, so a reused view keeps
        // its first listener.
        if (itemView == null) {
            itemView = new LoadMoreView(container.getContext());
            ((LoadMoreView) itemView).setOnLoadMoreListener(loadMoreListener);
            ((LoadMoreView) itemView).setTextColor(0xFF000000);
        }

        ((LoadMoreView) itemView).setState(state);
        // An idle load-more row asks for more data as soon as it is bound, so showing it is what
        // triggers the load.
        if (state == LoadMoreView.LoadMoreState.IDLE) {
            ((LoadMoreView) itemView).requestLoadMore();
        }

        return itemView;
    }

    public static View bindSendingView(final CommentViewType viewType, final CommentModel comment, View itemView, final ViewGroup container, final
    boolean isCeleb, final boolean channelPlusTalk, final CommentListAdapter.OnCommentClickListener listener) {
        // A recycled view of another comment view type is dropped and rebuilt, since its layout
        // does not match.
        if (itemView == null || ((CommentItemView) itemView).getCommentViewType() != viewType) {
            if (viewType.isPortraitOrLandscape()) {
                itemView = new VideoCommentItemView(container, viewType);
            } else {
                // State is set before bind so that bind sees SENDING and onStateChanged has
                // already run.
                itemView = new CommentSendingItemView(container, viewType, channelPlusTalk);
            }
        }

        ((CommentItemView) itemView).setState(CommentItemView.State.SENDING);
        ((CommentItemView) itemView).setOnCommentClickListener(listener);
        ((CommentItemView) itemView).bind(comment, isCeleb);

        return itemView;
    }

    public static View bindCommentView(final CommentViewType viewType, final CommentModel comment, View itemView, final ViewGroup container, final
    boolean isCeleb, final boolean channelPlusTalk, final CommentListAdapter.OnCommentClickListener listener) {

        if (itemView == null || ((CommentItemView) itemView).getCommentViewType() != viewType) {
            if (viewType.isPortraitOrLandscape()) {
                itemView = new VideoCommentItemView(container, viewType);
            } else {
                // Same reuse rule as the sending row; channelPlusTalk is set again on reuse
                // because the constructor only sets it on creation.
                itemView = new VTalkCommentItemView(container, viewType, channelPlusTalk);
            }
        }

        ((CommentItemView) itemView).setState(CommentItemView.State.NORMAL);
        ((CommentItemView) itemView).setOnCommentClickListener(listener);
        ((CommentItemView) itemView).setChannelPlusTalk(channelPlusTalk);
        ((CommentItemView) itemView).bind(comment, isCeleb);

        return itemView;
    }
}
