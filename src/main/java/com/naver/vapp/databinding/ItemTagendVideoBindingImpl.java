package com.naver.vapp.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.naver.vapp.base.bindingadapter.Converter;
import com.naver.vapp.base.uke.viewmodel.DeprecatedVideoViewModel;
import com.naver.vapp.base.widget.BadgeView;
import com.naver.vapp.base.widget.ProfileImageView;
import com.naver.vapp.base.widget.WatchedProgressView;
import com.naver.vapp.generated.callback.OnClickListener;
import com.naver.vapp.model.common.VideoModel;
import com.naver.vapp.shared.playback.model.IVideoModel;
import com.naver.vapp.ui.common.RatioCardView;
import com.naver.vapp.ui.playback.widget.AutoPlayVideoView;

import io.reactivex.functions.Consumer;

/**
 * Dirty bits: 1 progress flag, 2 hideChannel, 4 viewModel, 8 full rebind; higher bits only record
 * which branch of a conditional was taken.
 */
public class ItemTagendVideoBindingImpl extends ItemTagendVideoBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @Nullable
    private final View.OnClickListener mCallback4;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback5;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback3;

    // Reusable references to views
    private final ConstraintLayout rootLayout;
    private final ImageView stateIconView;
    private final TextView statusTextView;
    private final ImageView thumbnailView;
    private final BadgeView badgeView;
    private long dirtyFlags = -1L;

    public ItemTagendVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View rootView) {
        // Sixteen views are mapped; index 0 is the root and the rest line up with the casts below.
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 16, sIncludes, sViewsWithIds));
    }

    private ItemTagendVideoBindingImpl(DataBindingComponent component, View rootView, Object[] bindings) {
        // One local field is reserved for observing the view model's showProgress flag.
        super(component, rootView, 1, (RatioCardView) bindings[6], (TextView) bindings[2], (TextView) bindings[15],
                (TextView) bindings[14], (ImageView) bindings[4], (TextView) bindings[13],
                (AutoPlayVideoView) bindings[7], (ProfileImageView) bindings[1], (TextView) bindings[3],
                (TextView) bindings[5], (WatchedProgressView) bindings[11]);
        this.cardView.setTag(null);
        this.channelNameView.setTag(null);
        this.commentCountView.setTag(null);
        this.likeCountView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.stateIconView = (ImageView) bindings[10];
        this.stateIconView.setTag(null);
        this.statusTextView = (TextView) bindings[12];
        this.statusTextView.setTag(null);
        this.thumbnailView = (ImageView) bindings[8];
        this.thumbnailView.setTag(null);
        this.badgeView = (BadgeView) bindings[9];
        this.badgeView.setTag(null);
        this.moreView.setTag(null);
        this.playCountView.setTag(null);
        this.playerView.setTag(null);
        this.profileView.setTag(null);
        this.timeView.setTag(null);
        this.titleView.setTag(null);
        this.watchedProgressView.setTag(null);
        setRootTag(rootView);

        // Listeners
        mCallback4 = new OnClickListener(this, 5);
        // The number passed to each listener is the id that reaches _internalCallbackOnClick, not the
        // field's name suffix.
        mCallback2 = new OnClickListener(this, 1);
        mCallback5 = new OnClickListener(this, 2);
        mCallback1 = new OnClickListener(this, 3);
        mCallback3 = new OnClickListener(this, 4);
        // Starts fully dirty so listeners and all view values are set on the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 matches every mask used in executeBindings (0xA, 0xC, 0xD, 0x8), so everything
            // is rebound.
            dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int id, @Nullable Object variable) {
        switch (id) {
            case 59:
                // Unboxing fails with a NullPointerException if a null is passed for id 59.
                setHideChannel((Boolean) variable);
                break;
            case 142:
                setViewModel((DeprecatedVideoViewModel) variable);
                break;
            default:
                return false;
        }
        return true;
    }

    @Override
    public boolean onFieldChange(int id, Object object, int fieldId) {
        // Local field 0 is the showProgress observable registered in executeBindings.
        if (id == 0) {
            return onShowProgressChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    @Override
    public void setHideChannel(boolean HideChannel) {
        this.hideChannel = HideChannel;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(com.naver.vapp.BR.hideChannel);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable DeprecatedVideoViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(142);
        super.requestRebind();
    }

    // Helper method for observable
    private boolean onShowProgressChanged(ObservableBoolean objectObservable, int fieldId) {
        // Field id 0 signals a change of the whole observable value; other ids are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Card and title go to onVideoClick, profile and channel name to onItemClick, the more button
     * to onFeedClick; a null view model makes every click a no-op.
     */
    @Override
    public final void _internalCallbackOnClick(int id, View callback) {
        DeprecatedVideoViewModel viewModel = this.viewModel;

        switch (id) {
            case 1:
                if (viewModel != null) {
                    viewModel.onChannelClick();
                }
                break;
            case 2:
                if (viewModel != null) {
                    viewModel.onChannelClick();
                }
                break;
            case 3:
                if (viewModel != null) {
                    viewModel.onFeedClick();
                }
                break;
            case 4:
                if (viewModel != null) {
                    viewModel.onVideoClick();
                }
                break;
            case 5:
                if (viewModel != null) {
                    viewModel.onVideoClick();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        boolean hideChannel = this.hideChannel;
        DeprecatedVideoViewModel viewModel = this.viewModel;

        int stateIconVisibility = 0;
        int profileVisibility = 0;
        // 0xA covers hideChannel (2) and full rebind (8).
        long dirtyFlagsHelper1 = dirtyFlags & 0xAL;

        if (dirtyFlagsHelper1 != 0L) {
            if ((dirtyFlags & 0xAL) != 0L) {
                dirtyFlags |= hideChannel ? 32L : 16L;
            }
            profileVisibility = hideChannel ? View.GONE : View.VISIBLE;
        }

        // 0xD covers the progress flag (1), the view model (4) and full rebind (8), since progress
        // visibility depends on both.
        long dirtyFlagsHelper3 = dirtyFlags & 0xDL;

        Consumer onPlayingConsumer = null;
        String channelName = null;
        String playTimeText = null;
        int progressVisibility = 0;
        int nonLiveVisibility = 0;
        long commentCount = 0L;
        Drawable statusDrawable = null;
        long playCount = 0L;
        int plusContentVisibility = 0;
        long likeCount = 0L;
        IVideoModel playableModel = null;
        int badgeType = 0;
        String onAirStartAt = null;
        String title = null;
        String channelProfileImg = null;
        long videoSeq = 0L;
        int liveVisibility = 0;
        int statusDrawableVisibility = 0;

        if (dirtyFlagsHelper3 != 0L) {
            // 0xC limits reading the view model to when it changed or a full rebind is due, not
            // when only progress changed.
            if ((dirtyFlags & 0xCL) != 0L) {
                VideoModel videoModel = null;
                if (viewModel != null) {
                    liveVisibility = viewModel.getLiveVisibility();
                    playTimeText = viewModel.getPlayTimeText();
                    videoModel = viewModel.model();
                    stateIconVisibility = viewModel.getRentalVisibility();
                    nonLiveVisibility = viewModel.getNonLiveVisibility();
                    commentCount = viewModel.getCommentCount2();
                    statusDrawable = viewModel.getStatusDrawable();
                    playCount = viewModel.getPlayCount2();
                    plusContentVisibility = viewModel.getChannelPlusVisibility();
                    likeCount = viewModel.getLikeCount2();
                    playableModel = viewModel.getPlayableModel();
                    statusDrawableVisibility = viewModel.getPlusBadgeVisibility();
                    badgeType = viewModel.getBadgeType();
                    onPlayingConsumer = viewModel.onPlayingConsumer;
                }
                // Video fields stay null or zero if the view model or its model is missing,
                // clearing the views.
                if (videoModel != null) {
                    channelName = videoModel.getChannelName();
                    onAirStartAt = videoModel.getOnAirStartAt();
                    title = videoModel.getTitle();
                    channelProfileImg = videoModel.getChannelProfileImg();
                    videoSeq = videoModel.getVideoSeq();
                }
            }

            // Observe the view model's progress flag
            ObservableBoolean showProgress = null;
            if (viewModel != null) {
                showProgress = viewModel.isDimmed;
            }
            // Re-registering swaps the observed flag to the current view model's one, so a
            // replaced view model stops driving this row.
            updateRegistration(0, showProgress);
            boolean isShowProgress = false;
            if (showProgress != null) {
                isShowProgress = showProgress.get();
            }
            if (dirtyFlagsHelper3 != 0L) {
                dirtyFlags |= isShowProgress ? 128L : 64L;
            }
            progressVisibility = isShowProgress ? View.VISIBLE : View.GONE;
        }

        // Listeners are only attached on a full rebind because they never change after
        // construction.
        if ((dirtyFlags & 0x8L) != 0L) {
            this.cardView.setOnClickListener(this.mCallback4);
            this.channelNameView.setOnClickListener(this.mCallback5);
            this.moreView.setOnClickListener(this.mCallback1);
            this.profileView.setOnClickListener(this.mCallback2);
            this.titleView.setOnClickListener(this.mCallback3);
        }

        if ((dirtyFlags & 0xCL) != 0L) {
            TextViewBindingAdapter.setText(this.channelNameView, channelName);
            Converter.bindShortenNumberLong(this.commentCountView, commentCount);
            Converter.bindShortenNumberLong(this.likeCountView, likeCount);
            this.stateIconView.setVisibility(stateIconVisibility);
            TextViewBindingAdapter.setText(this.statusTextView, playTimeText);
            this.statusTextView.setVisibility(nonLiveVisibility);
            ImageViewBindingAdapter.setImageDrawable(this.thumbnailView, statusDrawable);
            this.thumbnailView.setVisibility(statusDrawableVisibility);
            this.badgeView.setVisibility(liveVisibility);
            BadgeView.bindBadgeType(this.badgeView, badgeType);
            this.playCountView.setVisibility(plusContentVisibility);
            Converter.bindShortenNumberLong(this.playCountView, playCount);
            this.playerView.setOnPlayingListener(onPlayingConsumer);
            // Passing a null model to the player clears what it shows.
            AutoPlayVideoView.bindVideo(this.playerView, playableModel, "large", null);
            ProfileImageView.bindImageUrl(this.profileView, channelProfileImg);
            Converter.bindTextPostTimeString(this.timeView, onAirStartAt);
            TextViewBindingAdapter.setText(this.titleView, title);
            this.watchedProgressView.setVideoSeq(videoSeq);
        }

        if ((dirtyFlags & 0xAL) != 0L) {
            this.profileView.setVisibility(profileVisibility);
        }

        if ((dirtyFlags & 0xDL) != 0L) {
            this.watchedProgressView.setVisibility(progressVisibility);
        }
    }
}
