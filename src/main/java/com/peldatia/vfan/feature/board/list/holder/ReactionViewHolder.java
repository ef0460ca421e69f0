package com.peldatia.vfan.feature.board.list.holder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.naver.vapp.R;
import com.peldatia.vfan.feature.board.list.base.FeedViewHolder;
import com.peldatia.vfan.feature.board.list.slice.ReactionSlice;

/**
 * Reaction row of a feed post: emotion state and count, and the comment count; a tap on the
 * comment count reaches the list as an item click of that view (it opens the post at its comments).
 */
public class ReactionViewHolder extends FeedViewHolder<ReactionSlice> {
    CheckBox emotionView;
    TextView emotionCountView;
    TextView commentView;

    public ReactionViewHolder(View view) {
        super(view);
        emotionView = (CheckBox) view.findViewById(R.id.emotion);
        emotionCountView = (TextView) view.findViewById(R.id.emotion_count);
        commentView = (TextView) view.findViewById(R.id.comment);
        commentView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(getAdapterPosition(), v);
            }
        });
    }

    @Override
    public void bind(ReactionSlice slice) {
        super.bind(slice);
        emotionView.setChecked(slice.hasEmotionState());
        emotionCountView.setText(String.valueOf(slice.getEmotionCount()));
        commentView.setText(String.valueOf(slice.getCommentCount()));
    }
}
