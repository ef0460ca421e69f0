package com.naver.vapp.base.uke.viewmodel;

import android.graphics.Color;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.StringRes;
import androidx.databinding.ObservableInt;

import com.naver.support.presenteradapter.ViewModel;
import com.naver.support.presenteradapter.ViewModelConfig;
import com.naver.vapp.R;
import com.naver.vapp.model.store.main.ChannelplusV2;
import com.naver.vapp.shared.analytics.google.GAEcommerce;
import com.naver.vapp.shared.manager.LoginManager;

/**
 * Layout and model class are declared here for the presenter adapter to pair this view model with
 * ChannelplusV2 items.
 */
@ViewModelConfig(layoutResId = R.layout.Xi, modelClass = ChannelplusV2.class)
public class ChannelplusViewModel extends ViewModel<ChannelplusV2>{
    public ObservableInt textResField = new ObservableInt();
    public ObservableInt textColorField = new ObservableInt();

    public ObservableInt getTextColorField() {
        return textColorField;
    }

    public String getProfileImg() {
        return model.getProfileImg();
    }

    public ObservableInt getTextResField() {
        return textResField;
    }


    /**
     * Hidden when the logged-in user owns the channel.
     */
    public int getPlusBadgeVisibility() {
        return LoginManager.hasChannel(model.getChannelSeq()) ? View.GONE : View.VISIBLE;
    }

    public String getChannelName() {
        return model.getName();
    }

    @Override
    public void onBind() {
        // Each bind also sends an ecommerce list impression, so rebinding the same item reports it
        // again.
        updateFollowState(model.getSubscribed());
        GAEcommerce.List.addImpression(model).send();
    }

    public void onRecycle() {/* empty */}

    @StringRes
    private int getFollowTextRes(boolean following) {
        // Stores a resource id rather than text; the view resolves the string.
        return following ? R.string.rP : R.string.pP;
    }

    @ColorInt
    private int getFollowColor(boolean following) {
        return following ? Color.parseColor("#66464657") : Color.parseColor("#ff0070");
    }

    private void updateFollowState(boolean following) {
        textResField.set(getFollowTextRes(following));
        textColorField.set(getFollowColor(following));
    }
}
