package com.naver.vapp.base.downloader;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.net.http.AndroidHttpClient;
import android.os.PowerManager;
import android.os.SystemClock;
import android.webkit.URLUtil;

import com.naver.vapp.VApplication;
import com.naver.vapp.base.downloader.DownloadCommons.ChecksumFailedDownloadException;
import com.naver.vapp.base.downloader.DownloadCommons.DownloadException;
import com.naver.vapp.base.downloader.DownloadCommons.DownloadListener;
import com.naver.vapp.base.downloader.DownloadCommons.ExceedLimitedDeviceException;
import com.naver.vapp.base.downloader.DownloadCommons.NoNetworkDownloadException;
import com.naver.vapp.base.downloader.DownloadCommons.RootedDeviceException;
import com.naver.vapp.base.downloader.DownloadCommons.ServerResponseException;
import com.naver.vapp.base.downloader.DownloadCommons.StopRequestException;
import com.naver.vapp.base.downloader.DownloadCommons.StorageShortageException;
import com.naver.vapp.base.downloader.model.DownloadItemModel;
import com.naver.vapp.base.playback.utils.PlaybackUtils;
import com.naver.vapp.base.util.ImageUtil;
import com.naver.vapp.model.end.PlayInfoSpriteModel;
import com.naver.vapp.model.play.CaptionModel;
import com.naver.vapp.model.play.CaptionModelKt;
import com.naver.vapp.shared.VAppPolicy;
import com.naver.vapp.shared.api.exception.VApiException;
import com.naver.vapp.shared.api.managers.ApiManager;
import com.naver.vapp.shared.api.service.RxPlayback;
import com.naver.vapp.shared.downloader.model.VodDownInfoModel;
import com.naver.vapp.shared.downloader.model.VodDownInfoModelKt;
import com.naver.vapp.shared.downloader.model.VodDownInfoVideoListModel;
import com.naver.vapp.shared.downloader.model.VodDownInfoVideoListModelKt;
import com.naver.vapp.shared.log.LogManager;
import com.naver.vapp.shared.manager.LoginManager;
import com.naver.vapp.shared.rx.RxSchedulers;
import com.naver.vapp.shared.util.DeviceInfoUtil;
import com.naver.vapp.shared.util.ListUtils;
import com.naver.vapp.shared.util.NetworkUtil;
import com.naver.vapp.shared.util.TimeUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.StatusLine;
import org.apache.http.client.methods.HttpGet;
import org.json.JSONObject;

public class DownloadItemTask extends Thread {

	private static final int STEP_NONE = -1;
	private static final int STEP_INFO = 0;
	private static final int STEP_RSA = 1;
	private static final int STEP_CAPTIONS = 2;
	private static final int STEP_VIDEO = 3;
	private static final int STEP_CHECKSUM = 4;
	private static final int STEP_COMPLETE = 5;

	private DownloadItemModel item;
	private DownloadNotifier notifier;
	private DownloadListener listener;
	private int step = STEP_NONE;
	private boolean cancelled;
	private VodDownInfoVideoListModel videoListModel;
	private List<CaptionModel> captions;
	private List<PlayInfoSpriteModel> sprites;
	private DownloadException downloadError;
	private long lastProgressTime;

	private NetworkUtil networkUtil = NetworkUtil.Companion.getInstance();
	private NetworkUtil.NetworkStateChangeListener networkListener = new NetworkUtil.NetworkStateChangeListener() {
		@Override
		public void onNetworkStateChanged(NetworkUtil.NetworkState state) {
			if (state != NetworkUtil.NetworkState.Unavailable) {
			}
		}
	};

	public DownloadItemTask(Context ctx, DownloadItemModel item,
			StorageManager storageManager, DownloadListener listener) {
		this.item = item;
		notifier = new DownloadNotifier(ctx, item.getVideo());
		this.listener = listener;
	}

	private void downloadVideo() throws DownloadException {
		if (LogManager.INSTANCE.isDebugEnabled()) {
			LogManager.debug("V_Downloader", "requestVideoDownload");
		}
		String videoUrl = VodDownInfoVideoListModelKt.getSource(videoListModel);
		String downloadedPath = item.getDownloadedPath();
		downloadFile(videoUrl, downloadedPath, true);
		LogManager.debug("V_Downloader", "Video Download complete - " + downloadedPath);
	}

