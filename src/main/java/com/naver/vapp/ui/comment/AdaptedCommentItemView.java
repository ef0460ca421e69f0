package com.naver.vapp.ui.comment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.naver.vapp.model.v.comment.CommentModel;

import tv.vlive.ui.comment.CommentView;

/**
 * Wraps a CommentView in the landscape layout and forwards its clicks to the item's click
 * listener.
 */
public class AdaptedCommentItemView extends CommentItemView {

    private CommentView commentView;
    private AdaptedModel model;

    public AdaptedCommentItemView(Context context) {
        super(context, CommentViewType.LANDSCAPE);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        commentView = new CommentView(context);
        commentView.setOnClickListener((view, action) ->
                handleClick(action)
        );
        addView(commentView, layoutParams);
    }

    @SuppressLint("SwitchIntDef")
    private void handleClick(int action) {
        switch (action) {
            // Actions 0 and 1 both open the writer of the comment; action 2 opens the more menu.
            case 0:
            case 1:
                getClickListener().onCommentClick(model.getCommentModel());
                break;
            case 2:
                getClickListener().onCommentItemClick(this, model.getCommentModel());
                break;
        }
    }

    @Override
    public void bind(CommentModel commentModel, boolean keepMyComment) {
        CommentView.Model model = commentView.getModel();
        // The old model's listener is removed first, so a recycled view stops taking state updates
        // from a comment it no longer shows.
        if (model != null && model instanceof AdaptedModel) {
            ((AdaptedModel)model).detachListener();
        }
        if (commentModel == null) {
            this.model = null;
        } else {
            this.model = new AdaptedModel(commentModel, keepMyComment);
        }
        commentView.setModel(this.model);
    }

    private static class AdaptedModel extends CommentView.DefaultModel implements CommentModel.OnStateChangedListener {

        private final boolean mine;

        public AdaptedModel(CommentModel commentModel, boolean mine) {
            super(commentModel, commentModel.getChannelSeq());
            // The model listens to its own comment, so a change in sending or translation state
            // refreshes the view.
            commentModel.setOnStateChangedListener(this);
            this.mine = mine;
            // States in order of priority: 3 for failed, then 2 for translating, 1 for sending, 0
            // for normal. A failed send wins over every other state.
            setState(commentModel.isSentFailed ? 3 : commentModel.isTranslating() ? 2 : commentModel.isSending ? 1 : 0);
        }

        private void refreshState() {
            CommentModel commentModel = getCommentModel();
            setState(commentModel.isSentFailed ? 3 : commentModel.isTranslating() ? 2 : commentModel.isSending ? 1 : 0);
        }

        @Override
        public boolean isCeleb() {
            // The mine flag given by the caller is reported as the celeb flag.
            return mine;
        }

        public void detachListener() {
            getCommentModel().setOnStateChangedListener(null);
        }

        @Override
        public void onStateChanged(CommentModel model) {
            refreshState();
        }
    }
}
