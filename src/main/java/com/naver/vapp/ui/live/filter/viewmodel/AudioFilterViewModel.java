package com.naver.vapp.ui.live.filter.viewmodel;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;

import com.naver.logrider.android.ba.BAAction;
import com.naver.logrider.android.ba.BALog;
import com.naver.support.presenteradapter.ViewModel;
import com.naver.support.presenteradapter.ViewModelConfig;
import com.naver.vapp.R;
import com.naver.vapp.shared.log.RecordLog;
import com.naver.vapp.ui.live.LiveContext;
import com.naver.vapp.ui.live.filter.AudioFilter;

/**
 * Each AudioFilter item in the list is bound to this view model and inflated from this layout.
 */
@ViewModelConfig(layoutResId = R.layout.Wd, modelClass = AudioFilter.class)
public class AudioFilterViewModel extends ViewModel<AudioFilter> {

	private static final String logTag = AudioFilter.class.getSimpleName();

	/**
	 * The icon is resolved on every call through AppCompatResources, so vector drawables also load
	 * on older platform versions.
	 */
	public Drawable getIcon() {
		return AppCompatResources.getDrawable(getContext(), this.model.iconRes);
	}

	public String getName() {
		return this.model.name;
	}

	private void logEffectUse(String type) {
		new BALog().setSceneId("channel_live_broadcast_pre").setAction(BAAction.OCCUR).setClassifier("use_effect").putExtra("effect_type", type).saveAndSend();
	}

	/**
	 * Only the item whose id matches the currently selected audio filter shows its selection mark.
	 * With no selection, every item stays hidden.
	 */
	public int getSelectedVisibility(LiveContext context) {

		AudioFilter audioFilter = context.selectedAudioFilter.getValue();
		if (audioFilter == null) return View.GONE;

		// Filters are compared by id, not by reference, so an equal filter taken from another list
		// instance still counts as selected.
		return (audioFilter.id == this.model.id) ? View.VISIBLE : View.GONE;
	}

	/**
	 * Selecting a filter replaces the previous one. Observers of selectedAudioFilter react to this
	 * setValue, which must run on the main thread.
	 */
	public void applyFilter(LiveContext context) {

		AudioFilter audioFilter = this.model;
		context.selectedAudioFilter.setValue(audioFilter);

		// 로그
		logEffectUse("voice");

		RecordLog.logScreen(logTag, "Applied ID:: " + this.model.id);

	}
}
