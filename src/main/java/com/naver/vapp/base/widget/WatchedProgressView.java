package com.naver.vapp.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.BindingAdapter;

import com.naver.vapp.R;
import com.naver.vapp.shared.database.model.WatchedVideo;
import com.naver.vapp.shared.manager.WatchedVideoManager;
import com.naver.vapp.shared.util.Logger;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;

/**
 * Shows watched progress for one video from stored history and reports to a weakly held listener
 * whether progress is visible.
 */
public final class WatchedProgressView extends FrameLayout {
    private final Logger logger = Logger.forClass(WatchedProgressView.class);

    /*etc*/
    private final CompositeDisposable disposables;
    private boolean attached;
    private long videoSeq;

    /*views*/
    private final ProgressBar progressBar;
    /**
     * Held weakly so the view does not keep the listener's owner alive; callers must keep their
     * own reference.
     */
    private WeakReference<Consumer<Long/*videoSeq*/>> progressListener;

    public WatchedProgressView(@NonNull Context context) {
        this(context, null);
    }

    public WatchedProgressView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WatchedProgressView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_watched_progress, this, true);
        disposables = new CompositeDisposable();
        progressBar = findViewById(R.id.watched_progress_bar);
        videoSeq = -1;
    }

    private void onHistoryLoaded(WatchedVideo result) throws Exception {
        updateProgress(result.position, result.duration);
    }

    private void onHistoryError(Throwable ignore) throws Exception {
        updateProgress(0L, 0L);
    }

    private void notifyProgress(boolean visible) {
        final WeakReference<Consumer<Long>> notifier = this.progressListener;
        if (notifier == null) {
            return;
        }
        final Consumer<Long> consumer = notifier.get();
        if (consumer == null) {
            return;
        }
        try {
            if (visible) {
                // Listener receives the videoSeq when progress is shown and -1 when it is hidden.
                consumer.accept(videoSeq);
            } else {
                consumer.accept(-1L);
            }
        } catch (Exception e) {
            // ignore it
        }
    }

    @BindingAdapter(value = {"videoSeq"})
    public static void bindVideoSeq(WatchedProgressView view, Integer videoSeq) {
        if (view == null) {
            return;
        }
        view.setVideoSeq(videoSeq == null ? -1 : videoSeq);
    }

    /*********************************************************************************************
     * View lifecycle
     */

    private void refreshHistory() {
        // Clearing cancels any earlier history query so a stale result cannot overwrite the
        // current video's progress.
        disposables.clear();
        // Detached or with a negative seq, the bar is reset and the listener told progress is
        // hidden.
        if (!attached ||
            videoSeq < 0) {
            updateProgress(0, 0);
            return;
        }

        logger.setPrefix("video#" + videoSeq + " ");

        disposables.add(WatchedVideoManager.Companion.getInstance(getContext()).getHistories(videoSeq)
            .subscribe(
                video -> onHistoryLoaded(video),
                error -> onHistoryError(error)
            ));
    }

    private void updateProgress(long position, long duration) {
        if (isInEditMode() == false) {
            logger.verbose("updateProgress: " + position / 1000.0 + ", duration=" + duration / 1000.0);
        }
        // Zero position with zero duration means no history; anything else counts as watched.
        if (position == 0 && duration == 0) {
            progressBar.setProgress(0);
            notifyProgress(false);
        } else {
            notifyProgress(true);
            // Values are cut to whole seconds; for example 90500 ms of 600000 ms gives progress 90
            // of max 600.
            progressBar.setMax((int)(duration / 1000));
            progressBar.setProgress((int)(position / 1000));
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        refreshHistory();
    }

    @Override
    public void onDetachedFromWindow() {
        // Clearing attached before refreshing cancels the query and resets the bar while still
        // attached.
        attached = false;
        refreshHistory();
        super.onDetachedFromWindow();
    }

    /*********************************************************************************************
     * Public API
     */

    public void setOnProgressListener(@Nullable Consumer<Long> l) {
        if (l == null) {
            WeakReference clear = this.progressListener;
            if (clear != null) {
                clear.clear();
                this.progressListener = null;
            }
        } else {
            progressListener = new WeakReference<Consumer<Long>>(l);
        }
    }

    public void setVideoSeq(long videoSeq) {
        // Refreshing with -1 first resets the bar and tells the listener to hide before the new
        // video's history loads.
        this.videoSeq = -1;
        refreshHistory();
        this.videoSeq = videoSeq;
        refreshHistory();
    }
}
