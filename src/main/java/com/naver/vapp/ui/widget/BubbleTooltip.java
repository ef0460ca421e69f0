package com.naver.vapp.ui.widget;

import android.view.Gravity;
import android.widget.FrameLayout;

/**
 * Tip bubble whose mark points at the anchor from the right: from the top (bubble below the
 * anchor), the side (bubble left of it) or the bottom (bubble above it).
 */
public class BubbleTooltip extends ChatPopupImpl<BubbleTooltip.Anchor> {
    public enum Anchor {
        MARK_RIGHT_TOP, MARK_RIGHT, MARK_RIGHT_BOTTOM
    }

    @Override
    protected void place(FrameLayout.LayoutParams lp, Anchor anchor, int left, int top, int width,
                         int height, int overlayWidth, int overlayHeight) {
        switch (anchor) {
            case MARK_RIGHT_TOP:
                lp.gravity = Gravity.TOP | Gravity.RIGHT;
                lp.rightMargin = overlayWidth - (left + width);
                lp.topMargin = top + height;
                break;
            case MARK_RIGHT:
                lp.gravity = Gravity.TOP | Gravity.RIGHT;
                lp.rightMargin = overlayWidth - left;
                lp.topMargin = top;
                break;
            default:
                lp.gravity = Gravity.BOTTOM | Gravity.RIGHT;
                lp.rightMargin = overlayWidth - (left + width);
                lp.bottomMargin = overlayHeight - top;
                break;
        }
    }
}
