/*
 * Shows up to three previews of a post in three fixed image slots, with a "+N" count for the
 * previews beyond those. bind walks the slots, loading and showing one for each preview and hiding
 * the slots past the end of the list. recycle clears every slot's targets before reuse. A null
 * preview list counts as empty, which hides all three slots and the count.
 */
package com.peldatia.vfan.feature.board.list.holder;

import android.view.View;
import android.widget.TextView;

import com.naver.vapp.R;
import com.naver.vapp.base.widget.vfan.UrlImageView;
import com.peldatia.vfan.feature.board.list.base.FeedViewHolder;
import com.peldatia.vfan.feature.board.list.slice.FeedPreview;
import com.peldatia.vfan.feature.board.list.slice.MultiMediaSlice;

import java.util.List;

/**
 * Three or more media of a feed post: the first as the large image, the second and third beside it,
 * and the number of further media on the last one.
 */
public class MultiMediaViewHolder extends FeedViewHolder<MultiMediaSlice> {
    /**
     * Both the visible slots and the "+N" value are derived from this array's length of three.
     */
    UrlImageView[] imageViews = new UrlImageView[3];
    TextView moreCountView;

    public MultiMediaViewHolder(View view) {
        super(view);
        imageViews[0] = (UrlImageView) view.findViewById(R.id.image_first);
        imageViews[1] = (UrlImageView) view.findViewById(R.id.image_second);
        imageViews[2] = (UrlImageView) view.findViewById(R.id.image_third);
        moreCountView = (TextView) view.findViewById(R.id.more_count);
    }

    @Override
    public void recycle() {
        super.recycle();
        for (UrlImageView imageView : imageViews) {
            imageView.clearTargets();
        }
    }

    @Override
    public void bind(MultiMediaSlice slice) {
        super.bind(slice);
        List<FeedPreview> previews = slice.getPreviews();
        int count = previews != null ? previews.size() : 0;
        for (int i = 0; i < imageViews.length; i++) {
            if (i < count) {
                imageViews[i].setVisibility(View.VISIBLE);
                // Hidden slots keep their last url; only their visibility changes.
                imageViews[i].setUrl(previews.get(i).getUrl());
            } else {
                imageViews[i].setVisibility(View.GONE);
            }
        }
        // For example, 5 previews fill slots 0 to 2 and show "+2", while exactly 3 previews hide
        // the count.
        if (count > imageViews.length) {
            moreCountView.setText("+" + (count - imageViews.length));
            moreCountView.setVisibility(View.VISIBLE);
        } else {
            moreCountView.setVisibility(View.GONE);
        }
    }
}
