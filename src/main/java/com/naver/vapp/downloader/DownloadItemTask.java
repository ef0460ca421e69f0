package com.naver.vapp.downloader;

import com.naver.vapp.base.downloader.StorageManager;
import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.net.http.AndroidHttpClient;
import android.os.PowerManager;
import android.os.SystemClock;
import android.webkit.URLUtil;

import com.naver.support.util.ListUtils;
import com.naver.vapp.VAppPolicy;
import com.naver.vapp.VApplication;
import com.naver.vapp.auth.LoginManager;
import com.naver.vapp.downloader.model.DownloadItemModel;
import com.naver.vapp.downloader.model.VodDownInfoVideoListModel;
import com.naver.vapp.model.v.VResponseModel;
import com.naver.vapp.model.v.play.CaptionModel;
import com.naver.vapp.ui.end.model.PlayInfoSpriteModel;
import com.naver.vapp.utils.DeviceInfoUtil;
import com.naver.vapp.utils.ImageUtil;
import com.naver.vapp.utils.LogManager;
import com.naver.vapp.utils.NetworkUtil;
import com.naver.vapp.utils.TimeUtils;
import com.navercorp.vlive.uisupport.base.RxSchedulers;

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
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpGet;
import org.json.JSONObject;

import tv.vlive.api.exception.VApiException;
import tv.vlive.application.ApiManager;
import tv.vlive.feature.playback.CaptionTextFormatter;

/**
 * Runs one item's download on its own thread: metadata, RSA key, captions, thumbnails, video and
 * then the MD5 check, in that order. Cancellation is cooperative; it is only noticed between
 * chunks in copyStream.
 */
public class DownloadItemTask extends Thread
{
	/**
	 * 다운로드 상태 값
	 */
	private static final int STATE_INIT = -1;
	/**
	 * Steps are ordered, and currentStep is set as each one begins, apart from the thumbnail and
	 * video steps, which set it after the work.
	 */
	private static final int STATE_INFO = 0;
	private static final int STATE_RSA_KEY = 1;
	private static final int STATE_CAPTIONS = 2;
	private static final int STATE_THUMBNAIL = 3;
	private static final int STATE_VIDEO = 4;
	private static final int STATE_CHECKSUM = 5;

	/**
	 * 다운로드 하고 있는 영상 모델
	 */
	private DownloadItemModel itemModel;
	/**
	 * 다운로드 정보를 받아오기 위한 VOD Model
	 */
	private VodDownInfoVideoListModel downloadInfo;

	/**
	 * 다운로드 취소 플래그
	 */
	private boolean cancelled;
	/**
	 * 다운로드 작업 상태
	 */
	private int currentStep = STATE_INIT;

	private List<CaptionModel> captionList;
	private List<PlayInfoSpriteModel> spriteList;

	/**
	 * 다운로드 정보 요청 실패 시 정의한 에러
	 */
	private DownloadCommons.DownloadException pendingException;

	/**
	 * 다운로드 상태
	 * Notification 처리를 위한 핸들러 정의
	 */
	private DownloadCommons.DownloadListener listener;
	private DownloadNotifier notifier;

	/**
	 * Only registered while runDownload is in progress, and removed in its finally block. An
	 * Unavailable state currently leads to no action.
	 */
	private NetworkUtil.NetworkStateChangeListener networkListener = new NetworkUtil.NetworkStateChangeListener()
	{
		@Override
		public void onNetworkStateChanged(NetworkUtil.NetworkState state)
		{
			if(state == NetworkUtil.NetworkState.Unavailable)
			{
			}
		}
	};

	/**
	 * 다운로드 진행 상태 관리 model
	 */
	public class DownloadingStatus
	{
		/**
		 * 서버로부터 받은 전체 파일 size
		 */
		long totalSize;
		/**
		 * 현재까지 다운로드 된 파일 size
		 */
		long downloadedSize;
		/**
		 * 다운로드 중 파일 접근을 위한 변수
		 */
		FileOutputStream outputStream;

		/**
		 * 하다가 중지되어 resume 되어야 하다면
		 * 지난 번에 다운로드 받은 파일 길이를 기억해 놓는다.
		 */
		long resumeOffset;
		/**
		 * 다운로드 시작시간을 기억해 놓는다.
		 */
		long startTime;
		/**
		 * 다운로드 중 파일 정보를 위한 변수
		 */
		String filePath;
		/**
		 * 다운로드 진행 정보 표시를 해야하는지 결정
		 */
		boolean showProgress;
		/**
		 * 마지막 다운로드 속도
		 */
		long lastSpeed;

