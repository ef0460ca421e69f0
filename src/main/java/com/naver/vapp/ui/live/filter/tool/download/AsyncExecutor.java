package com.naver.vapp.ui.live.filter.tool.download;

import android.net.Uri;
import android.net.http.AndroidHttpClient;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.naver.vapp.VApplication;
import com.naver.vapp.base.downloader.MD5Util;
import com.naver.vapp.shared.log.LogManager;
import com.naver.vapp.ui.error.FullStorageException;
import com.naver.vapp.ui.live.filter.tool.FilterFileSystem;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.NoSuchAlgorithmException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpGet;

public class AsyncExecutor<T> extends AsyncTask<Void, Integer, File> {

	private File destination;
	private String url;
	private AsyncCallback<T> callback;
	private Exception exception;
	private String filterId;

	private String checkSum;

	private final String tag = AsyncExecutor.class.getSimpleName();

	private void validateResponse(HttpResponse response) throws IOException {
		int statusCode = response.getStatusLine().getStatusCode();
		if (statusCode != HttpStatus.SC_OK) {
			throw new IOException("invalid response code: " + statusCode);
		}
	}

	/**
	 * Copies the downloaded file into the filter directory under the URL's last path segment. Any
	 * failure gives null, and the source file is always deleted.
	 */
	private File downloadFile(String filterId, String filterUrl, File zip) throws IOException {
		File setFilterDirectory = null;
		String newFileName;
		File targetZipFile;

		FileInputStream fis = null;
		FileOutputStream fos = null;

		try {

				setFilterDirectory = FilterFileSystem.getDirectory(VApplication.getAppContext(), filterId);
				if (!setFilterDirectory.exists()) {
					setFilterDirectory.mkdirs();
				}

				newFileName = Uri.parse(filterUrl).getLastPathSegment();

				fis = new FileInputStream(zip);
				fos = new FileOutputStream(setFilterDirectory + File.separator +
						newFileName);

				byte[] buf = new byte[1024];
				int len = 0;

				while ((len = fis.read(buf)) != -1) {
					fos.write(buf, 0, len);
				}

				fos.flush();

				// Marks the filter downloaded only when the copy exists on disk.
				targetZipFile = new File(setFilterDirectory + File.separator + newFileName);
				if (targetZipFile.exists()) {
					FilterFileSystem.createMarker(VApplication.getAppContext(), filterId);
					return targetZipFile;
				}

		} catch (Exception e) {
		} finally {
			zip.delete();
			if (fis != null) {
				fis.close();
			}
			if (fos != null) {
				fos.close();
			}
		}
		return null;
	}

	private boolean hasError() {
		return (exception != null);
	}

	private void notifyCancelled() {
		if (callback != null) {
			callback.onCancel();
		}
	}

	private void notifyError() {
		if (callback != null) {
			callback.onError(exception);
		}
	}

	private void notifySuccess(File result) {
		if (callback != null) {
			callback.onSuccess(result);
		}
	}

	private File extractZip(String filterId, File zip) throws IOException {

		InputStream is = null;
		ZipInputStream zis = null;

		//check sum.
		if(!TextUtils.isEmpty(checkSum)) {
			String downloadedCheckSum = "";
			try {
				downloadedCheckSum = MD5Util.getFileMd5(zip.getAbsolutePath());
			} catch (NoSuchAlgorithmException e) {
				LogManager.d(tag, "Downloaded item has not checksum : " + this.filterId + " url : "+url);
			}
			LogManager.info(tag, "serverCheckSum : "+checkSum.toLowerCase());
			LogManager.info(tag, "downloadedCheckSum : "+downloadedCheckSum.toLowerCase());
			boolean isCheckSumEqual = TextUtils.equals(checkSum.toLowerCase(), downloadedCheckSum.toLowerCase());
			LogManager.info(tag, "checkSum equal check : "+isCheckSumEqual);
			// A hash that could not be computed stays empty and lets the file through unchecked.
			if(!TextUtils.isEmpty(downloadedCheckSum) && !isCheckSumEqual){
				LogManager.d(tag, "This is not totally Downloaded Item id : " + this.filterId + " url : "+url);
				File parentFile = new File(zip.getParent());
				// Deletes the whole temp directory only if it is empty; otherwise just the zip
				// goes.
				if(!parentFile.isDirectory() || !parentFile.delete()){
					zip.delete();
				}
				throw new IOException("This is not totally Downloaded Item");
			}
		}

		int entryCount = 0;
		File setFilterDirectory = null;
		try {
			String targetDirectory = FilterFileSystem.getPath2(VApplication.getAppContext(), filterId);
			setFilterDirectory = FilterFileSystem.getDirectory(VApplication.getAppContext(), filterId);

			is = new FileInputStream(zip);
			zis = new ZipInputStream(is);

			try {
				ZipEntry ze = null;
				while ((ze = zis.getNextEntry()) != null) {
					if (ze.isDirectory()) {
						continue;
					}

					String fileName = ze.getName();

					File newFile = new File(targetDirectory + File.separator + fileName);

					// reject entries that would be written outside the target directory
					if (!newFile.getCanonicalPath().startsWith(
							new File(targetDirectory).getCanonicalPath() + File.separator)) {
						throw new IOException("Zip entry outside of target directory: " + fileName);
					}

					File parentFile = new File(newFile.getParent());
					if (!parentFile.exists()) {
						parentFile.mkdirs();
					}

					FileOutputStream fos = new FileOutputStream(newFile);

					try {

						int len;
						byte[] buffer = new byte[4096];

						while ((len = zis.read(buffer)) != -1) {
							fos.write(buffer, 0, len);
						}

						// Empty entries still count and still get an empty file written.
						zis.closeEntry();
						entryCount++;
					} finally {
						fos.close();
					}
				}

				// One entry or none does not mark the filter downloaded, yet the directory is
				// still returned.
				if (entryCount > 1) {
					FilterFileSystem.createMarker(VApplication.getAppContext(), filterId);
				}
				publishProgress(100);
			} finally {
				zis.close();
				// The zip is removed whether or not extraction finished.
				zip.delete();
			}

		} catch (Exception e) {
			// Any extraction failure becomes a null result, not an error callback.
			setFilterDirectory = null;
		}
		return setFilterDirectory;
	}

