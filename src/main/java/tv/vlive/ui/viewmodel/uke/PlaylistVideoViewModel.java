package tv.vlive.ui.viewmodel.uke;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.BindingAdapter;
import androidx.databinding.ObservableBoolean;

import com.naver.support.zenrorex.UkeViewModel;
import com.naver.support.util.ListUtils;
import com.naver.vapp.R;
import com.naver.vapp.model.v.common.VideoModel;
import com.naver.vapp.model.v.common.VideoModelKt;
import com.naver.vapp.ui.common.ActivityUtils;
import com.naver.vapp.ui.common.BaseActivity;
import com.naver.vapp.utils.TimeUtils;

import io.reactivex.functions.Consumer;

import tv.vlive.log.analytics.AnalyticsLogger;
import tv.vlive.ui.playback.widget.AutoPlayVideoView;
import tv.vlive.ui.widget.BadgeView;
import tv.vlive.ui.widget.WatchedProgressView;

/**
 * Row view model for a video in a playlist. Most getters read model() without a null check, so
 * they must only be called once a model is bound.
 */
public class PlaylistVideoViewModel extends UkeViewModel<VideoModel> {

    public ObservableBoolean isCurrentVideo = new ObservableBoolean(false);
    public ObservableBoolean isPlaybackActive = new ObservableBoolean(false);
    private boolean hasStartedPlayback = false;

    /**
     * Fired by the auto-play view with the video it is now playing, or null. isPlaybackActive ends
     * up true only when this row had started progress playback and the player has moved to a
     * different video.
     */
    public final Consumer<VideoModel> playingListener = video -> {
        // Videos are matched by videoSeq. A null video or an unbound model never counts as the
        // current video.
        isCurrentVideo.set(video != null && model() != null && video.getVideoSeq() == model().getVideoSeq());
        if (hasStartedPlayback && !isCurrentVideo.get()) {
            isPlaybackActive.set(true);
        } else {
            isPlaybackActive.set(false);
        }
    };

    /**
     * Fired with a videoSeq, where -1 means no video. Any other seq, or -1, clears both flags, so
     * at most the matching row stays active.
     */
    public final Consumer<Integer> progressListener = videoSeq -> {
        // -1 is checked first so a model whose own seq is -1 is never marked as playing.
        if (videoSeq != -1 && videoSeq == model().getVideoSeq()) {
            isPlaybackActive.set(true);
            hasStartedPlayback = true;
        } else {
            isPlaybackActive.set(false);
            hasStartedPlayback = false;
        }
    };

    /**
     * The paid or channel-plus test used here picks the light variant of each colour pair. The
     * getters below reuse the same test, so any change to it has to be made in all of them.
     */
    public int getScrimColor() {
        return Color.parseColor(VideoModelKt.isPaidVideo(model()) || model().getChannelPlusPublicYn() ? "#80ffffff" : "#80000000");
    }

    public int getDimOverlayColor() {
        return Color.parseColor(VideoModelKt.isPaidVideo(model()) || model().getChannelPlusPublicYn() ? "#7fffffff" : "#7f000000");
    }

    public int getOverlayColor() {
        return Color.parseColor(VideoModelKt.isPaidVideo(model()) || model().getChannelPlusPublicYn() ? "#1affffff" : "#1a000000");
    }

    public int getBackgroundColor() {
        // Unlike the others, the non-paid background is a fully opaque colour with no alpha byte.
        return Color.parseColor(VideoModelKt.isPaidVideo(model()) || model().getChannelPlusPublicYn() ? "#33000000" : "#f1f1f4");
    }

    public int getPrimaryTextColor() {
        return Color.parseColor(VideoModelKt.isPaidVideo(model()) || model().getChannelPlusPublicYn() ? "#ffffff" : "#000000");
    }

    public int getTitleColor() {
        // Inverted against getPrimaryTextColor: paid or channel-plus rows get the dark title
        // colour.
        return Color.parseColor(VideoModelKt.isPaidVideo(model()) || model().getChannelPlusPublicYn() ? "#1C1C24" : "#FFFFFF");
    }

    /**
     * Rental takes priority over live, so a rental live video shows no live marker.
     */
    public int getLiveVisibility() {
        if (model().getRentalYn()) return View.GONE;
        if (VideoModelKt.isLive(model())) return View.VISIBLE;
        return View.GONE;
    }

    public int getLiveBadge() {
        // A coming-soon live video gets badge type 0, which is the same value as a non-live video.
        if (!VideoModelKt.isLive(model()) || VideoModelKt.isComingSoon(model())) {
            return 0;
        }
        return BadgeView.typeFor(model());
    }

