package com.naver.vapp.base.uke.viewmodel;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.databinding.BindingAdapter;
import androidx.databinding.ObservableBoolean;

import app.analytics.tracking.GaTracker;

import com.naver.support.zenrorex.UkeViewModel;
import com.naver.vapp.R;
import com.naver.vapp.base.widget.BadgeView;
import com.naver.vapp.base.widget.WatchedProgressView;
import com.naver.vapp.model.common.VideoModel;
import com.naver.vapp.shared.extension.VideoModelExKt;
import com.naver.vapp.shared.playback.model.IVideoModel;
import com.naver.vapp.shared.util.ListUtils;
import com.naver.vapp.shared.util.TimeUtils;
import com.naver.vapp.ui.globaltab.discover.DiscoverClickEvent;
import com.naver.vapp.ui.playback.widget.AutoPlayVideoView;

import io.reactivex.functions.Consumer;

/**
 * Row view model for one video in a playlist. The selected, dimmed and playbackStarted state is
 * driven by two player callbacks and depends on the order they arrive in.
 */
public class PlaylistVideoViewModel extends UkeViewModel<VideoModel> {
    public ObservableBoolean selected = new ObservableBoolean(false);
    public ObservableBoolean dimmed = new ObservableBoolean(false);

    private boolean playbackStarted = false;
    private int badgeType = -1;
    private boolean partialPaid;

    /**
     * Held in final fields so each binding adapter registers the same instance every time it runs,
     * not a fresh method reference per call.
     */
    public final Consumer<IVideoModel<?>> playingConsumer = this::onPlayingChanged;
    public final Consumer<Long> progressConsumer = this::onProgressChanged;

    public PlaylistVideoViewModel() {
    }

    public PlaylistVideoViewModel(VideoModel video, Context context) {
        this.model(video);
        this.setContext(context);
    }

    /**
     * Selected only when the playing video has the same sequence number as this row. A null video
     * or a null model clears the selection.
     */
    private void onPlayingChanged(IVideoModel video) throws Exception {
        this.selected.set(video != null && this.model() != null && video.getVideoSeq() == this.model().getVideoSeq());
        // If progress has already started on this row and another video then becomes the current
        // one, the row stays dimmed instead of being reset.
        if (this.playbackStarted && !this.selected.get()) {
            this.dimmed.set(true);
            return;
        }
        this.dimmed.set(false);
    }

    /**
     * A value of -1 is never matched, so it always clears both dimmed and playbackStarted. Any
     * other sequence number marks this row as started only when it equals this row's own.
     */
    private void onProgressChanged(Long videoSeq) throws Exception {
        // Unboxing throws if a null Long is passed. The model must also be set, because unlike
        // onPlayingChanged this method does not check it for null.
        if (videoSeq.longValue() != -1L && videoSeq.longValue() == this.model().getVideoSeq()) {
            this.dimmed.set(true);
            this.playbackStarted = true;
            return;
        }
        this.dimmed.set(false);
        this.playbackStarted = false;
    }

    @BindingAdapter(value = "onPlaying")
    public static void bindOnPlaying(AutoPlayVideoView view, PlaylistVideoViewModel viewModel) {
        if (view == null) {
            return;
        }
        view.setOnPlayingListener(viewModel.playingConsumer);
    }

    @BindingAdapter(value = "onProgress")
    public static void bindOnProgress(WatchedProgressView view, PlaylistVideoViewModel viewModel) {
        if (view == null) {
            return;
        }
        view.setOnProgressListener(viewModel.progressConsumer);
    }

    public int getPlayTimeVisibility() {
        // 8 and 0 are View.GONE and View.VISIBLE, so live videos hide the play time.
        if (VideoModelExKt.isLive(this.model())) {
            return 8;
        }
        return 0;
    }

    public void sendDiscoverPlayLog() {
        // Calls contains on path(), so path() must not be null here. The event is logged only on
        // paths that include "discover".
        if (this.path().contains("discover")) {
            GaTracker.getEvent().logDiscoverPlaylistVideo(this.getPlayableVideo());
        }
    }

    /**
     * Reports a tap on this playlist video to the list's click events (the screen plays it).
     * Rows bound outside a uke list (discover's ViewPlaylistItem) have no event bus.
     */
    public void onItemClick() {
        if (event() != null) event().emit(new DiscoverClickEvent.VideoItemClickEvent(this.model()));
    }

    public IVideoModel getPlayableVideo() {
        return VideoModelExKt.toVideo(this.model());
    }

    /**
     * Checks run in priority order: the explicit upcoming flag, then the waiting status of a live
     * video, then whether the start time is in the future. A live video with a non-null status
     * never falls through to the time check.
     */
    public boolean isUpcoming() {
        if (this.model().getUpcomingYn()) {
            return true;
        }
        if (VideoModelExKt.isLive(this.model()) && this.model().getStatus() != null) {
            return this.model().getStatus().isWaiting();
        }

        return TimeUtils.isFutureStart(this.model().getOnAirStartAt());
    }

    public String getTitle() {
        return this.model().getTitle();
    }

    public int getBackgroundColor() {
        // Paid or Channel-Plus-public videos use the light-on-dark palette. The same condition
        // also drives the title, border, scrim, cover and circle colors below.
        if (VideoModelExKt.isPaidVideo(this.model()) || this.model().getChannelPlusPublicYn()) {
            return Color.parseColor("#33000000");
        }
        return Color.parseColor("#f1f1f4");
    }

    public int getTitleColor() {
        if (VideoModelExKt.isPaidVideo(this.model()) || this.model().getChannelPlusPublicYn()) {
            return Color.parseColor("#ffffff");
        }
        return Color.parseColor("#000000");
    }

