package com.naver.vapp.base.util.keyboard;

/**
 * Gets true when the keyboard becomes visible, false when it is hidden; called only on a change.
 */
public interface OnKeyBoardVisibilityChangeListener {
    void onVisibilityChanged(boolean visible);
}