	public void cancel() {
		cancelled = true;
	}
	
	public Notification getNotification() {
		return notifier.getNotification();
	}

	public DownloadItemModel getDownloadItem() {
		return item;
	}

	@Override
	public void run() {
		// Background priority keeps the long transfer from competing with the UI thread.
		android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
		runDownloadFlow();
	}

	private void runDownloadFlow() {

		item.setDownloadState(DownloadState.DOWNLOADING);
		if (listener != null) {
			listener.onStateChanged(item.getVideoSeq(), item.getDownloadState());
		}

		if (item.getDownloadGroupId() > 0 && listener != null) {
			listener.onStateUpdated(item.getDownloadGroupId(), DownloadState.DOWNLOADING);
		}

		Context ctx = VApplication.getAppContext();
		NotificationManager notificationManager =
				(NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
		// The completion or error notification from an earlier run is cleared. Its id is videoSeq
		// narrowed to int.
		notificationManager.cancel((int) item.getVideoSeq());

		PowerManager.WakeLock wakeLock = null;

		try {
			boolean rooted = DeviceInfoUtil.isRootedOrEmulator(ctx);
			if (rooted) {
				throw new RootedDeviceException(
						new Exception("Device is rooted\n(" + DeviceInfoUtil.getDetectionReason() + ")"),
						item.getProductId());
			}

			PowerManager pwm = (PowerManager) ctx.getSystemService(Context.POWER_SERVICE);
			wakeLock = pwm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "V_Downloader" + item.getProductId());
			wakeLock.acquire();

			checkNetworkAvailable();

			networkUtil.addListener(networkListener);

			step = STEP_INFO;
			requestVodDownloadInfo();
			// A null model after the wait means the info request failed or found no matching
			// resolution. The recorded error is thrown first because it is more specific.
			if (videoListModel == null) {
				if (downloadError != null) {
					throw downloadError;
				}

				throw new ServerResponseException(
						new Exception("DownloadInfoVideoModel is null"),
						item.getProductId());
			}

			// The checksum, duration and size must be stored before the later steps.
			// verifyChecksum compares against the same model value.
			item.setChecksum(VodDownInfoVideoListModelKt.getCheckSum(videoListModel));
			item.setPlayTimeSeconds(videoListModel.getDuration());
			item.setVideoFileSize(VodDownInfoVideoListModelKt.getDownloadSize(videoListModel));

			checkNetworkAvailable();

			step = STEP_RSA;
			requestRsaKey();

			checkNetworkAvailable();

			step = STEP_CAPTIONS;
			downloadCaptions();

			checkNetworkAvailable();

			// Thumbnail and sprite failures are only logged, so they never stop the video
			// download.
			downloadThumbnailAndSprites();

			step = STEP_VIDEO;
			downloadVideo();

			item.getDownloadingStatus().updateSpeed();

			step = STEP_CHECKSUM;
			// The MD5 of the whole file on disk is checked, including bytes kept from earlier
			// resumed runs. Any mismatch fails the item.
			verifyChecksum(item.getDownloadedPath());

			step = STEP_COMPLETE;

			// update state
			item.setDownloadedAt(TimeUtils.currentGmt9Millis());
			item.setDownloadState(DownloadState.COMPLETE);

			PaidLogManager.INSTANCE.sendCompleteDownload(
					item.getProductId(),
					item.getVideoSeq(),
					item.getDownloadingStatus().getSpeed());

			listener.onStateChanged(item.getVideoSeq(), DownloadState.COMPLETE);
		} catch (DownloadException e) {
			if (LogManager.INSTANCE.isDebugEnabled()) {
				LogManager.warn("V_Downloader", "DownloadException ", e);
			}

			// A user cancel surfaces here as a StopRequestException. The cancelled flag tells it
			// apart from real failures, so the item is reported as PAUSED rather than
			// ERROR_PAUSED.
			if (cancelled) {
				DownloadingStatus status = item.getDownloadingStatus();
				if (status != null) {
					status.updateSpeed();
					PaidLogManager.INSTANCE.sendCancelDownload(
							item.getProductId(),
							item.getVideoSeq(),
							status.getPercent(),
							status.getSpeed());
				} else {
					PaidLogManager.INSTANCE.sendCancelDownload(
							item.getProductId(),
							item.getVideoSeq(),
							0,
							0);
				}

				listener.onStateChanged(item.getVideoSeq(), DownloadState.PAUSED);
			} else {
				PaidLogManager.INSTANCE.sendFailedDownload(
						item.getProductId(),
						item.getVideoSeq(),
						item.getProgressPercent(),
						e.getMessage());

				DownloadState errorState = DownloadState.ERROR_PAUSED;
				errorState.setDownloadError(e);
				item.setDownloadState(errorState);
				listener.onStateChanged(item.getVideoSeq(), errorState);
				// This clears the info-request error so a later run does not rethrow it.
				downloadError = null;
			}
		} finally {
			// The wake lock is released and the network listener removed on every path, including
			// exceptions thrown before they were set up.
			if (wakeLock != null) {
				wakeLock.release();
			}
			networkUtil.removeListener(networkListener);
		}
	}