    public int getBorderColor() {
        if (VideoModelExKt.isPaidVideo(this.model()) || this.model().getChannelPlusPublicYn()) {
            return Color.parseColor("#1affffff");
        }
        return Color.parseColor("#1a000000");
    }

    public int getScrimColor() {
        if (VideoModelExKt.isPaidVideo(this.model()) || this.model().getChannelPlusPublicYn()) {
            return Color.parseColor("#80ffffff");
        }
        return Color.parseColor("#80000000");
    }

    public int getBadgeScrimColor() {
        // Badge types 2 and 3 switch the scrim, text and backgrounds to the dark-badge palette.
        // The default of -1 means setBadgeType has not been called yet.
        if (this.badgeType == 2 || this.badgeType == 3) {
            return Color.parseColor("#80ffffff");
        }
        return Color.parseColor("#80000000");
    }

    public int getRentalIconVisibility() {
        return this.model().getRentalYn() ? 0 : 8;
    }

    /**
     * Rental takes priority: a rental video never shows the badge, even when it is live.
     */
    public int getBadgeVisibility() {
        if (this.model().getRentalYn()) {
            return 8;
        } else if (VideoModelExKt.isLive(this.model())) {
            return 0;
        }
        return 8;
    }

    public String getPlayTimeText() {
        return TimeUtils.formatDurationSeconds(this.model().getPlayTime());
    }

    public int getChannelPlusVisibility() {
        // Shown only when the "chplusEnabled" extra is false and the video is Channel-Plus public.
        // getExtras() must not return null.
        return (this.model().getExtras().getBoolean("chplusEnabled") || !this.model().getChannelPlusPublicYn()) ? 8 : 0;
    }

    @Nullable
    public Drawable getCircleBackground() {
        // The cast throws ClassCastException if the resource is not a GradientDrawable.
        // getBadgeBackground checks with instanceof instead and returns null in that case.
        final GradientDrawable ballShapeDrawable = (GradientDrawable) AppCompatResources.getDrawable(context(), R.drawable.bg_round_shape);
        if (ballShapeDrawable == null) {
            return null;
        }
        ballShapeDrawable.mutate();
        if (VideoModelExKt.isPaidVideo(this.model()) || this.model().getChannelPlusPublicYn()) {
            ballShapeDrawable.setColor(ContextCompat.getColor(context(), R.color.shape_fill_dark));
        } else {
            ballShapeDrawable.setColor(ContextCompat.getColor(context(), R.color.shape_fill_light));
        }
        return ballShapeDrawable;
    }

    @Nullable
    public Drawable getBadgeBackground(Context context) {
        final Drawable backgroundDrawable = AppCompatResources.getDrawable(context, R.drawable.bg_round_shape);
        if (!(backgroundDrawable instanceof GradientDrawable)) {
            return null;
        }
        backgroundDrawable.mutate();

        if (this.badgeType == 2 || this.badgeType == 3) {
            ((GradientDrawable) backgroundDrawable).setColor(ContextCompat.getColor(context, R.color.shape_fill_dark));
        } else {
            ((GradientDrawable) backgroundDrawable).setColor(ContextCompat.getColor(context, R.color.shape_fill_light));
        }
        return backgroundDrawable;
    }

    public String getFirstFanshipBadge() {
        // getFanshipBadges() is assumed non-null here. getFanshipBadgeVisibility, by contrast,
        // allows a null list.
        if (this.model().getFanshipBadges().size() > 0) {
            return this.model().getFanshipBadges().get(0);
        }
        return null;
    }

    public String getSecondFanshipBadge() {
        if (this.model().getFanshipBadges().size() > 1) {
            return this.model().getFanshipBadges().get(1);
        }
        return null;
    }

    public int getFanshipBadgeVisibility() {
        if (this.model().getRentalYn()) {
            return 8;
        }
        return !ListUtils.isEmptyOrNull(this.model().getFanshipBadges()) ? View.VISIBLE : View.GONE;
    }

    public int getPartialPaidVisibility(VideoModel video) {
        // Reads the rental flag and paid status from the argument, not from this row's model. The
        // partialPaid flag is the one set through setPartialPaid.
        return this.partialPaid && VideoModelExKt.isPaidVideo(video) && !video.getRentalYn() ? View.VISIBLE : View.GONE;
    }

    public int getCoverColor() {
        if (VideoModelExKt.isPaidVideo(this.model()) || this.model().getChannelPlusPublicYn()) {
            return Color.parseColor("#7fffffff");
        } else {
            return Color.parseColor("#7f000000");
        }
    }

    public String getChannelName() {
        return this.model().getChannelName();
    }

    public String getOnAirStartAt() {
        return this.model().getOnAirStartAt();
    }

    public int getBadgeDrawableId() {
        // Coming-soon live videos get 0, meaning no badge, just like non-live videos.
        if (!VideoModelExKt.isLive(this.model()) || VideoModelExKt.isComingSoon(this.model())) {
            return 0;
        }

        return BadgeView.getBadgeTypeForVideo(this.model());
    }

    public void setBadgeType(int badgeType) {
        this.badgeType = badgeType;
    }

    public void setPartialPaid(boolean partialPaid) {
        this.partialPaid = partialPaid;
    }

    public String todoText() {
        return "TODO fixme";
    }

    public int getBadgeTextColor() {
        if (this.badgeType == 2 || this.badgeType == 3) {
            return Color.parseColor("#ffffff");
        }
        return Color.parseColor("#000000");
    }

    public int getBadgeBackgroundColor() {
        // Badge types 2 and 3 use the dark palette.
        if (this.badgeType == 2 || this.badgeType == 3) {
            return Color.parseColor("#1C1C24");
        }
        return Color.parseColor("#FFFFFF");
    }
}
