package com.naver.support.presenter.support;

import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.support.presenteradapter.BindingPresenter;

/**
 * BindPresenter that resize the height to fit the area.
 */
public class FillParentBindingPresenter extends BindingPresenter {
    public FillParentBindingPresenter(final Class objectClass, @LayoutRes int viewType) {
        super(objectClass, viewType);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent) {
        // The item height becomes the parent height minus the heights of children already
        // attached. For example, 1000 minus 300 and 200 gives 500.
        final RecyclerView.ViewHolder holder = super.onCreateViewHolder(parent);
        final int childCount = parent.getChildCount();
        int sum = 0;
        for (int i = 0; i < childCount; ++i) {
            sum += parent.getChildAt(i).getHeight();
        }
        sum = parent.getHeight() - sum;
        holder.itemView.getLayoutParams().height = sum;
        return holder;
    }
}
