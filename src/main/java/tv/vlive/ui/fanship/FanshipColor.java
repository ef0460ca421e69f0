package tv.vlive.ui.fanship;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.naver.vapp.R;

/**
 * Resolves fanship palette colours as ARGB ints; each getter picks the "_dark" resource when
 * isChannelplus is true and the "_normal" one otherwise.
 */
public class FanshipColor {

    /**
     * Every method here reads a resource through ContextCompat, so the given context must carry
     * the app resources; a missing colour throws Resources.NotFoundException.
     */
    public static int getBgColor1(Context context, boolean isChannelplus) {
        return ContextCompat.getColor(context, isChannelplus ? R.color.fanship_color_bg_type1_dark : R.color.fanship_color_bg_type1_normal);
    }

    public static int getBgColor2(Context context, boolean isChannelplus) {
        return ContextCompat.getColor(context, isChannelplus ? R.color.fanship_color_bg_type2_dark : R.color.fanship_color_bg_type2_normal);
    }

    public static int getBgColor3(Context context, boolean isChannelplus) {
        return ContextCompat.getColor(context, isChannelplus ? R.color.fanship_color_bg_type3_dark : R.color.fanship_color_bg_type3_normal);
    }

    public static int getBgColor4(Context context, boolean isChannelplus) {
        return ContextCompat.getColor(context, isChannelplus ? R.color.fanship_color_bg_type4_dark : R.color.fanship_color_bg_type4_normal);
    }

    public static int getBgColor5(Context context, boolean isChannelplus) {
        return ContextCompat.getColor(context, isChannelplus ? R.color.fanship_color_bg_type5_dark : R.color.fanship_color_bg_type5_normal);
    }

    public static int getTextColor1(Context context, boolean isChannelplus) {
        return ContextCompat.getColor(context, isChannelplus ? R.color.fanship_color_text_type1_dark : R.color.fanship_color_text_type1_normal);
    }

    public static int getTextColor2(Context context, boolean isChannelplus) {
        return ContextCompat.getColor(context, isChannelplus ? R.color.fanship_color_text_type2_dark : R.color.fanship_color_text_type2_normal);
    }

    public static int getTextColor3(Context context, boolean isChannelplus) {
        return ContextCompat.getColor(context, isChannelplus ? R.color.fanship_color_text_type3_dark : R.color.fanship_color_text_type3_normal);
    }

    public static int getTextColor4(Context context, boolean isChannelplus) {
        return ContextCompat.getColor(context, isChannelplus ? R.color.fanship_color_text_type4_dark : R.color.fanship_color_text_type4_normal);
    }

    public static int getTextColor5(Context context, boolean isChannelplus) {
        return ContextCompat.getColor(context, isChannelplus ? R.color.fanship_color_text_type5_dark : R.color.fanship_color_text_type5_normal);
    }

    public static int getTextColor6(Context context, boolean isChannelplus) {
        return ContextCompat.getColor(context, isChannelplus ? R.color.fanship_color_text_type6_dark : R.color.fanship_color_text_type6_normal);
    }

    public static int getTextColor7(Context context, boolean isChannelplus) {
        return ContextCompat.getColor(context, isChannelplus ? R.color.fanship_color_text_type7_dark : R.color.fanship_color_text_type7_normal);
    }

    public static int getTextColor8(Context context, boolean isChannelplus) {
        return ContextCompat.getColor(context, isChannelplus ? R.color.fanship_color_text_type8_dark : R.color.fanship_color_text_type8_normal);
    }

    public static int getTextColor9(Context context, boolean isChannelplus) {
        return ContextCompat.getColor(context, isChannelplus ? R.color.fanship_color_text_type9_dark : R.color.fanship_color_text_type9_normal);
    }

    /**
     * Returns a resolved int, whereas FanshipColorTheme.getDividerColor returns a Drawable built
     * from other colours.
     */
    public static int getDividerColor(Context context, boolean isChannelplus) {
        return ContextCompat.getColor(context, isChannelplus ? R.color.fanship_color_divider_dark : R.color.fanship_color_divider_normal);
    }

    public static int getLineColor(Context context, boolean isChannelplus) {
        return ContextCompat.getColor(context, isChannelplus ? R.color.fanship_color_line_color_dark : R.color.fanship_color_line_color_normal);
    }

    /**
     * Has no matching getter in FanshipColorTheme, so layouts bound to the theme cannot reach it.
     */
    public static int getPostDividerColor(Context context, boolean isChannelplus) {
        return ContextCompat.getColor(context, isChannelplus ? R.color.fanship_color_post_divider_dark : R.color.fanship_color_post_divider_normal);
    }

    public static int getUpcomingTagColor(Context context, boolean isChannelplus) {
        return ContextCompat.getColor(context, isChannelplus ? R.color.fanship_color_upcoming_tag_dark : R.color.fanship_color_upcoming_tag_normal);
    }

    public static int getSearchCategoryColor(Context context, boolean isChannelplus) {
        return ContextCompat.getColor(context, isChannelplus ? R.color.fanship_color_search_category_dark : R.color.fanship_color_search_category_normal);
    }

}
