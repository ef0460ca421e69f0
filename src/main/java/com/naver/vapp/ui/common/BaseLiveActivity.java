/*
 * Keeps the video, channel and counts of a live screen, and copies the video and channel numbers
 * into the shared ChatContext. requestLiveInfo loads the live status once. startTimerFlow then
 * fetches it again every STATUS_INTERVAL_MS through a self-rescheduling Runnable on a main-thread
 * Handler, until stopTimerFlow or onDestroy. Both paths store the watch and like counts before
 * calling their subclass hook. A global layout listener on the decor view turns changes of the
 * visible frame into status-bar and keyboard callbacks.
 */
package com.naver.vapp.ui.common;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewTreeObserver;

import com.naver.vapp.broadcast.comment.CommentController;
import com.naver.vapp.broadcast.comment.CommentInputView;
import com.naver.vapp.model.api.LiveApi;
import com.naver.vapp.model.v.common.VideoModel;
import com.naver.vapp.sticker.model.Sticker;
import com.naver.vapp.shared.util.KeyboardWatcher;
import com.naver.vapp.ui.end.model.EndLiveStatusModel;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import tv.vlive.ui.comment.ChatContext;

/**
 * Base of the live screens: keeps the video and channel being shown, loads the live status once
 * and then every STATUS_INTERVAL_MS while the timer flow runs, and reports keyboard, status-bar
 * and comment events to the subclass.
 */
public abstract class BaseLiveActivity extends BaseActivity {
    /**
     * Ten seconds between status refreshes, and also before the first one.
     */
    private static final long STATUS_INTERVAL_MS = 10000L;

    protected CommentController commentController;
    protected CommentInputView commentInput;
    /**
     * Filled by setVideoSeq, setChannelSeq and setCommentListShown.
     */
    protected final ChatContext commentConfig = new ChatContext();
    protected View commentDummyBottom;

    private int videoSeq;
    private int channelSeq;
    private String channelName;
    private String channelProfileImage;
    private boolean rehearsalMode;
    private int watchCount;
    private int likeCount;
    /**
     * Starts at -1, which no real frame top equals, so the first layout pass always reports the
     * height.
     */
    private int statusBarHeight = -1;
    private boolean keyboardShown;
    /**
     * Guards statusRefresh. Clearing it ends the loop at its next run, even if a run is still
     * queued.
     */
    private boolean timerFlowRunning;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Kept in a field so onDestroy removes the same listener instance that onCreate added.
     */
    private final ViewTreeObserver.OnGlobalLayoutListener insetsListener = this::checkInsets;