	private HttpResponse executeRequest(AndroidHttpClient client, HttpGet httpGet)
			throws StopRequestException {
		try {
			return client.execute(httpGet);
		} catch (IllegalArgumentException | IOException e) {
			throw new StopRequestException(e, item.getProductId());
		}
	}

	private void addRangeHeader(HttpGet httpGet, DownloadingStatus status) {
		httpGet.addHeader("Range", "bytes=" + status.downloadedSize + "-");
		if (LogManager.INSTANCE.isDebugEnabled()) {
			LogManager.debug("V_Downloader", "Adding Range header: bytes=" + status.downloadedSize + "-");
			LogManager.debug("V_Downloader", "  totalBytes = " + status.totalSize);
		}
	}

	private void addCookieHeader(HttpGet httpGet) {
		httpGet.addHeader("Cookie", LoginManager.getCookie());
	}

	private long getExistingFileSize(String savePath) {
		File file = new File(savePath);
		if (!file.getParentFile().exists()) {
			file.getParentFile().mkdirs();
		}

		if (file.exists()) {
			return file.length();
		} else {
			return 0;
		}
	}

	private void checkNetworkAvailable() throws DownloadException {
		// Wi-Fi is accepted first. Any other available network also passes, so this only fails
		// when there is no connection at all.
		if (networkUtil.isWifiConnected()) return;

		if (networkUtil.isNetworkAvailable()) return;

		throw new NoNetworkDownloadException(
				new Exception("No network connections"),
				item.getProductId());
	}

