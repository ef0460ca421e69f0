package tv.vlive.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.BindingAdapter;

import com.naver.vapp.R;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;

import tv.vlive.database.WatchedVideoManager;
import tv.vlive.util.Logger;

/**
 * Shows how far a video was watched, looked up by videoSeq while the view is attached to a window.
 * A negative videoSeq means no video and shows an empty bar.
 */
public final class WatchedProgressView extends FrameLayout {
    private final ProgressBar progressBar;
    private final CompositeDisposable disposables;
    private int videoSeq;
    private boolean attached;
    private WeakReference<Consumer<Integer>> progressListener;
    private final Logger logger = Logger.create(WatchedProgressView.class);

    public WatchedProgressView(@NonNull Context context) {
        this(context, null);
    }

    public WatchedProgressView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WatchedProgressView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.widget_watched_progress, this, true);
        disposables = new CompositeDisposable();
        progressBar = findViewById(R.id.watched_progress_bar);
        videoSeq = -1;
    }

    @BindingAdapter("videoSeq")
    public static void bindVideoSeq(WatchedProgressView view, Integer videoSeq) {
        if (view == null) {
            return;
        }
        // A null binding value maps to -1, which clears the bar instead of leaving the previous
        // video's progress.
        view.setVideoSeq(videoSeq == null ? -1 : videoSeq.intValue());
    }

    private void loadProgress() {
        // Cancels any lookup still in flight first, so a late result for an old videoSeq can never
        // overwrite the current one.
        disposables.clear();
        // Detached or without a video, the bar is reset to empty and listeners get -1 rather than
        // waiting on the database.
        if (!attached || videoSeq < 0) {
            updateProgress(0, 0);
            return;
        }
        logger.debug("video#" + videoSeq + " ");
        disposables.add(
                WatchedVideoManager.from(getContext()).getHistories(videoSeq)
                        .subscribe(video -> {
                            // watchedAt is passed as the position and watchedTime as the duration,
                            // both in milliseconds.
                            updateProgress(video.watchedAt, video.watchedTime);
                        }, error -> {
                            updateProgress(0, 0);
                        })
        );
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        loadProgress();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Clearing attached before reloading makes loadProgress cancel the pending lookup and
        // reset the bar, so nothing updates a detached view.
        attached = false;
        loadProgress();
        super.onDetachedFromWindow();
    }

    public void setOnProgressListener(Consumer<Integer> listener) {
        if (listener == null) {
            WeakReference<Consumer<Integer>> ref = progressListener;
            if (ref != null) {
                ref.clear();
                progressListener = null;
            }
            return;
        }
        // Held weakly so the view never keeps the listener's owner alive; the caller must keep its
        // own strong reference or callbacks quietly stop.
        progressListener = new WeakReference<>(listener);
    }

    public void setVideoSeq(int videoSeq) {
        // Resetting to -1 first cancels the old lookup and tells the listener -1 before the new
        // value is loaded.
        this.videoSeq = -1;
        loadProgress();
        this.videoSeq = videoSeq;
        loadProgress();
    }

    private void updateProgress(long time, long duration) {
        if (!isInEditMode()) {
            logger.verbose("updateProgress: " + (time / 1000.0) + ", duration=" + duration / 1000.0);
        }
        // Zero position and zero duration mean "no progress"; the max is left as it was because
        // progress 0 shows empty for any max.
        if (time == 0 && duration == 0) {
            progressBar.setProgress(0);
            notifyListener(false);
            return;
        }
        notifyListener(true);
        // Scaled to whole seconds so long videos fit in int, e.g. 5,400,000 ms becomes a max of
        // 5400.
        progressBar.setMax((int) (duration / 1000));
        progressBar.setProgress((int) (time / 1000));
    }

    /**
     * Reports the current videoSeq when progress exists and -1 when it does not.
     */
    private void notifyListener(boolean value) {
        WeakReference<Consumer<Integer>> ref = progressListener;
        if (ref != null) {
            Consumer<Integer> listener = ref.get();
            if(listener == null) {
                return;
            }
            try {
                if (value) {
                    listener.accept(videoSeq);
                } else {
                    listener.accept(-1);
                }
            } catch (Exception e) {
                // errors thrown by the listener are ignored
            }
        }
    }
}
