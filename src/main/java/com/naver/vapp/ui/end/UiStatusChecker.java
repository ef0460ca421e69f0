package com.naver.vapp.ui.end;

import android.os.Handler;
import android.os.Looper;

import com.naver.vapp.downloader.DownloadCommons;
import com.naver.vapp.downloader.DownloadState;
import com.naver.vapp.downloader.VDownloadManager;
import com.naver.vapp.downloader.model.DownloadItemModel;
import com.naver.vapp.store.VideoProductModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Checks product UI status from VideoProductModel and notify its status
 */
public class UiStatusChecker {

	private VideoProductModel product;
	private Handler handler = new Handler(Looper.getMainLooper());

	private DownloadItemModel downloadItem;
	private DownloadListenerImpl downloadListener;

    public enum VideoProductUiStatus {
        PAID,
        NON_PAID,

        LIVE,
        VOD,

        UPCOMING,
        ON_AIR,
        ENDED,

        HAS_DOWNLOAD_RIGHT,
        HAS_STREAMING_RIGHT,
        BUYABLE,
        ENDED_TO_BUY,
        RESTRICTED_TO_BUY,
        
        DOWNLOAD_AVAILABLE,
        DOWNLOAD_QUEUE,
        DOWNLOAD_PAUSED,
	    DOWNLOAD_ERROR_PAUSED,
        DOWNLOADING,
        DOWNLOAD_COMPLETE;

        /**
         * Progress lives on the shared enum constant, so every checker reads the same DOWNLOADING
         * progress.
         */
        private int progress = 0;

        private void setProgress(int progress) {
            // Every constant other than DOWNLOADING ignores this and keeps progress 0.
            if(this != DOWNLOADING) return;
            this.progress = progress;
        }

	    public static VideoProductUiStatus fromDownloadState(DownloadState state) {
            // A null state throws NullPointerException from the switch; a state not listed returns
            // null.
            switch(state) {
            case NONE:
                return DOWNLOAD_AVAILABLE;
            case QUEUE:
                return DOWNLOAD_QUEUE;
            case PAUSED:
                return DOWNLOAD_PAUSED;
	        case ERROR_PAUSED:
		        return DOWNLOAD_ERROR_PAUSED;
            case DOWNLOADING:
                return DOWNLOADING;
            case COMPLETE:
                return DOWNLOAD_COMPLETE;
            }
            return null;
	    }
    }

	public static final class DownloadViewHolder {
	}

	private class DownloadListenerImpl implements DownloadCommons.DownloadListener {
		UiStatusChecker owner = UiStatusChecker.this;

		private DownloadState state;	// The state that was last notified.

		@Override
		public void onStateChanged(int productId, DownloadState downloadState) {
			// Events for other products are dropped; the download item is looked up on the first
			// matching event.
			if (owner.product.getId() != productId) return;
			if (owner.downloadItem == null) {
				owner.downloadItem = VDownloadManager.getInstance().getDownloadItem(productId);
			}
			if (!shouldNotify(downloadState)) {
				return;
			}
			// Updated only for states that pass shouldNotify, so the comparison is always against
			// the last reported state.
			state = downloadState;
			switch(downloadState) {
			case NONE:
				// Returning to NONE zeroes the shared progress, so a later DOWNLOADING does not
				// show an old percentage.
				VideoProductUiStatus.DOWNLOADING.setProgress(0);
				break;
			case COMPLETE:
				// Once the download is complete, stop getting notified.
				VDownloadManager.getInstance().removeDownloadListener(owner.downloadListener);
				break;
			}
			VideoProductUiStatus status = VideoProductUiStatus.fromDownloadState(downloadState);
			owner.postStatus(status);
		}

		@Override
		public void onProgress(int productId, int percentage) {
			// Progress bypasses shouldNotify and always posts DOWNLOADING with the given
			// percentage.
			if (owner.product.getId() != productId) return;
			VideoProductUiStatus status = VideoProductUiStatus.DOWNLOADING;
			status.setProgress(percentage);
			owner.postStatus(status);
		}

		private boolean shouldNotify(DownloadState state) {
			// The first notification always goes through; after that, null states are dropped.
			if (this.state == null) {
				return true;
			}
			if (null == state) {
				return false;
			} else {
				// A PAUSED right after NONE is not reported.
				if (this.state == DownloadState.NONE && state == DownloadState.PAUSED) {
					return false;
				}
			}
			return true;
		}

		@Override
		public void onStateUpdated(int productId, DownloadState downloadState) {
		}
	}

	public interface VideoProductUiStatusNotifier {
		void onStatusesChanged(List<VideoProductUiStatus> statuses);
	}

	private void postStatus(final VideoProductUiStatus status) {
		// Each post carries a one-element list, so the notifier sees a single status per call.
		final List<VideoProductUiStatus> statuses = new ArrayList<>();
		statuses.add(status);

		// On the main thread the notifier runs at once; otherwise the call is posted to the
		// handler's thread.
		if (Looper.myLooper() == Looper.getMainLooper()) {
			notifier.onStatusesChanged(statuses);
		} else {
			handler.post(new Runnable() {
				@Override
				public void run() {
					notifier.onStatusesChanged(statuses);
				}
			});
		}
	}

	VideoProductUiStatusNotifier notifier;
}
