package tv.vlive.ui.viewmodel;

import android.graphics.Color;
import android.view.View;

import androidx.databinding.BindingAdapter;
import androidx.databinding.ObservableBoolean;

import com.naver.support.presenteradapter.ViewModel;
import com.naver.vapp.model.v.common.VideoModel;
import com.naver.vapp.model.v.common.VideoModelKt;
import com.naver.vapp.ui.common.ActivityUtils;
import com.naver.vapp.ui.common.BaseActivity;
import com.naver.vapp.utils.TimeUtils;

import io.reactivex.functions.Consumer;

import tv.vlive.ui.playback.widget.AutoPlayVideoView;
import tv.vlive.ui.widget.BadgeView;
import tv.vlive.ui.widget.WatchedProgressView;

public class PlaylistVideoViewModel extends ViewModel<VideoModel> {

    public ObservableBoolean isSelected = new ObservableBoolean(false);
    public ObservableBoolean isProgressVisible = new ObservableBoolean(false);

    private boolean playbackStarted = false;

    /**
     * Marks this row selected when the playing video has the same videoSeq; a null playing model
     * or row model deselects it. Progress shows only on rows that started playback and are no
     * longer the selected one.
     */
    public final Consumer<VideoModel> onPlayingChanged = model -> {
        isSelected.set(model != null && this.model != null &&
                               model.getVideoSeq() == this.model.getVideoSeq());
        if (!playbackStarted || isSelected.get()) {
            isProgressVisible.set(false);
        } else {
            isProgressVisible.set(true);
        }
    };

    /**
     * A videoSeq of -1 or another video's seq clears this row's progress and resets
     * playbackStarted, so onPlayingChanged hides progress until this video reports again.
     */
    public final Consumer<Integer> onProgressChanged = videoSeq -> {
        if (videoSeq != -1 && videoSeq == this.model.getVideoSeq()) {
            isProgressVisible.set(true);
            playbackStarted = true;
        } else {
            isProgressVisible.set(false);
            playbackStarted = false;
        }
    };

    /**
     * Only live videos that are not coming soon get a badge; 0 means no badge.
     */
    public int getBadgeResource() {
        if (VideoModelKt.isLive(model) && !VideoModelKt.isComingSoon(model)) {
            return BadgeView.typeFor(model);
        }
        return 0;
    }

    public String getChannelTitle() {
        return model.getChannelName();
    }

    /**
     * The channel-plus mark shows only when the video is channel-plus public and the
     * "chplusEnabled" extra is false or missing.
     */
    public int getChannelPlusVisibility() {
        return !model.getExtras().getBoolean("chplusEnabled") &&
                model.getChannelPlusPublicYn() ? View.VISIBLE : View.GONE;
    }

    /**
     * Free, non-channel-plus videos use the dark palette; paid or channel-plus videos use the
     * light one. The color getters below follow the same rule.
     */
    public int getShadeColor() {
        return Color.parseColor(!VideoModelKt.isPaidVideo(model) && !model.getChannelPlusPublicYn() ?
                                        "#1a000000" : "#1affffff");
    }

    public int getDimColor() {
        return Color.parseColor(!VideoModelKt.isPaidVideo(model) && !model.getChannelPlusPublicYn() ?
                                        "#7f000000" : "#7fffffff");
    }

    public int getLiveBadgeVisibility() {
        return VideoModelKt.isLive(model) ? View.VISIBLE : View.GONE;
    }

    public String getTitle() {
        return model.getTitle();
    }

    public String getPlayTimeText() {
        return TimeUtils.formatPlayTime(model.getPlayTime());
    }

    public int getVodVisibility() {
        return VideoModelKt.isLive(model) ? View.GONE : View.VISIBLE;
    }

    public String getOnAirTimeText() {
        return TimeUtils.isFuture(model.getOnAirStartAt()) ?
                TimeUtils.formatLocalizedDateTime(model.getOnAirStartAt()) : TimeUtils.relativeTimeFromIsoString(model.getOnAirStartAt());
    }

    public int getTextColor() {
        return Color.parseColor(!VideoModelKt.isPaidVideo(model) && !model.getChannelPlusPublicYn() ?
                                        "#000000" : "#ffffff");
    }

    /**
     * An explicit upcoming flag wins; a live video with a status defers to that status; otherwise
     * a future on-air start time means upcoming.
     */
    public boolean isUpcoming() {
        if (model.getUpcomingYn()) {
            return true;
        }
        if (VideoModelKt.isLive(model) && model.getStatus() != null) {
            return model.getStatus().isWaiting();
        }
        return TimeUtils.isFuture(model.getOnAirStartAt());
    }

    public String getOnAirStartTime() {
        return model.getOnAirStartAt();
    }

    /**
     * The context must be a BaseActivity or the cast throws. A missing playlistSeq extra is passed
     * as -1.
     */
    public void onPlaylistClick() {
        ActivityUtils.playVideoModel((BaseActivity) context, model,
                                     model.getExtras().getInt("playlistSeq", -1));
    }

    public int getDividerColor() {
        return Color.parseColor(!VideoModelKt.isPaidVideo(model) && !model.getChannelPlusPublicYn() ?
                                        "#f1f1f4" : "#33000000");
    }

    /**
     * A null view is skipped so binding does not throw.
     */
    @BindingAdapter("onPlaying")
    public static void bindOnPlaying(AutoPlayVideoView view, PlaylistVideoViewModel model) {
        if (view == null) {
            return;
        }
        view.setOnPlayingListener(model.onPlayingChanged);
    }

    @BindingAdapter("onProgress")
    public static void bindOnProgress(WatchedProgressView view, PlaylistVideoViewModel model) {
        if (view == null) {
            return;
        }
        view.setOnProgressListener(model.onProgressChanged);
    }
}
