package com.naver.vapp.ui.live.filter.viewmodel;

import android.text.TextUtils;

import app.analytics.tracking.GaTracker;

import com.naver.support.presenteradapter.ViewModel;
import com.naver.support.presenteradapter.ViewModelConfig;
import com.naver.vapp.R;
import com.naver.vapp.model.common.PrismFilter;
import com.naver.vapp.ui.live.LiveContext;
import com.naver.vapp.ui.live.filter.AudioFilter;
import com.naver.vapp.ui.live.filter.model.FilterCancel;

/**
 * The cancel item holds a nullObject whose type decides which selection it clears: the audio
 * filter, or one of the two prism filter slots.
 */
@ViewModelConfig(layoutResId = R.layout.ag, modelClass = FilterCancel.class)
public class FilterCancelViewModel extends ViewModel<FilterCancel> {

	/**
	 * The name of the filter being cleared is captured before the reset, so the analytics event
	 * reports what was removed. It stays empty when nothing was selected.
	 */
	public void cancelFilter(LiveContext context) {

		String name = "";
		if (this.model.nullObject instanceof AudioFilter) {
			AudioFilter oldFilter = context.selectedAudioFilter.getValue();
			if (oldFilter != null && !TextUtils.isEmpty(oldFilter.name)) {
				name = oldFilter.name;
			}
			context.selectedAudioFilter.setValue((AudioFilter) this.model.nullObject);
		}
		else if (this.model.nullObject instanceof PrismFilter) {
			PrismFilter filter = (PrismFilter) this.model.nullObject;
			PrismFilter oldPrismItem = null;
			// "bg" filters live in selectedFilter and "color" filters in previewFilter. Any other
			// category clears nothing and reports an empty name.
			if ("bg".equalsIgnoreCase(filter.categoryId)) {
				oldPrismItem = context.selectedFilter.getValue();
				context.selectedFilter.setValue((PrismFilter) this.model.nullObject);
			}
			else if ("color".equalsIgnoreCase(filter.categoryId)) {
				oldPrismItem = context.previewFilter.getValue();
				context.previewFilter.setValue((PrismFilter) this.model.nullObject);
			}

			if (oldPrismItem != null && !TextUtils.isEmpty(oldPrismItem.title)) {
				name = oldPrismItem.title;
			}
		}

		// Analytics must never break cancelling. Failures such as liveStart having no value yet
		// are swallowed.
		try {
			if(context.isCommentAllowed){
				GaTracker.getEvent().broadcastingCancelFilter(name, context.liveStart.getValue().videoSeq);
			} else {
				GaTracker.getEvent().sendCancelFilter(name);
			}
		}
		catch (Exception e){
		}
	}
}
