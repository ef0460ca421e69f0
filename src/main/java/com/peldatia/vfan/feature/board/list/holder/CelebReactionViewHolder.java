package com.peldatia.vfan.feature.board.list.holder;

import android.content.res.Resources;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import com.peldatia.vfan.feature.board.list.base.FeedViewHolder;
import com.peldatia.vfan.feature.board.list.slice.CelebReactionSlice;
import com.naver.vapp.R;

import java.util.List;

/**
 * Builds one line naming the author with the reaction and other counts, with the nickname in bold.
 */
public class CelebReactionViewHolder extends FeedViewHolder<CelebReactionSlice> {

    private TextView commentView;

    public CelebReactionViewHolder(View view) {
        super(view);
        commentView = view.findViewById(R.id.celeb_reaction_comment);
        commentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(getAdapterPosition(), v);
                }
            }
        });
    }



    @Override
    public void bind(CelebReactionSlice slice) {
        super.bind(slice);

        int commentCount = slice.getCommentCount();
        int emotionCount = slice.getLikeCount();
        Resources resources = itemView.getResources();
        String comment = "";

        List<String> tags = slice.getTags();
        // No tags leaves the comment empty. Two or more tags use the combined like-and-comment
        // strings.
        switch (tags.size()) {
            case 0:
                break;
            case 1:
                String tag = tags.get(0);
                if ("emotion".compareTo(tag) == 0) {
                    // Under the "emotion" tag the count used is commentCount, and under "comment"
                    // it is the like count. For example, a count of 3 formats "others" as 2,
                    // because the author is taken out of the total.
                    if (commentCount == 1) {
                        comment = String.format(resources.getString(R.string.vfan_feed_like), slice.getAuthor().getNickname());
                    } else if (commentCount > 1) {
                        comment = String.format(resources.getString(R.string.vfan_feed_like_plurals), slice.getAuthor().getNickname(), commentCount - 1);
                    }
                } else if ("comment".compareTo(tag) == 0) {
                    if (emotionCount == 1) {
                        comment = String.format(resources.getString(R.string.vfan_feed_comment), slice.getAuthor().getNickname());
                    } else if (emotionCount > 1) {
                        comment = String.format(resources.getString(R.string.vfan_feed_comment_plurals), slice.getAuthor().getNickname(), emotionCount - 1);
                    }
                }
                break;
            // The default branch counts only likes, and a count of zero leaves the comment empty.
            default:
                if (emotionCount == 1) {
                    comment = String.format(resources.getString(R.string.vfan_feed_likecomment), slice.getAuthor().getNickname());
                } else if (emotionCount > 1) {
                    comment = String.format(resources.getString(R.string.vfan_feed_likecomment_plurals), slice.getAuthor().getNickname(), emotionCount - 1);
                }
                break;
        }
        setBoldNickname(commentView, comment, slice.getAuthor().getNickname());
    }

    private void setBoldNickname(TextView textView, String wholeString, String nickname) {
        SpannableStringBuilder spnStr = new SpannableStringBuilder(wholeString);
        // Bolds the first nickname.length() characters, so each string must begin with the
        // nickname. If the comment is empty and the nickname is not, setSpan throws
        // IndexOutOfBoundsException.
        spnStr.setSpan(new StyleSpan(Typeface.BOLD), 0, nickname.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        textView.setText(spnStr);
    }

}
