package com.naver.vapp.ui.moment.viewmodel;

import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

import com.naver.support.zenrorex.UkeViewModel;
import com.naver.vapp.R;
import com.naver.vapp.ui.moment.MomentTutorial;

public class MomentTutorialViewModel extends UkeViewModel<MomentTutorial> {
	public Drawable getIcon() {
		// Page 1 has its own icon; page 0 and any other number share the default icon.
		switch (model().pageNo) {
			case 1: {
				return AppCompatResources.getDrawable(context(), R.drawable.hJ);
			}
			case 0:
			default:
				return AppCompatResources.getDrawable(context(), R.drawable.gJ);
		}
	}

	/**
	 * Pages other than 0 and 1 get an empty description, unlike getIcon which falls back to the
	 * page 0 icon.
	 */
	public String getDescription() {
		switch (model().pageNo) {
			case 0:
				return context().getString(R.string.HC);
			case 1:
				return context().getString(R.string.JC);
		}
		return "";
	}

	public String getTitle() {
		switch (model().pageNo) {
			case 0:
				return context().getString(R.string.EC);
			case 1:
				return context().getString(R.string.GC);
		}
		return "";
	}

}
