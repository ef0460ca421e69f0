package tv.vlive.ui.viewmodel;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.DynamicDrawableSpan;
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

import com.naver.support.presenteradapter.ViewModel;
import com.naver.support.util.ListUtils;
import com.naver.vapp.R;
import com.naver.vapp.model.v.common.ChannelPlusType;
import com.naver.vapp.model.v.common.VideoModel;
import com.naver.vapp.model.v.common.VideoModelKt;
import com.naver.vapp.ui.common.ActivityUtils;
import com.naver.vapp.ui.common.BaseActivity;
import com.naver.vapp.utils.DimenCalculator;
import com.naver.vapp.utils.NetworkUtil;
import com.naver.vapp.utils.TimeUtils;

import io.reactivex.functions.Consumer;

import java.util.List;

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

public class VideoViewModel extends ViewModel<VideoModel> {

    public ObservableBoolean isSelected = new ObservableBoolean(false);
    public ObservableBoolean isCurrent = new ObservableBoolean(false);
    public ObservableBoolean isFocused = new ObservableBoolean(false);
    private boolean pendingSelection = false;
    // Marks this item as current when the player reports it as the playing video
    public final Consumer<VideoModel> onPlayingChanged = model -> {
        this.isCurrent.set(model != null && this.model != null && model.getVideoSeq() == this.model.getVideoSeq());
        if (pendingSelection && !this.isCurrent.get()) {
            isFocused.set(true);
        } else {
            isFocused.set(false);
        }
    };

    // -1 means no video sequence is reported
    public final Consumer<Integer> onProgressChanged = seq -> {
        if (seq != -1 && seq == model.getVideoSeq()) {
            this.isFocused.set(true);
            pendingSelection = true;
        } else {
            this.isFocused.set(false);
            pendingSelection = false;
        }
    };

    /**
     * Reopens the popup without owner options.
     */
    public void reload() {
        showMorePopup(false);
    }

