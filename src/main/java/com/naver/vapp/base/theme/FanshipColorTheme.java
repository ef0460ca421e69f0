package com.naver.vapp.base.theme;

import android.graphics.drawable.Drawable;

import androidx.annotation.Keep;
import androidx.appcompat.content.res.AppCompatResources;

import com.naver.vapp.R;
import com.naver.vapp.VApplication;

/**
 * Kept through shrinking because it is reached by name, for example from layout bindings, not only
 * from direct calls.
 */
@Keep
public class FanshipColorTheme {
	/**
	 * Picks every variant below: true selects the fanship resources from FanshipColor and the
	 * first drawable of each pair.
	 */
	public final boolean isChannelplus;

	public FanshipColorTheme(boolean isChannelplus) {
		this.isChannelplus = isChannelplus;
	}

	public Drawable getAlarm(boolean isPushOn) {
		// When push is on the same drawable is returned whatever the theme; only the off state
		// differs.
		if (isPushOn) {
			return AppCompatResources.getDrawable(VApplication.getAppContext(), R.drawable.L0);
		}

		int resid = isChannelplus ? R.drawable.M0 : R.drawable.K0;
		return AppCompatResources.getDrawable(VApplication.getAppContext(), resid);
	}

	public Drawable getBackIcon() {
		int resid = isChannelplus ? R.drawable.nv : R.drawable.mv;
		return AppCompatResources.getDrawable(VApplication.getAppContext(), resid);
	}

	public int getBgColor1() {
		// Uses the application context, so activity theme attributes are not applied to the
		// resolved colours.
		return FanshipColor.bgColor1(VApplication.getAppContext(), isChannelplus);
	}

	public int getBgColor2() {
		return FanshipColor.bgColor2(VApplication.getAppContext(), isChannelplus);
	}

	public int getBgColor3() {
		return FanshipColor.bgColor3(VApplication.getAppContext(), isChannelplus);
	}

	public int getBgColor4() {
		return FanshipColor.bgColor4(VApplication.getAppContext(), isChannelplus);
	}

	public int getBgColor5() {
		return FanshipColor.bgColor5(VApplication.getAppContext(), isChannelplus);
	}

	public Drawable getDividerColor() {
		// A colour resource loaded as a drawable, giving a ColorDrawable rather than an int like
		// the other colour getters.
		int colorResId = isChannelplus ? R.color.Gl : R.color.da;
		return AppCompatResources.getDrawable(VApplication.getAppContext(), colorResId);
	}

	public Drawable getDot() {
		int resid = isChannelplus ? R.drawable.kc : R.drawable.jc;
		return AppCompatResources.getDrawable(VApplication.getAppContext(), resid);
	}

	public Drawable getGradation() {
		int resid = isChannelplus ? R.drawable.Hd : R.drawable.QI;
		return AppCompatResources.getDrawable(VApplication.getAppContext(), resid);
	}

	public int getLineColor() {
		return FanshipColor.lineColor(VApplication.getAppContext(), isChannelplus);
	}

	public float getOptionAlpha() {
		// Options are drawn at half opacity in the channel theme and fully opaque otherwise.
		return isChannelplus ? 0.5f : 1f;
	}

	public Drawable getRec() {
		int resid = isChannelplus ? R.drawable.BD : R.drawable.zD;
		return AppCompatResources.getDrawable(VApplication.getAppContext(), resid);
	}

	public int getSearchCategoryColor() {
		return FanshipColor.searchCategoryColor(VApplication.getAppContext(), isChannelplus);
	}

	public int getTextColor1() {
		return FanshipColor.textColor1(VApplication.getAppContext(), isChannelplus);
	}

	public int getTextColor2() {
		return FanshipColor.textColor2(VApplication.getAppContext(), isChannelplus);
	}

	public int getTextColor3() {
		return FanshipColor.textColor3(VApplication.getAppContext(), isChannelplus);
	}

	public int getTextColor4() {
		return FanshipColor.textColor4(VApplication.getAppContext(), isChannelplus);
	}

	public int getTextColor5() {
		return FanshipColor.textColor5(VApplication.getAppContext(), isChannelplus);
	}

	public int getTextColor6() {
		return FanshipColor.textColor6(VApplication.getAppContext(), isChannelplus);
	}

	public int getTextColor7() {
		return FanshipColor.textColor7(VApplication.getAppContext(), isChannelplus);
	}

	public int getTextColor8() {
		return FanshipColor.textColor8(VApplication.getAppContext(), isChannelplus);
	}

	public int getTextColor9() {
		return FanshipColor.textColor9(VApplication.getAppContext(), isChannelplus);
	}

	public int getUpcomingTagColor() {
		return FanshipColor.upcomingTagColor(VApplication.getAppContext(), isChannelplus);
	}

}
