package com.naver.vapp.ui.channeltab.writing.dragdrop.viewholder;

import android.view.View;

/**
 * Holder of the POST_DUMMY placeholder row; it has no handle and can never be dragged.
 */
public class DragDropDummyViewHolder extends DragDropBaseViewHolder {
    public DragDropDummyViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setHandleVisible(boolean visible) {

    }

    @Override
    public boolean canDrag() {
        return false;
    }
}
