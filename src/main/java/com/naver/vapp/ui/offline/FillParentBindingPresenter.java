package com.naver.vapp.ui.offline;

import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.support.presenteradapter.BindingPresenter;

/**
 * Presenter whose item view takes whatever height the RecyclerView has left after the children
 * already laid out.
 */
public class FillParentBindingPresenter extends BindingPresenter {

    public FillParentBindingPresenter(Class clazz, @LayoutRes int layoutRes) {
        super(clazz, layoutRes);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        RecyclerView.ViewHolder viewHolder = super.onCreateViewHolder(parent);

        // Sums the heights of the children currently attached to the parent, so only rows already
        // laid out count against the space.
        int childHeight = 0;
        for (int i = 0, childCount = parent.getChildCount(); i < childCount; i += 1) {
            childHeight += parent.getChildAt(i).getHeight();
        }
        // For example, a parent of 1000 px holding rows of 300 and 200 px leaves 500 px for this
        // item; the result is negative if the children overflow the parent.
        int restHeight = parent.getHeight() - childHeight;
        viewHolder.itemView.getLayoutParams().height = restHeight;

        return viewHolder;
    }
}