	private void checkCancelled(DownloadingStatus status) throws DownloadException {
		if (cancelled) {
			if (status.outputStream != null) {
				try {
					status.outputStream.flush();
					status.outputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}

			throw new StopRequestException(new Exception("User Cancelled"), item.getProductId());
		}
	}

	private void writeChunk(byte[] data, int bytesRead, DownloadingStatus status)
			throws DownloadException {
		try {
			if (status.outputStream == null) {
				// The stream opens in append mode, so new bytes continue the partial file that the
				// Range header resumed from.
				status.outputStream = new FileOutputStream(status.outputPath, true);
			}

			status.outputStream.write(data, 0, bytesRead);
		} catch (IOException e) {
			// After a write failure, free space is checked for ten times the failed chunk, for
			// example 163,840 bytes for a full 16,384-byte read. Too little space is reported as a
			// storage shortage. Any other failure is reported as a stop.
			if (!VDownloadManager.getInstance()
					.hasEnoughStorage(status.outputPath, bytesRead * 10)) {
				throw new StorageShortageException(e, item.getProductId());
			} else {
				throw new StopRequestException(e, item.getProductId());
			}
		}
	}

	private int readChunk(byte[] data, InputStream inputStream)
			throws StopRequestException {
		try {
			return inputStream.read(data);
		} catch (IOException e) {
			throw new StopRequestException(e, item.getProductId());
		}
	}

	private void reportProgress(DownloadingStatus status) {
		long now = SystemClock.elapsedRealtime();
		// Progress is reported at most once every 500 ms. Chunk-by-chunk updates would flood the
		// notification and the listener.
		if (now - lastProgressTime > 500) {
			LogManager.debug("V_Downloader", "onProgress bytes:" + status.downloadedSize);
			lastProgressTime = now;

			if (status.notifyProgress) {
				int pr = status.getPercent();
				notifier.updateProgress(pr, status.downloadedSize, status.totalSize);

				if (listener != null) {
					listener.onProgress(item.getVideoSeq(), pr);
				}
			}
		}
	}
	
	private InputStream getResponseStream(HttpResponse response) throws StopRequestException {
		try {
			return response.getEntity().getContent();
		} catch (IOException e) {
			throw new StopRequestException(e, item.getProductId());
		}
	}

	/**
	 * A missing Content-Length yields 0. That makes getPercent return 0 and lets resumeDownload
	 * treat an empty local file as complete.
	 */
	private long getContentLength(HttpResponse response) {
		response.getAllHeaders();

		long contentLength = 0;
		Header headerContentLength = response.getFirstHeader("Content-Length");
		if (headerContentLength != null) {
			// A malformed header value makes parseLong throw NumberFormatException, which is not
			// wrapped as a DownloadException.
			contentLength = Long.parseLong(headerContentLength.getValue());
		}
		LogManager.debug("V_Downloader", "Content-Length:" + contentLength);
		return contentLength;
	}

	private void downloadFile(String address, String savePath, boolean notifyProgress)
			throws DownloadException {
		if (!URLUtil.isValidUrl(address)) {
			throw new DownloadException(
					new IllegalArgumentException("url is invalid - " + address),
					item.getProductId());
		}

		AndroidHttpClient client = null;
		try {
			client = AndroidHttpClient.newInstance(
					VAppPolicy.INSTANCE.getWebViewUserAgent(VApplication.getAppContext()), VApplication.getAppContext());
			HttpGet httpGet = new HttpGet(address);
			addCookieHeader(httpGet);

			HttpResponse response = client.execute(httpGet);

			DownloadingStatus status = new DownloadingStatus(savePath, notifyProgress);
			// totalSize comes from the first, unranged request, so it is the full file length.
			// That is why it can be compared directly with the bytes already on disk. The Range
			// header is only added after this request, so it applies to the second request that
			// resumeDownload sends.
			status.totalSize = getContentLength(response);
			// resumeOffset keeps the starting size so updateSpeed counts only bytes fetched in
			// this run. For example, if 4 MB were on disk before and 10 MB are on disk now, only 6
			// MB are counted.
			status.downloadedSize = status.resumeOffset = getExistingFileSize(savePath);
			status.startTimeMillis = SystemClock.uptimeMillis();
			// The Range header is added only when a partial file exists. A fresh download asks for
			// the whole body.
			if (status.downloadedSize > 0) {
				addRangeHeader(httpGet, status);
			}

			// Only the main video registers its status on the item. Captions, thumbnails and
			// sprites pass false, so they do not overwrite the video's progress or speed.
			if (notifyProgress) {
				item.setDownloadingStatus(status);
			}

			reportProgress(status);

			if (notifyProgress) {
				PaidLogManager.INSTANCE.sendDownload(
						item.getProductId(),
						item.getVideoSeq(),
						item.getResolutionType(),
						VodDownInfoVideoListModelKt.getSource(videoListModel),
						String.valueOf(status.downloadedSize));
			}

			resumeDownload(client, httpGet, status);
		} catch (IOException e) {
			throw new StopRequestException(e, item.getProductId());
		} finally {
			if (client != null) {
				client.close();
			}
		}
	}

	private String fetchResponseBody(String address) throws DownloadException {
		AndroidHttpClient client = null;
		try {
			client = AndroidHttpClient.newInstance(
					VAppPolicy.INSTANCE.getWebViewUserAgent(VApplication.getAppContext()), VApplication.getAppContext());
			HttpGet httpGet = new HttpGet(address);
			addCookieHeader(httpGet);
			HttpResponse response = client.execute(httpGet);
			checkResponseStatus(response);
			InputStream inputStream = getResponseStream(response);
			if (inputStream != null) {
				String bodyText = readStreamToString(inputStream);
				inputStream.close();

				return bodyText;
			} else {
				return null;
			}
		} catch (IOException e) {
			throw new StopRequestException(e, item.getProductId());
		} catch (RuntimeException e) {
			throw new StopRequestException(e, item.getProductId());
		} finally {
			if (client != null) {
				client.close();
			}
		}
	}

	/**
	 * Lines are joined with '\n' and any trailing newline is dropped. For example, "a\nb\n"
	 * becomes "a\nb".
	 */
	private String readStreamToString(InputStream inputStream) throws DownloadException {
		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
			StringBuilder result = new StringBuilder();
			String line;
			while ((line = reader.readLine()) != null) {
				if (result.length() > 0) {
					result.append('\n');
				}
				result.append(line);
			}
			return result.toString();
		} catch (IOException e) {
			throw new StopRequestException(e, item.getProductId());
		}
	}

