package com.naver.vapp.base.uke.viewmodel;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.TextAppearanceSpan;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.BindingAdapter;
import androidx.databinding.ObservableBoolean;

import app.analytics.tracking.GaTracker;

import com.naver.logrider.android.ba.BAAction;
import com.naver.logrider.android.ba.BALog;
import com.naver.support.zenrorex.UkePipe;
import com.naver.support.zenrorex.UkeViewModel;
import com.naver.vapp.R;
import com.naver.vapp.base.AppTimeUtils;
import com.naver.vapp.base.widget.BadgeView;
import com.naver.vapp.base.widget.WatchedProgressView;
import com.naver.vapp.model.common.VideoModel;
import com.naver.vapp.model.vfan.post.OfficialVideo;
import com.naver.vapp.model.vfan.post.ProductType;
import com.naver.vapp.shared.extension.ChannelCode;
import com.naver.vapp.shared.extension.VideoModelExKt;
import com.naver.vapp.shared.log.LogManager;
import com.naver.vapp.shared.playback.model.IVideoModel;
import com.naver.vapp.shared.util.DimenCalculator;
import com.naver.vapp.shared.util.ListUtils;
import com.naver.vapp.shared.util.TimeUtils;
import com.naver.vapp.ui.globaltab.discover.DiscoverClickEvent;
import com.naver.vapp.ui.playback.widget.AutoPlayVideoView;

import io.reactivex.functions.Consumer;

@Deprecated
public class DeprecatedVideoViewModel extends UkeViewModel<VideoModel> {

    /**
     * Playback flags observed by the layout: active item, currently playing video, and dimmed
     * state.
     */
    public ObservableBoolean isActive = new ObservableBoolean(false);
    public ObservableBoolean isCurrentVideo = new ObservableBoolean(false);
    public ObservableBoolean isDimmed = new ObservableBoolean(false);

    /**
     * Binding adapter that wires the item's playing callback into the auto-play view; a null view
     * is skipped.
     */
    @BindingAdapter(value = "onPlaying")
    public static void bindOnPlaying(AutoPlayVideoView videoView, DeprecatedVideoViewModel item) {
        if (videoView == null) return;
        videoView.setOnPlayingListener(item.onPlayingConsumer);
    }

    /**
     * Wires the item's progress callback into the progress view; a null view is skipped.
     */
    @BindingAdapter(value = "onProgress")
    public static void bindOnProgress(WatchedProgressView progressView, DeprecatedVideoViewModel item) {
        if (progressView == null) return;
        progressView.setOnProgressListener(item.onProgressConsumer);
    }

    private boolean hasActivePlayer = false;
    private OnVideoItemClickListener generalClickListener = null;
    private OnVideoItemClickListener itemClickListener = null;


    public DeprecatedVideoViewModel() {}

    public DeprecatedVideoViewModel(VideoModel videoModel) {
        model(videoModel);
    }

    public DeprecatedVideoViewModel(VideoModel videoModel, Context context) {
        model(videoModel);
        setContext(context);
    }

    public DeprecatedVideoViewModel(VideoModel videoModel, Context context, UkePipe pipe) {
        model(videoModel);
        setContext(context);
        setPipe(pipe);
    }

    public String getTitle3() {
        return model().getTitle();
    }

    public long getCommentCount2() {
        return model().getCommentCount();
    }

    public long getLikeCount2() {
        return model().getLikeCount();
    }

    public long getPlayCount2() {
        return model().getPlayCount();
    }

    /**
     * onAirStartAt may be epoch millis or preformatted text; a parse failure leaves 0, so
     * "1700000000000" formats as a relative date while non-numeric text goes to the string
     * formatter.
     */
    public String getOnAirTimeText() {
        String time = model().getOnAirStartAt();
        long timeMillis = 0;

        try {
            timeMillis = Long.parseLong(time);
        } catch (NumberFormatException e) {
        }
        if (timeMillis > 0) return AppTimeUtils.INSTANCE.formatRelativeDate(timeMillis);
        else return AppTimeUtils.INSTANCE.formatRelativeTimeString(time);
    }

    public String getPlayTimeText() {
        return TimeUtils.formatDurationSeconds(model().getPlayTime());
    }

