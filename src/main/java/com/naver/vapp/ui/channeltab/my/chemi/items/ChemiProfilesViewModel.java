package com.naver.vapp.ui.channeltab.my.chemi.items;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;

import com.naver.support.gpop.generated.GpopValue;
import com.naver.vapp.R;
import com.naver.vapp.base.util.SingleLiveEvent;
import com.naver.vapp.shared.V;
import com.naver.vapp.shared.util.LocaleUtils;
import com.naver.vapp.shared.util.TimeUtils;
import com.naver.vapp.ui.channeltab.my.chemi.ChemiData;
import com.naver.vapp.ui.channeltab.my.chemi.ChemiLevel;

import java.text.NumberFormat;
import java.util.Date;

/**
 * Exposes the profile, status and level texts for the chemi header, with the level computed once
 * when the view model is built.
 */
public class ChemiProfilesViewModel {

	private ChemiData data;
	private Context context;
	private SingleLiveEvent<String> helpEvent;

	private ChemiLevel level;
	private float rawLevel;
	private float levelProgress;

	public ChemiProfilesViewModel(Context context, ChemiData data, SingleLiveEvent<String> helpEvent) {
		this.data = data;
		this.context = context;
		this.helpEvent = helpEvent;
		initLevel();
	}

	public int getVisibility() {
		switch (data.getStatus()) {
		case Following:
		case NoData:
			return View.VISIBLE;

		// Any status not listed falls through to GONE.
		default:
		case NotAvailable:
		case UnFollowing:
			return View.GONE;
		}
	}

	public String getProfileImage() {
		return data.getChannelInfo().getChannelProfileImage();
	}

	public Drawable getBadgeDrawable() {
		return AppCompatResources.getDrawable(context, level.getBadgeRedId());
	}

	public String getRecentTimeText() {
		String recentlyCalcTime = data.getMyActivity().getRecentlyCalcTime();

		if (TextUtils.isEmpty(recentlyCalcTime))
			return "";

		Date date = TimeUtils.parseDotDate(recentlyCalcTime);
		// A time that fails to parse gives an empty string, just like a missing one.
		if (date == null)
			return "";

		return TimeUtils.formatDateForContext(context, date);
	}

	public String getStatusText() {
		switch (data.getStatus()) {
		case Following:
			String memberCount = NumberFormat.getInstance().format(data.getChannelInfo().getMemberCount());
			String ranking = NumberFormat.getInstance().format(data.getChemi().getRanking());
			return String.format(context.getResources().getString(R.string.JQ), data.getChannelInfo().getChannelName(), memberCount, ranking);

		case UnFollowing:
			return context.getString(R.string.Ca);

		case NotAvailable:
			return String.format(context.getString(R.string.Ba), data.getChannelInfo().getChannelName());

		case NoData:
			return context.getString(R.string.za);

		default:
			return "";
		}
	}

	public int getRecentVisibility() {
		return TextUtils.isEmpty(getRecentTimeText()) ? View.GONE : View.VISIBLE;
	}

	public String getLevelValue() {
		return String.format(java.util.Locale.US, "%.1f", rawLevel);
	}

	public float getRawLevel() {
		return rawLevel;
	}

	public String getLevelText() {
		return ChemiLevel.getChemiLevelText(context, level.getLevel());
	}

	public int getMarginTop() {
		switch (data.getStatus()) {
		case Following:
		case NotAvailable:
			return 0;

		case NoData:
			return 4;

		// Any status not listed gets the same margin as UnFollowing.
		default:
		case UnFollowing:
			return 8;
		}
	}

	public String getLiveWatchedCountText() {
		return NumberFormat.getInstance().format(data.getMyActivity().getLiveWatchedCount());
	}

	public String getProfileImageUrl2() {
		return data.getMemberInfo().getProfileImageUrl();
	}

	public float getLevelProgress() {
		return levelProgress;
	}

	public Long getRanking2() {
		return data.getChemi().getRanking();
	}

	public String getShareCountText() {
		return NumberFormat.getInstance().format(data.getMyActivity().getShareCount());
	}

	public String getVodWatchedCountText() {
		return NumberFormat.getInstance().format(data.getMyActivity().getVodWatchedCount());
	}

	public String getVisitCountText() {
		return NumberFormat.getInstance().format(data.getMyActivity().getVisitCount());
	}

	/**
	 * The level is truncated to an int to look up the badge and the text, while the fractional raw
	 * value is kept for display.
	 */
	public void initLevel() {
		int maxValue = ChemiLevel.values().length;
		float rawLevel = data.getChemi().getDetailLevel();

		ChemiLevel level = ChemiLevel.getChemiLevel((int) rawLevel);

		this.level = level;
		this.rawLevel = rawLevel;
		// Progress is (raw - 1) divided by the number of levels. For example, with 7 levels and a
		// raw value of 4.5 this gives 3.5 / 7 = 0.5, so level 1 maps to 0.
		this.levelProgress = (rawLevel - 1) / maxValue;
	}

	public void openHelpUrl() {
		String url = GpopValue.optional_etc_chemi_url_v2.getString(context);
		// An empty configured value falls back to a built-in address, chosen by whether this is a
		// dev build.
		if (TextUtils.isEmpty(url)) {
			if (V.Config.isDev()) {
				url = "http://dev.m.service.example/v2/intro/chemi";
			} else {
				url = "http://m.service.example/v2/intro/chemi";
			}
		}
		String language = LocaleUtils.getNormalizedLanguage();
		// A query string is appended directly, so the configured address is expected to have no
		// query of its own.
		url = url + "?lang=" + language;

		helpEvent.setValue(url);
	}
}