		/**
		 * One instance per downloadFile call. Only the video download, with showProgress true, is
		 * kept on itemModel for speed and progress reporting.
		 */
		public DownloadingStatus(String filePath, boolean showProgress)
		{
			super();
			this.filePath = filePath;
			this.showProgress = showProgress;
		}

		public long getSpeed()
		{
			return lastSpeed;
		}

		public long getDownloadedSize()
		{
			return downloadedSize;
		}

		public int getProgress()
		{
			// A missing Content-Length leaves totalSize at 0, so this reports 0 rather than
			// dividing by zero.
			if (totalSize == 0)
			{
				return 0;
			}

			// Computed in double before truncation, e.g. 512 of 2048 bytes gives 25.
			int percent = (int) ((double) downloadedSize / (double) totalSize * 100);
			LogManager.debug("V_Downloader", "progress cur:" + downloadedSize + " total:" + totalSize + " per:" + percent);
			return percent;
		}

		/**
		 * Counts only bytes fetched in this session, so a resumed file's earlier length is not
		 * counted as speed. The result is bytes per millisecond, e.g. 3,000,000 bytes over 1,500
		 * ms gives 2000.
		 */
		public void updateSpeed()
		{
			long progress = downloadedSize - resumeOffset;
			// If no uptime has passed since startTime, the speed is reported as 0.
			long duration = SystemClock.uptimeMillis()- startTime;
			lastSpeed = duration > 0 ? progress / duration : 0;
		}
	}

	/**
	 * 0.5초에 한번씩만 진행 상황을 업데이트한다.
	 */
	private long lastProgressTime;


	/**
	 * The context is only used to build the notifier; storageManager is not kept.
	 */
	public DownloadItemTask(Context context, DownloadItemModel model, StorageManager storageManager, DownloadCommons.DownloadListener listener)
	{
		this.itemModel = model;
		notifier = new DownloadNotifier(context, model.getVideo());
		this.listener = listener;
	}

	/**
	 * 서버로 부터 문자열 데이터를 받아온다.
	 *
	 * @throws DownloadCommons.DownloadException
	 */
	private String downloadString(String url) throws DownloadCommons.DownloadException
	{
		// Stays null when the response has no entity stream; callers treat null as a server error.
		String result = null;
		AndroidHttpClient client = null;
		try
		{
			client = AndroidHttpClient.newInstance(VAppPolicy.getWebUserAgent(), VApplication.getAppContext());
			HttpGet get = new HttpGet(url);
			addCookieHeader(get);
			HttpResponse response = client.execute(get);
			checkStatusCode(response);

			InputStream instream = getResponseStream(response);
			if (instream != null)
			{
				result = readText(instream);
				instream.close();
			}
		}
		catch (IOException ex)
		{
			throw new DownloadCommons.StopRequestException(ex);
		}
		catch (RuntimeException ex)
		{
			throw new DownloadCommons.StopRequestException(ex);
		}
		finally
		{
			if (client != null)
			{
				client.close();
			}
		}
		return result;
	}

	/**
	 * 응답 헤더로 부터 Content-Length 값을 구한다.
	 */
	private long getContentLength(HttpResponse response)
	{
		// find Content Length
		Header[] headers = response.getAllHeaders();
		// A non-numeric value makes parseLong throw NumberFormatException.
		Header header = response.getFirstHeader("Content-Length");

		// 0 when the header is absent. resumeDownload then returns at once for an empty new file
		// and throws for any existing partial file.
		long contentLength = 0L;
		if (header != null)
		{
			contentLength = Long.parseLong(header.getValue());
		}
		LogManager.debug("V_Downloader", "Content-Length:" + contentLength);
		return contentLength;
	}

	/**
	 * 자막 데이터를 요청한다.
	 * 받아온 자막의 리스트를 itemModel에 설정한다.
	 */
	private void requestCaptions()
	{
		if (LogManager.DEBUG_ENABLED)
			LogManager.debug("V_Downloader", "requestCaptionInfo");

		// Null when the info response had no captions; in that case nothing is downloaded.
		if(captionList == null)
		{
			return;
		}

		List<CaptionModel> downloadingCaptionList = new ArrayList<>(captionList.size());
		for (CaptionModel caption : captionList)
		{
			try
			{
				String path = itemModel.getCaptionPath(caption.locale);
				downloadFile(caption.source, path, false);
				caption.setDownloadedCaptionPath(path);

				downloadingCaptionList.add(caption);
				LogManager.debug("V_Downloader", "Downloaded caption locale:" + caption.locale);
			}
			catch (DownloadCommons.DownloadException ex)
			{
				LogManager.warning("V_Downloader", "Download caption failed", ex);
			}
			finally
			{
				// A failed caption is skipped and the rest still run. The model gets the
				// successful subset, re-set after each caption, and is never given an empty list.
				if (downloadingCaptionList.size() > 0)
				{
					itemModel.setCaptions(downloadingCaptionList);
				}
			}
		}
	}

