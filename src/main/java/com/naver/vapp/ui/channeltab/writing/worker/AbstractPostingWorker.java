package com.naver.vapp.ui.channeltab.writing.worker;

import android.annotation.SuppressLint;
import android.os.AsyncTask;

import com.naver.vapp.shared.vfan.Logger;
import com.naver.vapp.ui.channeltab.writing.service.PostingObject;
import com.naver.vapp.ui.channeltab.writing.service.PostingPhase;
import com.naver.vapp.ui.channeltab.writing.service.PostingService;

/**
 * Workers keep a service reference in instance fields, so the lint check on AsyncTask holding
 * context is suppressed for the whole hierarchy.
 */
@SuppressLint("StaticFieldLeak")
public abstract class AbstractPostingWorker extends AsyncTask<PostingObject, Void, PostingObject> {

	private static final Logger logger = Logger.forTag("AbstractPostingWorker");

	private void handleError(PostingObject param, String error) {
		postingService.onPostingFailed(param, error);
		logger.logDebugFormatted(":::PostingWorker : handleError -> %s -> %s (%s)",
				param.getNotificationId(), param.getPostingPhase(), error);
	}

	public PostingObject currentPosting;
	public PostingService postingService;
	public final PostingPhase phase;

	public AbstractPostingWorker(PostingService postingService, PostingPhase phase) {
		this.postingService = postingService;
		this.phase = phase;
	}

	public void cancelPosting() {
		// Requires canProcess to have run first, since currentPosting is null until then.
		logger.logDebugFormatted(":::PostingWorker : cancel -> %s -> %s",
				currentPosting.getNotificationId(), currentPosting.getPostingPhase());
		// The phase is set before onCancel so that loops polling the phase, such as canProcess,
		// stop at their next check.
		currentPosting.setPostingPhase(PostingPhase.CANCEL);
		onCancel();
	}

	public void handleException(PostingObject param, Exception e) {
		// A null exception is reported with an empty message, not a null one.
		handleError(param, e != null ? e.getMessage() : "");
	}

	public abstract boolean canProcess(PostingObject postingParam);

	public abstract void onCancel();
}