    private final Runnable statusRefresh = new Runnable() {
        @Override
        public void run() {
            // Returning without posting again ends the loop.
            if (!timerFlowRunning || isFinishing()) {
                return;
            }
            LiveApi.requestLiveStatus(videoSeq, getVideoType(), false, 0, (response, model) -> {
                if (isFinishing() || model == null) {
                    return;
                }
                updateCounts(model);
                onLiveStatusRefreshed(model);
            });
            // The next run is posted at once, not after the response, so refreshes keep a
            // ten-second rhythm however slow or failed the request is.
            handler.postDelayed(this, STATUS_INTERVAL_MS);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(insetsListener);
    }

    @Override
    protected void onDestroy() {
        // Stopping first keeps a queued refresh from running during or after teardown.
        stopTimerFlow();
        getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(insetsListener);
        super.onDestroy();
    }

    /** Reports status-bar height changes and keyboard show/hide from the decor view's layout. */
    private void checkInsets() {
        if (isFinishing()) {
            return;
        }
        View decor = getWindow().getDecorView();
        Rect frame = new Rect();
        decor.getWindowVisibleDisplayFrame(frame);
        // frame.top is taken as the status-bar height; only a change is reported.
        if (frame.top != statusBarHeight) {
            statusBarHeight = frame.top;
            onStatusBarHeightChanged(statusBarHeight);
        }
        // The keyboard counts as shown when the decor extends below the visible frame by more than
        // KeyboardWatcher.minKeyboardHeight. For example, decor height 2000 and frame bottom 1200
        // give 800, which means shown if 800 exceeds that threshold.
        boolean shown = decor.getHeight() - frame.bottom > KeyboardWatcher.minKeyboardHeight;
        if (shown != keyboardShown) {
            keyboardShown = shown;
            if (shown) {
                onKeyboardShown();
            } else {
                onKeyboardHidden();
            }
        }
    }

    public int getVideoSeq() {
        return videoSeq;
    }

    public void setVideoSeq(int videoSeq) {
        this.videoSeq = videoSeq;
        commentConfig.videoSeq.setValue(videoSeq);
    }

    public String getVideoType() {
        // Always LIVE here; the type goes into every status request, and subclasses can override
        // this method.
        return VideoModel.VideoType.LIVE.name();
    }

    public int getChannelSeq() {
        return channelSeq;
    }

    public void setChannelSeq(int channelSeq) {
        this.channelSeq = channelSeq;
        commentConfig.channelSeq.setValue(channelSeq);
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getChannelProfileImage() {
        return channelProfileImage;
    }

    public void setChannelProfileImage(String channelProfileImage) {
        this.channelProfileImage = channelProfileImage;
    }

    public void setRehearsalMode(boolean rehearsalMode) {
        this.rehearsalMode = rehearsalMode;
    }

    public int getWatchCount() {
        return watchCount;
    }

    public int getLikeCount() {
        return likeCount;
    }

    /** Comments are hidden in a rehearsal. */
    public boolean isChatHidden() {
        // Only rehearsal mode hides comments.
        return rehearsalMode;
    }

    public void setCommentListShown(boolean shown) {
        commentConfig.chatVisible.setValue(shown);
    }

    /** Loads the live status once and hands it to onLiveStatusLoaded; then runs onLoaded if given. */
    public void requestLiveInfo(final Runnable onLoaded) {
        // Without a valid video number nothing is requested and onLoaded never runs.
        if (videoSeq < 1) {
            return;
        }
        LiveApi.requestLiveStatus(videoSeq, getVideoType(), false, 0, (response, model) -> {
            // A finishing activity or a null model also skips the hook and onLoaded.
            if (isFinishing() || model == null) {
                return;
            }
            updateCounts(model);
            onLiveStatusLoaded(model);
            if (onLoaded != null) {
                onLoaded.run();
            }
        });
    }

    private void updateCounts(EndLiveStatusModel model) {
        // The counts arrive as longs and are cast to int.
        watchCount = (int) model.watchedCount;
        likeCount = (int) model.likeCount;
    }

    public void startTimerFlow() {
        // A second start while running posts nothing more, so only one loop exists.
        if (!timerFlowRunning) {
            timerFlowRunning = true;
            // The first refresh waits a full interval; the initial load comes from
            // requestLiveInfo.
            handler.postDelayed(statusRefresh, STATUS_INTERVAL_MS);
        }
    }

    public void stopTimerFlow() {
        timerFlowRunning = false;
        // A request already sent still delivers its result to onLiveStatusRefreshed, because the
        // callback checks only isFinishing.
        handler.removeCallbacks(statusRefresh);
    }

    /** Directory the broadcast recording is written to (created when missing). */
    public String getRecordDirectory() {
        // A "V" folder inside the shared Movies directory of external storage.
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "V");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    /** File name, without extension, a saved recording gets: "V_" and the local date and time. */
    public String getRecordFileName() {
        // Locale.US keeps the digits ASCII in every locale. The name is precise only to the
        // second, so two calls within one second give the same name.
        return "V_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
    }

    /** Opens the comment list of one user; the broadcast screen has no such list. */
    public void showUserComments(int userNo) {
    }

    /**
     * The hooks below do nothing here; subclasses override the ones they need. checkInsets calls
     * the status-bar and keyboard hooks, and requestLiveInfo and statusRefresh call the two status
     * hooks.
     */
    protected void onStatusBarHeightChanged(int offset) {
    }

    public void onKeyboardShown() {
    }

    public void onKeyboardHidden() {
    }

    protected void onLiveStatusLoaded(EndLiveStatusModel liveStatus) {
    }

    protected void onLiveStatusRefreshed(EndLiveStatusModel liveStatus) {
    }

    protected void onCommentAreaClicked() {
    }

    public void onStickerSelected(Sticker sticker) {
    }
}
