package com.naver.vapp.shared.util;

import android.graphics.Path;

public class PathTool {
    public void addRightRoundedRect(Path p, float l, float t, float r, float b) {
        // The corner radius is half the height, so each rounded end is a full semicircle-like cap.
        // For t=0 and b=20, the radius is 10.
        final float notRound = (b - t) / 2f;
        // rewind clears any earlier contour, so p holds only this shape afterward.
        p.rewind();
        p.moveTo(l, t);
        p.lineTo(r - notRound, t);
        p.rQuadTo(notRound, 0, notRound, notRound);
        p.rQuadTo(0, notRound, -notRound, notRound);
        p.lineTo(l, b);
        p.lineTo(l, t);
        p.close();
    }

    public void addLeftRoundedRect(Path p, float l, float t, float r, float b) {
        final float notRound = (b - t) / 2f;
        p.rewind();
        p.moveTo(l + notRound, t);
        p.rQuadTo(-notRound, 0, -notRound, notRound);
        p.rQuadTo(0, notRound, notRound, notRound);
        p.lineTo(r, b);
        p.lineTo(r, t);
        p.lineTo(l + notRound, t);
        p.close();
    }
}
