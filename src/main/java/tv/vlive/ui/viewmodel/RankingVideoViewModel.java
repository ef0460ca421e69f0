package tv.vlive.ui.viewmodel;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.TextAppearanceSpan;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.BindingAdapter;
import androidx.databinding.ObservableBoolean;

import com.naver.support.presenteradapter.ViewModel;
import com.naver.support.util.ListUtils;
import com.naver.vapp.R;
import com.naver.vapp.model.v.common.ChannelPlusType;
import com.naver.vapp.model.v.common.VideoModel;
import com.naver.vapp.model.v.common.VideoModelKt;
import com.naver.vapp.model.v2.chart.RankingModel;
import com.naver.vapp.ui.common.ActivityUtils;
import com.naver.vapp.ui.common.BaseActivity;
import com.naver.vapp.utils.DimenCalculator;

import io.reactivex.functions.Consumer;

import tv.vlive.log.analytics.AnalyticsLogger;
import tv.vlive.ui.widget.BadgeView;
import tv.vlive.ui.widget.WatchedProgressView;

/**
 * One ranking row wrapping a video; selected follows which video the bound WatchedProgressView
 * reports.
 */
public class RankingVideoViewModel extends ViewModel<RankingModel<VideoModel>> {

    public ObservableBoolean selected = new ObservableBoolean(false);

    // Selected only while the reported video seq is this item's video
    public final Consumer<Integer> progressListener = videoSeq -> {
        // -1 always clears the selection, even if this item's video seq happened to be -1.
        if (videoSeq == -1 || videoSeq != model.contentInfo.getVideoSeq()) {
            selected.set(false);
        } else {
            selected.set(true);
        }
    };

    public void execute() {
        // context must be a BaseActivity here, or the cast throws ClassCastException.
        ActivityUtils.playVideoModel((BaseActivity) context, model.contentInfo, -1);
        AnalyticsLogger.event().clickRankingVideo(this.model.contentInfo.getTitle(), this.model.contentInfo.getType());
    }

    public int getBadgeCount() {
        // Only live videos that are not coming soon get a badge type; every other video returns 0.
        if (VideoModelKt.isLive(model.contentInfo) && !VideoModelKt.isComingSoon(model.contentInfo)) {
            return BadgeView.typeFor(model.contentInfo);
        }
        return 0;
    }

    public Drawable getBadgeDrawable() {
        // Paid is checked before special live, so a paid special live shows the paid drawable;
        // null when neither applies.
        if (VideoModelKt.isPaidVideo(model.contentInfo)) {
            return ContextCompat.getDrawable(context, R.drawable.vlive);
        }
        if (model.contentInfo.getSpecialLiveYn()) {
            return ContextCompat.getDrawable(context, R.drawable.splive);
        }
        return null;
    }

    public long getCommentCount() {
        return model.contentInfo.getCommentCount();
    }

    public int getFanshipVisibility() {
        return (model.contentInfo.getChannelPlusType() == ChannelPlusType.PREMIUM &&
                !ListUtils.isEmpty(model.contentInfo.getFanshipBadges()))
                ? View.VISIBLE : View.GONE;
    }

    public String getFirstFanshipBadge() {
        return !ListUtils.isEmpty(model.contentInfo.getFanshipBadges())
                ? model.contentInfo.getFanshipBadges().get(0)
                : "";
    }

    public int getLiveVisibility() {
        return VideoModelKt.isLive(model.contentInfo) ? View.VISIBLE : View.GONE;
    }

    public long getLikeCount() {
        return model.contentInfo.getLikeCount();
    }

    public int getNotLiveVisibility() {
        return VideoModelKt.isLive(model.contentInfo) ? View.GONE : View.VISIBLE;
    }

    public int getPaidBadgeVisibility() {
        // The fanship badge takes priority: when it shows, the paid badge stays hidden even for
        // paid or special live videos.
        if (getFanshipVisibility() == View.VISIBLE) {
            return View.GONE;
        }
        if (VideoModelKt.isPaidVideo(model.contentInfo)) {
            return View.VISIBLE;
        }
        if (model.contentInfo.getSpecialLiveYn()) {
            return View.VISIBLE;
        }
        return View.GONE;
    }

    public long getPlayCount() {
        return model.contentInfo.getPlayCount();
    }

    public String getSecondFanshipBadge() {
        // Index 1 is read only when there are at least two badges; otherwise an empty string is
        // returned.
        return !ListUtils.isEmpty(model.contentInfo.getFanshipBadges()) && model.contentInfo.getFanshipBadges().size() > 1
               ? model.contentInfo.getFanshipBadges().get(1)
               : "";
    }

    public int getPlayTime() {
        return model.contentInfo.getPlayTime();
    }

    public int getRank() {
        return model.rank;
    }

    public String getThumb() {
        return model.contentInfo.getThumb();
    }

    public CharSequence getTitle() {
        // Text is rank, a space, then the title, e.g. rank 12 and "Hi" give "12 Hi"; the rank
        // spans cover [0,2) and the space at [2,3) is the one the image span replaces.
        String rank = String.valueOf(model.rank);
        String title = getModel().getContentInfo().getTitle();
        SpannableString spanRank = new SpannableString(rank + " " + title);

        spanRank.setSpan(new TextAppearanceSpan(getContext(), R.style.RobotoBlack), 0, rank.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanRank.setSpan(new ForegroundColorSpan(Color.parseColor("#464658")), 0, rank.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.sticker_bonus_leftmargin);
        // ImageSpan sizes and draws from the drawable's bounds, so they must be set first; here it
        // is a 7dp square.
        drawable.setBounds(0, 0, DimenCalculator.dpToPxCached(7.0F), DimenCalculator.dpToPxCached(7.0F));
        // The span covers exactly the one space character after the rank.
        spanRank.setSpan(new ImageSpan(drawable, DynamicDrawableSpan.ALIGN_BASELINE), rank.length(), rank.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanRank;
    }

    @BindingAdapter("onProgress")
    public static void bindProgress(WatchedProgressView progressView, RankingVideoViewModel viewModel) {
        // Binding can run with a null view; nothing is attached then.
        if (progressView == null) {
            return;
        }
        progressView.setOnProgressListener(viewModel.progressListener);
    }
}
