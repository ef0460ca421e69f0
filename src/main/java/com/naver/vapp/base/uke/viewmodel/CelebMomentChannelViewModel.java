package com.naver.vapp.base.uke.viewmodel;

import androidx.annotation.DrawableRes;

import app.analytics.tracking.GaTracker;

import com.naver.logrider.android.ba.BAAction;
import com.naver.logrider.android.ba.BALog;
import com.naver.support.presenteradapter.ViewModel;
import com.naver.vapp.R;
import com.naver.vapp.model.ChannelModel;

/**
 * Binds a channel to a moment tile; every getter reads the bound model, so none may be called
 * before a model is set.
 */
public class CelebMomentChannelViewModel extends ViewModel<ChannelModel> {
    public String getName() {
        return model.getName();
    }

    public String getCoverImg() {
        return model.getCoverImg();
    }

    public String getProfileImg() {
        return model.getProfileImg();
    }

    /**
     * A click fires two analytics events and one BA log, all keyed by the same channel sequence
     * and name.
     */
    public void onChannelClick() {
        GaTracker.getEvent().momentFeedClickMoments(model.getChannelSeq(), model.getName());
        GaTracker.getEvent().feedClickMoments(model.getChannelSeq(), model.getName());
        new BALog()
                .setSceneId("tab_home")
                .setAction(BAAction.CLICK)
                .setClassifier("home_contents")
                .putExtra("contents_type", "MOMENT")
                .putExtra("contents_id", model.getChannelSeq())
                .send();
    }

    @DrawableRes
    public int getDefaultThumbRes() {
        return R.drawable.Jb;
    }

    @DrawableRes
    public int getFallbackIconRes() {
        return R.drawable.Xt;
    }

}
