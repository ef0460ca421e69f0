package com.naver.vapp.base.uke.viewmodel;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.text.Spanned;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.naver.support.presenteradapter.ViewModel;
import com.naver.vapp.R;
import com.naver.vapp.model.ChannelModel;
import com.naver.vapp.model.ChannelPlusType;
import com.naver.vapp.shared.extension.ChannelModelExKt;
import com.naver.vapp.shared.manager.LoginManager;
import tv.vlive.util.Text;

/**
 * Follow text and color are held in observable fields so the bound view updates when they are set.
 */
@Deprecated

public class ChannelViewModel extends ViewModel<ChannelModel> {
    public interface QueryDelegate {
        String getQuery();
    }

    public ChannelViewModel() {}

    public ChannelViewModel(ChannelModel item) {
        model = item;
    }

    private ObservableField<String> followTextField = new ObservableField<>();
    private ObservableInt followColorField = new ObservableInt();

    /**
     * Placeholder text is a fixed literal, not a string resource.
     */
    public String getPlaceholderText() {
        return "TODO fix me";
    }

    public int getPlaceholderRes() {
        return R.drawable.i1;
    }

    public int getGoneVisibility() {
        return View.GONE;
    }

    public void onItemClick(View v) {}

    /**
     * Hidden when the logged-in user owns this channel, shown otherwise.
     */
    public int getMyChannelVisibility() {
        return LoginManager.hasChannel(model.getChannelSeq()) ? View.GONE : View.VISIBLE;
    }

    public int getPlusBadgeVisibility() {
        // INVISIBLE rather than GONE keeps the badge's space in the layout for non-premium
        // channels.
        return model.getChannelPlusType() == ChannelPlusType.PREMIUM ? View.VISIBLE : View.INVISIBLE;
    }

    public ChannelModel getChannelModel() {
        return model;
    }

    public ObservableField<String> getFollowTextField() {
        return followTextField;
    }

    public ObservableInt getFollowColorField() {
        return followColorField;
    }

    public String getName() {
        // Trims the name; a null name from the model would throw here, unlike getHighlightedName,
        // which passes the raw name.
        return model.getName().trim();
    }


    public Spanned getHighlightedName(String query) {
        return Text.getHighlightedName(model.getName(), query);
    }

    @Override
    public void onBind() {
        super.onBind();
        // Follow state is refreshed from the model on every bind, so recycled rows never keep a
        // previous channel's label.
        updateFollowState(model.getSubscribed());
    }

    public void checkPlusStatus() {
        checkPlusChannel();
    }

    @SuppressLint("CheckResult")
    private void checkPlusChannel() {
        Activity activity = (Activity) context;
        if (ChannelModelExKt.isChannelPlus(model)) {
            showPlusPrompt();
        }
    }

    @SuppressLint("CheckResult")
    private void showPlusPrompt() {
    }

    @ColorInt
    private int getFollowColor(boolean following) {
        if (ChannelModelExKt.isChannelPlus(model)) {
            // Following uses the same translucent color for both channel kinds; only the
            // not-following color differs.
            return following ? Color.parseColor("#66464657") : Color.parseColor("#ff0070");
        } else {
            return following ? Color.parseColor("#66464657") : Color.parseColor("#00c5d4");
        }
    }

    private String getFollowText(boolean following) {
        if (ChannelModelExKt.isChannelPlus(model)) {
            // Plus and regular channels take different string resources, both upper-cased before
            // display.
            return following ? getString(R.string.rP).toUpperCase() : getString(R.string.pP).toUpperCase();
        } else {
            return following ? getString(R.string.ot).toUpperCase() : getString(R.string.xl).toUpperCase();
        }
    }

    private void updateFollowState(boolean following) {
        followTextField.set(getFollowText(following));
        followColorField.set(getFollowColor(following));
    }
}