	private File writeEntity(HttpEntity entity, File destination) throws IOException {
		InputStream input = null;
		OutputStream output = null;

		try {
			input = entity.getContent();
			output = new BufferedOutputStream(new FileOutputStream(destination));

			byte[] buffer = new byte[4096];
			long total = 0;
			long contentLength = entity.getContentLength();

			int count = 0;
			while ((count = input.read(buffer)) != -1) {
				total += count;
				// Transfer maps to 0..90 percent; extraction reports the last 100. With 500 of
				// 1000 bytes read, 500*90/1000 gives 45.
				int percentage = contentLength == 0 ? 0
						: (int) ((total * 90) / contentLength);
				publishProgress(percentage);
				output.write(buffer, 0, count);
			}
		} catch (IOException e) {
			// a failed transfer is rethrown; failing to release it is reported as full storage
			try {
				if (input != null) {
					input.close();
				}
				if (output != null) {
					output.close();
				}
				// Releases the connection so the pooled client can be closed.
				entity.consumeContent();
			} catch (IOException closeException) {
				// Only a failure while closing becomes FullStorageException.
				throw new FullStorageException();
			}
			throw e;
		} catch (Throwable t) {
			if (input != null) {
				input.close();
			}
			if (output != null) {
				output.close();
			}
			entity.consumeContent();
			throw t;
		}

		input.close();
		output.close();
		entity.consumeContent();

		return destination;
	}

	@Override
	public File doInBackground(Void... params) {
		try {
			return download(filterId, url, destination);
		} catch (Exception e) {
			exception = e;
		}
		return null;
	}

	public File download(String filterId, String url, File destination) throws IOException {
		AndroidHttpClient client = AndroidHttpClient.newInstance("VLIVE");
		HttpGet request = new HttpGet(url);

		boolean isZip;
		try {
			HttpResponse response = client.execute(request);
			validateResponse(response);

			HttpEntity entity = response.getEntity();

			// Any ".zip" in the URL, query included, takes the extract path.
			isZip = url.contains(".zip");

			if (isZip) {
				return extractZip(filterId, writeEntity(entity, destination));
			}

			File file = writeEntity(entity, destination);

			return downloadFile(filterId, url, file);

		} catch (IOException e) {
			// Aborting drops the connection before the client is closed.
			request.abort();
			throw e;
		} finally {
			client.close();
		}
	}

	@Override
	public void onProgressUpdate(Integer... values) {
		if (callback != null) {
			callback.onProgress(values[0]);
		}
	}

	@Override
	public void onPostExecute(File result) {
		// A cancelled task with no error reports both cancel and success.
		if (isCancelled()) {
			notifyCancelled();
		}

		if (hasError()) {
			notifyError();
			return;
		}
		notifySuccess(result);
	}

	public AsyncExecutor<T> setCallback(AsyncCallback<T> callback) {
		this.callback = callback;
		return this;
	}

	/**
	 * Must be called before execution; an empty or null checkSum skips verification.
	 */
	public AsyncExecutor<T> configure(String filterId, String url, String checkSum, File destination) {
		this.url = url;
		this.filterId = filterId;
		this.destination = destination;
		this.checkSum = checkSum;
		return this;
	}
}
