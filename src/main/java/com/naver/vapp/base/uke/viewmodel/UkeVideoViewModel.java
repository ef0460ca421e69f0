package com.naver.vapp.base.uke.viewmodel;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.BindingAdapter;
import androidx.databinding.ObservableBoolean;

import app.analytics.tracking.GaTracker;

import com.naver.support.presenteradapter.ViewModel;
import com.naver.vapp.R;
import com.naver.vapp.base.extension.NetworkUtilExKt;
import com.naver.vapp.base.util.ExtensionsKt;
import com.naver.vapp.base.widget.BadgeView;
import com.naver.vapp.base.widget.WatchedProgressView;
import tv.vlive.ui.share.ShareDialogHelper;
import com.naver.vapp.base.widget.share.ShareInterfaceUtil;
import com.naver.vapp.model.ChannelPlusType;
import com.naver.vapp.model.common.VideoModel;
import com.naver.vapp.model.vfan.post.OfficialVideo;
import com.naver.vapp.shared.extension.ChannelCode;
import com.naver.vapp.shared.extension.VideoModelExKt;
import com.naver.vapp.shared.playback.model.IVideoModel;
import com.naver.vapp.shared.util.DimenCalculator;
import com.naver.vapp.shared.util.ListUtils;
import com.naver.vapp.shared.util.NetworkUtil;
import com.naver.vapp.shared.util.TimeUtils;
import com.naver.vapp.ui.error.NoNetworkException;
import com.naver.vapp.ui.globaltab.discover.DiscoverClickEvent;
import com.naver.vapp.ui.home.GlobalEvent;
import com.naver.vapp.ui.home.HomeActivity;
import com.naver.vapp.ui.playback.widget.AutoPlayVideoView;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * Shared video card view model. Its playing flag follows the same state machine as dimmed in
 * PlaylistVideoViewModel.
 */
public class UkeVideoViewModel extends ViewModel<VideoModel> {
    public static final String videoTabEntryPoint = "channelhome.videotab";
    public ObservableBoolean loading = new ObservableBoolean(false);
    public ObservableBoolean selected = new ObservableBoolean(false);
    public ObservableBoolean playing = new ObservableBoolean(false);

    private boolean playbackStarted = false;

    public final Consumer<IVideoModel<?>> playingConsumer = this::onPlayingChanged;
    public final Consumer<Long> progressConsumer = this::onProgressChanged;

    private void onPlayingChanged(IVideoModel video) throws Exception {
        // The selected state is true only for a matching, non-null video and model.
        this.selected.set(video != null && this.model != null && video.getVideoSeq() == this.model.getVideoSeq());
        // playing stays true after another video is selected, provided progress had already
        // started on this card.
        if (this.playbackStarted && !this.selected.get()) {
            this.playing.set(true);
            return;
        }
        this.playing.set(false);
    }

    private void onProgressChanged(Long videoSeq) throws Exception {
        // -1 always resets the state. Unboxing a null Long throws, and model must not be null.
        if (videoSeq.longValue() != -1L && videoSeq.longValue() == this.model.getVideoSeq()) {
            this.playing.set(true);
            this.playbackStarted = true;
            return;
        }
        this.playing.set(false);
        this.playbackStarted = false;
    }

    @BindingAdapter(value = "onPlaying")
    public static void bindOnPlaying(AutoPlayVideoView view, UkeVideoViewModel viewModel) {
        if (view == null) {
            return;
        }
        view.setOnPlayingListener(viewModel.playingConsumer);
    }

    @BindingAdapter(value = "onProgress")
    public static void bindOnProgress(WatchedProgressView view, UkeVideoViewModel viewModel) {
        if (view == null) {
            return;
        }
        view.setOnProgressListener(viewModel.progressConsumer);
    }

    public boolean isStreaming() {
        // Returns whatever is360Video reports for the model.
        return VideoModelExKt.is360Video(this.model);
    }

    public boolean isVodVideo() {
        // Returns whatever isComingSoon reports. getThumbUrl relies on this to pick the plain
        // thumbnail.
        return VideoModelExKt.isComingSoon(this.model);
    }

    public boolean isRental() {
        return this.model.getRentalYn();
    }

    public boolean isRentalTextShown() {
        return this.isRental() && this.model.getShowRentalText();
    }

    public void onMoreClick() {
        sendMoreClickEvent(false);
    }

    public void onMoreClickTracked(String entryPoint, boolean isVfanTab) {
        sendMoreClickEvent(isVfanTab);
        // entryPoint must not be null. The video-tab event is logged in addition to the more-click
        // event.
        if (entryPoint.equalsIgnoreCase(videoTabEntryPoint)) {
            GaTracker.getEvent().logVideoTabMoreClick(VideoModelExKt.isChannelPlusChannel(this.model), this.model.getChannelName());
        }
    }

