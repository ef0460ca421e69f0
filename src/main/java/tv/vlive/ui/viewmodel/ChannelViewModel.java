package tv.vlive.ui.viewmodel;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spanned;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.ColorInt;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.naver.logrider.android.ba.BAAction;
import com.naver.logrider.android.ba.BALog;
import com.naver.support.presenteradapter.ViewModel;
import com.naver.vapp.R;
import com.naver.vapp.auth.LoginManager;
import com.naver.vapp.model.v.common.AuthChannel;
import com.naver.vapp.model.v.common.ChannelModel;
import com.naver.vapp.model.v.common.ChannelModelKt;
import com.naver.vapp.model.v.common.ChannelPlusType;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import tv.vlive.application.ChannelManager;
import tv.vlive.log.analytics.AnalyticsLogger;
import tv.vlive.ui.channelhome.ChannelHome;
import tv.vlive.ui.home.bo.ChannelBO;
import tv.vlive.ui.home.fanship.detail.FanshipDetailFragment;
import tv.vlive.ui.home.navigation.Screen;
import tv.vlive.util.Text;

/**
 * Binds a channel row with a follow button whose text and color track the follow state through
 * observables.
 */
public class ChannelViewModel extends ViewModel<ChannelModel> {
    private ObservableField<String> buttonText = new ObservableField<>();
    private ObservableInt buttonColor = new ObservableInt();

    public interface QueryDelegate {
        String getQuery();
    }

    /**
     * Keeps the button text and color in step; both always come from the same flag.
     */
    private void updateFollowState(boolean following) {
        buttonText.set(resolveButtonText(following));
        buttonColor.set(resolveButtonColor(following));
    }

    @SuppressLint("CheckResult")
    private void toggleFollow() {
        // The context is cast to Activity because the follow and unfollow guides need one.
        final Activity context = (Activity)this.context;
        // Channel-plus channels can't be followed from here; the button opens the channel or
        // fanship screen instead.
        if (ChannelModelKt.isChannelPlus(model)) {
            openChannel();
        } else {
            // Asks for the current state first, so one button can toggle in either direction.
            ChannelManager.from(context).isFollowing(model.getChannelSeq())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(following -> {
                        if (following) {
                            ChannelManager.from(context).unfollowWithGuide(context, model.getName(), model.getChannelSeq())
                                    .subscribe(channel -> {
                                        // channel.getSubscribed() runs before the null check
                                        // below, so a null channel throws here and the
                                        // without-channel branch is never reached.
                                        updateFollowState(channel.getSubscribed());
                                        if (channel != null) {
                                            AnalyticsLogger.getInstance().logUnfollow(channel.getName(), ChannelModelKt.isChannelPlus(channel));
                                        } else {
                                            AnalyticsLogger.getInstance().logUnfollowWithoutChannel();
                                        }
                                    }, error -> {});
                        } else {
                            ChannelManager.from(context).followWithGuide(context, model.getChannelSeq())
                                    .subscribe(channel -> {
                                        updateFollowState(channel.getSubscribed());
                                        if (channel != null) {
                                            AnalyticsLogger.getInstance().logFollow(channel.getName(), ChannelModelKt.isChannelPlus(channel));
                                        } else {
                                            AnalyticsLogger.getInstance().logFollowWithoutChannel();
                                        }
                                    }, error -> { });
                        }
                    });
        }
    }

    @SuppressLint("CheckResult")
    private void openChannel() {
        Bundle args = ChannelHome.createArguments(model);
        // Members of the channel go straight to channel home with no subscription lookup.
        if (LoginManager.isInAnyChannel(model.getChannelSeq())) {
            Screen.ChannelHome.pushWithBundle(view.getContext(), args);
            AnalyticsLogger.getInstance().logChannelHomeOpen(model.getName(), true);
        } else {
            ChannelManager.from(getContext()).isSubscribed(model.getChannelSeq())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(subscribed -> {
                        // Subscribers get channel home; everyone else gets the fanship detail page
                        // to subscribe.
                        if (subscribed) {
                            Screen.ChannelHome.pushWithBundle(view.getContext(), args);
                            AnalyticsLogger.getInstance().logChannelHomeOpen(model.getName(), true);
                        } else {
                            Screen.FanshipDetail.pushWithBundle(view.getContext(), FanshipDetailFragment.createArgs(model.getChannelSeq()));
                            AnalyticsLogger.getInstance().logFanshipDetailOpen("ChannelViewModel", model.getName());
                        }
        }, e -> {
                        Toast.makeText(getContext(), R.string.error_temporary, Toast.LENGTH_SHORT).show();
                    });
        }
    }

