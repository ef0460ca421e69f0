package com.naver.vapp.ui.globaltab.discover;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.TextAppearanceSpan;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.BindingAdapter;
import androidx.databinding.ObservableBoolean;

import app.analytics.tracking.GaTracker;

import com.naver.support.presenteradapter.ViewModel;
import com.naver.vapp.R;
import com.naver.vapp.base.uke.viewmodel.OnVideoItemClickListener;
import com.naver.vapp.base.widget.BadgeView;
import com.naver.vapp.base.widget.WatchedProgressView;
import com.naver.vapp.model.ChannelPlusType;
import com.naver.vapp.model.common.RankingModel;
import com.naver.vapp.model.common.VideoModel;
import com.naver.vapp.shared.extension.VideoModelExKt;
import com.naver.vapp.shared.util.DimenCalculator;
import com.naver.vapp.shared.util.ListUtils;

import io.reactivex.functions.Consumer;

/**
 * Exposes one ranked video entry, including its watched state, badges, counts and a formatted rank
 * title.
 */
public class RankingVideoViewModel extends ViewModel<RankingModel<VideoModel>> {

    private OnVideoItemClickListener clickListener = null;
    public ObservableBoolean watched = new ObservableBoolean(false);
    /**
     * The progress view reports a video sequence, and the entry counts as watched only when it
     * matches this entry's video.
     */
    public final Consumer<Long> progressListener = seq -> updateWatched(seq);

    public RankingVideoViewModel() {
    }

    private void updateWatched(Long videoSeq) throws Exception {
        // -1 means that no video is being reported, and it always clears the watched state.
        if (videoSeq != -1L
            && videoSeq.longValue() == model.contentInfo.getVideoSeq()) {
            watched.set(true);
        } else {
            watched.set(false);
        }
    }

    @SuppressWarnings("unused")
    @BindingAdapter({"onProgress"})
    public static void bindOnProgress(WatchedProgressView view, RankingVideoViewModel viewModel) {
        if (view == null) {
            return;
        }

        view.setOnProgressListener(viewModel.progressListener);
    }

    public void onItemClick() {
        if (clickListener != null) {
            clickListener.onItemClick(new DiscoverClickEvent.VideoItemClickEvent(model.contentInfo));
        }

        // The click is tracked even when no listener is set.
        GaTracker.getEvent().videoClickAtVideochart(model.contentInfo.getTitle(), model.contentInfo.getType());
    }

    @Nullable
    public Drawable getBadgeDrawable(Context context) {
        if (VideoModelExKt.isPaidVideo(model.contentInfo)) {
            return AppCompatResources.getDrawable(context, R.drawable.n1);
        } else if (model.contentInfo.getSpecialLiveYn()) {
            return AppCompatResources.getDrawable(context, R.drawable.qi);
        }
        return null;
    }

    public int getBadgeResId() {
        if (!VideoModelExKt.isLive(model.contentInfo) ||
            VideoModelExKt.isComingSoon(model.contentInfo)) {
            return 0;
        }
        return BadgeView.getBadgeTypeForVideo(model.contentInfo);
    }

    public int getSpecialBadgeVisibility() {
        // The fanship badges take priority, so the special badge is hidden whenever they are
        // shown.
        if (getFanshipVisibility() == View.VISIBLE) {
            return View.GONE;
        }
        if (VideoModelExKt.isPaidVideo(model.contentInfo)) {
            return View.VISIBLE;
        } else if (model.contentInfo.getSpecialLiveYn()) {
            return View.VISIBLE;
        }
        return View.GONE;
    }

    public long getCommentCount3() {
        return model.contentInfo.getCommentCount();
    }

    public String getFirstFanshipBadge() {
        if (!ListUtils.isEmptyOrNull(model.contentInfo.getFanshipBadges())) {
            return model.contentInfo.getFanshipBadges().get(0);
        }
        return "";
    }

    public String getSecondFanshipBadge() {
        if (!ListUtils.isEmptyOrNull(model.contentInfo.getFanshipBadges()) &&
            model.contentInfo.getFanshipBadges().size() > 1) {
            return model.contentInfo.getFanshipBadges().get(1);
        }
        return "";
    }

    public int getFanshipVisibility() {
        // The fanship badges show only for premium channels that have at least one badge.
        if (model.contentInfo.getChannelPlusType() == ChannelPlusType.PREMIUM &&
            !ListUtils.isEmptyOrNull(model.contentInfo.getFanshipBadges())) {
            return View.VISIBLE;
        }

        return View.GONE;
    }

    public long getLikeCount3() {
        return model.contentInfo.getLikeCount();
    }

    public int getLiveVisibility() {
        if (VideoModelExKt.isLive(model.contentInfo)) {
            return View.VISIBLE;
        }
        return View.GONE;
    }

    public long getPlayCount3() {
        return model.contentInfo.getPlayCount();
    }

    public long getPlayTime2() {
        return model.contentInfo.getPlayTime();
    }

    public int getReplayVisibility() {
        if (VideoModelExKt.isLive(model.contentInfo)) {
            return View.GONE;
        } else {
            return View.VISIBLE;
        }
    }

    public int getRank() {
        return model.rank;
    }

    public String getThumbUrl() {
        return model.contentInfo.getThumb();
    }

    public CharSequence getRankTitle() {
        String rank = String.valueOf(model.rank);
        String title = getModel().getContentInfo().getTitle();

        // The text is the rank, a space and the title. The spans style the rank digits, and the
        // image span replaces the space character that follows them.
        SpannableString ss = new SpannableString(rank + " " + title);
        ss.setSpan(new TextAppearanceSpan(getContext(), R.style.q5), 0, rank.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#464658")), 0, rank.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        Drawable drawable = AppCompatResources.getDrawable(context, R.drawable.WH);
        // The image is given a fixed size of 7x7 dp, because an ImageSpan needs bounds before it
        // is drawn.
        drawable.setBounds(0, 0, DimenCalculator.dpToPxCached(7), DimenCalculator.dpToPxCached(7));
        ss.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE), rank.length(), rank.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }

    public void setClickListener(OnVideoItemClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
