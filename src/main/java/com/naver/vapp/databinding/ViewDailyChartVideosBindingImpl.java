package com.naver.vapp.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.naver.vapp.R;
import com.naver.vapp.base.bindingadapter.Converter;
import com.naver.vapp.base.bindingadapter.ViewBindingAdapters;
import com.naver.vapp.base.widget.BadgeView;
import tv.vlive.ui.widget.StableFlexboxLayout;
import com.naver.vapp.base.widget.VideoImageView;
import com.naver.vapp.base.widget.WatchedProgressView;
import com.naver.vapp.generated.callback.OnClickListener;
import com.naver.vapp.shared.playback.model.IVideoModel;
import com.naver.vapp.shared.util.TimeUtils;
import com.naver.vapp.ui.globaltab.discover.DailyChartPresenter;
import com.naver.vapp.ui.globaltab.discover.RankingVideoViewModel;

/**
 * Binds the daily chart video row to a DailyChartVideoViewModel; clicks on the whole row are
 * forwarded to the view model's onClick.
 */
public class ViewDailyChartVideosBindingImpl extends ViewDailyChartVideosBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only this view is looked up by id; every other bound view is found by its binding tag,
        // and index 13 must match the cast in the private constructor.
        sViewsWithIds.put(R.id.tY, 13);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView12;
    @NonNull
    private final ImageView mboundView2;
    @NonNull
    private final ImageView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final BadgeView mboundView7;
    @NonNull
    private final TextView mboundView8;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;
    /**
     * Starts with all bits set so the first pass counts as pending even before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public ViewDailyChartVideosBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 14 covers binding indexes 0 to 13; raising a view index past 13 needs
        // a larger size here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private ViewDailyChartVideosBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; slot 0 holds the view model's showProgress,
        // so it must stay in step with updateRegistration(0, ...).
        super(bindingComponent, root, 1
                , (TextView) bindings[10]
                , (TextView) bindings[11]
                , (TextView) bindings[9]
                , (TextView) bindings[1]
                , (VideoImageView) bindings[3]
                , (StableFlexboxLayout) bindings[13]
                , (WatchedProgressView) bindings[6]
        );
        this.playCount.setTag(null);
        this.heartCount.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView12 = (TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (BadgeView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.commentCount.setTag(null);
        this.rank.setTag(null);
        this.thumbImage.setTag(null);
        this.watchedProgress.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Sets only the full-rebind bit, so the first executeBindings also attaches the row click
        // listener.
        invalidateAll();
    }

    /**
     * Only a whole-field change (fieldId 0) of showProgress marks the binding dirty; other
     * property ids are ignored.
     */
    private boolean onShowProgressChanged(ObservableBoolean ShowProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // BR.viewModel is the generated id of the viewModel variable; any other id is refused so the caller
        // can try another binding.
        if (com.naver.vapp.BR.viewModel == variableId) {
            setViewModel((DailyChartPresenter.DailyChartVideoViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable DailyChartPresenter.DailyChartVideoViewModel Vm) {
        this.mViewModel = Vm;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // The view model is not observed as a whole, so every replacement has to be pushed with an
        // explicit rebind request.
        notifyPropertyChanged(com.naver.vapp.BR.viewModel);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // The field is read once into a local so a concurrent setViewModel cannot null it between
        // the check and the call.
        DailyChartPresenter.DailyChartVideoViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.onItemClick();
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assignment replaces the flags rather than OR-ing them in; 0x4 alone still
            // passes every mask below because each one includes that bit.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onShowProgressChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are copied and cleared under the lock so changes that arrive during binding
            // queue a new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DailyChartPresenter.DailyChartVideoViewModel viewModel = mViewModel;
        boolean firstRank = false;
        String durationText;
        int durationVisibility;
        int progressVisibility;
        int iconVisibility;
        int badgeType;
        long commentCount;
        long videoSeq;
        int badgeVisibility;
        String rankColor;
        String rankLabel;
        Drawable iconDrawable;
        long likeCount;
        CharSequence subtitle;
        CharSequence title;
        IVideoModel videoModel;
        long playCount;

        // 0x7 joins showProgress (0x1), view model (0x2) and full rebind (0x4); any of them means
        // values must be recomputed.
        if ((dirtyFlags & 0x7L) != 0) {
            long viewModelDirty = dirtyFlags & 0x6L;
            boolean isFirstRank;
            if (viewModelDirty != 0) {
                long playTime;
                int rank;
                // A null view model falls back to zero counts and null text, which clears the row
                // instead of throwing.
                if (viewModel != null) {
                    title = viewModel.getRankTitle();
                    durationVisibility = viewModel.getReplayVisibility();
                    videoModel = viewModel.getVideoModel();
                    likeCount = viewModel.getLikeCount3();
                    playTime = viewModel.getPlayTime2();
                    badgeVisibility = viewModel.getLiveVisibility();
                    playCount = viewModel.getPlayCount3();
                    iconVisibility = viewModel.getSpecialBadgeVisibility();
                    badgeType = viewModel.getBadgeResId();
                    iconDrawable = viewModel.getBadgeDrawable(getRoot().getContext());
                    subtitle = viewModel.getChannelNameText();
                    commentCount = viewModel.getCommentCount3();
                    rank = viewModel.getRank();
                } else {
                    likeCount = 0L;
                    playTime = 0L;
                    playCount = 0L;
                    commentCount = 0L;
                    title = null;
                    durationVisibility = 0;
                    rank = 0;
                    iconDrawable = null;
                    videoModel = null;
                    badgeVisibility = 0;
                    iconVisibility = 0;
                    badgeType = 0;
                    subtitle = null;
                }
                videoSeq = videoModel != null ? videoModel.getVideoSeq() : 0L;
                durationText = TimeUtils.formatDuration(playTime);
                // Rank 0 from a null view model also counts as highlighted, since the test is only
                // rank < 4.
                boolean highlighted = rank < 4;
                isFirstRank = rank == 1;
                rankLabel = Integer.toString(rank);
                if (viewModelDirty != 0) {
                    // These conditional bits are only read within this method's local copy, and no
                    // later branch tests them.
                    dirtyFlags |= highlighted ? 0x40L : 0x20L;
                }
                // ranks below 4 get the highlight color
                rankColor = highlighted ? "#ff4c51" : "#434354";
            } else {
                rankColor = null;
                isFirstRank = false;
                title = null;
                durationVisibility = 0;
                rankLabel = null;
                durationText = null;
                iconDrawable = null;
                videoModel = null;
                likeCount = 0L;
                badgeVisibility = 0;
                playCount = 0L;
                iconVisibility = 0;
                badgeType = 0;
                subtitle = null;
                commentCount = 0L;
                videoSeq = 0L;
            }
            ObservableBoolean showProgress = viewModel != null ? viewModel.watched : null;
            // Must run on every recompute so the listener moves to the new view model's
            // showProgress and leaves the old one.
            updateRegistration(0, showProgress);
            boolean showProgressValue = showProgress != null && showProgress.get();
            if ((dirtyFlags & 0x7L) != 0) {
                dirtyFlags |= showProgressValue ? 0x10L : 0x8L;
            }
            progressVisibility = showProgressValue ? View.VISIBLE : View.GONE;
            firstRank = isFirstRank;
        } else {
            iconDrawable = null;
            rankColor = null;
            durationVisibility = 0;
            playCount = 0L;
            likeCount = 0L;
            durationText = null;
            badgeType = 0;
            subtitle = null;
            iconVisibility = 0;
            rankLabel = null;
            videoModel = null;
            title = null;
            badgeVisibility = 0;
            progressVisibility = 0;
            commentCount = 0L;
            videoSeq = 0L;
        }
        // Skipped when only showProgress changed, so a progress toggle does not rebind the image,
        // counts or text.
        if ((dirtyFlags & 0x6L) != 0) {
            Converter.bindShortenNumberLong(this.playCount, playCount);
            Converter.bindShortenNumberLong(this.heartCount, likeCount);
            TextViewBindingAdapter.setText(this.mboundView12, subtitle);
            this.mboundView2.setVisibility((firstRank) ? android.view.View.VISIBLE : android.view.View.GONE);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView4, iconDrawable);
            this.mboundView4.setVisibility(iconVisibility);
            TextViewBindingAdapter.setText(this.mboundView5, durationText);
            this.mboundView5.setVisibility(durationVisibility);
            this.mboundView7.setVisibility(badgeVisibility);
            BadgeView.bindBadgeTypeRound(this.mboundView7, badgeType, true);
            TextViewBindingAdapter.setText(this.mboundView8, title);
            Converter.bindShortenNumberLong(this.commentCount, commentCount);
            TextViewBindingAdapter.setText(this.rank, rankLabel);
            Converter.setTextColor(this.rank, rankColor);
            VideoImageView.bindVideo(this.thumbImage, videoModel);
            RankingVideoViewModel.bindOnProgress(this.watchedProgress, viewModel);
            this.watchedProgress.setVideoSeq(videoSeq);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Bound only on a full rebind; mCallback1 reads mViewModel when clicked, so swapping
            // the view model needs no new listener.
            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Also runs when only showProgress changed, so progress visibility follows the
            // observable without a full rebind.
            this.watchedProgress.setVisibility(progressVisibility);
        }
    }
}
