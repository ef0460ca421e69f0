package com.naver.vapp.base.uke.legacy;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.naver.support.presenteradapter.Filter;
import com.naver.support.presenteradapter.Presenter;

/**
 * Shows EmptySpace items as a RelativeLayout holding one spacer View that carries the item's
 * color.
 */
public class EmptySpacePresenter extends Presenter<EmptySpace> {

    private RelativeLayout container;
    private View spacer;
    /**
     * With the no-argument and listener constructors, the container background is the color int
     * -1.
     */
    private int backgroundColor = -1;

    private OnEmptySpaceClickListener clickListener;
    private int currentHeight;

    public interface OnEmptySpaceClickListener {
        void onEmptySpaceClick();
    }

    public EmptySpacePresenter() {
        super(Filter.atClass(EmptySpace.class));
    }

    public EmptySpacePresenter(OnEmptySpaceClickListener listener) {
        this();
        this.clickListener = listener;
    }

    public EmptySpacePresenter(int backgroundColor) {
        super(Filter.atClass(EmptySpace.class));
        this.backgroundColor = backgroundColor;
    }

    private void notifyClick(View view) {
        if (clickListener != null) {
            clickListener.onEmptySpaceClick();
        }
    }

    /**
     * Returns the spacer from the most recent onCreateViewHolder. It is null after any unbind,
     * even if other holders still exist.
     */
    public View getSpacer() {
        return spacer;
    }

    public int getCurrentHeight() {
        return currentHeight;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, EmptySpace item) {
        // The row width matches the parent, and its height is taken from the item, already in
        // pixels.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, item.height);

        lp.topMargin = item.margins.top;
        lp.bottomMargin = item.margins.bottom;
        lp.leftMargin = item.margins.left;
        lp.rightMargin = item.margins.right;

        holder.itemView.setLayoutParams(lp);
        ((RelativeLayout) holder.itemView).getChildAt(0).setBackgroundColor(item.color);
        // Holds the height of whichever item was bound last, not the height of a particular row.
        this.currentHeight = item.height;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        container = new RelativeLayout(parent.getContext());
        container.setLayoutParams(new ViewGroup.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        container.setBackgroundColor(backgroundColor);

        spacer = new View(parent.getContext());
        spacer.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

        container.addView(spacer);
        // The whole container takes the click, so the spacer area and the margin-free area both
        // report it.
        container.setOnClickListener(v -> {
            notifyClick(v);
        });
        return new ViewHolder(container);
    }

    @Override
    public void onUnbindViewHolder(RecyclerView.ViewHolder viewHolder) {
        super.onUnbindViewHolder(viewHolder);
        spacer = null;
    }
}
