package tv.vlive.ui.viewmodel;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.naver.support.presenteradapter.ViewModel;
import com.naver.vapp.R;
import com.naver.vapp.auth.LoginManager;
import com.naver.vapp.model.v.common.ChannelModel;
import com.naver.vapp.model.v.common.ChannelModelKt;
import com.naver.vapp.model.v.common.ChannelPlusType;

import tv.vlive.application.ChannelManager;
import tv.vlive.log.analytics.AnalyticsLogger;
import tv.vlive.ui.channelhome.ChannelHome;
import tv.vlive.ui.home.bo.ChannelBO;
import tv.vlive.ui.home.navigation.Screen;

/**
 * Channel row for the user's channels, with follow and unfollow handling.
 */
public class MyChannelViewModel extends ViewModel<ChannelModel> {

    public MyChannelViewModel() {
    }

    public void onChannelClick(View view) {
        Bundle args = ChannelHome.createArguments(model.getChannelSeq());
        Screen.ChannelHome.pushWithBundle(context, args);
        AnalyticsLogger.getInstance().logMyChannelClick(getModel().getName(), ChannelModelKt.isChannelPlus(getModel()));
    }

    public String getChannelInfoText() {
        return ChannelBO.formatFanCountLabel(context, (model));
    }

    public int getButtonColor() {
        return model.getSubscribed()
                ? ContextCompat.getColor(getContext(), R.color.following_color)
                : ContextCompat.getColor(getContext(), R.color.follow_color);
    }

    public String getFollowButtonText() {
        // Premium channels show the subscribed label; all others show the following label,
        // uppercased.
        return getString(isPremium() ? R.string.subscribed_btn : R.string.menu_following).toUpperCase();
    }

    public boolean isOwnChannel() {
        return LoginManager.isInAnyChannel(model.getChannelSeq());
    }

    public boolean isPremium() {
        // Throws if the plus type is null; onFollowClick compares with == instead.
        return getModel().getChannelPlusType().equals(ChannelPlusType.PREMIUM);
    }

    public String getName() {
        return model.getName();
    }

    public String getProfileImg() {
        return model.getProfileImg();
    }

    public ChannelModel getChannelModel() {
        return model;
    }

    /**
     * The context must be an Activity because of the guide dialogs. The button text, color and
     * model are only updated on success; errors are ignored.
     */
    @SuppressLint("CheckResult")
    public void onFollowClick(TextView textView) {
        // Premium channels open the channel home instead of toggling the follow state.
        if (model.getChannelPlusType() == ChannelPlusType.PREMIUM) {
            Bundle args = ChannelHome.createArguments(model.getChannelSeq());
            Screen.ChannelHome.pushWithBundle(getContext(), args);
        } else if (model.getSubscribed()) {
            ChannelManager.from(getContext())
                    .unfollowWithGuide((Activity) context, model.getName(), model.getChannelSeq())
                    .subscribe((isSuccess) -> {
                        textView.setText(R.string.follow);
                        int color = ContextCompat.getColor(getContext(), R.color.follow_color);
                        textView.setTextColor(color);
                        model.setSubscribed(false);
                        AnalyticsLogger.getInstance().logUnfollow(getModel().getName(), ChannelModelKt.isChannelPlus(getModel()));
                    }, (throwable) -> {

                    });
        } else {
            ChannelManager.from(getContext())
                    .followWithGuide((Activity) context, model.getChannelSeq())
                    .subscribe((isSuccess) -> {
                        textView.setText(R.string.menu_following);
                        int color = ContextCompat.getColor(getContext(), R.color.following_color);
                        textView.setTextColor(color);
                        model.setSubscribed(true);
                        AnalyticsLogger.getInstance().logFollow(getModel().getName(), ChannelModelKt.isChannelPlus(getModel()));
                    }, (throwable) -> {
                    });
        }
    }
}
