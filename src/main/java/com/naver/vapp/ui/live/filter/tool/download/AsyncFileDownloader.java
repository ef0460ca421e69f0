package com.naver.vapp.ui.live.filter.tool.download;

import android.content.Context;
import android.os.AsyncTask;

import com.naver.vapp.ui.error.FullStorageException;
import com.naver.vapp.ui.live.filter.tool.FilterFileSystem;

import java.io.File;
import java.io.IOException;

public class AsyncFileDownloader {

	private Context context;
	private String filterId;

	public AsyncFileDownloader(Context context, String filterId) {
		this.context = context;
		this.filterId = filterId;
	}

	/**
	 * The temp file sits in the filter's directory, so a bad checksum can delete it with that
	 * directory.
	 */
	private File createTempFile() throws IOException {
		File filterFile = FilterFileSystem.getDirectory(context, filterId);
		if (!filterFile.exists()) {
			filterFile.mkdirs();
		}
		try {
			return File.createTempFile("vlive_", ".tmp", filterFile);
		} catch (IOException e) {
			// Any IO failure here is reported as full storage.
			throw new FullStorageException();
		} catch (Exception e) {
			throw e;
		}
	}

	private File resolveDestination(File destination) throws IOException {
		if (destination != null) {
			return destination;
		}
		return createTempFile();
	}

	private void startDownload(String url, String checkSum, File destination, AsyncCallback<File> callback) {
		// Runs on the pool executor so several filters can download in parallel.
		new AsyncExecutor<File>()
				.configure(filterId, url, checkSum, destination)
				.setCallback(callback)
				.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}

	public void downloadFile(String url, String checkSum, AsyncCallback<File> callback) {
		downloadFileTo(url, checkSum, null, callback);
	}

	/**
	 * A null destination gets a fresh temp file; failure to create it reaches the callback on the
	 * calling thread, and no task is started.
	 */
	public void downloadFileTo(String url, String checkSum, File destination, AsyncCallback<File> callback) {
		File destinationFile = null;
		try {
			destinationFile = resolveDestination(destination);
		} catch (IOException e) {
			callback.onError(e);
			return;
		}
		startDownload(url, checkSum, destinationFile, callback);
	}

}
