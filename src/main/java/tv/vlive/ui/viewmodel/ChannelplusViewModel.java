package tv.vlive.ui.viewmodel;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.ColorInt;
import androidx.annotation.StringRes;
import androidx.databinding.ObservableInt;

import com.naver.support.presenteradapter.ViewModel;
import com.naver.support.presenteradapter.ViewModelConfig;
import com.naver.vapp.R;
import com.naver.vapp.auth.LoginManager;
import com.naver.vapp.network.analytics.google.GAEcommerce;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import tv.vlive.application.ChannelManager;
import tv.vlive.log.analytics.AnalyticsLogger;
import tv.vlive.model.vstore.Channelplus;
import tv.vlive.ui.channelhome.ChannelHome;
import tv.vlive.ui.home.fanship.detail.FanshipDetailFragment;
import tv.vlive.ui.home.navigation.Screen;

@ViewModelConfig(layoutResId = R.layout.view_store_search_channel, modelClass = Channelplus.class)
public class ChannelplusViewModel extends ViewModel<Channelplus> {
    /**
     * Holds a string resource ID; the layout resolves the text.
     */
    ObservableInt buttonTextRes = new ObservableInt();
    ObservableInt buttonColor = new ObservableInt();

    @ColorInt
    private int resolveButtonColor(boolean following) {
        return following ? Color.parseColor("#66464657") :
                Color.parseColor("#ff0070");
    }

    public ObservableInt getButtonColor() {
        return buttonColor;
    }

    public ObservableInt getButtonTextRes() {
        return buttonTextRes;
    }

    public int getLoginVisibility() {
        if (LoginManager.isInAnyChannel(model.channelSeq)) {
            return View.GONE;
        } else {
            return View.VISIBLE;
        }
    }

    public String getProfileImg() {
        return model.profileImg;
    }

    public String getTitle() {
        return model.name;
    }

    @Override
    public void onBind() {
        // Unlike ChannelViewModel, this does not call super.onBind().
        updateButtonState(model.subscribed);
        // Sends a product-list impression each time the row binds, so a rebound row logs again.
        GAEcommerce.List.addImpressionVstoreChannelplus(model).send3();
    }

    @StringRes
    private int resolveButtonText(boolean following) {
        return following ? R.string.subscribed_btn : R.string.subscribe;
    }

    private void updateButtonState(boolean following) {
        buttonTextRes.set(resolveButtonText(following));
        buttonColor.set(resolveButtonColor(following));
    }

    public void onChannelClick() {
        // Same routing as ChannelViewModel.openChannel: members go straight home, others wait for
        // a subscription lookup.
        if (LoginManager.isInAnyChannel(model.channelSeq)) {
            Bundle args = ChannelHome.createArguments(model.channelSeq);
            Screen.ChannelHome.pushWithBundle(view.getContext(), args);
            AnalyticsLogger.getInstance().logChannelHomeOpen(model.name, true);
        } else {
            ChannelManager.from(getContext()).isSubscribed(model.channelSeq)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(subscribed -> {
                        if (subscribed) {
                            Bundle args = ChannelHome.createArguments(model.channelSeq);
                            Screen.ChannelHome.pushWithBundle(view.getContext(), args);
                            AnalyticsLogger.getInstance().logChannelHomeOpen(model.name, true);
                        } else {
                            Screen.FanshipDetail.pushWithBundle(view.getContext(), FanshipDetailFragment.createArgs(model.channelSeq));
                            // The e-commerce click is sent only on the fanship path, not when
                            // channel home opens.
                            GAEcommerce.Click.addVstoreChannelplus(model).send3();
                            AnalyticsLogger.getInstance().logFanshipDetailOpen("ChannelplusViewModel", model.name);
                        }
                    }, e -> {
                        Toast.makeText(getContext(), R.string.error_temporary, Toast.LENGTH_SHORT).show();
                    });
        }
    }

}