	private void checkResponseStatus(HttpResponse response) throws DownloadException {
		StatusLine statusLine = response.getStatusLine();
		int statusCode = statusLine.getStatusCode();
		// 206 is accepted alongside 200 because resumed requests carry a Range header.
		if (statusCode != HttpStatus.SC_OK && statusCode != HttpStatus.SC_PARTIAL_CONTENT) {
			throw new ServerResponseException(new Exception("Server status error code:" + statusCode), item.getProductId());
		}
	}

	private void finishStream(DownloadingStatus status) throws DownloadException {
		LogManager.debug("V_Downloader",
				"End of stream size:" + status.downloadedSize + " total:" + status.totalSize);

		try {
			status.outputStream.flush();
			status.outputStream.close();
			status.outputStream = null;
		} catch (IOException e) {
			throw new StopRequestException(e, item.getProductId());
		}

		if (status.notifyProgress) {
			notifier.updateProgress(status.getPercent(), status.downloadedSize, status.totalSize);
		}
	}

	private void resumeDownload(AndroidHttpClient client, HttpGet httpget, DownloadingStatus status)
			throws DownloadException {
		// Reads and writes move through this 16 KB buffer, so each writeChunk call gets at most
		// 16,384 bytes.
		byte[] buffer = new byte[16384];
		long downloaded = status.downloadedSize;
		long total = status.totalSize;
		// The sizes are compared before any ranged request goes out. If the local file already has
		// every byte, no second request is made. If the local file is longer than the server's
		// length, it cannot be a prefix of the file, so this is treated as a checksum failure.
		// When Content-Length was missing and no file exists, both sizes are 0 and nothing is
		// downloaded.
		if (downloaded == total) {
			return;
		} else if (downloaded > total) {
			throw new ChecksumFailedDownloadException(
					new Exception("Downloaded file size error curSize:" + status.downloadedSize
							+ " srvSize:" + status.totalSize),
					item.getProductId());
		}

		HttpResponse response = executeRequest(client, httpget);
		checkResponseStatus(response);
		InputStream inputStream = getResponseStream(response);
		transferData(buffer, inputStream, status);
	}

	private void transferData(byte[] buffer, InputStream inputStream, DownloadingStatus status)
			throws DownloadException {
		while (true) {
			int bytesRead = readChunk(buffer, inputStream);
			if (bytesRead == -1) {
				finishStream(status);
				break;
			}

			writeChunk(buffer, bytesRead, status);
			status.downloadedSize += bytesRead;
			reportProgress(status);
			// Cancellation is checked after every written chunk, so a cancel takes effect within
			// one buffer read. The partial file is flushed and kept, so a later run can resume it.
			checkCancelled(status);
		}
	}

	private void verifyChecksum(String path) throws DownloadException {
		String fileMd5;
		try {
			fileMd5 = MD5Util.getFileMd5(path);
		} catch (NoSuchAlgorithmException | IOException e) {
			throw new StopRequestException(e, item.getProductId());
		}
		LogManager.debug("V_Downloader", "Downloaded file checksum:" + fileMd5);
		String infoMd5 = VodDownInfoVideoListModelKt.getCheckSum(videoListModel);
		if (infoMd5 == null || !infoMd5.equals(fileMd5)) {
			LogManager.debug("V_Downloader", "Original checksum:" + infoMd5);
			throw new ChecksumFailedDownloadException(new Exception("Checksum not matched"), item.getProductId());
		}
	}

