package com.naver.support.util;

import static androidx.constraintlayout.widget.ConstraintSet.BOTTOM;
import static androidx.constraintlayout.widget.ConstraintSet.END;
import static androidx.constraintlayout.widget.ConstraintSet.LEFT;
import static androidx.constraintlayout.widget.ConstraintSet.PARENT_ID;
import static androidx.constraintlayout.widget.ConstraintSet.RIGHT;
import static androidx.constraintlayout.widget.ConstraintSet.START;
import static androidx.constraintlayout.widget.ConstraintSet.TOP;

import androidx.constraintlayout.widget.ConstraintSet;

public final class ConstraintUtils {

    private ConstraintUtils() {
        // Preventing instantiation.
    }

    public static void connectAllSides(ConstraintSet cs, int view, int to) {
        connectSides(cs, view, to, LEFT, RIGHT, TOP, BOTTOM, START, END);
    }

    public static void connectToParent(ConstraintSet cs, int view) {
        connectAllSides(cs, view, PARENT_ID);
    }

    public static void connectSides(ConstraintSet cs, int view, int to, int... sides) {
        for (int side : sides) {
            cs.connect(view, side, to, side);
        }
    }

    public static void connectVertical(ConstraintSet cs, int view, int to) {
        connectSides(cs, view, to, TOP, BOTTOM);
    }

    public static void connectHorizontal(ConstraintSet cs, int view, int to) {
        connectSides(cs, view, to, LEFT, RIGHT);
    }

    /**
     * Links each id's bottom to the next id's top; PARENT_ID at either end uses the parent's top
     * or bottom instead.
     */
    public static void connectVerticalChain(ConstraintSet cs, int... ids) {
        for (int i = 0; i < ids.length - 1; i++) {
            int id = ids[i];
            int nextId = ids[i + 1];
            if (id == PARENT_ID) {
                cs.connect(nextId, TOP, PARENT_ID, TOP);
                continue;
            }
            cs.connect(
                id, id == PARENT_ID ? TOP : BOTTOM,
                nextId, nextId == PARENT_ID ? BOTTOM : TOP
            );
        }
    }

    /**
     * Uses LEFT and RIGHT, so chains ignore layout direction.
     */
    public static void connectHorizontalChain(ConstraintSet cs, int... ids) {
        for (int i = 0; i < ids.length - 1; i++) {
            int id = ids[i];
            int nextId = ids[i + 1];
            if (id == PARENT_ID) {
                cs.connect(nextId, LEFT, PARENT_ID, LEFT);
                continue;
            }
            cs.connect(
                id, id == PARENT_ID ? LEFT : RIGHT,
                nextId, nextId == PARENT_ID ? RIGHT : LEFT
            );
        }
    }

    public static void setVisible(ConstraintSet cs, int view, boolean visible) {
        cs.setVisibility(view, visible ? ConstraintSet.VISIBLE : ConstraintSet.GONE);
    }
}
