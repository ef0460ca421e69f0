package com.naver.vapp.ui.channeltab.writing.dragdrop;

/**
 * Notified when its item is picked up for a drag and when it is let go.
 */
public interface ItemTouchHelperViewHolder {

    void onItemSelected();


    void onItemClear();
}
