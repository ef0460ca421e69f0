package com.peldatia.vfan.feature.board.write.dragdrop;

public interface ItemTouchHelperViewHolder {
    /**
     * Called when a row is picked up, and onItemClear when it is released.
     */
    void onItemSelected();

    void onItemClear();
}
