package tv.vlive.ui.viewmodel.uke;

import android.annotation.SuppressLint;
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

import androidx.core.content.ContextCompat;
import androidx.databinding.BindingAdapter;
import androidx.databinding.ObservableBoolean;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.naver.logrider.android.ba.BAAction;
import com.naver.logrider.android.ba.BALog;
import com.naver.support.zenrorex.UkeViewModel;
import com.naver.support.util.ListUtils;
import com.naver.vapp.R;
import com.naver.vapp.model.v.common.VideoModel;
import com.naver.vapp.model.v.common.VideoModelKt;
import com.naver.vapp.ui.common.ActivityUtils;
import com.naver.vapp.ui.common.BaseActivity;
import com.naver.vapp.utils.DimenCalculator;
import com.naver.vapp.utils.NetworkUtil;
import com.naver.vapp.utils.TimeUtils;

import io.reactivex.functions.Consumer;

import tv.vlive.log.analytics.AnalyticsLogger;
import tv.vlive.ui.channelhome.ChannelHome;
import tv.vlive.ui.dialog.ContentsMorePopupFragment;
import tv.vlive.ui.error.NoNetworkException;
import tv.vlive.ui.home.HomeActivity;
import tv.vlive.ui.home.navigation.ModalActivity;
import tv.vlive.ui.home.navigation.Screen;
import tv.vlive.ui.playback.widget.AutoPlayVideoView;
import tv.vlive.ui.share.ShareDialogHelper;
import tv.vlive.ui.share.ShareInterfaceUtil;
import tv.vlive.ui.widget.BadgeView;
import tv.vlive.ui.widget.WatchedProgressView;

/**
 * 비디오 ViewModel. 라이브, VOD 지원
 */
public class VideoViewModel extends UkeViewModel<VideoModel> {

    public ObservableBoolean isSelected = new ObservableBoolean(false);
    public ObservableBoolean isCurrentVideo = new ObservableBoolean(false);
    public ObservableBoolean isPlaybackActive = new ObservableBoolean(false);
    private boolean hasStartedPlayback = false;

    public final Consumer<VideoModel> playingListener = video -> {
        isCurrentVideo.set(video != null && model() != null && video.getVideoSeq() == model().getVideoSeq());
        if (hasStartedPlayback && !isCurrentVideo.get()) {
            isPlaybackActive.set(true);
        } else {
            isPlaybackActive.set(false);
        }
    };

    public final Consumer<Integer> progressListener = videoSeq -> {
        if (videoSeq != -1 && videoSeq == model().getVideoSeq()) {
            isPlaybackActive.set(true);
            hasStartedPlayback = true;
        } else {
            isPlaybackActive.set(false);
            hasStartedPlayback = false;
        }
    };

    public boolean is360Video() {
        return VideoModelKt.is360Video(model());
    }

    public boolean isComingSoon() {
        return VideoModelKt.isComingSoon(model());
    }

    public String getImageUrl() {
        // An empty or null thumb yields "" rather than null, so the image binder always receives a
        // string.
        if (TextUtils.isEmpty(model().getThumb())) {
            return "";
        }
        // ComingSoon 이거나 thumb 얼터네이트가 없다면 원본 이미지 사용
        if (isComingSoon() || !model().getLiveThumbYn()) {
            return model().getThumb();
        }
        // The type query suffix is added only to live-thumb images that are not coming soon.
        return model().getThumb() + "?type=f640_362";
    }

    /**
     * Paid wins over special live. A video that is neither gets no badge.
     */
    public Drawable getBadgeDrawable() {
        if (VideoModelKt.isPaidVideo(model())) {
            return ContextCompat.getDrawable(context(), R.drawable.feed_badge_video_vlive_h_20);
        } else if (model().getSpecialLiveYn()) {
            return ContextCompat.getDrawable(context(), R.drawable.feed_badge_special_h_20);
        }
        return null;
    }

    public Drawable getBadgeIcon() {
        if (VideoModelKt.isPaidVideo(model())) {
            return ContextCompat.getDrawable(context(), R.drawable.vlive);
        } else if (model().getSpecialLiveYn()) {
            return ContextCompat.getDrawable(context(), R.drawable.splive);
        }
        return null;
    }

