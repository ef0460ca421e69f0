package com.peldatia.vfan.feature.board.list.holder;

import android.view.View;

import com.peldatia.vfan.customview.board.FeedCategoryScrollView;
import com.peldatia.vfan.feature.board.list.base.FeedViewHolder;
import com.peldatia.vfan.feature.board.list.slice.CategorySlice;
import com.naver.vapp.R;

public class CategoryViewHolder extends FeedViewHolder<CategorySlice> {

    FeedCategoryScrollView categoryScrollView;

    public CategoryViewHolder(View view) {
        super(view);

        categoryScrollView = (FeedCategoryScrollView) view.findViewById(R.id.feed_category_scroll_view);
    }

    /**
     * Nothing is released beyond the base no-op.
     */
    @Override
    public void recycle() {
        super.recycle();
    }

    @Override
    public void bind(CategorySlice categorySlice) {
        // The base bind is not called, which has no effect while it stays empty.
        categoryScrollView.setCategorySlice(categorySlice);
    }

}
