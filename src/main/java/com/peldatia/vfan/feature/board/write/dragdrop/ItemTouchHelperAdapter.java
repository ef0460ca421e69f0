package com.peldatia.vfan.feature.board.write.dragdrop;

public interface ItemTouchHelperAdapter {
    /**
     * Returns whether the move from fromPosition to to was accepted.
     */
    boolean onItemMove(int fromPosition, int to);
}