	/**
	 * VOD 다운로드를 위한 URL을 요청한다.
	 */
	@SuppressLint("CheckResult")
	private void requestVodDownloadInfo() throws DownloadCommons.DownloadException
	{
		LogManager.debug("V_Downloader", "start of requestVodDownloadInfo");
		// Turns the asynchronous Rx call into a blocking one. The lock is taken before
		// subscribing, and wait() releases it. Because of that, a callback that fires early cannot
		// notify before this thread is waiting.
		Object waitObject = new Object();
		synchronized (waitObject)
		{
			Context context = VApplication.getAppContext();
			ApiManager.from(context).getPlaybackService().vodDownInfo(
				itemModel.getVideoSeq(),
				CaptionTextFormatter.getDeviceType(context),
				CaptionTextFormatter.getOsType(context),
				CaptionTextFormatter.getAppVersion(context),
				CaptionTextFormatter.getNetworkType(context))
				.observeOn(RxSchedulers.observeScheduler())
				.subscribeOn(RxSchedulers.subscribeScheduler())
				.subscribe(model ->
				{
					LogManager.debug("V_Downloader", "requestVodDownloadInfo success");

					// 다운로드 할 해상도의 정보를 찾는다.
					downloadInfo = model.findVideoListModel(itemModel.getResolutionType());
					if (model.captions != null && model.captions.list != null && model.captions.list.size() > 0)
					{
						captionList = model.captions.list;
					}

					if (model.thumbnails != null && !ListUtils.isEmpty(model.thumbnails.getSprites()))
					{
						spriteList = model.thumbnails.getSprites();
					}

					synchronized (waitObject)
					{
						waitObject.notify();
					}
				},
					error ->
					{
						// Only the device-limit code gets its own exception type; every other
						// failure is reported as a server response error.
						if (error instanceof VApiException)
						{
							VResponseModel.VCode code = VResponseModel.VCode.fromNumber(((VApiException)error).getCode());
							if (code == VResponseModel.VCode.EXCEED_LIMITED_DEVICES)
							{
								pendingException = new DownloadCommons.ExceedLimitedDeviceException(new Exception("requestVodDownloadInfo exceed limited devices returned"));
							}
							else
							{
								pendingException = new DownloadCommons.ServerResponseException(new Exception("requestVodDownloadInfo responseModel is null"));
							}
						}
						else
						{
							pendingException = new DownloadCommons.ServerResponseException(new Exception("requestVodDownloadInfo responseModel is null"));
						}

						LogManager.debug("V_Downloader", "requestVodDownloadInfo error - " + error.getMessage());
						synchronized (waitObject)
						{
							waitObject.notify();
						}
					});

			// requestVodDownloadInfo에서 wait가 해제되어야 나간다.
			try
			{
				// Blocks without a timeout until one of the callbacks notifies. An interrupt only
				// logs, and runDownload then checks downloadInfo.
				waitObject.wait();
			}
			catch (InterruptedException e)
			{
				e.printStackTrace();
			}
		}
		LogManager.debug("V_Downloader", "End of requestVodDownloadInfo");
	}

	/**
	 * VOD Download 요청시에 얻어지는 authValue 정보로 부터 rsa key 를 요청한다.
	 *
	 * @throws DownloadCommons.DownloadException
	 */
	private void requestRsaKey() throws DownloadCommons.DownloadException
	{
		if (LogManager.DEBUG_ENABLED)
			LogManager.debug("V_Downloader", "requestRsaKey");

		// The auth value is used as a URL. A response with no body yields null.
		String data = downloadString(downloadInfo.getAuthValue());
		if (data == null)
		{
			throw new DownloadCommons.ServerResponseException(new Exception("Get AuthUrl error"));
		}

		try
		{
			JSONObject json = new JSONObject(data);
			JSONObject subObject = json.getJSONObject("data");
			itemModel.setRsaKey(subObject.getString("value"));
			if (LogManager.DEBUG_ENABLED)
				LogManager.debug("V_Downloader", "requestRsaKey downloaded");
		}
		catch (Exception ex)
		{
			if (LogManager.DEBUG_ENABLED)
				LogManager.error("V_Downloader", "requestRsaKey error:" + data, ex);
			throw new DownloadCommons.ServerResponseException(new Exception("Get RsaKey error"));
		}
	}