    /**
     * Playback starts only when network availability is reported; a missing network shows a toast
     * and other errors are ignored.
     */
    @SuppressLint("CheckResult")
    public void openVideo() {
        NetworkUtil.observeNetworkAvailable().subscribe(networkAvailable -> {
            BaseActivity baseActivity = (BaseActivity) context;
            ActivityUtils.playVideoModel(baseActivity, model, -1);
        }, ex -> {
            if (ex instanceof NoNetworkException) {
                Toast.makeText(context, R.string.no_network_connection, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public static final String CHANNEL_HOME_VIDEO_TAB = "channelhome.videotab";

    /**
     * The popup opens for every source, but the analytics event is sent only for the channel home
     * video tab, compared case-insensitively.
     */
    public void trackVideoTab(String contentsSource, boolean isOwner) {
        showMorePopup(isOwner);
        if (!contentsSource.equalsIgnoreCase(CHANNEL_HOME_VIDEO_TAB)) {
            return;
        }
        boolean isChannelPlus = VideoModelKt.isChannelPlusChannel(model);
        AnalyticsLogger.getInstance().logChannelHomeVideoMore(isChannelPlus, model.getChannelName());
    }

    @SuppressLint("CheckResult")
    public void showMorePopup(boolean isOwner) {
        NetworkUtil.observeNetworkAvailable().subscribe(networkAvailable -> {
            FragmentManager fragmentManager;
            BaseActivity baseActivity;
            ContentsMorePopupFragment fragment =
                    ContentsMorePopupFragment.newInstance(ContentsMorePopupFragment.ContentsType.VIDEO, getModel(), isOwner);
            baseActivity = BaseActivity.getBaseActivity(context);
            if (baseActivity == null) {
                return;
            }
            // The popup is shown only in home or modal activities, which supply the front overlay
            // container.
            if (!(baseActivity instanceof HomeActivity) && !(baseActivity instanceof ModalActivity)) {
                return;
            }
            fragmentManager = baseActivity.getSupportFragmentManager();
            // The overlay is brought to the front before the replace so the popup draws above
            // other views.
            baseActivity.findViewById(R.id.front_overlay).bringToFront();
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.setCustomAnimations(
                    android.R.anim.fade_in,
                    android.R.anim.fade_out);
            ft.replace(R.id.front_overlay, fragment);
            // Allows committing after state save, so the popup can be lost if the activity is
            // recreated.
            ft.commitAllowingStateLoss();
        }, ex -> {
            if (ex instanceof NoNetworkException) {
                Toast.makeText(context, R.string.no_network_connection, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @SuppressLint("CheckResult")
    public void openVideoWithTracking(String contentsSource) {
        NetworkUtil.observeNetworkAvailable().subscribe(networkAvailable -> {
            BaseActivity baseActivity = (BaseActivity) context;
            ActivityUtils.playVideoModel(baseActivity, model, -1);
            AnalyticsLogger.getInstance().logVideoClick(contentsSource,
                    VideoModelKt.isChannelPlusChannel(this.model),
                    this.model.getChannelName(),
                    this.model.getType() == VideoModel.VideoType.LIVE,
                    this.model.getTitle());
            if (contentsSource.equalsIgnoreCase(CHANNEL_HOME_VIDEO_TAB)) {
                AnalyticsLogger.getInstance().logChannelHomeVideoClick(VideoModelKt.isChannelPlusChannel(this.model),
                        this.model.getChannelName(),
                        this.model.getType(),
                        this.model.getTitle());
            }
        }, ex -> {
            if (ex instanceof NoNetworkException) {
                Toast.makeText(context, R.string.no_network_connection, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void share() {
        ShareDialogHelper helper = new ShareDialogHelper(context, ShareInterfaceUtil.createVideoShare(model));
        helper.show();
    }

    public void openChannelHome() {
        Screen.ChannelHome.pushWithBundle(getContext(), ChannelHome.createArguments(model.getChannelSeq(), "VideoViewModel"));
    }

    /**
     * A null view is ignored; the view model must not be null.
     */
    @BindingAdapter("onPlaying")
    public static void bindOnPlaying(AutoPlayVideoView v, VideoViewModel vm) {
        if (v == null) {
            return;
        }
        v.setOnPlayingListener(vm.onPlayingChanged);
    }

    @BindingAdapter("onProgress")
    public static void bindOnProgress(WatchedProgressView v, VideoViewModel vm) {
        if (v == null) {
            return;
        }
        v.setOnProgressListener(vm.onProgressChanged);
    }

    // region 1. Video UI Data
    public String getThumbUrl() {
        // Null or empty thumbs give an empty string instead of a URL with a suffix.
        if (TextUtils.isEmpty(model.getThumb())) {
            return "";
        }
        // Query suffix is added only for live thumbnails of items that are not coming soon.
        if (isComingSoon() || !model.getLiveThumbYn()) {
            return model.getThumb();
        }
        return model.getThumb() + "?type=f640_362";
    }

    public String getVideoTitle() {
        return model.getTitle();
    }

    public boolean is360() {
        return VideoModelKt.is360Video(model);
    }

    public String getPlayTimeText() {
        return TimeUtils.formatDuration(model.getPlayTime());
    }

    public boolean isComingSoon() { return VideoModelKt.isComingSoon(model); }

    public boolean isRental() {
        return model.getRentalYn();
    }

    public boolean isRentalTextShown() {
        return isRental() && model.getShowRentalText();
    }

    /**
     * Hidden when rental text shows, and also for paid or public fanship items.
     */
    public int getRentalVisibility() {
        if (isRentalTextShown()) {
            return View.GONE;
        }
        return VideoModelKt.isPaidVideo(model) || model.getChannelPlusPublicYn() ? View.GONE : View.VISIBLE;
    }

    public Drawable getPaidIcon() {
        if (VideoModelKt.isPaidVideo(model)) {
            return ContextCompat.getDrawable(context, R.drawable.vlive);
        }
        if (model.getSpecialLiveYn()) {
            return ContextCompat.getDrawable(context, R.drawable.splive);
        }
        return null;
    }
    // endregion

    // region 2. Stats Data
    public long getLikeCount() {
        return model.getLikeCount();
    }

    public long getCommentCount() {
        return model.getCommentCount();
    }

    public long getPlayCount() {
        return model.getPlayCount();
    }
    // endregion

    // region 3. Channel Data
    public String getChannelName2() {
        return model.getChannelName();
    }

    public String getChannelProfileImage() {
        if (TextUtils.isEmpty(model.getChannelProfileImg())) {
            return "";
        }
        return model.getChannelProfileImg();
    }

    public String getFirstBadge() {
        if (!ListUtils.isEmpty(model.getFanshipBadges())) {
            return model.getFanshipBadges().get(0);
        }
        return null;
    }

    /**
     * Unlike the first badge, this assumes the badge list is not null.
     */
    public String getSecondBadge() {
        List<String> badges = model.getFanshipBadges();
        if (badges.size() > 1) {
            return badges.get(1);
        }
        return null;
    }

    public int getBadgeVisibility() {
        return hasChannelPlusBadge() && !isRental() ? View.VISIBLE : View.GONE;
    }

    public int getLiveVisibility() {
        return VideoModelKt.isLive(model) ? View.VISIBLE : View.GONE;
    }

    public int getVodVisibility() {
        return VideoModelKt.isLive(model) ? View.GONE : View.VISIBLE;
    }

    public int getSpecialLiveVisibility() {
        return isPaidOrSpecialLive() && !isRental() ? View.VISIBLE : View.GONE;
    }

    public int getPaidVisibility() {
        return VideoModelKt.isPaidVideo(model) || model.getChannelPlusPublicYn() ? View.GONE : View.VISIBLE;
    }

    /**
     * Type 0 is used for anything not live.
     */
    public int getBadgeType() {
        return VideoModelKt.isLive(model) ? BadgeView.typeFor(model) : 0;
    }

    public String getOnAirTime() {
        return model.getOnAirStartAt();
    }

    /**
     * Builds "rank title", e.g. rank 3 gives "3 title"; the rank digits get a style and color and
     * the space is replaced by a 7dp image.
     */
    public CharSequence getRankTitle() {
        String rank = String.valueOf(model.getRank());
        String title = this.getModel().getTitle();
        SpannableString spannable = new SpannableString(rank + " " + title);
        spannable.setSpan(
                new TextAppearanceSpan(getContext(), R.style.RobotoBlack),
                0,
                rank.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        spannable.setSpan(
                new ForegroundColorSpan(Color.parseColor("#464658")),
                0,
                rank.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        // Bounds must be set, or the image span has no size.
        Drawable divider = ContextCompat.getDrawable(context, R.drawable.sticker_bonus_leftmargin);
        divider.setBounds(0, 0, DimenCalculator.dpToPx(7.0f), DimenCalculator.dpToPx(7.0f));
        spannable.setSpan(
                new ImageSpan(divider, DynamicDrawableSpan.ALIGN_BASELINE),
                rank.length(),
                rank.length() + 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        );

        return spannable;
    }

    /**
     * Requires a premium channel and a non-null badge list with at least one badge.
     */
    private boolean hasChannelPlusBadge() {
        return (model.getChannelPlusType() == ChannelPlusType.PREMIUM
                && model.getFanshipBadges().size() > 0);
    }

    /**
     * Channel plus badge takes priority, so the two badges never show together.
     */
    private boolean isPaidOrSpecialLive() {
        if (getBadgeVisibility() == View.VISIBLE) {
            return false;
        }
        return VideoModelKt.isPaidVideo(model) || model.getSpecialLiveYn();
    }
    // endregion
}
