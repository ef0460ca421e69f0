package com.naver.vapp.base.util.keyboard;

import android.view.View;

/**
 * Detects the soft keyboard for one root view; attach first, release when done.
 */
public interface KeyboardDetector{
    void setListener(OnKeyBoardVisibilityChangeListener listener);
    void attach(final View viewToBeRootView);
    int getHeight();
    boolean isOpen();
    void release();
}
