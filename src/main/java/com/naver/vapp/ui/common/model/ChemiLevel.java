package com.naver.vapp.ui.common.model;

import android.content.Context;

import androidx.annotation.NonNull;

import com.naver.vapp.R;
import com.naver.vapp.VApplication;

import java.util.Locale;

/**
 * Server levels run 1 to 7; constant LEVEL_n stands for server level n+1.
 */
public enum ChemiLevel {

    LEVEL_0(R.color.chemi_level_color_01, R.drawable.chhome_chemibeat_lv_1, R.drawable.chhome_chemibeat_lv_1_s),
    LEVEL_1(R.color.chemi_level_color_02, R.drawable.chhome_chemibeat_lv_2, R.drawable.chhome_chemibeat_lv_2_s),
    LEVEL_2(R.color.chemi_level_color_03, R.drawable.chhome_chemibeat_lv_3, R.drawable.chhome_chemibeat_lv_3_s),
    LEVEL_3(R.color.chemi_level_color_04, R.drawable.chhome_chemibeat_lv_4, R.drawable.chhome_chemibeat_lv_4_s),
    LEVEL_4(R.color.chemi_level_color_05, R.drawable.chhome_chemibeat_lv_5, R.drawable.chhome_chemibeat_lv_5_s),
    LEVEL_5(R.color.chemi_level_color_06, R.drawable.chhome_chemibeat_lv_6, R.drawable.chhome_chemibeat_lv_6_s),
    LEVEL_6(R.color.chemi_level_color_07, R.drawable.chhome_chemibeat_lv_7, R.drawable.chhome_chemibeat_lv_7_s);

    public static final ChemiLevel MIN = LEVEL_0;
    public static final ChemiLevel MAX = LEVEL_6;

    private int colorId;
    private int badge;
    private int weeklyBadge;
    ChemiLevel(int color, int badgeId, int weeklyBadgeId){
        this.colorId = color;
        this.badge = badgeId;
        this.weeklyBadge = weeklyBadgeId;
    }

    public int getColor() {
        // Reads through the application context on every call.
        return VApplication.getContext().getResources().getColor(colorId);
    }

    public static ChemiLevel getChemiLevel(int level) {
        switch (level) {
            case 1: return LEVEL_0;
            case 2: return LEVEL_1;
            case 3: return LEVEL_2;
            case 4: return LEVEL_3;
            case 5: return LEVEL_4;
            case 6: return LEVEL_5;
            case 7: return LEVEL_6;
        }
        // Values outside 1..7: anything above 6 maps to LEVEL_6, so 8 gives LEVEL_6, while 0 or
        // negatives give LEVEL_0.
        if (level > LEVEL_6.ordinal())
            return LEVEL_6;
        else
            return LEVEL_0;
    }

    @Deprecated
    public static String getChemiLevelText(int level){
        return getChemiLevelText(VApplication.getContext(), level);
    }

    public static String getChemiLevelText(@NonNull Context context, int level) {
        // Valid range is 1..7; out of range prints LEVEL_0.ordinal(), which is 0, not 1.
        if (level < MIN.getLevel() || level > MAX.getLevel()) {
            return String.format(Locale.US, context.getString(R.string.level), LEVEL_0.ordinal());
        } else {
            return String.format(Locale.US, context.getString(R.string.level), level);
        }
    }

    public int getLevel() {
        switch (this) {
            case LEVEL_1: return 2;
            case LEVEL_2: return 3;
            case LEVEL_3: return 4;
            case LEVEL_4: return 5;
            case LEVEL_5: return 6;
            case LEVEL_6: return 7;

            case LEVEL_0:
            default:
                return 1;
        }
    }

    @Deprecated
    public String getLevelText(){
        return getChemiLevelText(this.getLevel());
    }

    public int getBadgeRedId() {
        return this.badge;
    }

    public int getWeeklyBadgeRedId() {
        return weeklyBadge;
    }

    /**
     * Returns the fractional part of cemiLevel as gauge fill, e.g. 3.25 gives 0.25; level 1 or
     * above MAX gives a full gauge, and 0 gives empty.
     */
    public static float getGuage(int level, float cemiLevel){
        // level 1에서는 게이지를 가득 채운다.
        if (level == ChemiLevel.LEVEL_0.getLevel()) {
            return 1.0f;
        } else if (cemiLevel == 0) {
            return 0;
        } else {
            if (cemiLevel > ChemiLevel.MAX.getLevel()) {
                return 1.0f;
            }
            int intValue = (int) cemiLevel;
            // A whole value such as 4.0 yields 0, an empty gauge.
            return cemiLevel - (float)intValue;
        }
    }

}
