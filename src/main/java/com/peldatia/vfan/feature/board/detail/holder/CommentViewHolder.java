package com.peldatia.vfan.feature.board.detail.holder;

import android.view.View;
import android.widget.TextView;

import com.naver.vapp.R;
import com.peldatia.vfan.entity.board.Comment;

/**
 * Row of a top-level comment in the post detail list: the reply row's views plus the reply count
 * button (comment_reply_view), which opens the replies through the handler.
 */
public class CommentViewHolder extends ReplyViewHolder<Comment> {
    protected TextView replyView;

    public CommentViewHolder(View itemView) {
        super(itemView);
        replyView = itemView.findViewById(R.id.comment_reply_view);
        replyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (handler != null) {
                    handler.onItemChildClick(getAdapterPosition(), view);
                }
            }
        });
    }

    @Override
    public void bind(Comment comment) {
        super.bind(comment);
        replyView.setText(String.valueOf(comment.getCommentCount()));
    }
}