	@SuppressLint("CheckResult")
	private void requestVodDownloadInfo() throws DownloadException {
		LogManager.debug("V_Downloader", "start of requestVodDownloadInfo");
		// The lock is held while subscribing. Both callbacks synchronize on this same object, so
		// they cannot notify until wait() has released it. This keeps a fast response from being
		// missed.
		final Object requestUrlLockObject = new Object();
		synchronized (requestUrlLockObject) {
			RxPlayback service = ApiManager.from(VApplication.getAppContext())
					.getPlaybackService();
			PlaybackUtils playbackUtils = PlaybackUtils.INSTANCE;
			service.vodDownInfo(
					item.getVideoSeq(),
					playbackUtils.getUuid(),
					playbackUtils.getDeviceName(),
					playbackUtils.getNetworkInfo(),
					playbackUtils.getDeviceInfo())
					.map((responseModel) -> responseModel.result)
					.observeOn(RxSchedulers.getMainScheduler())
					.subscribeOn(RxSchedulers.getComputationScheduler())
					.subscribe(
							(downInfoModel) -> onVodInfoReceived(requestUrlLockObject, downInfoModel),
							(downInfoError) -> onVodInfoFailed(
									requestUrlLockObject, downInfoError)
					);
			// Blocks until one of the callbacks notifies the lock.
			try {
				// This thread blocks here until onVodInfoReceived or onVodInfoFailed calls notify
				// on the main scheduler.
				requestUrlLockObject.wait();
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			LogManager.debug("V_Downloader", "End of requestVodDownloadInfo");
		}
	}

	/**
	 * This only records the error in downloadError and wakes the waiting thread. runDownloadFlow
	 * throws the recorded error once it sees that videoListModel is still null.
	 */
	private void onVodInfoFailed(final Object requestUrlLockObject, Throwable downInfoError)
			throws Exception {
		String productId = item.getProductId();
		if (downInfoError instanceof VApiException) {
			VApiException vApiException = (VApiException) downInfoError;
			// Code 9118 is reported as ExceedLimitedDeviceException. Every other failure becomes a
			// ServerResponseException.
			if (vApiException.getCode() == 9118) {
				downloadError = new ExceedLimitedDeviceException(
						new Exception("requestVodDownloadInfo exceed limited devices returned"),
						productId);
			} else {
				downloadError = new ServerResponseException(
						new Exception("requestVodDownloadInfo responseModel is null"),
						productId);
			}
		} else {
			downloadError = new ServerResponseException(
					new Exception("requestVodDownloadInfo responseModel is null"),
					productId);
		}
		LogManager.debug("V_Downloader", "requestVodDownloadInfo error - "
				+ downInfoError.getMessage());
		synchronized (requestUrlLockObject) {
			requestUrlLockObject.notify();
		}
	}

	private void onVodInfoReceived(final Object requestUrlLockObject,
			VodDownInfoModel downInfoModel) throws Exception {
		LogManager.debug("V_Downloader", "requestVodDownloadInfo success");

		// This can leave videoListModel null if no entry matches the item's resolution. In that
		// case runDownloadFlow throws a ServerResponseException.
		videoListModel = VodDownInfoModelKt
				.getVideoDownInfoVideoListModelByType(downInfoModel, item.getResolutionType());

		// Captions and sprites stay null when the response has no list or an empty list. Their
		// download steps then do nothing.
		if (downInfoModel.getCaptions() != null) {
			if (!ListUtils.isEmptyOrNull(downInfoModel.getCaptions().getList())) {
				captions = downInfoModel.getCaptions().getList();
			}
		}

		if (downInfoModel.getThumbnails() != null) {
			if (!ListUtils.isEmptyOrNull(downInfoModel.getThumbnails().getSprites())) {
				sprites = downInfoModel.getThumbnails().getSprites();
			}
		}

		synchronized (requestUrlLockObject) {
			requestUrlLockObject.notify();
		}
	}

	private void requestRsaKey() throws DownloadException {
		if (LogManager.INSTANCE.isDebugEnabled()) {
			LogManager.debug("V_Downloader", "requestRsaKey");
		}
		String authUrl = VodDownInfoVideoListModelKt.getAuthUrl(videoListModel);
		String body = fetchResponseBody(authUrl);
		if (body != null) {
			try {
				// The body is expected to be JSON holding data.value. Any parse failure becomes
				// "Get RsaKey error", and a null body becomes "Get AuthUrl error".
				JSONObject data = new JSONObject(body).getJSONObject("data");
				String rsaKey = data.getString("value");
				item.setRsaKey(rsaKey);
			} catch (Exception e) {
				if (LogManager.INSTANCE.isDebugEnabled()) {
					LogManager.error("V_Downloader", "requestRsaKey error:" + body, e);
				}
				throw new ServerResponseException(new Exception("Get RsaKey error"), item.getProductId());
			}
			if (LogManager.INSTANCE.isDebugEnabled()) {
				LogManager.debug("V_Downloader", "requestRsaKey downloaded");
			}
		} else {
			throw new ServerResponseException(new Exception("Get AuthUrl error"), item.getProductId());
		}
	}

	private void downloadThumbnailAndSprites() {
		if (LogManager.INSTANCE.isDebugEnabled()) {
			LogManager.debug("V_Downloader", "requestThumbnailDownload");
		}

		try {
			String outputPath = item.getDownloadDirectory() + "/thumb.jpg";
			downloadFile(ImageUtil.buildImageUrl(
					VApplication.getAppContext(),
					item.getThumbnailUrl(),
					ImageUtil.ImageType.HALF), outputPath, false);
			LogManager.debug("V_Downloader", "Video Download complete - " + outputPath);
			item.setThumbnailPath(outputPath);
		} catch (DownloadException e) {
			LogManager.warn("V_Downloader", "requestThumbnailDownload error", e);
		}

		if (sprites == null) {
			return;
		}

		// Only the first sprite model is used.
		PlayInfoSpriteModel spriteModel = sprites.get(0);
		if (spriteModel == null) {
			return;
		}

		try {
			// Each page URL is built by replacing '#' in the source with the page index. For
			// example, with 3 pages this fetches pages 0, 1 and 2 into sprites/0.jpg through
			// sprites/2.jpg.
			for (int i = 0; i < spriteModel.getTotalPage(); i++) {
				String outputPath = item.getDownloadDirectory() + "/sprites/" + i + ".jpg";
				downloadFile(spriteModel.getSource().replace("#", String.valueOf(i)),
						outputPath, false);
			}
			// The source is rewritten to the same '#' pattern pointing at local files, but only
			// after every page has succeeded. One failed page leaves the sprite unset.
			spriteModel.setSource("file://" + item.getDownloadDirectory() + "/sprites/#.jpg");
			item.setThumbnailSprite(spriteModel);
		} catch (DownloadException e) {
			LogManager.warn("V_Downloader", "requestThumbnailSpriteDownload error", e);
		}
	}

	private void downloadCaptions() {
		if (LogManager.INSTANCE.isDebugEnabled()) {
			LogManager.debug("V_Downloader", "requestCaptionInfo");
		}

		if (captions == null) return;

		// Only captions that downloaded are kept, so a failed locale is dropped from the item
		// instead of failing the download.
		List<CaptionModel> replaced = new ArrayList<>(captions.size());

		for (CaptionModel caption : captions) {
			try {
				String outputPath = item.buildCaptionPath(caption.getLocale());

				downloadFile(caption.getSource(), outputPath, false);

				CaptionModelKt.setDownloadedCaptionPath(caption, outputPath);

				replaced.add(caption);

				LogManager.debug("V_Downloader", "Downloaded caption locale:" + caption.getLocale());
			} catch (DownloadException e) {
				LogManager.warn("V_Downloader", "Download caption failed", e);
			} finally {
				// The item is updated after each caption. Captions that succeeded before a failure
				// stay recorded.
				if (replaced.size() > 0) {
					item.setCaptions(replaced);
				}
			}
		}
	}

	/**
	 * This holds one file transfer's state. For the video it is shared with the item, so the
	 * listener and the logs can read percent and speed.
	 */
	public class DownloadingStatus {
		public String outputPath;
		public FileOutputStream outputStream;
		public long startTimeMillis;
		public long resumeOffset;
		public long speed;
		public long downloadedSize;
		public long totalSize;
		public boolean notifyProgress;

		public DownloadingStatus(String outputPath, boolean notifyProgress) {
			this.outputPath = outputPath;
			this.notifyProgress = notifyProgress;
		}

		public long getSpeed() {
			return speed;
		}

		/**
		 * The percent is truncated toward zero. For example, 750 of 1000 bytes gives 75, and 999
		 * of 1000 gives 99. With no known total, it reports 0.
		 */
		public int getPercent() {
			if (totalSize == 0) return 0;

			int result = (int) ((double) downloadedSize / (double) totalSize * 100.0);
			LogManager.debug("V_Downloader",
					"progress cur:" + downloadedSize + " total:" + totalSize + " per:" + result);
			return result;
		}

		public void updateSpeed() {
			// Speed is bytes per millisecond over this run only. For example, 5,000,000 new bytes
			// over 2,000 ms gives 2500.
			long elapsed = SystemClock.uptimeMillis() - startTimeMillis;
			speed = elapsed > 0 ? (downloadedSize - resumeOffset) / elapsed : 0;
		}
	}
}
