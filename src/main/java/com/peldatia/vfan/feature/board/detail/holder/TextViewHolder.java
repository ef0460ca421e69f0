package com.peldatia.vfan.feature.board.detail.holder;

import android.view.View;

import com.naver.vapp.base.widget.FeedBodyTextView;
import com.peldatia.vfan.customview.span.NotLongClickableMovementMethod;
import com.peldatia.vfan.entity.board.PostBody;
import com.peldatia.vfan.util.StringUtility;
import com.pelrarel.R;

/**
 * Holder for the text body of a post in detail view.
 */
public class TextViewHolder extends PostViewHolder<PostBody> {
    FeedBodyTextView feedBodyTextView;

    public TextViewHolder(View itemView) {
        super(itemView);
        feedBodyTextView = (FeedBodyTextView) itemView.findViewById(R.id.text);
        // Links stay tappable, but long presses are not handled as clicks on spans.
        feedBodyTextView.setMovementMethod(NotLongClickableMovementMethod.getInstance());
        // The detail view shows the whole body without truncation.
        feedBodyTextView.setMaxLines(Integer.MAX_VALUE);
    }

    @Override
    public void bind(PostBody o) {
        super.bind(o);
        feedBodyTextView.setUrlUnderlineSpan(StringUtility.unescapeHtml(o.getText()));
    }
}
