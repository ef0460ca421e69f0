package com.naver.vapp.ui.custom.common;

import android.graphics.Path;

public class PathTool {
    public void drawLeftRoundTab(Path tabPath, float fl, float ft, float fr, float fb) {
        // Half the height, so the two quadratic curves together make a half-circle end. For top 0
        // and bottom 20 the radius is 10.
        float tabBanking = (fb - ft) / 2;
        tabPath.rewind();
        tabPath.moveTo(fl + tabBanking, ft);
        // Relative curves go from the top edge out to the left midpoint, then back to the bottom
        // edge, forming a round left end.
        tabPath.rQuadTo(-tabBanking, 0, -tabBanking, tabBanking);
        tabPath.rQuadTo(0, (tabBanking), tabBanking, tabBanking);
        tabPath.lineTo(fr, fb);
        tabPath.lineTo(fr, ft);
        tabPath.lineTo(fl + tabBanking, ft);
        tabPath.close();
    }

    public void drawRightRoundTab(Path tabPath, float fl, float ft, float fr, float fb) {
        float tabBanking = (fb - ft) / 2;
        tabPath.rewind();
        tabPath.moveTo(fl, ft);
        // The top edge stops one radius before the right side so the curves can close the round
        // right end.
        tabPath.lineTo(fr - tabBanking, ft);
        tabPath.rQuadTo(tabBanking, 0, tabBanking, tabBanking);
        tabPath.rQuadTo(0, tabBanking, -tabBanking, tabBanking);
        tabPath.lineTo(fl, fb);
        tabPath.lineTo(fl, ft);
        tabPath.close();
    }
}
