package com.naver.vapp.ui.live.filter.viewmodel;

import android.view.View;

import app.analytics.tracking.GaTracker;

import com.naver.logrider.android.ba.BAAction;
import com.naver.logrider.android.ba.BALog;
import com.naver.support.presenteradapter.ViewModel;
import com.naver.support.presenteradapter.ViewModelConfig;
import com.naver.vapp.R;
import com.naver.vapp.model.common.PrismFilter;
import com.naver.vapp.shared.log.RecordLog;
import com.naver.vapp.ui.live.LiveContext;
import com.naver.vapp.ui.live.filter.tool.FilterDownloader;

/**
 * Each PrismFilter item in the list is bound to this view model and inflated from this layout.
 */
@ViewModelConfig(layoutResId = R.layout.Ah, modelClass = PrismFilter.class)
public class PrismFilterViewModel extends ViewModel<PrismFilter> {

	private static final String logTag = PrismFilter.class.getSimpleName();

	/**
	 * An item is dimmed to 30% opacity while its resource is downloading.
	 */
	public float getAlpha() {
		return FilterDownloader.getInstance().isDownloading(this.model) ? 0.3f : 1f;
	}

	/**
	 * The download badge shows until the resource exists locally. It stays visible during a
	 * download, alongside the progress indicator.
	 */
	public int getDownloadVisibility() {
		if (FilterDownloader.getInstance().isDownloaded(context, this.model)) {
			// 필터가 다운로드 된 경우
			return View.GONE;
		}
		// 필터가 없는 경우
		return View.VISIBLE;
	}

	public int getProgressVisibility() {
		return FilterDownloader.getInstance().isDownloading(this.model) ? View.VISIBLE : View.GONE;
	}

	/**
	 * The selection check reads the slot for this item's category: "bg" uses selectedFilter and
	 * "color" uses previewFilter. Item ids are compared ignoring case.
	 */
	public int getSelectedVisibility(LiveContext context) {

		PrismFilter prismItem = null;

		if ("bg".equalsIgnoreCase(this.model.categoryId)) {
			prismItem = context.selectedFilter.getValue();
		}
		else if ("color".equalsIgnoreCase(this.model.categoryId)) {
			prismItem = context.previewFilter.getValue();
		}

		if (prismItem == null) return View.GONE;

		return prismItem.itemId.equalsIgnoreCase(this.model.itemId) ? View.VISIBLE : View.GONE;
	}

	public String getThumbnailUrl() {
		return this.model.thumbnailUrl;
	}

	public String getTitle() {
		return this.model.title;
	}

	private void logEffectUse(String type) {
		new BALog().setSceneId("channel_live_broadcast_pre").setAction(BAAction.OCCUR).setClassifier("use_effect").putExtra("effect_type", type).saveAndSend();
	}

	/**
	 * A tap during a download is ignored. A tap on an item that is not downloaded starts its
	 * download instead of applying it, so the user taps again once it finishes.
	 */
	public void applyFilter(LiveContext context) {

		FilterDownloader filterManager = FilterDownloader.getInstance();

		if (filterManager.isDownloading(this.model)) {
			return;
		}

		if (filterManager.isDownloaded(this.context, this.model)) {

			// Categories other than "bg" and "color" are treated as downloaded but applied to no
			// slot.
			if ("bg".equalsIgnoreCase(this.model.categoryId)) {
				context.selectedFilter.setValue(this.model);
				logEffectUse("frame");
			}
			else if ("color".equalsIgnoreCase(this.model.categoryId)) {
				context.previewFilter.setValue(this.model);
				logEffectUse("filter");
			}
			RecordLog.logScreen(logTag, "Applied ResUrl:: " + this.model.resourceUrl);
		}
		else {
			filterManager.download(this.context, this.model);
			RecordLog.logScreen(logTag, "Download ResUrl:: " + this.model.resourceUrl);
		}

		// The analytics event is sent on every tap that is not ignored, including taps that only
		// start a download. A videoSeq of -1 means no sequence is known. Exceptions are swallowed
		// so tracking cannot block the tap.
		try {
			if(context.isCommentAllowed){
				GaTracker.getEvent().broadcastingFilter(this.model.title, context.liveStart.getValue().videoSeq);
			} else if(context.videoSeq.getValue() != -1L){
				GaTracker.getEvent().broadcastingPreparedFilter(this.model.title, context.videoSeq.getValue());
			} else {
				GaTracker.getEvent().sendApplyFilter(this.model.title);
			}
		}
		catch (Exception e){

		}
	}
}
