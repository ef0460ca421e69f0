package tv.vlive.ui.viewmodel;

import androidx.annotation.DrawableRes;

import com.naver.logrider.android.ba.BAAction;
import com.naver.logrider.android.ba.BALog;
import com.naver.support.presenteradapter.ViewModel;
import com.naver.vapp.R;
import com.naver.vapp.model.v.common.ChannelModel;
import com.naver.vapp.ui.common.ActivityUtils;
import com.naver.vapp.ui.common.BaseActivity;

import tv.vlive.log.analytics.AnalyticsLogger;
import tv.vlive.ui.moment.MomentActivity;

public class CelebMomentChannelViewModel extends ViewModel<ChannelModel> {

    public String getName() {
        return model.getName();
    }

    public String getCoverImage() {
        return model.getCoverImg();
    }

    @DrawableRes
    public int getBackgroundResId() {
        return R.drawable.default_moment_feed_item_background;
    }

    @DrawableRes
    public int getGradientResId() {
        return R.drawable.moment_card_gradient;
    }

    public String getProfileImg() {
        return model.getProfileImg();
    }

    public void openMoment() {
        // Logs the same click to two analytics events plus a BA log, all before the moment screen
        // opens.
        AnalyticsLogger.getInstance().logMomentClick((long)model.getChannelSeq(), model.getName());
        AnalyticsLogger.getInstance().logCelebMomentClick(model.getChannelSeq(), model.getName());
        new BALog()
                .setSceneId("tab_home")
                .setAction(BAAction.CLICK)
                .setClassifier("home_contents")
                .putExtra("contents_type", "MOMENT")
                .putExtra("contents_id", model.getChannelSeq())
                .send();


        // The context is cast to BaseActivity here, so this view model must be bound inside a
        // BaseActivity.
        ActivityUtils.startMomentWithSeq((BaseActivity) getContext(), MomentActivity.MomentMode.CELEB,
                model.getChannelSeq());

    }
}
