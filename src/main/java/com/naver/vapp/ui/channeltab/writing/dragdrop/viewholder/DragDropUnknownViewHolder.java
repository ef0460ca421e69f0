package com.naver.vapp.ui.channeltab.writing.dragdrop.viewholder;

import android.view.View;

/**
 * Unsupported content; it can never be dragged.
 */
public class DragDropUnknownViewHolder extends DragDropBaseViewHolder {
    public DragDropUnknownViewHolder(View itemView) {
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
