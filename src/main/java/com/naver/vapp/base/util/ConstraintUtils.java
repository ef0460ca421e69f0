package com.naver.vapp.base.util;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintSet;

/**
 * Helpers for wiring ConstraintSet connections; the id 0 is treated as the parent.
 */
public final class ConstraintUtils {

    /**
     * Non-public constructor
     */
    private ConstraintUtils() {
    }

    /**
     * Creates horizontal chain.
     *
     * @param set    ConstraintSet
     * @param floats List of floats to create horizontal chain.
     */
    public static void connectHorizontalChain(final ConstraintSet set, final int... floats) {
        // Links each adjacent pair. A parent (0) on either end connects its matching side instead,
        // for example parent LEFT to view LEFT.
        for (int i = 0; i < floats.length - 1; i++) {
            int from = floats[i];
            int to = floats[i + 1];
            if (from == 0) {
                set.connect(to, ConstraintSet.LEFT, from, ConstraintSet.LEFT);
                continue;
            }
            int fromSide = from == 0 ? ConstraintSet.LEFT : ConstraintSet.RIGHT;
            int toSide = to == 0 ? ConstraintSet.RIGHT : ConstraintSet.LEFT;
            set.connect(from, fromSide, to, toSide);
        }
    }

    public static void connectVerticalChain(final ConstraintSet set, final int... floats) {
        for (int i = 0; i < floats.length - 1; i++) {
            int from = floats[i];
            int to = floats[i + 1];
            if (from == 0) {
                set.connect(to, ConstraintSet.TOP, from, ConstraintSet.TOP);
                continue;
            }
            int fromSide = from == 0 ? ConstraintSet.TOP : ConstraintSet.BOTTOM;
            int toSide = to == 0 ? ConstraintSet.BOTTOM : ConstraintSet.TOP;
            set.connect(from, fromSide, to, toSide);
        }
    }

    /**
     * Connects the same side on both ids for each side given; an empty list does nothing.
     */
    public static void connectSides(final ConstraintSet set, final int float1, final int float2, final int... sides) {
        for (int s : sides) {
            set.connect(float1, s, float2, s);
        }
    }

    public static void connectHorizontal(final ConstraintSet set, final int float1, final int float2) {
        connectSides(set, float1, float2, ConstraintSet.LEFT, ConstraintSet.RIGHT);
    }

    public static void connectVertical(final ConstraintSet set, final int float1, final int float2) {
        connectSides(set, float1, float2, ConstraintSet.TOP, ConstraintSet.BOTTOM);
    }

    public static void connectAllSides(final ConstraintSet set, final int float1, final int float2) {
        // Connects both the left/right and start/end pairs, so RTL layouts are constrained as
        // well.
        connectSides(set, float1, float2,
                ConstraintSet.LEFT, ConstraintSet.RIGHT,
                ConstraintSet.TOP, ConstraintSet.BOTTOM,
                ConstraintSet.START, ConstraintSet.END
        );
    }

    /**
     * Centers the view in its parent on every side.
     */
    public static void connectToParent(final ConstraintSet set, final int float1) {
        connectAllSides(set, float1, 0);
    }

    public static void setVisible(final ConstraintSet set, int id, boolean visible) {
        // false means GONE, not INVISIBLE, so the view takes no space.
        set.setVisibility(id, visible ? View.VISIBLE : View.GONE);
    }
}
