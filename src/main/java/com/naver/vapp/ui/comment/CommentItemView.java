package com.naver.vapp.ui.comment;

import android.content.Context;
import android.widget.LinearLayout;

import com.naver.vapp.model.v.comment.CommentModel;
import com.naver.vapp.sticker.model.Sticker;

/**
 * Base for comment rows; subclasses do the binding, and the list recycles them by view type, so a
 * row must be fully rebound each time.
 */
public abstract class CommentItemView extends LinearLayout {
    /**
     * Shared no-op listener returned when none is set, so subclasses can call click callbacks
     * without null checks.
     */
    private static final CommentListAdapter.OnCommentClickListener2 emptyClickListener = new CommentListAdapter.OnCommentClickListener2() {
        @Override
        public void onCommentClick(final CommentModel comment) {
        }

        @Override
        public void onCommentLongClick(final CommentModel comment) {
        }

        @Override
        public void onCommentItemClick(final CommentItemView itemView, final CommentModel comment) {
        }

        @Override
        public void onStickerClick(final StickerImageView stickerImageView, final Sticker sticker) {
        }
    };

    private final CommentViewType viewType;
    private CommentListAdapter.OnCommentClickListener clickListener;
    private State state = State.NORMAL;

    private boolean channelPlusTalk;

    public enum State {
        NORMAL,
        SENDING,
        TRANSLATING,
        RETRYABLE
    }

    public CommentItemView(final Context context, final CommentViewType viewType) {
        super(context);
        this.viewType = viewType;
    }

    public CommentItemView(final Context context, final CommentViewType viewType, final boolean channelPlusTalk) {
        this(context, viewType);
        this.channelPlusTalk = channelPlusTalk;
    }

    public final boolean isChannelPlusTalk() {
        return channelPlusTalk;
    }

    protected CommentListAdapter.OnCommentClickListener getClickListener() {
        // Never returns null; falls back to the shared no-op listener.
        return clickListener != null ? clickListener : emptyClickListener;
    }

    public final CommentViewType getCommentViewType() {
        return viewType;
    }

    public final State getState() {
        return state;
    }

    public void setChannelPlusTalk(final boolean channelPlusTalk) {
        this.channelPlusTalk = channelPlusTalk;
    }

    public final void setOnCommentClickListener(final CommentListAdapter.OnCommentClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Callback fires only on a real change, so setting the same state twice does not redo the
     * appearance work.
     */
    public final void setState(final State newState) {
        if (state != newState) {
            state = newState;
            onStateChanged(newState);
        }
    }

    /**
     * data를 바탕으로 binding을 수행함.
     */
    public abstract void bind(CommentModel comment, boolean isCeleb);

    /**
     * Hook for subclasses; called only after the state field already holds the new value.
     */
    protected void onStateChanged(final State state) {
    }
}
