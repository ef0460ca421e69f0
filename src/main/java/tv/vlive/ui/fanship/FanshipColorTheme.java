package tv.vlive.ui.fanship;

import android.graphics.drawable.Drawable;

import androidx.annotation.Keep;
import androidx.core.content.ContextCompat;

import com.naver.vapp.R;
import com.naver.vapp.VApplication;

/**
 * Kept from shrinking because data-binding layouts call these getters by name; renaming a getter
 * breaks the bound layout expressions.
 */
@Keep
public class FanshipColorTheme {

    /**
     * True selects the dark palette; the error screens pass their dark-mode flag here.
     */
    public final boolean isChannelplus;

    public FanshipColorTheme(boolean isChannelplus) {
        this.isChannelplus = isChannelplus;
    }

    /** background */
    public int getBgColor1() {
        // Uses the application context, so colours follow app-level resources and not an activity
        // theme.
        return FanshipColor.getBgColor1(VApplication.getAppContext(), isChannelplus);
    }

    public int getBgColor2() {
        return FanshipColor.getBgColor2(VApplication.getAppContext(), isChannelplus);
    }

    public int getBgColor3() {
        return FanshipColor.getBgColor3(VApplication.getAppContext(), isChannelplus);
    }

    public int getBgColor4() {
        return FanshipColor.getBgColor4(VApplication.getAppContext(), isChannelplus);
    }

    public int getBgColor5() {
        return FanshipColor.getBgColor5(VApplication.getAppContext(), isChannelplus);
    }

    /** TextColor */
    public int getTextColor1() {
        return FanshipColor.getTextColor1(VApplication.getAppContext(), isChannelplus);
    }

    public int getTextColor2() {
        return FanshipColor.getTextColor2(VApplication.getAppContext(), isChannelplus);
    }

    public int getTextColor3() {
        return FanshipColor.getTextColor3(VApplication.getAppContext(), isChannelplus);
    }

    public int getTextColor4() {
        return FanshipColor.getTextColor4(VApplication.getAppContext(), isChannelplus);
    }

    public int getTextColor5() {
        return FanshipColor.getTextColor5(VApplication.getAppContext(), isChannelplus);
    }

    public int getTextColor6() {
        return FanshipColor.getTextColor6(VApplication.getAppContext(), isChannelplus);
    }

    public int getTextColor7() {
        return FanshipColor.getTextColor7(VApplication.getAppContext(), isChannelplus);
    }

    public int getTextColor8() {
        return FanshipColor.getTextColor8(VApplication.getAppContext(), isChannelplus);
    }

    public int getTextColor9() {
        return FanshipColor.getTextColor9(VApplication.getAppContext(), isChannelplus);
    }

    /** Tag Color */
    public int getUpcomingTagColor() {
        return FanshipColor.getUpcomingTagColor(VApplication.getAppContext(), isChannelplus);
    }

    /** Line Color */
    public int getLineColor() {
        return FanshipColor.getLineColor(VApplication.getAppContext(), isChannelplus);
    }

    public int getSearchCategoryColor() {
        return FanshipColor.getSearchCategoryColor(VApplication.getAppContext(), isChannelplus);
    }

    /**
     * Options are drawn at half opacity in the dark palette and fully opaque otherwise.
     */
    public float getOptionAlpha() {
        return isChannelplus ? 0.5f : 1f;
    }

    /** Icon */
    public Drawable getBackIcon() {
        return ContextCompat.getDrawable(VApplication.getAppContext(), isChannelplus ? R.drawable.nbar_back_white : R.drawable.nbar_back_navy);
    }

    public Drawable getGradation() {
        return ContextCompat.getDrawable(VApplication.getAppContext(), isChannelplus ? R.drawable.fanship_gradation : R.drawable.title_gradation);
    }

    public Drawable getDot() {
        return ContextCompat.getDrawable(VApplication.getAppContext(), isChannelplus ? R.drawable.dot_3fffffff : R.drawable.dot_3f000000);
    }

    public Drawable getRec() {
        return ContextCompat.getDrawable(VApplication.getAppContext(), isChannelplus ? R.drawable.rec_white : R.drawable.rec);
    }

    /**
     * The "on" icon is the same for both palettes; only the off state follows the theme.
     */
    public Drawable getAlarm(boolean isAlarm) {
        if (isAlarm) {
            return ContextCompat.getDrawable(VApplication.getAppContext(), R.drawable.alarm_on);
        } else {
            return ContextCompat.getDrawable(VApplication.getAppContext(), isChannelplus ? R.drawable.alarm_white : R.drawable.alarm);
        }
    }

    /**
     * Despite its name, returns a Drawable made from a colour resource, white or black at the
     * "opa10" level.
     */
    public Drawable getDividerColor() {
        return ContextCompat.getDrawable(VApplication.getAppContext(), isChannelplus ? R.color.white_opa10 : R.color.black_opa10);
    }

}
