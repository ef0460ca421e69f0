package com.naver.vapp.ui.channeltab.my.chemi.items;

import android.graphics.PointF;
import android.text.TextUtils;

import com.naver.vapp.shared.util.TimeUtils;
import com.naver.vapp.ui.channeltab.my.chemi.ChemiData;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Builds the chart points from recent levels, each labelled with its day of the month.
 */
public class ChemiChartViewModel {

	private ChemiData data;
	private Date fallbackDate = new Date();

	public ChemiChartViewModel(ChemiData data) {
		this.data = data;
	}

	public String getCalcTimeText() {
		if (TextUtils.isEmpty(data.getMyActivity().getRecentlyCalcTime())) {
			return TimeUtils.formatMonthYear(fallbackDate);
		}

		return TimeUtils.formatMonthYear(TimeUtils.parseDotDate(data.getMyActivity().getRecentlyCalcTime()));
	}

	public List<PointF> getLevelPoints() {
		// If the time is empty it is still parsed first, and the result is then replaced by the
		// creation time.
		Date date = TimeUtils.parseDotDate(data.getMyActivity().getRecentlyCalcTime());
		if (TextUtils.isEmpty(data.getMyActivity().getRecentlyCalcTime())) {
			date = fallbackDate;
		}
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);

		List<PointF> result = new ArrayList<>();

		// The level list runs newest first, one entry per day going backwards, and inserting at
		// index 0 puts the result in oldest-first order. For example, with a time on the 3rd and
		// levels [a, b, c], the result is (1,c), (2,b), (3,a).
		for (int i = 0; i < data.getMyActivity().getRecentlyLevel().size(); i++) {
			float value = data.getMyActivity().getRecentlyLevel().get(i);

			result.add(0, new PointF(calendar.get(Calendar.DAY_OF_MONTH), value));

			calendar.add(Calendar.DAY_OF_MONTH, -1);
		}

		return result;
	}
}
