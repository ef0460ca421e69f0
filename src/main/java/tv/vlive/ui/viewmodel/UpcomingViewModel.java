package tv.vlive.ui.viewmodel;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.naver.support.zenrorex.UkeViewModel;
import com.naver.vapp.R;
import com.naver.vapp.auth.LoginManager;
import com.naver.vapp.model.v.common.UpcomingModel;
import com.naver.vapp.model.v.common.VideoModel;
import com.naver.vapp.ui.common.ActivityUtils;
import com.naver.vapp.ui.common.BaseActivity;
import com.naver.vapp.utils.TimeUtils;

import tv.vlive.ui.fanship.FanshipColorTheme;

/**
 * Binds one upcoming broadcast or video row; every getter reads the current model, so values
 * follow whatever model is bound at call time.
 */
public class UpcomingViewModel extends UkeViewModel<UpcomingModel> {

    public final UpcomingViewModel.Handler handler;
    public final FanshipColorTheme colorTheme;

    public UpcomingViewModel(Handler handler, boolean isDarkTheme) {
        this.handler = handler;
        colorTheme = new FanshipColorTheme(isDarkTheme);
    }

    public boolean isLiveReserve() {
        return model()._ppReserveType == UpcomingModel.PpReserveType.LIVE;
    }

    public boolean isRental() {
        return model()._rentalYn;
    }

    public boolean isSubscribed() {
        return model()._subscribed;
    }

    /**
     * Canceled items never offer an alarm; otherwise public fanship items, paid videos and live
     * reservations do, in that order of checks.
     */
    public boolean isAlarmAvailable() {
        if (model()._status == UpcomingModel.Status.CANCEL) {
            return false;
        }
        if (model()._channelPlusPublicYn) {
            return true;
        }
        if (model().isPaidVideo()) {
            return true;
        }
        return isLiveReserve();
    }

    public void openVideoPage() {
        VideoModel model = this.model().convertToVideoModel();
        ActivityUtils.playVideoModel((BaseActivity) context(), model, -1);
    }

    /**
     * A canceled item only shows a toast, worded for live or video by reserve type, and never
     * opens the video page.
     */
    public void onAlarkClick() {
        if (model()._status == UpcomingModel.Status.CANCEL) {
            if (isLiveReserve()) {
                Toast cancel = Toast.makeText(context(), R.string.cancel_live, Toast.LENGTH_SHORT);
                cancel.show();
            } else {
                Toast cancel = Toast.makeText(context(), R.string.cancel_video, Toast.LENGTH_SHORT);
                cancel.show();
            }
            return;
        }
        if (isAlarmAvailable()) {
            openVideoPage();
        }
    }

    public Drawable getAlarmIcon() {
        if (model()._subscribed) {
            return ContextCompat.getDrawable(context(), R.drawable.alarm_on);
        }
        return ContextCompat.getDrawable(context(), R.drawable.alarm);
    }

    public String getChannelName() {
        return model()._channelName;
    }

    public String getImageUrl() {
        return model()._thumb;
    }

    public String getTitle() {
        return model()._title;
    }

    /**
     * Visible only when the item is a reminder or alarm item and not reservable, so it never shows
     * together with the reservable view.
     */
    public int getAlarmVisibility() {
        if (isReminderOnly() || isAlarmAvailable()) {
            if (!isReservable()) {
                return View.VISIBLE;
            }
        }
        return View.GONE;
    }

    public Drawable getBadgeIcon() {
        if (model().isPaidVideo()) {
            return ContextCompat.getDrawable(context(), R.drawable.vlive);
        }
        if (model()._specialLiveYn) {
            return ContextCompat.getDrawable(context(), R.drawable.splive);
        }
        return null;
    }

    public int getPaidBadgeVisibility() {
        return isPaidOrSpecialLive() ? View.VISIBLE : View.GONE;
    }

    public int getChannelPlusVisibility() {
        return isReservable() ? View.VISIBLE : View.GONE;
    }

    public String getFirstBadge() {
        if (model()._fanshipBadges != null && model()._fanshipBadges.size() > 0) {
            return model()._fanshipBadges.get(0);
        }
        return null;
    }

    public String getSecondBadge() {
        if (model()._fanshipBadges != null && model()._fanshipBadges.size() > 1) {
            return model()._fanshipBadges.get(1);
        }
        return null;
    }

    public int getFanshipBadgeVisibility() {
        return hasChannelPlusBadge() ? View.VISIBLE : View.GONE;
    }

    public int getIsRentalTypeVdViewVisibility() {
        return isRental() ? View.VISIBLE : View.GONE;
    }

    public int getLiveTypeVisibility() {
        return model()._type == VideoModel.VideoType.LIVE ? View.VISIBLE : View.GONE;
    }

    /**
     * Fills the slot only when both the alarm and the reservable views are gone.
     */
    public int getPlaceholderVisibility() {
        if (getAlarmVisibility() != View.GONE || getChannelPlusVisibility() != View.GONE) {
            return View.GONE;
        }
        return View.VISIBLE;
    }

    public String getOnAirText() {
        if (model()._status == UpcomingModel.Status.CANCEL) {
            return context().getString(R.string.upcoming_canceled);
        }
        return TimeUtils.formatOnAirDate(context(), model()._onAirAt);
    }

    /**
     * Canceled items are drawn at half opacity.
     */
    public float getAlpha() {
        if (model()._status == UpcomingModel.Status.CANCEL) {
            return 0.5f;
        }
        return 1.0f;
    }

    public boolean isEnabled() {
        return true;
    }

    /**
     * True only for items that are neither canceled, reservable nor alarm-eligible.
     */
    public boolean isReminderOnly() {
        if (model()._status == UpcomingModel.Status.CANCEL) {
            return false;
        }
        if (isReservable()) {
            return false;
        }
        return !isAlarmAvailable();
    }
    /**
     * All five conditions must hold, including that the logged-in user has an authorized channel
     * for this item's channel sequence.
     */
    public boolean isReservable() {
        return LoginManager.hasAuthChannel(model()._channelSeq) &&
                model()._status == UpcomingModel.Status.EXPOSE &&
                model()._liveType != UpcomingModel.LiveType.BIG_EVENT &&
                model()._playlist == null &&
                model()._ppReserveType == UpcomingModel.PpReserveType.LIVE;
    }

    /**
     * The fanship badge and rentals take priority, so this badge never shows alongside them.
     */
    private boolean isPaidOrSpecialLive() {
        if (getFanshipBadgeVisibility() == View.VISIBLE || model()._rentalYn) {
            return false;
        }
        return model().isPaidVideo() || model()._specialLiveYn;
    }

    /**
     * Requires a public fanship item with at least one badge; rentals never show it.
     */
    private boolean hasChannelPlusBadge() {
        if (model()._rentalYn) {
            return false;
        }
        return model()._channelPlusPublicYn && model()._fanshipBadges != null  && model()._fanshipBadges.size() > 0;
    }

    public interface Handler {
        void onLiveClick(UpcomingModel model);
        void onAlarmClick(UpcomingModel model);
    }
}