    @SuppressLint("CheckResult")
    public void sendMoreClickEvent(boolean isVfanTab) {
        // Events are posted only when the context resolves to a HomeActivity; anywhere else the
        // click is silently dropped.
        GlobalEvent globalEvent = this.getGlobalEvent();
        if (globalEvent == null) {
            return;
        }

        globalEvent.postDiscoverClick(new DiscoverClickEvent.MoreClickEvent(this.model));
    }

    @SuppressLint("CheckResult")
    public void checkNetwork() {
        // The click event is posted only after the online check succeeds. A NoNetworkException
        // shows a toast, and other errors are ignored.
        NetworkUtilExKt.checkOnline(NetworkUtil.getInstance()).subscribe(this::onNetworkResult, this::onRequestError);
    }

    @SuppressLint("CheckResult")
    public void checkNetworkForEntry(String entryPoint) {
        // On success the click event is posted first, then the GA events are logged. Failures are
        // handled like those in checkNetwork.
        NetworkUtilExKt.checkOnline(NetworkUtil.getInstance()).subscribe(result -> trackVideoClick(entryPoint, result), this::onLoadError);
    }

    private void trackVideoClick(final String entryPoint, Boolean result) throws Exception {
        sendVideoClickEvent();
        GaTracker.getEvent().logVideoClick(entryPoint, VideoModelExKt.isChannelPlusChannel(this.model), this.model.getChannelName(), this.model.getType() == OfficialVideo.VideoType.LIVE, this.model.getTitle());
        if (entryPoint.equalsIgnoreCase(videoTabEntryPoint)) {
            GaTracker.getEvent().logVideoTabVideoClick(VideoModelExKt.isChannelPlusChannel(this.model), this.model.getChannelName(), this.model.getType(), this.model.getTitle());
        }
    }

    private void onLoadError(Throwable error) throws Exception {
        if (error instanceof NoNetworkException) {
            Toast.makeText(this.context, R.string.no_network_connection, Toast.LENGTH_SHORT).show();
        }
    }

    private void onRequestError(Throwable error) throws Exception {
        if (error instanceof NoNetworkException) {
            Toast.makeText(this.context, R.string.no_network_connection, Toast.LENGTH_SHORT).show();
        }
    }

    private void onNetworkResult(Boolean result) throws Exception {
        sendVideoClickEvent();
    }

    private void sendVideoClickEvent() {
        final GlobalEvent globalEvent = this.getGlobalEvent();
        if (globalEvent == null) {
            return;
        }
        globalEvent.postDiscoverClick(new DiscoverClickEvent.VideoItemClickEvent(this.model));
    }

    public void shareVideo() {
        IVideoModel<VideoModel> video = VideoModelExKt.toVideo(this.model);
        final ShareDialogHelper helper = new ShareDialogHelper(this.context, ShareInterfaceUtil.createVideoShare(video));
        helper.show();
    }

    public void onChannelClick() {
        String channelCode = ChannelCode.INSTANCE.toChannelCode(this.model.getChannelSeq());
        GlobalEvent globalEvent = getGlobalEvent();
        // No event is posted when the channel sequence has no channel code.
        if (globalEvent != null && channelCode != null) {
            globalEvent.postDiscoverClick(new DiscoverClickEvent.ChannelClickEvent(channelCode));
        }
    }

    @Nullable
    private GlobalEvent getGlobalEvent() {
        // Walks up from the stored context to find its Activity. Null means there is no event bus
        // available.
        final Activity activity = ExtensionsKt.findActivity(this.context);
        if (activity instanceof HomeActivity) {
            return ((HomeActivity) activity).getGlobalEvent();
        }
        return null;
    }

    public Drawable getLiveBadgeIcon() {
        if (VideoModelExKt.isPaidVideo(this.model)) {
            return AppCompatResources.getDrawable(this.context, R.drawable.ic_paid_live_badge);
        } else if (this.model.getSpecialLiveYn()) {
            return AppCompatResources.getDrawable(this.context, R.drawable.ic_special_live_badge);
        }
        return null;
    }

    /**
     * A visible premium badge takes priority and suppresses the live badge.
     */
    private boolean isLiveBadgeShown() {
        if (this.getPremiumBadgeVisibility() == 0) {
            return false;
        }

        if (VideoModelExKt.isPaidVideo(this.model)) {
            return true;
        }

        return this.model.getSpecialLiveYn();
    }