    /**
     * An empty thumb returns "" before any suffix is added; only non-teaser live thumbs get the
     * f640_362 size query appended.
     */
    public String getThumbUrl() {
        if (TextUtils.isEmpty(model().getThumb())) return "";
        if (!isTeaser() && model().getLiveThumbYn()) {
            return model().getThumb() + "?type=f640_362";
        } else {
            return model().getThumb();
        }
    }

    public String getOnAirStartAt2() {
        return model().getOnAirStartAt();
    }

    public int getRentalTextVisibility() {
        return model().getShowRentalText() && model().getRentalYn() ? View.VISIBLE : View.GONE;
    }

    public int getRentalVisibility() {
        return model().getRentalYn() ? View.VISIBLE : View.GONE;
    }

    /**
     * The "try the preview" label shows on paid videos that offer a VOD preview.
     */
    public int getPaidPreviewVisibility() {
        return VideoModelExKt.isPaidVideo(model()) && model().getVodPreviewYn() ? View.VISIBLE : View.GONE;
    }

    public int getNonLiveVisibility() {
        return VideoModelExKt.isLive(model()) ? View.GONE : View.VISIBLE;
    }


    /**
     * Both VLIVE_PLUS and PAID count as plus products for the status icon and buyability.
     */
    private boolean isPlusProduct() {
        return model().getProductType() == ProductType.VLIVE_PLUS || model().getProductType() == ProductType.PAID;
    }

    public boolean isMembershipOnly() {
        return model().isMembershipVideo();
    }

    public boolean isTeaser() {
        return VideoModelExKt.isComingSoon(model());
    }

    /**
     * Plus-product icon takes precedence over the special-live icon; null means no status icon.
     */
    public Drawable getStatusDrawable() {
        if (isPlusProduct()) return AppCompatResources.getDrawable(context(), R.drawable.ri);
        else if (model().getSpecialLiveYn()) return AppCompatResources.getDrawable(context(), R.drawable.qi);
        return null;
    }

    /**
     * Paid-video badge takes precedence over special live; null means no badge.
     */
    public Drawable getBadgeDrawable() {
        if (VideoModelExKt.isPaidVideo(model())) return AppCompatResources.getDrawable(context(), R.drawable.Od);
        else if (model().getSpecialLiveYn()) return AppCompatResources.getDrawable(context(), R.drawable.Nd);
        return null;
    }

    public int getLiveVisibility() {
        return VideoModelExKt.isLive(model()) ? View.VISIBLE : View.GONE;
    }

    public int getMoreVisibility() {
        // The more button shows only once an item click listener has been set.
        return itemClickListener != null ? View.VISIBLE : View.GONE;
    }

    public int getChannelPlusVisibility() {
        return VideoModelExKt.isPaidVideo(model()) || model().getChannelPlusPublicYn() ? View.GONE : View.VISIBLE;
    }

    /**
     * Returns 0 for any non-live video.
     */
    public int getBadgeType() {
        if (VideoModelExKt.isLive(model())) {
            return BadgeView.getBadgeTypeForVideo(model());
        }
        return 0;
    }

    public int getPlusPublicVisibility() {
        // Rental text and the plus-public marker never show together; rental text wins.
        if (getRentalTextVisibility() == View.VISIBLE) return View.GONE;
        return VideoModelExKt.isPaidVideo(model()) || model().getChannelPlusPublicYn() ? View.GONE : View.VISIBLE;
    }

    public boolean isRental() {
        return model().getRentalYn();
    }

    /**
     * Rental hides the badge first, then a visible fanship badge, then it shows only if a status
     * drawable exists.
     */
    public int getPlusBadgeVisibility() {
        return model().getRentalYn() ? View.GONE :
                (getFanshipVisibility() == View.VISIBLE ? View.GONE :
                        (getStatusDrawable() != null ? View.VISIBLE : View.GONE));
    }

    public int getFanshipVisibility() {
        // Fanship badges show only for non-rental, plus-public videos with at least one badge; a
        // null badge list would throw here.
        return (model().getRentalYn()) ? View.GONE :
            (model().getChannelPlusPublicYn() && model().getFanshipBadges().size() > 0) ? View.VISIBLE : View.GONE;
    }

    public String getFirstFanshipBadge() {
        if (!ListUtils.isEmptyOrNull(model().getFanshipBadges())) return model().getFanshipBadges().get(0);
        return "";
    }

    public String getSecondFanshipBadge() {
        // The second badge needs at least two entries; otherwise "" is returned.
        if (!ListUtils.isEmptyOrNull(model().getFanshipBadges()) && model().getFanshipBadges().size() > 1) return model().getFanshipBadges().get(1);
        return "";
    }

