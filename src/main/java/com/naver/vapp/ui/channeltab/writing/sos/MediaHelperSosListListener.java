package com.naver.vapp.ui.channeltab.writing.sos;

import android.graphics.Point;
import android.util.SparseArray;

import androidx.core.util.Pair;

import com.peldatia.core.sos.library.common.SuspendedException;
import com.peldatia.core.sos.library.common.UploadType;
import com.peldatia.core.sos.library.common.UploadWay;
import com.peldatia.core.sos.library.core.SOS;
import com.peldatia.core.sos.library.export.FileListUploadListener;
import com.peldatia.core.sos.library.model.FileDataTransferInfo;
import com.peldatia.core.sos.library.model.Result;
import com.peldatia.core.sos.library.task.PerceivableFutureTask;
import com.naver.vapp.shared.vfan.Logger;
import com.naver.vapp.ui.channeltab.writing.helper.MediaHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Adapts the SOS list-upload callbacks into onResults and onError; one instance tracks a single
 * batch of attachments.
 */
public abstract class MediaHelperSosListListener extends FileListUploadListener {
	private static final Logger logger = Logger.forTag("MediaHelperSosListListener");
	private final SosMultiProgressListener dataProgressListener;
	private final ProgressListener uploadCountListener;
	private boolean isImage = false;

	private AtomicBoolean stopped = new AtomicBoolean(false);
	private Map<Integer, List<PerceivableFutureTask>> futureTaskMap;

	private final int attachmentSize;
	private int uploadedCount = 0;
	private long totalSize = 0;
	private long sentSize = 0;

	private long startTime;

	private SparseArray<Long> fileSizes;
	private SparseArray<AtomicLong> fileSentSizes;

	private ArrayList<Pair<Point, Boolean>> imageSizes;
	private List<MediaHelper.UploadMetaData> uploadMetaDataList;

	private SparseArray<String> fileIds = new SparseArray<>();

	public MediaHelperSosListListener(ProgressListener uploadCountProgressListener, int attachmentSize) {
		this(uploadCountProgressListener, null, attachmentSize);
	}

	public MediaHelperSosListListener(ProgressListener uploadCountProgressListener, SosMultiProgressListener dataProgressListener, int attachmentSize) {
		this.uploadCountListener = uploadCountProgressListener;
		this.dataProgressListener = dataProgressListener;
		this.attachmentSize = attachmentSize;

		// Sized to the attachment count as a capacity hint only; entries are keyed by upload entry
		// index.
		fileSizes = new SparseArray<>(attachmentSize);
		fileSentSizes = new SparseArray<>(attachmentSize);
		// Start time in whole seconds, not milliseconds.
		startTime = System.currentTimeMillis() / 1000;
	}

	public abstract void onResults(Map<Integer, SosResultMessage> results);

	public abstract void onError(SosError error);

	public void setIsImage(boolean isImage) {
		this.isImage = isImage;
	}

	public void setUploadMetaDataList(List<MediaHelper.UploadMetaData> uploadMetaDataList) {
		this.uploadMetaDataList = uploadMetaDataList;
	}

	public void setImageSizes(ArrayList<Pair<Point, Boolean>> imageSizes) {
		this.imageSizes = imageSizes;
	}

	@Override
	public void onUploadAllFailure(Exception ex) {
		SosError error = new SosError();
		error.setCode(SosError.ERROR_UPLOAD_FAILED);
		error.setMessage(ex.getMessage());
		onError(error);
	}

	@Override
	public void onFutureTaskMapCreated(Map<Integer, List<PerceivableFutureTask>> futureTaskMap) {
		this.futureTaskMap = futureTaskMap;
	}

	@Override
	public void onFileUploadCancelled(int uploadAllEntryIndex, Exception ex) {
		SosError error = new SosError();
		error.setCode(SosError.ERROR_UPLOAD_FAILED);
		error.setMessage(ex.getMessage());
		onError(error);
	}

	@Override
	public void onFileSizeKnown(int uploadAllEntryIndex, long totalByteSize) {
		// Each file's size is added to totalSize as it is announced, so the total grows while
		// earlier files may already be sending.
		fileSizes.put(uploadAllEntryIndex, totalByteSize);
		totalSize += totalByteSize;
	}

	@Override
	public void onFileUploadProgress(int uploadAllEntryIndex, long currentSentByteSize, long totalSentByteSize, int currentSentCount, int totalSentCount) {
		if (dataProgressListener == null) {
			return;
		}
		// sentSize accumulates across all files, so the listener gets batch-wide bytes, not
		// per-file bytes; with files of 100 and 300 bytes, 50 sent of the second reports 150 of
		// 400 once both sizes are known.
		sentSize += currentSentByteSize;
		dataProgressListener.onProgress(uploadAllEntryIndex, sentSize, totalSize);
	}

	@Override
	public void onFileUploadStart(int uploadAllEntryIndex) {
	}

