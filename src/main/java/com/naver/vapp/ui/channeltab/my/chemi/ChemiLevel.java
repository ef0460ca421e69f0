package com.naver.vapp.ui.channeltab.my.chemi;

import android.content.Context;

import androidx.annotation.NonNull;

import com.naver.vapp.R;

import java.util.Locale;

/**
 * Seven levels, from MIN to MAX, each holding a color resource, a badge and a weekly badge
 * drawable.
 */
public enum ChemiLevel {
    LEVEL_1(R.color.ib, R.drawable.W8, R.drawable.X8),
    LEVEL_2(R.color.jb, R.drawable.Y8, R.drawable.Z8),
    LEVEL_3(R.color.kb, R.drawable.a9, R.drawable.b9),
    LEVEL_4(R.color.lb, R.drawable.c9, R.drawable.d9),
    LEVEL_5(R.color.mb, R.drawable.e9, R.drawable.f9),
    LEVEL_6(R.color.nb, R.drawable.g9, R.drawable.h9),
    LEVEL_7(R.color.ob, R.drawable.i9, R.drawable.j9);

    public static final ChemiLevel MIN = LEVEL_1;
    public static final ChemiLevel MAX = LEVEL_7;

    private int colorId;
    private int badge;

    private int weeklyBadge;

    ChemiLevel(int colorId, int badge, int weeklyBadge) {
        this.colorId = colorId;
        this.badge = badge;
        this.weeklyBadge = weeklyBadge;
    }

    /**
     * Any number outside 2..7, including 0, negatives and values above 7, falls back to LEVEL_1.
     */
    public static ChemiLevel getChemiLevel(int level) {
        return switch (level) {
            case 2 -> LEVEL_2;
            case 3 -> LEVEL_3;
            case 4 -> LEVEL_4;
            case 5 -> LEVEL_5;
            case 6 -> LEVEL_6;
            case 7 -> LEVEL_7;
            default -> LEVEL_1;
        };
    }

    /**
     * In range, the formatted text shows the given level. Out of range, it falls back to
     * LEVEL_1.ordinal(), which is 0, not 1.
     */
    public static String getChemiLevelText(@NonNull Context context, int level) {
        if (level >= MIN.getLevel() && level <= MAX.getLevel())
            return String.format(Locale.US, context.getString(R.string.mp), level);

        return String.format(Locale.US, context.getString(R.string.mp), LEVEL_1.ordinal());
    }

    /**
     * 상세 레벨의 소수부를 게이지 값으로 반환
     */
    public static float getGuage(int ranking, float detailLevel) {
        // Ranking 1 always shows a full gauge, whatever the detail level.
        if (ranking == 1) {
            return 1;
        }

        if (detailLevel == 0)
            return 0;

        // Above the top level the gauge is full. Otherwise it is the fractional part, e.g. 3.4
        // gives 0.4 and an exact 3.0 gives 0.
        if (detailLevel > MAX.getLevel())
            return 1;
        else
            return detailLevel - (int) detailLevel;
    }

    public int getBadgeRedId() {
        return badge;
    }

    public int getColor(Context context) {
        return context.getResources().getColor(colorId);
    }

    /**
     * Maps the constants to 1..7 explicitly rather than by ordinal, so reordering the constants
     * would not change the levels.
     */
    public int getLevel() {
        return switch (this) {
            case LEVEL_2 -> 2;
            case LEVEL_3 -> 3;
            case LEVEL_4 -> 4;
            case LEVEL_5 -> 5;
            case LEVEL_6 -> 6;
            case LEVEL_7 -> 7;
            default -> 1;
        };
    }

    public int getWeeklyBadgeRedId() {
        return weeklyBadge;
    }
}