	/**
	 * 썸네일 파일을 다운로드 한다.
	 */
	private void requestThumbnails()
	{
		if (LogManager.DEBUG_ENABLED)
			LogManager.debug("V_Downloader", "requestThumbnailDownload");

		try
		{
			String thumbnailFile = itemModel.getDownloadDir() + "/thumb.jpg";
			downloadFile(ImageUtil.buildImageUrl(itemModel.getThumbUrl(), ImageUtil.ImageType.HALF), thumbnailFile, false);
			LogManager.debug("V_Downloader", "Video Download complete - " + thumbnailFile);
			itemModel.setThumb(thumbnailFile);
		}
		catch (DownloadCommons.DownloadException ex)
		{
			LogManager.warning("V_Downloader", "requestThumbnailDownload error", ex);
		}

		if(spriteList == null)
		{
			return;
		}

		// Only the first sprite set is fetched. Its source contains "#" as the page number
		// placeholder, e.g. page 2 replaces "#" with "2".
		PlayInfoSpriteModel sprite = spriteList.get(0);
		if(sprite == null)
		{
			return;
		}

		try
		{
			for(int i = 0; i < sprite.getTotalPage(); i++)
			{
				String thumbnailSpriteFile = itemModel.getDownloadDir() + "/sprites/" + i + ".jpg";
				String url = sprite.getSource().replace("#", String.valueOf(i));
				downloadFile(url, thumbnailSpriteFile, false);
			}
			// The source is rewritten to local files only after every page succeeds. A partial
			// failure leaves the item without a sprite.
			sprite.setSource("file://" + itemModel.getDownloadDir() + "/sprites/#.jpg");
			itemModel.setThumbSprite(sprite);
		}
		catch (DownloadCommons.DownloadException ex)
		{
			LogManager.warning("V_Downloader", "requestThumbnailSpriteDownload error", ex);
		}
	}

	/**
	 * 비디오 파일을 다운로드 받는다.
	 */
	private void requestVideoDownload() throws DownloadCommons.DownloadException
	{
		if (LogManager.DEBUG_ENABLED)
			LogManager.debug("V_Downloader", "requestVideoDownload");

		// 비디오 다운로드
		downloadFile(downloadInfo.getSource(), itemModel.getDownloadedPath(), true);

		LogManager.debug("V_Downloader", "Video Download complete - " + itemModel.getDownloadedPath());
	}