	@Override
	public void onFileUploadComplete(Map<Integer, Result> uploadResultMap, Map<Integer, FileDataTransferInfo> fileDataTransferInfoMap) {
		if (uploadResultMap != null && uploadResultMap.size() > 0) {
			HashMap<Integer, SosResultMessage> resultMap = new HashMap<>();

			// Image uploads produce SosImageResultMessage; everything else produces
			// SosFileResultMessage with id and url.
			if (isImage) {
				for (Map.Entry<Integer, Result> entry: uploadResultMap.entrySet()) {
					if (entry == null) {
						continue;
					}

					int index = entry.getKey();
					Result result = entry.getValue();

					// Image entries without a URL are left out of the result map entirely.
					if ((result == null) || (result.getUrl() == null)) {
						continue;
					}

					SosImageResultMessage message = new SosImageResultMessage();
					message.setUrl(result.getUrl());

					// imageSizes takes priority; uploadMetaDataList is only consulted when
					// imageSizes is null or too short for this index, and only then is the code
					// set.
					if (imageSizes != null && imageSizes.size() > index) {
						Pair<Point, Boolean> pair = imageSizes.get(index);
						if (pair != null) {
							message.setWidth(pair.first.x);
							message.setHeight(pair.first.y);
							message.setOriginalSize(pair.second);
						}
					} else {
						if ((uploadMetaDataList != null) && (uploadMetaDataList.size() > index)) {
							Pair<Point, Boolean> pair = uploadMetaDataList.get(index).size;
							if (pair != null) {
								message.setWidth(pair.first.x);
								message.setHeight(pair.first.y);
								message.setOriginalSize(pair.second);
								message.setCode(uploadMetaDataList.get(index).key);
							}
						}
					}

					resultMap.put(index, message);
				}
			} else {
				for (Map.Entry<Integer, Result> entry: uploadResultMap.entrySet()) {
					if (entry == null) {
						continue;
					}

					int index = entry.getKey();
					Result result = entry.getValue();

					if (result == null) {
						continue;
					}

					SosFileResultMessage message = new SosFileResultMessage(result.getId(), result.getUrl());

					// Every file result gets the first image's size, which later metadata may
					// overwrite.
					if (imageSizes != null && !imageSizes.isEmpty()) {
						Pair<Point, Boolean> pair = imageSizes.get(0); // 한번에 1장 이상의 이미지가 업로드되는 경우, 이 값을 사용할 수 없다.
						message.setWidth(pair.first.x);
						message.setHeight(pair.first.y);
					}

					// Metadata here is read at the entry index without a size check, so the list
					// must cover every index in the result map.
					if ((uploadMetaDataList != null) ) {
						message.setCode(uploadMetaDataList.get(index).key);
						Pair<Point, Boolean> pair = uploadMetaDataList.get(index).size;
						if (pair != null) {
							message.setWidth(pair.first.x);
							message.setHeight(pair.first.y);
						}
					}

					resultMap.put(index, message);
				}
			}

			onResults(resultMap);
		} else {
			// An empty result after cancelUpload is expected and reported nowhere; otherwise it is
			// an unknown error.
			if (!isStopped()) {
				String errorMsg = String.format("MediaHelperSosListListener::onFileUploadComplete(%s) result=0", hashCode());
				SosError error = new SosError();
				error.setCode(SosError.ERROR_UPLOAD_UNKNOWN);
				error.setMessage(errorMsg);
				onError(error);
				logger.error(errorMsg);
			}
		}
	}

	@Override
	public void onFileUploadFailure(int uploadEntryIndex, String uri, Exception e) {
		if (e.getCause() instanceof SuspendedException) {
			if (406 == ((SuspendedException) e.getCause()).getCode()) {
				SosError error = new SosError();
				error.setCode(406);
				error.setMessage(null);
			}
		}
		// Every failure is reported as ERROR_UPLOAD_UNKNOWN regardless of the cause.
		SosError error = new SosError();
		error.setCode(SosError.ERROR_UPLOAD_UNKNOWN);
		error.setMessage(e.getMessage());
		onError(error);
		e.printStackTrace();

		String errorMsg = String.format("MediaHelperSosListListener::onFileUploadFailure(%s):at %d,%s(%s)", hashCode(), uploadEntryIndex, uri, e.getMessage());
		logger.error(errorMsg);
	}

	@Override
	public void onChunkUploadComplete(int uploadEntryIndex, int uploadEntrySequence, int uploadEntryCount, FileDataTransferInfo fileDataTransferInfo) {
		// Count progress is only reported for multi-attachment batches; a single file relies on
		// byte progress instead.
		if (uploadCountListener != null && attachmentSize > 1) {
			uploadCountListener.onProgress(0, ++uploadedCount, attachmentSize);
		}
	}

	@Override
	public void onFileResumeFailure(int uploadAllEntryIndex, Exception ex) {
	}

	@Override
	public void onFileIdAssigned(int uploadEntryIndex, UploadType uploadType, UploadWay uploadWay, String fileId) {
		// Ids that arrive after the upload was cancelled are ignored.
		if (isStopped()) {
			return;
		}

		fileIds.put(uploadEntryIndex, fileId);
	}

	public void cancelUpload() {
		// Set before cancelling tasks so callbacks arriving during cancellation see the stopped
		// state.
		stopped.set(true);
		SOS.cancelTasks(getFutureTaskMap());
	}

	public Map<Integer, List<PerceivableFutureTask>> getFutureTaskMap() {
		return futureTaskMap;
	}

	public ProgressListener getUploadCountListener() {
		return uploadCountListener;
	}

	/**
	 * Returns null for an index whose id never arrived or arrived after cancellation.
	 */
	public String getFileId(int uploadEntryIndex) {
		return fileIds.get(uploadEntryIndex);
	}

	public boolean isStopped() {
		return stopped.get();
	}
}
