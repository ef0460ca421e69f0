package com.peldatia.vfan.feature.board.write.dragdrop;

import android.view.View;

public interface TouchDelegateListener {
    void onDragStart();

    /**
     * x and y give the current drag point for the given view.
     */
    void onDragMoved(View view, int x, int y);

    void onFinish();
}
