package com.peldatia.vfan.feature.board.list.holder;

import android.view.View;

import com.naver.vapp.base.widget.FeedBodyTextView;
import com.peldatia.vfan.feature.board.list.base.FeedViewHolder;
import com.peldatia.vfan.feature.board.list.slice.BodySlice;
import com.peldatia.vfan.util.StringUtility;
import com.pelrarel.R;

public class BodyViewHolder extends FeedViewHolder<BodySlice> {
    FeedBodyTextView bodyView;

    public BodyViewHolder(View view) {
        super(view);
        bodyView = (FeedBodyTextView) view.findViewById(R.id.text);
        // Scrolling is turned off so the text does not take touch scrolling away from the
        // enclosing list.
        bodyView.setScrollable(false);
    }

    @Override
    public void bind(BodySlice slice) {
        super.bind(slice);
        // The body string is converted into the text wrapper that FeedBodyTextView displays.
        bodyView.setUrlUnderlineSpan(StringUtility.unescapeHtml(slice.getBody()));
    }

}
