package com.naver.vapp.base.theme;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.naver.vapp.R;

/**
 * Colour lookups with two variants per role: the first resource when isFanship is true, the second
 * otherwise.
 */
public class FanshipColor {

	/**
	 * Each method throws if the context is null, as ContextCompat.getColor reads its resources.
	 */
	public static int bgColor1(@NonNull Context context, boolean isFanship) {
		int colorResId = isFanship ? R.color.zf : R.color.Af;
		// Resolved against the given context each call, so the result follows that context's theme
		// and configuration; nothing is cached.
		return ContextCompat.getColor(context, colorResId);
	}

	public static int bgColor2(@NonNull Context context, boolean isFanship) {
		int colorResId = isFanship ? R.color.Bf : R.color.Cf;
		return ContextCompat.getColor(context, colorResId);
	}

	public static int bgColor3(@NonNull Context context, boolean isFanship) {
		int colorResId = isFanship ? R.color.Df : R.color.Ef;
		return ContextCompat.getColor(context, colorResId);
	}

	public static int bgColor4(@NonNull Context context, boolean isFanship) {
		int colorResId = isFanship ? R.color.Ff : R.color.Gf;
		return ContextCompat.getColor(context, colorResId);
	}

	public static int bgColor5(@NonNull Context context, boolean isFanship) {
		int colorResId = isFanship ? R.color.Hf : R.color.If;
		return ContextCompat.getColor(context, colorResId);
	}

	public static int accentColor(@NonNull Context context, boolean isFanship) {
		int colorResId = isFanship ? R.color.Jf : R.color.Kf;
		return ContextCompat.getColor(context, colorResId);
	}

	public static int lineColor(@NonNull Context context, boolean isFanship) {
		int colorResId = isFanship ? R.color.Lf : R.color.Mf;
		return ContextCompat.getColor(context, colorResId);
	}

	public static int highlightColor(@NonNull Context context, boolean isFanship) {
		int colorResId = isFanship ? R.color.Nf : R.color.Of;
		return ContextCompat.getColor(context, colorResId);
	}

	public static int searchCategoryColor(@NonNull Context context, boolean isFanship) {
		int colorResId = isFanship ? R.color.Pf : R.color.Qf;
		return ContextCompat.getColor(context, colorResId);
	}

	public static int textColor1(@NonNull Context context, boolean isFanship) {
		int colorResId = isFanship ? R.color.Rf : R.color.Sf;
		return ContextCompat.getColor(context, colorResId);
	}

	public static int textColor2(@NonNull Context context, boolean isFanship) {
		int colorResId = isFanship ? R.color.Tf : R.color.Uf;
		return ContextCompat.getColor(context, colorResId);
	}

	public static int textColor3(@NonNull Context context, boolean isFanship) {
		int colorResId = isFanship ? R.color.Vf : R.color.Wf;
		return ContextCompat.getColor(context, colorResId);
	}

	public static int textColor4(@NonNull Context context, boolean isFanship) {
		int colorResId = isFanship ? R.color.Xf : R.color.Yf;
		return ContextCompat.getColor(context, colorResId);
	}

	public static int textColor5(@NonNull Context context, boolean isFanship) {
		int colorResId = isFanship ? R.color.Zf : R.color.ag;
		return ContextCompat.getColor(context, colorResId);
	}

	public static int textColor6(@NonNull Context context, boolean isFanship) {
		int colorResId = isFanship ? R.color.bg : R.color.cg;
		return ContextCompat.getColor(context, colorResId);
	}

	public static int textColor7(@NonNull Context context, boolean isFanship) {
		int colorResId = isFanship ? R.color.dg : R.color.eg;
		return ContextCompat.getColor(context, colorResId);
	}

	public static int textColor8(@NonNull Context context, boolean isFanship) {
		int colorResId = isFanship ? R.color.fg : R.color.gg;
		return ContextCompat.getColor(context, colorResId);
	}

	public static int textColor9(@NonNull Context context, boolean isFanship) {
		int colorResId = isFanship ? R.color.hg : R.color.ig;
		return ContextCompat.getColor(context, colorResId);
	}

	public static int upcomingTagColor(@NonNull Context context, boolean isFanship) {
		int colorResId = isFanship ? R.color.jg : R.color.kg;
		return ContextCompat.getColor(context, colorResId);
	}

}