    /**
     * Checks are ordered by priority: rental hides the badge first, then a visible fanship badge,
     * and only then paid or special shows it.
     */
    public int getPaidOrSpecialVisibility() {
        if (model().getRentalYn()) {
            return View.GONE;
        }
        if (getFanshipBadgeVisibility() == View.VISIBLE) {
            return View.GONE;
        }
        if (VideoModelKt.isPaidVideo(model())) {
            return View.VISIBLE;
        }
        if (model().getSpecialLiveYn()) {
            return View.VISIBLE;
        }
        return View.GONE;
    }

    public int getLiveBadge() {
        if (VideoModelKt.isLive(model())) {
            return BadgeView.typeFor(model());
        }
        return 0;
    }

    public String getChannelProfileImageUrl() {
        if (TextUtils.isEmpty(model().getChannelProfileImg())) {
            return "";
        }
        return model().getChannelProfileImg();
    }

    public String getTitleText() {
        return model().getTitle();
    }

    public String getChannelName() {
        return model().getChannelName();
    }

    /**
     * For example, rank 3 and title "A" give "3 A". The rank digits get a style and colour, and
     * the space after them, at index rank.length(), is replaced by a 7dp image.
     */
    public CharSequence getRankTitle() {
        String rank = String.valueOf(model().getRank());
        String title = model().getTitle();
        SpannableString spannableString = new SpannableString(rank + " " + title);
        spannableString.setSpan(new TextAppearanceSpan(context(), R.style.RobotoBlack), 0, rank.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#464658")), 0, rank.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // getDrawable's result is used without a null check, so the resource must exist.
        Drawable imageDrawable = ContextCompat.getDrawable(context(), R.drawable.sticker_bonus_leftmargin);
        imageDrawable.setBounds(0, 0, DimenCalculator.dpToPxCached(7.0F), DimenCalculator.dpToPxCached(7.0F));
        spannableString.setSpan(new ImageSpan(imageDrawable, ImageSpan.ALIGN_BASELINE), rank.length(), rank.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannableString;
    }

    public int getNotLiveVisibility() {
        if (VideoModelKt.isLive(model())) {
            return View.GONE;
        } else {
            return View.VISIBLE;
        }
    }

    public String getOnAirStartAt3() { return model().getOnAirStartAt(); }

    public long getPlayCount4() {
        return  model().getPlayCount();
    }

    public long getLikeCount4() {
        return model().getLikeCount();
    }

    public long getCommentCount3() {
        return model().getCommentCount();
    }

    public String getPlayTimeText() {
        return TimeUtils.formatDurationSeconds(model().getPlayTime());
    }

    public int getLiveIndicatorVisibility() {
        if (VideoModelKt.isLive(model())) {
            return View.VISIBLE;
        }
        return View.GONE;
    }

    public int getChannelPlusVisibility() {
        if (VideoModelKt.isPaidVideo(model()) || model().getChannelPlusPublicYn()) {
            return View.GONE;
        }
        return View.VISIBLE;
    }

    public int getRentalVisibility() {
        return model().getRentalYn() ? View.VISIBLE : View.GONE;
    }

    public int getRentalTextVisibility() {
        // Both flags must be true. Rental alone shows the rental badge but not its text.
        return model().getShowRentalText() && model().getRentalYn() ? View.VISIBLE : View.GONE;
    }

    public int getRentalLabelVisibility() {
        // Rental text and rental label never show together, and the text takes precedence.
        if (getRentalTextVisibility() == View.VISIBLE) return View.GONE;
        return !VideoModelKt.isPaidVideo(model()) && !model().getChannelPlusPublicYn() ? View.VISIBLE : View.GONE;
    }

    public int getFanshipBadgeVisibility() {
        if (model().getRentalYn()) {
            return View.GONE;
        }
        // Unlike the playlist row, badges here also require channel-plus public.
        return model().getChannelPlusPublicYn() && model().getFanshipBadges().size() > 0 ? View.VISIBLE : View.GONE;
    }

    public String getFirstFanshipBadge() {
        return !ListUtils.isEmpty(model().getFanshipBadges()) ? model().getFanshipBadges().get(0) : "";
    }

    public String getSecondFanshipBadge() {
        // Returns "" instead of null when there is no second badge, so the binding always gets a
        // string.
        return !ListUtils.isEmpty(model().getFanshipBadges()) && model().getFanshipBadges().size() > 1 ?
                model().getFanshipBadges().get(1) : "";
    }

    /**
     * The subscription is not kept, so it is never disposed when the row is recycled.
     */
    @SuppressLint("CheckResult")
    public void onVideoClick(){

        // The screen path is mapped first to a log target. Paths not listed fall to "other", which
        // logs nothing but still plays the video.
        String currentPath = path();
        String target = "other";
        switch (currentPath) {
            case "channelhome.videotab":
                target = "channel_video";
                break;
            case "channelhome.hometab":
                target = "channel_home";
                break;
            case "channelhome.hometab/newvideos":
                target = "channel_new_video";
                break;
            case "discover":
                target = "discover_recomm";
                break;
            case "discover/hotlive":
                target = "discover_hotlive";
                break;
            case "feed":
                target = "Home";
                break;
        }

        switch (target) {
            case "channel_video":
                AnalyticsLogger.getInstance().channelVideoTabVideoClick(currentPath, VideoModelKt.isChannelPlusChannel(model()), model().getChannelName(), model().getType() == VideoModel.VideoType.LIVE, model().getTitle());
                break;
            case "channel_home": {
                AnalyticsLogger.getInstance().channelHomeVideoClick(VideoModelKt.isChannelPlusChannel(model()), model().getChannelName(), model().getType() == VideoModel.VideoType.LIVE, model().getTitle());
                VideoModel.VideoType type = model().getType();
                logChannelHomeClick(type);
            }
            break;
            case "channel_new_video": {
                AnalyticsLogger.getInstance().channelNewVideoClick(VideoModelKt.isChannelPlusChannel(model()), model().getChannelName(), model().getType() == VideoModel.VideoType.LIVE, model().getTitle());
                VideoModel.VideoType type = model().getType();
                logChannelHomeClick(type);
            }
            break;
            case "discover_hotlive":
                AnalyticsLogger.getInstance().hotLiveVideoClick(model());
                break;
            // A positive pick sort order marks an editor's pick, which gets its own analytics
            // event.
            case "discover_recomm": {
                VideoModel.VideoType type;
                if (model().getPickSortOrder() > 0) AnalyticsLogger.getInstance().discoverPickVideoClick(model());
                else AnalyticsLogger.getInstance().discoverVideoClick(model());
                type = model().getType();
                logDiscoverClick(type);
            }
            break;
            case "Home": {
                VideoModel.VideoType type = model().getType();
                AnalyticsLogger.getInstance().homeVideoClick(VideoModelKt.isChannelPlusChannel(model()), model().getChannelName(), type == VideoModel.VideoType.LIVE, model().getTitle());
                logHomeContentsClick(type);
            }
        }

        // The video opens only if a network is available. A NoNetworkException shows a toast, and
        // other errors are silently dropped.
        NetworkUtil.observeNetworkAvailable()
                .subscribe(
                        isAvailable -> {
                            // The playlist seq is always -1 here, because this row is not part of
                            // a playlist.
                            ActivityUtils.playVideoModel((BaseActivity) context(), model(), -1);
                        },
                        throwable -> {
                            if (throwable instanceof NoNetworkException) {
                                Toast.makeText(context(), R.string.no_network_connection, Toast.LENGTH_SHORT).show();
                            }
                        }
                );
    }

    private void logHomeContentsClick(VideoModel.VideoType type) {
        new BALog()
                .setSceneId("tab_home")
                .setAction(BAAction.CLICK)
                .setClassifier("home_contents")
                .putExtra("contents_type", type == null ? null : type.name())
                .putExtra("contents_id", model().getVideoSeq())
                .send();
    }

    private void logDiscoverClick(VideoModel.VideoType type) {
        String contentType = type == VideoModel.VideoType.LIVE ? "discover_live" : "discover_video";
        new BALog()
                .setSceneId("tab_discover")
                .setAction(BAAction.CLICK)
                .setClassifier(contentType)
                .putExtra("video_id", model().getVideoSeq())
                .send();
    }

    private void logChannelHomeClick(VideoModel.VideoType type) {
        String contentType = type == VideoModel.VideoType.LIVE ? "channel_home_live" : "channel_home_video";
        new BALog()
                .setSceneId("channel_home")
                .setAction(BAAction.CLICK)
                .setClassifier(contentType)
                .putExtra("video_id", model().getVideoSeq())
                .putExtra("channel_id", model().getChannelSeq())
                .send();
    }

    /**
     * The more menu is opened before the home-feed click is logged.
     */
    public void onMoreClick() {
        openMoreMenu(false);
        String currentPath = path();
        if (currentPath.equals("feed")) {
            AnalyticsLogger.getInstance().homeVideoMoreClick();
        }
    }

    @SuppressLint("CheckResult")
    public void openMoreMenu(boolean includeVideoDetail) {
        String currentScreenPath = path();
        String target = "other";
        // Only these three paths log a more click. Every path still opens the menu.
        switch (currentScreenPath) {
            case "channelhome.hometab":
                target = "channel_home";
                break;
            case "discover":
                target = "discover_recomm";
                break;
            case "discover/hotlive":
                target = "discover_hotlive";
                break;
        }

        switch (target) {
            case "channel_home":
                AnalyticsLogger.getInstance().channelHomeVideoMoreClick(VideoModelKt.isChannelPlusChannel(model()), model().getChannelName(), model().getType(), model().getTitle());
                break;
            case "discover_hotlive":
                AnalyticsLogger.getInstance().hotLiveVideoMoreClick(model());
                break;
            case "discover_recomm":
                if (model().getPickSortOrder() > 0) AnalyticsLogger.getInstance().discoverPickVideoMoreClick(model());
                else AnalyticsLogger.getInstance().discoverVideoMoreClick(model());
                break;
        }

        NetworkUtil.observeNetworkAvailable().subscribe(
                isAvailable -> {
                    ContentsMorePopupFragment fragment = ContentsMorePopupFragment.newInstance(ContentsMorePopupFragment.ContentsType.VIDEO, model(), includeVideoDetail);
                    // Returns early if no BaseActivity can be found from the context.
                    BaseActivity activity = BaseActivity.getBaseActivity(context());
                    if (activity == null) {
                        return;
                    }
                    // Only these activities host the front_overlay container. Elsewhere the menu
                    // is silently not shown.
                    if (activity instanceof HomeActivity || activity instanceof ModalActivity) {
                        FragmentManager fragmentManager = activity.getSupportFragmentManager();
                        // Brings the overlay container to the front so the popup draws above
                        // sibling views.
                        activity.findViewById(R.id.front_overlay).bringToFront();
                        FragmentTransaction transaction = fragmentManager.beginTransaction();
                        transaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
                        transaction.replace(R.id.front_overlay, fragment);
                        // Allows state loss because the network callback may arrive after
                        // onSaveInstanceState.
                        transaction.commitAllowingStateLoss();
                    }
                }, e -> {
                    if (e instanceof NoNetworkException) {
                        Toast.makeText(context(), R.string.no_network_connection, Toast.LENGTH_SHORT).show();
                    }
                }
        );
    }

    public void shareVideo() {
        ShareDialogHelper helper = new ShareDialogHelper(context(), ShareInterfaceUtil.createVideoShare(model()));
        helper.show();
    }

    public void openChannelHome() {
        String currentPath = path();
        String target = "other";
        // "discover" has no break, but it is the last case, so control simply leaves the switch.
        switch (currentPath) {
            case "feed":
                target = "Home";
                break;
            case "discover":
                target = "discover_recomm";
        }

        switch (target) {
            case "Home":
                AnalyticsLogger.getInstance().homeChannelClick(VideoModelKt.isChannelPlusChannel(model()), model().getChannelName());
                new BALog()
                        .setSceneId("tab_home")
                        .setAction(BAAction.CLICK)
                        .setClassifier("home_channels")
                        .putExtra("channel_id", model().getChannelSeq())
                        .send();
                break;
            case "discover_recomm":
                if (model().getPickSortOrder() > 0) AnalyticsLogger.getInstance().discoverPickChannelClick(model());
                else AnalyticsLogger.getInstance().discoverChannelClick(model());
                break;
        }
        // The channel screen opens whether or not any log was sent.
        Screen.ChannelHome.pushWithBundle(context(), ChannelHome.createArguments(model().getChannelSeq(), "VideoViewModel"));
    }

    @BindingAdapter("onPlaying")
    public static void bindOnPlaying(AutoPlayVideoView playerView, VideoViewModel viewModel) {
        if (playerView == null) {
            return;
        }
        playerView.setOnPlayingListener(viewModel.playingListener);
    }

    @BindingAdapter("onProgress")
    public static void bindOnProgress(WatchedProgressView progressView, VideoViewModel viewModel) {
        if (progressView == null) {
            return;
        }
        progressView.setOnProgressListener(viewModel.progressListener);
    }
}
