package com.naver.vapp.ui.live.filter.tool.download;

import java.io.File;

/**
 * Listener for a filter download; callbacks come from onPostExecute or onProgressUpdate, so on the
 * main thread.
 */
public interface AsyncCallback<T> {
	public abstract void onSuccess(final File result);

	public abstract void onProgress(int percent);

	public abstract void onCancel();

	public abstract void onError(final Exception e);

	/**
	 * Only onSuccess must be overridden; the other events are ignored by default.
	 */
	public static abstract class Base<T> implements AsyncCallback<T> {

		@Override
		public void onCancel() {
		}

		@Override
		public void onProgress(int percent) {
		}

		@Override
		public void onError(Exception e) {
		}

	}
}
