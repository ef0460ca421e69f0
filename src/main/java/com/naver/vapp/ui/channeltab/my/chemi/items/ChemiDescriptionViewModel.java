package com.naver.vapp.ui.channeltab.my.chemi.items;

import android.content.Context;

import com.naver.vapp.R;
import com.naver.vapp.ui.channeltab.my.chemi.ChemiData;

public class ChemiDescriptionViewModel {

	private ChemiData data;
	private Context context;

	public ChemiDescriptionViewModel(Context context, ChemiData data) {
		this.data = data;
		this.context = context;
	}

	/**
	 * Only NoData and NotAvailable have a description; every other status gives an empty string.
	 */
	public String getDescription() {
		String result = "";

		switch (data.getStatus()) {
		case NoData:
			result = context.getString(R.string.Fa);
			break;

		case NotAvailable:
			result = String.format(context.getString(R.string.Aa), data.getChannelInfo().getChannelName());
			break;
		}

		return result;
	}
}
