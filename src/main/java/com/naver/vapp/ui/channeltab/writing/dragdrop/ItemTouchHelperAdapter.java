package com.naver.vapp.ui.channeltab.writing.dragdrop;

/**
 * Receives a request to move an item from one position to another.
 */
public interface ItemTouchHelperAdapter {
    boolean onItemMove(int fromPosition, int toPosition);
}