    /**
     * Linear scan over every channel the logged-in user belongs to, matched by channel seq.
     */
    private boolean isChannelMember() {
        for (AuthChannel channel : LoginManager.getAllChannels()) {
            if (channel.channelSeq == model.getChannelSeq()) {
                return true;
            }
        }
        return false;
    }

    public Spanned getHighlightedName(String query) {
        return Text.getHighlightedName(model.getName(), query);
    }

    public int getBadgeResId() {
        return R.drawable.badge_celeb_11;
    }

    public int getPremiumBadgeVisibility() {
        return model.getChannelPlusType() == ChannelPlusType.PREMIUM ? View.VISIBLE : View.INVISIBLE;
    }

    public int getUpdateBadgeVisibility() {
        // Channel members never see the update badge.
        if (isChannelMember()) {
            return View.GONE;
        } else {
            long seenTime1 = ChannelHome.Log.getClickableUpcomingTime(getContext(), model.getChannelSeq(), 1);
            long seenTime2 = ChannelHome.Log.getClickableUpcomingTime(getContext(), model.getChannelSeq(), 2);
            // Content must be newer than both recorded upcoming-click times. For example, with
            // times 100 and 200, content at 150 hides the badge and content at 250 shows it.
            return ((ChannelModelKt.getContentUpdatedAt(model) > seenTime1 && ChannelModelKt.getContentUpdatedAt(model) > seenTime2) ?
                    View.VISIBLE : View.GONE);
        }
    }

    public String getShareUrl() {
        return ChannelBO.formatFanCountLabel(context, model);
    }

    public ObservableField<String> getButtonText() {
        return buttonText;
    }

    public String getName() {
        // Trims the name for display, so a null name throws here.
        return model.getName().trim();
    }

    public ChannelModel getChannelModel() {
        return model;
    }

    public ObservableInt getButtonColor() {
        return buttonColor;
    }

    private String resolveButtonText(boolean following) {
        if (ChannelModelKt.isChannelPlus(model)) {
            return following ?
                    getString(R.string.subscribed_btn).toUpperCase() :
                    getString(R.string.subscribe).toUpperCase();
        } else {
            return following ?
                    getString(R.string.menu_following).toUpperCase() :
                    getString(R.string.follow).toUpperCase();
        }
    }

    public void onFollowClick() {
        if (!LoginManager.isLoggedIn()) {
            // Logged-out users sign in first; the toggle runs only after login succeeds.
            LoginManager.loginThen((Activity) context, this::toggleFollow);
        } else {
            toggleFollow();
        }
    }

    public void onChannelClick(View view) {
        ChannelBO.openChannelHome(context, model);
        AnalyticsLogger.getInstance().logChannelClick(ChannelModelKt.isChannelPlus(model), model.getName());
        new BALog()
                .setSceneId("tab_home")
                .setAction(BAAction.CLICK)
                .setClassifier("home_channels")
                .putExtra("channel_id", model.getChannelSeq())
                .send();
    }

    @ColorInt
    private int resolveButtonColor(boolean following) {
        if (ChannelModelKt.isChannelPlus(model)) {
            // Following uses one grey tone for both kinds of channel; the unfollowed color tells
            // channel-plus apart from a normal channel.
            return following ? Color.parseColor("#66464657") :
                    Color.parseColor("#ff0070");
        } else {
            return following ? Color.parseColor("#66464657") :
                    Color.parseColor("#00c5d4");
        }
    }

    @Override
    public void onBind() {
        super.onBind();
        // Restores the button from the model flag on every bind, since rows are reused.
        updateFollowState(model.getSubscribed());
    }

    public int getFollowVisibility() {
        // Members of the channel get no follow button.
        if (LoginManager.isInAnyChannel(model.getChannelSeq())) {
            return View.GONE;
        } else {
            return View.VISIBLE;
        }
    }
}