	/**
	 * 하나의 다운로드 작업을 실제 업무흐름으로 수행하는 루틴
	 */
	private void runDownload()
	{
		// 다운로드 시작 처리
		// 상태를 DOWNLOADING으로 설정한다.
		itemModel.setDownloadState(DownloadState.DOWNLOADING);

		// Download 시작시에 리스너에 다운로드 정보를 노티한다.
		if(listener != null)
		{
			listener.onStateChanged(itemModel.getVideoSeq(), itemModel.getDownloadState());
		}

		// 그룹 다운로드 정보를 등록한다.
		if(itemModel.getDownloadGroupId() > 0 && listener != null)
		{
			listener.onStateNotified(itemModel.getDownloadGroupId(), DownloadState.DOWNLOADING);
		}

		// 해당 영상의 notification을 취소한다.
		NotificationManager notificationManager = (NotificationManager) VApplication.getAppContext().getSystemService(Context.NOTIFICATION_SERVICE);
		notificationManager.cancel(itemModel.getVideoSeq());

		PowerManager.WakeLock wl = null;

		try
		{
			// Rooted devices and emulators fail before the wake lock is taken or any request is
			// made.
			if (DeviceInfoUtil.isRootedOrEmulator())
			{
				throw new DownloadCommons.RootedDeviceException(new Exception("Device is rooted\n(" + DeviceInfoUtil.getLastMessage() + ")"));
			}

			final PowerManager pm = (PowerManager) VApplication.getAppContext().getSystemService(Context.POWER_SERVICE);
			// A partial wake lock keeps the CPU running while the screen is off. It is released in
			// the finally block.
			wl = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "V_Downloader"+itemModel.getProductId());
			wl.acquire();

			checkNetwork();
			NetworkUtil.addListener(networkListener);

			// 전달 받은 영상 다운로드를 위한 meta 정보 다운로드
			currentStep = STATE_INFO;
			requestVodDownloadInfo();

			// An error stored by the info callback takes priority over the generic null error.
			if (downloadInfo == null)
			{
				if(pendingException != null)
				{
					throw pendingException;
				}
				throw new DownloadCommons.ServerResponseException(new Exception("DownloadInfoVideoModel is null"));
			}

			itemModel.setChecksum(downloadInfo.getMd5Value());
			itemModel.setPlayTime(downloadInfo.duration);
			itemModel.setVideoFileSize(downloadInfo.download.size);

			// 다운받은 정보로 부터 key request
			checkNetwork();
			currentStep = STATE_RSA_KEY;
			requestRsaKey();

			// 캡션 다운로드 요청
			checkNetwork();
			currentStep = STATE_CAPTIONS;
			requestCaptions();

			// 썸네일 및 VOD 파일 다운로드
			checkNetwork();
			requestThumbnails();
			currentStep = STATE_THUMBNAIL;
			requestVideoDownload();

			// 다운로드 속도를 갱신한다.
			itemModel.getDownloadingStatus().updateSpeed();

			currentStep = STATE_VIDEO;
			// Checksum 체크
			verifyChecksum(itemModel.getDownloadedPath());
			currentStep = STATE_CHECKSUM;

			// Complete 처리 시작
			//  *** 다운로드 진행 status를 변경한다.
			itemModel.setDownloadedAt(TimeUtils.getKoreaTimeMillis());
			itemModel.setDownloadState(DownloadState.COMPLETE);

			// 다운로드 완료시 로깅 처리
			PaidLogManager.INSTANCE.logCompleteDownload(itemModel.getProductId(), itemModel.getVideoSeq(), itemModel.getDownloadingStatus().getSpeed());

			// Download 완료시에 리스너에 다운로드 정보를 노티한다.
			listener.onStateChanged(itemModel.getVideoSeq(), DownloadState.COMPLETE);

			// Complete 처리 끝

		}
		catch (DownloadCommons.DownloadException ex)
		{
			if (LogManager.DEBUG_ENABLED)
				LogManager.warning("V_Downloader", "DownloadException ", ex);

			// A user cancel also arrives as a DownloadException. The cancelled flag decides
			// whether it is reported as PAUSED or as an error.
			if (!cancelled)
			{
				PaidLogManager.INSTANCE.logFailedDownload(itemModel.getProductId(), itemModel.getVideoSeq(), itemModel.getProgress(), ex.getMessage());

				// **** 에러 처리시에 상태와 에러 코드를 설정한다.
				DownloadState state = DownloadState.ERROR_PAUSED;
				// ERROR_PAUSED is a shared enum constant, so setError changes the error seen by
				// every holder of that state.
				state.setError(ex);
				itemModel.setDownloadState(state);

				// Download 실패시에 리스너에 다운로드 정보를 노티한다.
				listener.onStateChanged(itemModel.getVideoSeq(), state);

				pendingException = null;
			}
			else
			{
				// Null if cancellation happened before the video download set a status.
				DownloadingStatus downloadingStatus = itemModel.getDownloadingStatus();
				if(downloadingStatus != null)
				{
					downloadingStatus.updateSpeed();
					PaidLogManager.INSTANCE.logCancelDownload(itemModel.getProductId(), itemModel.getVideoSeq(), downloadingStatus.getProgress(), downloadingStatus.getSpeed());
				}
				else
				{
					PaidLogManager.INSTANCE.logCancelDownload(itemModel.getProductId(), itemModel.getVideoSeq(), 0, 0);
				}

				// Download 중지시에 리스너에 다운로드 정보를 노티한다.
				listener.onStateChanged(itemModel.getVideoSeq(), DownloadState.PAUSED);
			}
		}
		finally
		{
			// Always runs, so the wake lock is released and the listener removed on success,
			// failure and cancel alike.
			if(wl != null)
			{
				wl.release();
			}

			NetworkUtil.removeListener(networkListener);
		}
	}

	/**
	 * 다운로드 취소 플래그를 설정한다.
	 */
	public void cancel()
	{
		// Not volatile; it is read by the download thread in checkUserCancel.
		cancelled = true;
	}

	/**
	 * Thread 시작 메서드
	 */
	@Override
	public void run()
	{
		android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
		runDownload();
	}

	/**
	 * 네트워크 연결 상태를 통해 다운로드 가능 상태를 체크한다.
	 *
	 * @throws DownloadCommons.NoNetworkDownloadException
	 */
	private void checkNetwork() throws DownloadCommons.DownloadException
	{
		// Any other connection, such as mobile data, is also allowed; only having no network at
		// all is rejected.
		if (NetworkUtil.isWifiConnected())
		{
			return;
		}

		if (!NetworkUtil.isNetworkAvailable())
		{
			throw new DownloadCommons.NoNetworkDownloadException(new Exception("No network connections"));
		}
	}

	/**
	 * 파일 다운로드 완료 후에 원본의 checksum과 다운로드 받은 파일의 checksum을 비교하여 파일 다운로드 완료 여부를 확인한다.
	 * @throws DownloadCommons.DownloadException
	 */
	private void verifyChecksum(String filePath) throws DownloadCommons.DownloadException
	{
		String checksum;
		try
		{
			checksum = MD5Util.md5OfFile(filePath);
		}
		catch (NoSuchAlgorithmException ex)
		{
			throw new DownloadCommons.StopRequestException(ex);
		}
		catch (IOException ex)
		{
			throw new DownloadCommons.StopRequestException(ex);
		}

		LogManager.debug("V_Downloader", "Downloaded file checksum:" + checksum);
		// Compares hex strings exactly, so both sides must use the same letter case.
		if (!downloadInfo.getMd5Value().equals(checksum))
		{
			LogManager.debug("V_Downloader", "Original checksum:" + downloadInfo.getMd5Value());
			throw new DownloadCommons.ChecksumFailedDownloadException(new Exception("Checksum not matched"));
		}
	}

	/**
	 * 스트림의 끝에 도달하면 다운로드 파일을 닫고 진행 상황을 갱신한다.
	 */
	private void finishStream(DownloadingStatus status) throws DownloadCommons.DownloadException
	{
		LogManager.debug("V_Downloader", "End of stream size:" + status.downloadedSize + " total:" + status.totalSize);

		// 다운로드 파일 스트림을 닫는다.
		try
		{
			// Nulling the stream means writeBytes would open a new append stream if this status
			// were reused.
			status.outputStream.flush();
			status.outputStream.close();
			status.outputStream = null;
		}
		catch (IOException e)
		{
			throw new DownloadCommons.StopRequestException(e);
		}

		// 종료 시에는 진행 상황을 notification에 반영한다.
		if (status.showProgress)
		{
			notifier.updateProgress(status.getProgress(), status.downloadedSize, status.totalSize);
		}
	}

	/**
	 * 다운로드 진행 상황을 노티하기 위한 callback 전달을 수행한다.
	 */
	private void reportProgress(DownloadingStatus status)
	{
		long now = SystemClock.elapsedRealtime();
		// Throttles notification and listener updates to at most one every 500 ms of elapsed real
		// time.
		if (now - lastProgressTime > 500)
		{
			LogManager.debug("V_Downloader", "onProgress bytes:" + status.downloadedSize);
			lastProgressTime = now;
			if (status.showProgress)
			{
				int percent = status.getProgress();

				notifier.updateProgress(percent, status.downloadedSize, status.totalSize);

				// 다운로드 진행 상태를 기록한다.
				if(listener != null)
				{
					listener.onProgress(itemModel.getVideoSeq(), percent);
				}
			}
		}
	}

	/**
	 * 주어진 URL로 부터 파일 다운로드를 수행한다.
	 *
	 * @param urlString url
	 */
	private void downloadFile(String urlString, String filePath, boolean showProgress) throws DownloadCommons.DownloadException
	{
		// Rejected before any client is created, so no connection is opened.
		if (!URLUtil.isValidUrl(urlString))
		{
			throw new DownloadCommons.DownloadException(new IllegalArgumentException("url is invalid - " + urlString));
		}

		AndroidHttpClient client = null;
		try
		{
			client = AndroidHttpClient.newInstance(VAppPolicy.getWebUserAgent(), VApplication.getAppContext());
			HttpGet get = new HttpGet(urlString);
			addCookieHeader(get);
			// This first request is only used to read Content-Length. The actual transfer is a
			// second request on the same HttpGet after the Range header is added. For a range
			// request, the server's total size is therefore taken from the full-file response.
			HttpResponse response = client.execute(get);

			// 다운로드 진행 정보를 유지하기 위한 only for RAM
			// 다운로드 Callback 및 진행정보 표시 여부에 따라 Notification 업데이트
			// 다운로드 파일 및 resume 처리를 위해 filesystem 정보 유식
			DownloadingStatus status = new DownloadingStatus(filePath, showProgress);
			status.totalSize = getContentLength(response);
			// Any existing file content is treated as already downloaded, and new bytes are
			// appended to it.
			status.downloadedSize = getFileLength(filePath);
			status.resumeOffset = status.downloadedSize;
			status.startTime = SystemClock.uptimeMillis();
			if (status.downloadedSize > 0)
			{
				addRangeHeader(get, status);
			}

			// 다운로드 중임을 알리기 위해 대상 파일을 기록한다.
			// 비디오 파일인 경우에만
			if (status.showProgress)
			{
				itemModel.setDownloadingStatus(status);
			}
			reportProgress(status);

			if (status.showProgress)
			{
				// Logs the video source even though this method is also used for captions, but
				// only when showProgress is true, i.e. for the video.
				PaidLogManager.INSTANCE.logDownload(itemModel.getProductId(),
					itemModel.getVideoSeq(),
					itemModel.getResolutionType(),
					downloadInfo.getSource(),
					String.valueOf(status.downloadedSize));
			}
			resumeDownload(client, get, status);
		}
		catch (IOException e)
		{
			throw new DownloadCommons.StopRequestException(e);
		}
		finally
		{
			if (client != null)
			{
				client.close();
			}
		}
	}

	/**
	 * 응답의 입력 stream을 얻는다.
	 * @throws DownloadCommons.StopRequestException
	 */
	private InputStream getResponseStream(HttpResponse response) throws DownloadCommons.StopRequestException
	{
		try
		{
			HttpEntity entity = response.getEntity();
			return entity.getContent();
		}
		catch (IOException e)
		{
			throw new DownloadCommons.StopRequestException(e);
		}
	}

	/**
	 * Item Model을 외부에서 참조하기 위한 메서드
	 */
	public DownloadItemModel getItemModel()
	{
		return itemModel;
	}

	/**
	 * 서버로 부터 받은 입력 stream을 문자열로 변환한다.
	 *
	 * @throws DownloadCommons.DownloadException
	 */
	private String readText(InputStream inputStream) throws DownloadCommons.DownloadException
	{
		try
		{
			BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
			StringBuilder sb = new StringBuilder();
			String line;
			while ((line = reader.readLine()) != null)
			{
				if (sb.length() > 0)
				{
					sb.append('\n');
				}
				sb.append(line);
			}
			return sb.toString();
		}
		catch (IOException e)
		{
			throw new DownloadCommons.StopRequestException(e);
		}
	}

	/**
	 * Resume 하기 위해 다운로드 받다가 남아 있었던 file 길이를 구한다.
	 */
	private long getFileLength(String filePath)
	{
		File file = new File(filePath);
		// Creates the parent directories as a side effect, so writeBytes can open the file. This
		// assumes the path has a parent.
		if (!file.getParentFile().exists())
		{
			file.getParentFile().mkdirs();
		}

		if (file.exists())
		{
			return file.length();
		}
		else
		{
			return 0;
		}
	}


	/**
	 * Resume 처리를 위해 다운로드 파일의 길이를 비교하여 남은 부분을 다운로드 받는다.
	 * @throws DownloadCommons.DownloadException
	 */
	private void resumeDownload(AndroidHttpClient client, HttpGet get, DownloadingStatus status)
		throws DownloadCommons.DownloadException
	{
		byte[] data = new byte[16384];
		// A file that is already complete skips the second request. One larger than the server
		// size is treated as corrupt.
		if (status.downloadedSize == status.totalSize)
		{
			return;
		}
		else if (status.downloadedSize > status.totalSize)
		{
			throw new DownloadCommons.ChecksumFailedDownloadException(new Exception("Downloaded file size error curSize:" + status.downloadedSize + " srvSize:" + status.totalSize));
		}

		HttpResponse response = executeGet(client, get);
		checkStatusCode(response);

		InputStream entityStream = getResponseStream(response);
		copyStream(data, entityStream, status);
	}

	/**
	 * 입력 stream의 데이터를 다운로드 파일로 복사한다.
	 * @throws DownloadCommons.DownloadException
	 */
	private void copyStream(byte[] data, InputStream entityStream, DownloadingStatus status) throws DownloadCommons.DownloadException
	{
		while (true)
		{
			// 다운로드 받는 비디오 파일이 있다면 해당 파일에 대한 수행
			int bytesRead = readChunk(data, entityStream);
			if (bytesRead == -1)
			{ // success, end of stream already reached
				finishStream(status);
				return;
			}

			writeBytes(data, bytesRead, status);
			// The count is updated only after a successful write, so a failed write does not count
			// its bytes.
			status.downloadedSize += bytesRead;
			reportProgress(status);
			// Cancellation is checked after each 16 KB chunk at most, and the partial file is kept
			// for resume.
			checkUserCancel(status);
		}
	}

	/**
	 * 다운로드 중간에 사용자에 의해서 downloader에 stop signal을 보낼때
	 * @throws DownloadCommons.DownloadException
	 */
	private void checkUserCancel(DownloadingStatus status) throws DownloadCommons.DownloadException
	{
		if (cancelled)
		{
			// 사용자가 다운로드를 취소해서 발생하는 예외
			if (status.outputStream != null) {
				try
				{
					status.outputStream.flush();
					status.outputStream.close();
				}
				catch (IOException e)
				{
					e.printStackTrace();
				}
			}
			throw new DownloadCommons.StopRequestException(new Exception("User Cancelled"));
		}
	}

	/**
	 * 해당 VOD seq item에 대한 cookie 설정을 한다.
	 */
	private void addCookieHeader(HttpGet get)
	{
		get.addHeader("Cookie", LoginManager.getLoginCookie());
	}

	/**
	 * Resume 처리
	 */
	private void addRangeHeader(HttpGet get, DownloadingStatus status)
	{
		// Open-ended range from the current length, e.g. 1048576 bytes on disk gives
		// "bytes=1048576-".
		get.addHeader("Range", "bytes=" + status.downloadedSize + "-");
		if (LogManager.DEBUG_ENABLED)
		{
			LogManager.debug("V_Downloader", "Adding Range header: bytes=" + status.downloadedSize + "-");
			LogManager.debug("V_Downloader", "  totalBytes = " + status.totalSize);
		}
	}

	private void writeBytes(byte[] data, int bytesRead, DownloadingStatus status) throws DownloadCommons.DownloadException
	{
		try
		{
			if (status.outputStream == null)
			{
				// Opened lazily in append mode, so a resumed file keeps its earlier bytes.
				status.outputStream = new FileOutputStream(status.filePath, true);
			}
			status.outputStream.write(data, 0, bytesRead);
		}
		catch (IOException ex)
		{
			// Reports a storage shortage only when free space is below ten times the failed chunk.
			// Other IO errors stop the request.
			if (!VDownloadManager.getInstance().hasEnoughStorage(status.filePath, bytesRead * 10))
			{
				throw new DownloadCommons.StorageShortageException(ex);
			}
			else
			{
				throw new DownloadCommons.StopRequestException(ex);
			}
		}
	}

	/**
	 * 입력 stream에서 데이터를 읽는다.
	 * @throws DownloadCommons.StopRequestException
	 */
	private int readChunk(byte[] data, InputStream entityStream) throws DownloadCommons.StopRequestException
	{
		try
		{
			return entityStream.read(data);
		}
		catch (IOException ex)
		{
			throw new DownloadCommons.StopRequestException(ex);
		}
	}


	/**
	 * 서버 응답 상태 코드를 확인한다.
	 *
	 * @throws DownloadCommons.DownloadException
	 */
	private void checkStatusCode(HttpResponse response) throws DownloadCommons.DownloadException
	{
		int statusCode = response.getStatusLine().getStatusCode();
		// Accepts 200 and 206 only. A 200 reply to a range request would append the whole file
		// again, and the checksum then fails.
		if (statusCode != HttpStatus.SC_OK && statusCode != HttpStatus.SC_PARTIAL_CONTENT)
		{
			throw new DownloadCommons.ServerResponseException(new Exception("Server status error code:" + statusCode));
		}
	}

	/**
	 * 서버로 요청 하여 http 응답을 객체로 받는다.
	 */
	private HttpResponse executeGet(AndroidHttpClient client, HttpGet get)
		throws DownloadCommons.StopRequestException
	{
		HttpResponse response;
		try
		{
			response = client.execute(get);
		}
		catch (IllegalArgumentException ex)
		{
			throw new DownloadCommons.StopRequestException(ex);
		}
		catch (IOException ex)
		{
			throw new DownloadCommons.StopRequestException(ex);
		}

		return response;
	}

	/**
	 * Built from the shared builder, so it shows the latest progress set.
	 */
	public Notification getNotification()
	{
		return notifier.buildNotification();
	}
}