    public IVideoModel<?> getPlayableModel() {
        return VideoModelExKt.toVideo(model());
    }

    /**
     * Marks this item as current when its videoSeq matches the playing video; non-current items
     * dim only while another player is active.
     */
    private void onPlayingChanged(IVideoModel video) throws Exception {
        boolean isPlaying = video != null && model() != null && video.getVideoSeq() == model().getVideoSeq();
        isCurrentVideo.set(isPlaying);

        if(hasActivePlayer && !isCurrentVideo.get()) {
            isDimmed.set(true);
        } else {
            isDimmed.set(false);
        }
    }

    public final Consumer<IVideoModel<?>> onPlayingConsumer = this::onPlayingChanged;

    /**
     * A progress sequence of -1 clears the active-player and dimmed flags; a matching sequence
     * sets both.
     */
    private void onProgressChanged(Long videoSeq) throws Exception {
        if(videoSeq != -1 && videoSeq == model().getVideoSeq()) {
            isDimmed.set(true);
            hasActivePlayer = true;
        } else {
            isDimmed.set(false);
            hasActivePlayer = false;
        }
    }

    public final Consumer<Long> onProgressConsumer = this::onProgressChanged;




    public void setItemClickListener(OnVideoItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setGeneralClickListener(OnVideoItemClickListener listener) {
        generalClickListener = listener;
    }

    /**
     * Membership videos are never buyable; with the plus badge hidden the item is buyable,
     * otherwise only if not a plus product.
     */
    public boolean isBuyable() {
        if (model().isMembershipVideo()) return false;
        if (getPlusBadgeVisibility() == View.GONE) return true;
        return !isPlusProduct();
    }

    public void onChannelClick() {
        // The analytics event depends on the list path; unknown paths send none but still reach
        // the listener below.
        switch (path()) {
            case "feed":
                GaTracker.getEvent().onFeedChannelClick(VideoModelExKt.isChannelPlusChannel(model()), model().getChannelName());
                new BALog()
                        .setSceneId("tab_home")
                        .setAction(BAAction.CLICK)
                        .setClassifier("home_channels")
                        .putExtra("channel_id", model().getChannelSeq())
                        .send();
                break;
            case "discover":
                // A positive pick sort order marks a curated pick, which uses the separate pick
                // event.
                if(model().getPickSortOrder() > 0) GaTracker.getEvent().onDiscoverPickChannelClick(getPlayableModel());
                else GaTracker.getEvent().onDiscoverChannelClick(getPlayableModel());
                break;
        }
        // The channel event is only sent when the channel code can be resolved
        String channelCode = ChannelCode.INSTANCE.toChannelCode(model().getChannelSeq());
        if (generalClickListener != null && channelCode != null) {
            generalClickListener.onItemClick(new DiscoverClickEvent.ChannelClickEvent(channelCode));
        }
    }


    public void onFeedClick() {
        // Sends the more-click event and listener callback first; the feed event follows.
        onMoreClick(false);
        switch (path()) {
            case "feed":
                GaTracker.getEvent().onFeedMoreClick();
                break;
        }
    }

    @SuppressLint("CheckResult")
    public void onMoreClick(boolean isDark) {
        switch (path()) {
            case "discover":
                if(model().getPickSortOrder() > 0) GaTracker.getEvent().onDiscoverPickMoreClick(getPlayableModel());
                else GaTracker.getEvent().onDiscoverMoreClick(getPlayableModel());
                break;
            case "channelhome.hometab":
                GaTracker.getEvent().onChannelHomeMoreClick(VideoModelExKt.isChannelPlusChannel(model()), model().getChannelName(), model().getType(), model().getTitle());
                break;
            case "discover/hotlive":
                GaTracker.getEvent().onHotLiveMoreClick(getPlayableModel());
                break;
        }
        // Listener gets a MoreClickEvent for this model whether or not the path matched.
        if(generalClickListener != null) {
            LogManager.debug("TEST2", "onMoreClicked()");
            generalClickListener.onItemClick(new DiscoverClickEvent.MoreClickEvent(model()));
        }
    }

    public void onVideoSelected(DeprecatedVideoViewModel item) {
        if(itemClickListener != null) {
            itemClickListener.onItemClick(new DiscoverClickEvent.VideoItemClickEvent(item.model()));
        }
    }

    @SuppressLint("CheckResult")
    public void onVideoClick() {
        // Each path sends its own analytics and BA log; the listener gets the click afterwards
        // regardless of path.
        switch (path()) {
            case "discover":
                if(model().getPickSortOrder()>0) GaTracker.getEvent().onDiscoverPickVideoClick(getPlayableModel());
                else GaTracker.getEvent().onDiscoverVideoClick(getPlayableModel());
                logDiscoverClick(model().getType());
                break;
            case "feed":
                OfficialVideo.VideoType videoType = model().getType();
                GaTracker.getEvent().onFeedVideoClick(VideoModelExKt.isChannelPlusChannel(model()), model().getChannelName(), videoType == OfficialVideo.VideoType.LIVE, model().getTitle());
                logHomeClick(videoType);
                break;
            case "channelhome.hometab":
                GaTracker.getEvent().onChannelHomeVideoClick(VideoModelExKt.isChannelPlusChannel(model()), model().getChannelName(), model().getType() == OfficialVideo.VideoType.LIVE, model().getTitle());
                logChannelHomeClick(model().getType());
                break;
            case "channelhome.hometab/newvideos":
                GaTracker.getEvent().onChannelNewVideoClick(VideoModelExKt.isChannelPlusChannel(model()), model().getChannelName(), model().getType() == OfficialVideo.VideoType.LIVE, model().getTitle());
                logChannelHomeClick(model().getType());
                break;
            case "channelhome.videotab":
                GaTracker.getEvent().logVideoTabVideoClick(
                        VideoModelExKt.isChannelPlusChannel(model()),
                        model().getChannelName(),
                        model().getType(),
                        model().getTitle());
                break;
            case "discover/hotlive":
                GaTracker.getEvent().onHotLiveVideoClick(VideoModelExKt.toVideo(model()));
                break;
        }
        if (generalClickListener != null)
            generalClickListener.onItemClick(new DiscoverClickEvent.VideoItemClickEvent(model()));
    }

    private void logDiscoverClick(OfficialVideo.VideoType videoType) {
        String screenName = videoType == OfficialVideo.VideoType.LIVE ?
                "discover_live" : "discover_video";
        new BALog()
                .setSceneId("tab_discover")
                .setAction(BAAction.CLICK)
                .setClassifier(screenName)
                .putExtra("video_id", model().getVideoSeq())
                .send();
    }


    private void logHomeClick(OfficialVideo.VideoType videoType) {
        new BALog()
            .setSceneId("tab_home")
            .setAction(BAAction.CLICK)
            .setClassifier("home_contents")
            .putExtra("contents_type", videoType == null ? null : videoType.name())
            .putExtra("contents_id", model().getVideoSeq())
            .send();
    }

    private void logChannelHomeClick(OfficialVideo.VideoType videoType) {
        String screenName = videoType == OfficialVideo.VideoType.LIVE ?
                "channel_home_live" : "channel_home_video";
        new BALog()
                .setSceneId("channel_home")
                .setAction(BAAction.CLICK)
                .setClassifier(screenName)
                .putExtra("video_id", model().getVideoSeq())
                .putExtra("channel_id", model().getChannelSeq())
                .send();
    }

    public void onDetach2() {
    }

    public String getChannelName2() {
        return model().getChannelName();
    }

    public String getChannelProfileImg2() {
        return TextUtils.isEmpty(model().getChannelProfileImg()) ? "" : model().getChannelProfileImg();
    }

    /**
     * Builds "rank title", styling and coloring only the rank digits; the ImageSpan covers the
     * separating space, e.g. rank 12 puts the 7dp icon over index 2.
     */
    public CharSequence getRankTitle() {
        String rank = String.valueOf(model().getRank());
        String title = model().getTitle();
        SpannableString spannable = new SpannableString(rank + " " + title);
        spannable.setSpan(new TextAppearanceSpan(context(), R.style.q5), 0, rank.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#464658")), 0, rank.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        Drawable drawable = AppCompatResources.getDrawable(context(), R.drawable.WH);
        // An ImageSpan needs explicit bounds; without setBounds the drawable would render at zero
        // size.
        drawable.setBounds(0, 0, DimenCalculator.dpToPxCached(7.0F), DimenCalculator.dpToPxCached(7.0F));
        spannable.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE), rank.length(), rank.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }
}
