package com.peldatia.vfan.feature.board.detail.holder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.naver.vapp.R;
import com.peldatia.vfan.feature.board.list.slice.ReactionSlice;

/**
 * Reaction row under a post: the emotion check box with its count, the comment count (tapping it
 * opens the keyboard) and the share button; each tap goes to the handler by view id.
 */
public class ReactionViewHolder extends PostViewHolder<ReactionSlice> {
    CheckBox emotionView;
    TextView emotionCountView;
    TextView commentView;
    View shareImageView;

    public ReactionViewHolder(View itemView) {
        super(itemView);
        View.OnClickListener cl = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (handler != null) {
                    handler.onItemChildClick(getAdapterPosition(), view);
                }
            }
        };
        emotionView = itemView.findViewById(R.id.emotion);
        emotionView.setOnClickListener(cl);
        emotionCountView = itemView.findViewById(R.id.emotion_count);
        commentView = itemView.findViewById(R.id.comment);
        commentView.setOnClickListener(cl);
        shareImageView = itemView.findViewById(R.id.share_image_view);
        shareImageView.setOnClickListener(cl);
    }

    @Override
    public void bind(ReactionSlice slice) {
        super.bind(slice);
        emotionView.setChecked(slice.hasEmotionState());
        emotionCountView.setText(String.valueOf(slice.getEmotionCount()));
        commentView.setText(String.valueOf(slice.getCommentCount()));
    }
}
