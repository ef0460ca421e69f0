package com.naver.vapp.ui.channeltab.channelhome.chat.etc;

import android.content.Context;
import android.widget.LinearLayout;

import com.naver.vapp.base.widget.StickerImageView;
import com.naver.vapp.model.comment.CommentModel;
import com.naver.vapp.model.store.main.StickerModel;

/**
 * Base row view for a chat comment, holding a display state and a click listener.
 */
public abstract class CommentItemView extends LinearLayout {

    /**
     * No-op listener returned when none is set, so callers never need a null check.
     */
    private static final CommentListAdapter.OnCommentClickListener2 EMPTY_CLICK_LISTENER = new CommentListAdapter.OnCommentClickListener2() {
        @Override
        public void onCommentSelected(CommentModel comment) {
        }

        @Override
        public void onTranslateClick(CommentItemView commentView, CommentModel comment) {
        }

        @Override
        public void onStickerClick(StickerImageView stickerImageView, StickerModel stickerModel) {
        }

        @Override
        public void onCommentClick(CommentModel comment) {
        }
    };

    public enum State {
        NORMAL,
        SENDING,
        TRANSLATING,
        RETRYABLE
    }

    private State state = State.NORMAL;
    private CommentListAdapter.OnCommentClickListener clickListener;
    private boolean channelPlusTalk;

    public CommentItemView(Context context) {
        super(context);
    }

    /**
     * The flag is set after the base constructor runs, so it is still false during that
     * constructor.
     */
    public CommentItemView(Context context, boolean channelPlusTalk) {
        this(context);
        this.channelPlusTalk = channelPlusTalk;
    }

    public final boolean isChannelPlusTalk() {
        return channelPlusTalk;
    }

    public CommentListAdapter.OnCommentClickListener getClickListener() {
        return clickListener != null ? clickListener : EMPTY_CLICK_LISTENER;
    }

    public abstract void setCommentModel(CommentModel commentModel);

    public abstract void bindViews();

    public abstract int getCommentMaxWidth();

    public abstract int getInflatedLayoutId();

    public final State getState() {
        return state;
    }

    public final void setOnCommentClickListener(CommentListAdapter.OnCommentClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * onStateChanged runs only on an actual change. Setting the same state again does nothing.
     */
    public final void setState(State state) {
        if(this.state != state) {
            this.state = state;
            onStateChanged(state);
        }
    }

    public void onStateChanged(State state) {

    }

}
