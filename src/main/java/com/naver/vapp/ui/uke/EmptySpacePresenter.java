package com.naver.vapp.ui.uke;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.naver.support.zenrorex.UkeHolder;
import com.naver.support.zenrorex.UkePresenter;
import com.naver.vapp.ui.uke.model.EmptySpace;

/**
 * EmptySpace row for the Uke adapter. The colour goes on an inner child view while the container
 * keeps the presenter colour.
 */
public class EmptySpacePresenter extends UkePresenter<EmptySpace> {

    public EmptySpacePresenter() {
        // -1 gives an opaque white container background.
        this(-1);
    }

    public EmptySpacePresenter(int color) {
        // Accepts any EmptySpace, including subclasses, regardless of position.
        super((item, index, count) -> item instanceof EmptySpace);
        this.backgroundColor = color;
    }

    public EmptySpacePresenter(OnEmptySpaceClickListener clickListener) {
        this();
        this.clickListener = clickListener;
    }

    private View view;
    /**
     * Only the last bound item's height, shared across all rows.
     */
    private int height;
    private int backgroundColor;
    private OnEmptySpaceClickListener clickListener;
    private RelativeLayout container;

    public View getContentView() {
        return this.view;
    }

    public int getHeight() {
        return this.height;
    }

    @Override
    public void bind(UkeHolder v, EmptySpace item) {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, item.height);
        layoutParams.topMargin = item.margins.top;
        layoutParams.bottomMargin = item.margins.bottom;
        layoutParams.leftMargin = item.margins.left;
        layoutParams.rightMargin = item.margins.right;

        v.itemView.setLayoutParams(layoutParams);
        ((RelativeLayout) v.itemView).getChildAt(0).setBackgroundColor(item.color);
        this.height = item.height;
    }

    @Override
    public UkeHolder createHolder(ViewGroup viewGroup) {
        container = new RelativeLayout(viewGroup.getContext());
        container.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
        container.setBackgroundColor(this.backgroundColor);

        // view tracks only the latest created child, so getContentView refers to one row at most.
        this.view = new View(viewGroup.getContext());
        this.view.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
        container.addView(this.view);

        container.setOnClickListener(this::onContainerClick);
        return new UkeHolder(container, this.getEvent());
    }

    private void onContainerClick(View view) {
        if (clickListener != null) {
            clickListener.onEmptySpaceClick();
        }
    }

    @Override
    public void unbind(UkeHolder holder) {
        // Clears the shared view reference on any row's unbind, even when another row's child is
        // current.
        this.view = null;
    }


    public interface OnEmptySpaceClickListener {
        void onEmptySpaceClick();
    }
}