    public int getLiveBadgeVisibility() {
        // Rental videos never show the live badge.
        return this.isLiveBadgeShown() && !this.isRental() ? View.VISIBLE : View.GONE;
    }

    public String getChannelName() {
        return this.model.getChannelName();
    }

    public String getChannelProfileImg() {
        return TextUtils.isEmpty(this.model.getChannelProfileImg()) ? "" : this.model.getChannelProfileImg();
    }

    public CharSequence getRankTitle() {
        final String rankStr = String.valueOf(this.model.getRank());
        // Reads the model through getModel(), while the rest of this class reads the field
        // directly.
        final String title = this.getModel().getTitle();

        // Layout is rank, one space, then the title. The space is replaced by the arrow image, and
        // the rank digits are styled and colored.
        SpannableString rank = new SpannableString(rankStr + " " + title);
        rank.setSpan(new TextAppearanceSpan(getContext(), R.style.RankNumberText), 0, rankStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        rank.setSpan(new ForegroundColorSpan(Color.parseColor("#464658")), 0, rankStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Assumes the drawable resource exists; a null result would throw on setBounds.
        Drawable rankArrow = AppCompatResources.getDrawable(this.context, R.drawable.ic_rank_arrow);
        // The arrow is 7dp square; the cached dp-to-px conversion sets its size in pixels.
        rankArrow.setBounds(0, 0, DimenCalculator.dpToPxCached(7.0f), DimenCalculator.dpToPxCached(7.0f));
        rank.setSpan(new ImageSpan(rankArrow, ImageSpan.ALIGN_BASELINE), rankStr.length(), rankStr.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return rank;
    }

    public long getCommentCount() {
        return this.model.getCommentCount();
    }

    public int getChannelPlusVisibility() {
        return VideoModelExKt.isPaidVideo(this.model) || this.model.getChannelPlusPublicYn() ? View.GONE : View.VISIBLE;
    }

    public int getDurationVisibility() {
        if (this.isRentalTextShown()) {
            return View.GONE;
        }

        return VideoModelExKt.isPaidVideo(this.model) || this.model.getChannelPlusPublicYn() ? View.GONE : View.VISIBLE;
    }

    public String getFanshipBadge() {
        if (!ListUtils.isEmptyOrNull(this.model.getFanshipBadges())) {
            return this.model.getFanshipBadges().get(0);
        }
        return null;
    }

    public String getSecondFanshipBadge() {
        List<String> badges = this.model.getFanshipBadges();
        // getFanshipBadges() is assumed non-null here, unlike in getFanshipBadge.
        if (badges.size() > 1) {
            return badges.get(1);
        }
        return null;
    }

    private boolean isPremiumFanship() {
        // Premium requires both the PREMIUM type and at least one fanship badge.
        return this.model.getChannelPlusType() == ChannelPlusType.PREMIUM && this.model.getFanshipBadges().size() > 0;
    }

    public int getPremiumBadgeVisibility() {
        return this.isPremiumFanship() && !this.isRental() ? View.VISIBLE : View.GONE;
    }

    public String getThumbUrl() {
        if (TextUtils.isEmpty(this.model.getThumb())) {
            return "";
        }

        // Order matters: the empty check comes first, coming-soon videos skip the size suffix, and
        // only live thumbnails get "?type=f640_362" appended.
        if (this.isVodVideo()) {
            return this.model.getThumb();
        }

        if (this.model.getLiveThumbYn()) {
            return this.model.getThumb() + "?type=f640_362";
        }

        return this.model.getThumb();
    }

    public long getLikeCount() {
        return this.model.getLikeCount();
    }

    public int getLiveVisibility() {
        if (VideoModelExKt.isLive(this.model)) {
            return 0;
        }
        return 8;
    }

    public String getOnAirStartAt() {
        return this.model.getOnAirStartAt();
    }

    public long getPlayCount() {
        return this.model.getPlayCount();
    }

    public String getPlayTimeText() {
        return TimeUtils.formatDurationSeconds(this.model.getPlayTime());
    }

    public int getVodVisibility() {
        if (VideoModelExKt.isLive(this.model)) {
            return 8;
        }

        return 0;
    }

    public int getBadgeResId() {
        // Unlike getBadgeDrawableId in PlaylistVideoViewModel, coming-soon live videos still get a
        // badge type here.
        if (!VideoModelExKt.isLive(this.model)) {
            return 0;
        }

        return BadgeView.getBadgeTypeForVideo(this.model);
    }

    public IVideoModel<?> getVideoModel() {
        return VideoModelExKt.toVideo(this.model);
    }

    public String getVideoTitle() {
        return this.model.getTitle();
    }
}
