package com.peldatia.vfan.feature.board.write.customview;

import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.naver.vapp.utils.DimenCalculator;

/**
 * A full-width popup with a fixed height of 250dp, pinned to the bottom of the anchor's window.
 */
public class AttachPopupWindow extends PopupWindow {

    String label;
    View anchorView;

    AttachPopupWindow.OnShowListener onShowListener;

    public AttachPopupWindow(View anchorView) {
        super(anchorView);
        this.anchorView = anchorView;

        setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
        // Lets the window resize when the soft keyboard opens.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(DimenCalculator.dpToPxCached(250));
    }

    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * A listener must be set before calling show, since it is called without a null check.
     */
    public void show() {
        showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
        onShowListener.onShow();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public String getLabel() {
        return label;
    }

    public void setOnShowListener(AttachPopupWindow.OnShowListener onShowListener) {
        this.onShowListener = onShowListener;
    }

    public interface OnShowListener {
        void onShow();
    }
}
