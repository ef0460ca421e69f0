package com.naver.vapp.ui.widget;

import android.view.Gravity;
import android.widget.FrameLayout;

/**
 * Chat tip whose mark points at the anchor from the right side (tip left of the anchor) or from
 * the bottom left (tip above the anchor).
 */
public class PopupMarkView extends ChatPopupImpl<PopupMarkView.MarkPosition> {
    public enum MarkPosition {
        MARK_RIGHT, MARK_LEFT_BOTTOM
    }

    @Override
    protected void place(FrameLayout.LayoutParams lp, MarkPosition anchor, int left, int top, int width,
                         int height, int overlayWidth, int overlayHeight) {
        if (anchor == MarkPosition.MARK_RIGHT) {
            lp.gravity = Gravity.TOP | Gravity.RIGHT;
            lp.rightMargin = overlayWidth - left;
            lp.topMargin = top;
        } else {
            lp.gravity = Gravity.BOTTOM | Gravity.LEFT;
            lp.leftMargin = left;
            lp.bottomMargin = overlayHeight - top;
        }
    }
}
