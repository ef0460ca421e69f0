package com.naver.vapp.ui.uke;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.naver.support.presenteradapter.Filter;
import com.naver.support.presenteradapter.Presenter;
import com.naver.vapp.ui.uke.model.EmptySpace;

/**
 * RecyclerView presenter for EmptySpace items: a blank row with the item's height, margins and
 * colour that can report clicks.
 */
public class EmptySpaceLagacyPresenter extends Presenter<EmptySpace> {
    private View view;
    private int height;
    /**
     * -1 as a colour int is opaque white (0xFFFFFFFF).
     */
    private int backgroundColor = -1;
    private OnEmptySpaceClickListener clickListener;

    public EmptySpaceLagacyPresenter() {
        super(Filter.atClass(EmptySpace.class));
    }

    public EmptySpaceLagacyPresenter(int backgroundColor) {
        this();
        this.backgroundColor = backgroundColor;
    }

    public EmptySpaceLagacyPresenter(OnEmptySpaceClickListener clickListener) {
        this();
        this.clickListener = clickListener;
    }

    public View getContentView() {
        return this.view;
    }

    public int getHeight() {
        return this.height;
    }

    /**
     * Holds only the most recently created container, since it is overwritten per holder.
     */
    private RelativeLayout container;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, EmptySpace item) {
        // -1 is MATCH_PARENT width. Height comes from the item in pixels.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, item.height);
        layoutParams.topMargin = item.margins.top;
        layoutParams.bottomMargin = item.margins.bottom;
        layoutParams.leftMargin = item.margins.left;
        layoutParams.rightMargin = item.margins.right;

        viewHolder.itemView.setLayoutParams(layoutParams);
        ((RelativeLayout) viewHolder.itemView).setBackgroundColor(item.color);
        // Records the last bound item's height only. With several rows this reflects whichever
        // bound last.
        this.height = item.height;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        container = new RelativeLayout(parent.getContext());
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT. Bind replaces these params.
        container.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
        container.setBackgroundColor(this.backgroundColor);

        container.setOnClickListener(this::onContainerClick);

        return new Presenter.ViewHolder(container);
    }

    private void onContainerClick(View view) {
        if (clickListener != null) {
            clickListener.onEmptySpaceClick();
        }
    }

    public interface OnEmptySpaceClickListener {
        void onEmptySpaceClick();
    }

    @Override
    public void onUnbindViewHolder(RecyclerView.ViewHolder viewHolder) {
        super.onUnbindViewHolder(viewHolder);
        // view is never assigned here, so getContentView always returns null.
        this.view = null;
    }
}
