package com.naver.gfpsdk.provider.mraid;

import android.view.Gravity;

/**
 * Helper class for NDA MRAID 3.0
 *
 */
public enum CloseLayoutPosition {
    /**
     * Each entry pairs the MRAID closePosition string with the gravity used to place the close
     * area in a FrameLayout.
     */
    TOP_LEFT("top-left", Gravity.TOP | Gravity.LEFT),
    TOP_CENTER("top-center", Gravity.TOP | Gravity.CENTER_HORIZONTAL),
    TOP_RIGHT("top-right", Gravity.TOP | Gravity.RIGHT),
    CENTER("center", Gravity.CENTER),
    BOTTOM_LEFT("bottom-left", Gravity.BOTTOM | Gravity.LEFT),
    BOTTOM_CENTER("bottom-center", Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL),
    BOTTOM_RIGHT("bottom-right", Gravity.BOTTOM | Gravity.RIGHT);

    private final String name;
    private final int gravity;

    CloseLayoutPosition(String name, int gravity) {
        this.name = name;
        this.gravity = gravity;
    }

    /**
     * Exact, case-sensitive match on the MRAID name such as "top-right"; null or unknown input
     * returns the given default.
     */
    public static CloseLayoutPosition parseClosePosition(String closePositionStr, CloseLayoutPosition defaultClosePosition) {
        for (CloseLayoutPosition closeLayoutPosition : values()) {
            if (closeLayoutPosition.getName().equals(closePositionStr)) {
                return closeLayoutPosition;
            }
        }

        return defaultClosePosition;
    }

    public int getGravity() {
        return this.gravity;
    }

    public String getName() {
        return this.name;
    }
}
