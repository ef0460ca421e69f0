package com.naver.vapp.ui.channeltab.writing.worker;

import androidx.core.app.NotificationCompat;

import com.peldatia.core.sos.library.common.FileType;
import com.peldatia.core.sos.library.core.SOS;
import com.peldatia.core.sos.library.core.UploadOptions;
import com.naver.vapp.R;
import com.naver.vapp.model.vfan.post.Video;
import com.naver.vapp.shared.util.StringUtility;
import com.naver.vapp.shared.util.StringUtils;
import com.naver.vapp.shared.vfan.Logger;
import com.naver.vapp.ui.channeltab.writing.helper.MediaHelper;
import com.naver.vapp.ui.channeltab.writing.service.PostingNotificationManager;
import com.naver.vapp.ui.channeltab.writing.service.PostingObject;
import com.naver.vapp.ui.channeltab.writing.service.PostingPhase;
import com.naver.vapp.ui.channeltab.writing.service.PostingService;
import com.naver.vapp.ui.channeltab.writing.sos.MediaHelperSosListListener;
import com.naver.vapp.ui.channeltab.writing.sos.SosError;
import com.naver.vapp.ui.channeltab.writing.sos.SosFileResultMessage;
import com.naver.vapp.ui.channeltab.writing.sos.SosMultiProgressListener;
import com.naver.vapp.ui.channeltab.writing.sos.SosResultMessage;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class VideoUploadWorker extends AbstractPostingWorker implements
		PostingNotificationManager.ProgressBuilder {

	private static final Logger uploadLogger = Logger.forTag("VideoUploadWorker");
	public static final int UPLOAD_TIMEOUT_SECONDS = 60;
	public static final int MAX_UPLOAD_SECONDS = 60 * 5;

	public int newVideoCount = 0;
	public int finishedCount = 0;

	public NotificationCompat.Builder notificationBuilder;

	@Override
	public void saveBuilder(NotificationCompat.Builder mBuilder) {
		notificationBuilder = mBuilder;
	}

	@Override
	public NotificationCompat.Builder getBuilder() {
		return notificationBuilder;
	}

	public MediaHelperSosListListener sosListener;

	private final List<MediaHelperSosListListener> sosListeners = new CopyOnWriteArrayList<>();

	public static Logger getUploadLogger() {
		return uploadLogger;
	}

	public VideoUploadWorker(PostingService postingService) {
		super(postingService, PostingPhase.VIDEO_UPLOAD);
	}

	@Override
	public void onCancel() {
		for (MediaHelperSosListListener listener : sosListeners) {
			if (listener != null && listener.getFutureTaskMap() != null) {
				listener.cancelUpload();
				SOS.cancelTasks(listener.getFutureTaskMap());
			}
		}
	}

	@Override
	public boolean canProcess(PostingObject postingParam) {
		// Stored before the null check, so a null argument leaves currentPosting null and
		// cancelPosting would then fail.
		currentPosting = postingParam;
		//0. validating the param
		if (postingParam == null) {
			return false;
		}

		if (postingParam.getPostingPhase() == PostingPhase.DONE) {
			return false;
		}

		Map<String, Video> videos = currentPosting.getVideos();

		//1. validating the map
		if (videos != null && videos.size() > 0) {
			//2. validating the content
			Set<String> videoKeySet = videos.keySet();
			for (String key : videoKeySet) {
				Video video = videos.get(key);

				//2.1 cancel posting check
				if (currentPosting.getPostingPhase() == PostingPhase.CANCEL) {
					return false;
				}

				if (video.isNew()) {
					// The count is never reset here, so calling canProcess twice on one worker
					// doubles it and the completion check in onResults never matches.
					newVideoCount++;
				}
			}
		}

		//3. validation return
		return newVideoCount > 0;
	}

	@Override
	public PostingObject doInBackground(PostingObject... params) {
		uploadLogger.logDebugFormatted(":::PostingWorker : VideoUploadWorker start -> %s (phase:%s)",
				currentPosting.getNotificationId(), currentPosting.getPostingPhase().name());
		Map<String, Video> videos = currentPosting.getVideos();
		SosMultiProgressListener progressListener = new SosMultiProgressListener() {
			private int updateIntervalMillis = 1000;
			private long lastUpdateMillis = 0;
			private int lastPercent = 0;

			@Override
			public void onProgress(int i, long done, long total) {
				// Only the first file's progress is reported; other indices are dropped.
				if (i > 0) {
					// i = 0인 경우만 업데이트한다.
					return;
				}
				// Multiplying before dividing keeps integer precision, e.g. 250 of 1000 bytes
				// gives 25. A total of zero would throw an ArithmeticException.
				lastPercent = (int) (100 * done / total);
				long currentTimeMillis = System.currentTimeMillis();
				// Notifications are throttled to at most one per second; lastPercent still updates
				// on every call.
				if (currentTimeMillis - lastUpdateMillis > updateIntervalMillis) {
					String message = postingService.getString(R.string.EW,
							String.valueOf(lastPercent));

					postingService.notifyProgress(VideoUploadWorker.this, currentPosting, message, lastPercent, -1,
							-1);
					lastUpdateMillis = currentTimeMillis;
				}
			}
		};

		// Sets a 60 second timeout for each upload.
		UploadOptions uploadOptions = new UploadOptions.Builder().setTimeoutSeconds(UPLOAD_TIMEOUT_SECONDS).build();

		//uploadFile 수행합니다.
		Set<String> videoKeySet = videos.keySet();
		for (String key : videoKeySet) {
			Video video = videos.get(key);

			// A fresh listener is made for each video so its callbacks capture that video; every
			// uploading listener is also kept in sosListeners so onCancel cancels them all.
			sosListener = new MediaHelperSosListListener(null, progressListener, newVideoCount) {
				@Override
				public void onResults(Map<Integer, SosResultMessage> sosResults) {
					if (sosResults == null) {
						handleException(currentPosting, null);
						return;
					}
					// Counted for both success and failure, but the next step runs only when every
					// new video reports success.
					finishedCount++;
					SosFileResultMessage result = (SosFileResultMessage) sosResults.get(0);

					if (result != null) {
						video.setUploadId(result.getId());
						video.setUrl(result.getUrl());
						video.setWidth(result.getWidth());
						video.setHeight(result.getHeight());

						// processNextStep fires once, when the last success arrives; any failure
						// means the counts never meet through this path.
						if (finishedCount == newVideoCount) {
							postingService.processNextStep(currentPosting);
						}
					} else {
						// The partial upload id is kept on failure so a later attempt can resume
						// through getUploadInfo.
						String fileId = getFileId(0);
						if (StringUtils.isNotEmpty(fileId)) {
							video.setUploadId(fileId);
						}
						handleException(currentPosting, null);
					}
				}

				@Override
				public void onError(SosError sosError) {
					finishedCount++;
					// Only codes 9000 and 9001 fail the posting; other errors are logged but leave
					// the posting waiting.
					if (sosError.getCode() == 9000
							|| sosError.getCode() == 9001) {
						String fileId = getFileId(0);
						if (StringUtility.isNotEmpty(fileId)) {
							video.setUploadId(fileId);
						}
						handleException(currentPosting, new Exception());
					}

					String result = String.format("VideoUploadFailed statusCode:%d result:%s",
							sosError.getCode(), sosError.getMessage());
					getUploadLogger().errorWithThrowable(result,
							new Throwable(result));
				}
			};

			//새로운 비디오를 업로드한다.
			if (video.isNew()) {
				sosListeners.add(sosListener);
				//resume 관련 처리를 수행한다.
				//이전에 업로드한 기록이 있다면 resume로 동작한다
				if (video.getUploadInfo() != null &&
						StringUtils.isNotEmpty(video.getUploadInfo().getVideoId())) {
					boolean resume = MediaHelper.resumeUpload(video.getUploadInfo().getVideoId(),
							sosListener);
					// When resume is refused, the upload starts over from the local file.
					if (!resume) {
						// The encoded file is preferred and the original path is used only when no
						// encoded path is set.
						MediaHelper.uploadFile(StringUtils.isNotEmpty(video.getEncodedPath()) ?
										video.getEncodedPath() : video.getPath(), FileType.VIDEO,
								uploadOptions, sosListener);
					}
				} else {
					MediaHelper.uploadFile(StringUtils.isNotEmpty(video.getEncodedPath()) ?
									video.getEncodedPath() : video.getPath(), FileType.VIDEO,
							uploadOptions, sosListener);
				}
			}
		}

		uploadLogger.logDebugFormatted(":::PostingWorker : VideoUploadWorker thread run -> %s",
				currentPosting.getNotificationId());

		// Uploads run asynchronously, so this returns before they finish; completion is driven by
		// the listener callbacks.
		return currentPosting;
	}
}