    public String getTitle() {
        return model().getTitle();
    }

    public String getChannelName() {
        return model().getChannelName();
    }

    /**
     * An upcoming flag wins outright. A live video with a status defers to that status. Otherwise
     * the result comes from whether the start time is still in the future.
     */
    public boolean isNotYetOnAir() {
        if (model().getUpcomingYn()) {
            return true;
        }
        if (VideoModelKt.isLive(model()) && model().getStatus() != null) {
            return model().getStatus().isWaiting();
        } else {
            return TimeUtils.isFutureDateTime(model().getOnAirStartAt());
        }
    }

    public int getNotLiveVisibility() {
        if (VideoModelKt.isLive(model())) {
            return View.GONE;
        } else {
            return View.VISIBLE;
        }
    }

    /**
     * A future start time is shown as an absolute localized date. A past start time is shown
     * relative to now.
     */
    public String getOnAirText() {
        if (TimeUtils.isFutureDateTime(model().getOnAirStartAt())) {
            return TimeUtils.formatLocalizedDateTime(model().getOnAirStartAt());
        } else {
            return TimeUtils.relativeTimeFromIsoString(model().getOnAirStartAt());
        }
    }

    public int getRentalVisibility() {
        if (model().getRentalYn()) {
            return View.VISIBLE;
        }
        return View.GONE;
    }

    public int getChannelPlusVisibility() {
        // Shown only for channel-plus public videos whose extras do not set "chplusEnabled". A
        // missing key reads as false.
        if (!model().getExtras().getBoolean("chplusEnabled") && model().getChannelPlusPublicYn()) {
            return View.VISIBLE;
        }
        return View.GONE;
    }

    public String getPlayTimeText() {
        return TimeUtils.formatDurationSeconds(model().getPlayTime());
    }

    /**
     * Data-binding hook. A null view is ignored so binding before inflation does not throw.
     */
    @BindingAdapter("onPlaying")
    public static void bindOnPlaying(AutoPlayVideoView playerView, PlaylistVideoViewModel viewModel) {
        if (playerView == null) {
            return;
        }
        playerView.setOnPlayingListener(viewModel.playingListener);
    }

    @BindingAdapter("onProgress")
    public static void bindOnProgress(WatchedProgressView progressView, PlaylistVideoViewModel viewModel) {
        if (progressView == null) {
            return;
        }
        progressView.setOnProgressListener(viewModel.progressListener);
    }

    @Nullable
    public Drawable getOvalBackground() {
        // The cast assumes R.drawable.oval inflates to a GradientDrawable. Any other shape type
        // throws ClassCastException.
        GradientDrawable drawable = (GradientDrawable) ContextCompat.getDrawable(context(), R.drawable.oval);
        if (drawable == null) return null;
        drawable.mutate();
        // Paid or channel-plus rows get the white tint, the rest get the black tint, matching the
        // colour getters above.
        if (VideoModelKt.isPaidVideo(model()) || model().getChannelPlusPublicYn()) {
            drawable.setColor(ContextCompat.getColor(context(), R.color.white_opa20));
        } else {
            drawable.setColor(ContextCompat.getColor(context(), R.color.black_opa20));
        }
        return drawable;
    }

    public String getOnAirStartAt2() { return model().getOnAirStartAt(); }

    public void openVideo() {
        // Only paths containing "discover" send the discover click log. The video opens
        // regardless.
        if (path().contains("discover")) {
            AnalyticsLogger.getInstance().discoverVideoClick(model());
        }
        // The cast requires the context to be a BaseActivity. The playlist seq comes from extras,
        // and -1 is used when it is absent.
        ActivityUtils.playVideoModel((BaseActivity) context(), model(), model().getExtras().getInt("playlistSeq", -1));
    }

    /**
     * Returns null when there are no badges, unlike VideoViewModel, which returns "".
     */
    public String getFirstFanshipBadge() {
        return model().getFanshipBadges().size() > 0 ? model().getFanshipBadges().get(0) : null;
    }

    public String getSecondFanshipBadge() {
        return model().getFanshipBadges().size() > 1 ? model().getFanshipBadges().get(1) : null;
    }

    /**
     * Rental hides fanship badges even when the list is non-empty.
     */
    public int getFanshipBadgeVisibility() {
        if (model().getRentalYn()) {
            return View.GONE;
        }
        return !ListUtils.isEmpty(model().getFanshipBadges()) ? View.VISIBLE : View.GONE;
    }
}
